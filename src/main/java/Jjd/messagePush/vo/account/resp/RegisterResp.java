/*
 * An immutable Wire protobuf response that holds three REQUIRED fields: a numeric state, a msg and
 * a userId. The nested Builder gathers them through chaining setters or by copying an existing
 * message, and build() checks that all three are set before it passes itself to the private
 * constructor. That constructor copies the fields and then the builder's unknown fields. equals
 * and hashCode cover the three fields in tag order, and the hash is cached on first use.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RegisterResp extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * These defaults are declared for callers; nothing in this class reads them.
     */
    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * This constructor bypasses the required-field check, so any of the three fields may be null
     * here.
     */
    public RegisterResp(Long state, String msg, Long userId) {
        this.state = state;
        this.msg = msg;
        this.userId = userId;
    }

    private RegisterResp(Builder builder) {
        this(builder.state, builder.msg, builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RegisterResp)) return false;
        RegisterResp o1 = (RegisterResp) o;
        return equals(state, o1.state) && equals(msg, o1.msg) && equals(userId, o1.userId);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash. Example: state 0, msg null and userId 5 give
        // (0*37+0)*37+5 = 5, which is cached.
        int result = hashCode;
        if (result == 0) {
	        result = state != null ? state.hashCode() : 0;
	        result = result * 37 + (msg != null ? msg.hashCode() : 0);
	        result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RegisterResp> {

        public Long state;
        public String msg;
        public Long userId;

        public Builder() {
        }

        public Builder(RegisterResp message) {
            super(message);
            // A null source leaves every field null, so build() would then fail.
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.userId = message.userId;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public RegisterResp build() {
            // Throws if state, msg or userId is null; for example, a builder given only state and
            // msg fails here.
            checkRequiredFields();
            return new RegisterResp(this);
        }
    }
}
