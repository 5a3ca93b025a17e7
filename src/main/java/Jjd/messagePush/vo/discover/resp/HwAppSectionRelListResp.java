/*
 * Immutable Wire protobuf message types for a discover-section relation list response. The outer
 * message holds a status code and status text plus an optional nested Result. Result holds paging
 * counters and a repeated list of ObjSectionRel entries, each describing one voice or album item.
 * Each message type has a mutable Builder: callers chain setters, then build() checks the
 * REQUIRED-labelled fields and hands the builder to a private constructor, which copies the values
 * and the builder's unknown-field state. Each instance caches its hash code after the first call,
 * and equality compares every declared field through Message's null-safe equals helper.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 消息推送返回体——发现，分区关联列表bean
 */
public final class HwAppSectionRelListResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values a reader can use when state or msg is null. The constructors never substitute
   * them, so absent fields stay null on the message.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /**
   * 返回的状态
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  /**
   * 状态描述
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  /**
   * 返回的结果集
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Stores the values as given, including null. Unlike build(), it does not check that the
   * REQUIRED state and msg are present, so a message made here can lack them.
   */
  public HwAppSectionRelListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Reached only from Builder.build(). setBuilder runs after the field copy so the builder's
   * unknown fields stay attached to the new message.
   */
  private HwAppSectionRelListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // The identity check short-circuits first. After that, each field goes through Message's
    // null-safe equals, so two messages with null in the same slot count as equal. Unknown fields
    // take no part in the comparison.
    if (other == this) return true;
    if (!(other instanceof HwAppSectionRelListResp)) return false;
    HwAppSectionRelListResp o = (HwAppSectionRelListResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means "not yet computed". A
    // message whose real hash is 0 is therefore recomputed on every call, which costs only time.
    // Caching is sound because all fields are final. Worked example: state=1L with msg and result
    // null gives 1, then 1*37+0=37, then 37*37+0=1369.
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
   * Mutable counterpart with public fields. Each setter returns this so calls can be chained
   * before build().
   */
  public static final class Builder extends Message.Builder<HwAppSectionRelListResp> {

    public Long state;

    public String msg;

    public Result result;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message to produce a modified copy. super(message) takes
     * over its unknown fields. A null message leaves state, msg and result all null.
     */
    public Builder(HwAppSectionRelListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    /**
     * 返回的状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 状态描述
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 返回的结果集
     */
    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public HwAppSectionRelListResp build() {
      // Fails before construction when state or msg is still null, because both carry the REQUIRED
      // label. result is optional and may stay null.
      checkRequiredFields();
      return new HwAppSectionRelListResp(this);
    }
  }

  /**
   * 返回的结果集
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Fallback values for readers. DEFAULT_OBJSECTIONREL is one shared immutable empty list, so it
     * must not be handed out for callers to add to.
     */
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    public static final Long DEFAULT_TOTALCOUNT = 0L;
    public static final List<ObjSectionRel> DEFAULT_OBJSECTIONREL = Collections.emptyList();

    /**
     * 最后一次请求的时间
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * 总页数
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long pageCount;

    /**
     * 总数
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long totalCount;

    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = ObjSectionRel.class)
    public final List<ObjSectionRel> objSectionRel;

    /**
     * immutableCopyOf detaches the stored list from the caller's list. Later edits to the argument
     * do not reach this message, and the field cannot be modified through it. The three counters
     * are stored as given.
     */
    public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjSectionRel> objSectionRel) {
      this.lastReqTime = lastReqTime;
      this.pageCount = pageCount;
      this.totalCount = totalCount;
      this.objSectionRel = immutableCopyOf(objSectionRel);
    }

    /**
     * Reached only from Result.Builder.build(). setBuilder copies the builder's unknown fields
     * after the field values are set.
     */
    private Result(Builder builder) {
      this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objSectionRel);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      // The list comparison uses List.equals, so element order matters: the same entries in a
      // different order make two Results unequal.
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(pageCount, o.pageCount)
          && equals(totalCount, o.totalCount)
          && equals(objSectionRel, o.objSectionRel);
    }

    @Override
    public int hashCode() {
      // A null objSectionRel adds 1 instead of 0. A null list and an empty list (whose
      // List.hashCode is 1) therefore hash alike, though equals can still tell them apart. Worked
      // example: three zero counters and an empty list give 0, 0, 0, then 0*37+1=1.
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        result = result * 37 + (objSectionRel != null ? objSectionRel.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder for Result. Its objSectionRel field may be replaced through the setter, or edited
     * directly since the field is public.
     */
    public static final class Builder extends Message.Builder<Result> {

      public Long lastReqTime;

      public Long pageCount;

      public Long totalCount;

      public List<ObjSectionRel> objSectionRel;

      public Builder() {
      }

      /**
       * copyOf gives the builder its own list, so edits to the builder list do not affect the
       * source message. A null message leaves all four fields null.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.pageCount = message.pageCount;
        this.totalCount = message.totalCount;
        this.objSectionRel = copyOf(message.objSectionRel);
      }

      /**
       * 最后一次请求的时间
       */
      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      /**
       * 总页数
       */
      public Builder pageCount(Long pageCount) {
        this.pageCount = pageCount;
        return this;
      }

      /**
       * 总数
       */
      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      /**
       * checkForNulls rejects a list that contains null elements before storing it. The list
       * itself is copied only later, when build() reaches the constructor.
       */
      public Builder objSectionRel(List<ObjSectionRel> objSectionRel) {
        this.objSectionRel = checkForNulls(objSectionRel);
        return this;
      }

      @Override
      public Result build() {
        // lastReqTime, pageCount and totalCount are REQUIRED and must be set first. objSectionRel
        // may be left unset.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * 分区关联实体
   */
  public static final class ObjSectionRel extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Fallback values for readers. None of them is applied by the constructor, so every optional
     * field that was never set reads as null.
     */
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final Long DEFAULT_PLAYCOUNT = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_ALBUMID = 0L;
    public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
    public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
    public static final Long DEFAULT_VOICELENGTH = 0L;
    public static final Long DEFAULT_RELEASETIME = 0L;
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_VOICENAME = "";
    public static final String DEFAULT_ALBUMNAME = "";
    public static final String DEFAULT_ALBUMDESC = "";
    public static final String DEFAULT_ALBUMCOVER = "";
    public static final String DEFAULT_VOICEPATH = "";

    /**
     * Tags 1 to 18 fix the wire layout of an entry. Changing a tag number or its datatype breaks
     * decoding of bytes written with the old layout.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String nickname;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String avatar;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long level;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long voiceId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String voiceName;

    @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> voicePic;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long playCount;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long userId;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long albumId;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String albumName;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String albumDesc;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String albumCover;

    @ProtoField(tag = 13, type = Message.Datatype.INT64)
    public final Long subscribeCount;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long albumVoiceCount;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String voicePath;

    @ProtoField(tag = 16, type = Message.Datatype.INT64)
    public final Long voiceLength;

    @ProtoField(tag = 17, type = Message.Datatype.INT64)
    public final Long releaseTime;

    /**
     * relType is the only REQUIRED field of an entry, so build() fails without it even when every
     * other field is filled.
     */
    @ProtoField(tag = 18, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long relType;

    /**
     * Only voicePic is copied, into an immutable list. Every other argument is stored as given. As
     * with the outer message, this constructor skips the REQUIRED check on relType.
     */
    public ObjSectionRel(String nickname, String avatar, Long level, Long voiceId, String voiceName, List<String> voicePic, Long playCount, Long userId, Long albumId, String albumName, String albumDesc, String albumCover, Long subscribeCount, Long albumVoiceCount, String voicePath, Long voiceLength, Long releaseTime, Long relType) {
      this.nickname = nickname;
      this.avatar = avatar;
      this.level = level;
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voicePic = immutableCopyOf(voicePic);
      this.playCount = playCount;
      this.userId = userId;
      this.albumId = albumId;
      this.albumName = albumName;
      this.albumDesc = albumDesc;
      this.albumCover = albumCover;
      this.subscribeCount = subscribeCount;
      this.albumVoiceCount = albumVoiceCount;
      this.voicePath = voicePath;
      this.voiceLength = voiceLength;
      this.releaseTime = releaseTime;
      this.relType = relType;
    }

    /**
     * Reached only from ObjSectionRel.Builder.build(). setBuilder carries the builder's unknown
     * fields over after the eighteen values are copied.
     */
    private ObjSectionRel(Builder builder) {
      this(builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voicePic, builder.playCount, builder.userId, builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover, builder.subscribeCount, builder.albumVoiceCount, builder.voicePath, builder.voiceLength, builder.releaseTime, builder.relType);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      // All eighteen fields are compared in declaration order, and the first mismatch ends the
      // check. voicePic is compared with List.equals, so picture order matters.
      if (other == this) return true;
      if (!(other instanceof ObjSectionRel)) return false;
      ObjSectionRel o = (ObjSectionRel) other;
      return equals(nickname, o.nickname)
          && equals(avatar, o.avatar)
          && equals(level, o.level)
          && equals(voiceId, o.voiceId)
          && equals(voiceName, o.voiceName)
          && equals(voicePic, o.voicePic)
          && equals(playCount, o.playCount)
          && equals(userId, o.userId)
          && equals(albumId, o.albumId)
          && equals(albumName, o.albumName)
          && equals(albumDesc, o.albumDesc)
          && equals(albumCover, o.albumCover)
          && equals(subscribeCount, o.subscribeCount)
          && equals(albumVoiceCount, o.albumVoiceCount)
          && equals(voicePath, o.voicePath)
          && equals(voiceLength, o.voiceLength)
          && equals(releaseTime, o.releaseTime)
          && equals(relType, o.relType);
    }

    @Override
    public int hashCode() {
      // Same caching and 37-multiplier scheme as the outer types. Only the list field voicePic
      // adds 1 when null; a null scalar or string adds 0. Worked example: an entry with only
      // relType=2L set, and all else null, gives 0 through the first five fields, then 1 at
      // voicePic. That 1 is multiplied by 37 once per remaining field, twelve times in all, and 2
      // is added at the end.
      int result = hashCode;
      if (result == 0) {
        result = nickname != null ? nickname.hashCode() : 0;
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
        result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
        result = result * 37 + (userId != null ? userId.hashCode() : 0);
        result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
        result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
        result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
        result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
        result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
        result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
        result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
        result = result * 37 + (relType != null ? relType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder for an entry, with one public field per message field. Only relType has to be set
     * before build().
     */
    public static final class Builder extends Message.Builder<ObjSectionRel> {

      public String nickname;

      public String avatar;

      public Long level;

      public Long voiceId;

      public String voiceName;

      public List<String> voicePic;

      public Long playCount;

      public Long userId;

      public Long albumId;

      public String albumName;

      public String albumDesc;

      public String albumCover;

      public Long subscribeCount;

      public Long albumVoiceCount;

      public String voicePath;

      public Long voiceLength;

      public Long releaseTime;

      public Long relType;

      public Builder() {
      }

      /**
       * voicePic gets its own mutable copy through copyOf, while every other field is copied by
       * reference. A null message leaves every field null.
       */
      public Builder(ObjSectionRel message) {
        super(message);
        if (message == null) return;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voicePic = copyOf(message.voicePic);
        this.playCount = message.playCount;
        this.userId = message.userId;
        this.albumId = message.albumId;
        this.albumName = message.albumName;
        this.albumDesc = message.albumDesc;
        this.albumCover = message.albumCover;
        this.subscribeCount = message.subscribeCount;
        this.albumVoiceCount = message.albumVoiceCount;
        this.voicePath = message.voicePath;
        this.voiceLength = message.voiceLength;
        this.releaseTime = message.releaseTime;
        this.relType = message.relType;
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

      /**
       * checkForNulls rejects a picture list that holds null elements at the point of the call.
       */
      public Builder voicePic(List<String> voicePic) {
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      public Builder playCount(Long playCount) {
        this.playCount = playCount;
        return this;
      }

      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      public Builder albumId(Long albumId) {
        this.albumId = albumId;
        return this;
      }

      public Builder albumName(String albumName) {
        this.albumName = albumName;
        return this;
      }

      public Builder albumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
        return this;
      }

      public Builder albumCover(String albumCover) {
        this.albumCover = albumCover;
        return this;
      }

      public Builder subscribeCount(Long subscribeCount) {
        this.subscribeCount = subscribeCount;
        return this;
      }

      public Builder albumVoiceCount(Long albumVoiceCount) {
        this.albumVoiceCount = albumVoiceCount;
        return this;
      }

      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      public Builder voiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
        return this;
      }

      public Builder releaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
        return this;
      }

      public Builder relType(Long relType) {
        this.relType = relType;
        return this;
      }

      @Override
      public ObjSectionRel build() {
        // Fails when relType is still null. Every other field of the entry is optional.
        checkRequiredFields();
        return new ObjSectionRel(this);
      }
    }
  }
}
