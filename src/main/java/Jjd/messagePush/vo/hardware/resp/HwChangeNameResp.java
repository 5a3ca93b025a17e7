/*
 * Wraps a reply's state code and text message in an immutable Wire protobuf message with two
 * required fields, int64 state at tag 1 and string msg at tag 2. Builder collects the values and
 * validates them in build(); the public constructor takes them directly. equals and hashCode are
 * based on state and msg alone.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件修改名字
 */
public final class HwChangeNameResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
    public final Long state;
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String msg;


    /**
     * Unlike Builder.build(), this constructor does not check for null, so a message with missing
     * required fields can be created here.
     */
    public HwChangeNameResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwChangeNameResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwChangeNameResp)) {
            return false;
        }
        HwChangeNameResp o = (HwChangeNameResp) other;
        if (equals(this.state, o.state) && equals(this.msg, o.msg)) {
            // Each field is compared with the null-tolerant Message.equals helper, so a null state
            // equals only another null state.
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
            // A null state counts as 0, so state null with msg null hashes to 0 and is never
            // cached.
            result = hashCode * 37;
            if (this.msg != null) {
                i = this.msg.hashCode();
            }
            result += i;
            // The cache is written only after the first full computation; later calls return it
            // without touching the fields.
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwChangeNameResp> {
        public String msg;
        public Long state;

        public Builder() {
        }

        /**
         * Copies both fields from an existing reply so one can be changed and a new message built;
         * a null argument leaves both fields null.
         */
        public Builder(HwChangeNameResp message) {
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
        public HwChangeNameResp build() {
            // Rejects a builder whose state or msg is still null before any message object is
            // created.
            checkRequiredFields();
            return new HwChangeNameResp(this);
        }
    }
}
