/*
 * Defines immutable Wire protobuf messages for a follower-list response: an outer message with a
 * status code, a text message and an optional Result, where Result carries request-time and paging
 * figures plus a repeated list of ObjFriend entries, each describing one user. Each message class
 * has a nested Builder whose public fields or fluent setters are filled first; build() then checks
 * the required fields and hands the builder to a private constructor. That constructor delegates
 * to the public all-fields constructor and then calls setBuilder. Equality compares every field,
 * and hashCode is computed lazily and stored in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 
 *<p>Description:获取粉丝列表 消息返回报文</p> 
 */
public final class UserListFriendResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The DEFAULT_ constants mirror the proto defaults, but nothing in this class substitutes them
	 * for null fields, so an unset field simply stays null here.
	 */
	public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 提示信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Tag 3 has no type or label, so it is an optional message-typed field; build() does not
     * insist on it, and result may be null.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * The public constructor assigns the fields exactly as given and runs no required-field check;
     * only Builder.build() enforces that state and msg are present.
     */
    public UserListFriendResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * This is the path taken by build(); setBuilder passes builder-held state, such as unknown
     * fields, on to the finished message.
     */
    private UserListFriendResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // check.
        if (!(object instanceof UserListFriendResp)) {
            return false;
        }
        UserListFriendResp o = (UserListFriendResp) object;
        // Message.equals(a, b) treats two nulls as equal, so two responses that both lack result
        // still compare equal when state and msg match.
        return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means "not yet computed". A
        // message whose hash really is 0 is therefore recomputed on every call. The cache cannot
        // go stale because all fields are final.
        int result = hashCode;
        if (result == 0) {
            // Nulls count as 0. Example: state = 1L, msg = null, result = null gives 1, then 1*37
            // + 0 = 37, then 37*37 + 0 = 1369.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserListFriendResp> {

        /**
         * 状态码
         */
        public Long state;

        /**
         * 提示信息
         */
        public String msg;

        public Result result;

        public Builder() {
            super();
        }

        /**
         * Seeds a builder from an existing message so it can be edited and rebuilt. super(o) runs
         * before the null check, and a null o leaves every field unset.
         */
        public Builder(UserListFriendResp o) {
            super(o);
            if (o == null) {
                return;
            }
            this.state = o.state;
            this.msg = o.msg;
            this.result = o.result;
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
        public UserListFriendResp build() {
            // checkRequiredFields rejects the build when a REQUIRED field, state or msg, is null;
            // a missing result is allowed.
            checkRequiredFields();
            return new UserListFriendResp(this);
        }
    }

    /**
     * 
    *<p>Description:返回Result</p> 
     */
    public static final class Result extends Message {
	
	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        /**
         * An empty list is the proto default for the repeated objFriend field, in line with the
         * other DEFAULT_ values.
         */
        public static final List<ObjFriend> DEFAULT_OBJFRIEND = Collections.emptyList();
        public static final Long DEFAULT_PAGECOUNT = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;

        /**
         * REPEATED with messageType ObjFriend.class means objFriend holds zero or more ObjFriend
         * entries and is not checked as required.
         */
        @ProtoField(tag = 3, messageType = ObjFriend.class, label = Label.REPEATED)
        public final List<ObjFriend> objFriend;

        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long pageCount;

        public Result(Long lastReqTime, Long totalCount, List<ObjFriend> objFriend, Long pageCount) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            // Only objFriend goes through immutableCopyOf; the three Long fields are stored as
            // given.
            this.objFriend = immutableCopyOf(objFriend);
            this.pageCount = pageCount;
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objFriend, builder.pageCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Result)) {
                return false;
            }
            Result o = (Result) object;
            // List equality depends on element order, so the same entries in a different order
            // make two Results unequal.
            return equals(lastReqTime, o.lastReqTime) && equals(totalCount, o.totalCount)
                    && equals(objFriend, o.objFriend) && equals(pageCount, o.pageCount);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // Unlike the scalar fields, a null list contributes 1 rather than 0. Example: with
                // every field null, the hash runs 0, 0*37 + 0 = 0, 0*37 + 1 = 1, 1*37 + 0 = 37.
                result = result * 37 + (objFriend != null ? objFriend.hashCode() : 1);
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;

            public Long totalCount;

            public List<ObjFriend> objFriend;

            public Long pageCount;

            public Builder() {
                super();
            }

            /**
             * Scalar fields are assigned directly, while the list is passed through copyOf before
             * it is stored in the builder.
             */
            public Builder(Result o) {
                super(o);
                if (o == null) {
                    return;
                }
                this.lastReqTime = o.lastReqTime;
                this.totalCount = o.totalCount;
                this.objFriend = copyOf(o.objFriend);
                this.pageCount = o.pageCount;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objFriend(List<ObjFriend> objFriend) {
                // checkForNulls screens the incoming list for null elements before keeping it, so
                // a bad entry is caught here instead of at build time.
                this.objFriend = checkForNulls(objFriend);
                return this;
            }

            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            @Override
            public Result build() {
                // lastReqTime, totalCount and pageCount must be non-null for the build to pass,
                // while objFriend may stay null.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * 
    *<p>Description:返回列表的Content</p> 
     */
    public static final class ObjFriend extends Message {

	private static final long serialVersionUID = 0L;

		public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_COMMONFRIENDCOUNT = 0L;
        public static final Long DEFAULT_FRIENDSTATE = 0L;
        /**
         * followState is the only BOOL field, and its default is false.
         */
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Long DEFAULT_FRIENDTIME = 0L;
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;

        /**
         * 头像
         */
        @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        /**
         * 昵称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;

        /**
         * 等级
         */
        @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;

        /**
         * 用户ID
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        /**
         * 个性签名
         */
        @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
        public final String signature;

        /**
         * 共同的好友数
         */
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long commonFriendCount;

        /**
         * 粉丝状态
         */
        @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long friendState;

        /**
         * 是否已经关注
         */
        @ProtoField(tag = 8, type = Datatype.BOOL, label = Label.REQUIRED)
        public final Boolean followState;

        /**
         * 最新关注时间
         */
        @ProtoField(tag = 9, type = Datatype.INT64)
        public final Long friendTime;

        /**
         * 作品数
         */
        @ProtoField(tag = 10, type = Datatype.INT64)
        public final Long voiceCount;

        /**
         * 好友数
         */
        @ProtoField(tag = 11, type = Datatype.INT64)
        public final Long friendCount;

        /**
         * Arguments are positional and follow tag order 1 to 11. Several are Long, so swapping two
         * of them still compiles and silently stores values in the wrong fields; the Builder
         * setters avoid this. No required-field check runs on this path.
         */
        public ObjFriend(String avatar, String nickname, Long level, Long userId, String signature,
                Long commonFriendCount, Long friendState, Boolean followState, Long friendTime, Long voiceCount,
                Long friendCount) {
            this.avatar = avatar;
            this.nickname = nickname;
            this.level = level;
            this.userId = userId;
            this.signature = signature;
            this.commonFriendCount = commonFriendCount;
            this.friendState = friendState;
            this.followState = followState;
            this.friendTime = friendTime;
            this.voiceCount = voiceCount;
            this.friendCount = friendCount;
        }

        /**
         * The argument order here must match the public constructor's parameter order field for
         * field; a mismatch would move values between same-typed fields without any error.
         */
        private ObjFriend(Builder builder) {
            this(builder.avatar, builder.nickname, builder.level, builder.userId, builder.signature,
                    builder.commonFriendCount, builder.friendState, builder.followState, builder.friendTime,
                    builder.voiceCount, builder.friendCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ObjFriend)) {
                return false;
            }
            ObjFriend o = (ObjFriend) object;
            // All eleven fields take part, including the optional friendTime, voiceCount and
            // friendCount, so two entries differing only in an unset optional field are unequal.
            return equals(avatar, o.avatar) && equals(nickname, o.nickname) && equals(level, o.level)
                    && equals(userId, o.userId) && equals(signature, o.signature)
                    && equals(commonFriendCount, o.commonFriendCount) && equals(friendState, o.friendState)
                    && equals(followState, o.followState) && equals(friendTime, o.friendTime)
                    && equals(voiceCount, o.voiceCount) && equals(friendCount, o.friendCount);
        }

        @Override
        public int hashCode() {
            // The same lazy-cache rule as the outer message applies: 0 means not computed yet.
            int result = hashCode;
            if (result == 0) {
                // Fields are folded in tag order with multiplier 37 and null counted as 0.
                // Example: avatar = "" (hash 0) and every other field null gives 0 at each step,
                // so the result is 0 and is recomputed on every call.
                result = avatar != null ? avatar.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (commonFriendCount != null ? commonFriendCount.hashCode() : 0);
                result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
                result = result * 37 + (followState != null ? followState.hashCode() : 0);
                result = result * 37 + (friendTime != null ? friendTime.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjFriend> {

            /**
             * 头像
             */
            public String avatar;

            /**
             * 昵称
             */
            public String nickname;

            /**
             * 等级
             */
            public Long level;

            /**
             * 用户ID
             */
            public Long userId;

            /**
             * 个性签名
             */
            public String signature;

            /**
             * 共同的好友数
             */
            public Long commonFriendCount;

            /**
             * 粉丝状态
             */
            public Long friendState;

            /**
             * 是否已经关注
             */
            public Boolean followState;

            /**
             * 最新关注时间
             */
            public Long friendTime;

            /**
             * 作品数
             */
            public Long voiceCount;

            /**
             * 好友数
             */
            public Long friendCount;

            public Builder() {
                super();
            }

            /**
             * Copies all eleven fields from o so a single field can be changed and rebuilt; a null
             * o yields an empty builder.
             */
            public Builder(ObjFriend o) {
                super(o);
                if (o == null) {
                    return;
                }
                this.avatar = o.avatar;
                this.nickname = o.nickname;
                this.level = o.level;
                this.userId = o.userId;
                this.signature = o.signature;
                this.commonFriendCount = o.commonFriendCount;
                this.friendState = o.friendState;
                this.followState = o.followState;
                this.friendTime = o.friendTime;
                this.voiceCount = o.voiceCount;
                this.friendCount = o.friendCount;
            }

            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder signature(String signature) {
                this.signature = signature;
                return this;
            }

            public Builder commonFriendCount(Long commonFriendCount) {
                this.commonFriendCount = commonFriendCount;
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

            public Builder friendTime(Long friendTime) {
                this.friendTime = friendTime;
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

            @Override
            public ObjFriend build() {
                // Tags 1 to 8, from avatar through followState, must be non-null, while
                // friendTime, voiceCount and friendCount may be left null.
                checkRequiredFields();
                return new ObjFriend(this);
            }
        }
    }
}
