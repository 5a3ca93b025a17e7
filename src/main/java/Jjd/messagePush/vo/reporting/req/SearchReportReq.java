/*
 * Immutable Wire protobuf message for a search statistics request, holding a required string
 * keyword (tag 1) and a required int64 user id (tag 2). Builder.build checks that both are set
 * before the private constructor stores them. equals and hashCode derive only from these two
 * values.
 */
package Jjd.messagePush.vo.reporting.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 搜索请求统计 SearchReportReq
 *
 */
public final class SearchReportReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are only declared; construction never substitutes them, so an unset keyword
	 * stays null rather than empty.
	 */
	public static final String DEFAULT_KEYWORDS = "";
	public static final Long DEFAULT_USERID = 0L;

	/**
	 * 关键字
	 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String keywords;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public SearchReportReq(String keywords, Long userId) {
		this.keywords = keywords;
		this.userId = userId;
	}

	private SearchReportReq(Builder builder) {
		this(builder.keywords, builder.userId);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<SearchReportReq> {

		public String keywords;
		public Long userId;

		public Builder() {
		}

		public Builder(SearchReportReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.keywords = message.keywords;
			this.userId = message.userId;
		}

		/**
		 * 关键字
		 */

		public Builder keywords(String keywords) {
			this.keywords = keywords;
			return this;
		}

		/**
		 * 用户id
		 */

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public SearchReportReq build() {
			// Rejects the build if keywords or userId is null.
			checkRequiredFields();
			return new SearchReportReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SearchReportReq)) {
			return false;
		}
		SearchReportReq o = (SearchReportReq) other;
		return equals(keywords, o.keywords) && equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: keywords "a" hashes to 97, and with userId 5 the result is 97*37+5 = 3594,
			// stored so later calls skip the work.
			result = keywords != null ? keywords.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
