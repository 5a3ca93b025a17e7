/*
 * Immutable Wire response message pairing a required int64 state with a required string msg.
 * Builder gathers the values through chainable setters, and its build method checks that neither
 * required field is unset before creating the instance; the public constructor skips that check.
 * equals and hashCode compare and combine only the two fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwPowerStatusResp extends Message {

	private static final long serialVersionUID = 0L;
	
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * REQUIRED makes Builder.build refuse an instance whose state is null; the constructor alone
     * does not enforce it.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwPowerStatusResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwPowerStatusResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The instanceof test also rejects null and every other message type, even one with
        // identical field values.
        if (!(obj instanceof HwPowerStatusResp)) return false;
        HwPowerStatusResp other = (HwPowerStatusResp) obj;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPowerStatusResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(HwPowerStatusResp message) {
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
        public HwPowerStatusResp build() {
            // Fails before construction when state or msg is unset, so no half-filled instance
            // comes out of this path.
            checkRequiredFields();
            return new HwPowerStatusResp(this);
        }
    }
}
