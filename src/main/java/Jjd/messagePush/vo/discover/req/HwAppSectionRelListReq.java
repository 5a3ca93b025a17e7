/*
 * Holds an immutable protobuf request for a page of section relations, keyed by user id, a section
 * parent type and a section type, plus last request time, page and page size. All six fields are
 * REQUIRED and tagged 1 to 6, and Wire encodes them from the ProtoField annotations. The nested
 * Builder gathers values, build() verifies that every field is set, and the private constructor
 * then copies them and the builder's unknown fields into the message. The public constructor fills
 * the same fields without checking them.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwAppSectionRelListReq extends Message {

  public static final Long DEFAULT_USERID = 0L;
  /**
   * sectionParentType and sectionType are plain INT64 values with no range or enum check, so any
   * long passes through.
   */
  public static final Long DEFAULT_SECTIONPARENTTYPE = 0L;
  public static final Long DEFAULT_SECTIONTYPE = 0L;
  public static final Long DEFAULT_LASTREQTIME = 0L;
  public static final Integer DEFAULT_PAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long sectionParentType;

  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long sectionType;

  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastReqTime;

  @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer page;

  @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer pageSize;

  public HwAppSectionRelListReq(Long userId, Long sectionParentType, Long sectionType, Long lastReqTime, Integer page, Integer pageSize) {
    this.userId = userId;
    this.sectionParentType = sectionParentType;
    this.sectionType = sectionType;
    this.lastReqTime = lastReqTime;
    this.page = page;
    this.pageSize = pageSize;
  }

  /**
   * Delegates to the public constructor first; setBuilder then keeps any unknown tags the builder
   * holds.
   */
  private HwAppSectionRelListReq(Builder builder) {
    this(builder.userId, builder.sectionParentType, builder.sectionType, builder.lastReqTime, builder.page, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwAppSectionRelListReq)) return false;
    HwAppSectionRelListReq other = (HwAppSectionRelListReq) o;
    // Each of the six comparisons is null-safe, and a mismatch in any one makes the messages
    // unequal.
    return equals(userId, other.userId) 
      && equals(sectionParentType, other.sectionParentType) 
      && equals(sectionType, other.sectionType) 
      && equals(lastReqTime, other.lastReqTime) 
      && equals(page, other.page) 
      && equals(pageSize, other.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the six fields with factor 37 in declaration order, so reordering these lines
      // changes every hash. With only sectionType 3 and pageSize 10 set and the rest null, the
      // steps are 0, 0, 3, 111, 4107, 151969, and the result is cached in the inherited field.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (sectionParentType != null ? sectionParentType.hashCode() : 0);
      result = result * 37 + (sectionType != null ? sectionType.hashCode() : 0);
      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<HwAppSectionRelListReq> {

    public Long userId;
    public Long sectionParentType;
    public Long sectionType;
    public Long lastReqTime;
    public Integer page;
    public Integer pageSize;

    public Builder() {
      
    }
    
    public Builder(HwAppSectionRelListReq message) {
      // super copies the source's unknown fields; a null source yields an empty builder.
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.sectionParentType = message.sectionParentType;
      this.sectionType = message.sectionType;
      this.lastReqTime = message.lastReqTime;
      this.page = message.page;
      this.pageSize = message.pageSize;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder sectionParentType(Long sectionParentType) {
      this.sectionParentType = sectionParentType;
      return this;
    }

    public Builder sectionType(Long sectionType) {
      this.sectionType = sectionType;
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
    public HwAppSectionRelListReq build() {
      // Throws if any of the six is null, including the two section types.
      checkRequiredFields();
      return new HwAppSectionRelListReq(this);
    }
    
  }

}
