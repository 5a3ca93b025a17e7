/*
 * Carries a Wire protobuf response made of a required int64 state and a required string msg.
 * Construction normally goes through Builder: setters return the builder for chaining, and build()
 * checks both fields before creating the message. The fields are final, equality is field-wise,
 * and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteGroupVoiceResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for state and msg. Neither constructor fills them in, so unset fields stay null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Does not check required fields, so it can create a message that build() would reject.
     */
    public HwDeleteGroupVoiceResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteGroupVoiceResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDeleteGroupVoiceResp)) return false;
        HwDeleteGroupVoiceResp o = (HwDeleteGroupVoiceResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Nulls count 0. state 5L with msg null gives 5*37+0=185, which is kept in the cache, and
        // a result of exactly 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteGroupVoiceResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Starting from null leaves both fields null, and build() then fails until each is set.
         */
        public Builder(HwDeleteGroupVoiceResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public HwDeleteGroupVoiceResp build() {
            // The required-field check runs before construction and fails if state or msg is null.
            checkRequiredFields();
            return new HwDeleteGroupVoiceResp(this);
        }
    }
}
