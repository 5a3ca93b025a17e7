/*
 * Defines an immutable Wire protobuf response that carries a status code, a status text, a request
 * time, a list of private-message entries and optional total and page counts. Each entry can hold
 * a nested voice record and a nested live record. Objects are built bottom-up: build any ObjVoice
 * and ObjLive first, set them on an ObjPrivateMsg.Builder, collect the built entries into a list,
 * then pass that list to PullPrivateMsgResp.Builder. Every build() checks required fields before
 * calling the private constructor. To change a finished message, seed a Builder from it, change
 * fields and build again.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * The top-level message; its fields are final, so a new instance is needed for any change.
 */
public final class PullPrivateMsgResp extends Message {

  /**
   * The constructors never assign these DEFAULT_ constants. An optional field left unset stays
   * null, so readers have to fall back to these values themselves.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_THISREQTIME = 0L;
  public static final List<ObjPrivateMsg> DEFAULT_OBJPRIVATEMSG = Collections.emptyList();
  public static final Long DEFAULT_TOTALCOUNT = 0L;
  public static final Long DEFAULT_PAGECOUNT = 0L;

  private static final long serialVersionUID = 0L;

  /**
   * Tags are the field numbers used on the wire; changing one makes this class unreadable against
   * data encoded with the old number.
   */
  @ProtoField(label = REQUIRED, type = INT64, tag = 1)
  public final Long state;

  @ProtoField(label = REQUIRED, type = STRING, tag = 2)
  public final String msg;

  @ProtoField(label = REQUIRED, type = INT64, tag = 3)
  public final Long thisReqTime;

  /**
   * A repeated field does not count as a required field, so a response with no entries still
   * passes build().
   */
  @ProtoField(label = REPEATED, messageType = ObjPrivateMsg.class, tag = 4)
  public final List<ObjPrivateMsg> objPrivateMsg;

  /**
   * totalCount and pageCount are optional, so build() accepts a response without them and they
   * read as null.
   */
  @ProtoField(type = INT64, tag = 5)
  public final Long totalCount;

  @ProtoField(type = INT64, tag = 6)
  public final Long pageCount;

  /**
   * This public constructor skips the required-field check that build() does, so null required
   * fields are possible on this path.
   */
  public PullPrivateMsgResp(Long state, String msg, Long thisReqTime, List<ObjPrivateMsg> objPrivateMsg, Long totalCount, Long pageCount) {
    this.state = state;
    this.msg = msg;
    this.thisReqTime = thisReqTime;
    // The list goes through immutableCopyOf rather than being stored as given, so callers cannot
    // change it through this message.
    this.objPrivateMsg = immutableCopyOf(objPrivateMsg);
    this.totalCount = totalCount;
    this.pageCount = pageCount;
  }

  /**
   * The Builder path: values come from the builder's public fields, then setBuilder hands the
   * builder to the base class.
   */
  private PullPrivateMsgResp(Builder builder) {
    this(builder.state, builder.msg, builder.thisReqTime, builder.objPrivateMsg, builder.totalCount, builder.pageCount);
    setBuilder(builder);
  }

  /**
   * Equality compares the six declared fields in order and stops at the first one that differs.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PullPrivateMsgResp)) return false;
    PullPrivateMsgResp o = (PullPrivateMsgResp) other;
    // The static equals helper inherited from Message compares each pair of fields.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(thisReqTime, o.thisReqTime)
        && equals(objPrivateMsg, o.objPrivateMsg)
        && equals(totalCount, o.totalCount)
        && equals(pageCount, o.pageCount);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 gets recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example: state=1L, a null msg, a null thisReqTime, an empty list and null counts
      // gives 1 → 37 → 1369 → 50653+1=50654 (an empty list hashes to 1) → 1874198 → 69345326.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
      // A null list adds 1 rather than the 0 used for null scalar fields.
      result = result * 37 + (objPrivateMsg != null ? objPrivateMsg.hashCode() : 1);
      result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
      result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable staging area. Its public fields can be set directly or through the chained setters,
   * and nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<PullPrivateMsgResp> {

    public Long state;
    public String msg;
    public Long thisReqTime;
    public List<ObjPrivateMsg> objPrivateMsg;
    public Long totalCount;
    public Long pageCount;

    public Builder() {
    }

    /**
     * Copy constructor used to edit an existing message. A null argument yields an empty builder,
     * because the early return skips every assignment.
     */
    public Builder(PullPrivateMsgResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.thisReqTime = message.thisReqTime;
      // The list goes through copyOf, so adding to the builder's list does not touch the source
      // message's immutable list.
      this.objPrivateMsg = copyOf(message.objPrivateMsg);
      this.totalCount = message.totalCount;
      this.pageCount = message.pageCount;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder thisReqTime(Long thisReqTime) {
      this.thisReqTime = thisReqTime;
      return this;
    }

    /**
     * The list is passed through checkForNulls before it is stored, so it is validated at set time
     * rather than at build().
     */
    public Builder objPrivateMsg(List<ObjPrivateMsg> objPrivateMsg) {
      this.objPrivateMsg = checkForNulls(objPrivateMsg);
      return this;
    }

    public Builder totalCount(Long totalCount) {
      this.totalCount = totalCount;
      return this;
    }

    public Builder pageCount(Long pageCount) {
      this.pageCount = pageCount;
      return this;
    }

    /**
     * Required fields here are state, msg and thisReqTime.
     */
    @Override
    public PullPrivateMsgResp build() {
      // Wire throws here, before construction, if any REQUIRED-labelled field is still null.
      checkRequiredFields();
      return new PullPrivateMsgResp(this);
    }
  }

  /**
   * Nested voice record with three required fields (voiceId, voiceName, voicePath) and a repeated
   * list of picture strings.
   */
  public static final class ObjVoice extends Message {

    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_VOICEID = 0L;
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final String DEFAULT_VOICEPATH = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long voiceId;

    @ProtoField(label = REQUIRED, type = STRING, tag = 2)
    public final String voiceName;

    /**
     * voicePic is the only repeated field in this record, and an empty list is still valid at
     * build().
     */
    @ProtoField(label = REPEATED, type = STRING, tag = 3)
    public final List<String> voicePic;

    @ProtoField(label = REQUIRED, type = STRING, tag = 4)
    public final String voicePath;

    /**
     * Like the outer constructor, this one does no required-field check.
     */
    public ObjVoice(Long voiceId, String voiceName, List<String> voicePic, String voicePath) {
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voicePic = immutableCopyOf(voicePic);
      this.voicePath = voicePath;
    }

    private ObjVoice(Builder builder) {
      // setBuilder is called after the field assignments, following the same order as the other
      // private constructors.
      this(builder.voiceId, builder.voiceName, builder.voicePic, builder.voicePath);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjVoice)) return false;
      ObjVoice o = (ObjVoice) other;
      return equals(voiceId, o.voiceId)
          && equals(voiceName, o.voiceName)
          && equals(voicePic, o.voicePic)
          && equals(voicePath, o.voicePath);
    }

    /**
     * Same cached 37-multiplier scheme as the outer hashCode. A null voicePic adds 1, and any
     * other null field adds 0.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjVoice> {

      public Long voiceId;
      public String voiceName;
      public List<String> voicePic;
      public String voicePath;

      public Builder() {
      }

      /**
       * A null message leaves every field unset, and voicePic is copied with copyOf so the new
       * builder's list is separate from the source's.
       */
      public Builder(ObjVoice message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voicePic = copyOf(message.voicePic);
        this.voicePath = message.voicePath;
      }

      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      public Builder voiceName(String voiceName) {
        this.voiceName = voiceName;
        return this;
      }

      /**
       * Entries are checked with checkForNulls when set, matching the outer builder's list setter.
       */
      public Builder voicePic(List<String> voicePic) {
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      @Override
      public ObjVoice build() {
        // Fails if voiceId, voiceName or voicePath is still null.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }

  /**
   * One private-message entry. Eight fields are required, five are optional strings or numbers,
   * and two are optional nested messages.
   */
  public static final class ObjPrivateMsg extends Message {

    public static final Long DEFAULT_MSGID = 0L;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final Long DEFAULT_TOUSERID = 0L;
    public static final Long DEFAULT_MSGTYPE = 0L;
    public static final String DEFAULT_MSGCONTENT = "";
    public static final Long DEFAULT_MSGLENGTH = 0L;
    public static final Long DEFAULT_SENDTIME = 0L;
    /**
     * readState is a Boolean object, so an unset value reads as null rather than false unless the
     * caller falls back to this default.
     */
    public static final Boolean DEFAULT_READSTATE = false;
    public static final String DEFAULT_FROMNICKNAME = "";
    public static final String DEFAULT_FROMAVATAR = "";
    public static final String DEFAULT_TONICKNAME = "";
    public static final String DEFAULT_TOAVATAR = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long msgId;

    @ProtoField(label = REQUIRED, type = INT64, tag = 2)
    public final Long fromUserId;

    @ProtoField(label = REQUIRED, type = INT64, tag = 3)
    public final Long toUserId;

    @ProtoField(label = REQUIRED, type = INT64, tag = 4)
    public final Long msgType;

    @ProtoField(label = REQUIRED, type = STRING, tag = 5)
    public final String msgContent;

    /**
     * msgLength is the only optional numeric field in this record, and build() accepts it as null.
     */
    @ProtoField(type = INT64, tag = 6)
    public final Long msgLength;

    /**
     * Stored exactly as given. Nothing in this class converts or checks the time value.
     */
    @ProtoField(label = REQUIRED, type = INT64, tag = 7)
    public final Long sendTime;

    @ProtoField(label = REQUIRED, type = BOOL, tag = 8)
    public final Boolean readState;

    /**
     * No type is given in the annotation, so the nested message type comes from the field's
     * declared class, ObjVoice.
     */
    @ProtoField(tag = 9)
    public final ObjVoice objVoice;

    @ProtoField(type = STRING, tag = 10)
    public final String fromNickname;

    @ProtoField(type = STRING, tag = 11)
    public final String fromAvatar;

    @ProtoField(type = STRING, tag = 12)
    public final String toNickname;

    @ProtoField(type = STRING, tag = 13)
    public final String toAvatar;

    /**
     * Optional nested live record, resolved by field type just as objVoice is.
     */
    @ProtoField(tag = 14)
    public final ObjLive objLive;

    /**
     * All fourteen values are assigned as given. The nested objVoice and objLive references are
     * shared, not rebuilt, which is acceptable because those messages are immutable.
     */
    public ObjPrivateMsg(Long msgId, Long fromUserId, Long toUserId, Long msgType, String msgContent, Long msgLength, Long sendTime, Boolean readState, ObjVoice objVoice, String fromNickname, String fromAvatar, String toNickname, String toAvatar, ObjLive objLive) {
      this.msgId = msgId;
      this.fromUserId = fromUserId;
      this.toUserId = toUserId;
      this.msgType = msgType;
      this.msgContent = msgContent;
      this.msgLength = msgLength;
      this.sendTime = sendTime;
      this.readState = readState;
      this.objVoice = objVoice;
      this.fromNickname = fromNickname;
      this.fromAvatar = fromAvatar;
      this.toNickname = toNickname;
      this.toAvatar = toAvatar;
      this.objLive = objLive;
    }

    private ObjPrivateMsg(Builder builder) {
      this(builder.msgId, builder.fromUserId, builder.toUserId, builder.msgType, builder.msgContent, builder.msgLength, builder.sendTime, builder.readState, builder.objVoice, builder.fromNickname, builder.fromAvatar, builder.toNickname, builder.toAvatar, builder.objLive);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjPrivateMsg)) return false;
      ObjPrivateMsg o = (ObjPrivateMsg) other;
      // All fourteen fields take part, so two entries that differ only in a nested voice or live
      // record are unequal. Nested records are compared with their own equals.
      return equals(msgId, o.msgId)
          && equals(fromUserId, o.fromUserId)
          && equals(toUserId, o.toUserId)
          && equals(msgType, o.msgType)
          && equals(msgContent, o.msgContent)
          && equals(msgLength, o.msgLength)
          && equals(sendTime, o.sendTime)
          && equals(readState, o.readState)
          && equals(objVoice, o.objVoice)
          && equals(fromNickname, o.fromNickname)
          && equals(fromAvatar, o.fromAvatar)
          && equals(toNickname, o.toNickname)
          && equals(toAvatar, o.toAvatar)
          && equals(objLive, o.objLive);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = msgId != null ? msgId.hashCode() : 0;
        result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
        result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
        result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
        result = result * 37 + (msgContent != null ? msgContent.hashCode() : 0);
        result = result * 37 + (msgLength != null ? msgLength.hashCode() : 0);
        result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
        result = result * 37 + (readState != null ? readState.hashCode() : 0);
        // Nested messages add their own cached hash, or 0 when absent.
        result = result * 37 + (objVoice != null ? objVoice.hashCode() : 0);
        result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
        result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
        result = result * 37 + (toNickname != null ? toNickname.hashCode() : 0);
        result = result * 37 + (toAvatar != null ? toAvatar.hashCode() : 0);
        result = result * 37 + (objLive != null ? objLive.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjPrivateMsg> {

      public Long msgId;
      public Long fromUserId;
      public Long toUserId;
      public Long msgType;
      public String msgContent;
      public Long msgLength;
      public Long sendTime;
      public Boolean readState;
      public ObjVoice objVoice;
      public String fromNickname;
      public String fromAvatar;
      public String toNickname;
      public String toAvatar;
      public ObjLive objLive;

      public Builder() {
      }

      /**
       * Nested objVoice and objLive references are shared with the source rather than rebuilt.
       * That is enough here because both types have only final fields.
       */
      public Builder(ObjPrivateMsg message) {
        super(message);
        if (message == null) return;
        this.msgId = message.msgId;
        this.fromUserId = message.fromUserId;
        this.toUserId = message.toUserId;
        this.msgType = message.msgType;
        this.msgContent = message.msgContent;
        this.msgLength = message.msgLength;
        this.sendTime = message.sendTime;
        this.readState = message.readState;
        // To change one field of the nested voice record, build a new ObjVoice and set it here,
        // since the existing one cannot be modified.
        this.objVoice = message.objVoice;
        this.fromNickname = message.fromNickname;
        this.fromAvatar = message.fromAvatar;
        this.toNickname = message.toNickname;
        this.toAvatar = message.toAvatar;
        this.objLive = message.objLive;
      }

      public Builder msgId(Long msgId) {
        this.msgId = msgId;
        return this;
      }

      public Builder fromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
        return this;
      }

      public Builder toUserId(Long toUserId) {
        this.toUserId = toUserId;
        return this;
      }

      public Builder msgType(Long msgType) {
        this.msgType = msgType;
        return this;
      }

      public Builder msgContent(String msgContent) {
        this.msgContent = msgContent;
        return this;
      }

      public Builder msgLength(Long msgLength) {
        this.msgLength = msgLength;
        return this;
      }

      public Builder sendTime(Long sendTime) {
        this.sendTime = sendTime;
        return this;
      }

      public Builder readState(Boolean readState) {
        this.readState = readState;
        return this;
      }

      public Builder objVoice(ObjVoice objVoice) {
        this.objVoice = objVoice;
        return this;
      }

      public Builder fromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
        return this;
      }

      public Builder fromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
        return this;
      }

      public Builder toNickname(String toNickname) {
        this.toNickname = toNickname;
        return this;
      }

      public Builder toAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
        return this;
      }

      public Builder objLive(ObjLive objLive) {
        this.objLive = objLive;
        return this;
      }

      /**
       * Checks the eight required fields (msgId, fromUserId, toUserId, msgType, msgContent,
       * sendTime, readState and the others labelled REQUIRED); any optional field, including both
       * nested records, may still be null.
       */
      @Override
      public ObjPrivateMsg build() {
        checkRequiredFields();
        return new ObjPrivateMsg(this);
      }
    }
  }

  /**
   * Nested live record. liveId, liveName, liveCover and userId are required, and livePath is
   * optional.
   */
  public static final class ObjLive extends Message {

    public static final Long DEFAULT_LIVEID = 0L;
    public static final String DEFAULT_LIVENAME = "";
    public static final String DEFAULT_LIVECOVER = "";
    public static final String DEFAULT_LIVEPATH = "";
    public static final Long DEFAULT_USERID = 0L;

    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long liveId;

    @ProtoField(label = REQUIRED, type = STRING, tag = 2)
    public final String liveName;

    @ProtoField(label = REQUIRED, type = STRING, tag = 3)
    public final String liveCover;

    /**
     * livePath is the only optional field in this record, so an ObjLive without it still builds.
     */
    @ProtoField(type = STRING, tag = 4)
    public final String livePath;

    @ProtoField(label = REQUIRED, type = INT64, tag = 5)
    public final Long userId;

    /**
     * A plain field-by-field assignment, with no list and so no copying step.
     */
    public ObjLive(Long liveId, String liveName, String liveCover, String livePath, Long userId) {
      this.liveId = liveId;
      this.liveName = liveName;
      this.liveCover = liveCover;
      this.livePath = livePath;
      this.userId = userId;
    }

    /**
     * The builder path, the same as the other nested types: assign from the builder's public
     * fields, then register the builder.
     */
    private ObjLive(Builder builder) {
      this(builder.liveId, builder.liveName, builder.liveCover, builder.livePath, builder.userId);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjLive)) return false;
      ObjLive o = (ObjLive) other;
      return equals(liveId, o.liveId)
          && equals(liveName, o.liveName)
          && equals(liveCover, o.liveCover)
          && equals(livePath, o.livePath)
          && equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
      // Cached the same way as the other hashCodes, with every null field adding 0 since this
      // record has no list.
      int result = hashCode;
      if (result == 0) {
        result = liveId != null ? liveId.hashCode() : 0;
        result = result * 37 + (liveName != null ? liveName.hashCode() : 0);
        result = result * 37 + (liveCover != null ? liveCover.hashCode() : 0);
        result = result * 37 + (livePath != null ? livePath.hashCode() : 0);
        result = result * 37 + (userId != null ? userId.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjLive> {

      public Long liveId;
      public String liveName;
      public String liveCover;
      public String livePath;
      public Long userId;

      public Builder() {
      }

      /**
       * A null message leaves an empty builder. Otherwise all five values are taken over
       * unchanged.
       */
      public Builder(ObjLive message) {
        super(message);
        if (message == null) return;
        this.liveId = message.liveId;
        this.liveName = message.liveName;
        this.liveCover = message.liveCover;
        this.livePath = message.livePath;
        this.userId = message.userId;
      }

      public Builder liveId(Long liveId) {
        this.liveId = liveId;
        return this;
      }

      public Builder liveName(String liveName) {
        this.liveName = liveName;
        return this;
      }

      public Builder liveCover(String liveCover) {
        this.liveCover = liveCover;
        return this;
      }

      public Builder livePath(String livePath) {
        this.livePath = livePath;
        return this;
      }

      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      /**
       * Throws if liveId, liveName, liveCover or userId is unset, so a live record inside an entry
       * is always complete when it was made through this builder.
       */
      @Override
      public ObjLive build() {
        checkRequiredFields();
        return new ObjLive(this);
      }
    }
  }
}
