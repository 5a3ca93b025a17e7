/*
 * Builds an immutable protobuf request for a page of the hot anchor list, carrying a user id, last
 * request time, page and page size, each REQUIRED. Wire serializes the public final fields by
 * their tags and declared datatypes. The nested Builder collects values, and build() checks that
 * none is null before calling the private constructor, which also hands over the builder's unknown
 * fields. The public constructor skips the check.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwAppHotAnchorListReq extends Message {

  public static final Long DEFAULT_USERID = 0L;
  /**
   * Nothing here substitutes these DEFAULT_ values; a null field stays null.
   */
  public static final Long DEFAULT_LASTREQTIME = 0L;
  public static final Integer DEFAULT_PAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastReqTime;

  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer page;

  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer pageSize;

  public HwAppHotAnchorListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize) {
    this.userId = userId;
    this.lastReqTime = lastReqTime;
    this.page = page;
    this.pageSize = pageSize;
  }

  private HwAppHotAnchorListReq(Builder builder) {
    this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwAppHotAnchorListReq)) return false;
    HwAppHotAnchorListReq other = (HwAppHotAnchorListReq) o;
    // Every one of the four fields must match, compared with the null-safe helper; a message of
    // another type is never equal.
    return equals(userId, other.userId) 
      && equals(lastReqTime, other.lastReqTime) 
      && equals(page, other.page) 
      && equals(pageSize, other.pageSize);
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily, only while the cached inherited value is 0; null fields count
    // as 0, and each step multiplies by 37 before adding the next field.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<HwAppHotAnchorListReq> {

    public Long userId;
    public Long lastReqTime;
    public Integer page;
    public Integer pageSize;

    public Builder() {
      
    }
    
    public Builder(HwAppHotAnchorListReq message) {
      super(message);
      // Returns before copying for a null source, leaving all four fields null until they are set.
      if (message == null) return;
      this.userId = message.userId;
      this.lastReqTime = message.lastReqTime;
      this.page = message.page;
      this.pageSize = message.pageSize;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder lastReqTime(Long lastReqTime) {
      this.lastReqTime = lastReqTime;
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
    public HwAppHotAnchorListReq build() {
      // Throws if any field is still null, because all four carry the REQUIRED label.
      checkRequiredFields();
      return new HwAppHotAnchorListReq(this);
    }
    
  }

}
