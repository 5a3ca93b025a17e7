/*
 * Immutable Wire protobuf message that pushes one group chat message: fourteen REQUIRED fields
 * describing the message record, its sender and the group it belongs to. A sender fills the nested
 * Builder, through chained setters or its public fields, and calls build(), which checks that no
 * required field is null before the private constructor copies the values in tag order. The public
 * constructor takes the fourteen values positionally and skips that check. equals compares every
 * field, and hashCode folds them in the same order and caches the result in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用于推送群消息！
 */
public final class GroupMsgPush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Per-field fallbacks: zero for each Long field and an empty string for each text field,
     * groupId included, since the group id is a string while the user ids are numbers.
     */
    public static final Long DEFAULT_DISCUSSID = 0L;
    public static final Long DEFAULT_DISCUSSTYPE = 0L;
    public static final String DEFAULT_DISCUSSSTRING = "";
    public static final Long DEFAULT_DISCUSSTIME = 0L;
    public static final Long DEFAULT_DISCUSSLENGTH = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_GROUPAVATAR = "";
    public static final Long DEFAULT_GROUPTYPE = 0L;
    public static final Long DEFAULT_GROUPMASTERID = 0L;

    /**
     * 讨论组 消息记录Id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long discussId;

    /**
     * 消息类型
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long discussType;

    /**
     * 消息文本
     */
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String discussString;

    /**
     * 消息发送时间戳
     */
    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long discussTime;

    /**
     * 消息长度
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long discussLength;

    /**
     * 发送人uid
     */
    @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * 发送人 nickname
     */
    @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
    public final String nickname;

    /**
     * 发送人 avatar
     */
    @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
    public final String avatar;

    /**
     * 发送人 level
     */
    @ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long level;

    /**
     * 群的 id
     */
    @ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
    public final String groupId;

    /**
     * 群的 name
     */
    @ProtoField(tag = 11, type = Datatype.STRING, label = Label.REQUIRED)
    public final String groupName;

    /**
     * 群的 avatar
     */
    @ProtoField(tag = 12, type = Datatype.STRING, label = Label.REQUIRED)
    public final String groupAvatar;

    /**
     * 群的 groupType
     */
    @ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long groupType;

    /**
     * 群的 groupMasterId
     */
    @ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long groupMasterId;

    /**
     * Arguments are positional and most share the type Long, so their order must match tags 1 to
     * 14; a swapped pair still compiles. Nothing here checks for null.
     */
    public GroupMsgPush(Long discussId, Long discussType, String discussString, Long discussTime, Long discussLength, Long userId, String nickname, String avatar, Long level, String groupId, String groupName, String groupAvatar, Long groupType, Long groupMasterId) {
        this.discussId = discussId;
        this.discussType = discussType;
        this.discussString = discussString;
        this.discussTime = discussTime;
        this.discussLength = discussLength;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.level = level;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.groupType = groupType;
        this.groupMasterId = groupMasterId;
    }

    private GroupMsgPush(Builder builder) {
        // Reads the builder's fields in tag order. When a field is added, this call, the public
        // constructor, equals, hashCode, the Builder copy constructor and a setter all have to
        // change together.
        this(builder.discussId, builder.discussType, builder.discussString, builder.discussTime, builder.discussLength, builder.userId, builder.nickname, builder.avatar, builder.level, builder.groupId, builder.groupName, builder.groupAvatar, builder.groupType, builder.groupMasterId);
        // Runs only after this(...) has set every field, and passes the builder to the Message
        // base.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; a message always equals itself without comparing the fourteen fields.
        if (other == this) return true;
        if (!(other instanceof GroupMsgPush)) return false;
        GroupMsgPush o = (GroupMsgPush) other;
        // Compares in tag order and stops at the first mismatch; two messages are equal only if
        // all fourteen fields match, with groupId compared as text.
        return equals(discussId, o.discussId)
                && equals(discussType, o.discussType)
                && equals(discussString, o.discussString)
                && equals(discussTime, o.discussTime)
                && equals(discussLength, o.discussLength)
                && equals(userId, o.userId)
                && equals(nickname, o.nickname)
                && equals(avatar, o.avatar)
                && equals(level, o.level)
                && equals(groupId, o.groupId)
                && equals(groupName, o.groupName)
                && equals(groupAvatar, o.groupAvatar)
                && equals(groupType, o.groupType)
                && equals(groupMasterId, o.groupMasterId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored value of 0 means not yet computed, so a hash that truly comes out as 0 is
        // recomputed on every call.
        if (result == 0) {
            // Each step is result*37 plus the field's hash, with null counted as 0, in int
            // arithmetic that wraps on overflow. With discussId 1 and discussType 2 the first two
            // steps give 1 and then 1*37+2 = 39.
            result = discussId != null ? discussId.hashCode() : 0;
            result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
            result = result * 37 + (discussString != null ? discussString.hashCode() : 0);
            result = result * 37 + (discussTime != null ? discussTime.hashCode() : 0);
            result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
            result = result * 37 + (groupAvatar != null ? groupAvatar.hashCode() : 0);
            result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
            result = result * 37 + (groupMasterId != null ? groupMasterId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area for one message; its fields can be set directly or through the setters,
     * and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<GroupMsgPush> {

        public Long discussId;
        public Long discussType;
        public String discussString;
        public Long discussTime;
        public Long discussLength;
        public Long userId;
        public String nickname;
        public String avatar;
        public Long level;
        public String groupId;
        public String groupName;
        public String groupAvatar;
        public Long groupType;
        public Long groupMasterId;

        public Builder() {
        }

        public Builder(GroupMsgPush message) {
            super(message);
            // With a null message the copy stops here and every field stays null, as after the
            // no-arg constructor.
            if (message == null) return;
            // References are shared with the source message; Long and String are immutable, so
            // later setter calls change only the builder.
            this.discussId = message.discussId;
            this.discussType = message.discussType;
            this.discussString = message.discussString;
            this.discussTime = message.discussTime;
            this.discussLength = message.discussLength;
            this.userId = message.userId;
            this.nickname = message.nickname;
            this.avatar = message.avatar;
            this.level = message.level;
            this.groupId = message.groupId;
            this.groupName = message.groupName;
            this.groupAvatar = message.groupAvatar;
            this.groupType = message.groupType;
            this.groupMasterId = message.groupMasterId;
        }

        /**
         * 讨论组 消息记录Id
         */
        public Builder discussId(Long discussId) {
            // Each setter stores its argument, null included, and returns this so calls can be
            // chained; setting null clears a field, and build() then rejects it.
            this.discussId = discussId;
            return this;
        }

        /**
         * 消息类型
         */
        public Builder discussType(Long discussType) {
            this.discussType = discussType;
            return this;
        }

        /**
         * 消息文本
         */
        public Builder discussString(String discussString) {
            this.discussString = discussString;
            return this;
        }

        /**
         * 消息发送时间戳
         */
        public Builder discussTime(Long discussTime) {
            this.discussTime = discussTime;
            return this;
        }

        /**
         * 消息长度
         */
        public Builder discussLength(Long discussLength) {
            this.discussLength = discussLength;
            return this;
        }

        /**
         * 发送人uid
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 发送人 nickname
         */
        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * 发送人 avatar
         */
        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * 发送人 level
         */
        public Builder level(Long level) {
            this.level = level;
            return this;
        }

        /**
         * 群的 id
         */
        public Builder groupId(String groupId) {
            // Takes the group id as a String, unlike the numeric userId and groupMasterId.
            this.groupId = groupId;
            return this;
        }

        /**
         * 群的 name
         */
        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        /**
         * 群的 avatar
         */
        public Builder groupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
            return this;
        }

        /**
         * 群的 groupType
         */
        public Builder groupType(Long groupType) {
            this.groupType = groupType;
            return this;
        }

        /**
         * 群的 groupMasterId
         */
        public Builder groupMasterId(Long groupMasterId) {
            this.groupMasterId = groupMasterId;
            return this;
        }

        @Override
        public GroupMsgPush build() {
            // Fails if any of the fourteen REQUIRED fields is still null; only after that check is
            // the message constructed.
            checkRequiredFields();
            return new GroupMsgPush(this);
        }
    }

}
