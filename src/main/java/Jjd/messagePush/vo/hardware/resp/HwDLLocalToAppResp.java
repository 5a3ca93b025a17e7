/*
 * Carries a Wire protobuf response with two required fields, an int64 state and a string msg.
 * Values are put together through the nested Builder, whose build() refuses to finish while either
 * field is unset. Messages have only final fields, compare field by field and cache their hash in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDLLocalToAppResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Protobuf defaults. The constructors never apply them, so an unset field stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Direct construction skips the required-field check, so state or msg may be null here.
     */
    public HwDLLocalToAppResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwDLLocalToAppResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDLLocalToAppResp)) return false;
        HwDLLocalToAppResp o = (HwDLLocalToAppResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The cached 0 means not computed yet. state 2L with msg null gives 2*37+0=74, which is
        // stored for later calls.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDLLocalToAppResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null message leaves both fields unset, so each must be set before build() succeeds.
         */
        public Builder(HwDLLocalToAppResp message) {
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
        public HwDLLocalToAppResp build() {
            // Checks that state and msg are set before the private constructor runs.
            checkRequiredFields();
            return new HwDLLocalToAppResp(this);
        }
    }
}
