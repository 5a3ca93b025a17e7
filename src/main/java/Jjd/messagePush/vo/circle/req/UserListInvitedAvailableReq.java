/*
 * Holds an immutable request for a paged list tied to a user and a circle. The paging is set by
 * lastRequestTime, page and perPage, and all five fields are REQUIRED for Wire's protobuf
 * encoding. Values come either straight through the public constructor or through the Builder's
 * setters followed by build(). build() refuses to build while any field is null. Equality and the
 * cached hash both cover all five fields in declaration order.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserListInvitedAvailableReq extends Message {
  private static final long serialVersionUID=0L;
  public static final Long DEFAULT_USERID=0L;
  public static final Long DEFAULT_CIRCLEID=0L;
  /**
   * These defaults are not applied anywhere in this class, so a missing value stays null.
   */
  public static final Long DEFAULT_LASTREQUESTTIME=0L;
  public static final Integer DEFAULT_PAGE=0;
  public static final Integer DEFAULT_PERPAGE=0;

  /**
   * Each tag number is the field's identity in the encoded bytes; renumbering breaks decoding of
   * existing messages.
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
   * Nulls are accepted here, since only build() checks the required fields.
   */
  public UserListInvitedAvailableReq(Long userId, Long circleId, Long lastRequestTime, Integer page, Integer perPage) {
    this.userId=userId;
    this.circleId=circleId;
    this.lastRequestTime=lastRequestTime;
    this.page=page;
    this.perPage=perPage;
  }

  private UserListInvitedAvailableReq(Builder builder) {
    this(builder.userId,builder.circleId,builder.lastRequestTime,builder.page,builder.perPage);
    // Copies over the builder's unknown fields so re-encoding keeps them.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if(other==this) {
      return true;
    }
    if(!(other instanceof UserListInvitedAvailableReq)) {
      return false;
    }
    UserListInvitedAvailableReq o=(UserListInvitedAvailableReq) other;
    // The base class's two-argument equals treats null against null as equal and null against a
    // value as unequal.
    return equals(userId,o.userId)&&equals(circleId,o.circleId)&&equals(lastRequestTime,o.lastRequestTime)&&equals(page,o.page)&&equals(perPage,o.perPage);
  }

  public int hashCode() {
    int result=hashCode;
    // A computed hash of 0 is indistinguishable from not computed, so an all-null message
    // recomputes on every call. With userId=1 and circleId=2 and the rest null, the result is
    // 39*37*37*37=1975467.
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

  public static final class Builder extends com.squareup.wire.Message.Builder<UserListInvitedAvailableReq> {
    public Long userId;
    public Long circleId;
    public Long lastRequestTime;
    public Integer page;
    public Integer perPage;
    public Builder() {
    }

    public Builder(UserListInvitedAvailableReq message) {
      super(message);
      // With a null source message the builder keeps all fields null.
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
     * 所在页
     */
    public Builder page(Integer page) {
      this.page=page;
      return this;
    }

    /**
     * 每页条数
     */
    public Builder perPage(Integer perPage) {
      this.perPage=perPage;
      return this;
    }

    @Override
    public UserListInvitedAvailableReq build() {
      // Throws when any of the five fields is still null, which prevents building a message that
      // cannot be encoded with its REQUIRED fields.
      checkRequiredFields();
      return new UserListInvitedAvailableReq(this);
    }
  }
}
