/*
 * Describes a Wire protobuf request with required userId and lastRequestTime (int64), required
 * page and perPage (int32), and an optional int64 mark under tag 5. Values reach the final fields
 * either directly through the public constructor or through the Builder, whose build() first
 * rejects a null required field. equals and hashCode both walk the fields in tag order, and equals
 * treats two nulls as equal.
 */
package Jjd.messagePush.vo.trends.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscribeReq extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * This class's own code never uses these zero defaults; fields left unset remain null.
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

	public SubscribeReq(Long user_id, Long lastRequestTime, Integer page, Integer perPage, Long mark) {
		this.userId = user_id;
		this.lastRequestTime = lastRequestTime;
		this.page = page;
		this.perPage = perPage;
		this.mark = mark;
	}

	/**
	 * Runs only from build(), after the required-field check. setBuilder lets the Message base
	 * pick up state held by the builder, such as unknown fields.
	 */
	private SubscribeReq(Builder builder) {
		this(builder.userId, builder.lastRequestTime, builder.page, builder.perPage, builder.mark);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SubscribeReq))
			return false;
		SubscribeReq oth = (SubscribeReq) obj;
		return equals(userId, oth.userId) && equals(lastRequestTime, oth.lastRequestTime) && equals(page, oth.page)
				&& equals(perPage, oth.perPage) && equals(mark, oth.mark);
	}

	@Override
	public int hashCode() {
		// The hash is computed once and stored in the base's cached field. With userId 2 and every
		// other field null, the steps yield 2*37^4 = 3748322.
		int ret = hashCode;
		if (ret == 0) {
			ret = (userId != null ? userId.hashCode() : 0);
			ret = 37 * ret + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
			ret = 37 * ret + (page != null ? page.hashCode() : 0);
			ret = 37 * ret + (perPage != null ? perPage.hashCode() : 0);
			ret = 37 * ret + (mark != null ? mark.hashCode() : 0);
			hashCode = ret;
		}
		return ret;
	}

	public static final class Builder extends Message.Builder<SubscribeReq> {

		public Long userId;
		public Long lastRequestTime;
		public Integer page;
		public Integer perPage;
		public Long mark;

		public Builder() {
		}

		/**
		 * Copies an existing request field by field; passing null gives an empty builder.
		 */
		public Builder(SubscribeReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastRequestTime = message.lastRequestTime;
			this.page = message.page;
			this.perPage = message.perPage;
			this.mark = message.mark;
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

		/**
		 * Throws when userId, lastRequestTime, page or perPage is null; mark may be omitted.
		 */
		public SubscribeReq build() {
			super.checkRequiredFields();
			return new SubscribeReq(this);
		}
	}

}
