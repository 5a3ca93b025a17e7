/*
 * Defines immutable Wire protobuf messages for one response: an outer message with a status number
 * and text, and an optional nested Result that holds page counters plus repeated ObjDiscuss and
 * ObjUser entries. Each type is made through its nested Builder. Setters fill the builder's public
 * fields, build() checks the required fields, and a private constructor then copies the builder's
 * values into final fields. The @ProtoField tags fix the wire layout, so changing a tag or label
 * breaks compatibility with peers that read or write this message. Each type caches its hash in
 * the inherited hashCode field after the first call.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final outer message; field values never change after construction, which is what makes caching
 * the hash in hashCode() valid.
 */
public final class TopicDiscussListResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor nor builder substitutes these DEFAULT_ values, so a field left unset
     * stays null in the built message.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Tags 1 and 2 are REQUIRED, so build() rejects a builder where state or msg is still null.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * No label is given, so result is optional and build() accepts a null here; readers must
     * null-check it before use.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * The public constructor runs no required-field check, so calling it directly can create a
     * message with null state or msg that build() would have refused.
     */
    public TopicDiscussListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private TopicDiscussListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Hands the builder to the base class so state it holds beyond the three declared fields,
        // such as unknown fields read from the wire, carries into the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof test also returns false for null; because the class is final, no subclass
        // can break the symmetry of equals.
        if (!(other instanceof TopicDiscussListResp)) return false;
        TopicDiscussListResp o = (TopicDiscussListResp) other;
        // Uses the base class's null-safe two-argument equals, so two messages with both fields
        // null compare equal; only the declared fields take part.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a message whose real hash is 0
        // recomputes it on every call. Example: state=0L, msg="", result=null gives 0, then
        // 0*37+0=0, then 0*37+0=0.
        int result1 = hashCode;
        if (result1 == 0) {
            // Null fields contribute 0, and each step multiplies by 37 before adding the next
            // field, so the same values in a different field order give a different hash.
            result1 = state != null ? state.hashCode() : 0;
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            // The write is a benign race: concurrent callers compute the same value from the same
            // immutable fields.
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Mutable and not thread-safe; fill it with the fluent setters and then call build() once all
     * required fields are set.
     */
    public static final class Builder extends Message.Builder<TopicDiscussListResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(TopicDiscussListResp message) {
            super(message);
            // super(message) runs first, so a null source still gives a usable empty builder; a
            // non-null source has its field references copied, and result is shared rather than
            // deep-copied.
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * Each setter stores the value as given, including null, and returns this for chaining; no
         * value is checked until build().
         */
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
        public TopicDiscussListResp build() {
            // checkRequiredFields throws if state or msg is null, so a half-filled builder can
            // never produce a message.
            checkRequiredFields();
            return new TopicDiscussListResp(this);
        }
    }

    /**
     * Nested message for a short user entry of three required fields; Result carries a repeated
     * list of these under tag 6.
     */
    public static final class ObjUser extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;

        /**
         * All three tags are REQUIRED, so build() fails unless userId, avatar and level are all
         * non-null.
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        /**
         * As with the outer type, direct construction skips the required-field check that build()
         * performs.
         */
        public ObjUser(Long userId, String avatar, Long level) {
            this.userId = userId;
            this.avatar = avatar;
            this.level = level;
        }

        private ObjUser(Builder builder) {
            this(builder.userId, builder.avatar, builder.level);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjUser)) return false;
            ObjUser o = (ObjUser) other;
            return equals(userId, o.userId)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level);
        }

        @Override
        public int hashCode() {
            // Same caching scheme as the outer message. Example: userId=1L, avatar="", level=2L
            // gives 1, then 1*37+0=37, then 37*37+2=1371, which is stored and returned on later
            // calls.
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for ObjUser; each setter accepts null, and only build() enforces the required
         * fields.
         */
        public static final class Builder extends Message.Builder<ObjUser> {

            public Long userId;
            public String avatar;
            public Long level;

            public Builder() {
            }

            public Builder(ObjUser message) {
                super(message);
                // A null source leaves all three fields null, so build() would then fail until
                // they are set.
                if (message == null) return;
                this.userId = message.userId;
                this.avatar = message.avatar;
                this.level = message.level;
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

            @Override
            public ObjUser build() {
                // Throws when any of userId, avatar or level is null, before the private
                // constructor runs.
                checkRequiredFields();
                return new ObjUser(this);
            }
        }
    }

    /**
     * Nested message with twelve required fields describing one list entry; Result carries a
     * repeated list of these under tag 5.
     */
    public static final class ObjDiscuss extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_SEX = 0L;
        public static final Long DEFAULT_DISCUSSID = 0L;
        public static final Long DEFAULT_DISCUSSLENGTH = 0L;
        public static final String DEFAULT_DISCUSS = "";
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_DISCUSSTYPE = 0L;
        public static final Long DEFAULT_CREATETIME = 0L;
        /**
         * likeState is the only BOOL field here; the other numeric fields are INT64 and are read
         * and written as Long.
         */
        public static final Boolean DEFAULT_LIKESTATE = false;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long sex;

        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussId;

        @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussLength;

        @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String discuss;

        @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long likeCount;

        @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussType;

        @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long createTime;

        /**
         * Every tag from 1 through 12 is REQUIRED, so build() fails while any of the twelve
         * builder fields is null, including likeState.
         */
        @ProtoField(tag = 12, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean likeState;

        /**
         * Argument order must match the field order exactly; since several adjacent parameters
         * share the type Long, a swapped argument compiles without error and stores the wrong
         * value.
         */
        public ObjDiscuss(Long userId, String nickname, String avatar, Long level, Long sex, Long discussId, Long discussLength, String discuss, Long likeCount, Long discussType, Long createTime, Boolean likeState) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.sex = sex;
            this.discussId = discussId;
            this.discussLength = discussLength;
            this.discuss = discuss;
            this.likeCount = likeCount;
            this.discussType = discussType;
            this.createTime = createTime;
            this.likeState = likeState;
        }

        private ObjDiscuss(Builder builder) {
            // Passes the builder's twelve fields in constructor order, then setBuilder carries
            // over the builder's base-class state.
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.sex, builder.discussId, builder.discussLength, builder.discuss, builder.likeCount, builder.discussType, builder.createTime, builder.likeState);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjDiscuss)) return false;
            ObjDiscuss o = (ObjDiscuss) other;
            // Compares all twelve fields with null-safe equality and stops at the first mismatch.
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(sex, o.sex)
                    && equals(discussId, o.discussId)
                    && equals(discussLength, o.discussLength)
                    && equals(discuss, o.discuss)
                    && equals(likeCount, o.likeCount)
                    && equals(discussType, o.discussType)
                    && equals(createTime, o.createTime)
                    && equals(likeState, o.likeState);
        }

        @Override
        public int hashCode() {
            // Folds the twelve fields in declaration order with a multiplier of 37; the int
            // arithmetic wraps on overflow, which only changes the value and never throws.
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (sex != null ? sex.hashCode() : 0);
                result = result * 37 + (discussId != null ? discussId.hashCode() : 0);
                result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
                result = result * 37 + (discuss != null ? discuss.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder with one public field and one fluent setter per message field; values are only
         * checked when build() runs.
         */
        public static final class Builder extends Message.Builder<ObjDiscuss> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Long sex;
            public Long discussId;
            public Long discussLength;
            public String discuss;
            public Long likeCount;
            public Long discussType;
            public Long createTime;
            public Boolean likeState;

            public Builder() {
            }

            public Builder(ObjDiscuss message) {
                super(message);
                // When the source is non-null, all twelve values are copied, so you can change one
                // field and rebuild without re-entering the rest.
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.sex = message.sex;
                this.discussId = message.discussId;
                this.discussLength = message.discussLength;
                this.discuss = message.discuss;
                this.likeCount = message.likeCount;
                this.discussType = message.discussType;
                this.createTime = message.createTime;
                this.likeState = message.likeState;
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

            public Builder sex(Long sex) {
                this.sex = sex;
                return this;
            }

            public Builder discussId(Long discussId) {
                this.discussId = discussId;
                return this;
            }

            public Builder discussLength(Long discussLength) {
                this.discussLength = discussLength;
                return this;
            }

            public Builder discuss(String discuss) {
                this.discuss = discuss;
                return this;
            }

            public Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public Builder discussType(Long discussType) {
                this.discussType = discussType;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public Builder likeState(Boolean likeState) {
                this.likeState = likeState;
                return this;
            }

            @Override
            public ObjDiscuss build() {
                // Checks the twelve REQUIRED fields before building, so a missing likeState or
                // createTime fails here and not later during encoding.
                checkRequiredFields();
                return new ObjDiscuss(this);
            }
        }
    }

    /**
     * Nested payload carrying four required INT64 counters and two repeated lists; the outer
     * message holds it as its optional tag-3 field.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_DISCUSSUSERCOUNT = 0L;
        /**
         * These empty-list defaults are not applied by the constructor or builder shown here.
         */
        public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();
        public static final List<ObjDiscuss> DEFAULT_OBJDISCUSS = Collections.emptyList();

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long totalCount;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long pageCount;

        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussUserCount;

        /**
         * REPEATED fields are not checked by checkRequiredFields, so an empty or null list passes
         * build().
         */
        @ProtoField(tag = 5, messageType = ObjDiscuss.class, label = Message.Label.REPEATED)
        public final List<ObjDiscuss> objDiscuss;

        /**
         * Declared after objDiscuss although it has the higher tag; the constructor, builder and
         * equals all follow this same order.
         */
        @ProtoField(tag = 6, messageType = ObjUser.class, label = Message.Label.REPEATED)
        public final List<ObjUser> objUser;

        public Result(Long totalCount, Long pageCount, Long lastReqTime, Long discussUserCount, List<ObjDiscuss> objDiscuss, List<ObjUser> objUser) {
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            this.lastReqTime = lastReqTime;
            this.discussUserCount = discussUserCount;
            // Both lists go through immutableCopyOf, so the stored lists cannot be modified
            // through this message, and later edits to the caller's list do not show up here.
            this.objDiscuss = immutableCopyOf(objDiscuss);
            this.objUser = immutableCopyOf(objUser);
        }

        private Result(Builder builder) {
            // Passes the builder's lists, which the public constructor then wraps with
            // immutableCopyOf.
            this(builder.totalCount, builder.pageCount, builder.lastReqTime, builder.discussUserCount, builder.objDiscuss, builder.objUser);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(totalCount, o.totalCount)
                    && equals(pageCount, o.pageCount)
                    && equals(lastReqTime, o.lastReqTime)
                    && equals(discussUserCount, o.discussUserCount)
                    && equals(objDiscuss, o.objDiscuss)
                    && equals(objUser, o.objUser);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = totalCount != null ? totalCount.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                result = result * 37 + (discussUserCount != null ? discussUserCount.hashCode() : 0);
                // A null list contributes 1, which is also what List.hashCode returns for an empty
                // list, so a null list and an empty list add the same value to the hash.
                result = result * 37 + (objDiscuss != null ? objDiscuss.hashCode() : 1);
                result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Result; the two list setters run checkForNulls on the list they are given,
         * while the scalar setters store values unchecked.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long totalCount;
            public Long pageCount;
            public Long lastReqTime;
            public Long discussUserCount;
            public List<ObjDiscuss> objDiscuss;
            public List<ObjUser> objUser;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.lastReqTime = message.lastReqTime;
                this.discussUserCount = message.discussUserCount;
                // copyOf gives the builder its own list, so editing the builder's list does not
                // touch the immutable list inside the source message.
                this.objDiscuss = copyOf(message.objDiscuss);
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

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder discussUserCount(Long discussUserCount) {
                this.discussUserCount = discussUserCount;
                return this;
            }

            public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
                // checkForNulls rejects a list that contains a null element when the setter is
                // called, so a bad element is caught here and not while encoding.
                this.objDiscuss = checkForNulls(objDiscuss);
                return this;
            }

            public Builder objUser(List<ObjUser> objUser) {
                // Same null-element check as objDiscuss; the returned list is stored in place of
                // the argument.
                this.objUser = checkForNulls(objUser);
                return this;
            }

            @Override
            public Result build() {
                // Fails if any of the four counters is null; the two lists may be null or empty at
                // this point.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
