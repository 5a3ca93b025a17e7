/*
 * Describes one page of a per-topic user query as an immutable Wire message with five REQUIRED
 * fields: user id, topic id and last request time as INT64, and page and page size as INT32.
 * Builder holds the values while they are set, build() checks that none is null, and the private
 * constructor copies them in. The public constructor stores values with no check. equals compares
 * all five fields, and hashCode folds them in declaration order and caches the result.
 */
package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopicDiscussUserReq extends Message{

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
	 * page and pageSize pass through unchecked, so any range rules are left to the code that reads
	 * the message.
	 */
	public TopicDiscussUserReq(Long userId, Long topicId, Long lastReqTime, Integer page, Integer pageSize) {
		this.userId = userId;
		this.topicId = topicId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
	}

	private TopicDiscussUserReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.lastReqTime, builder.page, builder.pageSize);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof TopicDiscussUserReq)) {
			return false;
		}

		TopicDiscussUserReq other = (TopicDiscussUserReq) obj;
		// lastReqTime takes part in equality, so two requests for the same page made with
		// different times are not equal.
		return equals(userId, other.userId) &&
			equals(topicId, other.topicId) &&
			equals(lastReqTime, other.lastReqTime) &&
			equals(page, other.page) &&
			equals(pageSize, other.pageSize);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Ids 1, 1, lastReqTime 0, page 1 and pageSize 10 fold to (((1*37+1)*37+0)*37+1)*37+10 =
		// 1,945,577. This is then cached.
		if (hashCode == 0) {
			int result = 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (topicId != null ? topicId.hashCode() : 0);
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			hashCode = result;
			this.hashCode = hashCode;
		}

		return hashCode;
	}

	public static final class Builder extends Message.Builder<TopicDiscussUserReq> {

		public Long userId;
		public Long topicId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;

		public Builder() {
		}

		/**
		 * A null message leaves all five fields null, so build() would throw until each one is
		 * set.
		 */
		public Builder(TopicDiscussUserReq message) {
			super(message);
			if (message == null) {
				return;
			}

			this.userId = message.userId;
			this.topicId = message.topicId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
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

		@Override
		public TopicDiscussUserReq build() {
			// All five fields must be set. With no optional field, a builder missing any value
			// fails here.
			checkRequiredFields();
			return new TopicDiscussUserReq(this);
		}
	}

}
