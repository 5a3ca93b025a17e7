/*
 * Immutable Wire protobuf message that carries a speaker serial number and a voice id, and both
 * fields are REQUIRED. Callers fill the nested Builder through its setters and call build(), which
 * checks that no required field is null before it passes the values to the private constructor.
 * The public constructor skips that check. Equality and the cached hash both cover exactly these
 * two fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPlayReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_VOICEID = 0L;

	/**
	 * 音箱序列号
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	/**
	 * 语音id
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long voiceId;

	public HwPlayReq(String serialNum, Long voiceId) {
		this.serialNum = serialNum;
		this.voiceId = voiceId;
	}

	private HwPlayReq(Builder builder) {
		this(builder.serialNum, builder.voiceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwPlayReq)) {
			return false;
		}
		HwPlayReq o = (HwPlayReq) other;
		return equals(serialNum, o.serialNum) && equals(voiceId, o.voiceId);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
		// serialNum null and voiceId 5, the result is 0*37+5 = 5.
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPlayReq> {

		public String serialNum;
		public Long voiceId;

		public Builder() {
		}

		public Builder(HwPlayReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.voiceId = message.voiceId;
		}

		/**
		 * 音箱序列号
		 */
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**
		 * 语音id
		 */
		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		@Override
		public HwPlayReq build() {
			// Throws if serialNum or voiceId is still null, so a half-filled builder never
			// produces a message.
			checkRequiredFields();
			return new HwPlayReq(this);
		}
	}
}
