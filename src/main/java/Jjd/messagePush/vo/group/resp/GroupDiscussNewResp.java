/*
 * Models a Wire protobuf response made of a status code, a message string and an optional Result
 * that sorts discussions by group. The data nests three levels. The response holds one Result, the
 * Result holds a list of ObjGroup plus lastReqTime, and each ObjGroup holds a list of discussion
 * ids, a list of ObjDiscuss entries and a groupId. Each type is immutable and is built either
 * through its public field constructor or through its nested Builder, whose build() runs
 * checkRequiredFields before calling the private builder constructor. Every class caches its hash
 * in the inherited hashCode field, with zero meaning not yet computed.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 圈子最新评论
 *
 */
public final class GroupDiscussNewResp extends Message {
    /**
     * Each default constant follows its field's Java type. Here state is INT64, so its default is
     * a Long, unlike the Integer-based state in GroupDiscussResp.
     */
    public static final Long           DEFAULT_STATE       = 0L;
    public static final String         DEFAULT_MSG         = "";
    /**
     * Tag numbers and datatypes fix the binary layout, so changing a tag or switching INT64 to
     * INT32 breaks decoding for any peer still on the old layout. The Java type must also keep
     * matching the datatype: INT64 goes with Long and STRING with String.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long                  state;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String                msg;
    /**
     * With no label and no type, the annotation's defaults apply: the field is optional and is
     * encoded as a nested message. So result may be null, and checkRequiredFields does not demand
     * it.
     */
    @ProtoField(tag = 3)
    public final Result                result;
    private static final long          serialVersionUID    = 0L;

    /**
     * 用户评论
     *
     */
    public static final class ObjDiscuss extends Message {
        public static final Long   DEFAULT_USERID        = 0L;
        public static final String DEFAULT_NICKNAME      = "";
        public static final String DEFAULT_AVATAR        = "";
        public static final Long   DEFAULT_LEVEL         = 0L;
        public static final Long   DEFAULT_DISCUSSID     = 0L;
        public static final Long   DEFAULT_DISCUSSTYPE   = 0L;
        public static final String DEFAULT_DISCUSSSTRING = "";
        public static final Long   DEFAULT_DISCUSSLENGTH = 0L;
        public static final Long   DEFAULT_DISCUSSTIME   = 0L;

        private static final long  serialVersionUID      = 0L;

        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long          userId;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String        nickname;
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
        public final String        avatar;
        @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
        public final Long          level;
        @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
        public final Long          discussId;
        @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT64)
        public final Long          discussType;
        @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.STRING)
        public final String        discussString;
        @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.INT64)
        public final Long          discussLength;
        @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.INT64)
        public final Long          discussTime;

        /**
         * Delegates to the public field constructor first so the final fields get assigned, then
         * hands the builder to setBuilder. The argument order must match the constructor's
         * parameter order exactly. Several neighbouring parameters are all Long, so a swap would
         * still compile and silently mislabel values.
         */
        private ObjDiscuss(Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.discussId,
                    builder.discussType, builder.discussString, builder.discussLength, builder.discussTime);
            setBuilder(builder);
        }

        /**
         * Stores every value as given with no required-field check, so nulls can enter through
         * this path even though all fields are REQUIRED. Only Builder.build() enforces presence.
         */
        public ObjDiscuss(Long userId, String nickname, String avatar, Long level, Long discussId, Long discussType,
                          String discussString, Long discussLength, Long discussTime) {
            super();
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.discussId = discussId;
            this.discussType = discussType;
            this.discussString = discussString;
            this.discussLength = discussLength;
            this.discussTime = discussTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof ObjDiscuss))
                return false;
            ObjDiscuss other = (ObjDiscuss) obj;
            // Compares all nine fields through the base class's two-argument equals helper. This
            // field set must stay in step with hashCode so that equal entries hash alike.
            return equals(userId, other.userId) && equals(nickname, other.nickname) && equals(avatar, other.avatar)
                    && equals(level, other.level) && equals(discussId, other.discussId)
                    && equals(discussType, other.discussType) && equals(discussString, other.discussString)
                    && equals(discussLength, other.discussLength) && equals(discussTime, other.discussTime);
        }

        @Override
        public int hashCode() {
            // The inherited hashCode field is a lazy cache in which zero means not yet computed.
            // An entry whose hash really comes out as zero, such as one with every field null, is
            // recomputed on each call. That costs time but not correctness, because the fields are
            // final.
            int result = hashCode;
            if (result == 0) {
                // Folds each field in with multiplier 37 and uses 0 for a null field, so the
                // result depends on field order. For example, userId 2 with all other fields null
                // gives 2, then 74 after nickname, and ends as 2 times 37 to the eighth power,
                // wrapped to int range.
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (discussId != null ? discussId.hashCode() : 0);
                result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
                result = result * 37 + (discussString != null ? discussString.hashCode() : 0);
                result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
                result = result * 37 + (discussTime != null ? discussTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * A mutable holder with public fields and chaining setters. Nothing is validated until
         * build(), and code can also assign the public fields directly.
         */
        public static final class Builder extends Message.Builder<ObjDiscuss> {

            public Long   userId;
            public String nickname;
            public String avatar;
            public Long   level;
            public Long   discussId;
            public Long   discussType;
            public String discussString;
            public Long   discussLength;
            public Long   discussTime;

            public Builder() {
            }

            /**
             * Starts from an existing entry so it can be edited and rebuilt. With a null message
             * the method returns right after the superclass call, leaving every field null as in
             * the no-arg constructor.
             */
            public Builder(ObjDiscuss message) {
                super(message);
                if (message == null)
                    return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.discussId = message.discussId;
                this.discussType = message.discussType;
                this.discussString = message.discussString;
                this.discussLength = message.discussLength;
                this.discussTime = message.discussTime;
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

            public Builder discussId(Long discussId) {
                this.discussId = discussId;
                return this;
            }

            public Builder discussType(Long discussType) {
                this.discussType = discussType;
                return this;
            }

            public Builder discussString(String discussString) {
                this.discussString = discussString;
                return this;
            }

            public Builder discussLength(Long discussLength) {
                this.discussLength = discussLength;
                return this;
            }

            public Builder discussTime(Long discussTime) {
                this.discussTime = discussTime;
                return this;
            }

            @Override
            public ObjDiscuss build() {
                // checkRequiredFields makes the build fail while any REQUIRED field is still null.
                // Every field here is REQUIRED, so leaving even discussTime unset stops the build.
                checkRequiredFields();
                return new ObjDiscuss(this);
            }
        }
    }

    /**
     * 圈子
     *
     */
    public static final class ObjGroup extends Message {
        /**
         * REPEATED fields are lists with no required check. An ObjGroup with empty lists but a
         * groupId builds successfully.
         */
        @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT64)
        public final List<Long>     discussIdArray;
        @ProtoField(label = Message.Label.REPEATED, tag = 2, messageType = ObjDiscuss.class)
        public final List<ObjDiscuss> objDiscuss;
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
        public final Long           groupId;
        public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections.emptyList();
        public static final List<ObjDiscuss>     DEFAULT_OBJDISCUSS     = Collections.emptyList();
        public static final Long            DEFAULT_GROUPID        = 0L;
        private static final long          serialVersionUID       = 0L;

        /**
         * Both lists pass through immutableCopyOf, while groupId is stored as given. The builder's
         * checkForNulls runs only in its setters, so lists passed straight to this constructor
         * skip that element check.
         */
        public ObjGroup(List<Long> discussIdArray, List<ObjDiscuss> objDiscuss, Long groupId) {
            super();
            this.discussIdArray = immutableCopyOf(discussIdArray);
            this.objDiscuss = immutableCopyOf(objDiscuss);
            this.groupId = groupId;
        }

        private ObjGroup(Builder builder) {
            this(builder.discussIdArray, builder.objDiscuss, builder.groupId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof ObjGroup))
                return false;
            ObjGroup other = (ObjGroup) obj;
            return equals(discussIdArray, other.discussIdArray) && equals(objDiscuss, other.objDiscuss)
                    && equals(groupId, other.groupId);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list contributes 1, the same value an empty List yields under the List
                // hash contract, so null and empty lists hash alike. Example: both lists null and
                // groupId 5 give 1, then 1*37+1=38, then 38*37+5=1411.
                result = discussIdArray != null ? discussIdArray.hashCode() : 1;
                result = result * 37 + (objDiscuss != null ? objDiscuss.hashCode() : 1);
                result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjGroup> {

            public List<Long>     discussIdArray;
            public List<ObjDiscuss> objDiscuss;
            public Long           groupId;

            public Builder() {
            }

            /**
             * The two lists go through copyOf, while groupId is assigned directly. A null message
             * returns early and leaves all three fields null.
             */
            public Builder(ObjGroup message) {
                super(message);
                if (message == null)
                    return;
                this.discussIdArray = copyOf(message.discussIdArray);
                this.objDiscuss = copyOf(message.objDiscuss);
                this.groupId = message.groupId;
            }

            public Builder discussIdArray(List<Long> discussIdArray) {
                // checkForNulls checks the list's elements for null entries when the list is set.
                // Assigning the public field directly skips that check.
                this.discussIdArray = checkForNulls(discussIdArray);
                return this;
            }

            public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
                this.objDiscuss = checkForNulls(objDiscuss);
                return this;
            }

            public Builder groupId(Long groupId) {
                this.groupId = groupId;
                return this;
            }

            @Override
            public ObjGroup build() {
                // Only groupId is REQUIRED here, so build() fails only when groupId is null. Unset
                // lists are allowed.
                checkRequiredFields();
                return new ObjGroup(this);
            }
        }
    }

    /**
     * 返回值
     *
     */
    public static final class Result extends Message {
        @ProtoField(label = Message.Label.REPEATED, tag = 1, messageType = ObjGroup.class)
        public final List<ObjGroup> objGroup;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
        public final Long           lastReqTime;
        public static final List<ObjGroup>     DEFAULT_OBJGROUP       = Collections.emptyList();
        public static final Long    DEFAULT_LASTREQTIME    = 0L;
        private static final long   serialVersionUID       = 0L;

        private Result(Builder builder) {
            this(builder.objGroup, builder.lastReqTime);
            setBuilder(builder);
        }

        /**
         * objGroup passes through immutableCopyOf, and lastReqTime is stored as given. No required
         * check happens on this path.
         */
        public Result(List<ObjGroup> objGroup, Long lastReqTime) {
            super();
            this.objGroup = immutableCopyOf(objGroup);
            this.lastReqTime = lastReqTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof Result))
                return false;
            Result other = (Result) obj;
            return equals(objGroup, other.objGroup) && equals(lastReqTime, other.lastReqTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Uses the same null-as-1 rule for the list as ObjGroup. Example: objGroup null
                // and lastReqTime 7 give 1*37+7=44.
                result = objGroup != null ? objGroup.hashCode() : 1;
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjGroup> objGroup;
            public Long           lastReqTime;

            public Builder() {
            }

            /**
             * The list goes through copyOf, while lastReqTime is assigned directly. A null message
             * leaves both fields null.
             */
            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                this.objGroup = copyOf(message.objGroup);
                this.lastReqTime = message.lastReqTime;
            }

            public Builder objGroup(List<ObjGroup> objGroup) {
                // checkForNulls applies only when the list is set through this method, not when
                // the public field is assigned.
                this.objGroup = checkForNulls(objGroup);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            @Override
            public Result build() {
                // Fails when lastReqTime is null. An unset objGroup is accepted.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * Builds the outer response. state and msg are REQUIRED and result is optional, so build()
     * succeeds with result left null. A Result made through its own Builder has passed its
     * required check, but one made through its public constructor has not.
     */
    public static final class Builder extends Message.Builder<GroupDiscussNewResp> {
        public Long   state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Takes the three references from the message as they are. The nested Result is shared,
         * not rebuilt.
         */
        public Builder(GroupDiscussNewResp message) {
            super(message);
            if (message == null)
                return;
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
        public GroupDiscussNewResp build() {
            checkRequiredFields();
            return new GroupDiscussNewResp(this);
        }
    }

    /**
     * Delegates to the field constructor and only then calls setBuilder. Java requires this(...)
     * as the first statement, and that call is where the final fields are assigned.
     */
    private GroupDiscussNewResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * The public path, which sets the fields without any required-field check.
     */
    public GroupDiscussNewResp(Long state, String msg, Result result) {
        super();
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof GroupDiscussNewResp))
            return false;
        GroupDiscussNewResp other = (GroupDiscussNewResp) obj;
        // result equality recurses into Result.equals, which compares the ObjGroup lists and,
        // through them, each ObjDiscuss.
        return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: state 0, msg "" and result null each add 0, so the total stays 0. It is
            // never cached and is recomputed on every call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The int local named result shadows the field, so the field must be read as
            // this.result. Without the qualifier the name means the int, which cannot be compared
            // with null and would not compile.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
