/*
 * Carries a Wire protobuf response holding a required int64 state and a required string msg.
 * Callers fill a Builder, and its build() verifies both fields before the private constructor
 * copies them into final fields. equals and hashCode compare and hash the two fields, and the hash
 * is cached.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteDiscussResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for the two fields. The constructors leave unset fields null rather than using
     * these.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * No required-field check happens on this path, so nulls pass through.
     */
    public HwDeleteDiscussResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteDiscussResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDeleteDiscussResp)) return false;
        HwDeleteDiscussResp o = (HwDeleteDiscussResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The hash is state's hash times 37 plus msg's, with each null counting 0. For example,
        // state 1L and msg null give 37, which is cached in the inherited field.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteDiscussResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message. A null message leaves them unset, so
         * build() fails until both are given.
         */
        public Builder(HwDeleteDiscussResp message) {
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
        public HwDeleteDiscussResp build() {
            // Rejects a builder missing state or msg before any message is created.
            checkRequiredFields();
            return new HwDeleteDiscussResp(this);
        }
    }
}
