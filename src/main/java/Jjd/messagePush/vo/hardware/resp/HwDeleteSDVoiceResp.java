/*
 * Carries a Wire protobuf response with a required int64 state and a required string msg. Values
 * flow from Builder setters into build(), which checks both required fields and then passes the
 * builder to the private constructor. Instances have only final fields, compare both fields in
 * equals, and cache a hash combined from them.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteSDVoiceResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Protobuf defaults, not applied by the constructors, so unset fields stay null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Bypasses the required-field check, so either field may be null.
     */
    public HwDeleteSDVoiceResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteSDVoiceResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDeleteSDVoiceResp)) return false;
        HwDeleteSDVoiceResp o = (HwDeleteSDVoiceResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Cached once computed. state 6L with msg null gives 6*37+0=222, while a true hash of 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteSDVoiceResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null message leaves state and msg unset, and both must be supplied before build().
         */
        public Builder(HwDeleteSDVoiceResp message) {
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
        public HwDeleteSDVoiceResp build() {
            // Fails fast when state or msg is missing, before the private constructor runs.
            checkRequiredFields();
            return new HwDeleteSDVoiceResp(this);
        }
    }
}
