/*
 * Immutable Wire message for subscribing a user to an album, made of two required ids. The nested
 * Builder holds the ids until build() confirms both are present. The private constructor then
 * copies them and attaches unknown fields. Value equality and a lazily cached hash code depend
 * only on userId and albumId.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 订阅专辑
 */
public final class SubscribeAlbumReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero fallbacks for the two ids; the message fields keep null when unset.
     */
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

    public SubscribeAlbumReq(Long userId, Long albumId) {
        // Direct construction bypasses checkRequiredFields, so either id may be null here.
        this.userId = userId;
        this.albumId = albumId;
    }

    private SubscribeAlbumReq(Builder builder) {
        this(builder.userId, builder.albumId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SubscribeAlbumReq))
            return false;
        SubscribeAlbumReq other = (SubscribeAlbumReq) o;
        // Null-safe on both ids; two requests for the same user and album are equal regardless of
        // how they were built.
        return equals(userId, other.userId) && equals(albumId, other.albumId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // e.g. userId 4, albumId 9 gives 4*37+9 = 157, stored in the inherited field so later
            // calls skip the arithmetic.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscribeAlbumReq> {

        public Long userId;

        public Long albumId;

        public Builder() {
        }

        public Builder(SubscribeAlbumReq message) {
            // super(message) brings along unknown fields; a null message returns an empty builder.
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
        public SubscribeAlbumReq build() {
            // Throws if userId or albumId is missing.
            checkRequiredFields();
            return new SubscribeAlbumReq(this);
        }
    }

}
