/*
 * Carries the reply to a discussion add request as a Wire protobuf message: required state and msg
 * at tags 1 and 2, plus an optional nested Result at tag 3 holding a discussion id, creation time
 * and content. The outer message and Result each have their own mutable Builder, whose build()
 * enforces the required fields before copying values into final fields. A reply may therefore
 * carry a null result, while Result's builder refuses to build without discussId and createTime.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwAddDiscussResp extends Message {

  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_STATE = 0L;
  private static final long serialVersionUID = 0L;
  /**
   * 状态
   */
  @ProtoField(label = REQUIRED, tag = 1, type = INT64)
  public final Long state;
  /**
   * 消息
   */
  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String msg;
  /**
   * 结果
   */
  @ProtoField(tag = 3)
  public final Result result;

  public HwAddDiscussResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    // Stores the Result reference as given; no required-field check runs on this public
    // constructor path, unlike build().
    this.result = result;
  }

  private HwAddDiscussResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // Passes the builder to the base class so its extra data carries over to the message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwAddDiscussResp)) return false;
    HwAddDiscussResp o = (HwAddDiscussResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // The local int named result shadows the field, so this.result is needed to reach the nested
      // message; without this. the null comparison on an int would not compile.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The discussion created by the request; discussId and createTime are required, discussContent
   * optional.
   */
  public static final class Result extends Message {

    public static final String DEFAULT_DISCUSSCONTENT = "";
    public static final Long DEFAULT_DISCUSSID = 0L;
    public static final Long DEFAULT_CREATETIME = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * 讨论id
     */
    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long discussId;
    /**
     * 创建时间
     */
    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long createTime;
    /**
     * 讨论内容
     */
    @ProtoField(tag = 3, type = STRING)
    public final String discussContent;

    public Result(Long discussId, Long createTime, String discussContent) {
      this.discussId = discussId;
      this.createTime = createTime;
      this.discussContent = discussContent;
    }

    private Result(Builder builder) {
      this(builder.discussId, builder.createTime, builder.discussContent);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(discussId, o.discussId)
          && equals(createTime, o.createTime)
          && equals(discussContent, o.discussContent);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Example: discussId 1, createTime 0 and discussContent null give (1*37 + 0)*37 + 0 =
        // 1369, which is then cached.
        result = discussId != null ? discussId.hashCode() : 0;
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 37 + (discussContent != null ? discussContent.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long discussId;
      public Long createTime;
      public String discussContent;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.discussId = message.discussId;
        this.createTime = message.createTime;
        this.discussContent = message.discussContent;
      }

      /**
       * 讨论id
       */
      public Builder discussId(Long discussId) {
        this.discussId = discussId;
        return this;
      }

      /**
       * 创建时间
       */
      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }

      /**
       * 讨论内容
       */
      public Builder discussContent(String discussContent) {
        this.discussContent = discussContent;
        return this;
      }

      @Override
      public Result build() {
        // Throws while discussId or createTime is null; discussContent may stay unset.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<HwAddDiscussResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(HwAddDiscussResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      // Copies the nested Result reference, so the new builder and the source message point at the
      // same Result.
      this.result = message.result;
    }

    /**
     * 状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 消息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 结果
     */
    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public HwAddDiscussResp build() {
      // Checks only state and msg; result is optional and is not validated here beyond what its
      // own build() did.
      checkRequiredFields();
      return new HwAddDiscussResp(this);
    }
  }
}
