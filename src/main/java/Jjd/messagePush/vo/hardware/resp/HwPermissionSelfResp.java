/*
 * Wire protobuf response with a required int64 state and string msg and an optional nested Result
 * at tag 3. Result carries three required int64 values: playPermis, monitorPermis and talkPermis.
 * A caller builds Result with its own Builder first, then passes it to the outer Builder, and each
 * build checks only the required fields of its own level. equals and hashCode include the nested
 * Result by delegating to its equals and hashCode.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPermissionSelfResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults Wire reports when fields are absent; the constructors never substitute them for
     * null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label =REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label=REQUIRED)
    public final String msg;

    /**
     * Unlabelled, so optional; the outer build accepts a null Result, and the message type is
     * taken from the field type.
     */
    @ProtoField(tag = 3)
    public final Result result;

    public HwPermissionSelfResp(Long state,String msg,Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwPermissionSelfResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Copies unknown fields from the builder onto the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwPermissionSelfResp)) return false;
        HwPermissionSelfResp other = (HwPermissionSelfResp) o;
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
            // Mixes in the nested Result's cached hash, or 0 when Result is null; this.result is
            // needed because the local variable shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Nested message whose three permission values are all REQUIRED.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Wire defaults for the three permission fields; not applied during construction.
         */
        public static final Long DEFAULT_PLAYPERMIS = 0L;
        public static final Long DEFAULT_MONITORPERMIS = 0L;
        public static final Long DEFAULT_TALKPERMIS = 0L;

        @ProtoField(tag = 1, type = INT64, label =REQUIRED)
        public final Long playPermis;

        @ProtoField(tag = 2, type = INT64, label =REQUIRED)
        public final Long monitorPermis;

        @ProtoField(tag = 3, type = INT64, label =REQUIRED)
        public final Long talkPermis;

        public Result(Long playPermis,Long monitorPermis,Long talkPermis) {
            this.playPermis = playPermis;
            this.monitorPermis = monitorPermis;
            this.talkPermis = talkPermis;
        }

        private Result(Result.Builder builder) {
            // Argument order play, monitor, talk must match the public constructor.
            this(builder.playPermis, builder.monitorPermis, builder.talkPermis);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            return equals(playPermis, other.playPermis)
                    && equals(monitorPermis, other.monitorPermis)
                    && equals(talkPermis, other.talkPermis);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Combines the three values with multiplier 37, null as 0; e.g. play 1, monitor 0,
                // talk 1 give (1 * 37 + 0) * 37 + 1 = 1370.
                result = playPermis != null ? playPermis.hashCode() : 0;
                result = result * 37 + (monitorPermis != null ? monitorPermis.hashCode() : 0);
                result = result * 37 + (talkPermis != null ? talkPermis.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long playPermis;
            public Long monitorPermis;
            public Long talkPermis;

            public Builder() {
            }

            /**
             * Starts from an existing Result so single permissions can be changed; null leaves all
             * three unset.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.playPermis = message.playPermis;
                this.monitorPermis = message.monitorPermis;
                this.talkPermis = message.talkPermis;
            }

            public Result.Builder playPermis(Long playPermis) {
                this.playPermis = playPermis;
                return this;
            }

            public Result.Builder monitorPermis(Long monitorPermis) {
                this.monitorPermis = monitorPermis;
                return this;
            }

            public Result.Builder talkPermis(Long talkPermis) {
                this.talkPermis = talkPermis;
                return this;
            }

            @Override
            public Result build() {
                // Throws if any of the three permission values is still null.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwPermissionSelfResp> {

        public Long state;
        public String msg;
        public HwPermissionSelfResp.Result result;

        public Builder() {
        }

        public Builder(HwPermissionSelfResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // Reuses the existing immutable Result instance.
            this.result = message.result;
        }

        public HwPermissionSelfResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public HwPermissionSelfResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public HwPermissionSelfResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public HwPermissionSelfResp build() {
            // Validates state and msg only; result is optional.
            checkRequiredFields();
            return new HwPermissionSelfResp(this);
        }
    }
}
