/*
 * Immutable Wire message that requests a version update for the device named by serialNum, sent
 * for userId. Both fields are REQUIRED. Code either calls the public constructor directly, with no
 * validation, or fills a Builder whose build checks the required fields before using the private
 * constructor. equals compares both fields with Message's null-tolerant helper. hashCode combines
 * them with multiplier 37 and caches the result.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件更新请求
 */
public final class HwVersionUpdateReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	/**
	 * Neither constructor applies these defaults, so an unset field stays null.
	 */
	public static final Long DEFAULT_USERID = 0L;

	/** 硬件设备唯一标志 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	/** 用户ID（缺省值为0） */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public HwVersionUpdateReq(String serialNum, Long userId) {
		this.serialNum = serialNum;
		this.userId = userId;
	}

	private HwVersionUpdateReq(Builder builder) {
		this(builder.serialNum, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVersionUpdateReq))
			return false;
		HwVersionUpdateReq other = (HwVersionUpdateReq) obj;
		return equals(serialNum, other.serialNum) && equals(userId, other.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// Null fields contribute 0. Example: serialNum null and userId 7L give 0*37+7 = 7.
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVersionUpdateReq> {

		/** 硬件设备唯一标志 */
		public String serialNum;

		/** 用户ID（缺省值为0） */
		public Long userId;

		public Builder() {
		}

		public Builder(HwVersionUpdateReq message) {
			super(message);
			// super(message) runs even for null; returning early then leaves both builder fields
			// null.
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

		public HwVersionUpdateReq build() {
			checkRequiredFields();
			return new HwVersionUpdateReq(this);
		}
	}

}
