/*
 * Immutable Wire protobuf message asking for a page of replies under one comment. It carries a
 * required user ID, comment ID, request time, page and page size, plus an optional voiceType.
 * Values pass through a Builder whose build() checks the five required fields before the private
 * constructor copies them. equals and hashCode use all six fields in tag order.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_COMMENTID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	/**
	 * The INT32 fields carry Integer defaults and the INT64 fields carry Long defaults. All are 0,
	 * and this class does not write them into unset fields.
	 */
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_VOICETYPE = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/** 评论ID */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long commentId;

	/** 本次请求时间 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastReqTime;

	/** 当前页号 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer page;

	/** 每页记录数 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer pageSize;

	/** 自定义消息类型 */
	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long voiceType;

	/**
	 * Bypasses the required-field check that build() performs, so a message made here can hold
	 * nulls in REQUIRED fields.
	 */
	public ReplyListReq(Long userId, Long commentId, Long lastReqTime, Integer page, Integer pageSize, Long voiceType) {
		this.userId = userId;
		this.commentId = commentId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.voiceType = voiceType;
	}

	private ReplyListReq(Builder builder) {
		this(builder.userId, builder.commentId, builder.lastReqTime, builder.page, builder.pageSize, builder.voiceType);
		// Runs after the delegating this(...) call, which Java forces to come first, and moves the
		// builder's unknown-field data onto the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ReplyListReq))
			return false;
		ReplyListReq o = (ReplyListReq) other;
		return equals(userId, o.userId) && equals(commentId, o.commentId) && equals(lastReqTime, o.lastReqTime)
				&& equals(page, o.page) && equals(pageSize, o.pageSize) && equals(voiceType, o.voiceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Uses the same 37-multiplier fold in the same field order as equals. page 1 and
			// pageSize 20 with all else null give 0, 0, 0, 1, 57, 2109.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReplyListReq> {

		public Long userId;
		public Long commentId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long voiceType;

		public Builder() {
		}

		/**
		 * Copies every field of an existing message so a caller can change single fields, such as
		 * page, and build again. A null message yields an empty builder.
		 */
		public Builder(ReplyListReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.commentId = message.commentId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.voiceType = message.voiceType;
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 评论ID */
		public Builder commentId(Long commentId) {
			this.commentId = commentId;
			return this;
		}

		/** 本次请求时间 */
		public Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		/** 当前页号 */
		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		/** 每页记录数 */
		public Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		/** 自定义消息类型 */
		public Builder voiceType(Long voiceType) {
			this.voiceType = voiceType;
			return this;
		}

		@Override
		public ReplyListReq build() {
			// Throws if any of the five REQUIRED fields is null. Only voiceType may be missing.
			checkRequiredFields();
			return new ReplyListReq(this);
		}
	}

}
