/*
 * Requests a group's voice list by explicit voice ids, as a Wire protobuf message with a required
 * user id and group id and a repeated int64 list of voice ids. The public constructor stores the
 * list through immutableCopyOf. The Builder's setter screens a list with checkForNulls, and an
 * existing message's list is taken through copyOf. build() requires only the two scalar fields,
 * since the list is labelled REPEATED.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 请求群语音列表
 */
public final class GroupVoiceListInitReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //群id
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;

    //群语音id的数组
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> voiceIdArray;

    public GroupVoiceListInitReq(Long userId, Long groupId, List<Long> voiceIdArray) {

        this.userId = userId;
        this.groupId = groupId;
        // The list is the only field not assigned directly.
        this.voiceIdArray = immutableCopyOf(voiceIdArray);
    }

    private GroupVoiceListInitReq(Builder builder) {

        this(builder.userId, builder.groupId, builder.voiceIdArray);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {
            if (!(object instanceof GroupVoiceListInitReq)) equals = false;
            else {

                GroupVoiceListInitReq message = (GroupVoiceListInitReq) object;
                // Voice-id lists are compared with List.equals, so the same ids in a different
                // order make the messages unequal.
                if (!equals(userId, message.userId)
                        || !equals(groupId, message.groupId)
                        || !equals(voiceIdArray, message.voiceIdArray)) {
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
            // A null list counts as 1 rather than 0; e.g. userId 1, groupId 2 and an empty list
            // (hash 1) give 39 * 37 + 1 = 1444, the same value a null list produces.
            result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupVoiceListInitReq> {

        public Long userId;
        public Long groupId;
        public List<Long> voiceIdArray;

        public Builder() {}

        public Builder(GroupVoiceListInitReq message) {

            super(message);
            if (message != null) {

                this.userId = message.userId;
                this.groupId = message.groupId;
                this.voiceIdArray = copyOf(message.voiceIdArray);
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

        public Builder voiceIdArray(List<Long> voiceIdArray) {
            // Null elements are screened out by checkForNulls before the list replaces any earlier
            // one.
            this.voiceIdArray = checkForNulls(voiceIdArray);
            return this;
        }

        @Override
        public GroupVoiceListInitReq build() {
            checkRequiredFields();
            return new GroupVoiceListInitReq(this);
        }
    }
}
