/*
 * Defines a Wire protobuf response holding an INT64 state, a string msg and an optional Result,
 * where Result carries three paging counters and a repeated list of ObjUser user entries. Each of
 * the three message classes has final fields and is normally produced by its nested Builder. The
 * Builder's build() runs the required-field check and then hands its public fields to a private
 * constructor that delegates to the public one. Equality and hashing cascade downward: comparing
 * two responses compares their Result, which compares its ObjUser list element by element. Each
 * hashCode caches its value in the inherited field and treats 0 as not yet computed.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level message: state and msg are REQUIRED on the wire, while result (tag 3) is optional and
 * may be null.
 */
public final class LikedUserListResp extends Message {

  /**
   * Default constants are declared for the scalar fields, but the constructors shown never apply
   * them, so a field left unset stays null rather than taking its default.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  /**
   * One user entry inside Result.objUser; all eleven fields are REQUIRED, so the Builder path
   * refuses to build an entry unless every one is set, while the public constructor accepts nulls.
   */
  public static final class ObjUser extends Message {

    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_VOICECOUNT = 0L;
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_FOLLOWCOUNT = 0L;
    public static final Long DEFAULT_FRIENDCOUNT = 0L;
    public static final String DEFAULT_PROFILE = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final Long DEFAULT_FRIENDSTATE = 0L;
    public static final Boolean DEFAULT_FOLLOWSTATE = false;

    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String nickname;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String avatar;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
    public final Long voiceCount;

    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
    public final Long level;

    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT64)
    public final Long followCount;

    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.INT64)
    public final Long friendCount;

    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.STRING)
    public final String profile;

    @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.STRING)
    public final String signature;

    @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.INT64)
    public final Long friendState;

    @ProtoField(label = Message.Label.REQUIRED, tag = 11, type = Message.Datatype.BOOL)
    public final Boolean followState;

    /**
     * Assigns the arguments as given with no checks, so calling this directly can produce an
     * instance with null REQUIRED fields that the Builder path would reject.
     */
    public ObjUser(Long userId,
            String nickname,
            String avatar,
            Long voiceCount,
            Long level,
            Long followCount,
            Long friendCount,
            String profile,
            String signature,
            Long friendState,
            Boolean followState) {

        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.voiceCount = voiceCount;
        this.level = level;
        this.followCount = followCount;
        this.friendCount = friendCount;
        this.profile = profile;
        this.signature = signature;
        this.friendState = friendState;
        this.followState = followState;
    }

    /**
     * Copies every builder field through the public constructor and then calls setBuilder so the
     * base Message receives the builder itself; setBuilder has to follow this(...) because Java
     * requires the delegating call to come first.
     */
    private ObjUser(Builder builder) {
        this(builder.userId,
                builder.nickname,
                builder.avatar,
                builder.voiceCount,
                builder.level,
                builder.followCount,
                builder.friendCount,
                builder.profile,
                builder.signature,
                builder.friendState,
                builder.followState);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; any object that is not an ObjUser, null included, is
        // unequal; otherwise the eleven fields are compared pairwise in tag order with the
        // two-argument equals helper inherited from Message.
        if (o == this) return true;
        if (!(o instanceof ObjUser)) return false;
        ObjUser other = (ObjUser) o;
        return equals(userId, other.userId)
            && equals(nickname, other.nickname)
            && equals(avatar, other.avatar)
            && equals(voiceCount, other.voiceCount)
            && equals(level, other.level)
            && equals(followCount, other.followCount)
            && equals(friendCount, other.friendCount)
            && equals(profile, other.profile)
            && equals(signature, other.signature)
            && equals(friendState, other.friendState)
            && equals(followState, other.followState);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the inherited hashCode field and 0 means not yet computed, so a
        // combination whose hash is genuinely 0 is recomputed on every call, costing time but not
        // correctness.
        int result = hashCode;

        if (result == 0) {    
            // Fields fold in tag order, each step multiplying the running value by 37 and adding
            // the field's hash, with null counted as 0 and int overflow wrapping. Example: userId
            // 1L with every other field null gives 1, then 37 after nickname, and 37 to the tenth
            // power, wrapped to int, after followState.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (followCount != null ? followCount.hashCode() : 0);
            result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
            result = result * 37 + (profile != null ? profile.hashCode() : 0);
            result = result * 37 + (signature != null ? signature.hashCode() : 0);
            result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
            result = result * 37 + (followState != null ? followState.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
 
    /**
     * Mutable builder whose public fields may be set directly or through the chained setters;
     * nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<ObjUser> {

        public Long userId;
        public String nickname;
        public String avatar;
        public Long voiceCount;
        public Long level;
        public Long followCount;
        public Long friendCount;
        public String profile;
        public String signature;
        public Long friendState;
        public Boolean followState;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message for copy-and-modify use; a null message is
         * still passed to the base constructor and then leaves every field null.
         */
        public Builder(ObjUser message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.nickname = message.nickname;
            this.avatar = message.avatar;
            this.voiceCount = message.voiceCount;
            this.level = message.level;
            this.followCount = message.followCount;
            this.friendCount = message.friendCount;
            this.profile = message.profile;
            this.signature = message.signature;
            this.friendState = message.friendState;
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

        public Builder voiceCount(Long voiceCount) {
            this.voiceCount = voiceCount;
            return this;
        }

        public Builder level(Long level) {
            this.level = level;
            return this;
        }

        public Builder followCount(Long followCount) {
            this.followCount = followCount;
            return this;
        }

        public Builder friendCount(Long friendCount) {
            this.friendCount = friendCount;
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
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

        @Override
        public ObjUser build() {
            // Runs before construction, so this path never yields an ObjUser with any of its
            // eleven REQUIRED fields unset.
            checkRequiredFields();
            return new ObjUser(this);
        }
    }
  }

  /**
   * One page of results: three REQUIRED INT64 counters plus the REPEATED objUser list (tag 4),
   * which the required-field check does not cover.
   */
  public static final class Result extends Message {

    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_TOTALCOUNT = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    /**
     * Empty-list default for objUser; like the scalar defaults, no constructor in this class
     * assigns it.
     */
    public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long lastReqTime;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long totalCount;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long pageCount;

    @ProtoField(tag = 4, messageType = ObjUser.class, label = Message.Label.REPEATED)
    public final List<ObjUser> objUser;

    public Result(Long lastReqTime,
            Long totalCount,
            Long pageCount,
            List<ObjUser> objUser) {

        this.lastReqTime = lastReqTime;
        this.totalCount = totalCount;
        this.pageCount = pageCount;
        this.objUser = immutableCopyOf(objUser);
    }

    private Result(Builder builder) {
        this(builder.lastReqTime,
                builder.totalCount,
                builder.pageCount,
                builder.objUser);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Result)) return false;
        Result other = (Result) o;
        // The list comparison uses List.equals, which compares sizes and then each pair of ObjUser
        // entries with ObjUser.equals, so the same users in a different order are unequal.
        return equals(lastReqTime, other.lastReqTime)
            && equals(totalCount, other.totalCount)
            && equals(pageCount, other.pageCount)
            && equals(objUser, other.objUser);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {    
            result = lastReqTime != null ? lastReqTime.hashCode() : 0;
            result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
            result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
            // The list adds 1 when null while each scalar adds 0; an empty list also hashes to 1
            // under the List contract, so a null list and an empty one contribute the same amount.
            result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
 
    /**
     * Builder for a page; objUser may be left null because it is not REQUIRED.
     */
    public static final class Builder extends Message.Builder<Result> {

        public Long lastReqTime;
        public Long totalCount;
        public Long pageCount;
        public List<ObjUser> objUser;

        public Builder() {
        }

        public Builder(Result message) {
            super(message);
            if (message == null) return;
            this.lastReqTime = message.lastReqTime;
            this.totalCount = message.totalCount;
            this.pageCount = message.pageCount;
            // Unlike the three counters, which are assigned directly, the list is taken through
            // copyOf.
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
            // checkForNulls inspects the supplied list's elements before the list is stored; none
            // of the scalar setters run a comparable check.
            this.objUser = checkForNulls(objUser);
            return this;
        }

        @Override
        public Result build() {
            // Requires lastReqTime, totalCount and pageCount; an unset objUser list does not stop
            // the build.
            checkRequiredFields();
            return new Result(this);
        }
    }
  }

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long state;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
  public final String msg;

  /**
   * Optional nested message; null means absent, and equals and hashCode both handle that case.
   */
  @ProtoField(tag = 3)
  public final Result result;

  public LikedUserListResp(Long state,
          String msg,
          Result result) {

    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Same construction order as the nested classes: fields first through the public constructor,
   * then setBuilder.
   */
  private LikedUserListResp(Builder builder) {
      this(builder.state,
              builder.msg,
              builder.result);
      setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof LikedUserListResp)) return false;
      LikedUserListResp other = (LikedUserListResp) o;
      return equals(state, other.state)
          && equals(msg, other.msg)
          && equals(result, other.result);
  }

  @Override
  public int hashCode() {
      int result = hashCode;
      if (result == 0) {    
          result = state != null ? state.hashCode() : 0;
          result = result * 37 + (msg != null ? msg.hashCode() : 0);
          // this.result is needed because the local int named result shadows the field inside this
          // method; an absent Result adds 0.
          result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
          hashCode = result;
      }
      return result;
  }
 
  /**
   * Builder for the top-level response; result is typically a Result produced by its own Builder.
   */
  public static final class Builder extends Message.Builder<LikedUserListResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(LikedUserListResp message) {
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
    public LikedUserListResp build() {
        // Only state and msg are checked; result may stay null.
        checkRequiredFields();
        return new LikedUserListResp(this);
    }
  }

}
