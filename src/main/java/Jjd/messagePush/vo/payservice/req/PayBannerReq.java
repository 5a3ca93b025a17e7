/*
 * Carries a request for banner data as a Wire protobuf message with two required fields, a user id
 * and a login type. It is made through the public constructor or through a Builder whose build
 * rejects an unset field, and equals and hashCode depend on both values.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 获取liveBanner  
 * @类名:PayBannerReq
 */
public final class PayBannerReq extends Message {

    private static final long serialVersionUID = 0L;

  
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_LOGINTYPE = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long loginType;

  /**
   * Takes both values as given and does not check them for null.
   */
  public PayBannerReq(Long userId, Long loginType) {
    this.userId = userId;
    this.loginType = loginType;
  }

  private PayBannerReq(Builder builder) {
    // Delegates to the public constructor, then setBuilder keeps the builder's unknown fields.
    this(builder.userId, builder.loginType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayBannerReq)) return false;
    PayBannerReq o = (PayBannerReq) other;
    return equals(userId, o.userId)
        && equals(loginType, o.loginType);
  }

  @Override
  public int hashCode() {
    // Example: userId 1 and loginType 2 give 1 * 37 + 2 = 39, which is cached for later calls; a
    // result of 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<PayBannerReq> {
	  
	public Long userId;
	public Long loginType;

    public Builder() {
    }

    /**
     * A null message yields a builder with both fields null.
     */
    public Builder(PayBannerReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.loginType = message.loginType;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder loginType(Long loginType) {
      this.loginType = loginType;
      return this;
    }

    @Override
    public PayBannerReq build() {
      // Throws if userId or loginType is null, since both are REQUIRED.
      checkRequiredFields();
      return new PayBannerReq(this);
    }
  }
}
