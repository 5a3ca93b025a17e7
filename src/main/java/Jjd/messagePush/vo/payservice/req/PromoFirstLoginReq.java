/*
 * Carries a request keyed by a single required user id, as a Wire protobuf message for the
 * first-login coin promotion. It is made through the public constructor or through a Builder whose
 * build checks that userId is set. It has the same shape as PromoFirstGetReq, but the instanceof
 * test in equals keeps the two types from ever comparing equal.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 首次登陆赠送直播币活动号余额   活动名称：首次登陆获得直播币活动
 * @类名:PromoFirstLoginReq
 */
public final class PromoFirstLoginReq extends Message {

    private static final long serialVersionUID = 0L;

  
  public static final Long DEFAULT_USERID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  /**
   * Stores userId without a null check, so a missing id is only caught when the message is made
   * through the Builder.
   */
  public PromoFirstLoginReq(Long userId) {
    this.userId = userId;
  }

  private PromoFirstLoginReq(Builder builder) {
    this(builder.userId);
    // Copies userId from the builder and then, through setBuilder, any unknown fields the builder
    // carried.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PromoFirstLoginReq)) return false;
    PromoFirstLoginReq o = (PromoFirstLoginReq) other;
    return equals(userId, o.userId);
  }

  @Override
  public int hashCode() {
    // Caches Long.hashCode(userId) in the inherited field; for example userId 7 hashes to 7, while
    // a null or 0 userId gives 0, which is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<PromoFirstLoginReq> {
	  
	public Long userId;

    public Builder() {
    }

    /**
     * Copies userId from the given message; a null message leaves it unset.
     */
    public Builder(PromoFirstLoginReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public PromoFirstLoginReq build() {
      // Throws if userId was never set or was set to null.
      checkRequiredFields();
      return new PromoFirstLoginReq(this);
    }
  }
}
