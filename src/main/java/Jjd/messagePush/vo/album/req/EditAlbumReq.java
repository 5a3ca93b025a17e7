/*
 * Wire protocol-buffer message for an edit-album request, holding a required user id and album id
 * and nothing else. The nested Builder gathers the two values, and build() validates them before
 * the private constructor copies them. Instances are immutable. equals and hashCode compare the
 * ids by value, and the hash is computed once and then cached.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 编辑专辑
 */
public final class EditAlbumReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_ALBUMID = Long.valueOf(0);

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * 专辑ID
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long albumId;

    public EditAlbumReq(Long userId, Long albumId) {
        this.userId = userId;
        this.albumId = albumId;
    }

    private EditAlbumReq(Builder builder) {
        // setBuilder attaches unknown fields held by the builder, so they survive a
        // decode-and-rebuild round trip.
        this(builder.userId, builder.albumId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof EditAlbumReq))
            return false;
        EditAlbumReq other = (EditAlbumReq) o;
        // Uses the inherited null-safe comparison, so two messages built with the same null id
        // still compare equal.
        return equals(userId, other.userId) && equals(albumId, other.albumId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A computed value is stored in the inherited hashCode field; e.g. userId 3, albumId 5
        // gives 3*37+5 = 116, and later calls return 116 directly.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EditAlbumReq> {

        public Long userId;

        public Long albumId;

        public Builder() {
        }

        public Builder(EditAlbumReq message) {
            // super(message) copies unknown fields; a null message yields an empty builder instead
            // of failing.
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.albumId = message.albumId;
        }

        /**
         * 用户ID
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 专辑ID
         */
        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        @Override
        public EditAlbumReq build() {
            // Rejects the build when userId or albumId is null.
            checkRequiredFields();
            return new EditAlbumReq(this);
        }
    }

}
