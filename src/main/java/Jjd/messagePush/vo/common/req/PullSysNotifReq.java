/*
 * Immutable Wire protobuf request with two required int64 fields, userId and lastReqTime, and no
 * other content. The Builder gathers the values, and build checks that both are non-null. It then
 * calls the private constructor, which reuses the public one and registers the builder with the
 * base class. equals and hashCode depend only on the two values.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PullSysNotifReq extends Message {

	  private static final long serialVersionUID = 0L;

	  public static final Long DEFAULT_USERID = 0L;
	  public static final Long DEFAULT_LASTREQTIME = 0L;
	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long lastReqTime;

	  /**
	   * Values go in unchecked here; only the Builder path enforces the required fields.
	   */
	  public PullSysNotifReq(Long userId, Long lastReqTime) {
	    this.userId = userId;
	    this.lastReqTime = lastReqTime;
	  }

	  private PullSysNotifReq(Builder builder) {
	    this(builder.userId, builder.lastReqTime);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof PullSysNotifReq)) return false;
	    PullSysNotifReq o = (PullSysNotifReq) other;
	    // Both fields must match, and null is equal only to null.
	    return equals(userId, o.userId)
	        && equals(lastReqTime, o.lastReqTime);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      // With userId 2 and lastReqTime null this gives 2 * 37 + 0 = 74.
	      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<PullSysNotifReq> {

	    public Long userId;
	    public Long lastReqTime;

	    public Builder() {
	    }

	    public Builder(PullSysNotifReq message) {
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
	      // Setters return the builder itself, so calls can be chained before build.
	      this.lastReqTime = lastReqTime;
	      return this;
	    }

	    @Override
	    public PullSysNotifReq build() {
	      checkRequiredFields();
	      return new PullSysNotifReq(this);
	    }
	  }
}
