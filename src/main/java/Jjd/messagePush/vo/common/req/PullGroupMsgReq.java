/*
 * Immutable Wire protobuf request to pull group messages for a user since a last request time.
 * Both fields are REQUIRED; the Builder's build() checks them before the private constructor
 * copies them in, and equals and hashCode cover both.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 群消息请求
 *
 */
public final class PullGroupMsgReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_LASTREQTIME = 0;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * lastReqTime is INT32 here, so it can hold at most 2147483647, unlike the INT64 lastReqTime
     * of the other pull requests.
     */
    @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer lastReqTime;

    public PullGroupMsgReq(Long userId, Integer lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private PullGroupMsgReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PullGroupMsgReq))
            return false;
        PullGroupMsgReq other = (PullGroupMsgReq) o;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
        // Example: userId 1 and lastReqTime 2 hash to 1*37+2 = 39, which is then cached; a null
        // field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PullGroupMsgReq> {

        public Long userId;
        public Integer lastReqTime;

        public Builder() {
        }

        public Builder(PullGroupMsgReq message) {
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

        public Builder lastReqTime(Integer lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public PullGroupMsgReq build() {
            // Fails unless both userId and lastReqTime are non-null; the public constructor does
            // no such check.
            checkRequiredFields();
            return new PullGroupMsgReq(this);
        }
    }

}
