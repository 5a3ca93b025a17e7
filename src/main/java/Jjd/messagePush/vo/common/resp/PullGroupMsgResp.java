/*
 * Carries the reply to a pull of group messages: a 32-bit status code, an error description, a
 * 32-bit request timestamp and a repeated list of nested ObjGroupMsg entries. Each entry holds a
 * message id, sender id, type, content and send time, and all five are required. The outer message
 * and the entry are both Wire protobuf types with their own Builder, whose build checks required
 * fields before calling a private constructor that routes through the public one. Entries are
 * built first and then passed as a list to the outer builder. Equality and hashing go field by
 * field, and the hash is cached in the inherited field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullGroupMsgResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply these zero and empty defaults, so an unset field stays null in
   * the built message.
   */
  public static final Integer DEFAULT_STATE = Integer.valueOf(0);
  public static final String DEFAULT_MSG = "";
  public static final Integer DEFAULT_THISREQTIME = Integer.valueOf(0);
  public static final List<ObjGroupMsg> DEFAULT_OBJGROUPMSG = Collections.emptyList();

  /**
   * 状态码
   */
  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer state;

  /**
   * 错误描述
   */
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * 返回请求时间戳
   */
  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer thisReqTime;

  /**
   * This field is repeated and not marked required, so build does not demand it, and the message
   * can carry zero or more entries.
   */
  @ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjGroupMsg.class)
  public final List<ObjGroupMsg> objGroupMsg;

  public PullGroupMsgResp(Integer state, String msg, Integer thisReqTime, List<ObjGroupMsg> objGroupMsg) {
    this.state = state;
    this.msg = msg;
    this.thisReqTime = thisReqTime;
    this.objGroupMsg = immutableCopyOf(objGroupMsg);
  }

  private PullGroupMsgResp(Builder builder) {
    // Sends the builder's values through the public constructor so that both creation paths store
    // the list the same way. setBuilder then hands the builder to the base Message.
    this(builder.state, builder.msg, builder.thisReqTime, builder.objGroupMsg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PullGroupMsgResp)) return false;
    PullGroupMsgResp o = (PullGroupMsgResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(thisReqTime, o.thisReqTime)
        && equals(objGroupMsg, o.objGroupMsg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
      // A null list contributes 1 rather than 0, unlike the scalar fields; with all four fields
      // null the hash is ((0*37+0)*37+0)*37+1 = 1.
      result = result * 37 + (objGroupMsg != null ? objGroupMsg.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * One group message entry. All five fields are required, so ObjGroupMsg.Builder.build rejects an
   * entry missing any of them.
   */
  public static final class ObjGroupMsg extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_MSGID = Long.valueOf(0L);
    public static final Long DEFAULT_FROMUSERID = Long.valueOf(0L);
    public static final Integer DEFAULT_MSGTYPE = Integer.valueOf(0);
    public static final String DEFAULT_MSGCONTENT = "";
    public static final Integer DEFAULT_SENDTIME = Integer.valueOf(0);

    /**
     * 消息ID
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long msgId;

    /**
     * 发送方
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long fromUserId;

    /**
     * 消息类型
     */
    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer msgType;

    /**
     * 消息内容
     */
    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msgContent;

    /**
     * 发送时间
     */
    @ProtoField(tag = 5, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer sendTime;

    public ObjGroupMsg(Long msgId, Long fromUserId, Integer msgType, String msgContent, Integer sendTime) {
      this.msgId = msgId;
      this.fromUserId = fromUserId;
      this.msgType = msgType;
      this.msgContent = msgContent;
      this.sendTime = sendTime;
    }

    private ObjGroupMsg(Builder builder) {
      this(builder.msgId, builder.fromUserId, builder.msgType, builder.msgContent, builder.sendTime);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjGroupMsg)) return false;
      ObjGroupMsg o = (ObjGroupMsg) other;
      return equals(msgId, o.msgId)
          && equals(fromUserId, o.fromUserId)
          && equals(msgType, o.msgType)
          && equals(msgContent, o.msgContent)
          && equals(sendTime, o.sendTime);
    }

    @Override
    public int hashCode() {
      // Uses the same cached field-by-field hash as the outer message, and each null field here
      // contributes 0.
      int result = hashCode;
      if (result == 0) {
        result = msgId != null ? msgId.hashCode() : 0;
        result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
        result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
        result = result * 37 + (msgContent != null ? msgContent.hashCode() : 0);
        result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjGroupMsg> {

      public Long msgId;
      public Long fromUserId;
      public Integer msgType;
      public String msgContent;
      public Integer sendTime;

      public Builder() {
      }

      /**
       * Seeds the builder from an existing entry so a copy can be changed field by field; a null
       * message leaves every field null.
       */
      public Builder(ObjGroupMsg message) {
        super(message);
        if (message == null) return;
        this.msgId = message.msgId;
        this.fromUserId = message.fromUserId;
        this.msgType = message.msgType;
        this.msgContent = message.msgContent;
        this.sendTime = message.sendTime;
      }

      /**
       * 消息ID
       */
      public Builder msgId(Long msgId) {
        this.msgId = msgId;
        return this;
      }

      /**
       * 发送方
       */
      public Builder fromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
        return this;
      }

      /**
       * 消息类型
       */
      public Builder msgType(Integer msgType) {
        this.msgType = msgType;
        return this;
      }

      /**
       * 消息内容
       */
      public Builder msgContent(String msgContent) {
        this.msgContent = msgContent;
        return this;
      }

      /**
       * 发送时间
       */
      public Builder sendTime(Integer sendTime) {
        this.sendTime = sendTime;
        return this;
      }

      @Override
      public ObjGroupMsg build() {
        // Throws on any null field before construction, so entries built this way always carry all
        // five values.
        checkRequiredFields();
        return new ObjGroupMsg(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<PullGroupMsgResp> {

    public Integer state;
    public String msg;
    public Integer thisReqTime;
    public List<ObjGroupMsg> objGroupMsg;

    public Builder() {
    }

    /**
     * A null message leaves all four fields null, and build will then reject the missing state,
     * msg and thisReqTime.
     */
    public Builder(PullGroupMsgResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.thisReqTime = message.thisReqTime;
      this.objGroupMsg = copyOf(message.objGroupMsg);
    }

    /**
     * 状态码
     */
    public Builder state(Integer state) {
      this.state = state;
      return this;
    }

    /**
     * 错误描述
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 返回请求时间戳
     */
    public Builder thisReqTime(Integer thisReqTime) {
      this.thisReqTime = thisReqTime;
      return this;
    }

    public Builder objGroupMsg(List<ObjGroupMsg> objGroupMsg) {
      // checkForNulls screens the entries for null elements. The list is repeated rather than
      // required, so build does not check it.
      this.objGroupMsg = checkForNulls(objGroupMsg);
      return this;
    }

    @Override
    public PullGroupMsgResp build() {
      // Requires state, msg and thisReqTime; only the entry list may be absent.
      checkRequiredFields();
      return new PullGroupMsgResp(this);
    }
  }
}
