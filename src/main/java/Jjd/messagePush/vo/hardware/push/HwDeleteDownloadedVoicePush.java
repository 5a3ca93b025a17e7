/*
 * Wire protobuf message with two independent repeated lists: plain 64-bit voice ids under tag 1
 * and nested ObjVoice entries under tag 2, where each entry has a required voiceId and an optional
 * voiceType. Both lists are set through the outer Builder. Since neither list is REQUIRED, the
 * outer build runs no required-field check, while ObjVoice.Builder.build still insists on voiceId.
 * Equality and the lazily cached hash cover both lists in order.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwDeleteDownloadedVoicePush extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();
	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

	@ProtoField(tag = 1, type = INT64, label = REPEATED)
	public final List<Long> voiceIds;

	@ProtoField(tag = 2, label = REPEATED, messageType = ObjVoice.class)
	public final List<ObjVoice> objVoice;

	public HwDeleteDownloadedVoicePush(List<Long> voiceIds, List<ObjVoice> objVoice) {
		this.voiceIds = immutableCopyOf(voiceIds);
		this.objVoice = immutableCopyOf(objVoice);
	}

	private HwDeleteDownloadedVoicePush(Builder builder) {
		this(builder.voiceIds, builder.objVoice);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwDeleteDownloadedVoicePush))
			return false;
		HwDeleteDownloadedVoicePush o = (HwDeleteDownloadedVoicePush) other;
		return equals(voiceIds, o.voiceIds) && equals(objVoice, o.objVoice);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each null list counts as 1, like an empty list, so a message with neither list set
			// hashes to 1*37+1 = 38.
			result = voiceIds != null ? voiceIds.hashCode() : 1;
			result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDeleteDownloadedVoicePush> {

		public List<Long> voiceIds;
		public List<ObjVoice> objVoice;

		public Builder() {
		}

		public Builder(HwDeleteDownloadedVoicePush message) {
			super(message);
			if (message == null)
				return;
			// Both lists are taken from an existing message so it can be edited and rebuilt; a
			// null message leaves them unset.
			this.voiceIds = copyOf(message.voiceIds);
			this.objVoice = copyOf(message.objVoice);
		}

		public Builder voiceIds(List<Long> voiceIds) {
			// checkForNulls screens the id list for null elements before the builder stores it.
			this.voiceIds = checkForNulls(voiceIds);
			return this;
		}

		public Builder objVoice(List<ObjVoice> objVoice) {
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		@Override
		public HwDeleteDownloadedVoicePush build() {
			// No required-field check is needed because this message declares no REQUIRED field.
			return new HwDeleteDownloadedVoicePush(this);
		}
	}

	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = (long) 0;
		public static final Long DEFAULT_VOICETYPE = (long) 0;

		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long voiceId;

		/**
		 * Has no REQUIRED label, so an entry may be built without voiceType, which then stays
		 * null.
		 */
		@ProtoField(tag = 2, type = INT64)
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
				// voiceId 4 with no voiceType hashes to 4*37+0 = 148, since a null voiceType adds
				// 0.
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
				// Only voiceId is enforced here; voiceType may be left unset.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}

}
