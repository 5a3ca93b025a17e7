/*
 * Builds a Wire protobuf request for one page of results, with five required fields: page number,
 * page size, user id, serial number and tag name. The Builder gathers them, and its build refuses
 * the builder when any is null. The private constructor then copies them onto the immutable
 * message together with the builder's extra state. equals and hashCode both walk the fields in the
 * order page, pageSize, userId, serialNum, tagName.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * hw应用的内容列表
 */
public final class HwTagVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_PAGE = Long.valueOf(0L);
	public static final Long DEFAULT_PAGESIZE = Long.valueOf(0L);
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final String DEFAULT_SERIALNUM = "";
	public static final String DEFAULT_TAGNAME = "";

	/**
	 * Every field here carries the REQUIRED label, so a built message never holds the DEFAULT_
	 * values above in place of a missing field; build fails instead.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long page;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
	public final Long pageSize;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 3)
	public final Long userId;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
	public final String serialNum;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 5)
	public final String tagName;

	/**
	 * page and pageSize are taken as given, with no range check, so a zero or negative value
	 * passes through unchanged.
	 */
	public HwTagVoiceListReq(Long page, Long pageSize, Long userId,
			String serialNum, String tagName) {
		this.page = page;
		this.pageSize = pageSize;
		this.userId = userId;
		this.serialNum = serialNum;
		this.tagName = tagName;
	}

	private HwTagVoiceListReq(Builder builder) {
		this(builder.page, builder.pageSize, builder.userId, builder.serialNum,
				builder.tagName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwTagVoiceListReq))
			return false;
		HwTagVoiceListReq o = (HwTagVoiceListReq) other;
		return equals(page, o.page) && equals(pageSize, o.pageSize)
				&& equals(userId, o.userId) && equals(serialNum, o.serialNum)
				&& equals(tagName, o.tagName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: page 1, pageSize 10 and other fields null give 1, then 1*37+10 = 47, then
			// 47*37 = 1739, 1739*37 = 64343 and 64343*37 = 2380691.
			result = page != null ? page.hashCode() : 0;
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			result = result * 37 + (tagName != null ? tagName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwTagVoiceListReq> {

		public Long page;
		public Long pageSize;
		public Long userId;
		public String serialNum;
		public String tagName;

		public Builder() {
		}

		public Builder(HwTagVoiceListReq message) {
			super(message);
			if (message == null)
				return;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.userId = message.userId;
			this.serialNum = message.serialNum;
			this.tagName = message.tagName;
		}
		/**起始页码*/
		public Builder page(Long page) {
			this.page = page;
			return this;
		}
		/**每页条数*/
		public Builder pageSize(Long pageSize) {
			this.pageSize = pageSize;
			return this;
		}
		/**app用户的userId*/
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder tagName(String tagName) {
			this.tagName = tagName;
			return this;
		}

		@Override
		public HwTagVoiceListReq build() {
			// This check runs before construction, so an incomplete builder never yields a
			// message.
			checkRequiredFields();
			return new HwTagVoiceListReq(this);
		}
	}
}
