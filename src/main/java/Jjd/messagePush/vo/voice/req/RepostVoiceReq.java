/*
 * Immutable Wire protobuf request that carries a user id, a voice id, a forward comment text and
 * an optional voice type. Callers can use the public constructor directly. They can also fill a
 * Builder through its chained setters and call build, which checks that the three required fields
 * are set before the private constructor copies them. equals compares all four fields one by one,
 * and hashCode folds them together and caches the result in the inherited hashCode slot.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 转发声音
 */
public final class RepostVoiceReq extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * Default values for absent fields; nothing in this class applies them, so a field that is
	 * never set stays null rather than taking these values.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final String DEFAULT_FORWARDCOMMENT = "";
	public static final Long DEFAULT_VOICETYPE = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long voiceId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String forwardComment;

	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long voiceType;

	/**
	 * Stores the values exactly as given with no required-field check, so userId, voiceId or
	 * forwardComment can be null when this constructor is called directly.
	 */
	public RepostVoiceReq(Long userId, Long voiceId, String forwardComment,
			Long voiceType) {
		this.userId = userId;
		this.voiceId = voiceId;
		this.forwardComment = forwardComment;
		this.voiceType = voiceType;
	}

	private RepostVoiceReq(Builder builder) {
		this(builder.userId, builder.voiceId, builder.forwardComment,
				builder.voiceType);
		// Runs after the fields are assigned so the base Message can take over state held by the
		// builder.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<RepostVoiceReq> {

		public Long userId;
		public Long voiceId;
		public String forwardComment;
		public Long voiceType;

		public Builder() {
		}

		public Builder(RepostVoiceReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
			this.forwardComment = message.forwardComment;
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

		public Builder forwardComment(String forwardComment) {
			this.forwardComment = forwardComment;
			return this;
		}

		public Builder voiceType(Long voiceType) {
			this.voiceType = voiceType;
			return this;
		}

		@Override
		public RepostVoiceReq build() {
			// Fails the build if userId, voiceId or forwardComment is null, while voiceType may
			// stay unset.
			checkRequiredFields();
			return new RepostVoiceReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RepostVoiceReq))
			return false;
		RepostVoiceReq other = (RepostVoiceReq) obj;
		return equals(userId, other.userId) && equals(voiceId, other.voiceId)
				&& equals(forwardComment, other.forwardComment)
				&& equals(voiceType, other.voiceType);
	}

	@Override
	public int hashCode() {
		// Zero means not yet computed. For example, userId 1, voiceId 2 and the rest null gives
		// ((1*37+2)*37+0)*37+0 = 53391, which is cached for later calls. A hash that really works
		// out to 0, as with all fields null, is recomputed on every call.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = userId != null ? userId.hashCode() : 0;
			hashCode = hashCode * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			hashCode = hashCode * 37
					+ (forwardComment != null ? forwardComment.hashCode() : 0);
			hashCode = hashCode * 37
					+ (voiceType != null ? voiceType.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
