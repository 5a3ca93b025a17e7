/*
 * Holds a paged request for a topic's voice list as a Wire protobuf message. It has five required
 * fields: user ID, topic ID, last refresh time, page and page size. Callers fill the nested
 * Builder, and its build() checks the required fields before the private constructor copies them.
 * The public constructor skips that check, so it can hold nulls. Equality and the cached hash
 * cover exactly these five fields.
 */
package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 分页查询语音列表请求信息
 */
public final class TopicVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_TOPICID = 0L;	
	public static final Long DEFAULT_LASTREQTIME = 0L;	
	/**
	 * Nothing in the shown code puts these DEFAULT_ values into a null field; the fields stay null
	 * when unset.
	 */
	public static final Integer DEFAULT_PAGE = 1;
	public static final Integer DEFAULT_PAGESIZE = 10;
	
	/** 用户ID */
	@ProtoField(tag=1, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long userId;

	/** 话题ID */
	@ProtoField(tag=2, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long topicId;	
	
	/** 最后一次刷新时间 */
	@ProtoField(tag=3, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long lastReqTime;	

	/** 当前页 */
	@ProtoField(tag=4, label = Message.Label.REQUIRED, type= Message.Datatype.INT32)
	public final Integer page;

	/** 每页记录数 */
	@ProtoField(tag=5, label = Message.Label.REQUIRED, type= Message.Datatype.INT32)
	public final Integer pageSize;	
	
	public TopicVoiceListReq(Long userId, Long topicId, Long lastReqTime, Integer page, Integer pageSize) {
		this.userId = userId;
		this.topicId = topicId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
	}

	/**
	 * After the values are copied, setBuilder carries over any unknown fields the builder holds,
	 * so they are kept when the message is written out again.
	 */
	private TopicVoiceListReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.lastReqTime
				,builder.page, builder.pageSize);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof TopicVoiceListReq)) return false;
		TopicVoiceListReq o = (TopicVoiceListReq) object;
		// Compares field by field with Message's null-safe equals, so two nulls count as equal;
		// unknown fields play no part.
		return equals(userId, o.userId) 
				&& equals(topicId, o.topicId)
				&& equals(lastReqTime, o.lastReqTime) 
				&& equals(page, o.page)
				&& equals(pageSize, o.pageSize); 
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed.
		// Example: userId=1 and the rest null gives 1, 37, 1369, 50653, 1874161. A hash that is
		// truly 0, as with all fields null, is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result*37 + (topicId != null ? topicId.hashCode() : 0);
			result = result*37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result*37 + (page != null ? page.hashCode() : 0);
			result = result*37 + (pageSize != null ? pageSize.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<TopicVoiceListReq> {
		
		public Long userId;
		public Long topicId;			 
		public Long lastReqTime; 
		public Integer page; 
		public Integer pageSize;
		
		public Builder() {
		}

		/**
		 * Starts from an existing message so a caller can change a few fields and build again; a
		 * null message leaves every field null.
		 */
		public Builder(TopicVoiceListReq message) {
			super(message);
			if (message == null) return;
			userId = message.userId;
			topicId = message.topicId;
			lastReqTime = message.lastReqTime;
			page = message.page;
			pageSize = message.pageSize;
		}
		
		public final Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		public final Builder topicId(Long topicId) {
			this.topicId = topicId;
			return this;
		}		
		public final Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}
		public final Builder page(Integer page) {
			this.page = page;
			return this;
		}
		public final Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}
		
		@Override
		public TopicVoiceListReq build() {
			// checkRequiredFields fails while any of the five REQUIRED fields is null, so all five
			// must be set first.
			checkRequiredFields();
			return new TopicVoiceListReq(this);
		}
		
	}

}
