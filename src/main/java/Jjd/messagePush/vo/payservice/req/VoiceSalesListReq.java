/*
 * Immutable protobuf request message with five required fields: user id, last request time and
 * time type as 64-bit values, and page and page size as 32-bit values. Callers either use the
 * public constructor or fill the Builder. The Builder's build() refuses unset required fields,
 * then hands its values to the private constructor, which also records the builder via setBuilder.
 * equals and hashCode cover every field, so two requests that differ only in time type are
 * distinct.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceSalesListReq extends Message {
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_TIMETYPE = 0L;
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long lastReqTime;
	@ProtoField(tag = 3, type = Datatype.INT32, label=Label.REQUIRED)
	public final Integer page;
	@ProtoField(tag = 4, type = Datatype.INT32, label=Label.REQUIRED)
	public final Integer pageSize;
	@ProtoField(tag = 5, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long timeType;
	/**
	 * Unlike build(), this constructor runs no required-field check and stores whatever it is
	 * given, nulls included.
	 */
	public VoiceSalesListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long timeType) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.timeType = timeType;
	}
	private VoiceSalesListReq(Builder builder) {
		// Argument order must match the public constructor. Swapping two Long or two Integer
		// arguments would still compile but would mix up the fields.
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.timeType);
		setBuilder(builder);
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VoiceSalesListReq)) {
			return false;
		}
		VoiceSalesListReq other = (VoiceSalesListReq) obj;
		return equals(this.userId, other.userId) && equals(this.lastReqTime, other.lastReqTime) && equals(this.page, other.page) && equals(this.pageSize, other.pageSize) && equals(this.timeType, other.timeType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached value of 0 means nothing is cached yet. For userId 1, lastReqTime 0, page 1,
		// pageSize 20 and timeType 0, the steps give 1, 37, 1370, 50710 and then 1876270.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37  + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37  + (page != null ? page.hashCode() : 0);
			result = result * 37  + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37  + (timeType != null ? timeType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	public static final class Builder extends com.squareup.wire.Message.Builder<VoiceSalesListReq> {
		public VoiceSalesListReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		public VoiceSalesListReq.Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}
		public VoiceSalesListReq.Builder page(Integer page) {
			this.page = page;
			return this;
		}
		public VoiceSalesListReq.Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}
		public VoiceSalesListReq.Builder timeType(Long timeType) {
			this.timeType = timeType;
			return this;
		}
		public Builder() {}
		public Builder(VoiceSalesListReq message) {
			super(message);
			// A null message leaves every builder field null.
			if (message == null) return;
			userId = message.userId;
			lastReqTime = message.lastReqTime;
			page = message.page;
			pageSize = message.pageSize;
			timeType = message.timeType;
		}

		@Override
		public VoiceSalesListReq build() {
			// Building fails while any of the five required fields is still null.
			checkRequiredFields();
			return new VoiceSalesListReq(this);
		}

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long timeType;
	}
}
