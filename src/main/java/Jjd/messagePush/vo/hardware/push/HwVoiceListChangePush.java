/*
 * Carries a notice that a device's voice list changed as a Wire protobuf message. The notice holds
 * the device serial number, a required relation type and an optional relation id. Values go into a
 * Builder through chained setters. build() checks the two REQUIRED fields and hands the builder to
 * the private constructor, which copies the three fields and then the builder's unknown fields.
 * Once built the message does not change, and equals and hashCode compare the same three fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwVoiceListChangePush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields; neither constructor applies them, so an unset field stays null
     * on the message.
     */
    public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final String DEFAULT_RELID = "";

    /**
     * 硬件标识(必填), String, tag=1
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String serialNum;

    /**
     * 关联类型(必填), Int64, tag=2
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long relType;

    /**
     * 关联id, String, tag=3
     */
    @ProtoField(tag = 3, type = STRING)
    public final String relId;

    public HwVoiceListChangePush(String serialNum, Long relType, String relId) {
        this.serialNum = serialNum;
        this.relType = relType;
        this.relId = relId;
    }

    private HwVoiceListChangePush(Builder builder) {
        this(builder.serialNum, builder.relType, builder.relId);
        // Runs after the field copy so the builder's unknown fields carry over into the message;
        // the public constructor skips this step.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwVoiceListChangePush)) return false;
        HwVoiceListChangePush o = (HwVoiceListChangePush) other;
        // The inherited equals helper compares two values and treats two nulls as equal, so a
        // message with relId unset equals another with relId unset.
        return equals(serialNum, o.serialNum)
                && equals(relType, o.relType)
                && equals(relId, o.relId);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field, but a result of 0 looks
        // uncomputed and is recomputed on each call. Example: serialNum null, relType 2, relId
        // null gives 0, then 0*37+2 = 2, then 2*37+0 = 74.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (relType != null ? relType.hashCode() : 0);
            result = result * 37 + (relId != null ? relId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwVoiceListChangePush> {

        public String serialNum;
        public Long relType;
        public String relId;

        public Builder() {
        }

        public Builder(HwVoiceListChangePush message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.relType = message.relType;
            this.relId = message.relId;
        }

        /**
         * 硬件标识(必填), String, tag=1
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 关联类型(必填), Int64, tag=2
         */
        public Builder relType(Long relType) {
            this.relType = relType;
            return this;
        }

        /**
         * 关联id, String, tag=3
         */
        public Builder relId(String relId) {
            this.relId = relId;
            return this;
        }

        @Override
        public HwVoiceListChangePush build() {
            // Throws when serialNum or relType is still null; relId may stay unset.
            checkRequiredFields();
            return new HwVoiceListChangePush(this);
        }
    }
}
