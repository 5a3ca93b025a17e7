/*
 * Immutable Wire protobuf request pairing a user ID with a last-request time, both REQUIRED. Its
 * Builder collects the two values through chained setters, and build() checks them before the
 * private constructor copies them in. equals compares both fields, and hashCode folds them into a
 * hash cached after first use.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@SuppressWarnings("rawtypes")
public final class AlbumOrderIncReq extends Message {

    // 用户的唯一标识
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    
    // 最后一次请求的时间
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    private static final long serialVersionUID = 0L;
    /**
     * Zero defaults that nothing in this class reads, so a field left unset stays null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    /**
     * Public path that skips the required-field check, so either value may be null here.
     */
    public AlbumOrderIncReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private AlbumOrderIncReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AlbumOrderIncReq)) return false;
        AlbumOrderIncReq o = (AlbumOrderIncReq) other;
        return equals(userId, o.userId)
                && equals(lastReqTime, o.lastReqTime);
    }

    @Override
    public int hashCode() {
        // Example: userId 3 and lastReqTime 10 give 3*37+10=121. A large time value goes through
        // Long.hashCode, which XORs the high 32 bits into the low before truncating to int.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AlbumOrderIncReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
            super();
        }

        public Builder(AlbumOrderIncReq message) {
            super(message);
            // A null message leaves both fields null.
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
        public AlbumOrderIncReq build() {
            // Fails unless both userId and lastReqTime are non-null.
            checkRequiredFields();
            return new AlbumOrderIncReq(this);
        }
    }
}
