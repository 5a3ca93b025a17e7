/*
 * Holds a recommended-user reply as Wire protobuf messages: an outer response with a status code,
 * a description and an optional Result, and Result carries a repeated list of ObjUser entries.
 * Every message type is immutable and is made either through its public constructor or through its
 * nested Builder. In each build(), the builder goes to a private constructor that copies its
 * fields and then calls setBuilder. The outer response and ObjUser builders run
 * checkRequiredFields first, so their REQUIRED fields must be set beforehand. equals and hashCode
 * visit the same fields in declaration order, and the hash is cached in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecommendUserResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These DEFAULT_ values are not filled in by the constructors or builders; an unset field
     * stays null and readers must substitute the default themselves.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    /**
     * 成功或者失败的描述
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * 返回的结果
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * No validation happens here; state or msg may be null in a response created this way, unlike
     * one produced by Builder.build().
     */
    public RecommendUserResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Only Builder.build() calls this; setBuilder hands the builder to the base Message so data
     * the builder carries beyond these fields, such as unknown wire fields, is kept.
     */
    private RecommendUserResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendUserResp)) {
            return false;
        }
        RecommendUserResp other = (RecommendUserResp) o;
        // Message's two-argument equals treats two nulls as equal, and the nested Result is
        // compared through its own equals.
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // A stored hash of 0 means not yet computed; the local variable result hides the field of
        // the same name, which is why this.result is used. State 0L, msg "" and a null result give
        // 0, which is never cached, so such a response recomputes its hash every call.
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
     * One user entry with ten fields: avatar, nickname, userId, signature, voiceCount and
     * followState are REQUIRED; friendCount, followerCount, level and friendState are optional and
     * may stay null after build().
     */
    public static final class ObjUser extends Message {

        private static final long serialVersionUID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_FRIENDSTATE = 0L;
        /**
         * 用户头像
         */
        @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;
        /**
         * 昵称
         */
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;
        /**
         * 用户ID
         */
        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;
        /**
         * 用户签名
         */
        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String signature;
        /**
         * 语音数
         */
        @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceCount;
        /**
         * 好友数
         */
        @ProtoField(tag = 6, type = Message.Datatype.INT64)
        public final Long friendCount;
        /**
         * 粉丝数
         */
        @ProtoField(tag = 7, type = Message.Datatype.INT64)
        public final Long followerCount;
        /**
         * 关注状态，true已关注，false未关注
         */
        @ProtoField(tag = 8, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean followState;
        /**
         * 用户等级
         */
        @ProtoField(tag = 9, type = Message.Datatype.INT64)
        public final Long level;
        /**
         * 与该用户的好友关系
         */
        @ProtoField(tag = 10, type = Message.Datatype.INT64)
        public final Long friendState;

        public ObjUser(String avatar, String nickname, Long userId, String signature, Long voiceCount, Long friendCount, Long followerCount, Boolean followState, Long level, Long friendState) {
            this.avatar = avatar;
            this.nickname = nickname;
            this.userId = userId;
            this.signature = signature;
            this.voiceCount = voiceCount;
            this.friendCount = friendCount;
            this.followerCount = followerCount;
            this.followState = followState;
            this.level = level;
            this.friendState = friendState;
        }

        private ObjUser(Builder builder) {
            // Arguments follow declaration order, so a new field must be added here, in the public
            // constructor and in equals and hashCode alike.
            this(builder.avatar, builder.nickname, builder.userId, builder.signature, builder.voiceCount, builder.friendCount, builder.followerCount, builder.followState, builder.level, builder.friendState);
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
            // All ten fields must match, null-safely, for two entries to be equal; comparison
            // stops at the first difference.
            return equals(avatar, other.avatar)
                    && equals(nickname, other.nickname)
                    && equals(userId, other.userId)
                    && equals(signature, other.signature)
                    && equals(voiceCount, other.voiceCount)
                    && equals(friendCount, other.friendCount)
                    && equals(followerCount, other.followerCount)
                    && equals(followState, other.followState)
                    && equals(level, other.level)
                    && equals(friendState, other.friendState);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds the fields in declaration order as result*37 plus the field's hash, with 0
                // for null, and int overflow wraps as Java defines. Example with only followState
                // true: Boolean.TRUE hashes to 1231, and the two later fields give 1231*37 =
                // 45547, then 45547*37 = 1685239.
                result = avatar != null ? avatar.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
                result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
                result = result * 37 + (followState != null ? followState.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjUser> {

            public String avatar;
            public String nickname;
            public Long userId;
            public String signature;
            public Long voiceCount;
            public Long friendCount;
            public Long followerCount;
            public Boolean followState;
            public Long level;
            public Long friendState;

            public Builder() {
            }

            /**
             * Starts a builder from an existing entry, copying all ten fields and, through
             * super(message), its unknown fields; a null message gives an empty builder.
             */
            public Builder(ObjUser message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.avatar = message.avatar;
                this.nickname = message.nickname;
                this.userId = message.userId;
                this.signature = message.signature;
                this.voiceCount = message.voiceCount;
                this.friendCount = message.friendCount;
                this.followerCount = message.followerCount;
                this.followState = message.followState;
                this.level = message.level;
                this.friendState = message.friendState;
            }

            /**
             * Setters accept any value, null included, and return this so calls can be chained;
             * required fields are checked only at build().
             */
            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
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

            public Builder voiceCount(Long voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public Builder friendCount(Long friendCount) {
                this.friendCount = friendCount;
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

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder friendState(Long friendState) {
                this.friendState = friendState;
                return this;
            }

            @Override
            public ObjUser build() {
                // Throws when any of the six REQUIRED fields is null; the four optional ones are
                // not checked.
                checkRequiredFields();
                return new ObjUser(this);
            }
        }
    }

    /**
     * Wraps the repeated objUser list; with no required fields, its build() does not call
     * checkRequiredFields.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();
        @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ObjUser.class)
        public final List<ObjUser> objUser;

        public Result(List<ObjUser> objUser) {
            // Keeps an unmodifiable copy of the caller's list, so later edits to that list do not
            // change this message.
            this.objUser = immutableCopyOf(objUser);
        }

        private Result(Builder builder) {
            this(builder.objUser);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof Result) && equals(objUser, ((Result) o).objUser);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            // A null list hashes to 1 instead of 0; the cached value is reused only while it is
            // nonzero.
            return result != 0 ? result : (hashCode = (objUser != null ? objUser.hashCode() : 1));
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjUser> objUser;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) {
                    return;
                }
                // The builder gets its own copy of the list, so edits to builder.objUser leave the
                // source message unchanged.
                this.objUser = copyOf(message.objUser);
            }

            public Builder objUser(List<ObjUser> objUser) {
                // checkForNulls throws if the list holds a null element, so bad input fails at
                // this setter instead of later.
                this.objUser = checkForNulls(objUser);
                return this;
            }

            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }

    /**
     * Builder for the outer response; state and msg are REQUIRED and checked in build(), while
     * result is optional.
     */
    public static final class Builder extends Message.Builder<RecommendUserResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(RecommendUserResp message) {
            super(message);
            if (message == null) {
                return;
            }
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
        public RecommendUserResp build() {
            // Throws when state or msg is missing; a null result is allowed.
            checkRequiredFields();
            return new RecommendUserResp(this);
        }
    }
}
