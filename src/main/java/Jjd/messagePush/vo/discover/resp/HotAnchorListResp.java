/*
 * Models a paged list of users as immutable Wire protobuf messages. An envelope with a REQUIRED
 * status code and message text wraps an optional Result, whose repeated ObjUser entries carry
 * profile text, counts and a follow flag. Values reach each message through its nested Builder:
 * build() rejects any REQUIRED field left null, and the private constructor copies the builder's
 * values and unknown fields into final fields. equals compares all fields with null tolerance, and
 * hashCode folds them with a multiplier of 37 and caches the result in the inherited field.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 热门主播
 */
public final class HotAnchorListResp extends Message {

  /**
   * Constructors and build() do not apply this default; leaving msg unset gives a null field and
   * makes build() fail.
   */
  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  /**
   * This nested message is optional, so build() does not require it and a response may be built
   * with a null result.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * This public constructor bypasses checkRequiredFields, so callers must pass non-null state and
   * msg themselves to keep the REQUIRED contract.
   */
  public HotAnchorListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Order matters: setBuilder runs after the field copy so that the builder's unknown fields are
   * attached to the new message.
   */
  private HotAnchorListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HotAnchorListResp)) return false;
    HotAnchorListResp o = (HotAnchorListResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The hash is cached, with 0 meaning not yet computed. Example: state=2 with msg and result
    // null gives 2, then 2*37+0=74, then 74*37+0=2738.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HotAnchorListResp> {

    public Long state;

    public String msg;

    public Result result;

    public Builder() {
    }

    /**
     * super(message) carries over unknown fields, and a null message leaves every field unset.
     */
    public Builder(HotAnchorListResp message) {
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

    @Override
    public HotAnchorListResp build() {
      // Throws IllegalStateException if state or msg is null; result is optional and is not
      // checked.
      checkRequiredFields();
      return new HotAnchorListResp(this);
    }
  }

  /**
   * One user entry with eight REQUIRED fields; build() fails if any of them is null, including the
   * Boolean followState.
   */
  public static final class ObjUser extends Message {

    public static final String DEFAULT_NICKNAME = "";

    public static final String DEFAULT_AVATAR = "";

    public static final String DEFAULT_SIGNATURE = "";

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;

    public static final Long DEFAULT_LEVEL = 0L;

    public static final Long DEFAULT_VOICECOUNT = 0L;

    public static final Long DEFAULT_FOLLOWERCOUNT = 0L;

    /**
     * Like the field it belongs to, this default is a boxed Boolean, so false is distinct from an
     * unset, null followState.
     */
    public static final Boolean DEFAULT_FOLLOWSTATE = false;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String nickname;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String avatar;

    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
    public final Long level;

    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
    public final String signature;

    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.INT64)
    public final Long voiceCount;

    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.INT64)
    public final Long followerCount;

    /**
     * Boxed so that an absent value is null; equals and hashCode treat null and false as different
     * values.
     */
    @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.BOOL)
    public final Boolean followState;

    /**
     * Arguments must follow the order of tags 1 to 8; swapping two Long or two String arguments
     * still compiles but puts values in the wrong fields.
     */
    public ObjUser(Long userId, String nickname, String avatar, Long level, String signature, Long voiceCount, Long followerCount, Boolean followState) {
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.level = level;
      this.signature = signature;
      this.voiceCount = voiceCount;
      this.followerCount = followerCount;
      this.followState = followState;
    }

    private ObjUser(Builder builder) {
      this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.signature, builder.voiceCount, builder.followerCount, builder.followState);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjUser)) return false;
      ObjUser o = (ObjUser) other;
      // Compares the fields in tag order and stops at the first mismatch.
      return equals(userId, o.userId)
          && equals(nickname, o.nickname)
          && equals(avatar, o.avatar)
          && equals(level, o.level)
          && equals(signature, o.signature)
          && equals(voiceCount, o.voiceCount)
          && equals(followerCount, o.followerCount)
          && equals(followState, o.followState);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (signature != null ? signature.hashCode() : 0);
        result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
        result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
        // Eight terms are folded, each step multiplying by 37 with int overflow wrapping silently;
        // followState adds 1231 for true, 1237 for false and 0 for null.
        result = result * 37 + (followState != null ? followState.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjUser> {

      public Long userId;

      public String nickname;

      public String avatar;

      public Long level;

      public String signature;

      public Long voiceCount;

      public Long followerCount;

      public Boolean followState;

      public Builder() {
      }

      public Builder(ObjUser message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
        this.signature = message.signature;
        this.voiceCount = message.voiceCount;
        this.followerCount = message.followerCount;
        this.followState = message.followState;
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

      public Builder signature(String signature) {
        this.signature = signature;
        return this;
      }

      public Builder voiceCount(Long voiceCount) {
        this.voiceCount = voiceCount;
        return this;
      }

      public Builder followerCount(Long followerCount) {
        this.followerCount = followerCount;
        return this;
      }

      public Builder followState(Boolean followState) {
        this.followState = followState;
        return this;
      }

      @Override
      public ObjUser build() {
        // Throws IllegalStateException when any of the eight REQUIRED fields is still null.
        checkRequiredFields();
        return new ObjUser(this);
      }
    }
  }

  /**
   * One page of users: three REQUIRED counters plus a repeated list of ObjUser entries that may be
   * empty.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_LASTREQTIME = 0L;

    public static final Long DEFAULT_PAGECOUNT = 0L;

    public static final Long DEFAULT_TOTALCOUNT = 0L;

    /**
     * The constructor and builder code shown here never reference this shared empty list.
     */
    public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long lastReqTime;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long pageCount;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
    public final Long totalCount;

    @ProtoField(label = Label.REPEATED, tag = 4, messageType = ObjUser.class)
    public final List<ObjUser> objUser;

    public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjUser> objUser) {
      this.lastReqTime = lastReqTime;
      this.pageCount = pageCount;
      this.totalCount = totalCount;
      // Stores an unmodifiable copy, so the caller's list and the builder's list can change
      // afterwards without affecting this message.
      this.objUser = immutableCopyOf(objUser);
    }

    private Result(Builder builder) {
      this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objUser);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(pageCount, o.pageCount)
          && equals(totalCount, o.totalCount)
          && equals(objUser, o.objUser);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        // Null and empty lists both add 1 here, since an empty List hashes to 1. Example:
        // lastReqTime=3, pageCount=1, totalCount=0 and an empty list give 3, then 112, then 4144,
        // then 153329.
        result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long lastReqTime;

      public Long pageCount;

      public Long totalCount;

      public List<ObjUser> objUser;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.pageCount = message.pageCount;
        this.totalCount = message.totalCount;
        // copyOf gives the builder a separate mutable list, so the source message's list stays
        // untouched.
        this.objUser = copyOf(message.objUser);
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      public Builder pageCount(Long pageCount) {
        this.pageCount = pageCount;
        return this;
      }

      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder objUser(List<ObjUser> objUser) {
        // checkForNulls throws at once if the list contains a null element.
        this.objUser = checkForNulls(objUser);
        return this;
      }

      @Override
      public Result build() {
        // Only lastReqTime, pageCount and totalCount are checked; a null objUser list passes.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }
}
