/*
 * An immutable Wire protobuf response that carries a REQUIRED numeric state and a REQUIRED msg.
 * Its nested Builder accepts values by chained setters or by copying a message, and build()
 * verifies that both are set and then delegates to a private constructor that also keeps the
 * builder's unknown fields. equals and hashCode use both fields, and the hash is computed once and
 * cached.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnbindEmailResp extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * These defaults are not consulted anywhere in this class.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * No validation runs here, so either field can end up null.
     */
    public UnbindEmailResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private UnbindEmailResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UnbindEmailResp)) return false;
        UnbindEmailResp o1 = (UnbindEmailResp) o;
        return equals(state, o1.state) && equals(msg, o1.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
	        // The fold starts from state's hash: state 4 with msg null gives 4*37+0 = 148; a
	        // result of 0 is never cached and is recomputed.
	        result = state != null ? state.hashCode() : 0;
	        result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnbindEmailResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(UnbindEmailResp message) {
            super(message);
            // A null source leaves both fields null.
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
        public UnbindEmailResp build() {
            // Rejects the build while state or msg is null, so every message built this way has
            // both fields.
            checkRequiredFields();
            return new UnbindEmailResp(this);
        }
    }
}
