/*
 * Immutable Wire protobuf request carrying a user id and a last request time, both REQUIRED INT64
 * fields, built either directly or through the Builder. build() checks that both fields are set
 * before the private constructor copies them along with the builder's unknown fields, and equals
 * and hashCode cover both fields.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PullNewsNotifReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * No null check here; only Builder.build() enforces the required fields.
     */
    public PullNewsNotifReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private PullNewsNotifReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PullNewsNotifReq))
            return false;
        PullNewsNotifReq other = (PullNewsNotifReq) o;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
        // Example: userId 5 and lastReqTime 0 give 5*37+0 = 185. Because 0 marks an uncached hash,
        // a result of 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PullNewsNotifReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        /**
         * Starts from an existing request's values; a null message gives an empty builder.
         */
        public Builder(PullNewsNotifReq message) {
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
        public PullNewsNotifReq build() {
            checkRequiredFields();
            return new PullNewsNotifReq(this);
        }
    }

}
