/*
 * Models a Wire protobuf response with a status code, a message string and an optional Result that
 * lists discussion entries. The Result holds lastReqTime and totalCount as REQUIRED 32-bit
 * integers, plus a repeated list of ObjDiscuss. Each ObjDiscuss holds ids for the discussion,
 * group and user, along with a type, text and time. Every message is immutable and is produced
 * either by its public field constructor, which checks nothing, or by its nested Builder, whose
 * build() runs checkRequiredFields first. Hashes are cached lazily in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 	返回评论内容 state:返回码 msg:返回消息 result:返回值
 */

public final class GroupDiscussResp extends Message {
    /**
     * state here is INT32 and therefore an Integer, unlike the Long state in GroupDiscussNewResp.
     * The two responses are separate types, and their values cannot be exchanged without
     * conversion.
     */
    public static final Integer DEFAULT_STATE = 0;
    public static final String  DEFAULT_MSG   = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer        state;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String         msg;
    /**
     * No label or type is given, so the annotation's defaults make this an optional nested message
     * that may be null.
     */
    @ProtoField(tag = 3)
    public final Result         result;
    private static final long   serialVersionUID = 0L;

    /**
     * 返回值
     * 
     */
    public static final class Result extends Message {

        public static final Integer DEFAULT_LASTREQTIME = 0;
        public static final Integer DEFAULT_TOTALCOUNT  = 0;

        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
        public final Integer        lastReqTime;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
        public final Integer        totalCount;
        public static final List<ObjDiscuss> DEFAULT_OBJDISCUSS = Collections.emptyList();
        /**
         * REPEATED, so no required check applies and an empty list is valid.
         */
        @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = ObjDiscuss.class)
        public final List<ObjDiscuss> objDiscuss;
        private static final long   serialVersionUID    = 0L;

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objDiscuss);
            setBuilder(builder);
        }

        /**
         * Only objDiscuss passes through immutableCopyOf, and the two Integers are stored as
         * given. This path does no required-field check.
         */
        public Result(Integer lastReqTime, Integer totalCount, List<ObjDiscuss> objDiscuss) {
            super();
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.objDiscuss = immutableCopyOf(objDiscuss);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof Result))
                return false;
            Result other = (Result) obj;
            return equals(lastReqTime, other.lastReqTime) && equals(totalCount, other.totalCount)
                    && equals(objDiscuss, other.objDiscuss);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // Unlike the scalar fields, a null list contributes 1, which matches the hash of
                // an empty List, so null and empty hash alike. Example: lastReqTime 3, totalCount
                // 2 and an empty list give 3*37+2=113, then 113*37+1=4182.
                result = result * 37 + (objDiscuss != null ? objDiscuss.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Integer        lastReqTime;
            public Integer        totalCount;
            public List<ObjDiscuss> objDiscuss;

            public Builder() {
            }

            /**
             * With a null message all three fields stay null. Otherwise the list goes through
             * copyOf and the Integers are assigned directly.
             */
            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                this.objDiscuss = copyOf(message.objDiscuss);
            }

            public Builder lastReqTime(Integer lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Integer totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
                // checkForNulls runs only in this setter, so assigning the public objDiscuss field
                // directly skips the element check.
                this.objDiscuss = checkForNulls(objDiscuss);
                return this;
            }

            @Override
            public Result build() {
                // Fails while lastReqTime or totalCount is null. An unset objDiscuss is accepted.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * 圈子评论
     * 
     */
    public static final class ObjDiscuss extends Message {
        public static final Long   DEFAULT_DISCUSSID     = 0L;
        public static final Long   DEFAULT_GROUPID       = 0L;
        public static final Long   DEFAULT_USERID        = 0L;
        public static final Integer DEFAULT_DISCUSSTYPE   = 0;
        public static final String  DEFAULT_DISCUSSSTRING = "";
        public static final Integer DEFAULT_DISCUSSTIME   = 0;

        private static final long  serialVersionUID      = 0L;

        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long          discussId;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
        public final Long          groupId;
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
        public final Long          userId;
        @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
        public final Integer        discussType;
        @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
        public final String        discussString;
        @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT32)
        public final Integer       discussTime;

        /**
         * The argument order must follow the field constructor. The first three parameters are all
         * Long, so swapping discussId, groupId or userId would compile and silently mislabel the
         * ids.
         */
        private ObjDiscuss(Builder builder) {
            this(builder.discussId, builder.groupId, builder.userId, builder.discussType, builder.discussString,
                    builder.discussTime);
            setBuilder(builder);
        }

        /**
         * Assigns the six values as given, so nulls can enter here even though every field is
         * REQUIRED.
         */
        public ObjDiscuss(Long discussId, Long groupId, Long userId, Integer discussType, String discussString,
                          Integer discussTime) {
            super();
            this.discussId = discussId;
            this.groupId = groupId;
            this.userId = userId;
            this.discussType = discussType;
            this.discussString = discussString;
            this.discussTime = discussTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof ObjDiscuss))
                return false;
            ObjDiscuss other = (ObjDiscuss) obj;
            // Compares all six fields, the same six that hashCode folds in, so equal entries hash
            // equally.
            return equals(discussId, other.discussId) && equals(groupId, other.groupId) && equals(userId, other.userId)
                    && equals(discussType, other.discussType) && equals(discussString, other.discussString)
                    && equals(discussTime, other.discussTime);
        }

        @Override
        public int hashCode() {
            // Zero marks the cache as empty. An entry whose six fields are all null hashes to 0
            // and is recomputed on every call.
            int result = hashCode;
            if (result == 0) {
                // Example: discussId 1 with the rest null gives 1, then 37, and ends at 37 to the
                // fifth power, 69343957, which still fits in an int.
                result = discussId != null ? discussId.hashCode() : 0;
                result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
                result = result * 37 + (discussString != null ? discussString.hashCode() : 0);
                result = result * 37 + (discussTime != null ? discussTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjDiscuss> {

            public Long   discussId;
            public Long   groupId;
            public Long   userId;
            public Integer discussType;
            public String discussString;
            public Integer discussTime;

            public Builder() {
            }

            /**
             * Copies all six values from the message for editing. With a null message the builder
             * stays empty, like the no-arg one.
             */
            public Builder(ObjDiscuss message) {
                super(message);
                if (message == null)
                    return;
                this.discussId = message.discussId;
                this.groupId = message.groupId;
                this.userId = message.userId;
                this.discussType = message.discussType;
                this.discussString = message.discussString;
                this.discussTime = message.discussTime;
            }

            public Builder discussId(Long discussId) {
                this.discussId = discussId;
                return this;
            }

            public Builder groupId(Long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder discussType(Integer discussType) {
                this.discussType = discussType;
                return this;
            }

            public Builder discussString(String discussString) {
                this.discussString = discussString;
                return this;
            }

            public Builder discussTime(Integer discussTime) {
                this.discussTime = discussTime;
                return this;
            }

            @Override
            public ObjDiscuss build() {
                // Any of the six fields left null makes the build fail, since all of them are
                // REQUIRED.
                checkRequiredFields();
                return new ObjDiscuss(this);
            }
        }
    }

    /**
     * state and msg are REQUIRED and result is optional, so a response carrying only a status code
     * and a message builds successfully.
     */
    public static final class Builder extends Message.Builder<GroupDiscussResp> {
        public Integer state;
        public String  msg;
        public Result  result;

        public Builder() {
        }

        /**
         * The nested Result is taken by reference from the message, not rebuilt.
         */
        public Builder(GroupDiscussResp message) {
            super(message);
            if (message == null)
                return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public Builder state(Integer state) {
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
        public GroupDiscussResp build() {
            checkRequiredFields();
            return new GroupDiscussResp(this);
        }
    }

    /**
     * Delegates to the field constructor before setBuilder, keeping a single place where the final
     * fields are assigned.
     */
    private GroupDiscussResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    public GroupDiscussResp(Integer state, String msg, Result result) {
        super();
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof GroupDiscussResp))
            return false;
        GroupDiscussResp other = (GroupDiscussResp) obj;
        // Equality descends into Result and from there into each ObjDiscuss in its list.
        return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: state 0, msg "" and result null each add 0, so the hash stays 0 and is
            // recomputed on each call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The int local named result shadows the field, so the field must be read as
            // this.result.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
