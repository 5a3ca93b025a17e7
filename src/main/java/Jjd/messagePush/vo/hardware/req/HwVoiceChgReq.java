/*
 * Immutable Wire message reporting a voice change for userId, with lastUpdateTime as its second
 * REQUIRED value. Builder.build validates that both Long fields are present and then constructs
 * through the private constructor. The public constructor skips that check. The two fields drive
 * equals and the cached hashCode, compared in tag order.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 语音变更请求
 */
public final class HwVoiceChgReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_LASTUPDATETIME = 0L;
	/**
	 * Constructors do not use these constants; a null field stays null.
	 */
	public static final Long DEFAULT_USERID = 0L;

	/** 最后更新时间 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastUpdateTime;

	/** 用户ID（缺省值为0） */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public HwVoiceChgReq(Long lastUpdateTime, Long userId) {
		this.lastUpdateTime = lastUpdateTime;
		this.userId = userId;
	}

	private HwVoiceChgReq(Builder builder) {
		this(builder.lastUpdateTime, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVoiceChgReq))
			return false;
		HwVoiceChgReq other = (HwVoiceChgReq) obj;
		return equals(lastUpdateTime, other.lastUpdateTime) && equals(userId, other.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Long.hashCode folds the high and low 32 bits. With lastUpdateTime 0L and userId 0L,
			// or both null, the result is 0. That value is never cached, so it is recomputed on
			// each call.
			result = lastUpdateTime != null ? lastUpdateTime.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVoiceChgReq> {

		/** 最后更新时间 */
		public Long lastUpdateTime;

		/** 用户ID（缺省值为0） */
		public Long userId;

		public Builder() {
		}

		public Builder(HwVoiceChgReq message) {
			super(message);
			if (message == null)
				return;
			// Copies both values so a builder started from an existing message rebuilds an equal
			// one if nothing is changed.
			this.lastUpdateTime = message.lastUpdateTime;
			this.userId = message.userId;
		}

		public Builder lastUpdateTime(Long lastUpdateTime) {
			this.lastUpdateTime = lastUpdateTime;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public HwVoiceChgReq build() {
			// Throws if lastUpdateTime or userId is null.
			checkRequiredFields();
			return new HwVoiceChgReq(this);
		}
	}

}
