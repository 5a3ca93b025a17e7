/*
 * Wire message that asks for one voice item to be removed from an album, identified by user, album
 * and voice ids. All three ids are required, so build() on the nested Builder throws unless each
 * has been set. The private constructor then copies them and keeps the builder's unknown fields.
 * Instances are immutable, compare by the three ids, and cache their hash code after the first
 * computation.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除专辑语音
 */
public final class RemoveVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_ALBUMID = Long.valueOf(0);

    public static final Long DEFAULT_VOICEID = Long.valueOf(0);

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

    /**
     * 语音ID
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceId;

    public RemoveVoiceReq(Long userId, Long albumId, Long voiceId) {
        this.userId = userId;
        this.albumId = albumId;
        this.voiceId = voiceId;
    }

    private RemoveVoiceReq(Builder builder) {
        // Parameter order is userId, albumId, voiceId, all Long; a swap here would compile
        // silently and target the wrong voice or album.
        this(builder.userId, builder.albumId, builder.voiceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RemoveVoiceReq))
            return false;
        RemoveVoiceReq other = (RemoveVoiceReq) o;
        // All three ids must match; a request for the same voice under a different album is a
        // different message.
        return equals(userId, other.userId) && equals(albumId, other.albumId) && equals(voiceId, other.voiceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // e.g. userId 1, albumId 2, voiceId 3 gives 1, then 39, then 39*37+3 = 1446, which is
            // stored for later calls; a true result of 0 is never cached.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RemoveVoiceReq> {

        public Long userId;

        public Long albumId;

        public Long voiceId;

        public Builder() {
        }

        /**
         * Copies the three ids and unknown fields; a null source leaves every id null, so build()
         * would then throw.
         */
        public Builder(RemoveVoiceReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.voiceId = message.voiceId;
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

        /**
         * 语音ID
         */
        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        @Override
        public RemoveVoiceReq build() {
            // Throws when any of the three ids is null.
            checkRequiredFields();
            return new RemoveVoiceReq(this);
        }
    }

}
