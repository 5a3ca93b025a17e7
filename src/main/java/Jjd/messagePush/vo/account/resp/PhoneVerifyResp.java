/*
 * An immutable Wire protobuf message that carries a numeric state and a text msg, both marked
 * REQUIRED. Callers fill the public fields of the nested Builder, either through its chaining
 * setters or by copying an existing message, and build() checks the required fields before it
 * hands the builder to the private constructor. equals and hashCode cover both fields, and the
 * hash is cached after its first computation.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PhoneVerifyResp extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * These are the schema defaults for the two fields; nothing in this class reads them, so a
     * field that is passed as null stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * No required-field check runs here, so a message made directly may hold null in either field.
     */
    public PhoneVerifyResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private PhoneVerifyResp(Builder builder) {
        this(builder.state, builder.msg);
        // This must follow the delegating this(...) call, which Java requires to come first; it
        // carries the builder's unknown fields into the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PhoneVerifyResp)) return false;
        PhoneVerifyResp o1 = (PhoneVerifyResp) o;
        return equals(state, o1.state) && equals(msg, o1.msg);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field stays 0 until it is computed, so 0 also means "not yet
        // cached"; e.g. state 1 and msg null give 1*37+0 = 37, which is then stored.
        int result = hashCode;
        if (result == 0) {
	        result = state != null ? state.hashCode() : 0;
	        result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PhoneVerifyResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(PhoneVerifyResp message) {
            super(message);
            // A null source leaves an empty builder, because only the base copy has run.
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
        public PhoneVerifyResp build() {
            // Throws if state or msg is still null, so a half-filled builder never yields a
            // message.
            checkRequiredFields();
            return new PhoneVerifyResp(this);
        }
    }
}
