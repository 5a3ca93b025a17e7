/*
 * Carries a device's channel connection request as a Wire protobuf message: a required serial
 * number, an optional flag telling whether this is a reconnect, and an optional software version
 * code. Builder.build() checks only serialNum before the private constructor copies the fields and
 * the builder's unknown fields. Unset optional fields stay null on the message rather than taking
 * DEFAULT_ISRESET or DEFAULT_VERSIONCODE, so readers must tell null apart from false or 0.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 硬件通道连接请求消息
 *
 */
public final class ConnectReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SERIALNUM = "";
    public static final Boolean DEFAULT_ISRESET = false;
    public static final Long DEFAULT_VERSIONCODE = 0L;

    /**
     * 硬件标识(必填), String, tag=1
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String serialNum;

    /**
     * 是否是重连, Bool, tag=2
     */
    @ProtoField(tag = 2, type = BOOL)
    public final Boolean isReset;

    /**
     * 软件版本号, Int64, tag=3
     */
    @ProtoField(tag = 3, type = INT64)
    public final Long versionCode;

    /**
     * No check runs here, so a message made this way may have a null serialNum.
     */
    public ConnectReq(String serialNum, Boolean isReset, Long versionCode) {
        this.serialNum = serialNum;
        this.isReset = isReset;
        this.versionCode = versionCode;
    }

    private ConnectReq(Builder builder) {
        this(builder.serialNum, builder.isReset, builder.versionCode);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConnectReq)) return false;
        ConnectReq o = (ConnectReq) other;
        return equals(serialNum, o.serialNum)
                && equals(isReset, o.isReset)
                && equals(versionCode, o.versionCode);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            // isReset null adds 0, while false adds 1237 and true adds 1231, matching equals,
            // which also tells null apart from false.
            result = result * 37 + (isReset != null ? isReset.hashCode() : 0);
            result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ConnectReq> {

        public String serialNum;
        public Boolean isReset;
        public Long versionCode;

        public Builder() {
        }

        /**
         * Copies all three fields so a reconnect can reuse an earlier request and change only
         * isReset or versionCode; a null message leaves the builder empty.
         */
        public Builder(ConnectReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.isReset = message.isReset;
            this.versionCode = message.versionCode;
        }

        /**
         * 硬件标识(必填), String, tag=1
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 是否是重连, Bool, tag=2
         */
        public Builder isReset(Boolean isReset) {
            this.isReset = isReset;
            return this;
        }

        /**
         * 软件版本号, Int64, tag=3
         */
        public Builder versionCode(Long versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        @Override
        public ConnectReq build() {
            // Throws only when serialNum is null; isReset and versionCode may be left unset.
            checkRequiredFields();
            return new ConnectReq(this);
        }
    }
}
