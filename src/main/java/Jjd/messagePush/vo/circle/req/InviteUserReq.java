/*
 * Immutable Wire protobuf request with three required 64-bit ids, the inviter, the circle and the
 * invited user, plus an optional text message. The nested Builder collects values through chained
 * setters, and its build checks the required ids before the private constructor copies them and
 * hands the builder to Message. equals and hashCode use all four fields null-safely, and the hash
 * is cached in the inherited field.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InviteUserReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CIRCLEID = 0L;
    public static final Long DEFAULT_INVITEDUSERID = 0L;
    /**
     * Not applied automatically: an unset message field stays null.
     */
    public static final String DEFAULT_MESSAGE = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long invitedUserId;

    /**
     * Tag 5 rather than 4; the number must match the peer's schema. Optional, so it may be null.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String message;

    public InviteUserReq(Long userId, Long circleId, Long invitedUserId, String message) {
        this.userId = userId;
        this.circleId = circleId;
        this.invitedUserId = invitedUserId;
        this.message = message;
    }

    private InviteUserReq(Builder builder) {
        // Positional call: invitedUserId and circleId are both Long, so their order here must
        // follow the constructor.
        this(builder.userId, builder.circleId, builder.invitedUserId, builder.message);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InviteUserReq)) return false;
        InviteUserReq other = (InviteUserReq) o;
        return equals(userId, other.userId)
                && equals(circleId, other.circleId)
                && equals(invitedUserId, other.invitedUserId)
                && equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a true zero hash is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            result = result * 37 + (invitedUserId != null ? invitedUserId.hashCode() : 0);
            // Example: ids 1, 2, 3 and message "" give 1, then 39, then 1446, then
            // 1446*37+0=53502.
            result = result * 37 + (message != null ? message.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<InviteUserReq> {

        public Long userId;
        public Long circleId;
        public Long invitedUserId;
        public String message;

        public Builder() {
        }

        public Builder(InviteUserReq message) {
            super(message);
            // A null source leaves all four fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.circleId = message.circleId;
            this.invitedUserId = message.invitedUserId;
            this.message = message.message;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder invitedUserId(Long invitedUserId) {
            this.invitedUserId = invitedUserId;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public InviteUserReq build() {
            // Throws IllegalStateException if userId, circleId or invitedUserId is null; message
            // is not checked.
            checkRequiredFields();
            return new InviteUserReq(this);
        }
    }
}
