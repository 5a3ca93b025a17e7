/*
 * Holds an immutable two-field request, a user id and a circle id, both REQUIRED for Wire's
 * protobuf encoding. The message is built either through the public constructor or through the
 * Builder, whose build() checks both fields first. equals and hashCode compare both ids.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuitCircleReq extends Message {
  private static final long serialVersionUID=0L;
  public static final Long DEFAULT_USERID=0L;
  public static final Long DEFAULT_CIRCLEID=0L;

  @ProtoField(label=Label.REQUIRED,tag=1,type=Datatype.INT64)
  public final Long userId;

  @ProtoField(label=Label.REQUIRED,tag=2,type=Datatype.INT64)
  public final Long circleId;
  /**
   * This constructor does no null check, unlike build().
   */
  public QuitCircleReq(Long userId, Long circleId) {
    this.userId=userId;
    this.circleId=circleId;
  }

  private QuitCircleReq(Builder builder) {
    this(builder.userId,builder.circleId);
    // Copies over any unknown fields gathered by the builder.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if(other==this) {
      return true;
    }
    if(!(other instanceof QuitCircleReq)) {
      return false;
    }
    QuitCircleReq o=(QuitCircleReq) other;
    return equals(userId,o.userId)&&equals(circleId,o.circleId);
  }

  public int hashCode() {
    int result=hashCode;
    // The hash is cached after the first non-zero result. For userId=1 and circleId=2, it is
    // 1*37+2=39.
    if(result==0) {
      result=userId!=null?userId.hashCode():0;
      result=result*37+(circleId!=null?circleId.hashCode():0);
      hashCode=result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<QuitCircleReq> {
    public Long userId;
    public Long circleId;
    public Builder() {
    }

    public Builder(QuitCircleReq message) {
      super(message);
      if(message==null) {
        return;
      }
      this.userId=message.userId;
      this.circleId=message.circleId;
    }

    /**
     * 用户UID
     */
    public Builder userId(Long userId) {
      this.userId=userId;
      return this;
    }

    /**
     * 圈子ID
     */
    public Builder circleId(Long circleId) {
      this.circleId=circleId;
      return this;
    }

    @Override
    public QuitCircleReq build() {
      // Throws if either id is still null.
      checkRequiredFields();
      return new QuitCircleReq(this);
    }
  }
}
