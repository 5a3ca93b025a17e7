/*
 * Defines a response as Wire protobuf messages nested three levels deep. The top message holds a
 * numeric state, a text msg and an optional Result. Result holds a repeated list of ObjHw entries
 * plus a required thisReqTime, and each ObjHw pairs a required serialNum with repeated ObjVoice
 * records and a repeated list of 64-bit ids. Every message is immutable and comes either from its
 * public all-fields constructor or from its nested Builder, whose build() checks required fields
 * before calling a private constructor. equals and hashCode use only the declared fields, and
 * hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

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
 * Top-level message: state and msg are REQUIRED while result is optional, so Builder.build()
 * throws if state or msg is missing but accepts a null result.
 */
public final class HwVoiceNewResp extends Message {

  /**
   * The constructors never substitute these defaults, so a field left unset stays null on the
   * instance and readers must supply the default themselves.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  /**
   * Unlike the repeated message fields further down, this one names no messageType, because for a
   * single message field the declared Java type Result already identifies the nested message.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Stores the arguments exactly as given and does no null checks, so a message made this way can
   * lack required values; only the Builder path enforces them.
   */
  public HwVoiceNewResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Reached only from Builder.build() after checkRequiredFields has passed; setBuilder then
   * carries over any unknown fields the builder collected.
   */
  private HwVoiceNewResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwVoiceNewResp)) return false;
    HwVoiceNewResp o1 = (HwVoiceNewResp) o;
    return equals(state, o1.state)
            && equals(msg, o1.msg)
            && equals(result, o1.result);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field serves as a cache in which 0 means not yet computed, so a
    // message whose real hash is 0 is simply recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Example: state=1L, msg="" and result=null give 1, then 1*37+0=37, then 37*37+0=1369, which
      // is then cached.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // this.result is required here because the local variable result shadows the field of the
      // same name.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * One voice record. Tags 1 to 18 are REQUIRED except the repeated voicePic at tag 8, which gives
   * 17 fields that build() insists on, while tags 19 to 29 have no label and may stay null.
   */
  public static final class ObjVoice extends Message {

    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_VOICELENGTH = 0L;
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final Long DEFAULT_COMMENTCOUNT = 0L;
    public static final Long DEFAULT_FORWARDCOUNT = 0L;
    public static final Long DEFAULT_LIKECOUNT = 0L;
    public static final Long DEFAULT_PLAYCOUNT = 0L;
    public static final String DEFAULT_VOICEDESC = "";
    public static final Long DEFAULT_VOICESIZE = 0L;
    public static final Boolean DEFAULT_LIKESTATE = false;
    public static final Long DEFAULT_SHARETIME = 0L;
    public static final Boolean DEFAULT_PUBLICSTATE = false;
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_FORWARDUSERID = 0L;
    public static final String DEFAULT_FORWARDNICKNAME = "";
    public static final String DEFAULT_FORWARDAVATAR = "";
    public static final Long DEFAULT_FORWARDLEVEL = 0L;
    public static final String DEFAULT_FORWARDCOMMENT = "";
    public static final Long DEFAULT_DOWNLOADSTATUS = 0L;
    public static final Boolean DEFAULT_ISCUSTOM = false;
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Boolean DEFAULT_ISORDER = false;
    public static final Boolean DEFAULT_ISFREE = false;
    public static final Long DEFAULT_LIVESTATUS = 0L;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String nickname;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String avatar;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long level;

    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 6, type = STRING, label = REQUIRED)
    public final String voiceName;

    @ProtoField(tag = 7, type = INT64, label = REQUIRED)
    public final Long voiceLength;

    /**
     * Repeated string field: it holds zero or more entries and, having no REQUIRED label, is not
     * part of the required-field check.
     */
    @ProtoField(tag = 8, type = STRING, label = REPEATED)
    public final List<String> voicePic;

    @ProtoField(tag = 9, type = INT64, label = REQUIRED)
    public final Long commentCount;

    @ProtoField(tag = 10, type = INT64, label = REQUIRED)
    public final Long forwardCount;

    @ProtoField(tag = 11, type = INT64, label = REQUIRED)
    public final Long likeCount;

    @ProtoField(tag = 12, type = INT64, label = REQUIRED)
    public final Long playCount;

    @ProtoField(tag = 13, type = STRING, label = REQUIRED)
    public final String voiceDesc;

    @ProtoField(tag = 14, type = INT64, label = REQUIRED)
    public final Long voiceSize;

    @ProtoField(tag = 15, type = BOOL, label = REQUIRED)
    public final Boolean likeState;

    @ProtoField(tag = 16, type = INT64, label = REQUIRED)
    public final Long shareTime;

    @ProtoField(tag = 17, type = BOOL, label = REQUIRED)
    public final Boolean publicState;

    @ProtoField(tag = 18, type = STRING, label = REQUIRED)
    public final String voicePath;

    /**
     * From here to tag 29 the fields carry no label, so they are optional: absent values remain
     * null and do not stop build().
     */
    @ProtoField(tag = 19, type = INT64)
    public final Long forwardUserId;

    @ProtoField(tag = 20, type = STRING)
    public final String forwardNickname;

    @ProtoField(tag = 21, type = STRING)
    public final String forwardAvatar;

    @ProtoField(tag = 22, type = INT64)
    public final Long forwardLevel;

    @ProtoField(tag = 23, type = STRING)
    public final String forwardComment;

    @ProtoField(tag = 24, type = INT64)
    public final Long downloadStatus;

    @ProtoField(tag = 25, type = BOOL)
    public final Boolean isCustom;

    @ProtoField(tag = 26, type = INT64)
    public final Long voiceType;

    @ProtoField(tag = 27, type = BOOL)
    public final Boolean isOrder;

    @ProtoField(tag = 28, type = BOOL)
    public final Boolean isFree;

    @ProtoField(tag = 29, type = INT64)
    public final Long liveStatus;

    /**
     * Takes all 29 values in tag order. Callers must keep this exact order because neighbouring
     * parameters share types; for example, the four counts at tags 9 to 12 are all Long, so a swap
     * would still compile.
     */
    public ObjVoice(Long userId, String nickname, String avatar, Long level, Long voiceId, String voiceName, Long voiceLength, List<String> voicePic, Long commentCount, Long forwardCount, Long likeCount, Long playCount, String voiceDesc, Long voiceSize, Boolean likeState, Long shareTime, Boolean publicState, String voicePath, Long forwardUserId, String forwardNickname, String forwardAvatar, Long forwardLevel, String forwardComment, Long downloadStatus, Boolean isCustom, Long voiceType, Boolean isOrder, Boolean isFree, Long liveStatus) {
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.level = level;
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voiceLength = voiceLength;
      // Only the list field is copied, into an unmodifiable list, so later changes to the caller's
      // or builder's list do not reach the message.
      this.voicePic = immutableCopyOf(voicePic);
      this.commentCount = commentCount;
      this.forwardCount = forwardCount;
      this.likeCount = likeCount;
      this.playCount = playCount;
      this.voiceDesc = voiceDesc;
      this.voiceSize = voiceSize;
      this.likeState = likeState;
      this.shareTime = shareTime;
      this.publicState = publicState;
      this.voicePath = voicePath;
      this.forwardUserId = forwardUserId;
      this.forwardNickname = forwardNickname;
      this.forwardAvatar = forwardAvatar;
      this.forwardLevel = forwardLevel;
      this.forwardComment = forwardComment;
      this.downloadStatus = downloadStatus;
      this.isCustom = isCustom;
      this.voiceType = voiceType;
      this.isOrder = isOrder;
      this.isFree = isFree;
      this.liveStatus = liveStatus;
    }

    /**
     * Passes the builder fields in the same order as the public constructor's parameters. A new
     * field must be added here, to that constructor, and to equals, hashCode and the Builder copy
     * constructor.
     */
    private ObjVoice(Builder builder) {
      this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.shareTime, builder.publicState, builder.voicePath, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar, builder.forwardLevel, builder.forwardComment, builder.downloadStatus, builder.isCustom, builder.voiceType, builder.isOrder, builder.isFree, builder.liveStatus);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ObjVoice)) return false;
      ObjVoice o1 = (ObjVoice) o;
      // Compares all 29 fields with the null-safe helper and stops at the first mismatch; voicePic
      // is compared through List.equals, so the order of its entries matters.
      return equals(userId, o1.userId)
              && equals(nickname, o1.nickname)
              && equals(avatar, o1.avatar)
              && equals(level, o1.level)
              && equals(voiceId, o1.voiceId)
              && equals(voiceName, o1.voiceName)
              && equals(voiceLength, o1.voiceLength)
              && equals(voicePic, o1.voicePic)
              && equals(commentCount, o1.commentCount)
              && equals(forwardCount, o1.forwardCount)
              && equals(likeCount, o1.likeCount)
              && equals(playCount, o1.playCount)
              && equals(voiceDesc, o1.voiceDesc)
              && equals(voiceSize, o1.voiceSize)
              && equals(likeState, o1.likeState)
              && equals(shareTime, o1.shareTime)
              && equals(publicState, o1.publicState)
              && equals(voicePath, o1.voicePath)
              && equals(forwardUserId, o1.forwardUserId)
              && equals(forwardNickname, o1.forwardNickname)
              && equals(forwardAvatar, o1.forwardAvatar)
              && equals(forwardLevel, o1.forwardLevel)
              && equals(forwardComment, o1.forwardComment)
              && equals(downloadStatus, o1.downloadStatus)
              && equals(isCustom, o1.isCustom)
              && equals(voiceType, o1.voiceType)
              && equals(isOrder, o1.isOrder)
              && equals(isFree, o1.isFree)
              && equals(liveStatus, o1.liveStatus);
    }

    @Override
    public int hashCode() {
      // Uses the same cached multiply-by-37 scheme as the outer message and folds the fields in
      // declaration order, so reordering these lines changes every hash value.
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
        // A null list contributes 1 rather than 0, and an empty list's List.hashCode() is also 1,
        // so a null voicePic and an empty one hash alike.
        result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
        result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
        result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
        result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
        result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
        result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
        result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
        result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
        result = result * 37 + (shareTime != null ? shareTime.hashCode() : 0);
        result = result * 37 + (publicState != null ? publicState.hashCode() : 0);
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        result = result * 37 + (forwardUserId != null ? forwardUserId.hashCode() : 0);
        result = result * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
        result = result * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
        result = result * 37 + (forwardLevel != null ? forwardLevel.hashCode() : 0);
        result = result * 37 + (forwardComment != null ? forwardComment.hashCode() : 0);
        result = result * 37 + (downloadStatus != null ? downloadStatus.hashCode() : 0);
        result = result * 37 + (isCustom != null ? isCustom.hashCode() : 0);
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
        result = result * 37 + (isFree != null ? isFree.hashCode() : 0);
        result = result * 37 + (liveStatus != null ? liveStatus.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * A mutable builder with public fields; each setter returns this for chaining, and only the
     * list setter checks its argument.
     */
    public static final class Builder extends Message.Builder<ObjVoice> {

      public Long userId;

      public String nickname;

      public String avatar;

      public Long level;

      public Long voiceId;

      public String voiceName;

      public Long voiceLength;

      public List<String> voicePic;

      public Long commentCount;

      public Long forwardCount;

      public Long likeCount;

      public Long playCount;

      public String voiceDesc;

      public Long voiceSize;

      public Boolean likeState;

      public Long shareTime;

      public Boolean publicState;

      public String voicePath;

      public Long forwardUserId;

      public String forwardNickname;

      public String forwardAvatar;

      public Long forwardLevel;

      public String forwardComment;

      public Long downloadStatus;

      public Boolean isCustom;

      public Long voiceType;

      public Boolean isOrder;

      public Boolean isFree;

      public Long liveStatus;

      public Builder() {
      }

      /**
       * Seeds the builder from an existing record so a caller can change a few fields and build a
       * new instance; super(message) takes over the record's unknown fields.
       */
      public Builder(ObjVoice message) {
        super(message);
        // A null message leaves every field null, the same state the no-argument constructor
        // gives.
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voiceLength = message.voiceLength;
        // copyOf gives the builder its own copy of the list, separate from the message's
        // unmodifiable one.
        this.voicePic = ObjVoice.copyOf(message.voicePic);
        this.commentCount = message.commentCount;
        this.forwardCount = message.forwardCount;
        this.likeCount = message.likeCount;
        this.playCount = message.playCount;
        this.voiceDesc = message.voiceDesc;
        this.voiceSize = message.voiceSize;
        this.likeState = message.likeState;
        this.shareTime = message.shareTime;
        this.publicState = message.publicState;
        this.voicePath = message.voicePath;
        this.forwardUserId = message.forwardUserId;
        this.forwardNickname = message.forwardNickname;
        this.forwardAvatar = message.forwardAvatar;
        this.forwardLevel = message.forwardLevel;
        this.forwardComment = message.forwardComment;
        this.downloadStatus = message.downloadStatus;
        this.isCustom = message.isCustom;
        this.voiceType = message.voiceType;
        this.isOrder = message.isOrder;
        this.isFree = message.isFree;
        this.liveStatus = message.liveStatus;
      }

      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }

      public Builder level(Long level) {
        this.level = level;
        return this;
      }

      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      public Builder voiceName(String voiceName) {
        this.voiceName = voiceName;
        return this;
      }

      public Builder voiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
        return this;
      }

      public Builder voicePic(List<String> voicePic) {
        // checkForNulls rejects a list that contains a null element when the setter is called, not
        // later. The list itself is stored without copying until build() copies it.
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      public Builder commentCount(Long commentCount) {
        this.commentCount = commentCount;
        return this;
      }

      public Builder forwardCount(Long forwardCount) {
        this.forwardCount = forwardCount;
        return this;
      }

      public Builder likeCount(Long likeCount) {
        this.likeCount = likeCount;
        return this;
      }

      public Builder playCount(Long playCount) {
        this.playCount = playCount;
        return this;
      }

      public Builder voiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
        return this;
      }

      public Builder voiceSize(Long voiceSize) {
        this.voiceSize = voiceSize;
        return this;
      }

      public Builder likeState(Boolean likeState) {
        this.likeState = likeState;
        return this;
      }

      public Builder shareTime(Long shareTime) {
        this.shareTime = shareTime;
        return this;
      }

      public Builder publicState(Boolean publicState) {
        this.publicState = publicState;
        return this;
      }

      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      public Builder forwardUserId(Long forwardUserId) {
        this.forwardUserId = forwardUserId;
        return this;
      }

      public Builder forwardNickname(String forwardNickname) {
        this.forwardNickname = forwardNickname;
        return this;
      }

      public Builder forwardAvatar(String forwardAvatar) {
        this.forwardAvatar = forwardAvatar;
        return this;
      }

      public Builder forwardLevel(Long forwardLevel) {
        this.forwardLevel = forwardLevel;
        return this;
      }

      public Builder forwardComment(String forwardComment) {
        this.forwardComment = forwardComment;
        return this;
      }

      public Builder downloadStatus(Long downloadStatus) {
        this.downloadStatus = downloadStatus;
        return this;
      }

      public Builder isCustom(Boolean isCustom) {
        this.isCustom = isCustom;
        return this;
      }

      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      public Builder isOrder(Boolean isOrder) {
        this.isOrder = isOrder;
        return this;
      }

      public Builder isFree(Boolean isFree) {
        this.isFree = isFree;
        return this;
      }

      public Builder liveStatus(Long liveStatus) {
        this.liveStatus = liveStatus;
        return this;
      }

      @Override
      public ObjVoice build() {
        // Throws if any of the 17 required fields is still null, before any ObjVoice is created,
        // so an incomplete builder never yields a record.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }

  /**
   * Groups voice records under a required serialNum, next to a separate repeated id list in
   * voiceIdArray; nothing in this class ties those ids to the entries in objVoice.
   */
  public static final class ObjHw extends Message {

    public static final String DEFAULT_SERIALNUM = "";
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
    public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String serialNum;

    /**
     * Repeated message fields must name messageType because the element type of a generic List is
     * erased at runtime.
     */
    @ProtoField(tag = 2, messageType = ObjVoice.class, label = REPEATED)
    public final List<ObjVoice> objVoice;

    /**
     * Repeated INT64, so the entries are boxed Long values and may be empty but not required.
     */
    @ProtoField(tag = 3, type = INT64, label = REPEATED)
    public final List<Long> voiceIdArray;

    public ObjHw(String serialNum, List<ObjVoice> objVoice, List<Long> voiceIdArray) {
      this.serialNum = serialNum;
      // Both lists become unmodifiable copies. The ObjVoice elements themselves are not cloned;
      // since they are immutable, they can be shared.
      this.objVoice = immutableCopyOf(objVoice);
      this.voiceIdArray = immutableCopyOf(voiceIdArray);
    }

    private ObjHw(Builder builder) {
      this(builder.serialNum, builder.objVoice, builder.voiceIdArray);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ObjHw)) return false;
      ObjHw o1 = (ObjHw) o;
      return equals(serialNum, o1.serialNum)
              && equals(objVoice, o1.objVoice)
              && equals(voiceIdArray, o1.voiceIdArray);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = serialNum != null ? serialNum.hashCode() : 0;
        // Both list fields fall back to 1 when null, which is the same value an empty list yields.
        result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
        result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjHw> {

      public String serialNum;

      public List<ObjVoice> objVoice;

      public List<Long> voiceIdArray;

      public Builder() {
      }

      public Builder(ObjHw message) {
        super(message);
        if (message == null) return;
        this.serialNum = message.serialNum;
        // The lists are copied into the builder so a caller can edit them without touching the
        // source message.
        this.objVoice = ObjHw.copyOf(message.objVoice);
        this.voiceIdArray = ObjHw.copyOf(message.voiceIdArray);
      }

      public Builder serialNum(String serialNum) {
        this.serialNum = serialNum;
        return this;
      }

      /**
       * Like the voicePic setter, this rejects a list that contains a null element and stores the
       * caller's list until build() copies it.
       */
      public Builder objVoice(List<ObjVoice> objVoice) {
        this.objVoice = checkForNulls(objVoice);
        return this;
      }

      public Builder voiceIdArray(List<Long> voiceIdArray) {
        this.voiceIdArray = checkForNulls(voiceIdArray);
        return this;
      }

      @Override
      public ObjHw build() {
        checkRequiredFields();
        return new ObjHw(this);
      }
    }
  }

  /**
   * Wraps the repeated ObjHw list together with the required thisReqTime; it is the only type in
   * this response that holds ObjHw instances.
   */
  public static final class Result extends Message {

    public static final List<ObjHw> DEFAULT_OBJHW = Collections.emptyList();
    public static final Long DEFAULT_THISREQTIME = 0L;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, messageType = ObjHw.class, label = REPEATED)
    public final List<ObjHw> objHw;

    /**
     * Required, so no Result without it can come out of Result.Builder.build().
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long thisReqTime;

    /**
     * objHw is copied into an unmodifiable list, while thisReqTime is stored as given.
     */
    public Result(List<ObjHw> objHw, Long thisReqTime) {
      this.objHw = immutableCopyOf(objHw);
      this.thisReqTime = thisReqTime;
    }

    private Result(Builder builder) {
      this(builder.objHw, builder.thisReqTime);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Result)) return false;
      Result o1 = (Result) o;
      return equals(objHw, o1.objHw)
              && equals(thisReqTime, o1.thisReqTime);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // The hash starts from the list hash rather than 0; for example, an empty objHw and
        // thisReqTime=5L give 1, then 1*37+5=42.
        result = objHw != null ? objHw.hashCode() : 1;
        result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public List<ObjHw> objHw;

      public Long thisReqTime;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.objHw = Result.copyOf(message.objHw);
        this.thisReqTime = message.thisReqTime;
      }

      public Builder objHw(List<ObjHw> objHw) {
        this.objHw = checkForNulls(objHw);
        return this;
      }

      public Builder thisReqTime(Long thisReqTime) {
        this.thisReqTime = thisReqTime;
        return this;
      }

      @Override
      public Result build() {
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * Builder for the top message; result is held by reference, since Result is itself immutable.
   */
  public static final class Builder extends Message.Builder<HwVoiceNewResp> {

    public Long state;

    public String msg;

    public Result result;

    public Builder() {
    }

    /**
     * Copies the three fields from an existing response, so the new builder shares that response's
     * Result rather than rebuilding it.
     */
    public Builder(HwVoiceNewResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    /**
     * Throws if state or msg is still null, while a null result passes, matching the labels on the
     * fields.
     */
    @Override
    public HwVoiceNewResp build() {
      checkRequiredFields();
      return new HwVoiceNewResp(this);
    }
  }
}
