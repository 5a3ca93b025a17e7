/*
 * Wire protobuf message with a required numeric state, a required text msg and an optional nested
 * Result that holds two required longs, commentId and commentTime. Each of the two message types
 * can be made through its public constructor or through its nested Builder. Builder.build() checks
 * the required fields and then passes the builder to a private constructor. Every field is final.
 * equals and hashCode look only at the declared fields, and hashCode caches its value in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LiveCommentResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values for the required fields. Nothing in this class applies them, so a field that
   * is never set stays null.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  /**
   * No type or label is given, so the field is an optional nested message of the declared Result
   * type. It may be null, and build() does not require it.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * This public path skips the required-field check, so a null state or msg gets through here.
   * Only Builder.build() enforces them.
   */
  public LiveCommentResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private LiveCommentResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // Runs after this(...), because the delegating constructor call must be the first statement.
    // It hands the builder to the Message base.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof LiveCommentResp)) return false;
    LiveCommentResp o = (LiveCommentResp) obj;
    // Uses the inherited two-argument equals helper for each field. Only these three fields decide
    // equality.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not computed yet", so a message whose fields hash to 0 recomputes
    // on every call. Example: state=1 with msg and result null gives 1, then 1*37+0=37, then
    // 37*37+0=1369, which is cached.
    int result = hashCode;
    if (result == 0) {
      result = (state != null ? state.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Long DEFAULT_COMMENTTIME = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long commentId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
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
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof Result)) return false;
      Result o = (Result) obj;
      return equals(commentId, o.commentId)
          && equals(commentTime, o.commentTime);
    }

    @Override
    public int hashCode() {
      // Same caching scheme over two fields. Example: commentId=2 and commentTime=3 give
      // 2*37+3=77.
      int result = hashCode;
      if (result == 0) {
        result = (commentId != null ? commentId.hashCode() : 0);
        result = result * 37 + (commentTime != null ? commentTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable staging area for Result. Both fields must be non-null before build(), or
     * checkRequiredFields fails.
     */
    public static final class Builder extends Message.Builder<Result> {
      public Long commentId;
      public Long commentTime;

      public Builder() {
      }

      /**
       * A null message is accepted and leaves the builder empty. The base constructor runs first
       * in either case.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.commentId = message.commentId;
        this.commentTime = message.commentTime;
      }

      public Builder commentId(Long commentId) {
        this.commentId = commentId;
        return this;
      }

      public Builder commentTime(Long commentTime) {
        this.commentTime = commentTime;
        return this;
      }

      @Override
      public Result build() {
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * Builder for the outer message. result may stay null, but state and msg must be set before
   * build().
   */
  public static final class Builder extends Message.Builder<LiveCommentResp> {
    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(LiveCommentResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public LiveCommentResp build() {
      // Checks only the REQUIRED fields state and msg before the private constructor copies the
      // builder's values.
      checkRequiredFields();
      return new LiveCommentResp(this);
    }
  }
}
