/*
 * Holds an immutable request that pairs the sending user with otherUserId, the user whose circles
 * are queried, plus the paging values lastRequestTime, page and perPage. All five fields are
 * REQUIRED for Wire's protobuf encoding. A Builder gathers the values, and build() checks them
 * before the private constructor copies them across. equals and hashCode use every field, and the
 * hash is cached in the base class.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UsersCirclesReq extends Message {
  private static final long serialVersionUID=0L;
  public static final Long DEFAULT_USERID=0L;
  /**
   * None of these defaults is applied by the constructors, so an unset field stays null.
   */
  public static final Long DEFAULT_OTHERUSERID=0L;
  public static final Long DEFAULT_LASTREQUESTTIME=0L;
  public static final Integer DEFAULT_PAGE=0;
  public static final Integer DEFAULT_PERPAGE=0;

  /**
   * Tag numbers fix each field's identity on the wire, so they must not change once messages have
   * been encoded.
   */
  @ProtoField(label=Label.REQUIRED,tag=1,type=Datatype.INT64)
  public final Long userId;

  @ProtoField(label=Label.REQUIRED,tag=2,type=Datatype.INT64)
  public final Long otherUserId;

  @ProtoField(label=Label.REQUIRED,tag=3,type=Datatype.INT64)
  public final Long lastRequestTime;

  @ProtoField(label=Label.REQUIRED,tag=4,type=Datatype.INT32)
  public final Integer page;

  @ProtoField(label=Label.REQUIRED,tag=5,type=Datatype.INT32)
  public final Integer perPage;
  /**
   * There is no required-field check on this path, so nulls supplied here end up in the message.
   */
  public UsersCirclesReq(Long userId, Long otherUserId, Long lastRequestTime, Integer page, Integer perPage) {
    this.userId=userId;
    this.otherUserId=otherUserId;
    this.lastRequestTime=lastRequestTime;
    this.page=page;
    this.perPage=perPage;
  }

  private UsersCirclesReq(Builder builder) {
    this(builder.userId,builder.otherUserId,builder.lastRequestTime,builder.page,builder.perPage);
    // Copies over any unknown fields held by the builder.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if(other==this) {
      return true;
    }
    if(!(other instanceof UsersCirclesReq)) {
      return false;
    }
    UsersCirclesReq o=(UsersCirclesReq) other;
    // userId and otherUserId are compared separately, so swapping the two ids gives a message that
    // is not equal.
    return equals(userId,o.userId)&&equals(otherUserId,o.otherUserId)&&equals(lastRequestTime,o.lastRequestTime)&&equals(page,o.page)&&equals(perPage,o.perPage);
  }

  public int hashCode() {
    int result=hashCode;
    // Zero stands for not yet computed, so an all-null message recomputes each time. Because of
    // the multiply by 37, swapping the ids changes the hash: userId=1 and otherUserId=2 gives 39
    // after two steps, while the reverse gives 76.
    if(result==0) {
      result=userId!=null?userId.hashCode():0;
      result=result*37+(otherUserId!=null?otherUserId.hashCode():0);
      result=result*37+(lastRequestTime!=null?lastRequestTime.hashCode():0);
      result=result*37+(page!=null?page.hashCode():0);
      result=result*37+(perPage!=null?perPage.hashCode():0);
      hashCode=result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<UsersCirclesReq> {
    public Long userId;
    public Long otherUserId;
    public Long lastRequestTime;
    public Integer page;
    public Integer perPage;
    public Builder() {
    }

    public Builder(UsersCirclesReq message) {
      super(message);
      // A null source message leaves all fields null, as the no-argument constructor does.
      if(message==null) {
        return;
      }
      this.userId=message.userId;
      this.otherUserId=message.otherUserId;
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
     * 查询的用户ID
     */
    public Builder otherUserId(Long otherUserId) {
      this.otherUserId=otherUserId;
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
    public UsersCirclesReq build() {
      // Throws if any REQUIRED field is still null, so every setter must be called with a value
      // before building.
      checkRequiredFields();
      return new UsersCirclesReq(this);
    }
  }
}
