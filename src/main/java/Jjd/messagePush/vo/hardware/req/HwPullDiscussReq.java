/*
 * Immutable Wire protobuf request that names a speaker by serial number, with an optional int64
 * reqTime; only serialNum is REQUIRED. build() verifies that serialNum is non-null and then hands
 * both values to the private constructor. equals and the cached hashCode cover both fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPullDiscussReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_REQTIME = 0L;

	/**
	 * 音箱序列号
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	/**
	 * 最后留言时间
	 */
	@ProtoField(tag = 2, type = INT64)
	public final Long reqTime;

	/**
	 * reqTime may be null here and also through build(), since it carries no REQUIRED label.
	 */
	public HwPullDiscussReq(String serialNum, Long reqTime) {
		this.serialNum = serialNum;
		this.reqTime = reqTime;
	}

	private HwPullDiscussReq(Builder builder) {
		this(builder.serialNum, builder.reqTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwPullDiscussReq)) {
			return false;
		}
		HwPullDiscussReq o = (HwPullDiscussReq) other;
		return equals(serialNum, o.serialNum) && equals(reqTime, o.reqTime);
	}

	@Override
	public int hashCode() {
		// The hash is cached with 0 as the unset marker, so a message whose hash is 0, such as one
		// with both fields null, rehashes on every call. With serialNum null and reqTime 7, the
		// result is 0*37+7 = 7.
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (reqTime != null ? reqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPullDiscussReq> {

		public String serialNum;
		public Long reqTime;

		public Builder() {
		}

		public Builder(HwPullDiscussReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.reqTime = message.reqTime;
		}

		/**
		 * 音箱序列号
		 */
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**
		 * 最后留言时间
		 */
		public Builder reqTime(Long reqTime) {
			this.reqTime = reqTime;
			return this;
		}

		@Override
		public HwPullDiscussReq build() {
			// Fails only when serialNum is null; an unset reqTime passes.
			checkRequiredFields();
			return new HwPullDiscussReq(this);
		}
	}
}
