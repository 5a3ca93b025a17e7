/*
 * Immutable Wire protobuf message for releasing an audio item, holding only two required fields:
 * the author's user ID and the voice ID. A Builder fills them, build() checks that both are
 * present, and equals and hashCode compare exactly those two.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReleaseVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;

	/** 作者ID */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/** 音频ID */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long voiceId;

	public ReleaseVoiceReq(Long userId, Long voiceId) {
		this.userId = userId;
		this.voiceId = voiceId;
	}

	private ReleaseVoiceReq(Builder builder) {
		this(builder.userId, builder.voiceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ReleaseVoiceReq))
			return false;
		ReleaseVoiceReq o = (ReleaseVoiceReq) other;
		return equals(userId, o.userId) && equals(voiceId, o.voiceId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Two-field hash: userId 5 and voiceId 7 give 5*37+7 = 192. A computed 0 is not cached
			// and is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReleaseVoiceReq> {

		public Long userId;
		public Long voiceId;

		public Builder() {
		}

		/**
		 * A null message returns an empty builder, after super(message) has already run.
		 */
		public Builder(ReleaseVoiceReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
		}

		/** 作者ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 音频ID */
		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		@Override
		public ReleaseVoiceReq build() {
			// Throws if either ID is null, since both are REQUIRED.
			checkRequiredFields();
			return new ReleaseVoiceReq(this);
		}
	}

}
