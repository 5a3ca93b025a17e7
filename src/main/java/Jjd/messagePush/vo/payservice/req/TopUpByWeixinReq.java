/*
 * Describes an immutable Wire request of a required user id, amount and login type, plus an
 * optional payType. The Builder collects the values, and build() checks only the three required
 * ones before the private constructor copies them and the builder's unknown fields. equals and the
 * cached hashCode include all four fields.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopUpByWeixinReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults, one per field. Constructors leave missing values null rather than using
     * these.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_AMOUNT = 0L;
    public static final Long DEFAULT_LOGINTYPE = 0L;
    public static final Long DEFAULT_PAYTYPE = 0L;

    /**
     * Tags 1 to 3 are REQUIRED int64 fields, and their numbers must stay fixed for peers to decode
     * them.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long amount;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long loginType;

    /**
     * Having no label makes payType optional, so build() accepts it as null and the encoder leaves
     * it out of the output.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long payType;

    /**
     * Takes all four values without any required-field check.
     */
    public TopUpByWeixinReq(Long userId, Long amount, Long loginType, Long payType) {
        this.userId = userId;
        this.amount = amount;
        this.loginType = loginType;
        this.payType = payType;
    }

    private TopUpByWeixinReq(Builder builder) {
        this(builder.userId, builder.amount, builder.loginType, builder.payType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopUpByWeixinReq)) return false;
        // payType takes part in equality, so messages that differ only in whether payType is null
        // or set are not equal.
        TopUpByWeixinReq o2 = (TopUpByWeixinReq) o;
        return equals(userId, o2.userId)
                && equals(amount, o2.amount)
                && equals(loginType, o2.loginType)
                && equals(payType, o2.payType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: userId 1, amount 100, loginType 2 and payType null give 137, then 5071,
            // then 5071*37+0 = 187627.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
            result = result * 37 + (payType != null ? payType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TopUpByWeixinReq> {

        public Long userId;
        public Long amount;
        public Long loginType;
        public Long payType;

        public Builder() {
        }

        /**
         * Copies the four values and the unknown fields. A null message leaves every field null.
         */
        public Builder(TopUpByWeixinReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.amount = message.amount;
            this.loginType = message.loginType;
            this.payType = message.payType;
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

        public Builder payType(Long payType) {
            this.payType = payType;
            return this;
        }

        @Override
        public TopUpByWeixinReq build() {
            // Only userId, amount and loginType can cause an IllegalStateException here. payType
            // may stay unset.
            checkRequiredFields();
            return new TopUpByWeixinReq(this);
        }
    }
}
