/*
 * Immutable Wire protobuf request naming a group, a user and a voice item, with an optional voice
 * type. Builder collects the four values, and build() checks that the first three are set. The
 * private constructor then copies them, plus the builder's extra data, into the message. equals
 * and hashCode cover all four fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelGroupVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_GROUPID = 0l;
	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_VOICEID = 0l;
	public static final Long DEFAULT_VOICETYPE = 0l;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long voiceId;

	/**
	 * Optional, so build() succeeds with voiceType null, and hashCode counts it as 0.
	 */
	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long voiceType;

	/**
	 * Performs no required-field check; only build() enforces one.
	 */
	public DelGroupVoiceReq(Long groupId, Long userId, Long voiceId,
			Long voiceType) {
		this.groupId = groupId;
		this.userId = userId;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
	}

	private DelGroupVoiceReq(Builder builder) {
		this(builder.groupId, builder.userId, builder.voiceId, builder.voiceType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DelGroupVoiceReq))
			return false;
		DelGroupVoiceReq other = (DelGroupVoiceReq) obj;
		return equals(groupId, other.groupId) && equals(userId, other.userId)
				&& equals(voiceId, other.voiceId)
				&& equals(voiceType, other.voiceType);
	}

	@Override
	public int hashCode() {
		// Combines the fields in declaration order with factor 37. For example, groupId 1, userId
		// 2, voiceId 3 and a null voiceType give 1, 39, 1446 and then 53502, which is cached.
		int result = hashCode;
		if (result == 0) {
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelGroupVoiceReq> {

		public Long groupId;

		public Long userId;

		public Long voiceId;

		public Long voiceType;

		public Builder() {
		}

		/**
		 * A null message leaves all four builder fields null.
		 */
		public Builder(DelGroupVoiceReq message) {
			super(message);
			if (message == null)
				return;
			this.groupId = message.groupId;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
		}

		public Builder groupId(Long groupId) {
			this.groupId = groupId;
			return this;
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
		public DelGroupVoiceReq build() {
			// A null groupId, userId or voiceId fails here; voiceType is not checked.
			checkRequiredFields();
			return new DelGroupVoiceReq(this);
		}

	}

}
