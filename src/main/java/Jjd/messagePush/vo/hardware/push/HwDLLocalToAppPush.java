/*
 * Wire protobuf message pairing a repeated list of nested ObjVoice entries (tag 1) with a required
 * serial number string (tag 2); each entry holds a required 64-bit voice id and a required 64-bit
 * dlType. Entries are assembled with ObjVoice.Builder and passed as a list to the outer Builder,
 * whose build checks required fields before the private constructor stores them and attaches the
 * builder. Equality and the lazily cached hash combine the list and the serial number, with nested
 * entries compared through their own equals and hashCode.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwDLLocalToAppPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
	public static final String DEFAULT_SERIALNUM = "";

	@ProtoField(tag = 1, label = REPEATED, messageType = ObjVoice.class)
	public final List<ObjVoice> objVoice;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String serialNum;

	public HwDLLocalToAppPush(List<ObjVoice> objVoice, String serialNum) {
		this.objVoice = immutableCopyOf(objVoice);
		this.serialNum = serialNum;
	}

	private HwDLLocalToAppPush(Builder builder) {
		this(builder.objVoice, builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwDLLocalToAppPush))
			return false;
		HwDLLocalToAppPush o = (HwDLLocalToAppPush) other;
		return equals(objVoice, o.objVoice) && equals(serialNum, o.serialNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, matching an empty list, so a message with no entries and a
			// null serialNum hashes to 1*37+0 = 37.
			result = objVoice != null ? objVoice.hashCode() : 1;
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDLLocalToAppPush> {

		public List<ObjVoice> objVoice;
		public String serialNum;

		public Builder() {
		}

		public Builder(HwDLLocalToAppPush message) {
			super(message);
			if (message == null)
				return;
			// Takes both fields from an existing message so one can be changed before rebuilding;
			// with a null message the builder stays empty.
			this.objVoice = copyOf(message.objVoice);
			this.serialNum = message.serialNum;
		}

		public Builder objVoice(List<ObjVoice> objVoice) {
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public HwDLLocalToAppPush build() {
			// Rejects a builder whose serialNum is unset; an empty or unset entry list still
			// builds.
			checkRequiredFields();
			return new HwDLLocalToAppPush(this);
		}
	}

	/**
	 * Unlike the ObjVoice in the other messages of this package, this entry carries a dlType per
	 * voice instead of path strings.
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = (long) 0;
		public static final Long DEFAULT_DLTYPE = (long) 0;

		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long voiceId;

		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long dlType;

		public ObjVoice(Long voiceId, Long dlType) {
			this.voiceId = voiceId;
			this.dlType = dlType;
		}

		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.dlType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjVoice))
				return false;
			ObjVoice o = (ObjVoice) other;
			return equals(voiceId, o.voiceId) && equals(dlType, o.dlType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// voiceId 3 with dlType 1 gives 3*37+1 = 112; the result stays in the inherited
				// cache unless it comes out 0.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (dlType != null ? dlType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public Long dlType;

			public Builder() {
			}

			public Builder(ObjVoice message) {
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.dlType = message.dlType;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder dlType(Long dlType) {
				this.dlType = dlType;
				return this;
			}

			@Override
			public ObjVoice build() {
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}

}
