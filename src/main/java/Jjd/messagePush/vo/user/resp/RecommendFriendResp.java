/*
 * Defines the wire-format response to a friend-recommendation request on Square's Wire protobuf
 * runtime. The outer message holds a numeric state, a msg string and an optional nested Result;
 * Result holds two counters and a repeated list of ObjFriend entries. Each message type is
 * immutable and is assembled through its nested Builder, whose build() runs the required-field
 * check and then calls the private constructor that takes the builder. equals compares every
 * field, and hashCode is computed lazily and cached in the inherited hashCode field. Builders nest
 * the same way the data does: an ObjFriend list goes into Result.Builder, and the built Result
 * goes into the outer Builder.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RecommendFriendResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the two required fields. The constructors never substitute them, so an unset
     * field stays null on the message.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * No label is given, so this nested message is optional: build() succeeds when result is null,
     * unlike state and msg.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the fields as given with no required-field check. Only Builder.build() runs that
     * check, so a message made here may hold nulls in required fields.
     */
    public RecommendFriendResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * setBuilder runs after this(...) has assigned every field, because Java requires the
     * delegating call to come first.
     */
    private RecommendFriendResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RecommendFriendResp)) return false;
        RecommendFriendResp o = (RecommendFriendResp) obj;
        // Compares field by field with the inherited two-argument equals helper. The nested result
        // is compared by Result.equals, so equality reaches down through the ObjFriend list.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose hash really works out to
        // 0 recomputes it on every call. All fields are final, so a computed value stays valid.
        // Example: state 1, empty msg and null result give 1, then 1*37+0 = 37, then 37*37+0 =
        // 1369.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed because the local variable result shadows the field here.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable staging area. Its fields are public and may be set directly or through the
     * chaining setters, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<RecommendFriendResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds every field from an existing message so a caller can change one field and rebuild.
         * A null message leaves all fields null. The nested result is shared by reference, not
         * rebuilt.
         */
        public Builder(RecommendFriendResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }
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
        public RecommendFriendResp build() {
            // Runs before construction, so a builder missing state or msg fails here instead of
            // producing a message. result is optional and is not part of this check.
            checkRequiredFields();
            return new RecommendFriendResp(this);
        }
    }

    /**
     * Payload of the response. totalCount and lastReqTime are required, while objFriend is a
     * repeated list that may be empty.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final Long DEFAULT_LASTREQTIME = 0L;
        /**
         * An empty list, the default for a repeated field. Like the other defaults, the
         * constructor does not apply it.
         */
        public static final List<ObjFriend> DEFAULT_OBJFRIEND = Collections.emptyList();

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long totalCount;

        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 3, messageType = ObjFriend.class, label = REPEATED)
        public final List<ObjFriend> objFriend;

        /**
         * The list goes through immutableCopyOf, whereas the two Long fields are stored exactly as
         * passed.
         */
        public Result(Long totalCount, Long lastReqTime, List<ObjFriend> objFriend) {
            this.totalCount = totalCount;
            this.lastReqTime = lastReqTime;
            this.objFriend = immutableCopyOf(objFriend);
        }

        private Result(Builder builder) {
            this(builder.totalCount, builder.lastReqTime, builder.objFriend);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result o = (Result) obj;
            return equals(totalCount, o.totalCount)
                    && equals(lastReqTime, o.lastReqTime)
                    && equals(objFriend, o.objFriend);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = totalCount != null ? totalCount.hashCode() : 0;
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                // A null list contributes 1 rather than 0. An empty list also hashes to 1 under
                // the List contract. So totalCount 2, lastReqTime 0 and an empty list give 2, then
                // 74, then 74*37+1 = 2739.
                result = result * 37 + (objFriend != null ? objFriend.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long totalCount;
            public Long lastReqTime;
            public List<ObjFriend> objFriend;

            public Builder() {
            }

            /**
             * Unlike the scalar fields, the list is passed through copyOf rather than assigned
             * directly.
             */
            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.totalCount = message.totalCount;
                    this.lastReqTime = message.lastReqTime;
                    this.objFriend = copyOf(message.objFriend);
                }
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder objFriend(List<ObjFriend> objFriend) {
                // checkForNulls is applied to the list when it is set, not deferred to build().
                this.objFriend = checkForNulls(objFriend);
                return this;
            }

            @Override
            public Result build() {
                // Checks totalCount and lastReqTime, the two REQUIRED fields. objFriend is
                // repeated and is not one of them.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One recommended user. All ten of its fields are REQUIRED, so build() needs every one set,
     * including the six counters.
     */
    public static final class ObjFriend extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_COMMENTCOUNT = 0L;
        public static final Long DEFAULT_FORWARDCOUNT = 0L;
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
        public static final Long DEFAULT_UPDVOICECOUNT = 0L;

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long level;

        @ProtoField(tag = 5, type = INT64, label = REQUIRED)
        public final Long commentCount;

        @ProtoField(tag = 6, type = INT64, label = REQUIRED)
        public final Long forwardCount;

        @ProtoField(tag = 7, type = INT64, label = REQUIRED)
        public final Long likeCount;

        @ProtoField(tag = 8, type = INT64, label = REQUIRED)
        public final Long playCount;

        @ProtoField(tag = 9, type = INT64, label = REQUIRED)
        public final Long albumVoiceCount;

        @ProtoField(tag = 10, type = INT64, label = REQUIRED)
        public final Long updVoiceCount;

        public ObjFriend(Long userId, String nickname, String avatar, Long level, Long commentCount, Long forwardCount, Long likeCount, Long playCount, Long albumVoiceCount, Long updVoiceCount) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.likeCount = likeCount;
            this.playCount = playCount;
            this.albumVoiceCount = albumVoiceCount;
            this.updVoiceCount = updVoiceCount;
        }

        private ObjFriend(Builder builder) {
            // Argument order must match the public constructor's parameters, which follow tags 1
            // to 10. Swapping two Long arguments would still compile and would silently mix up the
            // counts.
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.albumVoiceCount, builder.updVoiceCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjFriend)) return false;
            ObjFriend o = (ObjFriend) obj;
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(commentCount, o.commentCount)
                    && equals(forwardCount, o.forwardCount)
                    && equals(likeCount, o.likeCount)
                    && equals(playCount, o.playCount)
                    && equals(albumVoiceCount, o.albumVoiceCount)
                    && equals(updVoiceCount, o.updVoiceCount);
        }

        @Override
        public int hashCode() {
            // Folds the ten fields in tag order with multiplier 37, each null counting as 0. Order
            // matters: the same values in a different order give a different hash.
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
                result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
                result = result * 37 + (updVoiceCount != null ? updVoiceCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjFriend> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Long commentCount;
            public Long forwardCount;
            public Long likeCount;
            public Long playCount;
            public Long albumVoiceCount;
            public Long updVoiceCount;

            public Builder() {
            }

            /**
             * Copies all ten fields so one value can be changed and the message rebuilt. With a
             * null message the builder starts empty, and build() fails until every field is set.
             */
            public Builder(ObjFriend message) {
                super(message);
                if (message != null) {
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                    this.level = message.level;
                    this.commentCount = message.commentCount;
                    this.forwardCount = message.forwardCount;
                    this.likeCount = message.likeCount;
                    this.playCount = message.playCount;
                    this.albumVoiceCount = message.albumVoiceCount;
                    this.updVoiceCount = message.updVoiceCount;
                }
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

            public Builder commentCount(Long commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder forwardCount(Long forwardCount) {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder albumVoiceCount(Long albumVoiceCount) {
                this.albumVoiceCount = albumVoiceCount;
                return this;
            }

            public Builder updVoiceCount(Long updVoiceCount) {
                this.updVoiceCount = updVoiceCount;
                return this;
            }

            @Override
            public ObjFriend build() {
                // Fails while any of the ten fields is still null. There is no fallback to the
                // DEFAULT_ constants.
                checkRequiredFields();
                return new ObjFriend(this);
            }
        }
    }
}
