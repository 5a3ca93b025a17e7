/*
 * Immutable Wire protobuf request that names a user and a voice, with an optional voice type. The
 * request can be built through the public constructor, which does no checking, or through the
 * Builder, whose build method requires userId and voiceId first. equals compares the three fields,
 * and hashCode combines them with a factor of 37 and caches the result.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 声音信息
 */
public final class VoiceInfoReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final Long DEFAULT_VOICETYPE = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long voiceId;

	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long voiceType;

	/**
	 * Assigns directly with no check, so userId and voiceId can be null when this constructor is
	 * used.
	 */
	public VoiceInfoReq(Long userId, Long voiceId, Long voiceType) {
		this.userId = userId;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
	}

	private VoiceInfoReq(Builder builder) {
		this(builder.userId, builder.voiceId, builder.voiceType);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<VoiceInfoReq> {

		public Long userId;
		public Long voiceId;
		public Long voiceType;

		public Builder() {
		}

		/**
		 * A null message leaves all builder fields null; otherwise all three are copied for
		 * editing.
		 */
		public Builder(VoiceInfoReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		public Builder voiceType(Long voiceType) {
			this.voiceType = voiceType;
			return this;
		}

		@Override
		public VoiceInfoReq build() {
			// Fails when userId or voiceId is null; voiceType may stay unset.
			checkRequiredFields();
			return new VoiceInfoReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof VoiceInfoReq))
			return false;
		VoiceInfoReq other = (VoiceInfoReq) obj;
		return equals(userId, other.userId) && equals(voiceId, other.voiceId)
				&& equals(voiceType, other.voiceType);
	}

	@Override
	public int hashCode() {
		// For example, userId 1, voiceId 2 and voiceType null give (1*37+2)*37+0 = 1443, which is
		// cached; an all-null request hashes to 0 and is recomputed each time.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = userId != null ? userId.hashCode() : 0;
			hashCode = hashCode * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			hashCode = hashCode * 37
					+ (voiceType != null ? voiceType.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
