/*
 * Immutable Wire protobuf request for a keyword search made by a user, paged by page and pageSize
 * and carrying a last-fetch timestamp. All five fields are marked required, so Builder.build runs
 * checkRequiredFields before the private constructor copies the builder's values. The public
 * constructor takes values unchecked. equals compares field by field, and hashCode combines the
 * fields with a factor of 37 and caches the result.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 搜索声音
 */
public final class SearchVoiceReq extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * Default values for absent fields; this class never reads them, so an unset field remains
	 * null.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_KEYWORDS = "";
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 关键字
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String keywords;

	/**
	 * 最后获取时间
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastReqTime;

	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer page;

	@ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer pageSize;

	/**
	 * Assigns the arguments without checking them, so any of the five fields can be null when this
	 * constructor is called directly.
	 */
	public SearchVoiceReq(Long userId, String keywords, Long lastReqTime,
			Integer page, Integer pageSize) {
		this.userId = userId;
		this.keywords = keywords;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
	}

	private SearchVoiceReq(Builder builder) {
		this(builder.userId, builder.keywords, builder.lastReqTime,
				builder.page, builder.pageSize);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<SearchVoiceReq> {

		public Long userId;
		public String keywords;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;

		public Builder() {
		}

		/**
		 * A null message leaves every field null; otherwise each value is copied so one field can
		 * be changed and the message rebuilt.
		 */
		public Builder(SearchVoiceReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.keywords = message.keywords;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder keywords(String keywords) {
			this.keywords = keywords;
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
		public SearchVoiceReq build() {
			// Because every field is required, a builder with only keywords set is rejected here,
			// and the private constructor is never reached.
			checkRequiredFields();
			return new SearchVoiceReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SearchVoiceReq))
			return false;
		SearchVoiceReq other = (SearchVoiceReq) obj;
		// The inherited two-argument equals compares nulls safely, so two requests that both lack
		// a field still count as equal.
		return equals(userId, other.userId) && equals(keywords, other.keywords)
				&& equals(lastReqTime, other.lastReqTime)
				&& equals(page, other.page) && equals(pageSize, other.pageSize);
	}

	@Override
	public int hashCode() {
		// Cached hash, where 0 means not yet computed. For example, userId 1, keywords null,
		// lastReqTime 0, page 1 and pageSize 10 give 1, 37, 1369, 50654 and finally 50654*37+10 =
		// 1874208.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = userId != null ? userId.hashCode() : 0;
			hashCode = hashCode * 37 + (keywords != null ? keywords.hashCode() : 0);
			hashCode = hashCode * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = hashCode * 37 + (page != null ? page.hashCode() : 0);
			hashCode = hashCode * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
