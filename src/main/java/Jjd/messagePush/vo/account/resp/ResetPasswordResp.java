/*
 * An immutable Wire protobuf reply with two REQUIRED fields, a numeric state and a msg. A Builder
 * collects them through chaining setters or a copy constructor, and its build() rejects a missing
 * field before it constructs the message and transfers the builder's unknown fields. Equality and
 * the cached hash both depend on the two fields alone.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResetPasswordResp extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * These are schema defaults; this class never substitutes them for null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * The public constructor checks nothing, so null values pass straight into the final fields.
     */
    public ResetPasswordResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private ResetPasswordResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResetPasswordResp)) return false;
        ResetPasswordResp o1 = (ResetPasswordResp) o;
        return equals(state, o1.state) && equals(msg, o1.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
	        // Example: state 3 and msg null give 3*37+0 = 111; a hash of 0 is recomputed on every
	        // call because 0 means "not cached".
	        result = state != null ? state.hashCode() : 0;
	        result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResetPasswordResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(ResetPasswordResp message) {
            super(message);
            // Returning early on null still leaves a usable but empty builder.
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
        public ResetPasswordResp build() {
            // The required-field check throws on a null state or msg before the private
            // constructor runs.
            checkRequiredFields();
            return new ResetPasswordResp(this);
        }
    }
}
