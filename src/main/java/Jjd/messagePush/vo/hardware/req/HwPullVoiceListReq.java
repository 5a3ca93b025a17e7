/*
 * Immutable Wire protobuf request for one page of a voice list. page, pageSize, relType and
 * serialNum are REQUIRED, while relId is optional and, per its field comment, pairs with the
 * relType value. The Builder gathers the values, build() rejects any null required field, and the
 * private constructor stores them and keeps the builder's unknown fields. equals and the cached
 * hashCode both walk the five fields in declaration order, starting with page.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPullVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_PAGE = 0L;
	public static final Long DEFAULT_PAGESIZE = 0L;
	public static final Long DEFAULT_RELTYPE = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	public static final String DEFAULT_RELID = "";

	/**
	 * 页码
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long page;

	/**
	 * 分页大小
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long pageSize;

	/**
	 * 列表类型
	 */
	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long relType;

	/**
	 * 音箱序列号
	 */
	@ProtoField(tag = 4, type = STRING, label = REQUIRED)
	public final String serialNum;

	/**
	 * 列表类型relType对应rel_id
	 */
	@ProtoField(tag = 5, type = STRING)
	public final String relId;

	/**
	 * The parameter order is page, pageSize, relType, serialNum, relId. The three Long values sit
	 * next to each other, so swapped arguments still compile, while the Builder's named setters
	 * avoid that.
	 */
	public HwPullVoiceListReq(Long page, Long pageSize, Long relType, String serialNum, String relId) {
		this.page = page;
		this.pageSize = pageSize;
		this.relType = relType;
		this.serialNum = serialNum;
		this.relId = relId;
	}

	private HwPullVoiceListReq(Builder builder) {
		this(builder.page, builder.pageSize, builder.relType, builder.serialNum, builder.relId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwPullVoiceListReq)) {
			return false;
		}
		HwPullVoiceListReq o = (HwPullVoiceListReq) other;
		return equals(page, o.page) && equals(pageSize, o.pageSize) && equals(relType, o.relType)
				&& equals(serialNum, o.serialNum) && equals(relId, o.relId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Starting from page, each later field multiplies the running total by 37 before
			// adding its own hash. page 1, pageSize 10 and the rest null give 1, 47, 1739, 64343,
			// 2380691.
			result = page != null ? page.hashCode() : 0;
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (relType != null ? relType.hashCode() : 0);
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			result = result * 37 + (relId != null ? relId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPullVoiceListReq> {

		public Long page;
		public Long pageSize;
		public Long relType;
		public String serialNum;
		public String relId;

		public Builder() {
		}

		public Builder(HwPullVoiceListReq message) {
			super(message);
			if (message == null)
				return;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.relType = message.relType;
			this.serialNum = message.serialNum;
			this.relId = message.relId;
		}

		/**
		 * 页码
		 */
		public Builder page(Long page) {
			this.page = page;
			return this;
		}

		/**
		 * 分页大小
		 */
		public Builder pageSize(Long pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		/**
		 * 列表类型
		 */
		public Builder relType(Long relType) {
			this.relType = relType;
			return this;
		}

		/**
		 * 音箱序列号
		 */
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**
		 * 列表类型relType对应rel_id
		 */
		public Builder relId(String relId) {
			this.relId = relId;
			return this;
		}

		@Override
		public HwPullVoiceListReq build() {
			// Throws if page, pageSize, relType or serialNum is null; relId may stay unset.
			checkRequiredFields();
			return new HwPullVoiceListReq(this);
		}
	}
}
