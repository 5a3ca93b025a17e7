/*
 * Describes an immutable protobuf request for a page of the dissertation list: a required user id,
 * last request time, page and page size under tags 1 to 4. The Wire runtime uses the ProtoField
 * tags and datatypes to encode it, so they must match the other side's schema. Callers set fields
 * on the nested Builder and call build(), which refuses a message with any field null; the public
 * constructor accepts nulls.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwAppDissertationListReq extends Message {

  public static final Long DEFAULT_USERID = 0L;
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

  public HwAppDissertationListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize) {
    this.userId = userId;
    this.lastReqTime = lastReqTime;
    this.page = page;
    this.pageSize = pageSize;
  }

  private HwAppDissertationListReq(Builder builder) {
    this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwAppDissertationListReq)) return false;
    HwAppDissertationListReq other = (HwAppDissertationListReq) o;
    // Each field is compared null-safely, and the instanceof check means a different message type
    // holding the same values is never equal.
    return equals(userId, other.userId) 
      && equals(lastReqTime, other.lastReqTime) 
      && equals(page, other.page) 
      && equals(pageSize, other.pageSize);
  }

  @Override
  public int hashCode() {
    // Uses the cached value unless it is 0; otherwise it folds userId, lastReqTime, page and
    // pageSize with factor 37. For userId 2, lastReqTime 0, page 1 and pageSize 10 the steps are
    // 2, 74, 2739, 101353. A true hash of 0 is recomputed on each call.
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
  
  public static final class Builder extends Message.Builder<HwAppDissertationListReq> {

    public Long userId;
    public Long lastReqTime;
    public Integer page;
    public Integer pageSize;

    public Builder() {
      
    }
    
    public Builder(HwAppDissertationListReq message) {
      // Seeding from an existing message lets a caller change one field, such as page, and build a
      // new request; a null source leaves the builder empty.
      super(message);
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
    public HwAppDissertationListReq build() {
      // Throws when any field is null, so all four setters must be called first, or the fields
      // copied from a message.
      checkRequiredFields();
      return new HwAppDissertationListReq(this);
    }
    
  }

}
