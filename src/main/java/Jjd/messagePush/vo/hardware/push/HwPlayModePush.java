/*
 * Holds one REQUIRED INT64 play mode as an immutable Wire message. The public constructor stores
 * the value unchecked, while Builder.build() throws when playMode is null. setBuilder then carries
 * the builder's unknown fields into the message.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPlayModePush extends Message {

    public static final Long DEFAULT_PLAYMODE = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long playMode;

    public HwPlayModePush(Long playMode) {
        this.playMode = playMode;
    }

    private HwPlayModePush(Builder builder) {
        this(builder.playMode);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPlayModePush)) return false;
        HwPlayModePush o = (HwPlayModePush) obj;
        // Only playMode decides equality, compared null-safely.
        return equals(playMode, o.playMode);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is cached after first use, but 0 marks an empty cache, so a mode of 0 or
            // null is rehashed each time.
            result = playMode != null ? playMode.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPlayModePush> {

        public Long playMode;

        public Builder() {
        }

        public Builder(HwPlayModePush message) {
            super(message);
            if (message == null) return;
            this.playMode = message.playMode;
        }

        public Builder playMode(Long playMode) {
            this.playMode = playMode;
            return this;
        }

        @Override
        public HwPlayModePush build() {
            // Fails fast on a null playMode; the public constructor has no such check.
            checkRequiredFields();
            return new HwPlayModePush(this);
        }
    }
}
