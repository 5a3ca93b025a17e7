/*
 * Carries a device's disconnect request, identified only by its required serial number, as a
 * single-field Wire protobuf message built through Builder.serialNum(...).build().
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DisconnectReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by either constructor, so an unset serial number stays null.
     */
    public static final String DEFAULT_SERIALNUM = "";

    /**
     * 硬件标识(必填), String, tag=1
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String serialNum;

    public DisconnectReq(String serialNum) {
        this.serialNum = serialNum;
    }

    private DisconnectReq(Builder builder) {
        this(builder.serialNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DisconnectReq)) return false;
        DisconnectReq o = (DisconnectReq) other;
        return equals(serialNum, o.serialNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Equals the String hash of the serial number and is cached in the inherited hashCode
            // field. A null serial number hashes to 0 and so is recomputed on each call.
            result = serialNum != null ? serialNum.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DisconnectReq> {

        public String serialNum;

        public Builder() {
        }

        public Builder(DisconnectReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
        }

        /**
         * 硬件标识(必填), String, tag=1
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        @Override
        public DisconnectReq build() {
            // Throws when serialNum is null, so every message made through the builder names a
            // device.
            checkRequiredFields();
            return new DisconnectReq(this);
        }
    }
}
