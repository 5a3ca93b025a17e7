/*
 * Represents a reply as an immutable Wire protobuf message with a required int64 state at tag 1
 * and a required string msg at tag 2. Callers either pass both values to the public constructor or
 * set them on Builder and call build(), which first checks that neither is null. equals and
 * hashCode look only at the two fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwChangeStatusResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
    public final Long state;
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String msg;

    /**
     * Accepts null values; only build() checks the required fields.
     */
    public HwChangeStatusResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * setBuilder keeps any unknown fields the builder read, so they survive re-encoding.
     */
    private HwChangeStatusResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwChangeStatusResp)) {
            return false;
        }
        HwChangeStatusResp o = (HwChangeStatusResp) other;
        // Null-tolerant comparison: state null equals state null, but not state 0L.
        if (equals(this.state, o.state) && equals(this.msg, o.msg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (this.state != null) {
                hashCode = this.state.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode * 37;
            // Example: state 3L and msg null give 3 * 37 + 0 = 111, which is stored so later calls
            // skip the work.
            if (this.msg != null) {
                i = this.msg.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwChangeStatusResp> {
        public String msg;
        public Long state;

        public Builder() {
        }

        /**
         * Starts from an existing reply's values so a caller can change one field and build a new
         * message; null gives an empty builder.
         */
        public Builder(HwChangeStatusResp message) {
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
        public HwChangeStatusResp build() {
            // Throws if state or msg was never set, keeping incomplete replies from being built.
            checkRequiredFields();
            return new HwChangeStatusResp(this);
        }
    }
}
