/*
 * Defines a Wire protobuf message carrying a required serial-number string, a required 64-bit user
 * id and an optional 64-bit last status. Values enter either through the public constructor, which
 * checks nothing, or through the Builder. The Builder's build refuses a builder missing serialNum
 * or userId before passing it to the private constructor. equals compares the three fields
 * null-safely, and hashCode caches a 37-based combination of them.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件请求推送
 */
public final class HwStatusReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final Long DEFAULT_LASTSTATUS = Long.valueOf(0L);

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
	public final String serialNum;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
	public final Long userId;

	/**
	 * This field is optional, so build succeeds with lastStatus left null; this class does not
	 * substitute DEFAULT_LASTSTATUS.
	 */
	@ProtoField(type = Datatype.INT64, tag = 3)
	public final Long lastStatus;

	public HwStatusReq(String serialNum, Long userId, Long lastStatus) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.lastStatus = lastStatus;
	}

	private HwStatusReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.lastStatus);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwStatusReq))
			return false;
		HwStatusReq o = (HwStatusReq) other;
		return equals(serialNum, o.serialNum) && equals(userId, o.userId)
				&& equals(lastStatus, o.lastStatus);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (lastStatus != null ? lastStatus.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwStatusReq> {

		public String serialNum;
		public Long userId;
		public Long lastStatus;

		public Builder() {
		}

		/**
		 * Passing null yields an empty builder. Otherwise the three fields and the superclass
		 * state are copied, so one field can be changed and a new message built.
		 */
		public Builder(HwStatusReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.lastStatus = message.lastStatus;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder lastStatus(Long lastStatus) {
			this.lastStatus = lastStatus;
			return this;
		}

		@Override
		public HwStatusReq build() {
			checkRequiredFields();
			return new HwStatusReq(this);
		}
	}
}
