/*
 * Immutable Wire message that queries one voice entry by voiceId for pushUserId. voiceType,
 * relType and relId are optional; per the field comments, relType gives the kind of id held in
 * relId. Builder.build checks only the two REQUIRED fields, so any of the three optional ones may
 * remain null. The private constructor feeds all five builder values through the public
 * constructor before calling setBuilder. equals and the cached hashCode cover all five fields in
 * tag order.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 请求语音信息
 */
public final class HwVoiceInfoReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_PUSHUSERID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final Long DEFAULT_VOICETYPE = 0L;
	public static final Long DEFAULT_RELTYPE = 0L;
	/**
	 * Not applied by the constructors; an optional field left unset is null, not 0 or "".
	 */
	public static final String DEFAULT_RELID = "";

	/** 推送用户ID（缺省值为0） */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long pushUserId;

	/** 查询的语音Id */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long voiceId;

	/** 语音类型 */
	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long voiceType;

	/** relId对应的类型 */
	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long relType;

	/** 与relType对应的id */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public final String relId;

	public HwVoiceInfoReq(Long pushUserId, Long voiceId, Long voiceType, Long relType, String relId) {
		this.pushUserId = pushUserId;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
		this.relType = relType;
		this.relId = relId;
	}

	private HwVoiceInfoReq(Builder builder) {
		this(builder.pushUserId, builder.voiceId, builder.voiceType, builder.relType, builder.relId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVoiceInfoReq))
			return false;
		HwVoiceInfoReq other = (HwVoiceInfoReq) obj;
		// Every field, optional ones included, must match, with null equal only to null.
		return equals(pushUserId, other.pushUserId) && equals(voiceId, other.voiceId) && equals(voiceType, other.voiceType)
				&& equals(relType, other.relType) && equals(relId, other.relId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = pushUserId != null ? pushUserId.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			result = result * 37 + (relType != null ? relType.hashCode() : 0);
			// Example: pushUserId 1L, voiceId 2L and the rest null. That gives
			// ((1*37+2)*37+0)*37+0 = 39*37*37 = 53391 before relId adds 0, and the result is
			// cached.
			result = result * 37 + (relId != null ? relId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVoiceInfoReq> {

		/** 推送用户ID（缺省值为0） */
		public Long pushUserId;

		/** 查询的语音Id */
		public Long voiceId;

		/** 语音类型 */
		public Long voiceType;

		/** relId对应的类型 */
		public Long relType;

		/** 与relType对应的id */
		public String relId;

		public Builder() {
		}

		public Builder(HwVoiceInfoReq message) {
			super(message);
			if (message == null)
				return;
			// Null-safe copy of all five fields, including unset optional ones, which stay null.
			this.pushUserId = message.pushUserId;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
			this.relType = message.relType;
			this.relId = message.relId;
		}

		public Builder pushUserId(Long pushUserId) {
			this.pushUserId = pushUserId;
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

		public Builder relType(Long relType) {
			this.relType = relType;
			return this;
		}

		public Builder relId(String relId) {
			this.relId = relId;
			return this;
		}

		public HwVoiceInfoReq build() {
			// Fails only when pushUserId or voiceId is null.
			checkRequiredFields();
			return new HwVoiceInfoReq(this);
		}
	}

}
