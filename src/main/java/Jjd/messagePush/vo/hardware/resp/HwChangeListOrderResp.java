/*
 * Carries a reply made of a required int64 state code (tag 1) and a required string msg (tag 2) as
 * an immutable Wire protobuf message. Values come either straight from the public constructor or
 * from Builder, whose build() checks both required fields before passing them to the private
 * constructor. Equality and the cached hash depend only on these two fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件修改挂单
 */
public final class HwChangeListOrderResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
    public final Long state;
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String msg;

    public HwChangeListOrderResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * Used only by build(); setBuilder hands the builder's unknown fields to the message so they
     * are kept when it is written out again.
     */
    private HwChangeListOrderResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwChangeListOrderResp)) {
            return false;
        }
        HwChangeListOrderResp o = (HwChangeListOrderResp) other;
        // Message.equals(a, b) treats two nulls as equal, so two instances with both fields null
        // compare equal.
        if (equals(this.state, o.state) && equals(this.msg, o.msg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Zero marks "not computed yet", so a message whose hash really is 0, such as state 0L
        // with msg "", recomputes it on every call.
        if (result == 0) {
            int hashCode;
            if (this.state != null) {
                hashCode = this.state.hashCode();
            } else {
                hashCode = 0;
            }
            // Example: state 1L and msg "abc" (hash 96354) give 1 * 37 + 96354 = 96391.
            result = hashCode * 37;
            if (this.msg != null) {
                i = this.msg.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwChangeListOrderResp> {
        public String msg;
        public Long state;

        public Builder() {
        }

        public Builder(HwChangeListOrderResp message) {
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
        public HwChangeListOrderResp build() {
            // Throws if state or msg is still null, so an incomplete reply never reaches the
            // constructor.
            checkRequiredFields();
            return new HwChangeListOrderResp(this);
        }
    }
}
