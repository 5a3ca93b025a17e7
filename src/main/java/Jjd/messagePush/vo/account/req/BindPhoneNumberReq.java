/*
 * Wire protobuf request message holding a user id, a mobile number to bind and an optional
 * password. A Builder collects the values through chained setters; build() checks the two required
 * fields, then the private constructor copies them and the builder's unknown fields into an
 * immutable message. Equality and hashing use only userId, bindMobile and password.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BindPhoneNumberReq extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Proto default values; the constructors never substitute them, so unset fields stay null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_BINDMOBILE = "";
    public static final String DEFAULT_PASSWORD = "";

    @ProtoField(
            tag = 1,
            type = Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long userId;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String bindMobile;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public final String password;

    /**
     * Unlike build(), this path runs no required-field check.
     */
    public BindPhoneNumberReq(Long userId, String bindMobile, String password) {
        this.userId = userId;
        this.bindMobile = bindMobile;
        this.password = password;
    }

    private BindPhoneNumberReq(Builder builder) {
        this(builder.userId, builder.bindMobile, builder.password);
        // Keeps any unknown fields the builder carried, such as those copied from a source
        // message.
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof BindPhoneNumberReq)) {
            return false;
        } else {
            BindPhoneNumberReq o = (BindPhoneNumberReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.bindMobile, o.bindMobile) && this.equals(this.password, o.password);
        }
    }

    public int hashCode() {
        // Zero marks an uncached hash, so a result that is itself 0 gets recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.userId != null?this.userId.hashCode():0;
            result = result * 37 + (this.bindMobile != null?this.bindMobile.hashCode():0);
            // Example: userId 3 with the other fields null gives 3, then 3*37 = 111, then 111*37 =
            // 4107.
            result = result * 37 + (this.password != null?this.password.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BindPhoneNumberReq> {
        public Long userId;
        public String bindMobile;
        public String password;

        public Builder() {
        }

        /**
         * Null is allowed and leaves every field unset.
         */
        public Builder(BindPhoneNumberReq message) {
            super(message);
            if(message != null) {
                this.userId = message.userId;
                this.bindMobile = message.bindMobile;
                this.password = message.password;
            }

        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder bindMobile(String bindMobile) {
            this.bindMobile = bindMobile;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public BindPhoneNumberReq build() {
            // Throws when userId or bindMobile is null; password is optional.
            this.checkRequiredFields();
            return new BindPhoneNumberReq(this);
        }
    }
}
