/*
 * Defines the Wire protobuf reply to adding voices: a required state and msg, plus an optional
 * Result that holds only a required allCount integer. Both types are immutable. Values go through
 * a Builder whose build() checks the REQUIRED fields before a private constructor takes them and
 * hands the builder to the Wire base class. equals compares each field with a null-safe helper,
 * and hashCode caches its value in the inherited hashCode field, recomputing it while that value
 * is 0.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwSdVoiceAddResp extends Message {

    /**
     * Default values that the constructors never apply, so an unset state or msg stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * 音频结果
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the values as given and checks no required field, unlike build().
     */
    public HwSdVoiceAddResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwSdVoiceAddResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Lets the Wire base class take over the builder's unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwSdVoiceAddResp)) return false;
        HwSdVoiceAddResp other = (HwSdVoiceAddResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The hash is cached once it is non-zero. Example: state 0, msg "" and a Result whose
        // allCount is 3 give 0, then 0*37+0 = 0, then 0*37+3 = 3.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwSdVoiceAddResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(HwSdVoiceAddResp message) {
            super(message);
            // A null source gives an empty builder. A non-null source shares its Result instance
            // rather than rebuilding it.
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

        /**
         * 音频结果
         */
        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public HwSdVoiceAddResp build() {
            // Throws if state or msg is still null. result may stay null.
            checkRequiredFields();
            return new HwSdVoiceAddResp(this);
        }
    }

    /**
     * Holds only allCount, an INT32 sent under tag 2.
     */
    public static final class Result extends Message {

        public static final Integer DEFAULT_ALLCOUNT = 0;

        private static final long serialVersionUID = 0L;

        /**
         * 音频总数
         */
        @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer allCount;

        /**
         * Performs no required-field check, so allCount may be null here.
         */
        public Result(Integer allCount) {
            this.allCount = allCount;
        }

        private Result(Builder builder) {
            this(builder.allCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            return equals(allCount, other.allCount);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // An Integer hashes to its own value, so the hash equals allCount, or 0 when it is
                // null. A count of 0 is therefore never cached and is recomputed each time.
                result = allCount != null ? allCount.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Integer allCount;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                // Copies the count from a non-null source. A null source leaves allCount unset.
                this.allCount = message.allCount;
            }

            /**
             * 音频总数
             */
            public Builder allCount(Integer allCount) {
                this.allCount = allCount;
                return this;
            }

            @Override
            public Result build() {
                // Throws if allCount was never set, so a Result made through the builder always
                // carries a count.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
