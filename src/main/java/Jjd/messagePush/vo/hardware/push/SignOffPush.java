/*
 * Represents a sign-off notice with no fields. Every instance equals every other and all share
 * hash code 0.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;

public final class SignOffPush extends Message {

    private static final long serialVersionUID = 0L;

    public SignOffPush() {
    }

    private SignOffPush(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return (other == this) || (other instanceof SignOffPush);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SignOffPush> {

        public Builder() {
        }

        public Builder(SignOffPush message) {
            super(message);
        }

        @Override
        public SignOffPush build() {
            // No checkRequiredFields call is made here, since the message declares no fields at
            // all.
            return new SignOffPush(this);
        }
    }
}
