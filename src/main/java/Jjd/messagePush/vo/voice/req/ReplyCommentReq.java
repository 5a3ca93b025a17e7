/*
 * Immutable Wire protobuf message for posting a reply to a comment. It carries required user, last
 * reply, target user, reply type, reply length and comment IDs, plus optional text content and
 * voiceType. A Builder collects the eight fields, build() rejects a missing required one, and the
 * private constructor copies them over. equals and hashCode span all eight fields in tag order.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyCommentReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREPLYID = 0L;
	public static final Long DEFAULT_TOUSERID = 0L;
	public static final Long DEFAULT_REPLYTYPE = 0L;
	/**
	 * This is the only String default. It is empty, while every numeric default is 0, and this
	 * class applies neither to a null field.
	 */
	public static final String DEFAULT_REPLYCONTENT = "";
	public static final Long DEFAULT_REPLYLENGTH = 0L;
	public static final Long DEFAULT_COMMENTID = 0L;
	public static final Long DEFAULT_VOICETYPE = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/** 上次回复ID */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastReplyId;

	/** 预想回帖用戶ID */
	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long toUserId;

	/** 回复类型 */
	@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long replyType;

	/** 回复文字内容 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String replyContent;

	/** 回复语音时长 */
	@ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long replyLength;

	/** 回复哪个評論 */
	@ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long commentId;

	/** 自定义消息类型 */
	@ProtoField(tag = 8, type = Message.Datatype.INT64)
	public final Long voiceType;

	/**
	 * Takes the eight values in tag order and does no required-field check. Seven of the
	 * parameters are Long, so swapping two of them still compiles without complaint.
	 */
	public ReplyCommentReq(Long userId, Long lastReplyId, Long toUserId, Long replyType, String replyContent,
			Long replyLength, Long commentId, Long voiceType) {
		this.userId = userId;
		this.lastReplyId = lastReplyId;
		this.toUserId = toUserId;
		this.replyType = replyType;
		this.replyContent = replyContent;
		this.replyLength = replyLength;
		this.commentId = commentId;
		this.voiceType = voiceType;
	}

	private ReplyCommentReq(Builder builder) {
		this(builder.userId, builder.lastReplyId, builder.toUserId, builder.replyType, builder.replyContent,
				builder.replyLength, builder.commentId, builder.voiceType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ReplyCommentReq))
			return false;
		ReplyCommentReq o = (ReplyCommentReq) other;
		// replyContent is compared by String value, so two requests with the same text held in
		// distinct String objects are equal. null matches only null.
		return equals(userId, o.userId) && equals(lastReplyId, o.lastReplyId) && equals(toUserId, o.toUserId)
				&& equals(replyType, o.replyType) && equals(replyContent, o.replyContent)
				&& equals(replyLength, o.replyLength) && equals(commentId, o.commentId) && equals(voiceType, o.voiceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Eight steps of result*37 plus each field's hash. replyContent uses String.hashCode,
			// and the rest use Long.hashCode, which folds the high 32 bits into the low ones. The
			// int can overflow and wrap, which a hash tolerates.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
			result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
			result = result * 37 + (replyType != null ? replyType.hashCode() : 0);
			result = result * 37 + (replyContent != null ? replyContent.hashCode() : 0);
			result = result * 37 + (replyLength != null ? replyLength.hashCode() : 0);
			result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReplyCommentReq> {

		public Long userId;
		public Long lastReplyId;
		public Long toUserId;
		public Long replyType;
		public String replyContent;
		public Long replyLength;
		public Long commentId;
		public Long voiceType;

		public Builder() {
		}

		/**
		 * super(message) runs before the null guard. A null message gives an empty builder whose
		 * build() fails until the six required fields are set.
		 */
		public Builder(ReplyCommentReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastReplyId = message.lastReplyId;
			this.toUserId = message.toUserId;
			this.replyType = message.replyType;
			this.replyContent = message.replyContent;
			this.replyLength = message.replyLength;
			this.commentId = message.commentId;
			this.voiceType = message.voiceType;
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 上次回复ID */
		public Builder lastReplyId(Long lastReplyId) {
			this.lastReplyId = lastReplyId;
			return this;
		}

		/** 预想回帖用戶ID */
		public Builder toUserId(Long toUserId) {
			this.toUserId = toUserId;
			return this;
		}

		/** 回复类型 */
		public Builder replyType(Long replyType) {
			this.replyType = replyType;
			return this;
		}

		/** 回复文字内容 */
		public Builder replyContent(String replyContent) {
			// No length check or trimming is done here. Whatever String is passed, including null,
			// is stored.
			this.replyContent = replyContent;
			return this;
		}

		/** 回复语音时长 */
		public Builder replyLength(Long replyLength) {
			this.replyLength = replyLength;
			return this;
		}

		/** 回复哪个評論 */
		public Builder commentId(Long commentId) {
			this.commentId = commentId;
			return this;
		}

		/** 自定义消息类型 */
		public Builder voiceType(Long voiceType) {
			this.voiceType = voiceType;
			return this;
		}

		@Override
		public ReplyCommentReq build() {
			// Throws when any of the six REQUIRED fields is null. replyContent and voiceType can
			// be absent.
			checkRequiredFields();
			return new ReplyCommentReq(this);
		}
	}

}
