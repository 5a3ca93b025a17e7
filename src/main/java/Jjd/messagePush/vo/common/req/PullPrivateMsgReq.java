/*
 * Immutable Wire protobuf request to pull private messages for a user, holding a user id, a last
 * request time and a type, all REQUIRED INT64 fields. The Builder collects them, and build()
 * checks that none is null before the private constructor copies them along with the builder's
 * unknown fields. equals compares the three fields, and hashCode caches a 37-based hash of them.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 私信请求
 *
 */
public final class PullPrivateMsgReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_TYPE = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long type;

    /**
     * Skips the required-field check that build() performs.
     */
    public PullPrivateMsgReq(Long userId, Long lastReqTime, Long type) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.type = type;
    }

    private PullPrivateMsgReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PullPrivateMsgReq))
            return false;
        PullPrivateMsgReq other = (PullPrivateMsgReq) o;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime)
                && equals(type, other.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId 1, lastReqTime 0 and type 2 give 1, then 37, then 37*37+2 = 1371.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PullPrivateMsgReq> {

        public Long userId;
        public Long lastReqTime;
        public Long type;

        public Builder() {
        }

        /**
         * Copies userId, lastReqTime and type so a request can be rebuilt with one change; a null
         * message leaves them unset.
         */
        public Builder(PullPrivateMsgReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
            this.type = message.type;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder type(Long type) {
            this.type = type;
            return this;
        }

        @Override
        public PullPrivateMsgReq build() {
            // If any of the three fields is left null, this throws instead of building.
            checkRequiredFields();
            return new PullPrivateMsgReq(this);
        }
    }

}
