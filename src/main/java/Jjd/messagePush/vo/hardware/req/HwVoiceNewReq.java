/*
 * Immutable Wire message that announces new voice content for a single REQUIRED userId.
 * Builder.build rejects a builder whose userId is null before calling the private constructor. The
 * public constructor stores whatever it is given. equals and hashCode depend on userId alone.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 新语音通知请求
 */
public final class HwVoiceNewReq extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * Not applied by the constructors; an unset userId is null.
	 */
	public static final Long DEFAULT_USERID = 0L;

	/** 用户ID（缺省值为0） */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public HwVoiceNewReq(Long userId) {
		this.userId = userId;
	}

	private HwVoiceNewReq(Builder builder) {
		this(builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVoiceNewReq))
			return false;
		HwVoiceNewReq other = (HwVoiceNewReq) obj;
		return equals(userId, other.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is just Long.hashCode of userId. userId 0L or null yields 0, which is never
			// cached, so it is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVoiceNewReq> {

		/** 用户ID（缺省值为0） */
		public Long userId;

		public Builder() {
		}

		public Builder(HwVoiceNewReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public HwVoiceNewReq build() {
			// Throws when userId is null.
			checkRequiredFields();
			return new HwVoiceNewReq(this);
		}
	}

}
