/*
 * Wire protobuf request message pairing a required email address with a required code string. A
 * Builder gathers both through chained setters, build() refuses to proceed while either is null,
 * and the private constructor copies them plus the builder's unknown fields into an immutable
 * message; equals and hashCode cover exactly these two fields.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EmailVerifyReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_EMAILADDR = "";
    /**
     * Proto defaults; unset fields stay null.
     */
    public static final String DEFAULT_CODE = "";

    @ProtoField(
            tag = 1,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String emailAddr;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String code;

    /**
     * Public path with no required-field check.
     */
    public EmailVerifyReq(String emailAddr, String code) {
        this.emailAddr = emailAddr;
        this.code = code;
    }

    private EmailVerifyReq(Builder builder) {
        this(builder.emailAddr, builder.code);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof EmailVerifyReq)) {
            return false;
        } else {
            EmailVerifyReq o = (EmailVerifyReq)other;
            return this.equals(this.emailAddr, o.emailAddr) && this.equals(this.code, o.code);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.emailAddr != null?this.emailAddr.hashCode():0;
            // The address hash is multiplied by 37 before the code's hash is added, so swapping
            // the two strings usually changes the result.
            result = result * 37 + (this.code != null?this.code.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<EmailVerifyReq> {
        public String emailAddr;
        public String code;

        public Builder() {
        }

        public Builder(EmailVerifyReq message) {
            // Copies the message's unknown fields too; a null message yields an empty builder.
            super(message);
            if(message != null) {
                this.emailAddr = message.emailAddr;
                this.code = message.code;
            }

        }

        public Builder emailAddr(String emailAddr) {
            this.emailAddr = emailAddr;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public EmailVerifyReq build() {
            // Throws if emailAddr or code is null.
            this.checkRequiredFields();
            return new EmailVerifyReq(this);
        }
    }
}
