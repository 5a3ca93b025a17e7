/*
 * Wire protobuf message whose only field is a repeated list of nested ObjVoice entries under tag
 * 1, each holding a required 64-bit voice id and a required 64-bit voiceType. Entries are built
 * with ObjVoice.Builder, collected into a list and passed to the outer Builder. The outer build
 * skips checkRequiredFields because the message has no required field of its own, while each
 * entry's build still enforces both of its fields. Equality and hashing of the outer message
 * reduce to those of the list.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwDeleteCustomVoicePush extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

	@ProtoField(tag = 1, label = REPEATED, messageType = ObjVoice.class)
	public final List<ObjVoice> objVoice;

	public HwDeleteCustomVoicePush(List<ObjVoice> objVoice) {
		this.objVoice = immutableCopyOf(objVoice);
	}

	private HwDeleteCustomVoicePush(Builder builder) {
		this(builder.objVoice);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwDeleteCustomVoicePush))
			return false;
		HwDeleteCustomVoicePush o = (HwDeleteCustomVoicePush) other;
		return equals(objVoice, o.objVoice);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With no scalar fields, the hash is just the list's hash, and a null list is given 1,
			// the same hash an empty list produces.
			result = objVoice != null ? objVoice.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDeleteCustomVoicePush> {

		public List<ObjVoice> objVoice;

		public Builder() {
		}

		public Builder(HwDeleteCustomVoicePush message) {
			super(message);
			if (message == null)
				return;
			// Only the list is carried over; a null message leaves it unset, which build accepts.
			this.objVoice = copyOf(message.objVoice);
		}

		/**
		 * checkForNulls screens the given list for null entries before the builder keeps it.
		 */
		public Builder objVoice(List<ObjVoice> objVoice) {
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		@Override
		public HwDeleteCustomVoicePush build() {
			// Building never fails on missing data here, since an unset list is allowed.
			return new HwDeleteCustomVoicePush(this);
		}
	}

	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = (long) 0;
		public static final Long DEFAULT_VOICETYPE = (long) 0;

		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long voiceId;

		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long voiceType;

		public ObjVoice(Long voiceId, Long voiceType) {
			this.voiceId = voiceId;
			this.voiceType = voiceType;
		}

		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.voiceType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjVoice))
				return false;
			ObjVoice o = (ObjVoice) other;
			return equals(voiceId, o.voiceId) && equals(voiceType, o.voiceType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// voiceId 5 with voiceType 2 hashes to 5*37+2 = 187.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public Long voiceType;

			public Builder() {
			}

			public Builder(ObjVoice message) {
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.voiceType = message.voiceType;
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
			public ObjVoice build() {
				// Rejects an entry missing either voiceId or voiceType, since both are REQUIRED.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}

}
