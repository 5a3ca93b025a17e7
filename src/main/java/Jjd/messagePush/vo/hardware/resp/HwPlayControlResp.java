/*
 * Immutable Wire protocol-buffer message holding a 64-bit state code and a text message, both
 * marked required. Instances come from the public constructor, which stores whatever it is given
 * including null, or from Builder, whose build checks the required fields before delegating to the
 * private constructor. Equality and the cached hash depend only on the two field values.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwPlayControlResp extends Message {

	private static final long serialVersionUID = 0L;
	
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Field tag 1, written as an int64; the tag number, not the field order, is what identifies it
     * when encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwPlayControlResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwPlayControlResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPlayControlResp)) return false;
        HwPlayControlResp other = (HwPlayControlResp) obj;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        // Reuses the hash stored in the inherited hashCode field, which stays valid because both
        // fields are final. Example: state 1 and msg null give 1 * 37 + 0 = 37.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPlayControlResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(HwPlayControlResp message) {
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
        public HwPlayControlResp build() {
            checkRequiredFields();
            return new HwPlayControlResp(this);
        }
    }
}
