/*
 * Defines an immutable Wire protobuf response for a follower search: a status code and message
 * wrap an optional page Result, which holds counts and a repeated list of ObjUser entries. Each
 * message is built through its nested Builder, whose build() runs checkRequiredFields() before the
 * private constructor copies the builder's fields and hands the builder to setBuilder. Equality
 * compares every field with the null-safe Message.equals helper, and hash codes are computed once
 * and cached in the inherited hashCode field. Builders are mutable and single-owner; the messages
 * they produce are final.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level envelope: state and msg are required, while result may be absent when no page is
 * returned.
 */
public final class SearchFollowerResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults mirror the proto defaults; the public constructor does not apply them and stores
     * whatever values it is given, nulls included.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * REQUIRED here is enforced only through Builder.build(); calling the public constructor
     * directly skips that check.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * With no label the field is optional, so a built message may carry a null result.
     */
    @ProtoField(tag = 3)
    public final Result result;

    public SearchFollowerResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Used only by build(), after the required-field check has passed.
     */
    private SearchFollowerResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Passes the builder to the Message base class, which takes over anything the builder
        // carries beyond the declared fields.
        setBuilder(builder);
    }

    /**
     * Two responses are equal when all three fields match, with null equal only to null; the
     * nested Result is compared by its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchFollowerResp)) return false;
        SearchFollowerResp other = (SearchFollowerResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a message
     * whose hash really is 0, such as state 0L, msg "" and result null, recomputes it on every
     * call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed because the local int named result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable and not synchronized, so one builder should be filled and built by a single thread.
     */
    public static final class Builder extends Message.Builder<SearchFollowerResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so that a copy can be changed; a null message
         * gives an empty builder.
         */
        public Builder(SearchFollowerResp message) {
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
         * Throws if state or msg is still null, so set both before building.
         */
        @Override
        public SearchFollowerResp build() {
            checkRequiredFields();
            return new SearchFollowerResp(this);
        }
    }

    /**
     * One user row in the search result; all eleven fields are REQUIRED, so the builder must set
     * every one of them, even followState and the counts.
     */
    public static final class ObjUser extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_SEX = 0L;
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_FRIENDSTATE = 0L;
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        /**
         * Tags 1 to 11 fix the wire order and must not be renumbered without breaking existing
         * encoded data.
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long sex;
        @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceCount;
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long friendCount;
        @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
        public final String signature;
        @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;
        @ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)

        public final Long friendState;
        @ProtoField(tag = 10, type = Datatype.BOOL, label = Label.REQUIRED)
        public final Boolean followState;
        @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long followerCount;

        /**
         * Stores the arguments as given, without validation.
         */
        public ObjUser(Long userId, String nickname, String avatar, Long sex, Long voiceCount, Long friendCount, String signature, Long level, Long friendState, Boolean followState, Long followerCount) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.sex = sex;
            this.voiceCount = voiceCount;
            this.friendCount = friendCount;
            this.signature = signature;
            this.level = level;
            this.friendState = friendState;
            this.followState = followState;
            this.followerCount = followerCount;
        }

        /**
         * Reached only from Builder.build(), so every field here has already passed the required
         * check.
         */
        private ObjUser(Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.sex, builder.voiceCount, builder.friendCount, builder.signature, builder.level, builder.friendState, builder.followState, builder.followerCount);
            setBuilder(builder);
        }

        /**
         * Compares all eleven fields in declaration order and stops at the first difference.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjUser)) return false;
            ObjUser other = (ObjUser) o;
            return equals(userId, other.userId)
                    && equals(nickname, other.nickname)
                    && equals(avatar, other.avatar)
                    && equals(sex, other.sex)
                    && equals(voiceCount, other.voiceCount)
                    && equals(friendCount, other.friendCount)
                    && equals(signature, other.signature)
                    && equals(level, other.level)
                    && equals(friendState, other.friendState)
                    && equals(followState, other.followState)
                    && equals(followerCount, other.followerCount);
        }

        /**
         * Folds the fields in declaration order with multiplier 37, so changing the field order
         * changes the hash; the result is cached as in the outer class.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            // Zero doubles as the not-computed marker, so an all-zero or all-null user is hashed
            // again on every call.
            if (result == 0) {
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

        /**
         * Setters return the builder so that calls can be chained; nothing is checked until
         * build().
         */
        public static final class Builder extends Message.Builder<ObjUser> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long sex;
            public Long voiceCount;
            public Long friendCount;
            public String signature;
            public Long level;
            public Long friendState;
            public Boolean followState;
            public Long followerCount;

            public Builder() {
            }

            /**
             * Copies each field from the given message; a null message leaves every field null.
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

            /**
             * Fails if any of the eleven fields is still null, so partial users cannot be built.
             */
            @Override
            public ObjUser build() {
                checkRequiredFields();
                return new ObjUser(this);
            }
        }
    }

    /**
     * One page of search results: two required counts plus the list of users on this page.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        /**
         * An empty list is the default for the repeated field, matching a page with no users.
         */
        public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long pageCount;
        /**
         * REPEATED fields are never required, so checkRequiredFields() does not demand a list
         * here.
         */
        @ProtoField(tag = 3, messageType = ObjUser.class, label = Label.REPEATED)
        public final List<ObjUser> objUser;

        /**
         * The list is passed through immutableCopyOf before it is stored, so the message holds the
         * result of that call rather than the caller's own list.
         */
        public Result(Long totalCount, Long pageCount, List<ObjUser> objUser) {
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            this.objUser = immutableCopyOf(objUser);
        }

        /**
         * Builds from the builder's current list, which is copied again by the public constructor.
         */
        private Result(Builder builder) {
            this(builder.totalCount, builder.pageCount, builder.objUser);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            return equals(totalCount, other.totalCount)
                    && equals(pageCount, other.pageCount)
                    && equals(objUser, other.objUser);
        }

        /**
         * Same cached scheme as the other messages; for example totalCount 5L and pageCount 1L
         * give 5*37+1 = 186, and an empty objUser list, whose List hash is 1, gives 186*37+1 =
         * 6883.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = totalCount != null ? totalCount.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                // The null fallback is 1 rather than 0, which equals the hash of an empty list, so
                // a null list and an empty one hash alike.
                result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Holds the list reference it is given until build(); the message constructor then makes
         * its own copy.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long totalCount;
            public Long pageCount;
            public List<ObjUser> objUser;

            public Builder() {
            }

            /**
             * copyOf gives the builder its own list, so edits made through the builder stay out of
             * the source message.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.objUser = copyOf(message.objUser);
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            /**
             * checkForNulls rejects a list that contains null elements when it is set, rather than
             * at build time.
             */
            public Builder objUser(List<ObjUser> objUser) {
                this.objUser = checkForNulls(objUser);
                return this;
            }

            /**
             * Checks that totalCount and pageCount are set; an unset objUser list is allowed.
             */
            @Override
            public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
