/*
 * Immutable Wire protobuf request with two required int64 fields, the user id and a last-request
 * timestamp. The nested Builder collects values through chained setters, and build checks them
 * first. The private constructor then copies them and passes the builder to the base class. equals
 * and hashCode compare and mix only those two values.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class  PullReqFriendReq extends Message {

	  private static final long serialVersionUID = 0L;

	  public static final Long DEFAULT_USERID = 0L;
	  public static final Long DEFAULT_LASTREQTIME = 0L;

	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId; //用户id

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long lastReqTime;  //最后时间的时间戳  拉取该时间所后的数据

	  public PullReqFriendReq(Long userId, Long lastReqTime) {
	    this.userId = userId;
	    this.lastReqTime = lastReqTime;
	  }

	  private PullReqFriendReq(Builder builder) {
	    this(builder.userId, builder.lastReqTime);
	    // Passes the builder to the base Message after the fields are set, so state the builder
	    // holds beyond these two fields, such as unknown fields, carries over.
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    // The class is final, so this accepts only a PullReqFriendReq; the base equals helper
	    // treats two nulls as equal.
	    if (!(other instanceof PullReqFriendReq)) return false;
	    PullReqFriendReq o = (PullReqFriendReq) other;
	    return equals(userId, o.userId)
	        && equals(lastReqTime, o.lastReqTime);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      // Each earlier result is multiplied by 37 before the next field is added; userId 1 and
	      // lastReqTime 0 give 37.
	      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<PullReqFriendReq> {

	    public Long userId;
	    public Long lastReqTime;

	    public Builder() {
	    }

	    public Builder(PullReqFriendReq message) {
	      super(message);
	      // A null message yields an empty builder.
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
	    public PullReqFriendReq build() {
	      checkRequiredFields();
	      return new PullReqFriendReq(this);
	    }
	  }
}
