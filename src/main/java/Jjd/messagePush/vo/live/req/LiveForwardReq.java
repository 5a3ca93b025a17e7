/*
 * Wire protocol-buffer message that carries a user id, a live id and a forward comment, all three
 * marked REQUIRED at tags 1 to 3. Instances are immutable. They are made either through the public
 * constructor or through Builder, whose build() checks the required fields before calling the
 * private constructor. equals and hashCode compare the three fields, and hashCode caches its
 * result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveForwardReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LIVEID = 0L;
    public static final String DEFAULT_FORWARDCOMMENT = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long liveId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String forwardComment;

    /**
     * Stores the arguments as given with no null check, so only the Builder path enforces the
     * REQUIRED labels.
     */
    public LiveForwardReq(Long userId, Long liveId, String forwardComment) {
        this.userId = userId;
        this.liveId = liveId;
        this.forwardComment = forwardComment;
    }

    private LiveForwardReq(Builder builder) {
        this(builder.userId, builder.liveId, builder.forwardComment);
        // setBuilder runs after the fields are set and passes the builder's extra state, such as
        // unknown fields kept from decoding, on to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LiveForwardReq))
            return false;
        LiveForwardReq req = (LiveForwardReq) other;
        // The inherited equals(Object, Object) helper treats two nulls as equal, so messages
        // missing the same fields still compare equal.
        return (equals(this.userId, req.userId)) && (equals(this.liveId, req.liveId)) && (equals(this.forwardComment, req.forwardComment));
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed yet, so it is computed once and then stored.
        // Example: userId 1, liveId 2 and a null comment give 1, then 37, then 39, then 1443.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            result *= 37;
            if (this.liveId != null)
                result += this.liveId.hashCode();
            result *= 37;
            if (this.forwardComment != null)
                result += this.forwardComment.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<LiveForwardReq> {
        public String forwardComment;
        public Long liveId;
        public Long userId;

        public Builder() {
        }

        /**
         * Copies an existing message so it can be edited. A null req leaves every field null.
         */
        public Builder(LiveForwardReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.liveId = req.liveId;
                this.forwardComment = req.forwardComment;
            }
        }

        @Override
        public LiveForwardReq build() {
            // Fails while any REQUIRED field is still null, so a half-filled builder never yields
            // a message.
            checkRequiredFields();
            return new LiveForwardReq(this);
        }

        public Builder forwardComment(String forwardComment) {
            this.forwardComment = forwardComment;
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
