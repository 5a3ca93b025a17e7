/*
 * Wire protobuf message for the reply to removing a member from a circle. It holds a required
 * code, circleId and deleteUserId, plus an optional Err, message text and Result. Values are
 * usually set on the nested Builder, whose build checks the REQUIRED fields and then hands the
 * builder to a private constructor that copies the fields and calls setBuilder. Err follows the
 * same pattern with two required fields. Result is empty, so every instance is equal to every
 * other.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteMemberResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for the matching fields; the shown code never substitutes them, so unset builder
     * fields stay null.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_CIRCLEID = 0L;
    public static final Long DEFAULT_DELETEUSERID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer code;

    @ProtoField(tag = 2)
    public final Err err;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    @ProtoField(tag = 4)
    public final Result result;

    /**
     * circleId and deleteUserId are REQUIRED alongside code, so Builder.build fails unless all
     * three are non-null. Tag numbers must not change, or previously encoded data decodes into the
     * wrong fields.
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long circleId;

    @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long deleteUserId;

    /**
     * Assigns all six values directly without checking REQUIRED fields; only the Builder path
     * enforces them.
     */
    public DeleteMemberResp(Integer code,
                                   Err err,
                                   String msg,
                                   Result result,
                                   Long circleId,
                                   Long deleteUserId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.circleId = circleId;
        this.deleteUserId = deleteUserId;
    }

    /**
     * Reached only from Builder.build. It reads the builder's six values once, so changing the
     * builder afterwards does not alter this message.
     */
    private DeleteMemberResp(DeleteMemberResp.Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.circleId, builder.deleteUserId);
        setBuilder(builder);
    }

    /**
     * Identity check, then a type check, then all six fields compared with the base class's
     * null-tolerant equals; nested err and result use their own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DeleteMemberResp)) {
            return false;
        } else {
            DeleteMemberResp o = (DeleteMemberResp) other;
            return equals(this.code, o.code)
                    && equals(this.err, o.err)
                    && equals(this.msg, o.msg)
                    && equals(this.result, o.result)
                    && equals(this.circleId, o.circleId)
                    && equals(this.deleteUserId, o.deleteUserId);
        }
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning uncomputed, so a true hash of 0 is
     * recomputed on each call. Example: code 0, circleId 1L, deleteUserId 2L, others null gives
     * (0*37+1)*37+2 = 39.
     */
    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.code != null ? this.code.hashCode() : 0;
            result = result * 37 + (this.err != null ? this.err.hashCode() : 0);
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.circleId != null ? this.circleId.hashCode() : 0);
            result = result * 37 + (this.deleteUserId != null ? this.deleteUserId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * code and msg are both REQUIRED, so Err.Builder.build fails if either is null.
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

        private Err(DeleteMemberResp.Err.Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof DeleteMemberResp.Err)) {
                return false;
            } else {
                DeleteMemberResp.Err o = (DeleteMemberResp.Err) other;
                return this.equals(this.code, o.code)
                        && this.equals(this.msg, o.msg);
            }
        }

        /**
         * Two-field version of the same cached chain. Example: code 2, msg null gives 2*37 = 74.
         */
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

        public static final class Builder extends Message.Builder<DeleteMemberResp.Err> {
            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * Copies both fields from an existing Err for modification; null leaves them unset.
             */
            public Builder(DeleteMemberResp.Err message) {
                super(message);
                if (message != null) {
                    this.code = message.code;
                    this.msg = message.msg;
                }
            }

            public DeleteMemberResp.Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public DeleteMemberResp.Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * Validates before constructing, so the builder path cannot yield an Err missing code
             * or msg.
             */
            @Override
            public DeleteMemberResp.Err build() {
                checkRequiredFields();
                return new DeleteMemberResp.Err(this);
            }
        }
    }

    /**
     * A message with no fields. The outer result is either null or one of these interchangeable
     * empty instances.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public Result() {
        }

        private Result(DeleteMemberResp.Result.Builder builder) {
            setBuilder(builder);
        }

        /**
         * No fields to compare, so the type check alone decides equality.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            return other instanceof DeleteMemberResp.Result;
        }

        /**
         * Returns 0 for every instance, which matches equals treating all instances as equal.
         */
        @Override
        public int hashCode() {
            return 0;
        }

        public static final class Builder extends Message.Builder<DeleteMemberResp.Result> {

            public Builder() {
            }

            public Builder(DeleteMemberResp.Result message) {
                super(message);
            }

            /**
             * No required fields exist, so build constructs without any check.
             */
            @Override
            public DeleteMemberResp.Result build() {
                return new DeleteMemberResp.Result(this);
            }
        }
    }

    /**
     * Mutable holder for the six outer fields. Setters return this for chaining, and nested Err
     * and Result are kept by reference.
     */
    public static final class Builder extends Message.Builder<DeleteMemberResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long circleId;
        public Long deleteUserId;

        public Builder() {
        }

        /**
         * Shallow copy of an existing reply. The null guard leaves every field null, so the
         * builder behaves like a fresh one.
         */
        public Builder(DeleteMemberResp message) {
            super(message);
            if (message != null) {
                this.code = message.code;
                this.err = message.err;
                this.msg = message.msg;
                this.result = message.result;
                this.circleId = message.circleId;
                this.deleteUserId = message.deleteUserId;
            }
        }

        public DeleteMemberResp.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public DeleteMemberResp.Builder err(Err err) {
            this.err = err;
            return this;
        }

        public DeleteMemberResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public DeleteMemberResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        public DeleteMemberResp.Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        public DeleteMemberResp.Builder deleteUserId(Long deleteUserId) {
            this.deleteUserId = deleteUserId;
            return this;
        }

        /**
         * Fails when code, circleId or deleteUserId is null; err, msg and result may be left
         * unset.
         */
        @Override
        public DeleteMemberResp build() {
            checkRequiredFields();
            return new DeleteMemberResp(this);
        }
    }
}
