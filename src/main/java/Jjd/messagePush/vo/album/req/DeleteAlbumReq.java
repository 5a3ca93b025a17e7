/*
 * Immutable Wire protocol-buffer message that carries a user id and an album id for deleting an
 * album. Callers set both ids on the nested Builder and call build(), which checks the required
 * fields and then hands the builder to the private constructor. The public constructor does no
 * such check. Equality and the cached hash code depend only on the two ids.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除专辑
 */
public final class DeleteAlbumReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero fallbacks for the two ids; unset fields here stay null and are not replaced by these
     * constants.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_ALBUMID = Long.valueOf(0);

    /**
     * 用户id
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * 专辑id
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long albumId;

    public DeleteAlbumReq(Long userId, Long albumId) {
        this.userId = userId;
        this.albumId = albumId;
    }

    private DeleteAlbumReq(Builder builder) {
        // Reuses the public constructor for the field copy, then setBuilder carries over any
        // unknown fields the builder collected.
        this(builder.userId, builder.albumId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DeleteAlbumReq))
            return false;
        DeleteAlbumReq other = (DeleteAlbumReq) o;
        return equals(userId, other.userId) && equals(albumId, other.albumId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited cache uses 0 to mean "not computed", so a hash that really is 0 is
        // recomputed on every call; e.g. userId 1, albumId 2 gives 1*37+2 = 39.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeleteAlbumReq> {

        public Long userId;

        public Long albumId;

        public Builder() {
        }

        public Builder(DeleteAlbumReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.albumId = message.albumId;
        }

        /**
         * 用户id
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 专辑id
         */
        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        @Override
        public DeleteAlbumReq build() {
            // Throws if either id is still null, so an incomplete request never reaches the
            // constructor.
            checkRequiredFields();
            return new DeleteAlbumReq(this);
        }
    }

}
