/*
 * Carries a paged request for a user's promo code list, filtered by an integer type, as a Wire
 * protobuf message with four required fields. Callers pass the four values to the public
 * constructor or set them on a Builder, whose build checks that each one is set before it calls
 * the private constructor. The fields are final, and equals and hashCode both compare userId,
 * type, page and pageSize.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 优惠码列表  
 * @类名:PromoCodeListReq
 */
public final class PromoCodeListReq extends Message {

    private static final long serialVersionUID = 0L;
  
  /**
   * Default values, one per field, in Wire's DEFAULT_ naming style.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final Integer DEFAULT_TYPE = 0;
  public static final Integer DEFAULT_PAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  /**
   * type is a plain 32-bit integer on the wire, so the range of accepted values is not limited by
   * this class.
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer type;

  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer page;

  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer pageSize;

  /**
   * Performs no null checks, so it can build a request without required fields, which build would
   * refuse.
   */
  public PromoCodeListReq(Long userId, Integer type, Integer page, Integer pageSize) {
    this.userId = userId;
    this.type = type;
    this.page = page;
    this.pageSize = pageSize;
  }

  private PromoCodeListReq(Builder builder) {
    // Reuses the public constructor, then setBuilder keeps the builder's unknown fields.
    this(builder.userId, builder.type, builder.page, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PromoCodeListReq)) return false;
    PromoCodeListReq o = (PromoCodeListReq) other;
    return equals(userId, o.userId)
        && equals(type, o.type)
        && equals(page, o.page)
        && equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is computed once, as result * 37 plus each field's hash with 0 for null. Example:
    // userId 1, type 2, page 0, pageSize 10 gives 1, then 39, then 1443, then 53401.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<PromoCodeListReq> {
	  
	public Long userId;
	public Integer type;
	public Integer page;
	public Integer pageSize;

    public Builder() {
    }

    /**
     * Copies the four fields so a caller can, for example, change only page and rebuild; a null
     * message leaves all four fields null.
     */
    public Builder(PromoCodeListReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.type = message.type;
      this.page = message.page;
      this.pageSize = message.pageSize;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public PromoCodeListReq build() {
      // Throws if any of the four REQUIRED fields is null; the new request is created only after
      // this check passes.
      checkRequiredFields();
      return new PromoCodeListReq(this);
    }
  }
}
