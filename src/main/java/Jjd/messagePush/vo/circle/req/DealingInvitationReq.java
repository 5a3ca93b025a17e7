/*
 * Immutable Wire protobuf request with three required fields: a user id, a notice id and a 32-bit
 * agreeState. The nested Builder collects the values through chained setters, and build checks
 * that none is null before the private constructor copies them. equals matches all three fields
 * null-safely and hashCode folds them with multiplier 37, caching the result.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DealingInvitationReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_NOTICEID = 0L;
    /**
     * Only a reference value; agreeState stays null when unset, and build then fails because the
     * field is REQUIRED.
     */
    public static final Integer DEFAULT_AGREESTATE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long noticeId;

    /**
     * Encoded as INT32 under tag 3; no range is enforced here, so any Integer is accepted.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer agreeState;

    public DealingInvitationReq(Long userId, Long noticeId, Integer agreeState) {
        this.userId = userId;
        this.noticeId = noticeId;
        this.agreeState = agreeState;
    }

    private DealingInvitationReq(Builder builder) {
        this(builder.userId, builder.noticeId, builder.agreeState);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DealingInvitationReq)) return false;
        DealingInvitationReq other = (DealingInvitationReq) o;
        return equals(userId, other.userId)
                && equals(noticeId, other.noticeId)
                && equals(agreeState, other.agreeState);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (noticeId != null ? noticeId.hashCode() : 0);
            // Example: userId 1, noticeId 2, agreeState 1 gives 1, then 39, then 39*37+1=1444.
            result = result * 37 + (agreeState != null ? agreeState.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DealingInvitationReq> {

        public Long userId;
        public Long noticeId;
        public Integer agreeState;

        public Builder() {
        }

        public Builder(DealingInvitationReq message) {
            super(message);
            // A null source skips copying and leaves all three fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.noticeId = message.noticeId;
            this.agreeState = message.agreeState;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder noticeId(Long noticeId) {
            this.noticeId = noticeId;
            return this;
        }

        public Builder agreeState(Integer agreeState) {
            this.agreeState = agreeState;
            return this;
        }

        @Override
        public DealingInvitationReq build() {
            // Throws IllegalStateException if any of userId, noticeId or agreeState is null.
            checkRequiredFields();
            return new DealingInvitationReq(this);
        }
    }
}
