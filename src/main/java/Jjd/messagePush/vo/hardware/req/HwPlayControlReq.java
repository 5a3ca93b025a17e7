/*
 * Tells a device which play action to take, carried as a numeric playType alongside the device
 * serial number. Both fields are REQUIRED, and Builder.build checks them before calling the
 * private constructor. The public constructor stores values unchecked. equals and hashCode cover
 * both fields, with the hash cached in the field inherited from Message.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件播放控制
 */

public final class HwPlayControlReq extends Message {

	public static final String DEFAULT_SERIALNUM = "";
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_PLAYTYPE = 0L;

	//  序列号，必填
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String serialNum;
	
	//play类型，必填
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long playType;

	public HwPlayControlReq(String serialNum, Long playType) {
		this.serialNum = serialNum;
		this.playType = playType;
	}

	private HwPlayControlReq(Builder builder) {
		this(builder.serialNum, builder.playType);
		// Attaches the builder's unknown fields after the two declared fields are set.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwPlayControlReq))
			return false;
		HwPlayControlReq o = (HwPlayControlReq) other;
		return equals(serialNum, o.serialNum) && equals(playType, o.playType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// With serialNum null and playType 2L the hash is 0*37+2 = 2, cached for later calls.
			// A hash of 0 is recomputed each time.
			result = result * 37 + (playType != null ? playType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPlayControlReq> {

		public String serialNum;
		public Long playType;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves both fields null.
		 */
		public Builder(HwPlayControlReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.playType = message.playType;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder playType(Long playType) {
			this.playType = playType;
			return this;
		}

		@Override
		public HwPlayControlReq build() {
			// Throws when serialNum or playType is null, so no message is built.
			checkRequiredFields();
			return new HwPlayControlReq(this);
		}

	}

}
