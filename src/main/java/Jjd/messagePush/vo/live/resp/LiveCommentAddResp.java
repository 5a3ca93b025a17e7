/*
 * Holds the reply to adding a live comment as a Wire protobuf message. It has a required state
 * code and message text, plus an optional nested Result with the new comment's id and time. Each
 * level is immutable and made by its own Builder, whose build() rejects unset required fields. The
 * outer builder takes an already-built Result, so the nested message must be built first.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveCommentAddResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;

  public static final String DEFAULT_MSG = "";

  /**
   * 接口状态
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  /**
   * 接口信息
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  /**
   * Has no label or type, so Wire treats it as an optional nested message, and build() accepts a
   * null Result.
   */
  @ProtoField(tag = 3)
  public final Result result;

  public LiveCommentAddResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private LiveCommentAddResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // Copies the builder's unknown fields onto the message after the constructor has set the three
    // fields.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveCommentAddResp)) return false;
    LiveCommentAddResp o = (LiveCommentAddResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field. Example: state 1, msg null and result null give
    // 1, then 1*37+0 = 37, then 37*37+0 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // Needs this.result because the local variable result hides the nested-message field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_COMMENTID = 0L;

    public static final Long DEFAULT_COMMENTTIME = 0L;

    /**
     * 直播评论id
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long commentId;

    /**
     * 发言时间
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long commentTime;

    public Result(Long commentId, Long commentTime) {
      this.commentId = commentId;
      this.commentTime = commentTime;
    }

    private Result(Builder builder) {
      this(builder.commentId, builder.commentTime);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      // Null-safe comparison of both fields. Two Results with the same id and time are equal, even
      // as separate instances.
      return equals(commentId, o.commentId)
          && equals(commentTime, o.commentTime);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same 37-multiplier scheme. Example: commentId 2 and commentTime 0 give 2*37+0 = 74.
        result = commentId != null ? commentId.hashCode() : 0;
        result = result * 37 + (commentTime != null ? commentTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long commentId;

      public Long commentTime;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.commentId = message.commentId;
        this.commentTime = message.commentTime;
      }

      /**
       * 直播评论id
       */
      public Builder commentId(Long commentId) {
        this.commentId = commentId;
        return this;
      }

      /**
       * 发言时间
       */
      public Builder commentTime(Long commentTime) {
        this.commentTime = commentTime;
        return this;
      }

      @Override
      public Result build() {
        // Both commentId and commentTime are required, so a Result missing either one cannot be
        // built.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<LiveCommentAddResp> {

    public Long state;

    public String msg;

    public Result result;

    public Builder() {
    }

    /**
     * Copies each field and the unknown fields from an existing message so it can be changed and
     * rebuilt. A null message leaves every field null.
     */
    public Builder(LiveCommentAddResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    /**
     * 接口状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 接口信息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public LiveCommentAddResp build() {
      // Checks only state and msg. The nested Result is not checked again here.
      checkRequiredFields();
      return new LiveCommentAddResp(this);
    }
  }
}
