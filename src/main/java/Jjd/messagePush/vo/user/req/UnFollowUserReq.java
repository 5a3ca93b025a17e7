/*
 * Holds a request pairing a user id with the id of the user to unfollow as an immutable Wire
 * protobuf message with two REQUIRED INT64 fields. The nested Builder collects both values, and
 * build() checks that both are set before the private constructor takes them and passes the
 * builder to the Message base. equals compares both ids, and hashCode combines them and caches the
 * result.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UnFollowUserReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Default values; neither constructor applies them, so an unset id stays null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_FOLLOWUSERID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long followUserId;

    public UnFollowUserReq(Long userId, Long followUserId) {
        this.userId = userId;
        this.followUserId = followUserId;
    }

    private UnFollowUserReq(Builder builder) {
        this(builder.userId, builder.followUserId);
        // setBuilder follows the field assignments so the base Message also takes the builder's
        // extra state, such as unknown tags.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnFollowUserReq)) return false;
        UnFollowUserReq o = (UnFollowUserReq) other;
        return equals(userId, o.userId)
                && equals(followUserId, o.followUserId);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. Example: userId 7, followUserId 9 gives 7*37 + 9 = 268.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (followUserId != null ? followUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnFollowUserReq> {

        public Long userId;
        public Long followUserId;

        public Builder() {
        }

        public Builder(UnFollowUserReq message) {
            super(message);
            // A null message gives a builder with both ids null.
            if (message == null) return;
            this.userId = message.userId;
            this.followUserId = message.followUserId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder followUserId(Long followUserId) {
            this.followUserId = followUserId;
            return this;
        }

        @Override
        public UnFollowUserReq build() {
            // Throws if either userId or followUserId is still null.
            checkRequiredFields();
            return new UnFollowUserReq(this);
        }
    }
}
