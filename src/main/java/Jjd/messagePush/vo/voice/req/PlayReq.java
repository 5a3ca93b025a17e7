/*
 * Immutable Wire protobuf message reporting a play of an audio item, with a required player user
 * ID and voice ID and an optional voiceType. A Builder collects the values, and build() checks the
 * required fields before the private constructor takes them. equals and hashCode cover the same
 * three fields, with the hash cached after its first computation.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final Long DEFAULT_VOICETYPE = 0L;

	/** 播放用户ID */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/** 播放音频ID */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long voiceId;

	/** 自定义消息类型 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long voiceType;

	public PlayReq(Long userId, Long voiceId, Long voiceType) {
		this.userId = userId;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
	}

	/**
	 * Reached only through build(), so messages made here have passed checkRequiredFields.
	 * setBuilder runs after this(...) to move the builder's unknown-field data across.
	 */
	private PlayReq(Builder builder) {
		this(builder.userId, builder.voiceId, builder.voiceType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PlayReq))
			return false;
		PlayReq o = (PlayReq) other;
		return equals(userId, o.userId) && equals(voiceId, o.voiceId) && equals(voiceType, o.voiceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PlayReq> {

		public Long userId;
		public Long voiceId;
		public Long voiceType;

		public Builder() {
		}

		public Builder(PlayReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
		}

		/** 播放用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 播放音频ID */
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
		public PlayReq build() {
			// Throws when userId or voiceId is null. voiceType may stay null because it is not
			// REQUIRED.
			checkRequiredFields();
			return new PlayReq(this);
		}
	}

}
