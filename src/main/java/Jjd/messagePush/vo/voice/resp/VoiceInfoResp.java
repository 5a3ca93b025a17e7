/*
 * Carries a protobuf reply for a single voice item, built on the Wire library's Message base
 * class: a numeric state, a message string and an optional Result payload holding the item's
 * details and a list of ObjLikeUser entries. Each message type is immutable and has a nested
 * Builder whose public fields are filled through chained setters. Its build() runs the library's
 * required-field check and then hands the builder to a private constructor that copies every field
 * across. The outer message embeds an already-built Result, and a Result embeds already-built
 * ObjLikeUser values, so inner messages are built first.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level reply; state and msg are REQUIRED on the wire, while result is optional and may be
 * null.
 */
public final class VoiceInfoResp extends Message {
  /**
   * The DEFAULT_* constants are fallback values a reader can use when a field is null; the
   * constructors store whatever they receive and never substitute these.
   */
  public static final String DEFAULT_MSG = "";
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;
  /**
   * Field tags are the wire identity of each field, so changing a tag number breaks decoding of
   * data written with the old number.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * No type attribute is needed here because the field is a nested message, whose class the
   * library takes from the field declaration.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Stores the arguments unchecked, so a message built this way can have null REQUIRED fields;
   * only build() on the Builder runs the required check.
   */
  public VoiceInfoResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Used only by Builder.build(); setBuilder lets the Message base class take over what the
   * builder holds beyond the three declared fields.
   */
  private VoiceInfoResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoiceInfoResp)) return false;
    VoiceInfoResp o = (VoiceInfoResp) other;
    // Uses the base class's null-safe two-argument equals, so two null fields count as equal;
    // result is compared through Result.equals, which recurses into the nested fields.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The computed hash is cached in the inherited hashCode field, with 0 meaning "not computed
    // yet"; a hash that really comes out as 0 is simply recomputed on every call. Example: state =
    // 1L, msg = null, result = null gives 1, then 1*37 + 0 = 37, then 37*37 + 0 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Details of one voice item together with its uploader; tags 1 to 20 form the core record, and
   * tags 21 to 26 are optional extras.
   */
  public static final class Result extends Message {
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_NICKNAME = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICEDESC = "";
    public static final Long DEFAULT_VOICELENGTH = 0L;
    /**
     * Repeated fields default to an immutable empty list rather than null.
     */
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final String DEFAULT_VOICENAME = "";
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_COMMENTCOUNT = 0L;
    public static final Long DEFAULT_FORWARDCOUNT = 0L;
    public static final Long DEFAULT_LIKECOUNT = 0L;
    public static final List<ObjLikeUser> DEFAULT_OBJLIKEUSER = Collections.emptyList();
    public static final Long DEFAULT_PLAYCOUNT = 0L;
    public static final Long DEFAULT_VOICESIZE = 0L;
    public static final Boolean DEFAULT_LIKESTATE = false;
    public static final Boolean DEFAULT_PUBLICSTATE = false;
    public static final Long DEFAULT_RELEASETIME = 0L;
    public static final List<String> DEFAULT_TAG = Collections.emptyList();
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Double DEFAULT_VOICEPRICE = 0.0;
    public static final Boolean DEFAULT_ISORDER = false;
    public static final Boolean DEFAULT_ISFREE = false;
    public static final Long DEFAULT_ALBUMID = 0L;
    public static final Boolean DEFAULT_HAVESUBTITLE = false;
    /**
     * Every field from tag 1 to 19 is REQUIRED except the repeated voicePic (8) and objLikeUser
     * (12), so build() fails if any of the other seventeen is left null.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String nickname;

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String avatar;

    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long level;

    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceName;

    @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceLength;

    /**
     * Repeated string field: each list element is written as its own occurrence of tag 8, in list
     * order.
     */
    @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> voicePic;

    @ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long commentCount;

    @ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long forwardCount;

    @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long likeCount;

    /**
     * Each element is a full ObjLikeUser message, so the nested type is named explicitly for the
     * library's decoder.
     */
    @ProtoField(messageType = ObjLikeUser.class, tag = 12, label = Label.REPEATED)
    public final List<ObjLikeUser> objLikeUser;

    @ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long playCount;

    @ProtoField(tag = 14, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceDesc;

    @ProtoField(tag = 15, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceSize;

    @ProtoField(tag = 16, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean likeState;

    @ProtoField(tag = 17, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean publicState;

    @ProtoField(tag = 18, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voicePath;

    @ProtoField(tag = 19, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long releaseTime;

    @ProtoField(tag = 20, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> tag;

    /**
     * Tags 21 to 26 carry no label and are therefore optional; build() accepts them as null.
     */
    @ProtoField(tag = 21, type = Datatype.INT64)
    public final Long voiceType;

    @ProtoField(tag = 22, type = Datatype.DOUBLE)
    public final Double voicePrice;

    @ProtoField(tag = 23, type = Datatype.BOOL)
    public final Boolean isOrder;

    @ProtoField(tag = 24, type = Datatype.BOOL)
    public final Boolean isFree;

    @ProtoField(tag = 25, type = Datatype.INT64)
    public final Long albumId;

    @ProtoField(tag = 26, type = Datatype.BOOL)
    public final Boolean haveSubtitle;

    /**
     * The three list arguments go through immutableCopyOf, so the message keeps its own
     * unmodifiable list and later changes to the caller's list do not reach it.
     */
    public Result(Long userId, String nickname, String avatar, Long level, Long voiceId, String voiceName, Long voiceLength, List<String> voicePic, Long commentCount, Long forwardCount, Long likeCount, List<ObjLikeUser> objLikeUser, Long playCount, String voiceDesc, Long voiceSize, Boolean likeState, Boolean publicState, String voicePath, Long releaseTime, List<String> tag, Long voiceType, Double voicePrice, Boolean isOrder, Boolean isFree, Long albumId, Boolean haveSubtitle) {
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.level = level;
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voiceLength = voiceLength;
      this.voicePic = immutableCopyOf(voicePic);
      this.commentCount = commentCount;
      this.forwardCount = forwardCount;
      this.likeCount = likeCount;
      this.objLikeUser = immutableCopyOf(objLikeUser);
      this.playCount = playCount;
      this.voiceDesc = voiceDesc;
      this.voiceSize = voiceSize;
      this.likeState = likeState;
      this.publicState = publicState;
      this.voicePath = voicePath;
      this.releaseTime = releaseTime;
      this.tag = immutableCopyOf(tag);
      this.voiceType = voiceType;
      this.voicePrice = voicePrice;
      this.isOrder = isOrder;
      this.isFree = isFree;
      this.albumId = albumId;
      this.haveSubtitle = haveSubtitle;
    }

    private Result(Builder builder) {
      // Argument order must follow the public constructor's 26 parameters exactly; several
      // neighbours share a type (many Long, String and Boolean values), so a swap here would still
      // compile and silently misplace data.
      this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.objLikeUser, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.publicState, builder.voicePath, builder.releaseTime, builder.tag, builder.voiceType, builder.voicePrice, builder.isOrder, builder.isFree, builder.albumId, builder.haveSubtitle);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      // All 26 fields are compared; the lists compare element by element in order, so the same
      // entries in a different order make the results unequal.
      return equals(userId, o.userId)
          && equals(nickname, o.nickname)
          && equals(avatar, o.avatar)
          && equals(level, o.level)
          && equals(voiceId, o.voiceId)
          && equals(voiceName, o.voiceName)
          && equals(voiceLength, o.voiceLength)
          && equals(voicePic, o.voicePic)
          && equals(commentCount, o.commentCount)
          && equals(forwardCount, o.forwardCount)
          && equals(likeCount, o.likeCount)
          && equals(objLikeUser, o.objLikeUser)
          && equals(playCount, o.playCount)
          && equals(voiceDesc, o.voiceDesc)
          && equals(voiceSize, o.voiceSize)
          && equals(likeState, o.likeState)
          && equals(publicState, o.publicState)
          && equals(voicePath, o.voicePath)
          && equals(releaseTime, o.releaseTime)
          && equals(tag, o.tag)
          && equals(voiceType, o.voiceType)
          && equals(voicePrice, o.voicePrice)
          && equals(isOrder, o.isOrder)
          && equals(isFree, o.isFree)
          && equals(albumId, o.albumId)
          && equals(haveSubtitle, o.haveSubtitle);
    }

    @Override
    public int hashCode() {
      // Same caching scheme as the outer hashCode, chaining all 26 fields with multiplier 37 in
      // declaration order.
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
        // A null list adds 1 instead of 0, unlike the scalar fields; the constructor copies each
        // list, so this branch matters only if the copy yields null.
        result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
        result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
        result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
        result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
        result = result * 37 + (objLikeUser != null ? objLikeUser.hashCode() : 1);
        result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
        result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
        result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
        result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
        result = result * 37 + (publicState != null ? publicState.hashCode() : 0);
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
        result = result * 37 + (tag != null ? tag.hashCode() : 1);
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        result = result * 37 + (voicePrice != null ? voicePrice.hashCode() : 0);
        result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
        result = result * 37 + (isFree != null ? isFree.hashCode() : 0);
        result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
        result = result * 37 + (haveSubtitle != null ? haveSubtitle.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable staging area for a Result; the fields are public and can be set directly or through
     * the chained setters, each of which returns this.
     */
    public static final class Builder extends Message.Builder<Result> {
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

      public List<ObjLikeUser> objLikeUser;

      public Long playCount;

      public String voiceDesc;

      public Long voiceSize;

      public Boolean likeState;

      public Boolean publicState;

      public String voicePath;

      public Long releaseTime;

      public List<String> tag;

      public Long voiceType;

      public Double voicePrice;

      public Boolean isOrder;

      public Boolean isFree;

      public Long albumId;

      public Boolean haveSubtitle;

      public Builder() {
      }

      /**
       * Seeds the builder from an existing message so a caller can change a few fields and build a
       * new Result; a null message leaves every field null.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voiceLength = message.voiceLength;
        // Lists are copied so that edits through the builder never touch the source message's
        // list.
        this.voicePic = copyOf(message.voicePic);
        this.commentCount = message.commentCount;
        this.forwardCount = message.forwardCount;
        this.likeCount = message.likeCount;
        this.objLikeUser = copyOf(message.objLikeUser);
        this.playCount = message.playCount;
        this.voiceDesc = message.voiceDesc;
        this.voiceSize = message.voiceSize;
        this.likeState = message.likeState;
        this.publicState = message.publicState;
        this.voicePath = message.voicePath;
        this.releaseTime = message.releaseTime;
        this.tag = copyOf(message.tag);
        this.voiceType = message.voiceType;
        this.voicePrice = message.voicePrice;
        this.isOrder = message.isOrder;
        this.isFree = message.isFree;
        this.albumId = message.albumId;
        this.haveSubtitle = message.haveSubtitle;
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

      /**
       * checkForNulls rejects a list that contains a null element, because a null entry cannot be
       * written as a repeated field.
       */
      public Builder voicePic(List<String> voicePic) {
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

      public Builder objLikeUser(List<ObjLikeUser> objLikeUser) {
        this.objLikeUser = checkForNulls(objLikeUser);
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

      public Builder publicState(Boolean publicState) {
        this.publicState = publicState;
        return this;
      }

      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      public Builder releaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
        return this;
      }

      public Builder tag(List<String> tag) {
        this.tag = checkForNulls(tag);
        return this;
      }

      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      public Builder voicePrice(Double voicePrice) {
        this.voicePrice = voicePrice;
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

      public Builder albumId(Long albumId) {
        this.albumId = albumId;
        return this;
      }

      public Builder haveSubtitle(Boolean haveSubtitle) {
        this.haveSubtitle = haveSubtitle;
        return this;
      }

      @Override
      public Result build() {
        // checkRequiredFields is the library's check that each REQUIRED field is set; it runs
        // before the constructor, so a Result returned from here always has those seventeen fields
        // present.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * One user entry within Result.objLikeUser; all four fields are REQUIRED, so a built instance
   * always has them set.
   */
  public static final class ObjLikeUser extends Message {
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_NICKNAME = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_USERID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String nickname;

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String avatar;

    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long level;

    public ObjLikeUser(Long userId, String nickname, String avatar, Long level) {
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.level = level;
    }

    private ObjLikeUser(Builder builder) {
      // Arguments follow the public constructor's order; nickname and avatar are both String, so
      // swapping them would compile and go unnoticed.
      this(builder.userId, builder.nickname, builder.avatar, builder.level);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjLikeUser)) return false;
      ObjLikeUser o = (ObjLikeUser) other;
      return equals(userId, o.userId)
          && equals(nickname, o.nickname)
          && equals(avatar, o.avatar)
          && equals(level, o.level);
    }

    @Override
    public int hashCode() {
      // Example with userId = 2L and the other fields null: 2, then 74, then 2738, then 101306.
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder for ObjLikeUser with the same chaining pattern; instances are usually built first
     * and then put into the list passed to Result.Builder.objLikeUser.
     */
    public static final class Builder extends Message.Builder<ObjLikeUser> {
      public Long userId;

      public String nickname;

      public String avatar;

      public Long level;

      public Builder() {
      }

      /**
       * A null message returns early and leaves all four fields null, so build() would then fail
       * the required check until they are set.
       */
      public Builder(ObjLikeUser message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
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

      @Override
      public ObjLikeUser build() {
        // Build fails here unless userId, nickname, avatar and level are all non-null.
        checkRequiredFields();
        return new ObjLikeUser(this);
      }
    }
  }

  /**
   * Builder for the outer reply; state and msg must be set before build(), while result may stay
   * null.
   */
  public static final class Builder extends Message.Builder<VoiceInfoResp> {
    public Long state;

    public String msg;

    public Result result;

    public Builder() {
    }

    /**
     * The result reference is shared with the source message rather than copied, which works
     * because Result is immutable.
     */
    public Builder(VoiceInfoResp message) {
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

    /**
     * Takes an already-built Result; to change one of its fields, create a new Result through
     * Result.Builder(Result), modify it and pass the new value in here.
     */
    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public VoiceInfoResp build() {
      // Only state and msg are checked here; any required fields inside result were already
      // checked when that Result was built.
      checkRequiredFields();
      return new VoiceInfoResp(this);
    }
  }
}
