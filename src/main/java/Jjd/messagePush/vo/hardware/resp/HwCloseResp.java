/*
 * Carries a reply as an immutable Wire protobuf message with two required fields, an int64 state
 * (tag 1) and a string msg (tag 2). Builder collects the values, and build() validates that both
 * are present before handing them to the private constructor. Equality and the cached hash are
 * derived from state and msg only.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwCloseResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
    public final Long state;
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String msg;

    /**
     * This path skips the required-field check, so state or msg may be null here.
     */
    public HwCloseResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwCloseResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwCloseResp)) {
            return false;
        }
        HwCloseResp o = (HwCloseResp) other;
        // Message.equals(a, b) treats nulls as equal to each other, so unset fields still compare.
        if (equals(this.state, o.state) && equals(this.msg, o.msg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // A computed hash of 0 is indistinguishable from "not computed", so such messages redo the
        // work each call.
        if (result == 0) {
            int hashCode;
            if (this.state != null) {
                hashCode = this.state.hashCode();
            } else {
                hashCode = 0;
            }
            // Example: state 2L with msg "" gives 2 * 37 + 0 = 74.
            result = hashCode * 37;
            if (this.msg != null) {
                i = this.msg.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwCloseResp> {
        public String msg;
        public Long state;

        public Builder() {
        }

        /**
         * Copies state and msg from the given reply when it is not null, otherwise leaves both
         * unset.
         */
        public Builder(HwCloseResp message) {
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
        public HwCloseResp build() {
            // Throws when either required field is still null, so a built reply always has both
            // values.
            checkRequiredFields();
            return new HwCloseResp(this);
        }
    }
}
