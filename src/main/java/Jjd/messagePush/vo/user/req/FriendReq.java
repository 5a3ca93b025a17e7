/*
 * Immutable Wire protobuf message for a friend-related request. It holds the acting user, another
 * user, a required numeric type, an optional text message and a repeated list of further user ids.
 * The Builder collects the values, and build() checks the three required ids before the private
 * constructor forwards them to the public one. The list passes through the inherited
 * immutableCopyOf helper on the way into the message, through copyOf on the way back into a
 * builder, and through checkForNulls in the builder's setter. equals and hashCode cover all five
 * fields.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FriendReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_OTHERUSERID = 0L;
    public static final Long DEFAULT_TYPE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * Empty-list default for the repeated field, exposed like the other defaults and never
     * assigned by the constructors.
     */
    public static final List<Long> DEFAULT_OTHERUSERIDS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long userId;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.INT64
    )
    public final Long otherUserId;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 3,
            type = Datatype.INT64
    )
    public final Long type;
    @ProtoField(
            tag = 4,
            type = Datatype.STRING
    )
    public final String msg;
    /**
     * REPEATED with INT64 elements means each element of otherUserIds is written under tag 5. The
     * field is not REQUIRED, so build() does not demand it.
     */
    @ProtoField(
            tag = 5,
            label = Label.REPEATED,
            type = Datatype.INT64
    )
    public final List<Long> otherUserIds;

    public FriendReq(Long userId, Long otherUserId, Long type, String msg, List<Long> otherUserIds) {
        this.userId = userId;
        this.otherUserId = otherUserId;
        this.type = type;
        this.msg = msg;
        // Unlike the scalar fields, which are assigned directly, the list is stored through the
        // inherited immutableCopyOf helper.
        this.otherUserIds = immutableCopyOf(otherUserIds);
    }

    private FriendReq(FriendReq.Builder builder) {
        this(builder.userId, builder.otherUserId, builder.type, builder.msg, builder.otherUserIds);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FriendReq)) {
            return false;
        } else {
            FriendReq o = (FriendReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.otherUserId, o.otherUserId) && this.equals(this.type, o.type) && this.equals(this.msg, o.msg) && this.equals(this.otherUserIds, o.otherUserIds);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.userId != null ? this.userId.hashCode() : 0;
            result1 = result1 * 37 + (this.otherUserId != null ? this.otherUserId.hashCode() : 0);
            result1 = result1 * 37 + (this.type != null ? this.type.hashCode() : 0);
            result1 = result1 * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            // Unlike the other fields, a null list adds 1 rather than 0 to the hash. Example with
            // userId 1, otherUserId 2, type 3, and msg and the list both null: 1, 39, 1446, 53502,
            // then 53502*37 + 1 = 1979575.
            result1 = result1 * 37 + (this.otherUserIds != null ? this.otherUserIds.hashCode() : 1);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FriendReq> {
        public Long userId;
        public Long otherUserId;
        public Long type;
        public String msg;
        public List<Long> otherUserIds;

        public Builder() {
        }

        public Builder(FriendReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.otherUserId = message.otherUserId;
                this.type = message.type;
                this.msg = message.msg;
                // The builder takes the list through the inherited copyOf helper rather than
                // assigning the message's field as it does for the scalars.
                this.otherUserIds = FriendReq.copyOf(message.otherUserIds);
            }

        }

        public FriendReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public FriendReq.Builder otherUserId(Long otherUserId) {
            this.otherUserId = otherUserId;
            return this;
        }

        public FriendReq.Builder type(Long type) {
            this.type = type;
            return this;
        }

        public FriendReq.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public FriendReq.Builder otherUserIds(List<Long> otherUserIds) {
            // checkForNulls is applied to every list given to this setter and rejects a list that
            // contains null elements.
            this.otherUserIds = checkForNulls(otherUserIds);
            return this;
        }

        public FriendReq build() {
            // Throws if userId, otherUserId or type is null; msg and otherUserIds may stay unset.
            this.checkRequiredFields();
            return new FriendReq(this);
        }
    }
}
