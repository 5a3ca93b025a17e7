/*
 * Holds a request to post a comment on a voice as an immutable Wire protobuf message with five
 * required fields and an optional voice type. Callers fill the mutable Builder through chained
 * setters, or seed it from an existing message, then call build(). build() checks the required
 * fields, then hands the builder to the private constructor, which delegates to the public one and
 * registers the builder with the base Message. equals and hashCode both read the six fields in tag
 * order, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：评论语音请求信息
 */
public final class CommentVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so a field left unset stays null rather than
     * taking one of these values.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_COMMENTTYPE = 0L;
    public static final Long DEFAULT_COMMENTLENGTH = 0L;
    public static final String DEFAULT_COMMENT = "";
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
     * 评论类型
     */
    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long commentType;

    /**
     * 评论信息长度 
     */
    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long commentLength;

    /**
     * 评论信息 
     */
    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String comment;

    /**
     * 语音类型
     */
    @ProtoField(tag = 6, type = INT64)
    public final Long voiceType;

    /**
     * Stores the arguments exactly as given; unlike build(), it runs no required-field check, so
     * any field built this way may be null.
     */
    public CommentVoiceReq(Long userId, Long voiceId, Long commentType, Long commentLength, String comment, Long voiceType) 
	{
        this.userId = userId;
        this.voiceId = voiceId;
        this.commentType = commentType;
        this.commentLength = commentLength;
        this.comment = comment;
        this.voiceType = voiceType;
	}

    private CommentVoiceReq(Builder builder) 
	{
        this(builder.userId, builder.voiceId, builder.commentType, builder.commentLength, builder.comment, builder.voiceType);
        // Runs after the fields are assigned so the base Message can take over state the builder
        // kept, such as fields read from the wire that this class does not declare.
        setBuilder(builder);
	}

    @Override
    public boolean equals(Object other) 
	{
        if (other == this) 
		{
			return true;
		}
        if (!(other instanceof CommentVoiceReq))
		{
			return false;
		}
        CommentVoiceReq o = (CommentVoiceReq) other;
        // Two messages match only when all six fields match in turn; the inherited two-argument
        // equals treats two nulls as equal.
        return equals(userId, o.userId) 
				&& equals(voiceId, o.voiceId) 
				&& equals(commentType, o.commentType) 
				&& equals(commentLength, o.commentLength) 
				&& equals(comment, o.comment) 
				&& equals(voiceType, o.voiceType);
	}

    @Override
    public int hashCode() 
	{
        // A cached value of zero means not yet computed, so a message whose real hash is 0
        // recomputes it on every call.
        int result = hashCode;
        if (result == 0) 
		{
            // Folds the fields in tag order with multiplier 37, each null adding 0; userId 1,
            // voiceId 2 and the other four null give 1, 39, 1443, 53391, 1975467 and finally
            // 73092279.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            result = result * 37 + (commentType != null ? commentType.hashCode() : 0);
            result = result * 37 + (commentLength != null ? commentLength.hashCode() : 0);
            result = result * 37 + (comment != null ? comment.hashCode() : 0);
            result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
	}

    /**
     * Mutable staging area whose public fields mirror the message; each setter returns the builder
     * so calls can be chained before build().
     */
    public static final class Builder extends Message.Builder<CommentVoiceReq> 
	{

        public Long userId;
        public Long voiceId;
        public Long commentType;
        public Long commentLength;
        public String comment;
        public Long voiceType;

        public Builder() 
		{
			super();
		}

        /**
         * Seeds the builder from an existing message; a null message leaves every field null once
         * the base constructor has run.
         */
        public Builder(CommentVoiceReq message) 
		{
            super(message);
            if (message == null) 
			{
				return;
			}
            this.userId = message.userId;
            this.voiceId = message.voiceId;
            this.commentType = message.commentType;
            this.commentLength = message.commentLength;
            this.comment = message.comment;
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
         * 评论类型
         */
        public Builder commentType(Long commentType)
		{
            this.commentType = commentType;
            return this;
		}

        /**
         * 评论信息长度 
         */
        public Builder commentLength(Long commentLength)
		{
            this.commentLength = commentLength;
            return this;
		}

        /**
         * 评论信息 
         */
        public Builder comment(String comment)
		{
            this.comment = comment;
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
        public CommentVoiceReq build() 
		{
            // Rejects the builder when any REQUIRED field (userId, voiceId, commentType,
            // commentLength or comment) is still null; voiceType may be left unset.
            checkRequiredFields();
            return new CommentVoiceReq(this);
		}
	}
}
