/*
 * Immutable Wire protobuf request made of a REQUIRED speaker serial number and an optional int64
 * reqTime. Values go through the Builder into build(), which checks only serialNum before it calls
 * the private constructor. equals and the lazily cached hashCode both use the two fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPullVoiceReq extends Message {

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

	public HwPullVoiceReq(String serialNum, Long reqTime) {
		this.serialNum = serialNum;
		this.reqTime = reqTime;
	}

	private HwPullVoiceReq(Builder builder) {
		this(builder.serialNum, builder.reqTime);
		// Carries over the builder's unknown fields once the known fields are set.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwPullVoiceReq)) {
			return false;
		}
		HwPullVoiceReq o = (HwPullVoiceReq) other;
		return equals(serialNum, o.serialNum) && equals(reqTime, o.reqTime);
	}

	@Override
	public int hashCode() {
		// A computed hash of 0 cannot be told apart from "not cached", for example when both
		// fields are null, so such a message recomputes it each time. With serialNum null and
		// reqTime 3, the result is 3.
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (reqTime != null ? reqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPullVoiceReq> {

		public String serialNum;
		public Long reqTime;

		public Builder() {
		}

		public Builder(HwPullVoiceReq message) {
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
		public HwPullVoiceReq build() {
			// Passes with reqTime null, since that field has no REQUIRED label.
			checkRequiredFields();
			return new HwPullVoiceReq(this);
		}
	}
}
