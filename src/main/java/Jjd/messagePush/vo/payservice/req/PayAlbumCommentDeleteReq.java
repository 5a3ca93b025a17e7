/*
 * Defines an immutable Wire protobuf message with three required int64 ids: user, album and
 * comment. The nested Builder collects them, and build() verifies that all three are present
 * before handing them to the private constructor, while the public constructor assigns them
 * without checking. equals compares the three ids, and hashCode caches its result in the field
 * inherited from Message.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumCommentDeleteReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor reads these zero defaults; an unset id stays null.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);

    /**
     * All three tags are REQUIRED, so build() rejects a builder that is missing any id.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long albumId;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long commentId;

    /**
     * A direct path with no required-field check, so any of the ids may be null.
     */
    public PayAlbumCommentDeleteReq(Long userId, Long albumId, Long commentId) {
        this.userId = userId;
        this.albumId = albumId;
        this.commentId = commentId;
    }

    /**
     * Reached only through build(), after checkRequiredFields; setBuilder runs after the ids are
     * assigned.
     */
    private PayAlbumCommentDeleteReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.commentId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumCommentDeleteReq)) return false;
        PayAlbumCommentDeleteReq o = (PayAlbumCommentDeleteReq) other;
        return equals(userId, o.userId)
                && equals(albumId, o.albumId)
                && equals(commentId, o.commentId);
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet, so a hash that is truly 0 gets recomputed each time. Null ids
        // add 0. For example, ids 1, 2 and 3 give 1, 39, 1446.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PayAlbumCommentDeleteReq> {

        public Long userId;
        public Long albumId;
        public Long commentId;

        public Builder() {
        }

        /**
         * Copies the three ids from the message, which as Long values can be shared; a null
         * message leaves them null.
         */
        public Builder(PayAlbumCommentDeleteReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.commentId = message.commentId;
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

        @Override
        public PayAlbumCommentDeleteReq build() {
            // Stops the build when any id is unset instead of producing a partial message.
            checkRequiredFields();
            return new PayAlbumCommentDeleteReq(this);
        }
    }
}
