/*
 * Immutable Wire message that sets the volume of the device named by serialNum. Both serialNum and
 * volume are REQUIRED. No range is enforced on volume here; any Long, including negatives, passes
 * through. Builder.build checks only that both fields are present, then constructs through the
 * private constructor. equals and the cached hashCode compare the two fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 设置音量
 */
public final class HwVolumeReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	/**
	 * Neither constructor applies these; an unset field remains null.
	 */
	public static final Long DEFAULT_VOLUME = 0L;

	/** 硬件设备唯一标志 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	/** 音量 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long volume;

	public HwVolumeReq(String serialNum, Long volume) {
		this.serialNum = serialNum;
		this.volume = volume;
	}

	private HwVolumeReq(Builder builder) {
		this(builder.serialNum, builder.volume);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVolumeReq))
			return false;
		HwVolumeReq other = (HwVolumeReq) obj;
		return equals(serialNum, other.serialNum) && equals(volume, other.volume);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// Example: serialNum "A" (65) and volume 10L (10) give 65*37+10 = 2415.
			result = result * 37 + (volume != null ? volume.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVolumeReq> {

		/** 硬件设备唯一标志 */
		public String serialNum;

		/** 音量 */
		public Long volume;

		public Builder() {
		}

		public Builder(HwVolumeReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.volume = message.volume;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder volume(Long volume) {
			this.volume = volume;
			return this;
		}

		public HwVolumeReq build() {
			// Throws if serialNum or volume is null; the value of volume itself is not checked.
			checkRequiredFields();
			return new HwVolumeReq(this);
		}
	}

}
