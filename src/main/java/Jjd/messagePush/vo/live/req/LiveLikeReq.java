/*
 * Wire message that holds a user id, a live id and a like status, each a REQUIRED int64 at tags 1
 * to 3. Callers either pass all the values to the public constructor or set them on Builder.
 * Builder's build() checks for missing fields and then calls the private constructor. Equality
 * covers every field, and the hash is computed once and kept in the inherited hashCode field.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveLikeReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LIVEID = 0L;
    public static final Long DEFAULT_LIKESTATUS = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long liveId;
    /**
     * likeStatus is a plain int64; nothing in this class limits it to particular values.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long likeStatus;

    public LiveLikeReq(Long userId, Long liveId, Long likeStatus) {
        this.userId = userId;
        this.liveId = liveId;
        this.likeStatus = likeStatus;
    }

    private LiveLikeReq(Builder builder) {
        this(builder.userId, builder.liveId, builder.likeStatus);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LiveLikeReq))
            return false;
        LiveLikeReq req = (LiveLikeReq) other;
        // Each field is compared with the null-safe equals helper, so this message equals another
        // LiveLikeReq only when all three values match.
        return (equals(this.userId, req.userId)) && (equals(this.liveId, req.liveId)) && (equals(this.likeStatus, req.likeStatus));
    }

    @Override
    public int hashCode() {
        // Example: userId 1, liveId 1 and likeStatus 1 give 1, 37, 38, 1406, 1407. Larger values
        // simply wrap around in int arithmetic.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            result *= 37;
            if (this.liveId != null)
                result += this.liveId.hashCode();
            result *= 37;
            if (this.likeStatus != null)
                result += this.likeStatus.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<LiveLikeReq> {
        public Long likeStatus;
        public Long liveId;
        public Long userId;

        public Builder() {
        }

        /**
         * Starts from an existing message so one field can be changed and a new message built. The
         * original stays unchanged because its fields are final.
         */
        public Builder(LiveLikeReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.liveId = req.liveId;
                this.likeStatus = req.likeStatus;
            }
        }

        @Override
        public LiveLikeReq build() {
            checkRequiredFields();
            return new LiveLikeReq(this);
        }

        /**
         * Setters return the builder for chaining and accept null, which build() then rejects.
         */
        public Builder likeStatus(Long likeStatus) {
            this.likeStatus = likeStatus;
            return this;
        }

        public Builder liveId(Long liveId) {
            this.liveId = liveId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
