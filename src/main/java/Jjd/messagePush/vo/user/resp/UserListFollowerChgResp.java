/*
 * Defines a Wire protobuf message that carries a status code, a message string and an optional
 * nested Result. Result holds a required timestamp and three repeated fields: a list of user ids,
 * a list of ObjFollower detail records, and a second list of user ids. Each of the three types is
 * made either directly through its public constructor or through its nested Builder. build() first
 * runs the library's required-field check, then passes the builder to a private constructor that
 * assigns the fields and calls setBuilder. The @ProtoField tags and labels drive how the library
 * encodes and decodes each field, so they must match on every sender and receiver. equals and
 * hashCode cover every field, and hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @describe 当用户关注状态发生变化表推送
 */
public final class UserListFollowerChgResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so an unset state or msg stays null. The
     * defaults are only values a reader may substitute for an absent field.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * @必选 状态码
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    /**
     * @必选 错误消息体
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * @可选 错误或成功时返回的具体内容
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the arguments as given and runs no required-field check, so unlike Builder.build()
     * this constructor accepts a null state or msg.
     */
    public UserListFollowerChgResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(). setBuilder hands the builder to the Message base class,
     * which takes from it whatever state the base tracks beyond the three declared fields.
     */
    private UserListFollowerChgResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Checks identity first, then type, then each field through the inherited null-tolerant equals
     * helper. Because the class is final, instanceof cannot match a subclass with a different
     * notion of equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UserListFollowerChgResp)) return false;
        UserListFollowerChgResp other = (UserListFollowerChgResp) obj;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    /**
     * Combines the fields with a multiplier of 37 and caches the result, with 0 meaning "not yet
     * computed". Example: state 1, msg "" and result null give 1, then 1*37+0=37, then
     * 37*37+0=1369. A message whose true hash is 0, such as state 0 with null msg and result, is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local variable result shadows the field of the same name, so the field must be
            // reached through this.result.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable holder for the three fields. Its setters return the builder for chaining and do no
     * validation, so every check is left to build().
     */
    public static final class Builder extends Message.Builder<UserListFollowerChgResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so it can be edited. super(message) lets the
         * base builder take over its own state, and a null message leaves all three fields null.
         */
        public Builder(UserListFollowerChgResp message) {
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

        /**
         * checkRequiredFields throws when state or msg, the two fields labelled REQUIRED, is still
         * null. A null result is accepted.
         */
        @Override
        public UserListFollowerChgResp build() {
            checkRequiredFields();
            return new UserListFollowerChgResp(this);
        }
    }

    /**
     * Nested payload. lastReqTime is its only REQUIRED field, so the three lists may be empty or
     * absent.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * The empty-list defaults are shared instances from Collections.emptyList, which reject
         * any attempt to modify them.
         */
        public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final List<ObjFollower> DEFAULT_OBJFOLLOWER = Collections.emptyList();
        public static final List<Long> DEFAULT_DELUSERIDARRAY = Collections.emptyList();

        /**
         * @可选 用户ID
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
        public final List<Long> userIdArray;

        /**
         * @必选 时间戳
         */
        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReqTime;

        /**
         * @可选 用户信息
         */
        @ProtoField(tag = 3, messageType = ObjFollower.class, label = Message.Label.REPEATED)
        public final List<ObjFollower> objFollower;

        /**
         * @可选 退关用户ID
         */
        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
        public final List<Long> delUserIdArray;

        /**
         * Every list is stored through immutableCopyOf, so the stored lists cannot be modified
         * through this message. lastReqTime is kept as given.
         */
        public Result(List<Long> userIdArray, Long lastReqTime, List<ObjFollower> objFollower, List<Long> delUserIdArray) {
            this.userIdArray = immutableCopyOf(userIdArray);
            this.lastReqTime = lastReqTime;
            this.objFollower = immutableCopyOf(objFollower);
            this.delUserIdArray = immutableCopyOf(delUserIdArray);
        }

        private Result(Builder builder) {
            this(builder.userIdArray, builder.lastReqTime, builder.objFollower, builder.delUserIdArray);
            setBuilder(builder);
        }

        /**
         * Compares the three lists and the timestamp through the inherited helper, in declaration
         * order.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result other = (Result) obj;
            return equals(userIdArray, other.userIdArray)
                    && equals(lastReqTime, other.lastReqTime)
                    && equals(objFollower, other.objFollower)
                    && equals(delUserIdArray, other.delUserIdArray);
        }

        /**
         * A null list falls back to 1, the same value List.hashCode gives for an empty list, so an
         * absent list and an empty one hash alike. Example with all three lists empty and
         * lastReqTime 0: 1, then 1*37+0=37, then 37*37+1=1370, then 1370*37+1=50691.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = userIdArray != null ? userIdArray.hashCode() : 1;
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                result = result * 37 + (objFollower != null ? objFollower.hashCode() : 1);
                result = result * 37 + (delUserIdArray != null ? delUserIdArray.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * The list setters pass their argument through checkForNulls, which throws if the list
         * contains a null element. The scalar setter for lastReqTime only assigns.
         */
        public static final class Builder extends Message.Builder<Result> {

            public List<Long> userIdArray;
            public Long lastReqTime;
            public List<ObjFollower> objFollower;
            public List<Long> delUserIdArray;

            public Builder() {
            }

            /**
             * Takes the lists through copyOf and lastReqTime as is. A null message leaves every
             * field null.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.userIdArray = copyOf(message.userIdArray);
                this.lastReqTime = message.lastReqTime;
                this.objFollower = copyOf(message.objFollower);
                this.delUserIdArray = copyOf(message.delUserIdArray);
            }

            public Builder userIdArray(List<Long> userIdArray) {
                this.userIdArray = checkForNulls(userIdArray);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder objFollower(List<ObjFollower> objFollower) {
                this.objFollower = checkForNulls(objFollower);
                return this;
            }

            public Builder delUserIdArray(List<Long> delUserIdArray) {
                this.delUserIdArray = checkForNulls(delUserIdArray);
                return this;
            }

            /**
             * Throws when lastReqTime is null. Empty or null lists still build.
             */
            @Override
            public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }

    }

    /**
     * One follower record. It has seven REQUIRED fields, userId through followState, and two
     * optional counts, voiceCount and friendCount.
     */
    public static final class ObjFollower extends Message {
        private static final long serialVersionUID = 0L;

        /**
         * As in the outer class, the constructors never apply these defaults. For example,
         * DEFAULT_FOLLOWSTATE false is only what a reader may use in place of a null followState.
         */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_FRIENDSTATE = 0L;
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;

        /**
         * @必选 用户ID
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        /**
         * @必选 用户头像
         */
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        /**
         * @必选 用户昵称
         */
        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;

        /**
         * @必选 用户等级
         */
        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        /**
         * @必选 个性签名
         */
        @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String signature;

        /**
         * @必选 好友状态
         */
        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long friendState;

        /**
         * @必选 关注状态
         */
        @ProtoField(tag = 7, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean followState;

        /**
         * @可选 发布声音总数
         */
        @ProtoField(tag = 8, type = Message.Datatype.INT64)
        public final Long voiceCount;

        /**
         * @可选 好友数量
         */
        @ProtoField(tag = 9, type = Message.Datatype.INT64)
        public final Long friendCount;

        /**
         * Stores all nine values as given, with no required-field check.
         */
        public ObjFollower(Long userId, String avatar,
                           String nickname, Long level, String signature,
                           Long friendState, Boolean followState,
                           Long voiceCount, Long friendCount) {
            this.userId = userId;
            this.avatar = avatar;
            this.nickname = nickname;
            this.level = level;
            this.signature = signature;
            this.friendState = friendState;
            this.followState = followState;
            this.voiceCount = voiceCount;
            this.friendCount = friendCount;
        }

        /**
         * Reached only through Builder.build(), after the required fields have been checked.
         */
        private ObjFollower(Builder builder) {
            this(builder.userId, builder.avatar,
                    builder.nickname, builder.level, builder.signature,
                    builder.friendState, builder.followState,
                    builder.voiceCount, builder.friendCount);
            setBuilder(builder);
        }

        /**
         * Every one of the nine fields must match for two records to be equal, including the
         * optional counts.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjFollower)) return false;
            ObjFollower other = (ObjFollower) obj;
            return equals(userId, other.userId)
                    && equals(avatar, other.avatar)
                    && equals(nickname, other.nickname)
                    && equals(level, other.level)
                    && equals(signature, other.signature)
                    && equals(friendState, other.friendState)
                    && equals(followState, other.followState)
                    && equals(voiceCount, other.voiceCount)
                    && equals(friendCount, other.friendCount);
        }

        /**
         * Uses the same cached scheme with multiplier 37 over the nine fields in declaration
         * order, so reordering these lines changes every hash. A Boolean contributes 1231 for true
         * and 1237 for false, and a null field contributes 0.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
                result = result * 37 + (followState != null ? followState.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);

                hashCode = result;
            }
            return result;
        }

        /**
         * The setters only assign. build() throws if any of the seven required fields is null, so
         * voiceCount and friendCount are the only fields that may be left unset.
         */
        public static final class Builder extends Message.Builder<ObjFollower> {
            public Long userId;
            public String avatar;
            public String nickname;
            public Long level;
            public String signature;
            public Long friendState;
            public Boolean followState;
            public Long voiceCount;
            public Long friendCount;

            public Builder() {
            }

            /**
             * Copies all nine fields from an existing record so the record can be edited. A null
             * message gives an empty builder.
             */
            public Builder(ObjFollower message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.avatar = message.avatar;
                this.nickname = message.nickname;
                this.level = message.level;
                this.signature = message.signature;
                this.friendState = message.friendState;
                this.followState = message.followState;
                this.voiceCount = message.voiceCount;
                this.friendCount = message.friendCount;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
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

            public Builder voiceCount(Long voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public Builder friendCount(Long friendCount) {
                this.friendCount = friendCount;
                return this;
            }

            /**
             * checkRequiredFields runs before the private constructor, so any record built through
             * this builder has all seven required fields non-null.
             */
            @Override
            public ObjFollower build() {
                checkRequiredFields();
                return new ObjFollower(this);
            }
        }
    }
}
