/*
 * Holds a protobuf request with four required fields (a serial-number string, voice id, voice type
 * and relation type) and two optional ones (a relation id string and an app voice type), mapped by
 * Wire through the tag number on each field. The nested Builder collects values with chained
 * setters. Its build rejects the builder when any required field is still null, and then the
 * private constructor copies the builder's values and its extra state onto the immutable message.
 * equals and hashCode cover all six fields in the same order, and the hash is cached after its
 * first computation.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 开始播放硬件端
 */
public final class HwStartPlayReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_RELID = "";
	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
	public static final Long DEFAULT_VOICETYPE = Long.valueOf(0L);
	public static final Long DEFAULT_RELTYPE = Long.valueOf(0L);
	public static final Long DEFAULT_APPVOICETYPE = Long.valueOf(0L);

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
	public final String serialNum;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
	public final Long voiceId;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 3)
	public final Long voiceType;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 4)
	public final Long relType;

	/**
	 * No label means optional, so build accepts a null relId and appVoiceType. The tag numbers 5
	 * and 6, like the others, identify the fields on the wire and must match the peer's
	 * definition.
	 */
	@ProtoField(type = Datatype.STRING, tag = 5)
	public final String relId;

	@ProtoField(type = Datatype.INT64, tag = 6)
	public final Long appVoiceType;

	/**
	 * Unlike build, this constructor performs no required-field check, so any field may arrive
	 * null here.
	 */
	public HwStartPlayReq(String serialNum, Long voiceId, Long voiceType,
			Long relType, String relId, Long appVoiceType) {
		this.serialNum = serialNum;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
		this.relType = relType;
		this.relId = relId;
		this.appVoiceType = appVoiceType;
	}

	private HwStartPlayReq(Builder builder) {
		this(builder.serialNum, builder.voiceId, builder.voiceType,
				builder.relType, builder.relId, builder.appVoiceType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwStartPlayReq))
			return false;
		HwStartPlayReq o = (HwStartPlayReq) other;
		return equals(serialNum, o.serialNum) && equals(voiceId, o.voiceId)
				&& equals(voiceType, o.voiceType) && equals(relType, o.relType)
				&& equals(relId, o.relId) && equals(appVoiceType, o.appVoiceType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Each step multiplies the running value by 37 before adding the next field's hash, with
		// null counting as 0. Swapping two field lines changes the result, and a total of zero is
		// never treated as cached.
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			result = result * 37 + (relType != null ? relType.hashCode() : 0);
			result = result * 37 + (relId != null ? relId.hashCode() : 0);
			result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwStartPlayReq> {

		public String serialNum;
		public Long voiceId;
		public Long voiceType;
		public Long relType;
		public String relId;
		public Long appVoiceType;

		public Builder() {
		}

		public Builder(HwStartPlayReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
			this.relType = message.relType;
			this.relId = message.relId;
			this.appVoiceType = message.appVoiceType;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**语音id*/
		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		/**语音类型*/
		public Builder voiceType(Long voiceType) {
			this.voiceType = voiceType;
			return this;
		}

		/**关联类型*/
		public Builder relType(Long relType) {
			this.relType = relType;
			return this;
		}

		/**关联id*/
		public Builder relId(String relId) {
			this.relId = relId;
			return this;
		}

		/**app语音优先级*/
		public Builder appVoiceType(Long appVoiceType) {
			this.appVoiceType = appVoiceType;
			return this;
		}

		@Override
		public HwStartPlayReq build() {
			checkRequiredFields();
			return new HwStartPlayReq(this);
		}
	}
}
