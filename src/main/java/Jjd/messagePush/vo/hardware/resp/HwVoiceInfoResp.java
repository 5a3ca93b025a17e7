/*
 * Immutable Wire protobuf reply to a hardware voice info request, with the same two required
 * fields as the version update reply: a numeric state (tag 1) and a text msg (tag 2). Builder
 * collects the values through chained setters, and build validates them before calling the private
 * constructor. Field-wise equality and a lazily cached hash make instances comparable.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwVoiceInfoResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwVoiceInfoResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * Delegates the field assignment to the public constructor, then calls setBuilder on the base
     * Message.
     */
    private HwVoiceInfoResp(Builder builder) {
        this(builder.state, builder.msg);
        this.setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HwVoiceInfoResp)) {
            return false;
        } else {
            HwVoiceInfoResp other = (HwVoiceInfoResp) obj;
            // Uses the inherited null-safe equals helper, so two null fields count as equal.
            return equals(this.state, other.state) && equals(this.msg, other.msg);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // If both fields are null the hash stays 0, so it is recomputed on every call and never
        // cached.
        if (result == 0) {
            result = this.state != null ? this.state.hashCode() : 0;
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwVoiceInfoResp> {
        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(HwVoiceInfoResp message) {
            // Passing the message to the base builder before the two fields are copied keeps a
            // rebuilt copy field-for-field equal to the source.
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

        public HwVoiceInfoResp build() {
            // Throws when a required field was never set, so a HwVoiceInfoResp from build always
            // has both fields non-null.
            this.checkRequiredFields();
            return new HwVoiceInfoResp(this);
        }
    }
}
