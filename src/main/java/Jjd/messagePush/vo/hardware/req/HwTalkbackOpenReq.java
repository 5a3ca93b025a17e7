/*
 * Immutable Wire message that asks a device to open talkback. It carries the device serialNum, the
 * requesting userId and the stream address the device uses during talkback, all three tagged
 * REQUIRED. Instances come either from the unchecked public constructor or from Builder.build.
 * build validates the required fields and then delegates to the private constructor, which assigns
 * the fields and only afterwards hands the builder to Message through setBuilder. Equality and the
 * cached hash cover the three fields in tag order.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwTalkbackOpenReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_STREAMADDRESS = "";

	/** 硬件设备唯一标志 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	/** 请求进入对讲的用户ID（缺省值为0） */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 硬件设备进入对讲时自身的流地址 */
	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String streamAddress;

	public HwTalkbackOpenReq(String serialNum, Long userId, String streamAddress) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.streamAddress = streamAddress;
	}

	private HwTalkbackOpenReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.streamAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwTalkbackOpenReq))
			return false;
		HwTalkbackOpenReq other = (HwTalkbackOpenReq) obj;
		return equals(serialNum, other.serialNum) && equals(userId, other.userId)
				&& equals(streamAddress, other.streamAddress);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			// Worked example: serialNum "A" hashes to 65, userId 5L to 5 and streamAddress "B" to
			// 66. That gives (65*37+5)*37+66 = 2410*37+66 = 89236.
			result = result * 37 + (streamAddress != null ? streamAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwTalkbackOpenReq> {

		/** 硬件设备唯一标志 */
		public String serialNum;

		/** 请求进入对讲的用户ID（缺省值为0） */
		public Long userId;

		/** 硬件设备进入对讲时自身的流地址 */
		public String streamAddress;

		public Builder() {
		}

		/**
		 * A null message leaves every field null. Otherwise all three fields are copied, so one
		 * can be changed and the message rebuilt without touching the original.
		 */
		public Builder(HwTalkbackOpenReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.streamAddress = message.streamAddress;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder streamAddress(String streamAddress) {
			this.streamAddress = streamAddress;
			return this;
		}

		public HwTalkbackOpenReq build() {
			checkRequiredFields();
			return new HwTalkbackOpenReq(this);
		}
	}

}
