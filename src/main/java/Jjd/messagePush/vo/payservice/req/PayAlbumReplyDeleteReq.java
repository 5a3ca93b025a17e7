/*
 * Defines an immutable Wire protobuf message with four required int64 ids: user, album, comment
 * and reply. The nested Builder gathers them, and build() checks that all four are set before
 * passing them to the private constructor. The public constructor assigns them without that check.
 * equals compares the four ids, and hashCode caches its result in the field inherited from
 * Message.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumReplyDeleteReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults that the constructors do not apply; an id left unset stays null.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
    public static final Long DEFAULT_REPLYID = Long.valueOf(0L);

    /**
     * Every tag is REQUIRED, so build() refuses a builder that lacks any of the four ids.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long albumId;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long commentId;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long replyId;

    /**
     * Direct construction with no required-field check, so null ids are accepted here.
     */
    public PayAlbumReplyDeleteReq(Long userId, Long albumId, Long commentId, Long replyId) {
        this.userId = userId;
        this.albumId = albumId;
        this.commentId = commentId;
        this.replyId = replyId;
    }

    /**
     * Invoked only from build(), after checkRequiredFields has passed; setBuilder then runs with
     * the finished builder.
     */
    private PayAlbumReplyDeleteReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.commentId, builder.replyId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumReplyDeleteReq)) return false;
        PayAlbumReplyDeleteReq o = (PayAlbumReplyDeleteReq) other;
        // Compares the ids in tag order through the Message helper equals(a, b); all four must
        // match for two messages to be equal.
        return equals(userId, o.userId)
                && equals(albumId, o.albumId)
                && equals(commentId, o.commentId)
                && equals(replyId, o.replyId);
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a hash that is really 0 is rebuilt on every call. Null
        // ids add 0. For example, ids 1, 2, 3 and 4 give 1, 39, 1446, 53506.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            result = result * 37 + (replyId != null ? replyId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PayAlbumReplyDeleteReq> {

        public Long userId;
        public Long albumId;
        public Long commentId;
        public Long replyId;

        public Builder() {
        }

        /**
         * Copies the four ids from the message; a null message gives a builder with every id null.
         */
        public Builder(PayAlbumReplyDeleteReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.commentId = message.commentId;
            this.replyId = message.replyId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        public Builder commentId(Long commentId) {
            this.commentId = commentId;
            return this;
        }

        public Builder replyId(Long replyId) {
            this.replyId = replyId;
            return this;
        }

        @Override
        public PayAlbumReplyDeleteReq build() {
            // Throws when any id is unset, so only complete requests come out of the builder.
            checkRequiredFields();
            return new PayAlbumReplyDeleteReq(this);
        }
    }
}
