/*
 * Holds a reply as two required protobuf fields, an int64 state (tag 1) and a string msg (tag 2),
 * in an immutable Wire Message subclass. Builder gathers the values, and build() checks that both
 * are set before calling the private constructor, which also passes on the builder's unknown
 * fields. equals and the lazily cached hashCode use only state and msg.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwChangeStateResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
    public final Long state;
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String msg;

    /**
     * No null check happens here; required fields are enforced only on the Builder path.
     */
    public HwChangeStateResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwChangeStateResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwChangeStateResp)) {
            return false;
        }
        HwChangeStateResp o = (HwChangeStateResp) other;
        // Two replies are equal only when both state and msg match, with null matching null.
        if (equals(this.state, o.state) && equals(this.msg, o.msg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // The hash is cached in Message's hashCode field, and zero means "not yet computed".
        if (result == 0) {
            int hashCode;
            if (this.state != null) {
                hashCode = this.state.hashCode();
            } else {
                hashCode = 0;
            }
            // Example: state -1L hashes to 0 as a Long, so with msg null the result is 0 * 37 + 0
            // = 0 and is recomputed every time.
            result = hashCode * 37;
            if (this.msg != null) {
                i = this.msg.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwChangeStateResp> {
        public String msg;
        public Long state;

        public Builder() {
        }

        /**
         * With a non-null message, its state and msg are copied into the builder; otherwise the
         * builder starts empty.
         */
        public Builder(HwChangeStateResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
            }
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
        public HwChangeStateResp build() {
            // Fails when either required field is unset, so a built reply always has non-null
            // state and msg.
            checkRequiredFields();
            return new HwChangeStateResp(this);
        }
    }
}
