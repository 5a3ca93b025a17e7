/*
 * Represents a request to remove a list of voices from a favorites folder chosen by name, as an
 * immutable Wire protobuf message. userId and favoriteName are required, and voiceId is a repeated
 * field held as a list. The Builder gathers the values, build() checks the required pair, and the
 * constructor passes the list through immutableCopyOf before storing it. equals and hashCode cover
 * all three fields.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：按收藏夹名称取消收藏语音请求信息
 */
public final class DeleteFavoriteVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final List<Long> DEFAULT_VOICEID = Collections.emptyList();
    public static final String DEFAULT_FAVORITENAME = "";

    /**
     * 用户id 
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * 语音id 
     */
    @ProtoField(tag = 2, type = INT64, label = REPEATED)
    public final List<Long> voiceId;

    /**
     * 收藏夹名称 
     */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String favoriteName;

    /**
     * Runs no required-field check, and the list goes through immutableCopyOf rather than being
     * assigned directly.
     */
    public DeleteFavoriteVoiceReq(Long userId, List<Long> voiceId, String favoriteName) 
	{
        this.userId = userId;
        this.voiceId = immutableCopyOf(voiceId);
        this.favoriteName = favoriteName;
	}

    private DeleteFavoriteVoiceReq(Builder builder) 
	{
        this(builder.userId, builder.voiceId, builder.favoriteName);
        setBuilder(builder);
	}

    @Override
    public boolean equals(Object other) 
	{
        if (other == this) 
		{
			return true;
		}
        if (!(other instanceof DeleteFavoriteVoiceReq))
		{
			return false;
		}
        DeleteFavoriteVoiceReq o = (DeleteFavoriteVoiceReq) other;
        // List equality runs element by element in order, so the same voice ids listed in a
        // different order make the requests unequal.
        return equals(userId, o.userId) 
				&& equals(voiceId, o.voiceId) 
				&& equals(favoriteName, o.favoriteName);
	}

    @Override
    public int hashCode() 
	{
        int result = hashCode;
        if (result == 0) 
		{
            result = userId != null ? userId.hashCode() : 0;
            // A null list adds 1, while null scalars add 0; with userId 1, an empty list (hash 1)
            // and a null favoriteName, the result is 1, then 38, then 1406.
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 1);
            result = result * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
            hashCode = result;
        }
        return result;
	}

    public static final class Builder extends Message.Builder<DeleteFavoriteVoiceReq> 
	{

        public Long userId;
        public List<Long> voiceId;
        public String favoriteName;

        public Builder() 
		{
			super();
		}

        public Builder(DeleteFavoriteVoiceReq message) 
		{
            super(message);
            if (message == null) 
			{
				return;
			}
            this.userId = message.userId;
            this.voiceId = copyOf(message.voiceId);
            this.favoriteName = message.favoriteName;
		}

        /**
         * 用户id 
         */
        public Builder userId(Long userId)
		{
            this.userId = userId;
            return this;
		}

        /**
         * 语音id 
         */
        public Builder voiceId(List<Long> voiceId)
		{
            // checkForNulls screens the list for null elements before it is stored; an empty list
            // is accepted, since a repeated field is not checked as required.
            this.voiceId = checkForNulls(voiceId);
            return this;
		}

        /**
         * 收藏夹名称 
         */
        public Builder favoriteName(String favoriteName)
		{
            this.favoriteName = favoriteName;
            return this;
		}

        @Override
        public DeleteFavoriteVoiceReq build() 
		{
            // Fails if userId or favoriteName is null; the voice id list is not checked here.
            checkRequiredFields();
            return new DeleteFavoriteVoiceReq(this);
		}
	}
}
