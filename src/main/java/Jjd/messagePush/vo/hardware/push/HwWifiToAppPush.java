/*
 * Carries a device's Wi-Fi account and password to the app as a Wire protobuf message, together
 * with a flag for whether the device has a 4G module and another for whether it is on 4G. The
 * first three fields are REQUIRED but are checked only when a message is made through
 * Builder.build(); the public five-argument constructor accepts nulls. The two Boolean flags are
 * optional and stay null when unset rather than taking DEFAULT_HAS4G or DEFAULT_IS4G. equals and
 * hashCode cover all five fields, the password included.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 硬件发wifi账号密码给app
 *
 */
public final class HwWifiToAppPush extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SERIALNUM = "";
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_PASSWORD = "";
    /**
     * The constructors do not apply these defaults, so code reading has4G or is4G must handle null
     * itself.
     */
    public static final Boolean DEFAULT_HAS4G = false;
    public static final Boolean DEFAULT_IS4G = false;

    /**
     * 硬件标识(必填), String, tag=1
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String serialNum;

    /**
     * wifi账号(必填), String, tag=2
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String account;

    /**
     * wifi密码(必填), String, tag=3
     */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String password;

    /**
     * 硬件是否有4G模块, Bool, tag=4
     */
    @ProtoField(tag = 4, type = BOOL)
    public final Boolean has4G;

    /**
     * 是否4G, Bool, tag=5
     */
    @ProtoField(tag = 5, type = BOOL)
    public final Boolean is4G;

    /**
     * Argument order is serialNum, account, password, has4G, is4G, and the private builder
     * constructor relies on it; swapping account and password still compiles, since both are
     * String.
     */
    public HwWifiToAppPush(String serialNum, String account, String password, Boolean has4G, Boolean is4G) {
        this.serialNum = serialNum;
        this.account = account;
        this.password = password;
        this.has4G = has4G;
        this.is4G = is4G;
    }

    private HwWifiToAppPush(Builder builder) {
        this(builder.serialNum, builder.account, builder.password, builder.has4G, builder.is4G);
        // Copies the builder's unknown fields only after all five fields are set.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwWifiToAppPush)) return false;
        HwWifiToAppPush o = (HwWifiToAppPush) other;
        return equals(serialNum, o.serialNum)
                && equals(account, o.account)
                && equals(password, o.password)
                && equals(has4G, o.has4G)
                && equals(is4G, o.is4G);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field's hash is folded in by multiplying by 37 and adding, with null counting
            // as 0. Boolean.hashCode is 1231 for true and 1237 for false, so flags set to true and
            // flags set to false give different results.
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (account != null ? account.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            result = result * 37 + (has4G != null ? has4G.hashCode() : 0);
            result = result * 37 + (is4G != null ? is4G.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwWifiToAppPush> {

        public String serialNum;
        public String account;
        public String password;
        public Boolean has4G;
        public Boolean is4G;

        public Builder() {
        }

        /**
         * Copies every field from an existing message so one value, such as the password, can be
         * changed and rebuilt; a null message leaves all fields null.
         */
        public Builder(HwWifiToAppPush message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.account = message.account;
            this.password = message.password;
            this.has4G = message.has4G;
            this.is4G = message.is4G;
        }

        /**
         * 硬件标识(必填), String, tag=1
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * wifi账号(必填), String, tag=2
         */
        public Builder account(String account) {
            this.account = account;
            return this;
        }

        /**
         * wifi密码(必填), String, tag=3
         */
        public Builder password(String password) {
            this.password = password;
            return this;
        }

        /**
         * 硬件是否有4G模块, Bool, tag=4
         */
        public Builder has4G(Boolean has4G) {
            this.has4G = has4G;
            return this;
        }

        /**
         * 是否4G, Bool, tag=5
         */
        public Builder is4G(Boolean is4G) {
            this.is4G = is4G;
            return this;
        }

        @Override
        public HwWifiToAppPush build() {
            // Throws if serialNum, account or password is null; has4G and is4G may be left unset.
            checkRequiredFields();
            return new HwWifiToAppPush(this);
        }
    }
}
