/*
 * Builds an immutable request that names a user and a circle and asks for one page of results. The
 * page is set by lastRequestTime, page and perPage, and two optional strings, orderBy and order,
 * set the sort. The five numeric fields are REQUIRED for Wire's protobuf encoding, and the two
 * strings may be left out. A Builder collects the values, and build() checks the required ones
 * before the private constructor copies them. equals and hashCode cover all seven fields.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ObtainVoiceListReq extends Message {
  /**
   * No constructor applies any of these defaults, so a field that was never set stays null.
   */
  public static final String DEFAULT_ORDER="";
  public static final String DEFAULT_ORDERBY="";
  private static final long serialVersionUID=0L;
  public static final Long DEFAULT_USERID=0L;
  public static final Long DEFAULT_CIRCLEID=0L;
  public static final Long DEFAULT_LASTREQUESTTIME=0L;
  public static final Integer DEFAULT_PAGE=0;
  public static final Integer DEFAULT_PERPAGE=0;

  /**
   * Tags 1 to 5 are the required numeric fields and tags 6 and 7 are the optional strings.
   * Changing a number breaks decoding of messages already encoded with it.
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
   * 排序字段
   */
  @ProtoField(tag=6,type=Datatype.STRING)
  public final String orderBy;

  /**
   * Neither orderBy nor order has a REQUIRED label, so build() accepts a message with either one
   * null.
   */
  @ProtoField(tag=7,type=Datatype.STRING)
  public final String order;
  /**
   * Stores the arguments without any required-field check, so nulls in the first five fields are
   * accepted here.
   */
  public ObtainVoiceListReq(Long userId, Long circleId, Long lastRequestTime, Integer page, Integer perPage, String orderBy, String order) {
    this.userId=userId;
    this.circleId=circleId;
    this.lastRequestTime=lastRequestTime;
    this.page=page;
    this.perPage=perPage;
    this.orderBy=orderBy;
    this.order=order;
  }

  private ObtainVoiceListReq(Builder builder) {
    this(builder.userId,builder.circleId,builder.lastRequestTime,builder.page,builder.perPage,builder.orderBy,builder.order);
    // Copies over the builder's unknown fields so they are kept when the message is encoded again.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if(other==this) {
      return true;
    }
    if(!(other instanceof ObtainVoiceListReq)) {
      return false;
    }
    ObtainVoiceListReq o=(ObtainVoiceListReq) other;
    // The optional strings are compared the same way as the numbers, so two requests that differ
    // only in orderBy are not equal. A null orderBy and a set one are unequal as well.
    return equals(userId,o.userId)&&equals(circleId,o.circleId)&&equals(lastRequestTime,o.lastRequestTime)&&equals(page,o.page)&&equals(perPage,o.perPage)&&equals(orderBy,o.orderBy)&&equals(order,o.order);
  }

  public int hashCode() {
    int result=hashCode;
    // Zero means not computed yet, and an all-null message hashes to 0 and so is recomputed on
    // each call. A null optional string adds 0 at its step, but the running total is still
    // multiplied by 37. For example, setting only order on an all-null message makes the hash
    // order.hashCode().
    if(result==0) {
      result=userId!=null?userId.hashCode():0;
      result=result*37+(circleId!=null?circleId.hashCode():0);
      result=result*37+(lastRequestTime!=null?lastRequestTime.hashCode():0);
      result=result*37+(page!=null?page.hashCode():0);
      result=result*37+(perPage!=null?perPage.hashCode():0);
      result=result*37+(orderBy!=null?orderBy.hashCode():0);
      result=result*37+(order!=null?order.hashCode():0);
      hashCode=result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ObtainVoiceListReq> {
    public Long userId;
    public Long circleId;
    public Long lastRequestTime;
    public Integer page;
    public Integer perPage;
    public String orderBy;
    public String order;
    public Builder() {
    }

    public Builder(ObtainVoiceListReq message) {
      super(message);
      // A null source message leaves the builder empty, the same as using the no-argument
      // constructor.
      if(message==null) {
        return;
      }
      this.userId=message.userId;
      this.circleId=message.circleId;
      this.lastRequestTime=message.lastRequestTime;
      this.page=message.page;
      this.perPage=message.perPage;
      this.orderBy=message.orderBy;
      this.order=message.order;
    }

    /**
     * 发送人
     */
    public Builder userId(Long userId) {
      this.userId=userId;
      return this;
    }

    /**
     * 圈子id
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

    /**
     * 排序字段
     */
    public Builder orderBy(String orderBy) {
      this.orderBy=orderBy;
      return this;
    }

    public Builder order(String order) {
      this.order=order;
      return this;
    }

    @Override
    public ObtainVoiceListReq build() {
      // Throws if any of the five REQUIRED fields is null, while orderBy and order may still be
      // null.
      checkRequiredFields();
      return new ObtainVoiceListReq(this);
    }
  }
}
