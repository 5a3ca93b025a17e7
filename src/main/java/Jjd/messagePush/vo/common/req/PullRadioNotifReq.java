/*
 * Immutable Wire protobuf request to pull broadcast notifications for a user since a last request
 * time, both REQUIRED INT64 fields. The Builder's build() checks that both are set before the
 * private constructor copies them in, and equals and hashCode cover both fields.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 广播请求
 *
 */
public final class PullRadioNotifReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * Direct construction performs no required-field check.
     */
    public PullRadioNotifReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private PullRadioNotifReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PullRadioNotifReq))
            return false;
        PullRadioNotifReq other = (PullRadioNotifReq) o;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
        // Example: a null userId and lastReqTime 7 hash to 0*37+7 = 7, and the value is stored so
        // later calls skip the arithmetic.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PullRadioNotifReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        /**
         * Copies both fields from an existing request; a null message leaves an empty builder.
         */
        public Builder(PullRadioNotifReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public PullRadioNotifReq build() {
            // Fails the build if userId or lastReqTime is null.
            checkRequiredFields();
            return new PullRadioNotifReq(this);
        }
    }

}
