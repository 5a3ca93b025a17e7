/*
 * Defines an immutable Wire protobuf response for pulling read entries of private messages. It
 * holds a required status code, message text and request time, plus a repeated list of ObjRead
 * entries, each pairing a message id with a user id. Callers set values on a Builder and call
 * build, which checks the required fields before the private constructor copies them. Equality is
 * field by field, and each hash code is cached after its first computation.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullReadPrivateMsgResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_THISREQTIME = 0L;
    /**
     * The repeated field defaults to the shared, unmodifiable empty list.
     */
    public static final List<PullReadPrivateMsgResp.ObjRead> DEFAULT_OBJREAD = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long thisReqTime;

    /**
     * Because this field is REPEATED, build never requires it, and a response may carry no
     * entries.
     */
    @ProtoField(tag = 4, messageType = PullReadPrivateMsgResp.ObjRead.class, label = Label.REPEATED)
    public final List<PullReadPrivateMsgResp.ObjRead> objRead;

    public PullReadPrivateMsgResp(Long state, String msg, Long thisReqTime, List<PullReadPrivateMsgResp.ObjRead> objRead) {
        this.state = state;
        this.msg = msg;
        this.thisReqTime = thisReqTime;
        // The list is copied into an unmodifiable one, so the message stays fixed even if the
        // caller's or the builder's list changes later.
        this.objRead = immutableCopyOf(objRead);
    }

    private PullReadPrivateMsgResp(PullReadPrivateMsgResp.Builder builder) {
        this(builder.state, builder.msg, builder.thisReqTime, builder.objRead);
        // The builder is passed on only after all four fields are set, letting Message keep the
        // builder's unknown fields.
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PullReadPrivateMsgResp)) {
            return false;
        } else {
            PullReadPrivateMsgResp o = (PullReadPrivateMsgResp)other;
            // The list comparison is element by element and in order, so it relies on
            // ObjRead.equals. The same entries in a different order are not equal.
            return equals(this.state, o.state) && equals(this.msg, o.msg) && equals(this.thisReqTime, o.thisReqTime) && equals(this.objRead, o.objRead);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.state != null?this.state.hashCode():0;
            result1 = result1 * 37 + (this.msg != null?this.msg.hashCode():0);
            result1 = result1 * 37 + (this.thisReqTime != null?this.thisReqTime.hashCode():0);
            // Example: state 0, msg "", thisReqTime 0 and an empty list give 0, 0 and 0, then
            // 0*37+1=1. That result is nonzero, so it is cached.
            result1 = result1 * 37 + (this.objRead != null?this.objRead.hashCode():1);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<PullReadPrivateMsgResp> {
        public Long state;
        public String msg;
        public Long thisReqTime;
        public List<PullReadPrivateMsgResp.ObjRead> objRead;

        public Builder() {
        }

        public Builder(PullReadPrivateMsgResp message) {
            super(message);
            if(message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.thisReqTime = message.thisReqTime;
                // The builder gets a separate mutable copy, so adding to it leaves the original
                // message untouched.
                this.objRead = copyOf(message.objRead);
            }

        }

        public PullReadPrivateMsgResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public PullReadPrivateMsgResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public PullReadPrivateMsgResp.Builder thisReqTime(Long thisReqTime) {
            this.thisReqTime = thisReqTime;
            return this;
        }

        public PullReadPrivateMsgResp.Builder objRead(List<PullReadPrivateMsgResp.ObjRead> objRead) {
            // Null elements are rejected here, before the list can reach immutableCopyOf.
            this.objRead = checkForNulls(objRead);
            return this;
        }

        public PullReadPrivateMsgResp build() {
            // build fails if state, msg or thisReqTime is null, while objRead may stay unset.
            this.checkRequiredFields();
            return new PullReadPrivateMsgResp(this);
        }
    }

    /**
     * Represents one read entry of two REQUIRED int64 fields. The tag order is msgId 1 then
     * toUserId 2, which matches the constructor's parameter order.
     */
    public static final class ObjRead extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_TOUSERID = 0L;
        public static final Long DEFAULT_MSGID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long msgId;

        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long toUserId;

        /**
         * Both parameters are Long, so swapping msgId and toUserId still compiles. Callers must
         * keep the order.
         */
        public ObjRead(Long msgId, Long toUserId) {
            this.msgId = msgId;
            this.toUserId = toUserId;
        }

        private ObjRead(PullReadPrivateMsgResp.ObjRead.Builder builder) {
            this(builder.msgId, builder.toUserId);
            setBuilder(builder);
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PullReadPrivateMsgResp.ObjRead)) {
                return false;
            } else {
                PullReadPrivateMsgResp.ObjRead o = (PullReadPrivateMsgResp.ObjRead)other;
                return equals(this.msgId, o.msgId) && equals(this.toUserId, o.toUserId);
            }
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.msgId != null?this.msgId.hashCode():0;
                // Example: msgId 5 and toUserId 7 give 5*37+7=192, which is then cached in
                // hashCode.
                result = result * 37 + (this.toUserId != null?this.toUserId.hashCode():0);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<PullReadPrivateMsgResp.ObjRead> {
            public Long msgId;
            public Long toUserId;

            public Builder() {
            }

            /**
             * This copies both ids so a changed entry can be derived from an existing one. A null
             * message leaves both fields null.
             */
            public Builder(PullReadPrivateMsgResp.ObjRead message) {
                super(message);
                if(message != null) {
                    this.msgId = message.msgId;
                    this.toUserId = message.toUserId;
                }

            }

            public PullReadPrivateMsgResp.ObjRead.Builder msgId(Long msgId) {
                this.msgId = msgId;
                return this;
            }

            public PullReadPrivateMsgResp.ObjRead.Builder toUserId(Long toUserId) {
                this.toUserId = toUserId;
                return this;
            }

            public PullReadPrivateMsgResp.ObjRead build() {
                // build throws unless both msgId and toUserId have been set.
                this.checkRequiredFields();
                return new PullReadPrivateMsgResp.ObjRead(this);
            }
        }
    }
}
