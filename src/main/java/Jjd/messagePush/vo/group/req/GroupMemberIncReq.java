/*
 * Carries a group-member incremental-update request: a user id plus the timestamp of the previous
 * request, both required int64 protobuf fields in a Wire message. Instances come from the
 * two-argument constructor or from Builder.build(). The builder can be seeded from an existing
 * message, and its setters chain by returning the builder.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupMemberIncReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //上一次的更新时间戳
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    public GroupMemberIncReq(Long userId, Long lastReqTime) {

        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private GroupMemberIncReq(Builder builder) {

        this(builder.userId, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {

            if (!(object instanceof GroupMemberIncReq)) equals = false;
            else {

                GroupMemberIncReq message = (GroupMemberIncReq) object;
                // Each field goes through the base class equals helper, which also treats two
                // nulls as a match, so two messages that both lack lastReqTime count as equal.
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
            // Example: userId 5 and lastReqTime 100 give 5 * 37 + 100 = 285; a null field
            // contributes 0.
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupMemberIncReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {}

        public Builder(GroupMemberIncReq message) {

            super(message);
            // A null message leaves every field null, giving the same state as the no-argument
            // constructor.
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
        public GroupMemberIncReq build() {
            checkRequiredFields();
            return new GroupMemberIncReq(this);
        }
    }
}
