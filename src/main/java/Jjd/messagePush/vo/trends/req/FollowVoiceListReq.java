/*
 * Holds a Wire protobuf request with four required fields and an optional int64 mark: userId and
 * lastRequestTime are int64, and page and perPage are int32. The Builder collects values through
 * chained setters. Its build() fails when any required field is null, then hands off to the
 * private constructor, which also passes the builder to the Message base through setBuilder. The
 * public constructor takes the five values as given, with no required-field check. equals and
 * hashCode cover all five fields in tag order.
 */
package Jjd.messagePush.vo.trends.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * Neither constructor fills these defaults in, so a caller that reads a null field must fall
	 * back to them itself.
	 */
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0L);
	public static final Integer DEFAULT_PAGE = Integer.valueOf(0);
	public static final Integer DEFAULT_PERPAGE = Integer.valueOf(0);
	public static final Long DEFAULT_MARK = Long.valueOf(0L);

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastRequestTime;

	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer page;

	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer perPage;

	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long mark;

	/**
	 * A null required field is accepted here, because only Builder.build() checks required fields.
	 */
	public FollowVoiceListReq(Long user_id, Long lastRequestTime, Integer page, Integer perPage, Long mark) {

		this.userId = user_id;
		this.lastRequestTime = lastRequestTime;
		this.page = page;
		this.perPage = perPage;
		this.mark = mark;

	}

	private FollowVoiceListReq(Builder builder) {

		this(builder.userId, builder.lastRequestTime, builder.page, builder.perPage, builder.mark);

		this.setBuilder(builder);

	}

	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FollowVoiceListReq)) {
			return false;
		}

		FollowVoiceListReq oth = (FollowVoiceListReq) obj;

		return equals(userId, oth.userId) && equals(lastRequestTime, oth.lastRequestTime) 
				&& equals(page, oth.page) && equals(perPage, oth.perPage) && equals(mark, oth.mark);

	}

	@Override
	public int hashCode() {
		// The base field caches the result, with 0 meaning not yet computed, so a real hash of 0
		// is recomputed on every call.
		int ret = this.hashCode;
		if (ret == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
			// For example, userId 1, lastRequestTime 0, page 0, perPage 0 and mark null give
			// 1*37^4 = 1874161.
			ret = (userId != null ? userId.hashCode() : 0);
			ret = 37 * ret + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
			ret = 37 * ret + (page != null ? page.hashCode() : 0);
			ret = 37 * ret + (perPage != null ? perPage.hashCode() : 0);
			ret = 37 * ret + (mark != null ? mark.hashCode() : 0);
			this.hashCode = ret;
		}
		return ret;
	}

	public static final class Builder extends Message.Builder<FollowVoiceListReq> {

		public Long userId;
		public Long lastRequestTime;
		public Integer page;
		public Integer perPage;
		public Long mark;

		public Builder() {
		}

		/**
		 * A null message leaves every field unset; otherwise all five values are copied, so a
		 * modified copy can be built.
		 */
		public Builder(FollowVoiceListReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.lastRequestTime = message.lastRequestTime;
			this.page = message.page;
			this.perPage = message.perPage;
			this.mark = message.mark;
			return;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder lastRequestTime(Long lastRequestTime) {
			this.lastRequestTime = lastRequestTime;
			return this;
		}

		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		public Builder perPage(Integer perPage) {
			this.perPage = perPage;
			return this;
		}

		public Builder mark(Long mark) {
			this.mark = mark;
			return this;
		}

		public FollowVoiceListReq build() {
			super.checkRequiredFields();
			return new FollowVoiceListReq(this);
		}

	}

}
