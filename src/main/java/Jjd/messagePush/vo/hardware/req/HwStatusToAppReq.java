/*
 * Represents a protobuf notification of twelve fields. Five are required (serial number, user id,
 * play mode, volume, status) and seven are optional (voice id and type, relation type and id,
 * power, power status, sleep mode). The nested Builder gathers values through chained setters. Its
 * build checks the five required ones and then passes the builder to the private constructor,
 * which copies every field through the public twelve-argument constructor. equals compares all
 * twelve fields, and hashCode folds them in declaration order into a cached 37-based value.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 发送给app硬件状态通知
 */
public final class HwStatusToAppReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
	public static final Long DEFAULT_VOICETYPE = Long.valueOf(0L);
	public static final Long DEFAULT_PLAYMODE = Long.valueOf(0L);
	public static final Long DEFAULT_VOLUME = Long.valueOf(0L);
	public static final Long DEFAULT_STATUS = Long.valueOf(0L);
	public static final Long DEFAULT_RELTYPE = Long.valueOf(0L);
	public static final String DEFAULT_RELID = "";
	public static final Integer DEFAULT_POWER = Integer.valueOf(0);
	public static final Integer DEFAULT_POWERSTATUS = Integer.valueOf(0);
	/**
	 * The DEFAULT_ constants match each field's type and hold zero or the empty string. Unset
	 * fields stay null in the message, and nothing in this class reads these constants.
	 */
	public static final Integer DEFAULT_SLEEPMODE = Integer.valueOf(0);

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
	public final String serialNum;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
	public final Long userId;

	@ProtoField(type = Datatype.INT64, tag = 3)
	public final Long voiceId;

	@ProtoField(type = Datatype.INT64, tag = 4)
	public final Long voiceType;

	/**
	 * playMode, volume and status are required even though they sit after the optional voice
	 * fields. A builder missing any of them fails build, while one missing voiceId or voiceType
	 * does not.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 5)
	public final Long playMode;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 6)
	public final Long volume;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 7)
	public final Long status;

	@ProtoField(type = Datatype.INT64, tag = 8)
	public final Long relType;

	@ProtoField(type = Datatype.STRING, tag = 9)
	public final String relId;

	@ProtoField(type = Datatype.INT32, tag = 10)
	public final Integer power;

	@ProtoField(type = Datatype.INT32, tag = 11)
	public final Integer powerStatus;

	@ProtoField(type = Datatype.INT32, tag = 12)
	public final Integer sleepMode;

	/**
	 * The argument order must match the order the private constructor below passes them in. Since
	 * many parameters share the type Long, a swapped pair compiles without complaint. No
	 * required-field check happens here.
	 */
	public HwStatusToAppReq(String serialNum, Long userId, Long voiceId,
			Long voiceType, Long playMode, Long volume, Long status,
			Long relType, String relId, Integer power, Integer powerStatus,
			Integer sleepMode) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.voiceId = voiceId;
		this.voiceType = voiceType;
		this.playMode = playMode;
		this.volume = volume;
		this.status = status;
		this.relType = relType;
		this.relId = relId;
		this.power = power;
		this.powerStatus = powerStatus;
		this.sleepMode = sleepMode;
	}

	/**
	 * Delegating keeps field assignment in one place. setBuilder then attaches what the builder
	 * carried beyond the declared fields, such as unknown fields.
	 */
	private HwStatusToAppReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.voiceId,
				builder.voiceType, builder.playMode, builder.volume,
				builder.status, builder.relType, builder.relId, builder.power,
				builder.powerStatus, builder.sleepMode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwStatusToAppReq))
			return false;
		HwStatusToAppReq o = (HwStatusToAppReq) other;
		return equals(serialNum, o.serialNum) && equals(userId, o.userId)
				&& equals(voiceId, o.voiceId) && equals(voiceType, o.voiceType)
				&& equals(playMode, o.playMode) && equals(volume, o.volume)
				&& equals(status, o.status) && equals(relType, o.relType)
				&& equals(relId, o.relId) && equals(power, o.power)
				&& equals(powerStatus, o.powerStatus)
				&& equals(sleepMode, o.sleepMode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A nonzero cache is returned at once. Otherwise the hash is rebuilt, and a result of zero
		// leaves the cache empty for the next call.
		if (result != 0) {
			return result;
		}

		// Overflow past the int range simply wraps, which is harmless for a hash. For instance,
		// with userId 1 and every other field null, the value becomes 1 and is then multiplied by
		// 37 once for each of the ten later fields.
		result = serialNum != null ? serialNum.hashCode() : 0;
		result = result * 37 + (userId != null ? userId.hashCode() : 0);
		result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
		result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
		result = result * 37 + (playMode != null ? playMode.hashCode() : 0);
		result = result * 37 + (volume != null ? volume.hashCode() : 0);
		result = result * 37 + (status != null ? status.hashCode() : 0);
		result = result * 37 + (relType != null ? relType.hashCode() : 0);
		result = result * 37 + (relId != null ? relId.hashCode() : 0);
		result = result * 37 + (power != null ? power.hashCode() : 0);
		result = result * 37 + (powerStatus != null ? powerStatus.hashCode() : 0);
		result = result * 37 + (sleepMode != null ? sleepMode.hashCode() : 0);
		return hashCode = result;
	}

	public static final class Builder extends Message.Builder<HwStatusToAppReq> {

		public String serialNum;
		public Long userId;
		public Long voiceId;
		public Long voiceType;
		public Long playMode;
		public Long volume;
		public Long status;
		public Long relType;
		public String relId;
		public Integer power;
		public Integer powerStatus;
		public Integer sleepMode;

		public Builder() {
		}

		/**
		 * super(message) copies the superclass state, and the null check lets callers start from
		 * an absent message and get an empty builder.
		 */
		public Builder(HwStatusToAppReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.voiceId = message.voiceId;
			this.voiceType = message.voiceType;
			this.playMode = message.playMode;
			this.volume = message.volume;
			this.status = message.status;
			this.relType = message.relType;
			this.relId = message.relId;
			this.power = message.power;
			this.powerStatus = message.powerStatus;
			this.sleepMode = message.sleepMode;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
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

		public Builder playMode(Long playMode) {
			this.playMode = playMode;
			return this;
		}

		public Builder volume(Long volume) {
			this.volume = volume;
			return this;
		}

		public Builder status(Long status) {
			this.status = status;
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

		public Builder power(Integer power) {
			this.power = power;
			return this;
		}

		public Builder powerStatus(Integer powerStatus) {
			this.powerStatus = powerStatus;
			return this;
		}

		public Builder sleepMode(Integer sleepMode) {
			this.sleepMode = sleepMode;
			return this;
		}

		@Override
		public HwStatusToAppReq build() {
			checkRequiredFields();
			return new HwStatusToAppReq(this);
		}
	}
}
