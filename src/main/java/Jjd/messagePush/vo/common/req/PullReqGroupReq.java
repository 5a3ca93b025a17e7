/*
 * Immutable Wire protobuf request pairing a required int64 user id with a required int64
 * last-request time. Callers either build it directly or fill a Builder and call build, which
 * refuses unset fields before creating the message. Two instances are equal when both values
 * match. The hash of those values is cached after first use.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PullReqGroupReq extends Message {

	  private static final long serialVersionUID = 0L;

	  /**
	   * The constructors and builder here do not use these, so a missing value stays null, not 0.
	   */
	  public static final Long DEFAULT_USERID = 0L;
	  public static final Long DEFAULT_LASTREQTIME = 0L;

	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long lastReqTime;

	  /**
	   * Skips the required-field check that build performs.
	   */
	  public PullReqGroupReq(Long userId, Long lastReqTime) {
	    this.userId = userId;
	    this.lastReqTime = lastReqTime;
	  }

	  private PullReqGroupReq(Builder builder) {
	    this(builder.userId, builder.lastReqTime);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof PullReqGroupReq)) return false;
	    PullReqGroupReq o = (PullReqGroupReq) other;
	    return equals(userId, o.userId)
	        && equals(lastReqTime, o.lastReqTime);
	  }

	  @Override
	  public int hashCode() {
	    // Reads the cached value held in the inherited hashCode field; 0 means it has not been
	    // computed.
	    int result = hashCode;
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<PullReqGroupReq> {

	    public Long userId;
	    public Long lastReqTime;

	    public Builder() {
	    }

	    /**
	     * Copies the current values so a changed copy can be built without touching the original,
	     * which is immutable.
	     */
	    public Builder(PullReqGroupReq message) {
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
	    public PullReqGroupReq build() {
	      checkRequiredFields();
	      return new PullReqGroupReq(this);
	    }
	  }
}
