/*
 * Models a request to delete a reply under a comment as an immutable Wire protobuf message. The
 * user, reply and comment ids are required, and the voice type is optional. Callers set values on
 * the Builder, and build() verifies the three ids before the private constructor copies them and
 * registers the builder with the base Message. equals and hashCode read the four fields in tag
 * order, and the hash is cached once it is nonzero.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：删除回复请求信息
 */
public final class DeleteReplyReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_REPLYID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    /**
     * voiceType is the only optional field; the constructors apply none of these defaults, so
     * unset fields stay null.
     */
    public static final Long DEFAULT_VOICETYPE = 0L;

    /**
     * 用户id 
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * 回复id 
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long replyId;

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
     * Stores the arguments as given, skipping the required-field check that build() performs.
     */
    public DeleteReplyReq(Long userId, Long replyId, Long commentId, Long voiceType) 
	{
        this.userId = userId;
        this.replyId = replyId;
        this.commentId = commentId;
        this.voiceType = voiceType;
	}

    private DeleteReplyReq(Builder builder) 
	{
        this(builder.userId, builder.replyId, builder.commentId, builder.voiceType);
        setBuilder(builder);
	}

    @Override
    public boolean equals(Object other) 
	{
        if (other == this) 
		{
			return true;
		}
        if (!(other instanceof DeleteReplyReq))
		{
			return false;
		}
        DeleteReplyReq o = (DeleteReplyReq) other;
        // All four fields must match, including voiceType, where null and 0 count as different
        // values.
        return equals(userId, o.userId) 
				&& equals(replyId, o.replyId) 
				&& equals(commentId, o.commentId) 
				&& equals(voiceType, o.voiceType);
	}

    @Override
    public int hashCode() 
	{
        int result = hashCode;
        if (result == 0) 
		{
            // Field order matters: userId 1, replyId 2, commentId 3 and a null voiceType give 1,
            // 39, 1446, 53502, while swapping replyId and commentId gives 1, 40, 1482, 54834.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (replyId != null ? replyId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
	}

    public static final class Builder extends Message.Builder<DeleteReplyReq> 
	{

        public Long userId;
        public Long replyId;
        public Long commentId;
        public Long voiceType;

        public Builder() 
		{
			super();
		}

        public Builder(DeleteReplyReq message) 
		{
            super(message);
            // A null source leaves every field null.
            if (message == null) 
			{
				return;
			}
            this.userId = message.userId;
            this.replyId = message.replyId;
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
         * 回复id 
         */
        public Builder replyId(Long replyId)
		{
            this.replyId = replyId;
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
        public DeleteReplyReq build() 
		{
            // Throws if userId, replyId or commentId is unset; voiceType may stay null.
            checkRequiredFields();
            return new DeleteReplyReq(this);
		}
	}
}
