/*
 * Defines a Wire protobuf response made of three nested immutable message types: the outer message
 * holds a status, a note and an optional Result, Result holds one group's details plus a repeated
 * list of ObjVoice entries, and each ObjVoice describes one voice, its author, its counters and
 * optional forwarding data. Each type has a mutable Builder. Callers set builder fields and call
 * build(), which checks the REQUIRED fields and then runs a private constructor. That constructor
 * copies the builder's values and base-class state into the message. equals and a lazily cached
 * hashCode cover every field and reach into nested messages and lists.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupVoiceNotJoinResp extends Message {

  /**
   * Pins the Java serialization version of the outer class; each nested class pins its own.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Zero and empty values named DEFAULT_<FIELD>. The constructors here never apply them, so a
   * field left unset stays null.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /**
   * 状态
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  /**
   * 备注
   */
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * With no label this field is OPTIONAL, and with no type its Java type, the nested Result
   * message, decides the encoding. Unlike state and msg, build() lets it stay null.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Assigns the arguments as given without any REQUIRED check, so state or msg may be null when
   * this is called directly instead of through Builder.build().
   */
  public GroupVoiceNotJoinResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Only build() reaches this, after checkRequiredFields has passed. setBuilder then moves the
   * builder's base-class state, such as unknown fields read from the wire, onto the new message.
   */
  private GroupVoiceNotJoinResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  /**
   * Compares field by field with the inherited null-safe equals(Object, Object). result is
   * compared by its own equals, so two responses match only when their nested Result content
   * matches too.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupVoiceNotJoinResp)) return false;
    GroupVoiceNotJoinResp o = (GroupVoiceNotJoinResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache field, and 0 means not yet computed. A message whose fields
    // hash to exactly 0 is recomputed on every call, giving the same value each time because all
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      // Example: state 1L with msg and result null gives 1, then 1*37+0 = 37, then 37*37+0 = 1369.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // The this. prefix is needed because the local int named result shadows the field of the
      // same name.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector for the outer message. Its fields are public, so they can also be assigned
   * directly, and each setter returns this for chaining.
   */
  public static final class Builder extends Message.Builder<GroupVoiceNotJoinResp> {

    /**
     * These start null, and build() fails unless state and msg have both been set.
     */
    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message to copy and modify it. A null message leaves every
     * field null, the same as the no-arg constructor.
     */
    public Builder(GroupVoiceNotJoinResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    /**
     * 状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 备注
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * result is OPTIONAL, so passing null clears it and build() still succeeds.
     */
    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public GroupVoiceNotJoinResp build() {
      // checkRequiredFields rejects the build while a REQUIRED field, here state or msg, is still
      // null. result is not checked because it is OPTIONAL.
      checkRequiredFields();
      return new GroupVoiceNotJoinResp(this);
    }
  }

  /**
   * Nested message for one group. Every field except the repeated objVoice is REQUIRED. totalCount
   * is a separate field, and nothing here ties it to objVoice.size().
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GROUPID = 0L;
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_GROUPLOGO = "";
    public static final String DEFAULT_GROUPDESC = "";
    public static final Long DEFAULT_ISJOINED = 0L;
    /**
     * Shared empty list that matches the repeated field's type.
     */
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
    public static final Long DEFAULT_TOTALCOUNT = 0L;

    /**
     * 圈子id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long groupId;

    /**
     * 圈子名称
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String groupName;

    /**
     * 圈子Logo
     */
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String groupLogo;

    /**
     * 圈子描述
     */
    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String groupDesc;

    /**
     * 是否加入该圈子
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long isJoined;

    /**
     * messageType tells the runtime which class each element decodes into. A repeated field has no
     * REQUIRED check, so a missing or empty list passes build().
     */
    @ProtoField(tag = 6, label = Label.REPEATED, messageType = ObjVoice.class)
    public final List<ObjVoice> objVoice;

    /**
     * 总声音数量
     */
    @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long totalCount;

    /**
     * objVoice goes through immutableCopyOf while the scalar values are stored as given. As with
     * the outer constructor, no REQUIRED check happens on this path.
     */
    public Result(Long groupId, String groupName, String groupLogo, String groupDesc, Long isJoined, List<ObjVoice> objVoice, Long totalCount) {
      this.groupId = groupId;
      this.groupName = groupName;
      this.groupLogo = groupLogo;
      this.groupDesc = groupDesc;
      this.isJoined = isJoined;
      this.objVoice = immutableCopyOf(objVoice);
      this.totalCount = totalCount;
    }

    /**
     * Reached only from Result.Builder.build(). The builder's list is handed to the public
     * constructor, and setBuilder carries over the builder's base-class state.
     */
    private Result(Builder builder) {
      this(builder.groupId, builder.groupName, builder.groupLogo, builder.groupDesc, builder.isJoined, builder.objVoice, builder.totalCount);
      setBuilder(builder);
    }

    /**
     * objVoice is compared with List equality, so element order matters and so does each
     * ObjVoice's own equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(groupId, o.groupId)
          && equals(groupName, o.groupName)
          && equals(groupLogo, o.groupLogo)
          && equals(groupDesc, o.groupDesc)
          && equals(isJoined, o.isJoined)
          && equals(objVoice, o.objVoice)
          && equals(totalCount, o.totalCount);
    }

    @Override
    public int hashCode() {
      // Same lazy cache as the outer message, using Result's own inherited hashCode field.
      int result = hashCode;
      if (result == 0) {
        result = groupId != null ? groupId.hashCode() : 0;
        result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
        result = result * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
        result = result * 37 + (groupDesc != null ? groupDesc.hashCode() : 0);
        result = result * 37 + (isJoined != null ? isJoined.hashCode() : 0);
        // A null list contributes 1 rather than 0. Example with every field null: the first five
        // terms leave 0, this step gives 0*37+1 = 1, and totalCount then gives 1*37+0 = 37.
        result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      /**
       * All of these start null, and only objVoice may remain null at build() time.
       */
      public Long groupId;
      public String groupName;
      public String groupLogo;
      public String groupDesc;
      public Long isJoined;
      public List<ObjVoice> objVoice;
      public Long totalCount;

      public Builder() {
      }

      /**
       * A null message leaves every field null. Otherwise objVoice goes through copyOf, while the
       * immutable Long and String values are shared directly.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.groupId = message.groupId;
        this.groupName = message.groupName;
        this.groupLogo = message.groupLogo;
        this.groupDesc = message.groupDesc;
        this.isJoined = message.isJoined;
        this.objVoice = copyOf(message.objVoice);
        this.totalCount = message.totalCount;
      }

      /**
       * 圈子id
       */
      public Builder groupId(Long groupId) {
        this.groupId = groupId;
        return this;
      }

      /**
       * 圈子名称
       */
      public Builder groupName(String groupName) {
        this.groupName = groupName;
        return this;
      }

      /**
       * 圈子Logo
       */
      public Builder groupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
        return this;
      }

      /**
       * 圈子描述
       */
      public Builder groupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
        return this;
      }

      /**
       * 是否加入该圈子
       */
      public Builder isJoined(Long isJoined) {
        this.isJoined = isJoined;
        return this;
      }

      /**
       * checkForNulls screens the list for null elements before it is stored. Assigning the public
       * objVoice field directly skips that screen.
       */
      public Builder objVoice(List<ObjVoice> objVoice) {
        this.objVoice = checkForNulls(objVoice);
        return this;
      }

      /**
       * 总声音数量
       */
      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      @Override
      public Result build() {
        // Of Result's seven fields, the six non-repeated ones (groupId, groupName, groupLogo,
        // groupDesc, isJoined, totalCount) must be non-null here, or the build is rejected.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * 声音实体
   */
  public static final class ObjVoice extends Message {

    /**
     * Pins the serialization version for ObjVoice.
     */
    private static final long serialVersionUID = 0L;

    /**
     * One voice entry. Tags 1 to 18 cover the author, the voice and its counters, and all are
     * REQUIRED except the repeated voicePic at tag 8. Tags 19 to 27 cover forwarding details, type
     * and status flags, are OPTIONAL and may stay null through build(). As in the other types, the
     * constructors never fill in these DEFAULT_ values.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_VOICELENGTH = 0L;
    /**
     * Shared empty list that matches the repeated voicePic field.
     */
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
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Boolean DEFAULT_ISORDER = false;
    public static final Boolean DEFAULT_ISFREE = false;
    public static final Long DEFAULT_LIVESTATUS = 0L;

    /**
     * 用户id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * 用户昵称
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String nickname;

    /**
     * 用户头像
     */
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String avatar;

    /**
     * 用户等级
     */
    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long level;

    /**
     * 声音id
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    /**
     * 声音名称
     */
    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceName;

    /**
     * 声音时长
     */
    @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceLength;

    /**
     * 声音图片
     */
    @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> voicePic;

    /**
     * 评论数量
     */
    @ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long commentCount;

    /**
     * 转发数量
     */
    @ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long forwardCount;

    /**
     * 点赞数量
     */
    @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long likeCount;

    /**
     * 播放量
     */
    @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long playCount;

    /**
     * 声音描述
     */
    @ProtoField(tag = 13, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceDesc;

    /**
     * 声音大小
     */
    @ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceSize;

    /**
     * 是否已点赞，true为是
     */
    @ProtoField(tag = 15, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean likeState;

    /**
     * 分享时间
     */
    @ProtoField(tag = 16, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long shareTime;

    /**
     * 是否已公开，true为公开
     */
    @ProtoField(tag = 17, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean publicState;

    /**
     * 声音保存地址
     */
    @ProtoField(tag = 18, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voicePath;

    /**
     * 转发用户Id
     */
    @ProtoField(tag = 19, type = Datatype.INT64)
    public final Long forwardUserId;

    /**
     * 转发用户昵称
     */
    @ProtoField(tag = 20, type = Datatype.STRING)
    public final String forwardNickname;

    /**
     * 转发用户头像
     */
    @ProtoField(tag = 21, type = Datatype.STRING)
    public final String forwardAvatar;

    /**
     * 转发用户等级
     */
    @ProtoField(tag = 22, type = Datatype.INT64)
    public final Long forwardLevel;

    /**
     * 转发评论内容
     */
    @ProtoField(tag = 23, type = Datatype.STRING)
    public final String forwardComment;

    /**
     * 声音类型
     */
    @ProtoField(tag = 24, type = Datatype.INT64)
    public final Long voiceType;

    /**
     * 是否为声音订单
     */
    @ProtoField(tag = 25, type = Datatype.BOOL)
    public final Boolean isOrder;

    /**
     * 是否为免费声音
     */
    @ProtoField(tag = 26, type = Datatype.BOOL)
    public final Boolean isFree;

    /**
     * 直播状态
     */
    @ProtoField(tag = 27, type = Datatype.INT64)
    public final Long liveStatus;

    /**
     * Stores all 27 values by position, so the argument order must match the field order exactly.
     * Many neighbouring parameters share the type Long, String or Boolean, so a swapped pair still
     * compiles. voicePic passes through immutableCopyOf, and no REQUIRED check runs here.
     */
    public ObjVoice(Long userId, String nickname, String avatar, Long level, Long voiceId, String voiceName, Long voiceLength, List<String> voicePic, Long commentCount, Long forwardCount, Long likeCount, Long playCount, String voiceDesc, Long voiceSize, Boolean likeState, Long shareTime, Boolean publicState, String voicePath, Long forwardUserId, String forwardNickname, String forwardAvatar, Long forwardLevel, String forwardComment, Long voiceType, Boolean isOrder, Boolean isFree, Long liveStatus) {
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
      this.voiceType = voiceType;
      this.isOrder = isOrder;
      this.isFree = isFree;
      this.liveStatus = liveStatus;
    }

    /**
     * Reached only from build(). Its argument list mirrors the public constructor's order one for
     * one, so both must change together when a field is added.
     */
    private ObjVoice(Builder builder) {
      this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.shareTime, builder.publicState, builder.voicePath, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar, builder.forwardLevel, builder.forwardComment, builder.voiceType, builder.isOrder, builder.isFree, builder.liveStatus);
      setBuilder(builder);
    }

    /**
     * All 27 fields take part, the OPTIONAL forward fields included, so an entry with
     * forwardNickname null differs from one with an empty string.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjVoice)) return false;
      ObjVoice o = (ObjVoice) other;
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
          && equals(playCount, o.playCount)
          && equals(voiceDesc, o.voiceDesc)
          && equals(voiceSize, o.voiceSize)
          && equals(likeState, o.likeState)
          && equals(shareTime, o.shareTime)
          && equals(publicState, o.publicState)
          && equals(voicePath, o.voicePath)
          && equals(forwardUserId, o.forwardUserId)
          && equals(forwardNickname, o.forwardNickname)
          && equals(forwardAvatar, o.forwardAvatar)
          && equals(forwardLevel, o.forwardLevel)
          && equals(forwardComment, o.forwardComment)
          && equals(voiceType, o.voiceType)
          && equals(isOrder, o.isOrder)
          && equals(isFree, o.isFree)
          && equals(liveStatus, o.liveStatus);
    }

    @Override
    public int hashCode() {
      // The cache is per ObjVoice instance. The 27-step chain runs once, unless it happens to
      // produce 0.
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
        // The repeated voicePic contributes 1 when null, while the scalar fields contribute 0.
        // Each step multiplies the running total by 37 before adding, so a chain this long wraps
        // around the int range by ordinary Java overflow.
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
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
        result = result * 37 + (isFree != null ? isFree.hashCode() : 0);
        result = result * 37 + (liveStatus != null ? liveStatus.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable counterpart of ObjVoice with one public field per message field. build() requires
     * the 17 REQUIRED ones to be non-null.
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
      public Long voiceType;
      public Boolean isOrder;
      public Boolean isFree;
      public Long liveStatus;

      public Builder() {
      }

      /**
       * Entry point for copy and modify. voicePic goes through copyOf, and a null message leaves
       * every field null.
       */
      public Builder(ObjVoice message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voiceLength = message.voiceLength;
        this.voicePic = copyOf(message.voicePic);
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
        this.voiceType = message.voiceType;
        this.isOrder = message.isOrder;
        this.isFree = message.isFree;
        this.liveStatus = message.liveStatus;
      }

      /**
       * 用户id
       */
      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      /**
       * 用户昵称
       */
      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * 用户头像
       */
      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }

      /**
       * 用户等级
       */
      public Builder level(Long level) {
        this.level = level;
        return this;
      }

      /**
       * 声音id
       */
      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      /**
       * 声音名称
       */
      public Builder voiceName(String voiceName) {
        this.voiceName = voiceName;
        return this;
      }

      /**
       * 声音时长
       */
      public Builder voiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
        return this;
      }

      /**
       * 声音图片
       */
      public Builder voicePic(List<String> voicePic) {
        // checkForNulls screens the picture list for null elements. Writing the public voicePic
        // field directly bypasses it.
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      /**
       * 评论数量
       */
      public Builder commentCount(Long commentCount) {
        this.commentCount = commentCount;
        return this;
      }

      /**
       * 转发数量
       */
      public Builder forwardCount(Long forwardCount) {
        this.forwardCount = forwardCount;
        return this;
      }

      /**
       * 点赞数量
       */
      public Builder likeCount(Long likeCount) {
        this.likeCount = likeCount;
        return this;
      }

      /**
       * 播放量
       */
      public Builder playCount(Long playCount) {
        this.playCount = playCount;
        return this;
      }

      /**
       * 声音描述
       */
      public Builder voiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
        return this;
      }

      /**
       * 声音大小
       */
      public Builder voiceSize(Long voiceSize) {
        this.voiceSize = voiceSize;
        return this;
      }

      /**
       * 是否已点赞，true为是
       */
      public Builder likeState(Boolean likeState) {
        // A Boolean object, so null is distinct from false. Because likeState is REQUIRED, leaving
        // it null fails build().
        this.likeState = likeState;
        return this;
      }

      /**
       * 分享时间
       */
      public Builder shareTime(Long shareTime) {
        this.shareTime = shareTime;
        return this;
      }

      /**
       * 是否已公开，true为公开
       */
      public Builder publicState(Boolean publicState) {
        this.publicState = publicState;
        return this;
      }

      /**
       * 声音保存地址
       */
      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      /**
       * 转发用户Id
       */
      public Builder forwardUserId(Long forwardUserId) {
        // Tags 19 to 27 are OPTIONAL, so this setter and the ones after it may be skipped without
        // failing build().
        this.forwardUserId = forwardUserId;
        return this;
      }

      /**
       * 转发用户昵称
       */
      public Builder forwardNickname(String forwardNickname) {
        this.forwardNickname = forwardNickname;
        return this;
      }

      /**
       * 转发用户头像
       */
      public Builder forwardAvatar(String forwardAvatar) {
        this.forwardAvatar = forwardAvatar;
        return this;
      }

      /**
       * 转发用户等级
       */
      public Builder forwardLevel(Long forwardLevel) {
        this.forwardLevel = forwardLevel;
        return this;
      }

      /**
       * 转发评论内容
       */
      public Builder forwardComment(String forwardComment) {
        this.forwardComment = forwardComment;
        return this;
      }

      /**
       * 声音类型
       */
      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      /**
       * 是否为声音订单
       */
      public Builder isOrder(Boolean isOrder) {
        this.isOrder = isOrder;
        return this;
      }

      /**
       * 是否为免费声音
       */
      public Builder isFree(Boolean isFree) {
        this.isFree = isFree;
        return this;
      }

      /**
       * 直播状态
       */
      public Builder liveStatus(Long liveStatus) {
        this.liveStatus = liveStatus;
        return this;
      }

      @Override
      public ObjVoice build() {
        // Rejects the build while any of the 17 REQUIRED fields is null. The repeated voicePic and
        // the nine OPTIONAL fields are not checked.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }
}
