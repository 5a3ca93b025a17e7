/*
 * Carries an immutable protobuf request for one page of an album list under a dissertation id:
 * user id, dissertation id, last request time, page number and page size, all REQUIRED. The Wire
 * runtime reads and writes the fields by their tags 1 to 5, so changing a tag breaks agreement
 * with the other side's schema. Instances come from Builder.build(), which enforces the required
 * fields, or from the public constructor, which does not. Either way the fields are final and the
 * message does not change afterwards.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwAppDissertationAlbumListReq extends Message {

  /**
   * The constructors shown do not use the DEFAULT_ constants, so an unset field stays null, not 0.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_DISSERTATIONID = 0L;
  public static final Long DEFAULT_LASTREQTIME = 0L;
  public static final Integer DEFAULT_PAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long dissertationId;

  /**
   * lastReqTime is INT64 while page and pageSize below are INT32, so the Builder's Long and
   * Integer types must stay matched to these datatypes.
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastReqTime;

  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer page;

  @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer pageSize;

  public HwAppDissertationAlbumListReq(Long userId, Long dissertationId, Long lastReqTime, Integer page, Integer pageSize) {
    this.userId = userId;
    this.dissertationId = dissertationId;
    this.lastReqTime = lastReqTime;
    this.page = page;
    this.pageSize = pageSize;
  }

  private HwAppDissertationAlbumListReq(Builder builder) {
    this(builder.userId, builder.dissertationId, builder.lastReqTime, builder.page, builder.pageSize);
    // setBuilder takes over the builder's unknown fields, so tags that were received but are not
    // declared here survive a rebuild.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwAppDissertationAlbumListReq)) return false;
    HwAppDissertationAlbumListReq other = (HwAppDissertationAlbumListReq) o;
    // Compares field by field with the null-safe Message.equals helper, so two messages with the
    // same null field are equal.
    return equals(userId, other.userId) 
      && equals(dissertationId, other.dissertationId) 
      && equals(lastReqTime, other.lastReqTime) 
      && equals(page, other.page) 
      && equals(pageSize, other.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // only page 1 and pageSize 20 set, the result ends at 1*37+20 = 57. The result is cached in
      // the inherited field, where 0 means not yet computed.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (dissertationId != null ? dissertationId.hashCode() : 0);
      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<HwAppDissertationAlbumListReq> {

    public Long userId;
    public Long dissertationId;
    public Long lastReqTime;
    public Integer page;
    public Integer pageSize;

    public Builder() {
      
    }
    
    public Builder(HwAppDissertationAlbumListReq message) {
      // super(message) copies the source's unknown fields; for a null source, the check below
      // leaves every field unset.
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.dissertationId = message.dissertationId;
      this.lastReqTime = message.lastReqTime;
      this.page = message.page;
      this.pageSize = message.pageSize;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder dissertationId(Long dissertationId) {
      this.dissertationId = dissertationId;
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
    public HwAppDissertationAlbumListReq build() {
      // Throws if any of the five fields is still null, since each one is labelled REQUIRED.
      checkRequiredFields();
      return new HwAppDissertationAlbumListReq(this);
    }
    
  }

}
