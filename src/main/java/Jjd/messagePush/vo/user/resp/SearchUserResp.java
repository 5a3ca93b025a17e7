/*
 * Wire protobuf reply to a user search. A state code and message text wrap an optional Result,
 * which holds paging counts and a repeated list of ObjUser records. Each of the three message
 * classes is immutable and is built through its nested Builder, whose build() checks that every
 * REQUIRED field is non-null and then hands the builder to a private constructor. That constructor
 * copies the fields and records the builder with setBuilder. The public constructors skip the
 * check, equals compares field by field, and hashCode is folded with a multiplier of 37 and cached
 * in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchUserResp extends Message {

  /**
   * Zero and empty values paired with the two required fields; nothing in this class reads them.
   */
  public static final Long  DEFAULT_STATE  = 0L;
  public static final String DEFAULT_MSG = "";
  /**
   * Stores the values exactly as given and checks no fields, so state or msg can be null here even
   * though build() would refuse that.
   */
  public SearchUserResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result  = result;
  }

  /**
   * Runs the public constructor and then setBuilder, which in Wire carries over any unknown fields
   * the builder collected while parsing.
   */
  private SearchUserResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  private static final long serialVersionUID = 0L;

  /**
   * Mutable collector for one reply. Its fields are public, so callers may assign them directly or
   * through the chained setters, each of which returns this same builder.
   */
  public static final class Builder extends Message.Builder<SearchUserResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing reply so a modified copy can be built. A null message gives
     * an empty builder, but only after super has run.
     */
    public Builder(SearchUserResp message) {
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
    public SearchUserResp build() {
      // Throws if state or msg is still null. result carries no REQUIRED label, so it is not
      // checked and may stay null.
      checkRequiredFields();
      return new SearchUserResp(this);
    }
  }

  /**状态*/
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;
  /** 提示信息  */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;
  /**
   * No label is given here, so unlike tags 1 and 2 this nested message is optional and may be
   * null.
   */
  @ProtoField(tag = 3)
  public final Result result;
  

  @Override
  public boolean equals(Object other) {
    // Same instance needs no field comparison.
    if (other == this) return true;
    // instanceof is false for null, so a null argument returns false here.
    if (!(other instanceof SearchUserResp)) return false;
    SearchUserResp o = (SearchUserResp) other;
    // Message.equals(Object, Object) is the null-safe helper, so two null fields count as equal.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not computed yet", so the hash is built once and stored. Example:
    // state=1, msg=null, result=null gives 1, then 1*37+0=37, then 37*37+0=1369.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // The local variable named result shadows the field, so this.result is needed to reach the
      // nested message.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * 用户信息
   */
  public static final class ObjUser extends Message {

    /**
     * Zero, empty or false values paired with each of the eleven fields; nothing in this class
     * reads them.
     */
    public static final Long   DEFAULT_USERID         = 0L;
    public static final String DEFAULT_NICKNAME       = "";
    public static final String DEFAULT_AVATAR         = "";
    public static final Long   DEFAULT_SEX            = 0L;
    public static final Long   DEFAULT_VOICECOUNT     = 0L;
    public static final Long   DEFAULT_FRIENDCOUNT    = 0L;
    public static final String DEFAULT_SIGNATURE      = "";
    public static final Long   DEFAULT_LEVEL          = 0L;
    public static final Long   DEFAULT_FRIENDSTATE    = 0L;
    public static final Boolean   DEFAULT_FOLLOWSTATE    = false;
    public static final Long   DEFAULT_FOLLOWERCOUNT  = 0L;
    /**
     * The parameter order must match the call in the private constructor. Swapping two neighbours
     * of the same type, such as voiceCount and friendCount, would still compile but would store
     * each value under the other field.
     */
    public ObjUser(Long userId, String nickname, String avatar, Long sex, Long voiceCount,
                   Long friendCount, String signature, Long level,Long friendState,Boolean followState,Long followerCount) {
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.sex  = sex;
      this.voiceCount  = voiceCount;
      this.friendCount  = friendCount;
      this.signature = signature;
      this.level = level;
      this.friendState = friendState;
      this.followState = followState;
      this.followerCount = followerCount;
    }

    private ObjUser(Builder builder) {
      // Positional arguments, in the same order as the public constructor's parameters.
      this(builder.userId, builder.nickname,builder.avatar,builder.sex,builder.voiceCount
          , builder.friendCount, builder.signature, builder.level,builder.friendState,builder.followState,builder.followerCount);
      setBuilder(builder);
    }

    private static final long serialVersionUID = 0L;

    public static final class Builder extends Message.Builder<ObjUser> {

      public Long   userId;
      public String nickname;
      public String avatar;
      public Long   sex;
      public Long   voiceCount;
      public Long   friendCount;
      public String signature;
      public Long   level;
      public Long   friendState;
      public Boolean   followState;
      public Long   followerCount;

      public Builder() {
      }

      /**
       * Copies all eleven values so one field can be changed and a new record built. A null
       * message leaves every field null.
       */
      public Builder(ObjUser message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.sex = message.sex;
        this.voiceCount = message.voiceCount;
        this.friendCount = message.friendCount;
        this.signature = message.signature;
        this.level = message.level;
        this.friendState = message.friendState;
        this.followState = message.followState;
        this.followerCount = message.followerCount;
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

      public Builder sex(Long sex) {
        this.sex = sex;
        return this;
      }

      public Builder voiceCount(Long voiceCount) {
        this.voiceCount = voiceCount;
        return this;
      }

      public Builder friendCount(Long friendCount) {
        this.friendCount = friendCount;
        return this;
      }

      public Builder signature(String signature) {
        this.signature = signature;
        return this;
      }

      public Builder level(Long level) {
        this.level = level;
        return this;
      }

      public Builder friendState(Long friendState) {
        this.friendState = friendState;
        return this;
      }

      public Builder followState(Boolean followState) {
        this.followState = followState;
        return this;
      }

      public Builder followerCount(Long followerCount) {
        this.followerCount = followerCount;
        return this;
      }

      @Override
      public ObjUser build() {
        // All eleven fields are REQUIRED, so this throws if any one of them was never set.
        checkRequiredFields();
        return new ObjUser(this);
      }
    }
    /** 用户id */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    /** 用户昵称 */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String nickname;
    /** 用户头像 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String avatar;
    /** 用户性别 */
    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long sex;
    /**
     * Required 64-bit count, tag 5. Tags must stay stable because the wire encoding identifies
     * fields by tag, not by name.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceCount;
    /** 用户好友 */
    @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long friendCount;
    /** 签名信息 */
    @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String signature;
    /** 等级 */
    @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long level;
    /** 是否是我的好友 */
    @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long friendState;
    /** 自己是否关注 */
    @ProtoField(tag = 10, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean followState;
    /** 关注数量 */
    @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long followerCount;

    /**
     * Two records are equal only when all eleven fields match, compared null-safely.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjUser)) return false;
      ObjUser o = (ObjUser) other;
      return equals(userId, o.userId)
          && equals(nickname, o.nickname)
          && equals(avatar, o.avatar)
          && equals(sex, o.sex)
          && equals(voiceCount, o.voiceCount)
          && equals(friendCount, o.friendCount)
          && equals(signature, o.signature)
          && equals(level, o.level)
          && equals(friendState, o.friendState)
          && equals(followState, o.followState)
          && equals(followerCount, o.followerCount);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Fields are folded in declaration order. Changing the order changes every hash value but
        // keeps equal records hashing alike.
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (sex != null ? sex.hashCode() : 0);
        result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
        result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
        result = result * 37 + (signature != null ? signature.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
        result = result * 37 + (followState != null ? followState.hashCode() : 0);
        result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }
  }

  /**
   * One page of search results. The three counts are required, and the user list is a repeated
   * field.
   */
  public static final class Result extends Message {

    public static final Long   DEFAULT_LASTREQTIME = 0L;
    public static final Long   DEFAULT_TOTALCOUNT  = 0L;
    public static final Long   DEFAULT_PAGECOUNT   = 0L;
    /**
     * A shared immutable empty list as the default for the repeated field.
     */
    public static final List<ObjUser> DEFAULT_OBJUSER =  Collections.emptyList();

    public Result(Long lastReqTime, Long totalCount, Long pageCount, List<ObjUser> objUser) {
      this.lastReqTime = lastReqTime;
      this.totalCount = totalCount;
      this.pageCount = pageCount;
      // Stores an unmodifiable copy, so later changes to the caller's list do not reach this
      // message.
      this.objUser = Message.immutableCopyOf(objUser);
    }

    private Result(Builder builder) {
      this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objUser);
      setBuilder(builder);
    }

    private static final long serialVersionUID = 0L;

    public static final class Builder extends Message.Builder<Result> {

      public Long   lastReqTime;
      public Long   totalCount;
      public Long   pageCount;
      /**
       * Stays null until set. The Result constructor turns it into an immutable list.
       */
      public List<ObjUser> objUser;

      public Builder(){
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.totalCount = message.totalCount;
        this.pageCount = message.pageCount;
        // copyOf gives the builder its own list, so edits through the builder leave the source
        // message's list untouched.
        this.objUser = copyOf(message.objUser);
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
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

      public Builder objUser(List<ObjUser> objUser) {
        // checkForNulls throws when the list holds a null element, so every stored entry is a real
        // ObjUser.
        this.objUser = checkForNulls(objUser);
        return this;
      }

      @Override
      public Result build() {
        // Checks only the three count fields, because a repeated field has no REQUIRED label.
        checkRequiredFields();
        return new Result(this);
      }
    }

    /** 最后请求时间 */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long   lastReqTime;
    /** 总数量 */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long   totalCount;
    /** 分页总数 */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long   pageCount;
    /** 搜索对象列表 */
    @ProtoField(tag = 4, messageType = ObjUser.class, label = Message.Label.REPEATED)
    public final List<ObjUser> objUser;

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(totalCount, o.totalCount)
          && equals(pageCount, o.pageCount)
          && equals(objUser, o.objUser);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        // A null list contributes 1 rather than 0. An empty list's hashCode is also 1 by the List
        // contract, so null and empty lists add the same value.
        result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }
  }
}
