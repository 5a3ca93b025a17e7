/*
 * Represents an immutable Wire request with a required user id and a required last-request time.
 * The Builder collects both, and build() throws if either is missing before the private
 * constructor copies them with the builder's unknown fields. equals compares both fields, and
 * hashCode combines them with a multiplier of 37 and caches the result.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceOrderIncReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * Stores both values unchecked, so nulls get through here but not through Builder.build().
     */
    public VoiceOrderIncReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private VoiceOrderIncReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VoiceOrderIncReq)) return false;
        VoiceOrderIncReq o2 = (VoiceOrderIncReq) o;
        // A null lastReqTime equals only another null, so a message with lastReqTime 0 differs
        // from one with it unset.
        return equals(userId, o2.userId)
                && equals(lastReqTime, o2.lastReqTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: userId 7 and lastReqTime 0 give 7*37+0 = 259. lastReqTime null also gives
            // 259, so those two unequal messages share a hash.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VoiceOrderIncReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        /**
         * Copies both values and the unknown fields, and leaves them null for a null message.
         */
        public Builder(VoiceOrderIncReq message) {
            super(message);
            if (message == null) return;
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
        public VoiceOrderIncReq build() {
            // Throws IllegalStateException if userId or lastReqTime is still null.
            checkRequiredFields();
            return new VoiceOrderIncReq(this);
        }
    }
}
