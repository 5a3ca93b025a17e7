/*
 * Holds a group home-page request as an immutable Wire protobuf message with two required int64
 * fields, a user id and a group id. Callers either pass both values to the public constructor or
 * fill a Builder and call build(), which checks the required fields before constructing the
 * message. equals compares both fields, and hashCode combines them and caches the result in the
 * base class's hashCode field.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * //群首页请求
 */
public final class GroupMainpageReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //群id
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;

    public GroupMainpageReq(Long userId, Long groupId) {

        this.userId = userId;
        this.groupId = groupId;
    }

    /**
     * Builder path: the public constructor assigns the fields, then setBuilder hands the builder
     * to the Message base class, a step the public constructor never takes.
     */
    private GroupMainpageReq(Builder builder) {

        this(builder.userId, builder.groupId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {

            if (!(object instanceof GroupMainpageReq)) equals = false;
            else {

                GroupMainpageReq message = (GroupMainpageReq) object;
                if (!equals(userId, message.userId) || !equals(groupId, message.groupId)) {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {

        int result = hashCode;
        // Zero marks a hash not yet computed, so a message whose hash really is zero is recomputed
        // on every call; e.g. userId 1 and groupId 2 give 1 * 37 + 2 = 39, which is then cached.
        if (result == 0) {

            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupMainpageReq> {

        public Long userId;
        public Long groupId;

        public Builder() {}

        public Builder(GroupMainpageReq message) {

            super(message);
            if (message != null) {

                this.userId = message.userId;
                this.groupId = message.groupId;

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

        @Override
        public GroupMainpageReq build() {
            // Runs before construction, so a builder whose userId or groupId is still null fails
            // here rather than producing an incomplete message.
            checkRequiredFields();
            return new GroupMainpageReq(this);
        }
    }
}
