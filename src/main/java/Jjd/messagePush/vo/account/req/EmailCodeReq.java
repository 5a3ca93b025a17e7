/*
 * Wire protobuf request message carrying one required email address string. Callers set it on the
 * Builder and call build(), which checks that it is non-null before the private constructor copies
 * it and the builder's unknown fields into an immutable message; the public constructor stores any
 * value.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EmailCodeReq extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Proto default; an unset field stays null.
     */
    public static final String DEFAULT_EMAILADDR = "";

    @ProtoField(
            tag = 1,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String emailAddr;

    public EmailCodeReq(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    private EmailCodeReq(Builder builder) {
        this(builder.emailAddr);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof EmailCodeReq)) {
            return false;
        } else {
            EmailCodeReq o = (EmailCodeReq)other;
            // Null-safe comparison: two messages whose addresses are both null are equal.
            return this.equals(this.emailAddr, o.emailAddr);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // The hash is the address string's hash, or 0 for null; 0 is treated as not yet
            // cached.
            result = this.emailAddr != null?this.emailAddr.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<EmailCodeReq> {
        public String emailAddr;

        public Builder() {
        }

        public Builder(EmailCodeReq message) {
            super(message);
            if(message != null) {
                this.emailAddr = message.emailAddr;
            }

        }

        public Builder emailAddr(String emailAddr) {
            this.emailAddr = emailAddr;
            return this;
        }

        public EmailCodeReq build() {
            // Throws if emailAddr is null.
            this.checkRequiredFields();
            return new EmailCodeReq(this);
        }
    }
}
