/*
 * Requests a group's full member list as a Wire protobuf message with three required int64 fields:
 * user id, group id and the timestamp of the last list update. Values enter through the
 * three-argument constructor or through the Builder, whose chained setters fill public fields that
 * build() checks and hands to the private constructor. equals and hashCode cover exactly those
 * three fields, in declaration order.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * //请求获取群成员列表,全部
 */
public final class GroupMemberListReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //群id
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;

    //上次群列表更新时间戳
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    public GroupMemberListReq(Long userId, Long groupId, Long lastReqTime) {

        this.userId = userId;
        this.groupId = groupId;
        this.lastReqTime = lastReqTime;
    }

    private GroupMemberListReq(Builder builder) {

        this(builder.userId, builder.groupId, builder.lastReqTime);
        // setBuilder runs only after every field is assigned, and only on the builder path.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {

            if (!(object instanceof GroupMemberListReq)) equals = false;
            else {
                GroupMemberListReq message = (GroupMemberListReq) object;
                // Stops at the first field that differs; each comparison goes through the base
                // class helper, which also treats two nulls as equal.
                if (!equals(userId, message.userId) || !equals(groupId, message.groupId) || !equals(lastReqTime, message.lastReqTime)) {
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
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            // Each earlier total is multiplied by 37 before the next field is added; e.g. userId
            // 1, groupId 2 and lastReqTime 3 give (1 * 37 + 2) * 37 + 3 = 1446.
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            // The value is stored only after it has been computed, so a message whose hash works
            // out to 0 is recomputed on every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupMemberListReq> {

        public Long userId;
        public Long groupId;
        public Long lastReqTime;

        public Builder() {}

        public Builder(GroupMemberListReq message) {

            super(message);
            // Copying from a null message is allowed and yields an empty builder.
            if (message != null) {

                this.userId = message.userId;
                this.groupId = message.groupId;
                this.lastReqTime = message.lastReqTime;
            }
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder groupId(Long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public GroupMemberListReq build() {
            checkRequiredFields();
            return new GroupMemberListReq(this);
        }
    }
}
