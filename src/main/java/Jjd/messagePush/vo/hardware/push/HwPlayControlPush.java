/*
 * Wraps a single REQUIRED INT64 play type in an immutable Wire message. It is built either
 * directly through the public constructor or through Builder, whose build() refuses a null value.
 * equals and hashCode both depend on that one field.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPlayControlPush extends Message {

    public static final Long DEFAULT_PLAYTYPE = 0L;

    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long playType;

    public HwPlayControlPush(Long playType) {
        this.playType = playType;
    }

    private HwPlayControlPush(Builder builder) {
        this(builder.playType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPlayControlPush)) return false;
        HwPlayControlPush o = (HwPlayControlPush) obj;
        return equals(playType, o.playType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode folds the high 32 bits into the low, so a playType of 5 hashes to 5. A
            // null or zero value gives 0 and is recomputed on every call.
            result = playType != null ? playType.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPlayControlPush> {

        public Long playType;

        public Builder() {
        }

        /**
         * Starts from an existing message's value for editing. A null message leaves playType
         * null.
         */
        public Builder(HwPlayControlPush message) {
            super(message);
            if (message == null) return;
            this.playType = message.playType;
        }

        public Builder playType(Long playType) {
            this.playType = playType;
            return this;
        }

        @Override
        public HwPlayControlPush build() {
            checkRequiredFields();
            return new HwPlayControlPush(this);
        }
    }
}
