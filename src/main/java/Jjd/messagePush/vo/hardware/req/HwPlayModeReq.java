/*
 * Sets a device's play mode, given as a numeric playMode together with the device serial number,
 * both REQUIRED. Builder.build checks both before calling the private constructor, while the
 * public constructor skips that check. equals and hashCode use only these two fields, and hashCode
 * caches its result in the inherited field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件播放模式信息
 */

public final class HwPlayModeReq extends Message {

	public static final String DEFAULT_SERIALNUM = "";
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_PLAYMODE = 0L;

	//  序列号，必填
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String serialNum;
	
	//play模式，必填
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long playMode;

	public HwPlayModeReq(String serialNum, Long playMode) {
		this.serialNum = serialNum;
		this.playMode = playMode;
	}

	private HwPlayModeReq(Builder builder) {
		this(builder.serialNum, builder.playMode);
		// Keeps the builder's unknown fields on the built message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwPlayModeReq))
			return false;
		HwPlayModeReq o = (HwPlayModeReq) other;
		return equals(serialNum, o.serialNum) && equals(playMode, o.playMode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// With serialNum null and playMode 4L the result is 0*37+4 = 4. A hash of exactly 0 is
			// never treated as cached and is recomputed.
			result = result * 37 + (playMode != null ? playMode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPlayModeReq> {

		public String serialNum;
		public Long playMode;

		public Builder() {
		}

		/**
		 * A null message returns after super and leaves both fields null.
		 */
		public Builder(HwPlayModeReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.playMode = message.playMode;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder playMode(Long playMode) {
			this.playMode = playMode;
			return this;
		}

		@Override
		public HwPlayModeReq build() {
			// Fails if serialNum or playMode is null before construction.
			checkRequiredFields();
			return new HwPlayModeReq(this);
		}

	}

}
