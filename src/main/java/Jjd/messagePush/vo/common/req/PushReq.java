/*
 * Immutable Wire protobuf request with a required int64 user id and a required int64
 * lastRequestTime. It is created directly from both values or through the Builder, whose build
 * checks them first. The private constructor then hands the builder to the base class. equals
 * compares the two values, and hashCode caches a mix of them.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PushReq extends Message {

	  private static final long serialVersionUID = 0L;

	  public static final Long DEFAULT_USERID = 0L;
	  /**
	   * Default for lastRequestTime; nothing here applies it, so a missing value stays null.
	   */
	  public static final Long DEFAULT_LASTREQUESTTIME = 0L;

	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;	//用户id

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long lastRequestTime;  //最后拉取的时间戳

	  public PushReq(Long userId, Long lastRequestTime) {
	    this.userId = userId;
	    this.lastRequestTime = lastRequestTime;
	  }

	  private PushReq(Builder builder) {
	    this(builder.userId, builder.lastRequestTime);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof PushReq)) return false;
	    PushReq o = (PushReq) other;
	    return equals(userId, o.userId)
	        && equals(lastRequestTime, o.lastRequestTime);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      // Example: userId 3 and lastRequestTime 10 give 3 * 37 + 10 = 121.
	      result = result * 37 + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<PushReq> {

	    public Long userId;
	    public Long lastRequestTime;

	    public Builder() {
	    }

	    /**
	     * The base constructor runs first; a null message then returns early with every field
	     * null.
	     */
	    public Builder(PushReq message) {
	      super(message);
	      if (message == null) return;
	      this.userId = message.userId;
	      this.lastRequestTime = message.lastRequestTime;
	    }

	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }

	    public Builder lastRequestTime(Long lastRequestTime) {
	      this.lastRequestTime = lastRequestTime;
	      return this;
	    }

	    @Override
	    public PushReq build() {
	      // Fails if userId or lastRequestTime is null.
	      checkRequiredFields();
	      return new PushReq(this);
	    }
	  }
}
