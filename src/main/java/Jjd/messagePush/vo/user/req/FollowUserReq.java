/*
 * Immutable Wire protobuf message that asks for one user to follow another and holds two required
 * 64-bit ids. The Builder gathers both ids, and build() verifies that neither is null. The
 * resulting message compares and hashes by those two values.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_FOLLOWUSERID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long userId;
    /**
     * Both ids are REQUIRED, so a builder missing either one cannot produce a message. The public
     * constructor does no such check and accepts nulls.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.INT64
    )
    public final Long followUserId;

    public FollowUserReq(Long userId, Long followUserId) {
        this.userId = userId;
        this.followUserId = followUserId;
    }

    private FollowUserReq(FollowUserReq.Builder builder) {
        this(builder.userId, builder.followUserId);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FollowUserReq)) {
            return false;
        } else {
            FollowUserReq o = (FollowUserReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.followUserId, o.followUserId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.userId != null ? this.userId.hashCode() : 0;
            // Example with userId 1 and followUserId 2: 1*37 + 2 = 39, which is then cached.
            result1 = result1 * 37 + (this.followUserId != null ? this.followUserId.hashCode() : 0);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FollowUserReq> {
        public Long userId;
        public Long followUserId;

        public Builder() {
        }

        /**
         * Pre-fills the builder from an existing request; null leaves both ids unset.
         */
        public Builder(FollowUserReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.followUserId = message.followUserId;
            }

        }

        public FollowUserReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public FollowUserReq.Builder followUserId(Long followUserId) {
            this.followUserId = followUserId;
            return this;
        }

        public FollowUserReq build() {
            // Throws if either id is null.
            this.checkRequiredFields();
            return new FollowUserReq(this);
        }
    }
}
