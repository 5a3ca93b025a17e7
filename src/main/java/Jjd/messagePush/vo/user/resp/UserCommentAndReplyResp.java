/*
 * Immutable protobuf messages on the Wire runtime describe one response that carries a page of
 * comment and reply entries. The outer response holds a required code, an optional Err, a text
 * message, a Result and a mark. Result holds paging counts and a repeated list of
 * ObjCommentAndReply entries, and each entry can embed one ObjComment, one ObjReply and one
 * ObjLastReply. Every message class follows the same pattern: a mutable Builder collects fields,
 * build() hands the builder to a private constructor that fills the final fields, and equals and a
 * cached hashCode work field by field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response message. Instances are immutable once built, so any change goes through new
 * Builder(existing), a setter, and build().
 */
public final class UserCommentAndReplyResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Per-field default values for this message. The constructors below store whatever they receive,
   * so a field that was never set is null on the instance rather than holding one of these
   * constants.
   */
  public static final String DEFAULT_MSG = "";
  public static final Integer DEFAULT_CODE = 0;
  public static final Long DEFAULT_MARK = 0L;

  /**
   * The only field of the outer message marked REQUIRED, so build() rejects a builder that never
   * set it. Tag numbers are the protobuf field numbers on the wire; changing one breaks decoding
   * of data encoded with the old number.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
  public final Integer code;

  /**
   * Embedded Err message without a REQUIRED label, so a response may omit it even though Err's own
   * fields are both required once an Err is built.
   */
  @ProtoField(tag = 2)
  public final Err err;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String msg;

  /**
   * Embedded Result message that holds the actual list of entries; it is optional at this level,
   * so readers have to allow for a null result.
   */
  @ProtoField(tag = 4)
  public final Result result;

  @ProtoField(tag = 5, type = Datatype.INT64)
  public final Long mark;

  /**
   * Builder path used by build(): it spreads the builder's fields into the public constructor,
   * then registers the builder. Java requires the this(...) call to come first, so field
   * assignment always happens before setBuilder.
   */
  private UserCommentAndReplyResp(UserCommentAndReplyResp.Builder builder) {
    this(builder.code, builder.err, builder.msg, builder.result, builder.mark);
    setBuilder(builder);
  }

  /**
   * Direct constructor that assigns the five fields as given. It does not run the required-field
   * check that Builder.build() performs, so a null code can get through this path.
   */
  public UserCommentAndReplyResp(Integer code, Err err, String msg, Result result, Long mark) {
    this.code = code;
    this.err = err;
    this.msg = msg;
    this.result = result;
    this.mark = mark;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut first, then a type check. Because the class is final, instanceof also
    // rules out subclasses and null.
    if (other == this) return true;
    if (!(other instanceof UserCommentAndReplyResp)) return false;
    UserCommentAndReplyResp o = (UserCommentAndReplyResp) other;
    // Compares each field through the inherited two-argument equals helper, in the same order that
    // hashCode combines them. Nested Err and Result values are compared through the same helper,
    // so their own equals overrides decide.
    return equals(code, o.code)
        && equals(err, o.err)
        && equals(msg, o.msg)
        && equals(result, o.result)
        && equals(mark, o.mark);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. For
    // example, code 0, mark 7L and all else null gives 0, 0, 0, 0, then 0*37+7 = 7. If every field
    // is null or hashes to 0, the result is 0 and gets recomputed on each call, with the same
    // value.
    int result = hashCode;
    if (result == 0) {
      result = code != null ? code.hashCode() : 0;
      result = result * 37 + (err != null ? err.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // The local variable named result shadows the field of the same name, so the field has to be
      // reached as this.result here.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // Each step multiplies by 37 in int arithmetic, which wraps silently on overflow. This is
      // well defined in Java and keeps the hash stable.
      result = result * 37 + (mark != null ? mark.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable, public-field builder. It is not thread-safe to share, and its setters return this so
   * calls can be chained before build().
   */
  public static final class Builder extends Message.Builder<UserCommentAndReplyResp> {

    public Integer code;

    public Err err;

    public String msg;

    public Result result;

    public Long mark;

    public Builder() {
    }

    /**
     * Copy constructor used to derive a modified message from an existing one. Fields are copied
     * by reference, which is enough because the nested messages are themselves immutable.
     */
    public Builder(UserCommentAndReplyResp message) {
      super(message);
      // With a null message the field copying is skipped, and every field keeps its null default
      // as in the no-argument builder.
      if (message == null) return;
      this.code = message.code;
      this.err = message.err;
      this.msg = message.msg;
      this.result = message.result;
      this.mark = message.mark;
    }

    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    public Builder err(Err err) {
      this.err = err;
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

    public Builder mark(Long mark) {
      this.mark = mark;
      return this;
    }

    @Override
    public UserCommentAndReplyResp build() {
      // Runs the inherited required-field check before constructing, so a builder without code
      // fails here instead of producing a message with a null required field.
      checkRequiredFields();
      return new UserCommentAndReplyResp(this);
    }
  }

  /**
   * 自定义错误代码
   */
  public static final class Err extends Message {

    /**
     * Error detail message with two REQUIRED fields, code and msg. When it is built through its
     * Builder, both must be set.
     */
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_CODE = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer code;

    /**
     * Also REQUIRED, unlike the outer message's optional msg field with the same name and tag
     * type.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;

    private Err(Err.Builder builder) {
      this(builder.code, builder.msg);
      setBuilder(builder);
    }

    /**
     * Public constructor that skips checkRequiredFields, so only the Builder path enforces that
     * both fields are present.
     */
    public Err(Integer code, String msg) {
      this.code = code;
      this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Err)) return false;
      Err o = (Err) other;
      // Two-field comparison in the same order as hashCode below.
      return equals(code, o.code)
          && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
      // Same cached-hash scheme as the outer message. For example, code 1 and msg "a" gives 1,
      // then 1*37 + 97 = 134, since "a".hashCode() is 97.
      int result = hashCode;
      if (result == 0) {
        result = code != null ? code.hashCode() : 0;
        result = result * 37 + (msg != null ? msg.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Err> {

      public Integer code;

      public String msg;

      public Builder() {
      }

      /**
       * Copies both fields from an existing Err. A null argument leaves both fields null, so
       * build() will then fail the required check until both are set.
       */
      public Builder(Err message) {
        super(message);
        if (message == null) return;
        this.code = message.code;
        this.msg = message.msg;
      }

      public Builder code(Integer code) {
        this.code = code;
        return this;
      }

      public Builder msg(String msg) {
        this.msg = msg;
        return this;
      }

      @Override
      public Err build() {
        // Enforces that both code and msg were set before the Err is constructed.
        checkRequiredFields();
        return new Err(this);
      }
    }
  }

  /**
   * 用户评论和回复集合
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the paging fields. None of Result's fields is REQUIRED, so any subset may be
     * present.
     */
    public static final Long DEFAULT_LASTREQUESTTIME = 0L;
    public static final Integer DEFAULT_TOTALCOUNT = 0;
    public static final Integer DEFAULT_PAGECOUNT = 0;
    /**
     * Shared empty list given as the default for the repeated entry field.
     */
    public static final List<ObjCommentAndReply> DEFAULT_OBJCOMMENTANDREPLY = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long lastRequestTime;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer totalCount;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer pageCount;

    /**
     * Repeated field of embedded ObjCommentAndReply messages, stored in the order they were given.
     */
    @ProtoField(tag = 4, messageType = ObjCommentAndReply.class, label = Label.REPEATED)
    public final List<ObjCommentAndReply> objCommentAndReply;

    /**
     * Fills the fields from the builder, then registers it with setBuilder after the mandatory
     * leading this(...) call.
     */
    private Result(Result.Builder builder) {
      this(builder.lastRequestTime, builder.totalCount, builder.pageCount, builder.objCommentAndReply);
      setBuilder(builder);
    }

    public Result(Long lastRequestTime, Integer totalCount, Integer pageCount, List<ObjCommentAndReply> objCommentAndReply) {
      this.lastRequestTime = lastRequestTime;
      this.totalCount = totalCount;
      this.pageCount = pageCount;
      // Only the list goes through the inherited immutableCopyOf helper; the scalar fields are
      // stored as given.
      this.objCommentAndReply = immutableCopyOf(objCommentAndReply);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      // The list is compared as a whole through the helper, so order and each element's own equals
      // both matter.
      return equals(lastRequestTime, o.lastRequestTime)
          && equals(totalCount, o.totalCount)
          && equals(pageCount, o.pageCount)
          && equals(objCommentAndReply, o.objCommentAndReply);
    }

    @Override
    public int hashCode() {
      // Example: lastRequestTime null, totalCount 3, pageCount 1, empty list gives 0, then 0*37+3
      // = 3, then 3*37+1 = 112, then 112*37+1 = 4145, because an empty List hashes to 1.
      int result = hashCode;
      if (result == 0) {
        result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        // A null list contributes 1 here, while null scalar fields contribute 0; this matches the
        // other repeated field in ObjCommentAndReply.
        result = result * 37 + (objCommentAndReply != null ? objCommentAndReply.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long lastRequestTime;

      public Integer totalCount;

      public Integer pageCount;

      public List<ObjCommentAndReply> objCommentAndReply;

      public Builder() {
      }

      /**
       * Copies the scalars by reference and passes the list through the inherited copyOf helper,
       * so the builder's list is handled apart from the message's own field.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastRequestTime = message.lastRequestTime;
        this.totalCount = message.totalCount;
        this.pageCount = message.pageCount;
        this.objCommentAndReply = copyOf(message.objCommentAndReply);
      }

      public Builder lastRequestTime(Long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
        return this;
      }

      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder pageCount(Integer pageCount) {
        this.pageCount = pageCount;
        return this;
      }

      public Builder objCommentAndReply(List<ObjCommentAndReply> objCommentAndReply) {
        // The list setter passes its argument through the inherited checkForNulls helper before
        // storing it; every scalar setter stores its argument unchanged.
        this.objCommentAndReply = checkForNulls(objCommentAndReply);
        return this;
      }

      @Override
      public Result build() {
        // No checkRequiredFields call, since Result declares no REQUIRED fields. A builder with
        // nothing set still builds, with null paging fields.
        return new Result(this);
      }
    }
  }

  /**
   * One entry in the Result list. It records three parties (from, to and middle user) with ids,
   * nicknames, avatars and levels, voice data, a creation time, an rfId, and up to three embedded
   * messages. All 22 fields are optional.
   */
  public static final class ObjCommentAndReply extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the 22 fields. As in the other messages, the constructors store the given
     * values, so unset fields are null rather than these constants.
     */
    public static final Integer DEFAULT_NOTICETYPE = 0;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final String DEFAULT_FROMNICKNAME = "";
    public static final String DEFAULT_FROMAVATAR = "";
    public static final Integer DEFAULT_FROMLEVEL = 0;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final String DEFAULT_VOICEPICTURE = "";
    public static final Long DEFAULT_TOUSERID = 0L;
    public static final String DEFAULT_TONICKNAME = "";
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Long DEFAULT_RFID = 0L;
    public static final Long DEFAULT_MIDDLEUSERID = 0L;
    public static final String DEFAULT_MIDDLENICKNAME = "";
    public static final String DEFAULT_MIDDLEAVATAR = "";
    public static final Integer DEFAULT_MIDDLELEVEL = 0;
    public static final String DEFAULT_VOICEPATH = "";
    public static final String DEFAULT_VOICETITLE = "";
    /**
     * Shared empty list given as the default for voicePictures.
     */
    public static final List<String> DEFAULT_VOICEPICTURES = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer noticeType;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long fromUserId;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String fromNickname;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String fromAvatar;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer fromLevel;

    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long voiceId;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String voiceName;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String voicePicture;

    @ProtoField(tag = 9, type = Datatype.INT64)
    public final Long toUserId;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String toNickname;

    @ProtoField(tag = 11, type = Datatype.INT64)
    public final Long createTime;

    /**
     * Embedded comment, reply and last-reply messages (tags 12 to 14). Any or all of them may be
     * null on an entry.
     */
    @ProtoField(tag = 12)
    public final ObjComment objComment;

    @ProtoField(tag = 13)
    public final ObjReply objReply;

    @ProtoField(tag = 14)
    public final ObjLastReply objLastReply;

    @ProtoField(tag = 15, type = Datatype.INT64)
    public final Long rfId;

    @ProtoField(tag = 16, type = Datatype.INT64)
    public final Long middleUserId;

    @ProtoField(tag = 17, type = Datatype.STRING)
    public final String middleNickname;

    @ProtoField(tag = 18, type = Datatype.STRING)
    public final String middleAvatar;

    @ProtoField(tag = 19, type = Datatype.INT32)
    public final Integer middleLevel;

    @ProtoField(tag = 20, type = Datatype.STRING)
    public final String voicePath;

    @ProtoField(tag = 21, type = Datatype.STRING)
    public final String voiceTitle;

    /**
     * Repeated string field, kept separate from the single voicePicture string at tag 8.
     */
    @ProtoField(tag = 22, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> voicePictures;

    private ObjCommentAndReply(ObjCommentAndReply.Builder builder) {
      // Passes all 22 builder fields to the public constructor by position. The argument order
      // must match that constructor's parameter list exactly, because several neighbours share a
      // type and a swap would still compile.
      this(builder.noticeType, builder.fromUserId, builder.fromNickname, builder.fromAvatar, builder.fromLevel, builder.voiceId, builder.voiceName, builder.voicePicture, builder.toUserId, builder.toNickname, builder.createTime, builder.objComment, builder.objReply, builder.objLastReply, builder.rfId, builder.middleUserId, builder.middleNickname, builder.middleAvatar, builder.middleLevel, builder.voicePath, builder.voiceTitle, builder.voicePictures);
      setBuilder(builder);
    }

    /**
     * Positional constructor with many same-typed parameters (for example fromNickname and
     * fromAvatar are both String). Using the Builder avoids mixing them up.
     */
    public ObjCommentAndReply(Integer noticeType, Long fromUserId, String fromNickname, String fromAvatar, Integer fromLevel, Long voiceId, String voiceName, String voicePicture, Long toUserId, String toNickname, Long createTime, ObjComment objComment, ObjReply objReply, ObjLastReply objLastReply, Long rfId, Long middleUserId, String middleNickname, String middleAvatar, Integer middleLevel, String voicePath, String voiceTitle, List<String> voicePictures) {
      this.noticeType = noticeType;
      this.fromUserId = fromUserId;
      this.fromNickname = fromNickname;
      this.fromAvatar = fromAvatar;
      this.fromLevel = fromLevel;
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voicePicture = voicePicture;
      this.toUserId = toUserId;
      this.toNickname = toNickname;
      this.createTime = createTime;
      this.objComment = objComment;
      this.objReply = objReply;
      this.objLastReply = objLastReply;
      this.rfId = rfId;
      this.middleUserId = middleUserId;
      this.middleNickname = middleNickname;
      this.middleAvatar = middleAvatar;
      this.middleLevel = middleLevel;
      this.voicePath = voicePath;
      this.voiceTitle = voiceTitle;
      // As in Result, only the repeated list goes through immutableCopyOf; all other fields are
      // stored as given.
      this.voicePictures = immutableCopyOf(voicePictures);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjCommentAndReply)) return false;
      ObjCommentAndReply o = (ObjCommentAndReply) other;
      // Compares all 22 fields in declaration order. Embedded messages and the string list are
      // compared through the helper, so their own equals decides.
      return equals(noticeType, o.noticeType)
          && equals(fromUserId, o.fromUserId)
          && equals(fromNickname, o.fromNickname)
          && equals(fromAvatar, o.fromAvatar)
          && equals(fromLevel, o.fromLevel)
          && equals(voiceId, o.voiceId)
          && equals(voiceName, o.voiceName)
          && equals(voicePicture, o.voicePicture)
          && equals(toUserId, o.toUserId)
          && equals(toNickname, o.toNickname)
          && equals(createTime, o.createTime)
          && equals(objComment, o.objComment)
          && equals(objReply, o.objReply)
          && equals(objLastReply, o.objLastReply)
          && equals(rfId, o.rfId)
          && equals(middleUserId, o.middleUserId)
          && equals(middleNickname, o.middleNickname)
          && equals(middleAvatar, o.middleAvatar)
          && equals(middleLevel, o.middleLevel)
          && equals(voicePath, o.voicePath)
          && equals(voiceTitle, o.voiceTitle)
          && equals(voicePictures, o.voicePictures);
    }

    @Override
    public int hashCode() {
      // Folds all 22 fields into the cached hash with the multiply-by-37 scheme. The long chain
      // often overflows int, which wraps without error and stays deterministic.
      int result = hashCode;
      if (result == 0) {
        result = noticeType != null ? noticeType.hashCode() : 0;
        result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
        result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
        result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
        result = result * 37 + (fromLevel != null ? fromLevel.hashCode() : 0);
        result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voicePicture != null ? voicePicture.hashCode() : 0);
        result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
        result = result * 37 + (toNickname != null ? toNickname.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 37 + (objComment != null ? objComment.hashCode() : 0);
        result = result * 37 + (objReply != null ? objReply.hashCode() : 0);
        result = result * 37 + (objLastReply != null ? objLastReply.hashCode() : 0);
        result = result * 37 + (rfId != null ? rfId.hashCode() : 0);
        result = result * 37 + (middleUserId != null ? middleUserId.hashCode() : 0);
        result = result * 37 + (middleNickname != null ? middleNickname.hashCode() : 0);
        result = result * 37 + (middleAvatar != null ? middleAvatar.hashCode() : 0);
        result = result * 37 + (middleLevel != null ? middleLevel.hashCode() : 0);
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        result = result * 37 + (voiceTitle != null ? voiceTitle.hashCode() : 0);
        // A null voicePictures contributes 1, matching Result's handling of its repeated field.
        result = result * 37 + (voicePictures != null ? voicePictures.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder with one public field and one chained setter per message field. Set only what an
     * entry needs, then call build().
     */
    public static final class Builder extends Message.Builder<ObjCommentAndReply> {

      public Integer noticeType;

      public Long fromUserId;

      public String fromNickname;

      public String fromAvatar;

      public Integer fromLevel;

      public Long voiceId;

      public String voiceName;

      public String voicePicture;

      public Long toUserId;

      public String toNickname;

      public Long createTime;

      public ObjComment objComment;

      public ObjReply objReply;

      public ObjLastReply objLastReply;

      public Long rfId;

      public Long middleUserId;

      public String middleNickname;

      public String middleAvatar;

      public Integer middleLevel;

      public String voicePath;

      public String voiceTitle;

      public List<String> voicePictures;

      public Builder() {
      }

      /**
       * Copies every field by reference except voicePictures, which goes through copyOf. A null
       * message leaves all fields null.
       */
      public Builder(ObjCommentAndReply message) {
        super(message);
        if (message == null) return;
        this.noticeType = message.noticeType;
        this.fromUserId = message.fromUserId;
        this.fromNickname = message.fromNickname;
        this.fromAvatar = message.fromAvatar;
        this.fromLevel = message.fromLevel;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voicePicture = message.voicePicture;
        this.toUserId = message.toUserId;
        this.toNickname = message.toNickname;
        this.createTime = message.createTime;
        this.objComment = message.objComment;
        this.objReply = message.objReply;
        this.objLastReply = message.objLastReply;
        this.rfId = message.rfId;
        this.middleUserId = message.middleUserId;
        this.middleNickname = message.middleNickname;
        this.middleAvatar = message.middleAvatar;
        this.middleLevel = message.middleLevel;
        this.voicePath = message.voicePath;
        this.voiceTitle = message.voiceTitle;
        this.voicePictures = copyOf(message.voicePictures);
      }

      public Builder noticeType(Integer noticeType) {
        this.noticeType = noticeType;
        return this;
      }

      public Builder fromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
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

      public Builder fromLevel(Integer fromLevel) {
        this.fromLevel = fromLevel;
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

      public Builder voicePicture(String voicePicture) {
        this.voicePicture = voicePicture;
        return this;
      }

      public Builder toUserId(Long toUserId) {
        this.toUserId = toUserId;
        return this;
      }

      public Builder toNickname(String toNickname) {
        this.toNickname = toNickname;
        return this;
      }

      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }

      public Builder objComment(ObjComment objComment) {
        this.objComment = objComment;
        return this;
      }

      public Builder objReply(ObjReply objReply) {
        this.objReply = objReply;
        return this;
      }

      public Builder objLastReply(ObjLastReply objLastReply) {
        this.objLastReply = objLastReply;
        return this;
      }

      public Builder rfId(Long rfId) {
        this.rfId = rfId;
        return this;
      }

      public Builder middleUserId(Long middleUserId) {
        this.middleUserId = middleUserId;
        return this;
      }

      public Builder middleNickname(String middleNickname) {
        this.middleNickname = middleNickname;
        return this;
      }

      public Builder middleAvatar(String middleAvatar) {
        this.middleAvatar = middleAvatar;
        return this;
      }

      public Builder middleLevel(Integer middleLevel) {
        this.middleLevel = middleLevel;
        return this;
      }

      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      public Builder voiceTitle(String voiceTitle) {
        this.voiceTitle = voiceTitle;
        return this;
      }

      public Builder voicePictures(List<String> voicePictures) {
        // Only the list setter runs checkForNulls; all other setters accept any value, including
        // null.
        this.voicePictures = checkForNulls(voicePictures);
        return this;
      }

      @Override
      public ObjCommentAndReply build() {
        // No required-field check, since no field of this message is REQUIRED.
        return new ObjCommentAndReply(this);
      }
    }
  }

  /**
   * 用户评论对象
   */
  public static final class ObjComment extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the comment fields. All four fields are optional, and an unset field is null on
     * the instance.
     */
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_COMMENTTYPE = 0;
    public static final Integer DEFAULT_COMMENTLENGTH = 0;
    public static final String DEFAULT_COMMENTCONTENT = "";

    /**
     * Tags 1 to 4 hold id, type, length and text content. Tags are local to this message, so they
     * do not clash with tags in the enclosing entry.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long commentId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer commentType;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer commentLength;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String commentContent;

    private ObjComment(ObjComment.Builder builder) {
      this(builder.commentId, builder.commentType, builder.commentLength, builder.commentContent);
      setBuilder(builder);
    }

    /**
     * Plain field assignment with no checks. commentLength is stored as given and is not derived
     * from commentContent.
     */
    public ObjComment(Long commentId, Integer commentType, Integer commentLength, String commentContent) {
      this.commentId = commentId;
      this.commentType = commentType;
      this.commentLength = commentLength;
      this.commentContent = commentContent;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjComment)) return false;
      ObjComment o = (ObjComment) other;
      // Four-field comparison in the same order as hashCode.
      return equals(commentId, o.commentId)
          && equals(commentType, o.commentType)
          && equals(commentLength, o.commentLength)
          && equals(commentContent, o.commentContent);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Example: commentId 5L hashes to 5, commentType 1 gives 5*37+1 = 186, null commentLength
        // gives 6882, and null commentContent gives 254634.
        result = commentId != null ? commentId.hashCode() : 0;
        result = result * 37 + (commentType != null ? commentType.hashCode() : 0);
        result = result * 37 + (commentLength != null ? commentLength.hashCode() : 0);
        result = result * 37 + (commentContent != null ? commentContent.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjComment> {

      public Long commentId;

      public Integer commentType;

      public Integer commentLength;

      public String commentContent;

      public Builder() {
      }

      /**
       * Copies the four fields. A null message leaves them all null, so build() then yields an
       * empty comment.
       */
      public Builder(ObjComment message) {
        super(message);
        if (message == null) return;
        this.commentId = message.commentId;
        this.commentType = message.commentType;
        this.commentLength = message.commentLength;
        this.commentContent = message.commentContent;
      }

      public Builder commentId(Long commentId) {
        this.commentId = commentId;
        return this;
      }

      public Builder commentType(Integer commentType) {
        this.commentType = commentType;
        return this;
      }

      public Builder commentLength(Integer commentLength) {
        this.commentLength = commentLength;
        return this;
      }

      public Builder commentContent(String commentContent) {
        this.commentContent = commentContent;
        return this;
      }

      @Override
      public ObjComment build() {
        // Builds without any required-field check, since every field here is optional.
        return new ObjComment(this);
      }
    }
  }

  /**
   * 用户回复对象
   */
  public static final class ObjReply extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the reply fields. All five fields are optional.
     */
    public static final Long DEFAULT_REPLYID = 0L;
    public static final Integer DEFAULT_REPLYTYPE = 0;
    public static final Integer DEFAULT_REPLYLENGTH = 0;
    public static final String DEFAULT_REPLYCONTENT = "";
    public static final Long DEFAULT_CREATETIME = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long replyId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer replyType;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer replyLength;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String replyContent;

    /**
     * Unlike ObjComment, a reply carries its own createTime at tag 5, in addition to the
     * entry-level createTime.
     */
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long createTime;

    private ObjReply(ObjReply.Builder builder) {
      this(builder.replyId, builder.replyType, builder.replyLength, builder.replyContent, builder.createTime);
      setBuilder(builder);
    }

    /**
     * Stores the five values as given, without validation; replyLength is independent of
     * replyContent.
     */
    public ObjReply(Long replyId, Integer replyType, Integer replyLength, String replyContent, Long createTime) {
      this.replyId = replyId;
      this.replyType = replyType;
      this.replyLength = replyLength;
      this.replyContent = replyContent;
      this.createTime = createTime;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjReply)) return false;
      ObjReply o = (ObjReply) other;
      // Matching field values alone are not enough for equality; the instanceof check also
      // requires an ObjReply, so an ObjLastReply with identical values is never equal to it.
      return equals(replyId, o.replyId)
          && equals(replyType, o.replyType)
          && equals(replyLength, o.replyLength)
          && equals(replyContent, o.replyContent)
          && equals(createTime, o.createTime);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same multiply-by-37 cached hash over the five fields in declaration order.
        result = replyId != null ? replyId.hashCode() : 0;
        result = result * 37 + (replyType != null ? replyType.hashCode() : 0);
        result = result * 37 + (replyLength != null ? replyLength.hashCode() : 0);
        result = result * 37 + (replyContent != null ? replyContent.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjReply> {

      public Long replyId;

      public Integer replyType;

      public Integer replyLength;

      public String replyContent;

      public Long createTime;

      public Builder() {
      }

      /**
       * Copies all five fields from an existing reply. A null argument leaves every field null.
       */
      public Builder(ObjReply message) {
        super(message);
        if (message == null) return;
        this.replyId = message.replyId;
        this.replyType = message.replyType;
        this.replyLength = message.replyLength;
        this.replyContent = message.replyContent;
        this.createTime = message.createTime;
      }

      public Builder replyId(Long replyId) {
        this.replyId = replyId;
        return this;
      }

      public Builder replyType(Integer replyType) {
        this.replyType = replyType;
        return this;
      }

      public Builder replyLength(Integer replyLength) {
        this.replyLength = replyLength;
        return this;
      }

      public Builder replyContent(String replyContent) {
        this.replyContent = replyContent;
        return this;
      }

      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }

      @Override
      public ObjReply build() {
        // Builds directly, with no required-field check.
        return new ObjReply(this);
      }
    }
  }

  /**
   * 用户最新回复
   */
  public static final class ObjLastReply extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the last-reply fields, mirroring ObjReply except that the first field is
     * lastReplyId.
     */
    public static final Long DEFAULT_LASTREPLYID = 0L;
    public static final Integer DEFAULT_REPLYTYPE = 0;
    public static final Integer DEFAULT_REPLYLENGTH = 0;
    public static final String DEFAULT_REPLYCONTENT = "";
    public static final Long DEFAULT_CREATETIME = 0L;

    /**
     * Same tag layout and types as ObjReply (tags 1 to 5), but a distinct message type in tag 14
     * of the enclosing entry.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long lastReplyId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer replyType;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer replyLength;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String replyContent;

    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long createTime;

    private ObjLastReply(ObjLastReply.Builder builder) {
      this(builder.lastReplyId, builder.replyType, builder.replyLength, builder.replyContent, builder.createTime);
      setBuilder(builder);
    }

    /**
     * Assigns the five fields as given, with no validation and no link to any ObjReply on the same
     * entry.
     */
    public ObjLastReply(Long lastReplyId, Integer replyType, Integer replyLength, String replyContent, Long createTime) {
      this.lastReplyId = lastReplyId;
      this.replyType = replyType;
      this.replyLength = replyLength;
      this.replyContent = replyContent;
      this.createTime = createTime;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjLastReply)) return false;
      ObjLastReply o = (ObjLastReply) other;
      // Field-by-field comparison, restricted by instanceof to ObjLastReply instances.
      return equals(lastReplyId, o.lastReplyId)
          && equals(replyType, o.replyType)
          && equals(replyLength, o.replyLength)
          && equals(replyContent, o.replyContent)
          && equals(createTime, o.createTime);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same hash scheme as ObjReply. Because the field types and order match, an ObjReply and
        // an ObjLastReply with equal values hash alike even though equals keeps them apart.
        result = lastReplyId != null ? lastReplyId.hashCode() : 0;
        result = result * 37 + (replyType != null ? replyType.hashCode() : 0);
        result = result * 37 + (replyLength != null ? replyLength.hashCode() : 0);
        result = result * 37 + (replyContent != null ? replyContent.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjLastReply> {

      public Long lastReplyId;

      public Integer replyType;

      public Integer replyLength;

      public String replyContent;

      public Long createTime;

      public Builder() {
      }

      /**
       * Copy constructor. A null argument skips the copying and leaves every field null.
       */
      public Builder(ObjLastReply message) {
        super(message);
        if (message == null) return;
        this.lastReplyId = message.lastReplyId;
        this.replyType = message.replyType;
        this.replyLength = message.replyLength;
        this.replyContent = message.replyContent;
        this.createTime = message.createTime;
      }

      public Builder lastReplyId(Long lastReplyId) {
        this.lastReplyId = lastReplyId;
        return this;
      }

      public Builder replyType(Integer replyType) {
        this.replyType = replyType;
        return this;
      }

      public Builder replyLength(Integer replyLength) {
        this.replyLength = replyLength;
        return this;
      }

      public Builder replyContent(String replyContent) {
        this.replyContent = replyContent;
        return this;
      }

      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }

      @Override
      public ObjLastReply build() {
        // Builds without a required-field check, since all fields of this message are optional.
        return new ObjLastReply(this);
      }
    }
  }
}
