/*
 * Defines an immutable Wire protobuf message with four required fields: a user id, an album id, a
 * comment string and a star count. Values are staged in the nested Builder, and build() verifies
 * that all four are set before calling the private constructor. The public constructor stores
 * arguments without that check. equals and hashCode cover every field, and the hash is cached in
 * the field inherited from Message.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumCommentAddReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by either constructor; an unset field stays whatever the
     * caller supplied.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);
    public static final String DEFAULT_COMMENT = "";
    public static final Long DEFAULT_STAR = Long.valueOf(0L);

    /**
     * Every tag is REQUIRED, so build() fails if any of the four fields is null.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long albumId;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String comment;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long star;

    /**
     * Assigns the four values directly; no required-field check runs here, so nulls pass through.
     */
    public PayAlbumCommentAddReq(Long userId, Long albumId, String comment, Long star) {
        this.userId = userId;
        this.albumId = albumId;
        this.comment = comment;
        this.star = star;
    }

    /**
     * Used only by build() once checkRequiredFields has succeeded, and it then calls setBuilder.
     */
    private PayAlbumCommentAddReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.comment, builder.star);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumCommentAddReq)) return false;
        PayAlbumCommentAddReq o = (PayAlbumCommentAddReq) other;
        return equals(userId, o.userId)
                && equals(albumId, o.albumId)
                && equals(comment, o.comment)
                && equals(star, o.star);
    }

    @Override
    public int hashCode() {
        // 0 marks the cache as empty, so a real hash of 0 is recomputed on each call. Null fields
        // contribute 0. For example, userId 1, albumId 2, a null comment and star 3 give 1, 39,
        // 1443, 53394.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (comment != null ? comment.hashCode() : 0);
            result = result * 37 + (star != null ? star.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PayAlbumCommentAddReq> {

        public Long userId;
        public Long albumId;
        public String comment;
        public Long star;

        public Builder() {
        }

        /**
         * Starts from an existing message's values, or from all nulls when the message is null;
         * all four values are immutable, so they are shared.
         */
        public Builder(PayAlbumCommentAddReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.comment = message.comment;
            this.star = message.star;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder star(Long star) {
            this.star = star;
            return this;
        }

        @Override
        public PayAlbumCommentAddReq build() {
            // Throws instead of building when any of userId, albumId, comment or star is unset.
            checkRequiredFields();
            return new PayAlbumCommentAddReq(this);
        }
    }
}
