/*
 * Represents an immutable protobuf request for a page of the new anchor list, with a required user
 * id, last request time, page and page size on tags 1 to 4. The Wire runtime encodes and decodes
 * the public final fields by these tags. Callers fill the nested Builder, which can be seeded from
 * an earlier request, and call build(), which refuses any null field; the public constructor does
 * no such check.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NewAnchorListReq extends Message {

  public static final Long DEFAULT_USERID = 0L;
  /**
   * The constructors do not use the DEFAULT_ values, so unset fields are null.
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

  public NewAnchorListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize) {
    this.userId = userId;
    this.lastReqTime = lastReqTime;
    this.page = page;
    this.pageSize = pageSize;
  }

  private NewAnchorListReq(Builder builder) {
    this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewAnchorListReq)) return false;
    NewAnchorListReq other = (NewAnchorListReq) o;
    // Two requests are equal only if all four fields match, nulls included.
    return equals(userId, other.userId) 
      && equals(lastReqTime, other.lastReqTime) 
      && equals(page, other.page) 
      && equals(pageSize, other.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once while the cached value is 0; for example, userId 1, lastReqTime 0, page 2 and
    // pageSize 5 give the steps 1, 37, 1371, 50732.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<NewAnchorListReq> {

    public Long userId;
    public Long lastReqTime;
    public Integer page;
    public Integer pageSize;

    public Builder() {
      
    }
    
    public Builder(NewAnchorListReq message) {
      super(message);
      // For a null source, returns with every field left null.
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
    public NewAnchorListReq build() {
      // Throws when any of the four required fields is null.
      checkRequiredFields();
      return new NewAnchorListReq(this);
    }
    
  }

}
