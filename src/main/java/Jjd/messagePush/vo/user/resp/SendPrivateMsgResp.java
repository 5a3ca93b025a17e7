/*
 * Wire protobuf reply with a state code, message text, message id and send time. Values flow
 * through the nested Builder, whose build() requires all four fields to be non-null before the
 * private constructor copies them and records the builder with setBuilder. The public constructor
 * takes the values unchecked. equals compares the four fields null-safely, and hashCode combines
 * them with a multiplier of 37, caching any non-zero result in the inherited field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendPrivateMsgResp extends Message {

  public static final  Long    DEFAULT_STATE    = 0L;
  public static final  String  DEFAULT_MSG      = "";
  public static final  Long    DEFAULT_MSGID    = 0L;
  public static final  Long    DEFAULT_SENDTIME = 0L;
  /**
   * Takes the four values without checking them, unlike build().
   */
  public SendPrivateMsgResp(Long state, String msg, Long msgId, Long sendTime) {
    this.state    = state;
    this.msg      = msg;
    this.msgId    = msgId;
    this.sendTime = sendTime;
  }

  /**
   * Field copy followed by setBuilder, so unknown fields gathered by the builder travel with the
   * message.
   */
  private SendPrivateMsgResp(Builder builder) {
    this(builder.state, builder.msg, builder.msgId, builder.sendTime);
    setBuilder(builder);
  }

  private static final long serialVersionUID = 0L;

  public static final class Builder extends Message.Builder<SendPrivateMsgResp> {

    public Long    state;
    public String  msg;
    public Long    msgId;
    public Long    sendTime;

    public Builder() {
    }

    /**
     * Seeds every field from an existing reply. A null message leaves all four null.
     */
    public Builder(SendPrivateMsgResp message) {
      super(message);
      if (message == null) return;
      this.state    = message.state;
      this.msg      = message.msg;
      this.msgId    = message.msgId;
      this.sendTime = message.sendTime;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder msgId(Long msgId) {
      this.msgId = msgId;
      return this;
    }

    public Builder sendTime(Long sendTime) {
      this.sendTime = sendTime;
      return this;
    }

    @Override
    public SendPrivateMsgResp build() {
      // Throws when any of the four REQUIRED fields was left null.
      checkRequiredFields();
      return new SendPrivateMsgResp(this);
    }
  }

  /**状态*/
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long    state;
  /** 提示信息  */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String  msg;
  /** 消息ID */
  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long    msgId;
  /** 发送时间 */
  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long    sendTime;

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendPrivateMsgResp)) return false;
    SendPrivateMsgResp o = (SendPrivateMsgResp) other;
    // Field-by-field comparison in which two nulls count as equal.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(msgId, o.msgId)
        && equals(sendTime, o.sendTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: state=1, msg=null, msgId=2, sendTime=null gives 1, then 37, then 37*37+2=1371,
      // then 1371*37=50727, which is cached.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (msgId != null ? msgId.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
