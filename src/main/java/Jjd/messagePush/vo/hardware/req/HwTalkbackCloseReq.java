/*
 * Immutable Wire protobuf message that asks to close talkback on the device named by serialNum, on
 * behalf of userId. Both fields are tagged REQUIRED. The public constructor stores its arguments
 * unchecked. Builder.build first rejects a builder with either field unset, then goes through the
 * private constructor. equals and hashCode look only at the two fields, and the hash is cached in
 * the field inherited from Message.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 关闭对讲请求
 */
public final class HwTalkbackCloseReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	/**
	 * Neither constructor substitutes these defaults, so a field that is never set stays null.
	 */
	public static final Long DEFAULT_USERID = 0L;

	/** 硬件设备唯一标志 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	/** 用户ID（缺省值为0） */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public HwTalkbackCloseReq(String serialNum, Long userId) {
		this.serialNum = serialNum;
		this.userId = userId;
	}

	private HwTalkbackCloseReq(Builder builder) {
		this(builder.serialNum, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwTalkbackCloseReq))
			return false;
		HwTalkbackCloseReq other = (HwTalkbackCloseReq) obj;
		return equals(serialNum, other.serialNum) && equals(userId, other.userId);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field starts at 0, which means not yet computed. A message whose
		// fields hash to exactly 0 is therefore recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwTalkbackCloseReq> {

		/** 硬件设备唯一标志 */
		public String serialNum;

		/** 用户ID（缺省值为0） */
		public Long userId;

		public Builder() {
		}

		public Builder(HwTalkbackCloseReq message) {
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

		public HwTalkbackCloseReq build() {
			// checkRequiredFields throws when serialNum or userId is null, so a message from
			// build() has both set.
			checkRequiredFields();
			return new HwTalkbackCloseReq(this);
		}
	}

}
