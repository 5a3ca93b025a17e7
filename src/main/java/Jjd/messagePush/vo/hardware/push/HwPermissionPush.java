/*
 * Carries a serial number and three INT64 permission values, all REQUIRED, as an immutable Wire
 * protobuf message. The public constructor stores whatever it is given without checks.
 * Builder.build() throws if any of the four fields is null, then creates the message.
 * Builder(message) copies a message back into mutable form so one field can be changed and the
 * message rebuilt. equals and hashCode use the same four fields, so messages with equal values are
 * interchangeable as map keys.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPermissionPush extends Message {

    /**
     * Empty-string and zero defaults, one per field. Neither constructor applies them, so a field
     * left unset stays null.
     */
    public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_PLAYPERMIS = 0L;
    public static final Long DEFAULT_MONITORPERMIS = 0L;
    public static final Long DEFAULT_TALKPERMIS = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = STRING)
    public final String serialNum;

    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long playPermis;

    @ProtoField(label = REQUIRED, tag = 3, type = INT64)
    public final Long monitorPermis;

    @ProtoField(label = REQUIRED, tag = 4, type = INT64)
    public final Long talkPermis;

    public HwPermissionPush(String serialNum, Long playPermis, Long monitorPermis, Long talkPermis) {
        this.serialNum = serialNum;
        this.playPermis = playPermis;
        this.monitorPermis = monitorPermis;
        this.talkPermis = talkPermis;
    }

    private HwPermissionPush(Builder builder) {
        this(builder.serialNum, builder.playPermis, builder.monitorPermis,
             builder.talkPermis);
        // Keeps any unknown fields the builder collected, so they survive into the built message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPermissionPush)) return false;
        HwPermissionPush o = (HwPermissionPush) obj;
        // Uses Message's null-safe equals helper, so two null fields count as equal.
        return equals(serialNum, o.serialNum) && equals(playPermis, o.playPermis)
               && equals(monitorPermis, o.monitorPermis) && equals(talkPermis, o.talkPermis);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so
        // fields that hash to 0 are recomputed on every call. Example with serialNum null and
        // permissions 1, 2 and 3: 0, then 1, then 1*37+2=39, then 39*37+3=1446.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (playPermis != null ? playPermis.hashCode() : 0);
            result = result * 37 + (monitorPermis != null ? monitorPermis.hashCode() : 0);
            result = result * 37 + (talkPermis != null ? talkPermis.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPermissionPush> {

        public String serialNum;

        public Long playPermis;

        public Long monitorPermis;

        public Long talkPermis;

        public Builder() {
        }

        public Builder(HwPermissionPush message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.playPermis = message.playPermis;
            this.monitorPermis = message.monitorPermis;
            this.talkPermis = message.talkPermis;
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public Builder playPermis(Long playPermis) {
            this.playPermis = playPermis;
            return this;
        }

        public Builder monitorPermis(Long monitorPermis) {
            this.monitorPermis = monitorPermis;
            return this;
        }

        public Builder talkPermis(Long talkPermis) {
            this.talkPermis = talkPermis;
            return this;
        }

        @Override
        public HwPermissionPush build() {
            // Throws if any REQUIRED field is still null, so a built message always holds all four
            // values.
            checkRequiredFields();
            return new HwPermissionPush(this);
        }
    }
}
