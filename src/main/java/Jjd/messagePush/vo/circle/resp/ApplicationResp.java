/*
 * Defines an immutable Wire protocol-buffer message holding a required int32 code and int64
 * circleId, plus an optional nested Err, an optional msg string and a nested Result that declares
 * no fields. Callers fill a Builder and call build(), which runs Wire's required-field check and
 * passes the builder to a private constructor that copies each field and carries over unknown
 * fields through setBuilder. equals compares the five fields null-aware, and hashCode folds them
 * with multiplier 37 and caches the sum in the inherited hashCode slot. Err follows the same build
 * path, with both of its fields required.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ApplicationResp extends Message {

    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CODE = 0;
    public static final Long DEFAULT_CIRCLEID = 0L;
    /**
     * The tag is the field number used on the wire, so changing it breaks decoding against peers
     * built from the same schema; REQUIRED makes build() reject a null code.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT32
    )
    public final Integer code;
    /**
     * No type is given, so Wire encodes this as a nested message of the declared Java type; it is
     * optional and may stay null.
     */
    @ProtoField(
            tag = 2
    )
    public final ApplicationResp.Err err;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public final String msg;
    @ProtoField(
            tag = 4
    )
    public final ApplicationResp.Result result;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 5,
            type = Datatype.INT64
    )
    public final Long circleId;

    /**
     * Stores the values exactly as given, nulls included; only Builder.build() checks required
     * fields, so a message made here can lack code or circleId.
     */
    public ApplicationResp(Integer code, ApplicationResp.Err err, String msg, ApplicationResp.Result result,
                           Long circleId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.circleId = circleId;
    }

    /**
     * Reached only from Builder.build(); the field copy runs first, then setBuilder brings the
     * builder's unknown fields into the message.
     */
    private ApplicationResp(ApplicationResp.Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.circleId);
        this.setBuilder(builder);
    }

    /**
     * The inherited two-argument equals helper treats two nulls as equal and null against non-null
     * as unequal, so err and result match only when both are absent or their own equals agrees.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ApplicationResp)) {
            return false;
        } else {
            ApplicationResp o = (ApplicationResp)other;
            return this.equals(this.code, o.code) && this.equals(this.err, o.err) && this.equals(this.msg,
                    o.msg) && this.equals(this.result, o.result) && this.equals(this.circleId, o.circleId);
        }
    }

    /**
     * Example: code 1, circleId 5, others null gives 1*37 = 37, then 1369, 50653, 1874161 after
     * each further *37, plus 5 = 1874166. A sum that lands on 0 is recomputed on every call, since
     * 0 marks not yet computed; int overflow wraps silently.
     */
    public int hashCode() {
        int result1 = this.hashCode;
        if(result1 == 0) {
            int result2 = (this.code != null?this.code.hashCode():0) * 37;
            result2 = (result2 + (this.err != null?this.err.hashCode():0)) * 37;
            result2 = (result2 + (this.msg != null?this.msg.hashCode():0)) * 37;
            result2 = (result2 + (this.result != null?this.result.hashCode():0)) * 37;
            result2 = result2 + (this.circleId != null?this.circleId.hashCode():0);
            this.hashCode = result2;
            return result2;
        } else {
            return result1;
        }
    }

    /**
     * Has no fields, so any two Results are equal and every Result hashes to 0; in the outer
     * equals only whether result is null or set makes a difference.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;

        public Result() {
        }

        private Result(ApplicationResp.Result.Builder builder) {
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            return other instanceof ApplicationResp.Result;
        }

        public int hashCode() {
            return 0;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<ApplicationResp.Result> {
            public Builder() {
            }

            public Builder(ApplicationResp.Result message) {
                super(message);
            }

            /**
             * Skips checkRequiredFields because there is nothing to check.
             */
            public ApplicationResp.Result build() {
                return new ApplicationResp.Result(this);
            }
        }
    }

    public static final class Err extends Message {

        public static final String DEFAULT_MSG = "";
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = 0;
        @ProtoField(
                label = Label.REQUIRED,
                tag = 1,
                type = Datatype.INT32
        )
        public final Integer code;
        @ProtoField(
                label = Label.REQUIRED,
                tag = 2,
                type = Datatype.STRING
        )
        public final String msg;

        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(ApplicationResp.Err.Builder builder) {
            this(builder.code, builder.msg);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            if(other == this) {
                return true;
            } else if(!(other instanceof ApplicationResp.Err)) {
                return false;
            } else {
                ApplicationResp.Err o = (ApplicationResp.Err)other;
                return this.equals(this.code, o.code) && this.equals(this.msg, o.msg);
            }
        }

        /**
         * Example: code 1 and msg "a" give 1*37 = 37, plus "a".hashCode() 97, so 134, which is
         * cached after the first call.
         */
        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                result = (this.code != null?this.code.hashCode():0) * 37;
                result = result + (this.msg != null?this.msg.hashCode():0);
                this.hashCode = result;
                return result;
            } else {
                return result;
            }
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<ApplicationResp.Err> {

            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * A null message leaves both fields null; otherwise the copy lets a caller change one
             * field of an existing Err and build a new one.
             */
            public Builder(ApplicationResp.Err message) {
                super(message);
                if(message != null) {
                    this.code = message.code;
                    this.msg = message.msg;
                }

            }

            public ApplicationResp.Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public ApplicationResp.Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            public ApplicationResp.Err build() {
                this.checkRequiredFields();
                return new ApplicationResp.Err(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ApplicationResp> {

        public Integer code;
        public ApplicationResp.Err err;
        public String msg;
        public ApplicationResp.Result result;
        public Long circleId;

        public Builder() {
        }

        /**
         * Copies references, so err and result are the same objects as in the source message; a
         * null message leaves every field null.
         */
        public Builder(ApplicationResp message) {
            super(message);
            if(message != null) {
                this.code = message.code;
                this.err = message.err;
                this.msg = message.msg;
                this.result = message.result;
                this.circleId = message.circleId;
            }

        }

        public ApplicationResp.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public ApplicationResp.Builder err(ApplicationResp.Err err) {
            this.err = err;
            return this;
        }

        public ApplicationResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public ApplicationResp.Builder result(ApplicationResp.Result result) {
            this.result = result;
            return this;
        }

        public ApplicationResp.Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        /**
         * checkRequiredFields fails with an exception when code or circleId is null; err, msg and
         * result may stay unset.
         */
        public ApplicationResp build() {
            this.checkRequiredFields();
            return new ApplicationResp(this);
        }
    }
}
