/*
 * Defines a protobuf response message in Wire's message-and-builder form, holding a status code, a
 * text message and an optional nested Result. A caller fills the outer Builder, and build() checks
 * the required fields before creating the immutable message. Result and ObjFollowing are built the
 * same way and nested inside: Result carries paging totals plus a repeated list of ObjFollowing
 * entries, each holding per-user strings, counts and flags. Equality and hashing compare every
 * field, and each hash is cached in the inherited hashCode field after its first computation.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Instances cannot change once created: every field is public final and is set only in the two
 * constructors, so a modified copy is made through new Builder(message).
 */
public final class UserListFollowingResp extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * The DEFAULT_ constants are not read anywhere in this class; a field left unset in a Builder
	 * stays null after build() rather than taking these values.
	 */
	public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_STATE = 0L;

    /**
     * Tag 1 is the field number on the wire, and REQUIRED makes build() reject a Builder whose
     * state is still null.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * No label, so this nested message is optional and build() accepts a null result.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Used only by build(), after the required-field check; setBuilder hands builder-held state,
     * such as unknown fields gathered while parsing, to the base Message.
     */
    private UserListFollowingResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Calling this public constructor directly skips checkRequiredFields, so a message made this
     * way can hold null in state or msg.
     */
    public UserListFollowingResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity, then type, then each field through Message's null-safe equals helper,
        // so two nulls compare as equal.
        if (other == this) return true;
        if (!(other instanceof UserListFollowingResp)) return false;
        UserListFollowingResp o = (UserListFollowingResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. For example, state=1L with
        // msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369, which is stored. A hash
        // that really comes out as 0 is recomputed on every call.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = state != null ? state.hashCode() : 0;
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Nested message holding paging totals and the repeated entries; it is set as the outer result
     * field.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        /**
         * Shared immutable empty list, so it can be handed out without copying.
         */
        public static final List<ObjFollowing> DEFAULT_OBJFOLLOWING = Collections.emptyList();
        public static final Long DEFAULT_PAGECOUNT = 0L;

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long totalCount;

        /**
         * A repeated field has no required check; an empty list is written as zero entries.
         */
        @ProtoField(tag = 3, label = REPEATED, messageType = ObjFollowing.class)
        public final List<ObjFollowing> objFollowing;

        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long pageCount;

        /**
         * Reached only through Builder.build(), after the required fields have been checked.
         */
        private Result(Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objFollowing, builder.pageCount);
            setBuilder(builder);
        }

        public Result(Long lastReqTime, Long totalCount, List<ObjFollowing> objFollowing, Long pageCount) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list
            // do not reach this message; Wire turns a null list into an empty one.
            this.objFollowing = immutableCopyOf(objFollowing);
            this.pageCount = pageCount;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(lastReqTime, o.lastReqTime)
                    && equals(totalCount, o.totalCount)
                    && equals(objFollowing, o.objFollowing)
                    && equals(pageCount, o.pageCount);
        }

        @Override
        public int hashCode() {
            int result1 = hashCode;
            if (result1 == 0) {
                result1 = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result1 = result1 * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null list adds 1 instead of the 0 that null scalar fields add.
                result1 = result1 * 37 + (objFollowing != null ? objFollowing.hashCode() : 1);
                result1 = result1 * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                hashCode = result1;
            }
            return result1;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;
            public Long totalCount;
            public List<ObjFollowing> objFollowing;
            public Long pageCount;

            public Builder() {
            }

            /**
             * A null message yields an empty Builder. copyOf gives the builder its own list, so
             * editing the builder does not touch the source message's list.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                this.objFollowing = copyOf(message.objFollowing);
                this.pageCount = message.pageCount;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objFollowing(List<ObjFollowing> objFollowing) {
                // checkForNulls throws if any element of the list is null. The list itself is
                // stored as given, and it is copied only when build() calls the constructor.
                this.objFollowing = checkForNulls(objFollowing);
                return this;
            }

            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            @Override
            public Result build() {
                // checkRequiredFields throws IllegalStateException naming each REQUIRED field
                // still null: lastReqTime, totalCount or pageCount. The repeated objFollowing
                // field is not checked.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One entry of Result.objFollowing. Tags 1 to 7 are required, and tags 8 to 11 are optional
     * and may be null after build().
     */
    public static final class ObjFollowing extends Message {

        private static final long serialVersionUID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Long DEFAULT_FOLLOWERTIME = 0L;
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        public static final Long DEFAULT_FRIENDSTATE = 0L;

        @ProtoField(tag = 1, type = STRING, label = REQUIRED)
        public final String avatar;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = INT64, label = REQUIRED)
        public final Long level;

        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long userId;

        @ProtoField(tag = 5, type = STRING, label = REQUIRED)
        public final String signature;

        @ProtoField(tag = 6, type = BOOL, label = REQUIRED)
        public final Boolean followState;

        @ProtoField(tag = 7, type = INT64, label = REQUIRED)
        public final Long followerTime;

        /**
         * Tags 8 to 11 have no label, so build() lets them stay null and equals and hashCode treat
         * null as a value.
         */
        @ProtoField(tag = 8, type = INT64)
        public final Long voiceCount;

        @ProtoField(tag = 9, type = INT64)
        public final Long friendCount;

        @ProtoField(tag = 10, type = INT64)
        public final Long followerCount;

        @ProtoField(tag = 11, type = INT64)
        public final Long friendState;

        private ObjFollowing(Builder builder) {
            // The arguments must follow the public constructor's parameter order exactly. Several
            // neighbours are Long, so swapping two of them would still compile and would silently
            // move values between fields.
            this(builder.avatar, builder.nickname, builder.level, builder.userId, builder.signature, builder.followState, builder.followerTime, builder.voiceCount, builder.friendCount, builder.followerCount, builder.friendState);
            setBuilder(builder);
        }

        public ObjFollowing(String avatar, String nickname, Long level, Long userId, String signature, Boolean followState, Long followerTime, Long voiceCount, Long friendCount, Long followerCount, Long friendState) {
            this.avatar = avatar;
            this.nickname = nickname;
            this.level = level;
            this.userId = userId;
            this.signature = signature;
            this.followState = followState;
            this.followerTime = followerTime;
            this.voiceCount = voiceCount;
            this.friendCount = friendCount;
            this.followerCount = followerCount;
            this.friendState = friendState;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjFollowing)) return false;
            ObjFollowing o = (ObjFollowing) other;
            return equals(avatar, o.avatar)
                    && equals(nickname, o.nickname)
                    && equals(level, o.level)
                    && equals(userId, o.userId)
                    && equals(signature, o.signature)
                    && equals(followState, o.followState)
                    && equals(followerTime, o.followerTime)
                    && equals(voiceCount, o.voiceCount)
                    && equals(friendCount, o.friendCount)
                    && equals(followerCount, o.followerCount)
                    && equals(friendState, o.friendState);
        }

        @Override
        public int hashCode() {
            // Same lazy caching as the outer class, chaining all eleven fields with the multiplier
            // 37 in declaration order. Changing that order changes every hash value.
            int result = hashCode;
            if (result == 0) {
                result = avatar != null ? avatar.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (followState != null ? followState.hashCode() : 0);
                result = result * 37 + (followerTime != null ? followerTime.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
                result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
                result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjFollowing> {

            public String avatar;
            public String nickname;
            public Long level;
            public Long userId;
            public String signature;
            public Boolean followState;
            public Long followerTime;
            public Long voiceCount;
            public Long friendCount;
            public Long followerCount;
            public Long friendState;

            public Builder() {
            }

            /**
             * Copies every field by reference; these are String, Long and Boolean values, which
             * cannot be changed. A null message leaves every field null.
             */
            public Builder(ObjFollowing message) {
                super(message);
                if (message == null) return;
                this.avatar = message.avatar;
                this.nickname = message.nickname;
                this.level = message.level;
                this.userId = message.userId;
                this.signature = message.signature;
                this.followState = message.followState;
                this.followerTime = message.followerTime;
                this.voiceCount = message.voiceCount;
                this.friendCount = message.friendCount;
                this.followerCount = message.followerCount;
                this.friendState = message.friendState;
            }

            /**
             * Each setter stores its value without validation and returns this, so calls can be
             * chained before build().
             */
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

            public Builder followState(Boolean followState) {
                this.followState = followState;
                return this;
            }

            public Builder followerTime(Long followerTime) {
                this.followerTime = followerTime;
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

            public Builder friendState(Long friendState) {
                this.friendState = friendState;
                return this;
            }

            @Override
            public ObjFollowing build() {
                // Throws if any of the seven required fields, avatar through followerTime, is
                // null. The four optional counts may stay unset.
                checkRequiredFields();
                return new ObjFollowing(this);
            }
        }
    }

    /**
     * Builder for the outer message; fields are public, so they can be assigned directly as well
     * as through the chained setters.
     */
    public static final class Builder extends Message.Builder<UserListFollowingResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * The nested Result is shared by reference rather than copied, because a built Result
         * cannot change.
         */
        public Builder(UserListFollowingResp message) {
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
        public UserListFollowingResp build() {
            // Only state and msg must be set. result may stay null, and the new message's equals
            // and hashCode then treat it as an absent field.
            checkRequiredFields();
            return new UserListFollowingResp(this);
        }
    }
}
