/*
 * Requests group voice-list changes since a previous request, as a Wire protobuf message with two
 * required int64 fields: a user id and the last request timestamp. It is built either directly
 * through the public constructor or through the Builder. The Builder's build() enforces both
 * required fields before calling the private constructor, which also passes the builder to
 * setBuilder.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * //请求更新群语音列表
 */
public final class GroupVoiceChgReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //上一次更新的时间戳
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    public GroupVoiceChgReq(Long userId, Long lastReqTime) {

        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private GroupVoiceChgReq(Builder builder) {

        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {

            if (!(object instanceof GroupVoiceChgReq)) equals = false;
            else {

                GroupVoiceChgReq message = (GroupVoiceChgReq) object;
                // Both fields must match; comparing a message with itself returns true through the
                // identity check above without reaching this line.
                if (!equals(userId, message.userId) || !equals(lastReqTime, message.lastReqTime)) {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {

        int result = hashCode;
        if (result == 0) {

            result = userId != null ? userId.hashCode() : 0;
            // Example: userId 2 and lastReqTime 1000 give 2 * 37 + 1000 = 1074.
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupVoiceChgReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {}

        public Builder(GroupVoiceChgReq message) {

            super(message);
            // The guard lets callers pass a null message and still get a usable empty builder.
            if (message != null) {

                this.userId = message.userId;
                this.lastReqTime = message.lastReqTime;
            }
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
        public GroupVoiceChgReq build() {
            checkRequiredFields();
            return new GroupVoiceChgReq(this);
        }
    }
}
