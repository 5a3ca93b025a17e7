/*
 * Carries an INT64 voiceId, a STRING voicePath and an INT64 shareTime, all REQUIRED, as an
 * immutable Wire message. The public constructor stores whatever it is given. Builder.build()
 * throws if any of the three is null, then passes the builder's unknown fields on through
 * setBuilder. Builder(message) copies a message for modification, and equals and hashCode use all
 * three fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwReleaseVoicePush extends Message {

    /**
     * Zero and empty-string defaults that the constructors do not apply.
     */
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_SHARETIME = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long voiceId;

    @ProtoField(label = REQUIRED, tag = 2, type = STRING)
    public final String voicePath;

    @ProtoField(label = REQUIRED, tag = 3, type = INT64)
    public final Long shareTime;

    public HwReleaseVoicePush(Long voiceId, String voicePath, Long shareTime) {
        this.voiceId = voiceId;
        this.voicePath = voicePath;
        this.shareTime = shareTime;
    }

    private HwReleaseVoicePush(Builder builder) {
        this(builder.voiceId, builder.voicePath, builder.shareTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwReleaseVoicePush)) return false;
        HwReleaseVoicePush o = (HwReleaseVoicePush) obj;
        // Compares in declaration order with Message's null-safe helper.
        return equals(voiceId, o.voiceId) && equals(voicePath, o.voicePath)
               && equals(shareTime, o.shareTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with voiceId 2, voicePath null and shareTime 10: 2, then 2*37+0=74, then
            // 74*37+10=2748. The result is cached after the first call unless it is 0.
            result = voiceId != null ? voiceId.hashCode() : 0;
            result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
            result = result * 37 + (shareTime != null ? shareTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwReleaseVoicePush> {

        public Long voiceId;

        public String voicePath;

        public Long shareTime;

        public Builder() {
        }

        public Builder(HwReleaseVoicePush message) {
            super(message);
            // A null message leaves all three fields null for the caller to fill.
            if (message == null) return;
            this.voiceId = message.voiceId;
            this.voicePath = message.voicePath;
            this.shareTime = message.shareTime;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder voicePath(String voicePath) {
            this.voicePath = voicePath;
            return this;
        }

        public Builder shareTime(Long shareTime) {
            this.shareTime = shareTime;
            return this;
        }

        @Override
        public HwReleaseVoicePush build() {
            // Rejects the build when voiceId, voicePath or shareTime is null.
            checkRequiredFields();
            return new HwReleaseVoicePush(this);
        }
    }
}
