/*
 * Carries a Wire protobuf response of two required fields, an int64 state and a string msg. The
 * nested Builder gathers them, and build() checks both are present before the private constructor
 * stores them as final fields. equals compares both fields, and hashCode derives a value from them
 * and caches it.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteDownloadedVoiceResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Protobuf defaults. The constructors do not substitute them for null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Unlike build(), this constructor accepts null for either required field.
     */
    public HwDeleteDownloadedVoiceResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteDownloadedVoiceResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDeleteDownloadedVoiceResp)) return false;
        HwDeleteDownloadedVoiceResp o = (HwDeleteDownloadedVoiceResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty. state 4L with msg null computes 4*37+0=148 once and then
        // returns it from the cache.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteDownloadedVoiceResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null argument returns after super, leaving state and msg null for the caller to set
         * before build().
         */
        public Builder(HwDeleteDownloadedVoiceResp message) {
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
        public HwDeleteDownloadedVoiceResp build() {
            // Verifies the two REQUIRED fields first, so build() fails instead of returning a
            // message missing state or msg.
            checkRequiredFields();
            return new HwDeleteDownloadedVoiceResp(this);
        }
    }
}
