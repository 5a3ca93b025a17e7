/*
 * Carries an INT64 userId plus STRING account and password fields, all REQUIRED, as an immutable
 * Wire message. Direct construction stores the values without checks, while Builder.build() throws
 * if any is null. Builder(message) seeds a builder from an existing message. equals and hashCode
 * use all three fields, password included.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwSetWifiPush extends Message {

    /**
     * Zero and empty-string defaults; neither constructor fills them in for null values.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_PASSWORD = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long userId;

    @ProtoField(label = REQUIRED, tag = 2, type = STRING)
    public final String account;

    @ProtoField(label = REQUIRED, tag = 3, type = STRING)
    public final String password;

    public HwSetWifiPush(Long userId, String account, String password) {
        this.userId = userId;
        this.account = account;
        this.password = password;
    }

    private HwSetWifiPush(Builder builder) {
        this(builder.userId, builder.account, builder.password);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwSetWifiPush)) return false;
        HwSetWifiPush o = (HwSetWifiPush) obj;
        // Two messages that differ only in password are not equal.
        return equals(userId, o.userId) && equals(account, o.account) && equals(password, o.password);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with userId 3, account null and password null: 3, then 3*37+0=111, then
            // 111*37+0=4107, which is cached for later calls.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (account != null ? account.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwSetWifiPush> {

        public Long userId;

        public String account;

        public String password;

        public Builder() {
        }

        public Builder(HwSetWifiPush message) {
            super(message);
            // Returning early on null leaves every field null, so all three must be set before
            // build().
            if (message == null) return;
            this.userId = message.userId;
            this.account = message.account;
            this.password = message.password;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        @Override
        public HwSetWifiPush build() {
            // Throws if userId, account or password is still null.
            checkRequiredFields();
            return new HwSetWifiPush(this);
        }
    }
}
