/*
 * Immutable Wire protobuf message that reports a device's battery level, charging status, sleep
 * mode and timing, keyed by serial number, and all five fields are REQUIRED. Values flow from the
 * Builder's setters through build(), which rejects any null field, into the private constructor.
 * equals compares all five fields, and hashCode folds them in declaration order with multiplier 37
 * into a cached value.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPowerStatusReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies these defaults, so an unset field stays null in the message.
	 */
	public static final String DEFAULT_SERIALNUM = "";
	public static final Integer DEFAULT_POWER = 0;
	public static final Integer DEFAULT_POWERSTATUS = 0;
	public static final Integer DEFAULT_SLEEPMODE = 0;
	public static final Integer DEFAULT_TIMING = 0;

	/**
	 * 设备序列号
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	/**
	 * 电池电量
	 */
	@ProtoField(tag = 2, type = INT32, label = REQUIRED)
	public final Integer power;

	/**
	 * 充电状态
	 */
	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer powerStatus;

	/**
	 * 休眠模式
	 */
	@ProtoField(tag = 4, type = INT32, label = REQUIRED)
	public final Integer sleepMode;

	/**
	 * 时间周期
	 */
	@ProtoField(tag = 5, type = INT32, label = REQUIRED)
	public final Integer timing;

	/**
	 * Stores the values as given, without the required-field check that build() performs, so this
	 * path can create a message with null fields.
	 */
	public HwPowerStatusReq(String serialNum, Integer power, Integer powerStatus, Integer sleepMode, Integer timing) {
		this.serialNum = serialNum;
		this.power = power;
		this.powerStatus = powerStatus;
		this.sleepMode = sleepMode;
		this.timing = timing;
	}

	private HwPowerStatusReq(Builder builder) {
		this(builder.serialNum, builder.power, builder.powerStatus, builder.sleepMode, builder.timing);
		// Runs after the field assignments and carries over any unknown fields the builder
		// collected.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwPowerStatusReq)) {
			return false;
		}
		HwPowerStatusReq o = (HwPowerStatusReq) other;
		return equals(serialNum, o.serialNum) && equals(power, o.power) && equals(powerStatus, o.powerStatus)
				&& equals(sleepMode, o.sleepMode) && equals(timing, o.timing);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the hash as not computed, so a message whose hash works out to 0, such as one
		// with every field null, recomputes it on each call. With power 1 and the rest null: 1,
		// 37, 1369, 50653.
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (power != null ? power.hashCode() : 0);
			result = result * 37 + (powerStatus != null ? powerStatus.hashCode() : 0);
			result = result * 37 + (sleepMode != null ? sleepMode.hashCode() : 0);
			result = result * 37 + (timing != null ? timing.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPowerStatusReq> {

		public String serialNum;
		public Integer power;
		public Integer powerStatus;
		public Integer sleepMode;
		public Integer timing;

		public Builder() {
		}

		/**
		 * A null message leaves every field null, the same as the no-argument constructor.
		 */
		public Builder(HwPowerStatusReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.power = message.power;
			this.powerStatus = message.powerStatus;
			this.sleepMode = message.sleepMode;
			this.timing = message.timing;
		}

		/**
		 * 设备序列号
		 */
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**
		 * 电池电量
		 */
		public Builder power(Integer power) {
			this.power = power;
			return this;
		}

		/**
		 * 充电状态
		 */
		public Builder powerStatus(Integer powerStatus) {
			this.powerStatus = powerStatus;
			return this;
		}

		/**
		 * 休眠模式
		 */
		public Builder sleepMode(Integer sleepMode) {
			this.sleepMode = sleepMode;
			return this;
		}

		/**
		 * 时间周期
		 */
		public Builder timing(Integer timing) {
			this.timing = timing;
			return this;
		}

		@Override
		public HwPowerStatusReq build() {
			// Throws unless all five fields hold non-null values.
			checkRequiredFields();
			return new HwPowerStatusReq(this);
		}
	}
}
