/*
 * Carries a Wire protobuf response with a required int64 state (tag 1) and a required string msg
 * (tag 2). Instances come either from the public constructor, which checks nothing, or from
 * Builder.build(), which first insists that both fields are set. Equality compares both fields,
 * and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteCustomVoiceResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Protobuf defaults that neither constructor applies. A missing field stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Skips the required-field check, unlike build().
     */
    public HwDeleteCustomVoiceResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteCustomVoiceResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDeleteCustomVoiceResp)) return false;
        HwDeleteCustomVoiceResp o = (HwDeleteCustomVoiceResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not computed. state 3L with msg null yields 3*37+0=111, while a message
        // whose true hash is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteCustomVoiceResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null source leaves state and msg null, which build() then rejects until both are set.
         */
        public Builder(HwDeleteCustomVoiceResp message) {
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
        public HwDeleteCustomVoiceResp build() {
            // Throws from the Wire base class if state or msg is still null, so no half-filled
            // response comes out of the builder.
            checkRequiredFields();
            return new HwDeleteCustomVoiceResp(this);
        }
    }
}
