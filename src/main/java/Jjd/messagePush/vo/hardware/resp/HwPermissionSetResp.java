/*
 * Wire protobuf message with two required fields, int64 state at tag 1 and string msg at tag 2.
 * The nested Builder gathers them, build checks both are set, and the private constructor copies
 * them plus any unknown fields into the immutable message. equals and hashCode use both fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPermissionSetResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Wire defaults for absent fields; the constructor keeps null arguments as null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label =REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label =REQUIRED)
    public final String msg;

    public HwPermissionSetResp(Long state,String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwPermissionSetResp(Builder builder) {
        this(builder.state, builder.msg);
        // Transfers unknown fields gathered by the builder to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwPermissionSetResp)) return false;
        HwPermissionSetResp other = (HwPermissionSetResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, with zero meaning not computed yet;
        // state 3 and msg null give 3 * 37 = 111.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPermissionSetResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies an existing message's fields into a new builder for modification; a null message
         * leaves both fields null.
         */
        public Builder(HwPermissionSetResp message) {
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
        public HwPermissionSetResp build() {
            // Throws when state or msg is missing, because both are REQUIRED.
            checkRequiredFields();
            return new HwPermissionSetResp(this);
        }
    }
}
