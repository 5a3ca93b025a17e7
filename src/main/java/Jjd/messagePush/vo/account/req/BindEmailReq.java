/*
 * Wire protobuf request message holding a user id, an email address to bind and an optional
 * password. Callers fill a Builder through its chained setters and call build(), which rejects
 * missing required fields before the private constructor copies the values, and the builder's
 * unknown fields, into the immutable message. equals and hashCode compare only the three declared
 * fields.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BindEmailReq extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults; fields left unset stay null rather than taking these values.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_BINDEMAIL = "";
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
    public final String bindEmail;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public final String password;

    /**
     * Skips the required-field check, so a null userId or bindEmail is accepted here.
     */
    public BindEmailReq(Long userId, String bindEmail, String password) {
        this.userId = userId;
        this.bindEmail = bindEmail;
        this.password = password;
    }

    private BindEmailReq(Builder builder) {
        this(builder.userId, builder.bindEmail, builder.password);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof BindEmailReq)) {
            return false;
        } else {
            BindEmailReq o = (BindEmailReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.bindEmail, o.bindEmail) && this.equals(this.password, o.password);
        }
    }

    public int hashCode() {
        // A cached 0 means not yet computed, so a hash that truly equals 0 is recomputed on each
        // call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.userId != null?this.userId.hashCode():0;
            // Multiply by 37, then add the next field's hash, with null counting as 0: userId 2
            // with both strings null gives 2, 74, 2738.
            result = result * 37 + (this.bindEmail != null?this.bindEmail.hashCode():0);
            result = result * 37 + (this.password != null?this.password.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BindEmailReq> {
        public Long userId;
        public String bindEmail;
        public String password;

        public Builder() {
        }

        public Builder(BindEmailReq message) {
            super(message);
            if(message != null) {
                this.userId = message.userId;
                this.bindEmail = message.bindEmail;
                this.password = message.password;
            }

        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder bindEmail(String bindEmail) {
            this.bindEmail = bindEmail;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public BindEmailReq build() {
            // Throws if userId or bindEmail is still null; password is not marked required and may
            // stay null.
            this.checkRequiredFields();
            return new BindEmailReq(this);
        }
    }
}
