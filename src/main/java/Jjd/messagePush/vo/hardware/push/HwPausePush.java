/*
 * Defines a Wire protobuf push message carrying a single required 64-bit voiceId under tag 1.
 * Builder collects the id, and build checks that it is set before calling the private constructor,
 * which delegates to the public one and then calls setBuilder. Equality and the cached hash depend
 * on voiceId only.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwPausePush extends Message {
    /**
     * The public constructor keeps a null voiceId as null and does not use this default in its
     * place.
     */
    public static final Long DEFAULT_VOICEID = 0L;
    private static final long serialVersionUID = 0;
    @ProtoField(
            tag = 1,
            type = Message.Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long voiceId;

    public HwPausePush(Long voiceId) {
        this.voiceId = voiceId;
    }

    private HwPausePush(HwPausePush.Builder builder) {
        this(builder.voiceId);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof HwPausePush)) {
            return false;
        } else {
            HwPausePush o = (HwPausePush)other;
            return this.equals(this.voiceId, o.voiceId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Example: voiceId 2^32 + 1 has high and low halves of 1, so it hashes to 1 XOR 1 = 0.
            // That 0 is never kept as cached, so it is recomputed on each call.
            result = this.voiceId != null?this.voiceId.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwPausePush> {
        public Long voiceId;

        public Builder() {
        }

        public Builder(HwPausePush message) {
            super(message);
            if(message != null) {
                this.voiceId = message.voiceId;
            }

        }

        public HwPausePush.Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public HwPausePush build() {
            // A build whose voiceId is null is rejected, because tag 1 is REQUIRED.
            this.checkRequiredFields();
            return new HwPausePush(this);
        }
    }
}
