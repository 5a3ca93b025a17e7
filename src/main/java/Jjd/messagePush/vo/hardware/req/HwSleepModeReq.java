/*
 * Carries a protobuf message with three required fields: a serial-number string, a 64-bit user id
 * and a 32-bit sleep mode, mapped through the Wire runtime. Callers fill the nested Builder, whose
 * build checks that every required field is set before handing the builder to the private
 * constructor. The public constructor takes the values directly, without that check. equals and
 * hashCode compare all three fields, and the hash is computed once and cached in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件休眠模式请求
 */
public final class HwSleepModeReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final Integer DEFAULT_SLEEPMODE = Integer.valueOf(0);

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
	public final String serialNum;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
	public final Long userId;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 3)
	public final Integer sleepMode;

	public HwSleepModeReq(String serialNum, Long userId, Integer sleepMode) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.sleepMode = sleepMode;
	}

	private HwSleepModeReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.sleepMode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwSleepModeReq))
			return false;
		HwSleepModeReq o = (HwSleepModeReq) other;
		return equals(serialNum, o.serialNum) && equals(userId, o.userId)
				&& equals(sleepMode, o.sleepMode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached value of zero means the hash is not yet computed, so a message whose hash truly
		// is zero recomputes it on every call. Example: null serialNum, userId 1 and sleepMode 2
		// give 0, then 0*37+1 = 1, then 1*37+2 = 39.
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (sleepMode != null ? sleepMode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwSleepModeReq> {

		public String serialNum;
		public Long userId;
		public Integer sleepMode;

		public Builder() {
		}

		public Builder(HwSleepModeReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.sleepMode = message.sleepMode;
		}

		/**是硬件的序列号*/
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**是用户的id*/
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder sleepMode(Integer sleepMode) {
			this.sleepMode = sleepMode;
			return this;
		}

		@Override
		public HwSleepModeReq build() {
			checkRequiredFields();
			return new HwSleepModeReq(this);
		}
	}
}
