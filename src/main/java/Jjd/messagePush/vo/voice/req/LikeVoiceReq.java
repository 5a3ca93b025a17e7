/*
 * Immutable Wire protobuf message for liking an audio item, carrying a required user ID and voice
 * ID plus an optional voiceType. Callers fill a Builder, whose build() rejects missing required
 * fields before the private constructor copies the builder's values. The public constructor skips
 * that check. equals and hashCode compare the same three fields, and the hash is cached in the
 * inherited hashCode field after its first computation.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LikeVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Zero defaults named per field. The message itself stores null for an unset field and does
	 * not substitute these values.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final Long DEFAULT_VOICETYPE = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/** 用户点赞音频ID */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long voiceId;

	/** 自定义消息类型 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long voiceType;

	public LikeVoiceReq(Long userId, Long voiceId, Long voiceType) {
		this.userId = userId;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
	}

	private LikeVoiceReq(Builder builder) {
		this(builder.userId, builder.voiceId, builder.voiceType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof LikeVoiceReq))
			return false;
		LikeVoiceReq o = (LikeVoiceReq) other;
		return equals(userId, o.userId) && equals(voiceId, o.voiceId)
				&& equals(voiceType, o.voiceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in tag order with multiplier 37, counting null as 0: userId 1,
			// voiceId 2 and voiceType null give 1, then 39, then 1443. A result of 0 is never
			// cached, so it is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LikeVoiceReq> {

		public Long userId;
		public Long voiceId;
		public Long voiceType;

		public Builder() {
		}

		public Builder(LikeVoiceReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 用户点赞音频ID */
		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		/** 自定义消息类型 */
		public Builder voiceType(Long voiceType) {
			this.voiceType = voiceType;
			return this;
		}

		@Override
		public LikeVoiceReq build() {
			checkRequiredFields();
			return new LikeVoiceReq(this);
		}
	}

}
