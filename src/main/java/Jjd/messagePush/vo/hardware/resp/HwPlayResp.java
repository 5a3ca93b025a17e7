/*
 * Immutable Wire message with two required fields, an int64 state and a string msg, encoded under
 * tags 1 and 2. Callers build it either directly through the constructor or by chaining Builder
 * setters and calling build, which verifies the required fields first. The hash is computed lazily
 * from both fields and cached on the instance.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwPlayResp extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwPlayResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwPlayResp(Builder builder) {
        // Copies the builder's values through the public constructor, then passes the builder to
        // the base class with setBuilder.
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPlayResp)) return false;
        HwPlayResp other = (HwPlayResp) obj;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Combines the field hashes with multiplier 37, null counting as 0; for example state
            // 2 and msg "a" give 2 * 37 + 97 = 171.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPlayResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(HwPlayResp message) {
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
        public HwPlayResp build() {
            checkRequiredFields();
            return new HwPlayResp(this);
        }
    }
}
