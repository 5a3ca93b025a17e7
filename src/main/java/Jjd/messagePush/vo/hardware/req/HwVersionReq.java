/*
 * Immutable Wire message that asks for the version of the device named by serialNum, sent for
 * userId. Both fields are REQUIRED. Builder.build enforces that before construction, while the
 * public constructor accepts nulls as given. The private constructor reuses the public one and
 * then registers the builder with Message, so field assignment always happens first.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询版本号请求
 */
public final class HwVersionReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	/**
	 * These defaults are not applied by either constructor, so unset fields remain null rather
	 * than "" or 0.
	 */
	public static final Long DEFAULT_USERID = 0L;

	/** 硬件设备唯一标志 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	/** 用户ID（缺省值为0） */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public HwVersionReq(String serialNum, Long userId) {
		this.serialNum = serialNum;
		this.userId = userId;
	}

	private HwVersionReq(Builder builder) {
		this(builder.serialNum, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVersionReq))
			return false;
		HwVersionReq other = (HwVersionReq) obj;
		return equals(serialNum, other.serialNum) && equals(userId, other.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		// Example: serialNum "A" (hash 65) and userId 5L (hash 5) give 65*37+5 = 2410, which is
		// cached for later calls.
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVersionReq> {

		/** 硬件设备唯一标志 */
		public String serialNum;

		/** 用户ID（缺省值为0） */
		public Long userId;

		public Builder() {
		}

		public Builder(HwVersionReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public HwVersionReq build() {
			// Throws when serialNum or userId is missing. The private constructor is never reached
			// with an incomplete builder.
			checkRequiredFields();
			return new HwVersionReq(this);
		}
	}

}
