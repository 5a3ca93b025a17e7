/*
 * Defines immutable Wire protobuf messages for a withdrawal-application response: a REQUIRED
 * status code and message, plus an optional Result that carries a request time and a counter fee.
 * Each message is created either directly through its public constructor or through its Builder,
 * whose build() checks the REQUIRED fields first. equals and hashCode work field by field, and the
 * hash is cached once computed.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 提现申请 响应
 */
public final class WithdrawResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * Tag 3 carries no label, so result is optional and stays null when it is not supplied; only
     * state and msg are validated.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * No validation happens here; a message built this way may have null state or msg.
     */
    public WithdrawResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private WithdrawResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WithdrawResp)) return false;
        WithdrawResp o = (WithdrawResp) other;
        return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash. Example: state=2L, msg=null, result=null gives 2*37=74, then
        // (74+0)*37=2738, then 2738+0=2738, which is cached.
        int result = hashCode;
        if (result == 0) {
            result = (state != null ? state.hashCode() : 0) * 37;
            result = (result + (msg != null ? msg.hashCode() : 0)) * 37;
            result = result + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<WithdrawResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing response so that individual fields can be replaced. A
         * null argument leaves everything null.
         */
        public Builder(WithdrawResp message) {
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

        @Override
        public WithdrawResp build() {
            // Fails when state or msg is null, and otherwise constructs through the private
            // constructor that also copies unknown fields.
            checkRequiredFields();
            return new WithdrawResp(this);
        }
    }

    /**
     * Both reqTime (INT64, tag 1) and counterFee (DOUBLE, tag 2) are REQUIRED, so an attached
     * result always carries both.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_REQTIME = 0L;
        public static final Double DEFAULT_COUNTERFEE = 0.0;

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long reqTime;

        @ProtoField(tag = 2, type = DOUBLE, label = REQUIRED)
        public final Double counterFee;

        public Result(Long reqTime, Double counterFee) {
            this.reqTime = reqTime;
            this.counterFee = counterFee;
        }

        private Result(Builder builder) {
            this(builder.reqTime, builder.counterFee);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(reqTime, o.reqTime) && equals(counterFee, o.counterFee);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Combines reqTime times 37 with counterFee's hash; for example reqTime=1L with
                // counterFee=null hashes to 37.
                result = (reqTime != null ? reqTime.hashCode() : 0) * 37;
                result = result + (counterFee != null ? counterFee.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long reqTime;
            public Double counterFee;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.reqTime = message.reqTime;
                this.counterFee = message.counterFee;
            }

            public Builder reqTime(Long reqTime) {
                this.reqTime = reqTime;
                return this;
            }

            public Builder counterFee(Double counterFee) {
                this.counterFee = counterFee;
                return this;
            }

            @Override
            public Result build() {
                // Throws if reqTime or counterFee is missing.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
