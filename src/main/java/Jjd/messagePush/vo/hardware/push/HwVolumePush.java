/*
 * Carries a required volume value as a single-field Wire protobuf message, built through
 * Builder.volume(...).build(). build() rejects a missing volume before the private constructor
 * copies it and the builder's unknown fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 调节音量Push
 *
 */
public final class HwVolumePush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies this default, so new HwVolumePush(null) keeps volume null.
     */
    public static final Long DEFAULT_VOLUME = 0L;

    /**
     * 音量大小(必填), Int64, tag=1
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long volume;

    public HwVolumePush(Long volume) {
        this.volume = volume;
    }

    private HwVolumePush(Builder builder) {
        this(builder.volume);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwVolumePush)) return false;
        HwVolumePush o = (HwVolumePush) other;
        return equals(volume, o.volume);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A Long's hash folds its high and low halves, so volume 5 hashes to 5; a zero result
            // (volume 0 or null) is recomputed on every call.
            result = volume != null ? volume.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwVolumePush> {

        public Long volume;

        public Builder() {
        }

        public Builder(HwVolumePush message) {
            super(message);
            if (message == null) return;
            this.volume = message.volume;
        }

        /**
         * 音量大小(必填), Int64, tag=1
         */
        public Builder volume(Long volume) {
            this.volume = volume;
            return this;
        }

        @Override
        public HwVolumePush build() {
            // Throws when volume was never set; the public constructor taking a Long does no such
            // check.
            checkRequiredFields();
            return new HwVolumePush(this);
        }
    }
}
