/*
 * Immutable Wire protobuf request that carries a user ID, an existing favorite's ID and a list of
 * voice IDs. A message is made either through the public constructor or through Builder. Builder's
 * build() checks the REQUIRED fields and then hands its state to the private constructor. Equality
 * covers all three fields, and hashCode is computed once and cached in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 添加已有收藏夹
 */
public final class AddFavoriteVoiceForIdReq extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_FAVORITEID = 0L;
    public static final List<Long> DEFAULT_VOICEID = Collections.emptyList();

    /**
     * Tags 1 to 3 identify the fields on the wire, so renumbering them breaks decoding of data
     * encoded with the old numbers.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long favoriteId;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> voiceId;

    public AddFavoriteVoiceForIdReq(Long userId, Long favoriteId, List<Long> voiceId) {
        this.userId = userId;
        this.favoriteId = favoriteId;
        // Only the repeated field goes through immutableCopyOf; the two Long IDs are immutable
        // values and are stored as given.
        this.voiceId = immutableCopyOf(voiceId);
    }

    /**
     * build() is the only caller, so a message made this way has already passed
     * checkRequiredFields; the public constructor does no such check.
     */
    private AddFavoriteVoiceForIdReq(Builder builder) {
        this(builder.userId, builder.favoriteId, builder.voiceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AddFavoriteVoiceForIdReq)) return false;
        AddFavoriteVoiceForIdReq o = (AddFavoriteVoiceForIdReq) other;
        return equals(userId, o.userId)
         && equals(favoriteId, o.favoriteId)
         && equals(voiceId, o.voiceId);
    }

    @Override
    public int hashCode() {
        // Cached hash, with 0 meaning not yet computed; e.g. userId 1, favoriteId 2 and an empty
        // voiceId give 1*37 = 37, +2 = 39, *37 = 1443, +1 = 1444. A null list also adds 1,
        // matching an empty list's hash.
        int result = hashCode;
        if (result == 0) {
        	int result1 = 0;
            result1 = (userId != null ? userId.hashCode() : 0) * 37;
            result1 = result1 + (favoriteId != null ? favoriteId.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceId != null ? voiceId.hashCode() : 1);
            result = result1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddFavoriteVoiceForIdReq> {

        public Long userId;
        public Long favoriteId;
        public List<Long> voiceId;

        public Builder() {
        }

        public Builder(AddFavoriteVoiceForIdReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.favoriteId = message.favoriteId;
            this.voiceId = copyOf(message.voiceId);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder favoriteId(Long favoriteId) {
            this.favoriteId = favoriteId;
            return this;
        }

        public Builder voiceId(List<Long> voiceId) {
            this.voiceId = checkForNulls(voiceId);
            return this;
        }

        @Override
        public AddFavoriteVoiceForIdReq build() {
            // Runs before construction, so a builder lacking userId or favoriteId, the fields
            // labelled REQUIRED, does not yield a message.
            checkRequiredFields();
            return new AddFavoriteVoiceForIdReq(this);
        }
    }

}
