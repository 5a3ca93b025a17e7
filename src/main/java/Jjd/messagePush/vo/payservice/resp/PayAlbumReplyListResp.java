/*
 * Immutable Wire protobuf messages for a reply listing. The outer message holds a required state
 * and msg plus an optional Result. Result holds required lastReqTime and totalCount and a repeated
 * list of ObjReply entries, and each ObjReply carries twelve required values covering sender and
 * recipient id, nickname, avatar and level, plus the reply's id, content, time and lastReplyId.
 * Each type is assembled through its nested Builder, whose build() checks only that type's own
 * required fields, so nested Result and ObjReply values must be built before they are set on their
 * parent. equals and hashCode are value-based over every field in declaration order, and the hash
 * is cached after first use.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumReplyListResp extends Message {
  public static final Long   DEFAULT_STATE = 0L;

  public static final String DEFAULT_MSG = "";

  /**
   * Tag numbers fix each field's number on the wire, so renumbering or relabeling one breaks
   * decoding by peers using the same schema.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  /**
   * With no label the field is optional, so a response may omit result entirely and this field is
   * then null.
   */
  @ProtoField(tag = 3)
  public final Result result;

  private static final long serialVersionUID = 0L;         

  /**
   * Unlike Builder.build(), this constructor does no required-field check, so state or msg may be
   * null here.
   */
  public PayAlbumReplyListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * setBuilder hands the builder's unknown-field data to the message; the public constructor skips
   * this step.
   */
  private PayAlbumReplyListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayAlbumReplyListResp)) return false;
    PayAlbumReplyListResp o = (PayAlbumReplyListResp) other;
    // Fields are compared one by one with the null-safe Message.equals helper. result is compared
    // through Result.equals, which in turn compares its ObjReply list element by element.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Because
    // the local variable shadows the field name, the nested message is reached as this.result. For
    // example, state=0L, msg="" and result=null give 0, then 0*37+0=0, then 0; a real hash of 0 is
    // therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class ObjReply extends Message {

    public static final Long DEFAULT_FROMUSERID = 0L;

    public static final String DEFAULT_FROMNICKNAME = "";

    public static final String DEFAULT_FROMAVATAR = "";

    public static final Long  DEFAULT_FROMLEVEL = 0L;

    public static final Long   DEFAULT_TOUSERID = 0L;

    public static final String DEFAULT_TONICKNAME = "";

    public static final String DEFAULT_TOAVATAR = "";

    public static final Long  DEFAULT_TOLEVEL = 0L;

    public static final Long   DEFAULT_REPLYID = 0L;

    public static final String DEFAULT_CONTENT = "";

    public static final Long   DEFAULT_REPLYTIME = 0L;

    public static final Long   DEFAULT_LASTREPLYID = 0L;

    /**
     * Tags 1 to 12 follow declaration order, and build() demands every one of these twelve fields.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long fromUserId;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String fromNickname;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String fromAvatar;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long fromLevel;

    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long toUserId;

    @ProtoField(tag = 6, type = STRING, label = REQUIRED)
    public final String toNickname;

    @ProtoField(tag = 7, type = STRING, label = REQUIRED)
    public final String toAvatar;

    @ProtoField(tag = 8, type = INT64, label = REQUIRED)
    public final Long toLevel;

    @ProtoField(tag = 9, type = INT64, label = REQUIRED)
    public final Long replyId;

    @ProtoField(tag = 10, type = STRING, label = REQUIRED)
    public final String content;

    @ProtoField(tag = 11, type = INT64, label = REQUIRED)
    public final Long replyTime;

    @ProtoField(tag = 12, type = INT64, label = REQUIRED)
    public final Long lastReplyId;

    private static final long serialVersionUID = 0L;         
    /**
     * Parameter order matches tags 1 to 12. With seven Long and five String parameters, swapping
     * two of the same type still compiles, and naming each field through the Builder avoids that.
     */
    public ObjReply(Long fromUserId, String fromNickname, String fromAvatar, Long fromLevel, Long toUserId, String toNickname, String toAvatar, Long toLevel, Long replyId, String content, Long replyTime, Long lastReplyId) {
      this.fromUserId = fromUserId;
      this.fromNickname = fromNickname;
      this.fromAvatar = fromAvatar;
      this.fromLevel = fromLevel;
      this.toUserId = toUserId;
      this.toNickname = toNickname;
      this.toAvatar = toAvatar;
      this.toLevel = toLevel;
      this.replyId = replyId;
      this.content = content;
      this.replyTime = replyTime;
      this.lastReplyId = lastReplyId;
    }

    private ObjReply(Builder builder) {
      this(builder.fromUserId, builder.fromNickname, builder.fromAvatar, builder.fromLevel, builder.toUserId, builder.toNickname, builder.toAvatar, builder.toLevel, builder.replyId, builder.content, builder.replyTime, builder.lastReplyId);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjReply)) return false;
      ObjReply o = (ObjReply) other;
      return equals(fromUserId, o.fromUserId)
          && equals(fromNickname, o.fromNickname)
          && equals(fromAvatar, o.fromAvatar)
          && equals(fromLevel, o.fromLevel)
          && equals(toUserId, o.toUserId)
          && equals(toNickname, o.toNickname)
          && equals(toAvatar, o.toAvatar)
          && equals(toLevel, o.toLevel)
          && equals(replyId, o.replyId)
          && equals(content, o.content)
          && equals(replyTime, o.replyTime)
          && equals(lastReplyId, o.lastReplyId);
    }

    @Override
    public int hashCode() {
      // This uses the same cached 37-multiplier scheme as the outer class, over all twelve fields
      // in tag order, so reordering these lines changes every hash value.
      int result = hashCode;
      if (result == 0) {
        result = fromUserId != null ? fromUserId.hashCode() : 0;
        result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
        result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
        result = result * 37 + (fromLevel != null ? fromLevel.hashCode() : 0);
        result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
        result = result * 37 + (toNickname != null ? toNickname.hashCode() : 0);
        result = result * 37 + (toAvatar != null ? toAvatar.hashCode() : 0);
        result = result * 37 + (toLevel != null ? toLevel.hashCode() : 0);
        result = result * 37 + (replyId != null ? replyId.hashCode() : 0);
        result = result * 37 + (content != null ? content.hashCode() : 0);
        result = result * 37 + (replyTime != null ? replyTime.hashCode() : 0);
        result = result * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjReply> {

      public Long fromUserId;

      public String fromNickname;

      public String fromAvatar;

      public Long fromLevel;

      public Long toUserId;

      public String toNickname;

      public String toAvatar;

      public Long toLevel;

      public Long replyId;

      public String content;

      public Long replyTime;

      public Long lastReplyId;

      public Builder() {
        super();
      }

      /**
       * Copies all twelve references from an existing entry so that one field can be changed and a
       * new entry built; a null message leaves every field unset.
       */
      public Builder(ObjReply message) {
        super(message);
        if (message == null) return;
        this.fromUserId = message.fromUserId;
        this.fromNickname = message.fromNickname;
        this.fromAvatar = message.fromAvatar;
        this.fromLevel = message.fromLevel;
        this.toUserId = message.toUserId;
        this.toNickname = message.toNickname;
        this.toAvatar = message.toAvatar;
        this.toLevel = message.toLevel;
        this.replyId = message.replyId;
        this.content = message.content;
        this.replyTime = message.replyTime;
        this.lastReplyId = message.lastReplyId;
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

      public Builder fromLevel(Long fromLevel) {
        this.fromLevel = fromLevel;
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

      public Builder toAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
        return this;
      }

      public Builder toLevel(Long toLevel) {
        this.toLevel = toLevel;
        return this;
      }

      public Builder replyId(Long replyId) {
        this.replyId = replyId;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder replyTime(Long replyTime) {
        this.replyTime = replyTime;
        return this;
      }

      public Builder lastReplyId(Long lastReplyId) {
        this.lastReplyId = lastReplyId;
        return this;
      }

      @Override
      public ObjReply build() {
        // Fails if any of the twelve fields is still null, for example when an entry is built
        // without lastReplyId.
        checkRequiredFields();
        return new ObjReply(this);
      }
    }
  }

  /**
   * Two required INT64 values plus a repeated field of nested ObjReply messages.
   */
  public static final class Result extends Message {

    public static final Long DEFAULT_LASTREQTIME = 0L;

    public static final Long DEFAULT_TOTALCOUNT = 0L;

    public static final List<ObjReply> DEFAULT_OBJREPLY = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long totalCount;

    /**
     * REPEATED carries no required check, so an empty or absent list is valid in a built Result.
     */
    @ProtoField(tag = 3, messageType = ObjReply.class, label = REPEATED)
    public final List<ObjReply> objReply;

    private static final long serialVersionUID = 0L;         

    public Result(Long lastReqTime, Long totalCount, List<ObjReply> objReply) {
      this.lastReqTime = lastReqTime;
      this.totalCount = totalCount;
      // The list is passed through immutableCopyOf rather than being stored exactly as passed.
      this.objReply = immutableCopyOf(objReply);
    }

    /**
     * As in the outer class, values go through the public constructor and then the builder's
     * unknown fields are attached.
     */
    private Result(Builder builder) {
      this(builder.lastReqTime, builder.totalCount, builder.objReply);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(totalCount, o.totalCount)
          && equals(objReply, o.objReply);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        // A null list contributes 1, the same as an empty list, whose List.hashCode is 1, so both
        // hash alike. For example, lastReqTime=2L, totalCount=0L and no replies give 2, then
        // 2*37+0=74, then 74*37+1=2739.
        result = result * 37 + (objReply != null ? objReply.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long lastReqTime;

      public Long totalCount;

      public List<ObjReply> objReply;

      public Builder() {
        super();
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.totalCount = message.totalCount;
        // Unlike the scalar fields, the list is passed through copyOf, so the builder holds its
        // own list instead of the message's.
        this.objReply = Result.copyOf(message.objReply);
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder objReply(List<ObjReply> objReply) {
        // checkForNulls rejects a list containing a null element when it is set, before build() or
        // any encoding.
        this.objReply = checkForNulls(objReply);
        return this;
      }

      @Override
      public Result build() {
        // Checks only lastReqTime and totalCount and does not descend into the ObjReply entries.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * Builder for the top-level response; result must be a finished Result, built beforehand.
   */
  public static final class Builder extends Message.Builder<PayAlbumReplyListResp> {

    public Long state;

    public String msg;

    public Result result;

    public Builder() {
      super();
    }

    public Builder(PayAlbumReplyListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      // The Result reference is reused, not rebuilt.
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

    @Override
    public PayAlbumReplyListResp build() {
      // Checks only state and msg; result may be left null and is not re-validated here.
      checkRequiredFields();
      return new PayAlbumReplyListResp(this);
    }
  }

}
