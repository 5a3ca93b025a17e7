/*
 * Immutable Wire protobuf request carrying two required int64 fields, a user id and a last-request
 * time. Values come in through the public constructor as given, or through the nested Builder. The
 * Builder's build checks the required fields before the private constructor copies them in.
 * Equality and the cached hash depend only on these two values.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PullReadPrivateMsgReq extends Message {

	  private static final long serialVersionUID = 0L;

	  /**
	   * These are declared defaults, but nothing here applies them, so an unset field stays null.
	   */
	  public static final Long DEFAULT_USERID = 0L;
	  public static final Long DEFAULT_LASTREQTIME = 0L;

	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long lastReqTime;

	  /**
	   * This path has no required-field check, so nulls can be stored.
	   */
	  public PullReadPrivateMsgReq(Long userId, Long lastReqTime) {
	    this.userId = userId;
	    this.lastReqTime = lastReqTime;
	  }

	  private PullReadPrivateMsgReq(Builder builder) {
	    this(builder.userId, builder.lastReqTime);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof PullReadPrivateMsgReq)) return false;
	    PullReadPrivateMsgReq o = (PullReadPrivateMsgReq) other;
	    return equals(userId, o.userId)
	        && equals(lastReqTime, o.lastReqTime);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    // Zero means the hash has not been computed yet, so a hash that really is 0 is recomputed
	    // on each call.
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      // Example: userId 5 and lastReqTime 7 give 5 * 37 + 7 = 192; a null field adds 0.
	      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<PullReadPrivateMsgReq> {

	    public Long userId;
	    public Long lastReqTime;

	    public Builder() {
	    }

	    public Builder(PullReadPrivateMsgReq message) {
	      super(message);
	      if (message == null) return;
	      this.userId = message.userId;
	      this.lastReqTime = message.lastReqTime;
	    }

	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }

	    public Builder lastReqTime(Long lastReqTime) {
	      this.lastReqTime = lastReqTime;
	      return this;
	    }

	    @Override
	    public PullReadPrivateMsgReq build() {
	      // Fails while a required field is null, so a built message has both values.
	      checkRequiredFields();
	      return new PullReadPrivateMsgReq(this);
	    }
	  }
}
