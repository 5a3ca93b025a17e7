/*
 * Immutable Wire protobuf request pairing a required int64 user id with a required string uuid.
 * The Builder collects both, build checks that they are set, and the private constructor copies
 * them and hands the builder to the base class. The public constructor skips that check. Equality
 * and the cached hash use only these two values.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReconnectReq extends Message {

	  private static final long serialVersionUID = 0L;

	  public static final Long DEFAULT_USERID = 0L;
	  public static final String DEFAULT_UUID = "";

	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;	// 用户ID

	  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	  public final String uuid;		// socket id

	  public ReconnectReq(Long userId, String uuid) {
	    this.userId = userId;
	    this.uuid = uuid;
	  }

	  private ReconnectReq(Builder builder) {
	    this(builder.userId, builder.uuid);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof ReconnectReq)) return false;
	    ReconnectReq o = (ReconnectReq) other;
	    // The uuid comparison uses String.equals, so differences in case or whitespace make two
	    // requests unequal.
	    return equals(userId, o.userId)
	        && equals(uuid, o.uuid);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      // The string hash of uuid is added after userId is multiplied by 37; a null uuid adds 0.
	      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<ReconnectReq> {

	    public Long userId;
	    public String uuid;

	    public Builder() {
	    }

	    /**
	     * Copies userId and uuid so an altered request can be built from an existing one.
	     */
	    public Builder(ReconnectReq message) {
	      super(message);
	      if (message == null) return;
	      this.userId = message.userId;
	      this.uuid = message.uuid;
	    }

	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }

	    public Builder uuid(String uuid) {
	      this.uuid = uuid;
	      return this;
	    }

	    @Override
	    public ReconnectReq build() {
	      // Fails if userId or uuid is null.
	      checkRequiredFields();
	      return new ReconnectReq(this);
	    }
	  }
}
