/*
 * Carries an immutable request made of a user id, a circle id, a lastRequestTime value and a page
 * number with a page size, all five marked REQUIRED for Wire's protobuf encoding. A caller either
 * passes the values to the public constructor or fills a Builder and calls build(). build() checks
 * the required fields before the private constructor copies the builder's values. equals and
 * hashCode cover all five fields, and the hash is cached in the base class's hashCode field.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ObtainUserListReq extends Message {
  private static final long serialVersionUID=0L;
  /**
   * The constructors never apply these defaults, so an unset field stays null rather than becoming
   * 0.
   */
  public static final Long DEFAULT_USERID=0L;
  public static final Long DEFAULT_CIRCLEID=0L;
  public static final Long DEFAULT_LASTREQUESTTIME=0L;
  public static final Integer DEFAULT_PAGE=0;
  public static final Integer DEFAULT_PERPAGE=0;

  /**
   * The tag numbers identify each field on the wire, so renumbering one breaks decoding of
   * messages encoded with the old numbers.
   */
  @ProtoField(label=Label.REQUIRED,tag=1,type=Datatype.INT64)
  public final Long userId;

  @ProtoField(label=Label.REQUIRED,tag=2,type=Datatype.INT64)
  public final Long circleId;

  @ProtoField(label=Label.REQUIRED,tag=3,type=Datatype.INT64)
  public final Long lastRequestTime;

  @ProtoField(label=Label.REQUIRED,tag=4,type=Datatype.INT32)
  public final Integer page;

  @ProtoField(label=Label.REQUIRED,tag=5,type=Datatype.INT32)
  public final Integer perPage;
  /**
   * Takes the values as given with no required-field check, so nulls pass through here even though
   * build() would reject them.
   */
  public ObtainUserListReq(Long userId, Long circleId, Long lastRequestTime, Integer page, Integer perPage) {
    this.userId=userId;
    this.circleId=circleId;
    this.lastRequestTime=lastRequestTime;
    this.page=page;
    this.perPage=perPage;
  }

  private ObtainUserListReq(Builder builder) {
    this(builder.userId,builder.circleId,builder.lastRequestTime,builder.page,builder.perPage);
    // Copies over any unknown fields the builder collected, so they survive when this message is
    // encoded again.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if(other==this) {
      return true;
    }
    if(!(other instanceof ObtainUserListReq)) {
      return false;
    }
    ObtainUserListReq o=(ObtainUserListReq) other;
    // Each pair goes through the base class's two-argument equals, which counts two nulls as
    // equal; the chain stops at the first mismatch.
    return equals(userId,o.userId)&&equals(circleId,o.circleId)&&equals(lastRequestTime,o.lastRequestTime)&&equals(page,o.page)&&equals(perPage,o.perPage);
  }

  public int hashCode() {
    int result=hashCode;
    // Zero marks the hash as not yet computed, so a message whose fields are all null recomputes
    // it on every call. With only userId=1 and circleId=2 set, the steps give 1, 39, 1443, 53391
    // and finally 1975467.
    if(result==0) {
      result=userId!=null?userId.hashCode():0;
      result=result*37+(circleId!=null?circleId.hashCode():0);
      result=result*37+(lastRequestTime!=null?lastRequestTime.hashCode():0);
      result=result*37+(page!=null?page.hashCode():0);
      result=result*37+(perPage!=null?perPage.hashCode():0);
      hashCode=result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ObtainUserListReq> {
    public Long userId;
    public Long circleId;
    public Long lastRequestTime;
    public Integer page;
    public Integer perPage;
    public Builder() {
    }

    public Builder(ObtainUserListReq message) {
      super(message);
      // A null message leaves every field null, the same as the no-argument constructor.
      if(message==null) {
        return;
      }
      this.userId=message.userId;
      this.circleId=message.circleId;
      this.lastRequestTime=message.lastRequestTime;
      this.page=message.page;
      this.perPage=message.perPage;
    }

    /**
     * ＵＩＤ
     */
    public Builder userId(Long userId) {
      this.userId=userId;
      return this;
    }

    /**
     * 圈子的唯一标示
     */
    public Builder circleId(Long circleId) {
      this.circleId=circleId;
      return this;
    }

    public Builder lastRequestTime(Long lastRequestTime) {
      this.lastRequestTime=lastRequestTime;
      return this;
    }

    /**
     * 第几页
     */
    public Builder page(Integer page) {
      this.page=page;
      return this;
    }

    /**
     * 每页需要条数
     */
    public Builder perPage(Integer perPage) {
      this.perPage=perPage;
      return this;
    }

    @Override
    public ObtainUserListReq build() {
      // Throws if any REQUIRED field is still null, so all five setters must have been called with
      // non-null values first.
      checkRequiredFields();
      return new ObtainUserListReq(this);
    }
  }
}
