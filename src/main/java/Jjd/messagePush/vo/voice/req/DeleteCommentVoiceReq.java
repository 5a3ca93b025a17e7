/*
 * Describes a request to delete a comment on a voice as an immutable Wire protobuf message. The
 * user, voice and comment ids are required, and the voice type is optional. Values go into the
 * Builder, build() verifies the three required ids, and the private constructor copies the
 * builder's fields and registers the builder with the base Message. equals and hashCode walk the
 * four fields in tag order, and the hash is cached after its first nonzero result.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：删除评论信息请求信息
 */
public final class DeleteCommentVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    /**
     * This is the default for the only optional field; the constructors do not apply it, so an
     * unset voiceType stays null.
     */
    public static final Long DEFAULT_VOICETYPE = 0L;

    /**
     * 用户id 
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * 语音id 
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long voiceId;

    /**
     * 评论id 
     */
    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long commentId;

    /**
     * 语音类型
     */
    @ProtoField(tag = 4, type = INT64)
    public final Long voiceType;

    /**
     * Stores the arguments unchecked, so the required ids may be null when an instance is made
     * this way rather than through build().
     */
    public DeleteCommentVoiceReq(Long userId, Long voiceId, Long commentId, Long voiceType) 
	{
        this.userId = userId;
        this.voiceId = voiceId;
        this.commentId = commentId;
        this.voiceType = voiceType;
	}

    private DeleteCommentVoiceReq(Builder builder) 
	{
        this(builder.userId, builder.voiceId, builder.commentId, builder.voiceType);
        setBuilder(builder);
	}

    @Override
    public boolean equals(Object other) 
	{
        if (other == this) 
		{
			return true;
		}
        if (!(other instanceof DeleteCommentVoiceReq))
		{
			return false;
		}
        DeleteCommentVoiceReq o = (DeleteCommentVoiceReq) other;
        // Compares all four fields, so two requests that differ only in voiceType, including one
        // with it null and one with it 0, are not equal.
        return equals(userId, o.userId) 
				&& equals(voiceId, o.voiceId) 
				&& equals(commentId, o.commentId) 
				&& equals(voiceType, o.voiceType);
	}

    @Override
    public int hashCode() 
	{
        int result = hashCode;
        if (result == 0) 
		{
            // userId 5, voiceId 6, commentId 7 and a null voiceType hash to 5, then 191, then
            // 7074, then 261738.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
	}

    public static final class Builder extends Message.Builder<DeleteCommentVoiceReq> 
	{

        public Long userId;
        public Long voiceId;
        public Long commentId;
        public Long voiceType;

        public Builder() 
		{
			super();
		}

        public Builder(DeleteCommentVoiceReq message) 
		{
            super(message);
            // With no source message the builder starts with every field null.
            if (message == null) 
			{
				return;
			}
            this.userId = message.userId;
            this.voiceId = message.voiceId;
            this.commentId = message.commentId;
            this.voiceType = message.voiceType;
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
        public Builder voiceId(Long voiceId)
		{
            this.voiceId = voiceId;
            return this;
		}

        /**
         * 评论id 
         */
        public Builder commentId(Long commentId)
		{
            this.commentId = commentId;
            return this;
		}

        /**
         * 语音类型
         */
        public Builder voiceType(Long voiceType)
		{
            this.voiceType = voiceType;
            return this;
		}

        @Override
        public DeleteCommentVoiceReq build() 
		{
            // Throws if userId, voiceId or commentId is unset; voiceType may stay null.
            checkRequiredFields();
            return new DeleteCommentVoiceReq(this);
		}
	}
}
