/*
 * Carries a request keyed by a single required user id, as a Wire protobuf message for the
 * first-time bonus coin promotion. It is built either directly or through a Builder whose build
 * rejects a null userId. Because equals uses an instanceof check, it never equals a
 * PromoFirstLoginReq, even though the two carry the same single field.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 首次获得赠送视频币活动  
 * @类名:PromoFirstGetReq
 */
public final class PromoFirstGetReq extends Message {

    private static final long serialVersionUID = 0L;

  
  public static final Long DEFAULT_USERID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  public PromoFirstGetReq(Long userId) {
    this.userId = userId;
  }

  /**
   * Passes userId to the public constructor, then setBuilder keeps any unknown fields.
   */
  private PromoFirstGetReq(Builder builder) {
    this(builder.userId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PromoFirstGetReq)) return false;
    PromoFirstGetReq o = (PromoFirstGetReq) other;
    return equals(userId, o.userId);
  }

  @Override
  public int hashCode() {
    // The hash is just Long.hashCode of userId, which folds the high 32 bits into the low 32, so
    // userId 4294967296 hashes to 1. A userId of 0 hashes to 0 and so is never cached.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<PromoFirstGetReq> {
	  
	public Long userId;

    public Builder() {
    }

    /**
     * A null message gives a builder with userId null.
     */
    public Builder(PromoFirstGetReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public PromoFirstGetReq build() {
      // Throws if userId is null, because it is REQUIRED.
      checkRequiredFields();
      return new PromoFirstGetReq(this);
    }
  }
}
