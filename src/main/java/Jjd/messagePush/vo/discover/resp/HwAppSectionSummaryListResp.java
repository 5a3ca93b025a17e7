/*
 * Immutable Wire protobuf messages for a reply that carries a numeric state, a text msg and an
 * optional nested result. The result holds a list of sections, each section may hold one paged
 * relation list, and that list holds flat entries with audio and album fields. Each message is
 * made through its nested Builder, whose build() runs the required-field check (Result has no
 * required fields and skips it) and then calls the private constructor, which assigns every field
 * and freezes repeated lists. Wire reads and writes these classes through the ProtoField tags and
 * labels, so those must stay in step with the peer's schema. Each class compares field by field
 * and caches its hash code in the base class.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwAppSectionSummaryListResp extends Message {

  /**
   * Defaults Wire reports for unset fields. The constructors never apply them, so an absent field
   * stays null here and readers have to fall back to these values themselves.
   */
  public static final String DEFAULT_MSG = "";
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;

  /**
   * REQUIRED, so build() fails while this is null. INT64 maps to a boxed Long, which lets an unset
   * value be told apart from 0.
   */
  @ProtoField(label = REQUIRED, tag = 1, type = INT64)
  public final Long state;

  /**
   * 附加信息
   */
  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String msg;

  /**
   * 结果
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Only build() reaches this. It delegates to the public constructor so field assignment lives in
   * one place, then passes the builder to the Message base so unknown fields the builder collected
   * during decoding stay with the message.
   */
  private HwAppSectionSummaryListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  /**
   * Skips the required-field check, so callers can create an instance with state or msg null; only
   * build() enforces them.
   */
  public HwAppSectionSummaryListResp(Long state, String msg,
      Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwAppSectionSummaryListResp)) return false;
    HwAppSectionSummaryListResp o = (HwAppSectionSummaryListResp) other;
    // Message.equals(Object, Object) counts two nulls as equal, so an absent result matches an
    // absent result.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // hashCode is a field on Message, where 0 means "not yet computed". A message whose fields all
    // hash to 0, such as one with every field null, gets 0 again and is simply recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      // Worked example with state 1L, msg "" and result null: 1, then 1*37+0 = 37, then 37*37+0 =
      // 1369.
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // Threads racing here each compute and store the same value, because every input field is
      // final.
      hashCode = result;
    }
    return result;
  }

  /**
   * Wrapper around the section list. It declares no REQUIRED field, so its build() has nothing to
   * check.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<ObjSection> DEFAULT_OBJSECTION =
        Collections.<ObjSection>emptyList();

    /**
     * 段落
     */
    @ProtoField(label = REPEATED, messageType = ObjSection.class, tag = 1)
    public final List<ObjSection> objSection;

    private Result(Builder builder) {
      this(builder.objSection);
      setBuilder(builder);
    }

    public Result(List<ObjSection> objSection) {
      // immutableCopyOf freezes the list, so later edits to the caller's or builder's list cannot
      // reach this message.
      this.objSection = immutableCopyOf(objSection);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(objSection, o.objSection);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // A null list hashes as 1, the same value List.hashCode() gives for an empty list, so null
        // and empty collide in hashing while equals still tells them apart.
        result = objSection != null ? objSection.hashCode() : 1;
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public List<ObjSection> objSection;

      public Builder() {
      }

      /**
       * A null message yields an empty builder. copyOf hands the builder its own mutable ArrayList
       * instead of the message's frozen list, so builder edits leave the source message untouched.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.objSection = copyOf(message.objSection);
      }

      /**
       * 段落
       */
      public Builder objSection(List<ObjSection> objSection) {
        // checkForNulls rejects a list that contains a null element at set time, before build(). A
        // null list itself passes through.
        this.objSection = checkForNulls(objSection);
        return this;
      }

      @Override
      public Result build() {
        // No checkRequiredFields call here, unlike the other builders, because Result has no
        // required field.
        return new Result(this);
      }
    }
  }

  /**
   * One section, with four REQUIRED fields (both type numbers, the name and the icon) plus an
   * optional nested relation list.
   */
  public static final class ObjSection extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_SECTIONPARENTTYPE = 0L;
    public static final Long DEFAULT_SECTIONTYPE = 0L;
    public static final String DEFAULT_SECTIONNAME = "";
    public static final String DEFAULT_SECTIONICON = "";

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long sectionParentType;

    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long sectionType;

    @ProtoField(label = REQUIRED, tag = 3, type = STRING)
    public final String sectionName;

    /**
     * Optional singular message holding the section's paged entries; it may be null even after
     * build().
     */
    @ProtoField(tag = 4)
    public final ObjSectionRelList objSectionRelList;

    @ProtoField(label = REQUIRED, tag = 5, type = STRING)
    public final String sectionIcon;

    private ObjSection(Builder builder) {
      // Arguments are passed by position in the constructor's parameter order. Swapping neighbours
      // of the same type, such as sectionParentType and sectionType, would compile and silently
      // mix them up.
      this(builder.sectionParentType, builder.sectionType, builder.sectionName,
          builder.objSectionRelList, builder.sectionIcon);
      setBuilder(builder);
    }

    public ObjSection(Long sectionParentType, Long sectionType, String sectionName,
        ObjSectionRelList objSectionRelList, String sectionIcon) {
      this.sectionParentType = sectionParentType;
      this.sectionType = sectionType;
      this.sectionName = sectionName;
      // The nested message is stored by reference; it is itself immutable.
      this.objSectionRelList = objSectionRelList;
      this.sectionIcon = sectionIcon;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjSection)) return false;
      ObjSection o = (ObjSection) other;
      return equals(sectionParentType, o.sectionParentType)
          && equals(sectionType, o.sectionType)
          && equals(sectionName, o.sectionName)
          && equals(objSectionRelList, o.objSectionRelList)
          && equals(sectionIcon, o.sectionIcon);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = sectionParentType != null ? sectionParentType.hashCode() : 0;
        result = result * 37 + (sectionType != null ? sectionType.hashCode() : 0);
        result = result * 37 + (sectionName != null ? sectionName.hashCode() : 0);
        // A missing nested message adds 0 here, whereas a missing repeated list elsewhere adds 1.
        result = result * 37 + (objSectionRelList != null ? objSectionRelList.hashCode() : 0);
        result = result * 37 + (sectionIcon != null ? sectionIcon.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjSection> {

      public Long sectionParentType;
      public Long sectionType;
      public String sectionName;
      public ObjSectionRelList objSectionRelList;
      public String sectionIcon;

      public Builder() {
      }

      /**
       * Every field is copied by reference, including the nested relation list, which is shared
       * with the source message and cannot change.
       */
      public Builder(ObjSection message) {
        super(message);
        if (message == null) return;
        this.sectionParentType = message.sectionParentType;
        this.sectionType = message.sectionType;
        this.sectionName = message.sectionName;
        this.objSectionRelList = message.objSectionRelList;
        this.sectionIcon = message.sectionIcon;
      }

      public Builder sectionParentType(Long sectionParentType) {
        this.sectionParentType = sectionParentType;
        return this;
      }

      public Builder sectionType(Long sectionType) {
        this.sectionType = sectionType;
        return this;
      }

      public Builder sectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
      }

      public Builder objSectionRelList(ObjSectionRelList objSectionRelList) {
        this.objSectionRelList = objSectionRelList;
        return this;
      }

      public Builder sectionIcon(String sectionIcon) {
        this.sectionIcon = sectionIcon;
        return this;
      }

      @Override
      public ObjSection build() {
        // Fails while any of the four REQUIRED fields is null. For example, a section missing its
        // icon is rejected here rather than later when it is encoded.
        checkRequiredFields();
        return new ObjSection(this);
      }
    }
  }

  /**
   * Paged block of entries: three REQUIRED counters and a repeated entry list.
   */
  public static final class ObjSectionRelList extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    public static final Long DEFAULT_TOTALCOUNT = 0L;
    public static final List<ObjSectionRel> DEFAULT_OBJSECTIONREL =
        Collections.<ObjSectionRel>emptyList();

    /**
     * 最后请求时间
     */
    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long lastReqTime;

    /**
     * 当前下发页数
     */
    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long pageCount;

    /**
     * 下发数据总数
     */
    @ProtoField(label = REQUIRED, tag = 3, type = INT64)
    public final Long totalCount;

    @ProtoField(label = REPEATED, messageType = ObjSectionRel.class, tag = 4)
    public final List<ObjSectionRel> objSectionRel;

    private ObjSectionRelList(Builder builder) {
      // Positional order matters because three of these arguments are Long: swapping lastReqTime
      // and totalCount would compile and corrupt the message.
      this(builder.lastReqTime, builder.pageCount, builder.totalCount,
          builder.objSectionRel);
      setBuilder(builder);
    }

    public ObjSectionRelList(Long lastReqTime, Long pageCount, Long totalCount,
        List<ObjSectionRel> objSectionRel) {
      this.lastReqTime = lastReqTime;
      this.pageCount = pageCount;
      this.totalCount = totalCount;
      // The entry list is frozen so the message stays immutable after build().
      this.objSectionRel = immutableCopyOf(objSectionRel);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjSectionRelList)) return false;
      ObjSectionRelList o = (ObjSectionRelList) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(pageCount, o.pageCount)
          && equals(totalCount, o.totalCount)
          && equals(objSectionRel, o.objSectionRel);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        // As in Result, a null list hashes as 1, matching an empty list.
        result = result * 37 + (objSectionRel != null ? objSectionRel.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjSectionRelList> {

      public Long lastReqTime;
      public Long pageCount;
      public Long totalCount;
      public List<ObjSectionRel> objSectionRel;

      public Builder() {
      }

      public Builder(ObjSectionRelList message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.pageCount = message.pageCount;
        this.totalCount = message.totalCount;
        // Gives the builder a mutable copy, so adding entries through the builder does not touch
        // the source message.
        this.objSectionRel = copyOf(message.objSectionRel);
      }

      /**
       * 最后请求时间
       */
      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      /**
       * 当前下发页数
       */
      public Builder pageCount(Long pageCount) {
        this.pageCount = pageCount;
        return this;
      }

      /**
       * 下发数据总数
       */
      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder objSectionRel(List<ObjSectionRel> objSectionRel) {
        // Rejects null elements when the list is set; a null list itself is accepted.
        this.objSectionRel = checkForNulls(objSectionRel);
        return this;
      }

      @Override
      public ObjSectionRelList build() {
        // Checks lastReqTime, pageCount and totalCount only. An empty or null objSectionRel still
        // passes, because repeated fields are never required.
        checkRequiredFields();
        return new ObjSectionRelList(this);
      }
    }
  }

  /**
   * Flat entry mixing audio fields and album fields. Only relType is REQUIRED; every other field
   * may stay null.
   */
  public static final class ObjSectionRel extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    /**
     * Default for the repeated voicePic field; the constructor never substitutes it for a null
     * list.
     */
    public static final List<String> DEFAULT_VOICEPIC = Collections.<String>emptyList();
    public static final Long DEFAULT_PLAYCOUNT = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_ALBUMID = 0L;
    public static final String DEFAULT_ALBUMNAME = "";
    public static final String DEFAULT_ALBUMDESC = "";
    public static final String DEFAULT_ALBUMCOVER = "";
    public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
    public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Long DEFAULT_ALBUMTYPE = 0L;

    @ProtoField(tag = 1, type = INT64)
    public final Long voiceId;

    @ProtoField(tag = 2, type = STRING)
    public final String voiceName;

    /**
     * 音频图片
     */
    @ProtoField(label = REPEATED, tag = 3, type = STRING)
    public final List<String> voicePic;

    /**
     * 播放数
     */
    @ProtoField(tag = 4, type = INT64)
    public final Long playCount;

    /**
     * 用户id
     */
    @ProtoField(tag = 5, type = INT64)
    public final Long userId;

    /**
     * 专辑id
     */
    @ProtoField(tag = 6, type = INT64)
    public final Long albumId;

    /**
     * 专辑名称
     */
    @ProtoField(tag = 7, type = STRING)
    public final String albumName;

    /**
     * 描述
     */
    @ProtoField(tag = 8, type = STRING)
    public final String albumDesc;

    /**
     * 专辑封面
     */
    @ProtoField(tag = 9, type = STRING)
    public final String albumCover;

    /**
     * 订阅
     */
    @ProtoField(tag = 10, type = INT64)
    public final Long subscribeCount;

    /**
     * 音频数
     */
    @ProtoField(tag = 11, type = INT64)
    public final Long albumVoiceCount;

    /**
     * 音频路径
     */
    @ProtoField(tag = 12, type = STRING)
    public final String voicePath;

    /**
     * 类型
     */
    @ProtoField(label = REQUIRED, tag = 13, type = INT64)
    public final Long relType;

    /**
     * 音频类型
     */
    @ProtoField(tag = 14, type = INT64)
    public final Long voiceType;

    /**
     * 专辑类型
     */
    @ProtoField(tag = 15, type = INT64)
    public final Long albumType;

    private ObjSectionRel(Builder builder) {
      // Fifteen arguments, most of them Long or String, passed by position. The order must match
      // the public constructor exactly, since swapping two Longs such as playCount and userId
      // compiles and silently corrupts the entry.
      this(builder.voiceId, builder.voiceName, builder.voicePic, builder.playCount, builder.userId,
          builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover,
          builder.subscribeCount, builder.albumVoiceCount, builder.voicePath, builder.relType,
          builder.voiceType, builder.albumType);
      setBuilder(builder);
    }

    public ObjSectionRel(Long voiceId, String voiceName, List<String> voicePic, Long playCount,
        Long userId, Long albumId, String albumName, String albumDesc, String albumCover,
        Long subscribeCount, Long albumVoiceCount, String voicePath, Long relType, Long voiceType,
        Long albumType) {
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      // voicePic is the only list in this class, and it is frozen here like the other repeated
      // fields.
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
      this.relType = relType;
      this.voiceType = voiceType;
      this.albumType = albumType;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjSectionRel)) return false;
      ObjSectionRel o = (ObjSectionRel) other;
      return equals(voiceId, o.voiceId)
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
          && equals(relType, o.relType)
          && equals(voiceType, o.voiceType)
          && equals(albumType, o.albumType);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        // A null voicePic contributes 1, the same as an empty list; the scalar fields contribute 0
        // when null.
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
        result = result * 37 + (relType != null ? relType.hashCode() : 0);
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjSectionRel> {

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
      public Long relType;
      public Long voiceType;
      public Long albumType;

      public Builder() {
      }

      public Builder(ObjSectionRel message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        // The picture list is copied into a mutable ArrayList; the scalar fields are shared, which
        // is harmless because Long and String are immutable.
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
        this.relType = message.relType;
        this.voiceType = message.voiceType;
        this.albumType = message.albumType;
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
       * 音频图片
       */
      public Builder voicePic(List<String> voicePic) {
        // A list holding a null picture entry is rejected at once instead of failing later during
        // encoding.
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      /**
       * 播放数
       */
      public Builder playCount(Long playCount) {
        this.playCount = playCount;
        return this;
      }

      /**
       * 用户id
       */
      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      /**
       * 专辑id
       */
      public Builder albumId(Long albumId) {
        this.albumId = albumId;
        return this;
      }

      /**
       * 专辑名称
       */
      public Builder albumName(String albumName) {
        this.albumName = albumName;
        return this;
      }

      /**
       * 描述
       */
      public Builder albumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
        return this;
      }

      /**
       * 专辑封面
       */
      public Builder albumCover(String albumCover) {
        this.albumCover = albumCover;
        return this;
      }

      /**
       * 订阅
       */
      public Builder subscribeCount(Long subscribeCount) {
        this.subscribeCount = subscribeCount;
        return this;
      }

      /**
       * 音频数
       */
      public Builder albumVoiceCount(Long albumVoiceCount) {
        this.albumVoiceCount = albumVoiceCount;
        return this;
      }

      /**
       * 音频路径
       */
      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      /**
       * 类型
       */
      public Builder relType(Long relType) {
        // relType is the only field build() requires for an entry, so it must be set before
        // build().
        this.relType = relType;
        return this;
      }

      /**
       * 音频类型
       */
      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      /**
       * 专辑类型
       */
      public Builder albumType(Long albumType) {
        this.albumType = albumType;
        return this;
      }

      @Override
      public ObjSectionRel build() {
        // Only relType is checked, so an entry with every other field null still builds.
        checkRequiredFields();
        return new ObjSectionRel(this);
      }
    }
  }

  /**
   * Entry point for assembling a reply: fill state and msg, optionally attach a Result built by
   * its own Builder, then call build().
   */
  public static final class Builder extends Message.Builder<HwAppSectionSummaryListResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * A null message yields an empty builder. The nested result is shared by reference, since it
     * is immutable.
     */
    public Builder(HwAppSectionSummaryListResp message) {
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

    /**
     * 附加信息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 结果
     */
    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public HwAppSectionSummaryListResp build() {
      // Fails while state or msg is null; result may stay null.
      checkRequiredFields();
      return new HwAppSectionSummaryListResp(this);
    }
  }
}
