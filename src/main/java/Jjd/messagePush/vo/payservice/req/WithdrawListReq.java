/*
 * Immutable protobuf paging request with the same four required fields as WishListReq: a 64-bit
 * user id and last request time, and a 32-bit page and page size. Because it is a distinct final
 * type, its equals never matches a WishListReq. Values come either through the public constructor
 * or through the Builder, whose build() checks all four fields before calling the private
 * constructor, which stores them and records the builder with setBuilder.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WithdrawListReq extends Message {
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long lastReqTime;
	@ProtoField(tag = 3, type = Datatype.INT32, label=Label.REQUIRED)
	public final Integer page;
	@ProtoField(tag = 4, type = Datatype.INT32, label=Label.REQUIRED)
	public final Integer pageSize;
	/**
	 * Values are stored as given; only build() enforces the required fields.
	 */
	public WithdrawListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
	}
	private WithdrawListReq(Builder builder) {
		// The argument order must match the public constructor, since two Long and two Integer
		// parameters could be swapped without a compile error.
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
		setBuilder(builder);
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WithdrawListReq)) {
			return false;
		}
		WithdrawListReq other = (WithdrawListReq) obj;
		return equals(this.userId, other.userId) && equals(this.lastReqTime, other.lastReqTime) && equals(this.page, other.page) && equals(this.pageSize, other.pageSize);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For userId 3, lastReqTime 0, page 0 and pageSize 10 the steps give 3, 111, 4107 and
			// then 151969. That value is cached in the inherited hashCode field for later calls.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37  + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37  + (page != null ? page.hashCode() : 0);
			result = result * 37  + (pageSize != null ? pageSize.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends com.squareup.wire.Message.Builder<WithdrawListReq> {
		public WithdrawListReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		public WithdrawListReq.Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}
		public WithdrawListReq.Builder page(Integer page) {
			this.page = page;
			return this;
		}
		public WithdrawListReq.Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}
		public Builder() {}
		public Builder(WithdrawListReq message) {
			super(message);
			// A null message yields an empty builder.
			if (message == null) return;
			userId = message.userId;
			lastReqTime = message.lastReqTime;
			page = message.page;
			pageSize = message.pageSize;
		}

		@Override
		public WithdrawListReq build() {
			// Fails while any of userId, lastReqTime, page or pageSize is unset.
			checkRequiredFields();
			return new WithdrawListReq(this);
		}

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
	}
}
