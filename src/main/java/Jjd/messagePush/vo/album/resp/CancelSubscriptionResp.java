/*
 * Holds the reply to a subscription cancellation as a Wire protobuf message with two required
 * fields, a numeric state and a text msg. It is made through its Builder, whose build() rejects a
 * missing field, and it is immutable afterwards.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class CancelSubscriptionResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * Assigns both values without any required-field check, unlike the Builder path.
     */
    public CancelSubscriptionResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private CancelSubscriptionResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CancelSubscriptionResp)) return false;
        CancelSubscriptionResp o = (CancelSubscriptionResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Uses a cached 37-multiplier hash. Example: state=0L, msg="" gives 0, then 0*37+0=0;
        // because 0 is also the "not computed" marker, this value is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CancelSubscriptionResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(CancelSubscriptionResp message) {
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
        public CancelSubscriptionResp build() {
            // Throws IllegalStateException if state or msg is still null.
            checkRequiredFields();
            return new CancelSubscriptionResp(this);
        }
    }
}
