/*
 * Represents an immutable Wire request of three required int64 values: a user id, an amount and a
 * login type. Values go from the Builder through build(), which checks that none is null, into the
 * private constructor, which also takes over the builder's unknown fields. equals and the cached
 * hashCode cover all three fields.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopUpByAliPayReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults for each field. They are not applied when a value is missing.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_AMOUNT = 0L;
    public static final Long DEFAULT_LOGINTYPE = 0L;

    /**
     * Tags 1 to 3 with type INT64 define how the peer decodes each field. All three are REQUIRED,
     * so build() will not produce a message that omits one.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long amount;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long loginType;

    /**
     * Accepts nulls, because the required-field check runs only in Builder.build().
     */
    public TopUpByAliPayReq(Long userId, Long amount, Long loginType) {
        this.userId = userId;
        this.amount = amount;
        this.loginType = loginType;
    }

    private TopUpByAliPayReq(Builder builder) {
        this(builder.userId, builder.amount, builder.loginType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopUpByAliPayReq)) return false;
        // Two messages are equal only when userId, amount and loginType each match, with nulls
        // matching only nulls.
        TopUpByAliPayReq o2 = (TopUpByAliPayReq) o;
        return equals(userId, o2.userId)
                && equals(amount, o2.amount)
                && equals(loginType, o2.loginType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: userId 1, amount 100 and loginType 2 give 1*37+100 = 137, then 137*37+2 =
            // 5071, which is cached for later calls.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopUpByAliPayReq> {

        public Long userId;
        public Long amount;
        public Long loginType;

        public Builder() {
        }

        /**
         * Copies the three values and the unknown fields from an existing message, so a changed
         * copy can be rebuilt. A null message leaves the fields null.
         */
        public Builder(TopUpByAliPayReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.amount = message.amount;
            this.loginType = message.loginType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder loginType(Long loginType) {
            this.loginType = loginType;
            return this;
        }

        @Override
        public TopUpByAliPayReq build() {
            // Throws IllegalStateException if userId, amount or loginType is null.
            checkRequiredFields();
            return new TopUpByAliPayReq(this);
        }
    }
}
