/*
 * Wire protocol-buffer message classes for a paged list of users: an outer reply carries a numeric
 * state, a message string and an optional Result, and Result holds three required counters and a
 * repeated list of ObjUser entries. Each class is immutable and is normally made through its
 * nested Builder. The builder's build() runs Wire's required-field check, then calls a private
 * constructor that copies the builder's values and passes the builder to setBuilder. equals
 * compares every field through Message's null-aware equals helper, and hashCode computes a
 * 37-multiplier combination once and caches it in the inherited hashCode field.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.MESSAGE;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Top-level reply; state and msg are REQUIRED, result is optional.
 */
public final class TopicDiscussUserResp extends Message {

	private static final long serialVersionUID = 0L;

        /**
         * Mutable holder for the reply's fields; each setter returns the builder so calls chain,
         * and nothing is checked until build().
         */
        public static final class Builder extends Message.Builder<TopicDiscussUserResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * Starts from an existing reply so a changed copy can be built; the Result instance is
         * shared with the source rather than copied.
         */
        public Builder(TopicDiscussUserResp resp) {
            super(resp);
            // A null source leaves every field null, the same state as the no-argument
            // constructor.
            if(resp == null) {
                return;
            }

            this.state = resp.state;
            this.msg = resp.msg;
            this.result = resp.result;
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
        public TopicDiscussUserResp build() {
            // Fails with an exception if state or msg is still null, since both are tagged
            // REQUIRED; result may stay null.
            checkRequiredFields();
            return new TopicDiscussUserResp(this);
        }
    }


    /**
     * Default values published for state and msg; the constructors do not apply them, so an unset
     * field stays null on the object.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = Message.Label.REQUIRED)
    public final String msg;

	/**
	 * Without an explicit label the field is optional, so build() accepts a reply with no result.
	 */
	@ProtoField(tag = 3)
    public final Result result;

    /**
     * This public constructor skips checkRequiredFields, so it can produce an object whose
     * required fields are null.
     */
    public TopicDiscussUserResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * setBuilder runs after the field copy and carries the builder's unknown fields over to the
     * new message.
     */
    private TopicDiscussUserResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    
    @Override
    public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TopicDiscussUserResp)) {
			return false;
		}
		TopicDiscussUserResp other = (TopicDiscussUserResp) o;
		// Field-by-field comparison through Message's static equals helper, which treats two nulls
		// as equal; an object of any other class never matches.
		return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
    }

    @Override
    public int hashCode() {
		// A cached value of 0 means not yet computed, so a reply whose fields hash to 0 (for
		// example state 0, msg "" and no result) is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result= state != null ? state.hashCode() : 0;
			result= result * 37 + (msg != null ? msg.hashCode() : 0);
			// Example: state 1, msg "" and result null give 1, then 1*37+0 = 37, then 37*37+0 =
			// 1369.
			result= result * 37 + (this.result != null ? this.result.hashCode() : 0);
	        hashCode = result;
		}
		return result;
    }

    
    /**
     * Page body holding three REQUIRED INT64 values and the repeated user list.
     */
    public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

    	public static final class Builder extends Message.Builder<Result> {

        public Long totalCount;

        public Long pageCount;

        public Long lastReqTime;

        public java.util.List<ObjUser> objUser;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing Result; a null source leaves all four fields null.
         */
        public Builder(Result result) {
            super(result);
            if(result == null) {
                return;
            }

            this.totalCount = result.totalCount;
            this.pageCount = result.pageCount;
            this.lastReqTime = result.lastReqTime;
            // copyOf gives the builder its own list, so changing the builder's list does not
            // change the source Result's list.
            this.objUser = copyOf(result.objUser);
        }


        public Builder totalCount(Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder pageCount(Long pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder objUser(java.util.List<ObjUser> objUser) {
            // checkForNulls rejects a list that contains a null element by throwing, so a list set
            // here holds no null users.
            this.objUser = checkForNulls(objUser);
            return this;
        }

        @Override
        public Result build() {
            checkRequiredFields();
            return new Result(this);
        }
    }


    public static final Long DEFAULT_TOTALCOUNT = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    /**
     * The repeated field's default is the shared immutable empty list rather than null.
     */
    public static final java.util.List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long totalCount;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long pageCount;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 4, type = MESSAGE, label = REPEATED, messageType = ObjUser.class)
    public final java.util.List<ObjUser> objUser;

    public Result(Long totalCount, Long pageCount, Long lastReqTime, java.util.List<ObjUser> objUser) {
        this.totalCount = totalCount;
        this.pageCount = pageCount;
        this.lastReqTime = lastReqTime;
        // The stored list is an immutable copy, so later changes to the caller's list or the
        // builder's list do not reach this message.
        this.objUser = immutableCopyOf(objUser);
    }

    private Result(Builder builder) {
        this(builder.totalCount, builder.pageCount, builder.lastReqTime, builder.objUser);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Result)) {
			return false;
		}
		Result other = (Result) o;
		return equals(totalCount, other.totalCount) && equals(pageCount, other.pageCount) && equals(lastReqTime, other.lastReqTime) && equals(objUser, other.objUser);
    }

    @Override
    public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result= totalCount != null ? totalCount.hashCode() : 0;
			result= result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
			result= result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			// A null list adds 1, which is also the hashCode of an empty List, so a null list and
			// an empty list contribute the same value.
			result= result * 37 + (objUser != null ? objUser.hashCode() : 1);
	        hashCode = result;
		}
		return result;
    }

    }


    /**
     * One user entry in the page; five fields are REQUIRED, while friendState and followState are
     * optional and may stay null after build().
     */
    public static final class ObjUser extends Message {

	private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<ObjUser> {

        public Long userId;

        public String avatar;

        public Long level;

        public String nickname;

        public String signature;

        public Long friendState;

        public Boolean followState;

        public Builder() {
        }

        /**
         * Copies all seven fields from an existing entry; a null entry leaves the builder empty.
         */
        public Builder(ObjUser objUser) {
            super(objUser);
            if(objUser == null) {
                return;
            }

            this.userId = objUser.userId;
            this.avatar = objUser.avatar;
            this.level = objUser.level;
            this.nickname = objUser.nickname;
            this.signature = objUser.signature;
            this.friendState = objUser.friendState;
            this.followState = objUser.followState;
        }


        public Builder userId(Long userId) {
            this.userId = userId;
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

        public Builder nickname(String nickname) {
            this.nickname = nickname;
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
            // Throws unless userId, avatar, level, nickname and signature are all set; friendState
            // and followState are not checked.
            checkRequiredFields();
            return new ObjUser(this);
        }
    }


    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final Long DEFAULT_FRIENDSTATE = 0L;
    public static final Boolean DEFAULT_FOLLOWSTATE = false;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String avatar;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long level;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String nickname;

    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String signature;

    @ProtoField(tag = 6, type = INT64)
    public final Long friendState;

    @ProtoField(tag = 7, type = BOOL)
    public final Boolean followState;

    /**
     * Like the outer public constructor, this one performs no required-field check.
     */
    public ObjUser(Long userId, String avatar, Long level, String nickname, String signature, Long friendState, Boolean followState) {
        this.userId = userId;
        this.avatar = avatar;
        this.level = level;
        this.nickname = nickname;
        this.signature = signature;
        this.friendState = friendState;
        this.followState = followState;
    }

    private ObjUser(Builder builder) {
        this(builder.userId, builder.avatar, builder.level, builder.nickname, builder.signature, builder.friendState, builder.followState);
        setBuilder(builder);
    }

        @Override
    public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ObjUser)) {
			return false;
		}
		ObjUser other = (ObjUser) o;
		return equals(userId, other.userId) && equals(avatar, other.avatar) && equals(level, other.level) && equals(nickname, other.nickname) && equals(signature, other.signature) && equals(friendState, other.friendState) && equals(followState, other.followState);
    }

        @Override
    public int hashCode() {
		int result = hashCode;
		// Same lazy caching as the outer hashCode: the seven fields are folded in declaration
		// order with multiplier 37, and null fields add 0.
		if (result == 0) {
			result= userId != null ? userId.hashCode() : 0;
			result= result * 37 + (avatar != null ? avatar.hashCode() : 0);
			result= result * 37 + (level != null ? level.hashCode() : 0);
			result= result * 37 + (nickname != null ? nickname.hashCode() : 0);
			result= result * 37 + (signature != null ? signature.hashCode() : 0);
			result= result * 37 + (friendState != null ? friendState.hashCode() : 0);
			result= result * 37 + (followState != null ? followState.hashCode() : 0);
	        hashCode = result;
		}
		return result;
    }

    }

}
