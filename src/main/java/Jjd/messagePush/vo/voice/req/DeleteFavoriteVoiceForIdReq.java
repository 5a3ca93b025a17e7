/*
 * Represents a request to remove a list of voices from a favorites folder chosen by id, as an
 * immutable Wire protobuf message. userId and favoriteId are required, and voiceId is a repeated
 * field held as a list. The Builder gathers the values, build() checks the required pair, and the
 * constructor passes the list through immutableCopyOf before storing it. equals and hashCode cover
 * all three fields, including the list's contents.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：取消收藏语音请求信息
 */
public final class DeleteFavoriteVoiceForIdReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final List<Long> DEFAULT_VOICEID = Collections.emptyList();
    public static final Long DEFAULT_FAVORITEID = 0L;

    /**
     * 用户id 
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * 语音id集合 
     */
    @ProtoField(tag = 2, type = INT64, label = REPEATED)
    public final List<Long> voiceId;

    /**
     * 收藏夹id 
     */
    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long favoriteId;

    /**
     * Runs no required-field check, and the list goes through immutableCopyOf rather than being
     * assigned directly.
     */
    public DeleteFavoriteVoiceForIdReq(Long userId, List<Long> voiceId, Long favoriteId) 
	{
        this.userId = userId;
        this.voiceId = immutableCopyOf(voiceId);
        this.favoriteId = favoriteId;
	}

    private DeleteFavoriteVoiceForIdReq(Builder builder) 
	{
        this(builder.userId, builder.voiceId, builder.favoriteId);
        setBuilder(builder);
	}

    @Override
    public boolean equals(Object other) 
	{
        if (other == this) 
		{
			return true;
		}
        if (!(other instanceof DeleteFavoriteVoiceForIdReq))
		{
			return false;
		}
        DeleteFavoriteVoiceForIdReq o = (DeleteFavoriteVoiceForIdReq) other;
        return equals(userId, o.userId) 
				&& equals(voiceId, o.voiceId) 
				&& equals(favoriteId, o.favoriteId);
	}

    @Override
    public int hashCode() 
	{
        int result = hashCode;
        if (result == 0) 
		{
            result = userId != null ? userId.hashCode() : 0;
            // A null list adds 1 here, where the scalar fields add 0; a list's hash depends on its
            // elements in order, so [1, 2] and [2, 1] hash differently.
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 1);
            result = result * 37 + (favoriteId != null ? favoriteId.hashCode() : 0);
            hashCode = result;
        }
        return result;
	}

    public static final class Builder extends Message.Builder<DeleteFavoriteVoiceForIdReq> 
	{

        public Long userId;
        public List<Long> voiceId;
        public Long favoriteId;

        public Builder() 
		{
			super();
		}

        public Builder(DeleteFavoriteVoiceForIdReq message) 
		{
            super(message);
            if (message == null) 
			{
				return;
			}
            this.userId = message.userId;
            this.voiceId = copyOf(message.voiceId);
            this.favoriteId = message.favoriteId;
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
         * 语音id集合 
         */
        public Builder voiceId(List<Long> voiceId)
		{
            // checkForNulls screens the list for null elements before it is stored; the list may
            // be empty, since a repeated field is never checked as required.
            this.voiceId = checkForNulls(voiceId);
            return this;
		}

        /**
         * 收藏夹id 
         */
        public Builder favoriteId(Long favoriteId)
		{
            this.favoriteId = favoriteId;
            return this;
		}

        @Override
        public DeleteFavoriteVoiceForIdReq build() 
		{
            // Only userId and favoriteId are required, so an unset voiceId does not fail the
            // build.
            checkRequiredFields();
            return new DeleteFavoriteVoiceForIdReq(this);
		}
	}
}
