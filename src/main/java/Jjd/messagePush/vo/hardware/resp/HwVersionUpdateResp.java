/*
 * Wire protobuf message for the reply to a hardware version update, carrying a required int64
 * state and a required string msg. It is built either through the public constructor or through
 * Builder, whose build checks both required fields first. equals and hashCode compare the two
 * fields null-safely.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwVersionUpdateResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Nothing in the constructors or Builder reads these defaults, so an unset field stays null.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwVersionUpdateResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * Copies the builder's values and then passes the builder to the base Message through
     * setBuilder.
     */
    private HwVersionUpdateResp(HwVersionUpdateResp.Builder builder) {
        this(builder.state, builder.msg);
        this.setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HwVersionUpdateResp)) {
            return false;
        } else {
            HwVersionUpdateResp other = (HwVersionUpdateResp) obj;
            return equals(this.state, other.state) && equals(this.msg, other.msg);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // A zero means the hash is not yet cached. For example, state 1L and msg "" give 1*37+0 =
        // 37, which is then stored in the inherited hashCode field.
        if (result == 0) {
            result = this.state != null ? this.state.hashCode() : 0;
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwVersionUpdateResp> {
        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, so the builder starts empty.
         */
        public Builder(HwVersionUpdateResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
            }

        }

        public HwVersionUpdateResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public HwVersionUpdateResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public HwVersionUpdateResp build() {
            // If state or msg is still null, checkRequiredFields fails here, before any message is
            // constructed.
            this.checkRequiredFields();
            return new HwVersionUpdateResp(this);
        }
    }
}
