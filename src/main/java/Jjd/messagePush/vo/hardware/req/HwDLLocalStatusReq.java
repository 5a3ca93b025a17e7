/*
 * Wire protocol buffer message whose single required field is a hardware serial number.
 * Builder.build() checks that serialNum is set before constructing, but the public constructor
 * accepts null. Equality and the cached hash depend on serialNum alone.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDLLocalStatusReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SERIALNUM = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String serialNum;

    public HwDLLocalStatusReq(String serialNum) {
        this.serialNum = serialNum;
    }

    private HwDLLocalStatusReq(Builder builder) {
        this(builder.serialNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwDLLocalStatusReq)) return false;
        HwDLLocalStatusReq o1 = (HwDLLocalStatusReq)o;
        return (equals(serialNum, o1.serialNum));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null serialNum hashes to 0, which is also the "not yet computed" marker, so that
            // case is recomputed on every call.
            result = serialNum != null ? serialNum.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDLLocalStatusReq> {

        public String serialNum;

        public Builder() {
        }

        public Builder(HwDLLocalStatusReq message) {
            super(message);
            // A null source gives an empty builder; otherwise super(message) has already carried
            // over the unknown fields.
            if (message == null) return;
            this.serialNum = message.serialNum;
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        @Override
        public HwDLLocalStatusReq build() {
            checkRequiredFields();
            return new HwDLLocalStatusReq(this);
        }
    }
}
