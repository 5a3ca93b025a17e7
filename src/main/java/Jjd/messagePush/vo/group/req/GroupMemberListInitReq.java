/*
 * Models a request to refresh a group's member list as a Wire protobuf message: a required user id
 * and group id plus a repeated list of member ids. The public constructor passes the list through
 * immutableCopyOf. The Builder takes a list through checkForNulls in its setter, or takes an
 * existing message's list through copyOf. build() verifies the required fields and then routes
 * through the private constructor.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * //请求更新群成员列表
 */
public final class GroupMemberListInitReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //群id
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;

    //mid数组
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> userIdArray;

    public GroupMemberListInitReq(Long userId, Long groupId, List<Long> userIdArray) {

        this.userId = userId;
        this.groupId = groupId;
        // Only the repeated field goes through immutableCopyOf; the two scalars are assigned
        // directly.
        this.userIdArray = immutableCopyOf(userIdArray);
    }

    private GroupMemberListInitReq(Builder builder) {

        this(builder.userId, builder.groupId, builder.userIdArray);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {
            if (!(object instanceof GroupMemberListInitReq)) equals = false;
            else {

                GroupMemberListInitReq message = (GroupMemberListInitReq) object;
                // The list comparison ends in List.equals, so order and duplicates matter: [1, 2]
                // and [2, 1] make the messages unequal.
                if (!equals(userId, message.userId)
                        || !equals(groupId, message.groupId)
                        || !equals(userIdArray, message.userIdArray)) {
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
            // A null list contributes 1 rather than 0; e.g. userId 1, groupId 2 and list [3] give
            // (1 * 37 + 2) * 37 + 34 = 1477, since a one-element list hashes to 31 + 3.
            result = result * 37 + (userIdArray != null ? userIdArray.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupMemberListInitReq> {

        public Long userId;
        public Long groupId;
        public List<Long> userIdArray;

        public Builder() {}

        public Builder(GroupMemberListInitReq message) {

            super(message);
            if (message != null) {

                this.userId = message.userId;
                this.groupId = message.groupId;
                this.userIdArray = copyOf(message.userIdArray);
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

        public Builder userIdArray(List<Long> userIdArray) {
            // checkForNulls screens the list for null elements before it replaces any earlier
            // list.
            this.userIdArray = checkForNulls(userIdArray);
            return this;
        }

        @Override
        public GroupMemberListInitReq build() {
            // userIdArray is labelled REPEATED, not REQUIRED, so only userId and groupId must be
            // set and an unset list passes this check.
            checkRequiredFields();
            return new GroupMemberListInitReq(this);
        }
    }
}
