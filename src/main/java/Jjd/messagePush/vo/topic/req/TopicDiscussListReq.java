/*
 * Describes one page of a discussion list query as an immutable Wire message: user id, topic id
 * and last request time as INT64, then page and page size as INT32, all REQUIRED, plus an optional
 * INT32 sort type with tag 6. Builder gathers the values, and build() checks the required ones
 * before the private constructor copies all six. equals and the cached hashCode cover every field,
 * sortType included.
 */
package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopicDiscussListReq extends Message{

	private static final long serialVersionUID = 0L;

	/** 用户ID */
	public static final Long DEFAULT_USERID = 0l;
	/** 话题ID */
	public static final Long DEFAULT_TOPICID = 0l;
	/** 最后一次请求时间 */
	public static final Long DEFAULT_LASTREQTIME = 0l;
	/** 第几页 */
	public static final Integer DEFAULT_PAGE = 1;
	/** 页长 */
	public static final Integer DEFAULT_PAGESIZE = 10;
	/** 排序类型 */
	public static final Integer DEFAULT_SORTTYPE = 0;

	@ProtoField(tag = 1, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long topicId;

	@ProtoField(tag = 3, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long lastReqTime;

	@ProtoField(tag = 4, type = Datatype.INT32,label=Label.REQUIRED)
	public final Integer page;

	@ProtoField(tag = 5, type = Datatype.INT32,label=Label.REQUIRED)
	public final Integer pageSize;

	/**
	 * With no REQUIRED label this field is the only one build() allows to stay null.
	 */
	@ProtoField(tag = 6, type = Datatype.INT32)
	public final Integer sortType;

	/**
	 * No validation happens here: page and pageSize are stored as given, zero or negative values
	 * included.
	 */
	public TopicDiscussListReq(Long userId, Long topicId, Long lastReqTime, Integer page, Integer pageSize, Integer sortType) {
		this.userId = userId;
		this.topicId = topicId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.sortType = sortType;
	}

	private TopicDiscussListReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.lastReqTime, builder.page, builder.pageSize, builder.sortType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof TopicDiscussListReq)) {
			return false;
		}

		TopicDiscussListReq other = (TopicDiscussListReq) obj;
		// A null sortType and a sortType of 0 make the messages unequal, even though 0 is the
		// default constant.
		return equals(userId, other.userId) &&
			equals(topicId, other.topicId) &&
			equals(lastReqTime, other.lastReqTime) &&
			equals(page, other.page) &&
			equals(pageSize, other.pageSize) &&
			equals(sortType, other.sortType);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Integer 0 and null both add 0 to the hash, so the two requests above share a hash while
		// staying unequal. Example: ids 1, 1, lastReqTime 0, page 1, pageSize 10 and a null
		// sortType fold to ((((1*37+1)*37+0)*37+1)*37+10)*37 = 71,986,681.
		if (hashCode == 0) {
			int result = 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (topicId != null ? topicId.hashCode() : 0);
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (sortType != null ? sortType.hashCode() : 0);
			hashCode = result;
			this.hashCode = hashCode;
		}

		return hashCode;
	}

	public static final class Builder extends Message.Builder<TopicDiscussListReq> {

		public Long userId;
		public Long topicId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Integer sortType;

		public Builder() {
		}

		/**
		 * Copies all six fields, so a copy keeps a null sortType as null.
		 */
		public Builder(TopicDiscussListReq message) {
			super(message);
			if (message == null) {
				return;
			}

			this.userId = message.userId;
			this.topicId = message.topicId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.sortType = message.sortType;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder topicId(Long topicId) {
			this.topicId = topicId;
			return this;
		}

		public Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		public Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public Builder sortType(Integer sortType) {
			this.sortType = sortType;
			return this;
		}

		@Override
		public TopicDiscussListReq build() {
			// Throws when any of the five REQUIRED fields is null. A missing sortType alone does
			// not stop the build.
			checkRequiredFields();
			return new TopicDiscussListReq(this);
		}
	}

}
