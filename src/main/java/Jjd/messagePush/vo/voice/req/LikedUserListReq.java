/*
 * Immutable Wire protobuf message asking for a page of the users who liked one audio item. It
 * carries a required user ID, voice ID, request time, page and page size, plus an optional
 * voiceType. A Builder gathers the fields, and build() runs checkRequiredFields before handing
 * itself to the private constructor, so only the public constructor can produce a message with
 * required fields left null. equals and hashCode both walk all six fields in tag order, so equal
 * messages get equal hashes.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LikedUserListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	/**
	 * page and pageSize are INT32 and map to Integer, unlike the INT64 fields mapped to Long, so
	 * their builder setters do not accept a Long.
	 */
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_VOICETYPE = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/** 音频ID */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long voiceId;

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
	 * Assigns the arguments as given with no required-field check, so nulls can pass through here.
	 */
	public LikedUserListReq(Long userId, Long voiceId, Long lastReqTime, Integer page, Integer pageSize,
			Long voiceType) {
		this.userId = userId;
		this.voiceId = voiceId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.voiceType = voiceType;
	}

	private LikedUserListReq(Builder builder) {
		this(builder.userId, builder.voiceId, builder.lastReqTime, builder.page, builder.pageSize, builder.voiceType);
		// Must follow this(...) because Java requires the delegating call to come first. It
		// carries the builder's unknown-field data onto the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof LikedUserListReq))
			return false;
		LikedUserListReq o = (LikedUserListReq) other;
		return equals(userId, o.userId) && equals(voiceId, o.voiceId) && equals(lastReqTime, o.lastReqTime)
				&& equals(page, o.page) && equals(pageSize, o.pageSize) && equals(voiceType, o.voiceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Hashes with multiplier 37 in tag order. For example, userId 1, voiceId 2 and the
			// rest null give 1, 39, 1443, 53391, 1975467, 73092279. The value is cached in the
			// inherited field unless it comes out as 0.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LikedUserListReq> {

		public Long userId;
		public Long voiceId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long voiceType;

		public Builder() {
		}

		/**
		 * Copy constructor for editing an existing message. A null message leaves every field
		 * null, so build() would then fail the required-field check.
		 */
		public Builder(LikedUserListReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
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

		/** 音频ID */
		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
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
		public LikedUserListReq build() {
			checkRequiredFields();
			return new LikedUserListReq(this);
		}
	}

}
