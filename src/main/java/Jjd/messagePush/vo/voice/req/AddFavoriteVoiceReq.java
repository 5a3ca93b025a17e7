/*
 * Immutable Wire protobuf request carrying a user ID, a favorite name and a list of voice IDs. It
 * has the same shape as AddFavoriteVoiceForIdReq, except that tag 2 is a String favoriteName
 * instead of a numeric favorite ID. A message is made directly or through Builder, whose build()
 * checks the REQUIRED fields before calling the private constructor.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 添加收藏
 */
public final class AddFavoriteVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    /**
     * Defaults are zero, an empty string and an empty list; the constructors leave null arguments
     * null rather than applying these.
     */
    public static final String DEFAULT_FAVORITENAME = "";
    public static final List<Long> DEFAULT_VOICEID = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String favoriteName;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> voiceId;

    public AddFavoriteVoiceReq(Long userId, String favoriteName, List<Long> voiceId) {
        this.userId = userId;
        this.favoriteName = favoriteName;
        this.voiceId = immutableCopyOf(voiceId);
    }

    /**
     * Reached only from build(), after checkRequiredFields; callers of the public constructor get
     * no required-field check.
     */
    private AddFavoriteVoiceReq(Builder builder) {
        this(builder.userId, builder.favoriteName, builder.voiceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AddFavoriteVoiceReq)) return false;
        AddFavoriteVoiceReq o = (AddFavoriteVoiceReq) other;
        return equals(userId, o.userId)
         && equals(favoriteName, o.favoriteName)
         && equals(voiceId, o.voiceId);
    }

    @Override
    public int hashCode() {
        // Hash cached in the inherited field, with 0 meaning not yet computed; e.g. userId 5,
        // favoriteName null and voiceId [7] give 5*37 = 185, +0 = 185, *37 = 6845, plus the list
        // hash 31*1+7 = 38, which makes 6883.
        int result = hashCode;
        if (result == 0) {
        	int result1 = 0;
            result1 = (userId != null ? userId.hashCode() : 0) * 37;
            result1 = result1 + (favoriteName != null ? favoriteName.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceId != null ? voiceId.hashCode() : 1);
            result = result1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddFavoriteVoiceReq> {

        public Long userId;
        public String favoriteName;
        public List<Long> voiceId;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise the list goes through copyOf, while
         * userId and favoriteName, both immutable types, are shared.
         */
        public Builder(AddFavoriteVoiceReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.favoriteName = message.favoriteName;
            this.voiceId = copyOf(message.voiceId);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder favoriteName(String favoriteName) {
            this.favoriteName = favoriteName;
            return this;
        }

        public Builder voiceId(List<Long> voiceId) {
            this.voiceId = checkForNulls(voiceId);
            return this;
        }

        @Override
        public AddFavoriteVoiceReq build() {
            checkRequiredFields();
            return new AddFavoriteVoiceReq(this);
        }
    }

}
