/*
 * Immutable Wire response that wraps a required state and msg plus an optional Result, which in
 * turn holds a repeated list of ObjDiscuss entries and a required thisReqTime. Each of the three
 * message types has its own Builder: a caller builds the ObjDiscuss items, passes them as a list
 * to Result.Builder, then places the built Result in the outer Builder. Every build call checks
 * only the REQUIRED fields of its own level, so an absent result is accepted. Equality and hashing
 * recurse into the nested messages.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwPullDiscussResp extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Tag 3 has no label, so it is optional: build succeeds with result left null, and readers
     * must check for null before reaching the list.
     */
    @ProtoField(tag = 3)
    public final Result result;

    public HwPullDiscussResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwPullDiscussResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPullDiscussResp)) return false;
        HwPullDiscussResp other = (HwPullDiscussResp) obj;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local variable result shadows this field, so the field has to be read as
            // this.result here.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * One entry of the list with id, text and creation time, all required, so
     * ObjDiscuss.Builder.build rejects an entry with any of them unset.
     */
    public static final class ObjDiscuss extends Message {

		private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_DISCUSSID = 0L;
        public static final String DEFAULT_DISCUSSCONTENT = "";
        public static final Long DEFAULT_CREATETIME = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String discussContent;

        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long createTime;

        public ObjDiscuss(Long discussId, String discussContent, Long createTime) {
            this.discussId = discussId;
            this.discussContent = discussContent;
            this.createTime = createTime;
        }

        private ObjDiscuss(Builder builder) {
            this(builder.discussId, builder.discussContent, builder.createTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjDiscuss)) return false;
            ObjDiscuss other = (ObjDiscuss) obj;
            // Compares all three fields through the inherited null-aware equals helper, so two
            // entries with the same id but different text are unequal.
            return equals(discussId, other.discussId)
                    && equals(discussContent, other.discussContent)
                    && equals(createTime, other.createTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Same 37-multiplier scheme as the outer message; for example discussId 1, empty
                // content and createTime 0 give (1 * 37 + 0) * 37 + 0 = 1369.
                result = discussId != null ? discussId.hashCode() : 0;
                result = result * 37 + (discussContent != null ? discussContent.hashCode() : 0);
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjDiscuss> {

            public Long discussId;
            public String discussContent;
            public Long createTime;

            public Builder() {
            }

            public Builder(ObjDiscuss message) {
                super(message);
                // With a null source the builder starts empty, the same as the no-argument
                // constructor.
                if (message == null) return;
                this.discussId = message.discussId;
                this.discussContent = message.discussContent;
                this.createTime = message.createTime;
            }

            public Builder discussId(Long discussId) {
                this.discussId = discussId;
                return this;
            }

            public Builder discussContent(String discussContent) {
                this.discussContent = discussContent;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            @Override
            public ObjDiscuss build() {
                checkRequiredFields();
                return new ObjDiscuss(this);
            }
        }
    }

    /**
     * Payload of the response: the discussion entries plus thisReqTime, the only required field at
     * this level.
     */
    public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_THISREQTIME = 0L;

        /**
         * Empty list constant for the repeated field; Collections.emptyList is immutable, so it
         * can be shared but not added to.
         */
        public static final List<ObjDiscuss> DEFAULT_OBJDISCUSS = Collections.emptyList();

        /**
         * Repeated, so an empty or absent list is allowed; only thisReqTime is checked at this
         * level.
         */
        @ProtoField(tag = 1, messageType = ObjDiscuss.class, label = Message.Label.REPEATED)
        public final List<ObjDiscuss> objDiscuss;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long thisReqTime;

        public Result(List<ObjDiscuss> objDiscuss, Long thisReqTime) {
            this.objDiscuss = immutableCopyOf(objDiscuss);
            this.thisReqTime = thisReqTime;
        }

        private Result(Builder builder) {
            this(builder.objDiscuss, builder.thisReqTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result other = (Result) obj;
            return equals(objDiscuss, other.objDiscuss)
                    && equals(thisReqTime, other.thisReqTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list contributes 1, the same value java.util.List gives an empty list, so
                // null and empty hash alike. Example: an empty list with thisReqTime 0 gives 1 *
                // 37 + 0 = 37.
                result = objDiscuss != null ? objDiscuss.hashCode() : 1;
                result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjDiscuss> objDiscuss;
            public Long thisReqTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.objDiscuss = copyOf(message.objDiscuss);
                this.thisReqTime = message.thisReqTime;
            }

            public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
                // The incoming list goes through checkForNulls for null elements before it is kept
                // for build to pass to the Result constructor.
                this.objDiscuss = checkForNulls(objDiscuss);
                return this;
            }

            public Builder thisReqTime(Long thisReqTime) {
                this.thisReqTime = thisReqTime;
                return this;
            }

            @Override
            public Result build() {
                // Rejects the build when thisReqTime is null; an empty or unset objDiscuss list is
                // allowed.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwPullDiscussResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(HwPullDiscussResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // Shares the same Result instance; Result exposes only final fields.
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
        public HwPullDiscussResp build() {
            // Checks only state and msg; a nested Result made through its own Builder was already
            // checked when it was built.
            checkRequiredFields();
            return new HwPullDiscussResp(this);
        }
    }
}
