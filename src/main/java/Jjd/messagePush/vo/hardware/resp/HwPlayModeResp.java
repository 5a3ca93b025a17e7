/*
 * Immutable Wire message for a response made of a required int64 state under tag 1 and a required
 * string msg under tag 2. The builder path validates both fields before construction while the
 * public constructor does not, so only builder-made instances are sure to have them set. Two
 * instances are equal exactly when both fields match.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwPlayModeResp extends Message {

	private static final long serialVersionUID = 0L;
	
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwPlayModeResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwPlayModeResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPlayModeResp)) return false;
        HwPlayModeResp other = (HwPlayModeResp) obj;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        // A result of 0 means the hash is not cached yet; a message whose fields really hash to 0,
        // such as state 0 and msg "", recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPlayModeResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(HwPlayModeResp message) {
            super(message);
            // A null source message leaves both builder fields null, so build will reject it until
            // state and msg are supplied.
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
        public HwPlayModeResp build() {
            checkRequiredFields();
            return new HwPlayModeResp(this);
        }
    }
}
