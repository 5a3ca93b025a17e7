/*
 * Wire protobuf message for the reply to handling an invitation. It holds a required code and
 * noticeId and an optional Err, message text and Result. The nested Builder classes collect
 * values, and their build methods pass the builder to private constructors that copy the fields
 * and then call setBuilder. build checks REQUIRED fields for Err (code and msg) and for the outer
 * message (code and noticeId). Result declares no fields, so it needs no check and every instance
 * compares equal to every other.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DealingInvitationResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for the matching fields. None of the shown code applies them, so unset builder
     * fields remain null.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_NOTICEID = 0L;

    /**
     * Tags 1 and 5 are REQUIRED, so Builder.build fails if code or noticeId is null. Tag numbers
     * must stay fixed to keep encoded data decodable.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer code;

    @ProtoField(tag = 2)
    public final Err err;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    @ProtoField(tag = 4)
    public final Result result;

    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long noticeId;

    /**
     * Does no required-field check; only the Builder path rejects a null code or noticeId.
     */
    public DealingInvitationResp(Integer code,
                                 Err err,
                                 String msg,
                                 Result result,
                                 Long noticeId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.noticeId = noticeId;
    }

    /**
     * Called only from Builder.build after its check. The builder's values are read once here, so
     * later builder edits leave this message unchanged.
     */
    private DealingInvitationResp(DealingInvitationResp.Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.noticeId);
        setBuilder(builder);
    }

    /**
     * Fields are compared in declaration order with the base class's null-tolerant equals. The
     * first mismatch ends the comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DealingInvitationResp)) {
            return false;
        } else {
            DealingInvitationResp o = (DealingInvitationResp) other;
            return equals(this.code, o.code)
                    && equals(this.err, o.err)
                    && equals(this.msg, o.msg)
                    && equals(this.result, o.result)
                    && equals(this.noticeId, o.noticeId);
        }
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means uncomputed. Example:
     * code 0, noticeId 7L, others null gives 0*37^4 + 7 = 7.
     */
    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.code != null ? this.code.hashCode() : 0;
            result = result * 37 + (this.err != null ? this.err.hashCode() : 0);
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.noticeId != null ? this.noticeId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Both fields are REQUIRED, so Err.Builder.build fails when either is null.
     */
    public static final class Err extends Message {
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";

        @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String msg;

        public Err(Integer code,
                   String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(DealingInvitationResp.Err.Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof DealingInvitationResp.Err)) {
                return false;
            } else {
                DealingInvitationResp.Err o = (DealingInvitationResp.Err) other;
                return this.equals(this.code, o.code)
                        && this.equals(this.msg, o.msg);
            }
        }

        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.code != null ? this.code.hashCode() : 0;
                result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<DealingInvitationResp.Err> {
            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * Copies code and msg from an existing Err; a null argument leaves both fields null.
             */
            public Builder(DealingInvitationResp.Err message) {
                super(message);
                if (message != null) {
                    this.code = message.code;
                    this.msg = message.msg;
                }
            }

            public DealingInvitationResp.Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public DealingInvitationResp.Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * Checks the two REQUIRED fields before constructing, so no Err with a null code or
             * msg comes out of the builder.
             */
            @Override
            public DealingInvitationResp.Err build() {
                checkRequiredFields();
                return new DealingInvitationResp.Err(this);
            }
        }
    }

    /**
     * Has no fields, so it holds no data of its own. The outer result field is either null or one
     * of these empty instances.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public Result() {
        }

        private Result(DealingInvitationResp.Result.Builder builder) {
            setBuilder(builder);
        }

        /**
         * With no fields to compare, any Result equals any other Result.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            return other instanceof DealingInvitationResp.Result;
        }

        /**
         * Constant 0 keeps hashCode consistent with equals, since all instances are equal.
         */
        @Override
        public int hashCode() {
            return 0;
        }

        public static final class Builder extends Message.Builder<DealingInvitationResp.Result> {

            public Builder() {
            }

            public Builder(DealingInvitationResp.Result message) {
                super(message);
            }

            /**
             * Nothing is required, so build always constructs a new empty Result.
             */
            @Override
            public DealingInvitationResp.Result build() {
                return new DealingInvitationResp.Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<DealingInvitationResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long noticeId;

        public Builder() {
        }

        /**
         * Shallow copy: err and result refer to the same nested objects as the source.
         */
        public Builder(DealingInvitationResp message) {
            super(message);
            if (message != null) {
                this.code = message.code;
                this.err = message.err;
                this.msg = message.msg;
                this.result = message.result;
                this.noticeId = message.noticeId;
            }
        }

        public DealingInvitationResp.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public DealingInvitationResp.Builder err(Err err) {
            this.err = err;
            return this;
        }

        public DealingInvitationResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public DealingInvitationResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        public DealingInvitationResp.Builder noticeId(Long noticeId) {
            this.noticeId = noticeId;
            return this;
        }

        /**
         * Required-field check first, then construction, so only the public constructor can
         * produce a reply lacking code or noticeId.
         */
        @Override
        public DealingInvitationResp build() {
            checkRequiredFields();
            return new DealingInvitationResp(this);
        }
    }
}
