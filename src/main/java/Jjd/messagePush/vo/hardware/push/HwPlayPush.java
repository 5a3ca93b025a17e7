/*
 * Carries one REQUIRED INT64 voice id as an immutable Wire message. It is created by the unchecked
 * public constructor or by Builder, whose build() rejects a null id. The id alone decides equals
 * and hashCode.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPlayPush extends Message {

    public static final Long DEFAULT_VOICEID = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long voiceId;

    public HwPlayPush(Long voiceId) {
        this.voiceId = voiceId;
    }

    private HwPlayPush(Builder builder) {
        this(builder.voiceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPlayPush)) return false;
        HwPlayPush o = (HwPlayPush) obj;
        return equals(voiceId, o.voiceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A voiceId of 42 gives a cached hash of 42. For ids wider than 32 bits, Long.hashCode
            // XORs the high half into the low half.
            result = voiceId != null ? voiceId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPlayPush> {

        public Long voiceId;

        public Builder() {
        }

        /**
         * Copies the id from an existing message so it can be changed and rebuilt. A null message
         * gives an empty builder.
         */
        public Builder(HwPlayPush message) {
            super(message);
            if (message == null) return;
            this.voiceId = message.voiceId;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        @Override
        public HwPlayPush build() {
            checkRequiredFields();
            return new HwPlayPush(this);
        }
    }
}
