/*
 * Carries the reply to a pull of notifications: a 64-bit status code, an error description, a
 * 64-bit request timestamp and a repeated list of nested ObjNewsNotif entries. Each entry records
 * a notice id and type, voiceId, a related id, the originating and receiving user ids, creation
 * and handling times, the originator's nickname and optional content text. Entries are built
 * through ObjNewsNotif.Builder and handed as a list to the outer Builder. Each build checks the
 * required fields before calling a private constructor that routes through the public one.
 * Equality compares every field, and the hash is computed once and cached in the inherited field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullNewsNotifResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply these zero and empty defaults, so an unset field is null rather
   * than one of these values.
   */
  public static final Long DEFAULT_STATE = Long.valueOf(0L);
  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_THISREQTIME = Long.valueOf(0L);
  public static final List<ObjNewsNotif> DEFAULT_OBJNEWSNOTIF = Collections.emptyList();

  /**
   * 状态码
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  /**
   * 错误描述
   */
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * 返回请求时间戳
   */
  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long thisReqTime;

  /**
   * 消息通知列表
   */
  @ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjNewsNotif.class)
  public final List<ObjNewsNotif> objNewsNotif;

  /**
   * Does no required-field check, so it can create a message with null state, msg or thisReqTime
   * that the Builder path would reject.
   */
  public PullNewsNotifResp(Long state, String msg, Long thisReqTime, List<ObjNewsNotif> objNewsNotif) {
    this.state = state;
    this.msg = msg;
    this.thisReqTime = thisReqTime;
    this.objNewsNotif = immutableCopyOf(objNewsNotif);
  }

  /**
   * Sends the builder's values through the public constructor so both creation paths share one
   * place that stores the list. setBuilder then hands the builder to the base message.
   */
  private PullNewsNotifResp(Builder builder) {
    this(builder.state, builder.msg, builder.thisReqTime, builder.objNewsNotif);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PullNewsNotifResp)) return false;
    PullNewsNotifResp o = (PullNewsNotifResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(thisReqTime, o.thisReqTime)
        && equals(objNewsNotif, o.objNewsNotif);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
      // A null list adds 1 rather than 0. For state 0L, msg "", thisReqTime 0L and a null list,
      // the result is ((0*37+0)*37+0)*37+1 = 1.
      result = result * 37 + (objNewsNotif != null ? objNewsNotif.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * One notification entry. Nine of its ten fields are required, and only content may be left
   * unset.
   */
  public static final class ObjNewsNotif extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_NOTICEID = Long.valueOf(0L);
    public static final Long DEFAULT_NOTICETYPE = Long.valueOf(0L);
    public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
    public static final Long DEFAULT_RELID = Long.valueOf(0L);
    public static final Long DEFAULT_FROMUSERID = Long.valueOf(0L);
    public static final Long DEFAULT_TOUSERID = Long.valueOf(0L);
    public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);
    public static final Long DEFAULT_DEALTIME = Long.valueOf(0L);
    public static final String DEFAULT_FROMNICKNAME = "";
    public static final String DEFAULT_CONTENT = "";

    /**
     * 通知ID
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long noticeId;

    /**
     * 通知类型
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long noticeType;

    /**
     * Required like its neighbours, so ObjNewsNotif.Builder.build throws if voiceId is never set.
     */
    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    /**
     * 关联ID
     */
    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long relId;

    /**
     * 产生这条通知的用户ID
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long fromUserId;

    /**
     * 接收方用户ID
     */
    @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long toUserId;

    /**
     * 形成时间
     */
    @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long createTime;

    /**
     * 处理时间
     */
    @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long dealTime;

    /**
     * 产生这条通知的用户昵称
     */
    @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
    public final String fromNickname;

    /**
     * 通知内容
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String content;

    /**
     * Stores all ten values as given, so a caller using this constructor directly gets no check
     * that the nine required fields are present.
     */
    public ObjNewsNotif(Long noticeId, Long noticeType, Long voiceId, Long relId, Long fromUserId, Long toUserId, Long createTime, Long dealTime, String fromNickname, String content) {
      this.noticeId = noticeId;
      this.noticeType = noticeType;
      this.voiceId = voiceId;
      this.relId = relId;
      this.fromUserId = fromUserId;
      this.toUserId = toUserId;
      this.createTime = createTime;
      this.dealTime = dealTime;
      this.fromNickname = fromNickname;
      this.content = content;
    }

    private ObjNewsNotif(Builder builder) {
      this(builder.noticeId, builder.noticeType, builder.voiceId, builder.relId, builder.fromUserId, builder.toUserId, builder.createTime, builder.dealTime, builder.fromNickname, builder.content);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjNewsNotif)) return false;
      ObjNewsNotif o = (ObjNewsNotif) other;
      return equals(noticeId, o.noticeId)
          && equals(noticeType, o.noticeType)
          && equals(voiceId, o.voiceId)
          && equals(relId, o.relId)
          && equals(fromUserId, o.fromUserId)
          && equals(toUserId, o.toUserId)
          && equals(createTime, o.createTime)
          && equals(dealTime, o.dealTime)
          && equals(fromNickname, o.fromNickname)
          && equals(content, o.content);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Folds the ten fields in declaration order with multiplier 37. Reordering these lines would
      // change every hash value, though equality would stay the same.
      if (result == 0) {
        result = noticeId != null ? noticeId.hashCode() : 0;
        result = result * 37 + (noticeType != null ? noticeType.hashCode() : 0);
        result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
        result = result * 37 + (relId != null ? relId.hashCode() : 0);
        result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
        result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 37 + (dealTime != null ? dealTime.hashCode() : 0);
        result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
        result = result * 37 + (content != null ? content.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjNewsNotif> {

      public Long noticeId;
      public Long noticeType;
      public Long voiceId;
      public Long relId;
      public Long fromUserId;
      public Long toUserId;
      public Long createTime;
      public Long dealTime;
      public String fromNickname;
      public String content;

      public Builder() {
      }

      /**
       * Takes over every field of an existing entry so one value can be changed and a new entry
       * built; a null message leaves an empty builder.
       */
      public Builder(ObjNewsNotif message) {
        super(message);
        if (message == null) return;
        this.noticeId = message.noticeId;
        this.noticeType = message.noticeType;
        this.voiceId = message.voiceId;
        this.relId = message.relId;
        this.fromUserId = message.fromUserId;
        this.toUserId = message.toUserId;
        this.createTime = message.createTime;
        this.dealTime = message.dealTime;
        this.fromNickname = message.fromNickname;
        this.content = message.content;
      }

      /**
       * 通知ID
       */
      public Builder noticeId(Long noticeId) {
        this.noticeId = noticeId;
        return this;
      }

      /**
       * 通知类型
       */
      public Builder noticeType(Long noticeType) {
        this.noticeType = noticeType;
        return this;
      }

      /**
       * Sets the required voiceId, and leaving it unset makes build fail.
       */
      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      /**
       * 关联ID
       */
      public Builder relId(Long relId) {
        this.relId = relId;
        return this;
      }

      /**
       * 产生这条通知的用户ID
       */
      public Builder fromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
        return this;
      }

      /**
       * 接收方用户ID
       */
      public Builder toUserId(Long toUserId) {
        this.toUserId = toUserId;
        return this;
      }

      /**
       * 形成时间
       */
      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }

      /**
       * 处理时间
       */
      public Builder dealTime(Long dealTime) {
        this.dealTime = dealTime;
        return this;
      }

      /**
       * 产生这条通知的用户昵称
       */
      public Builder fromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
        return this;
      }

      /**
       * 通知内容
       */
      public Builder content(String content) {
        this.content = content;
        return this;
      }

      @Override
      public ObjNewsNotif build() {
        // Fails when any of the nine required fields is null; content is the only field build lets
        // through as null.
        checkRequiredFields();
        return new ObjNewsNotif(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<PullNewsNotifResp> {

    public Long state;
    public String msg;
    public Long thisReqTime;
    public List<ObjNewsNotif> objNewsNotif;

    public Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise the scalar fields are taken over directly
     * and the list goes through copyOf.
     */
    public Builder(PullNewsNotifResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.thisReqTime = message.thisReqTime;
      this.objNewsNotif = copyOf(message.objNewsNotif);
    }

    /**
     * 状态码
     */
    public Builder state(Long state) {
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
    public Builder thisReqTime(Long thisReqTime) {
      this.thisReqTime = thisReqTime;
      return this;
    }

    /**
     * 消息通知列表
     */
    public Builder objNewsNotif(List<ObjNewsNotif> objNewsNotif) {
      // checkForNulls screens the entries for null elements. The list is repeated rather than
      // required, so build does not insist on it.
      this.objNewsNotif = checkForNulls(objNewsNotif);
      return this;
    }

    @Override
    public PullNewsNotifResp build() {
      // Demands state, msg and thisReqTime, so a response may be built with no notification list
      // set.
      checkRequiredFields();
      return new PullNewsNotifResp(this);
    }
  }
}
