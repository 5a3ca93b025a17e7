/*
 * Wire protobuf reply carrying a state code, message text, a message id and a send time. The
 * nested Builder collects the four values, and build() refuses to continue unless all four
 * REQUIRED fields are non-null, then passes the builder to the private constructor, which also
 * records it with setBuilder. The public constructor assigns the fields without that check. equals
 * compares the four fields null-safely, and hashCode folds them with a multiplier of 37 and caches
 * the result.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendCustomerPrivateMsgResp extends Message {

  public static final  Long    DEFAULT_STATE    = 0L;
  public static final  String  DEFAULT_MSG      = "";
  public static final  Long    DEFAULT_MSGID    = 0L;
  public static final  Long    DEFAULT_SENDTIME = 0L;
  /**
   * Assigns the values as given, with no required-field check, so nulls are accepted here.
   */
  public SendCustomerPrivateMsgResp(Long state, String msg, Long msgId, Long sendTime) {
    this.state    = state;
    this.msg      = msg;
    this.msgId    = msgId;
    this.sendTime = sendTime;
  }

  /**
   * Copies the builder's values, then setBuilder keeps any unknown fields the builder gathered.
   */
  private SendCustomerPrivateMsgResp(Builder builder) {
    this(builder.state, builder.msg, builder.msgId, builder.sendTime);
    setBuilder(builder);
  }

  private static final long serialVersionUID = 0L;

  public static final class Builder extends Message.Builder<SendCustomerPrivateMsgResp> {

    public Long    state;
    public String  msg;
    public Long    msgId;
    public Long    sendTime;

    public Builder() {
    }

    /**
     * Starts from an existing reply so one field can be changed. A null message yields an empty
     * builder.
     */
    public Builder(SendCustomerPrivateMsgResp message) {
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
    public SendCustomerPrivateMsgResp build() {
      // Throws if any of state, msg, msgId or sendTime is null, since all four are REQUIRED.
      checkRequiredFields();
      return new SendCustomerPrivateMsgResp(this);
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
    if (!(other instanceof SendCustomerPrivateMsgResp)) return false;
    SendCustomerPrivateMsgResp o = (SendCustomerPrivateMsgResp) other;
    // Compares the four fields with the null-safe helper, so two nulls match.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(msgId, o.msgId)
        && equals(sendTime, o.sendTime);
  }

  @Override
  public int hashCode() {
    // 0 marks "not computed", so the hash is computed once and stored. Example: state=0, msg="",
    // msgId=null, sendTime=null gives 0, then 0, then 0, then 0. That value is never cached and is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (msgId != null ? msgId.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
