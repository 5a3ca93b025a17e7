/*
 * Wire protobuf message carrying a repeated list of nested ObjVoice messages (tag 1). Each
 * ObjVoice has three required fields (voiceId, voicePath, voiceType) and three optional ones
 * (voiceTime, orderBy, netPath). The outer Builder screens the list for null elements. The outer
 * constructor stores the list through immutableCopyOf. The outer build has no required fields to
 * check, so every required-field check happens when each ObjVoice is built.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwAddCustomVoicePush extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * A shared empty list. The constructor does not substitute it for an unset objVoice.
	 */
	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ObjVoice.class)
	public final List<ObjVoice> objVoice;

	public HwAddCustomVoicePush(List<ObjVoice> objVoice) {
		super();
		// The field is set from immutableCopyOf rather than from the caller's reference.
		this.objVoice = immutableCopyOf(objVoice);
	}

	private HwAddCustomVoicePush(HwAddCustomVoicePush.Builder builder) {
		this(builder.objVoice);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof HwAddCustomVoicePush)) {
			return false;
		}
		HwAddCustomVoicePush other = (HwAddCustomVoicePush) obj;
		// List equality, which compares ObjVoice elements pairwise and in order with their own
		// equals.
		return equals(objVoice, other.objVoice);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same value an empty List hashes to, so null and empty
			// lists hash alike. Otherwise List.hashCode combines each element's ObjVoice.hashCode.
			result = objVoice != null ? objVoice.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwAddCustomVoicePush> {

		public List<ObjVoice> objVoice;

		public Builder() {
		}

		public Builder(HwAddCustomVoicePush message) {
			super(message);
			if (message == null)
				return;
			// Uses copyOf instead of sharing the message's list reference.
			this.objVoice = copyOf(message.objVoice);
		}

		public Builder objVoice(List<ObjVoice> objVoice) {
			// checkForNulls screens the list for null elements before it is stored.
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		@Override
		public HwAddCustomVoicePush build() {
			// No checkRequiredFields call, because the only field is repeated. The required fields
			// are checked inside each ObjVoice.build.
			return new HwAddCustomVoicePush(this);
		}
	}

	/**
	 * Nested message used as each element of objVoice. It follows the same pattern: a public
	 * constructor without checks, a Builder whose build enforces the three required fields,
	 * field-wise equals, and a cached hashCode.
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = 0L;
		public static final String DEFAULT_VOICEPATH = "";
		public static final Long DEFAULT_VOICETYPE = 0L;
		public static final Long DEFAULT_VOICETIME = 0L;
		public static final Long DEFAULT_ORDERBY = 0L;
		public static final String DEFAULT_NETPATH = "";

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long voiceId;

		@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String voicePath;

		@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long voiceType;

		/**
		 * voiceTime, orderBy and netPath carry no label, so they are optional and may be null
		 * after build.
		 */
		@ProtoField(tag = 4, type = Message.Datatype.INT64)
		public final Long voiceTime;

		@ProtoField(tag = 5, type = Message.Datatype.INT64)
		public final Long orderBy;

		@ProtoField(tag = 6, type = Message.Datatype.STRING)
		public final String netPath;

		public ObjVoice(Long voiceId, String voicePath, Long voiceType, Long voiceTime, Long orderBy, String netPath) {
			super();
			this.voiceId = voiceId;
			this.voicePath = voicePath;
			this.voiceType = voiceType;
			this.voiceTime = voiceTime;
			this.orderBy = orderBy;
			this.netPath = netPath;
		}

		private ObjVoice(ObjVoice.Builder builder) {
			this(builder.voiceId, builder.voicePath, builder.voiceType, builder.voiceTime, builder.orderBy,
					builder.netPath);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ObjVoice)) {
				return false;
			}
			ObjVoice other = (ObjVoice) obj;
			// All six fields must match, including the optional ones.
			return equals(voiceId, other.voiceId) && equals(voicePath, other.voicePath)
					&& equals(voiceType, other.voiceType) && equals(voiceTime, other.voiceTime)
					&& equals(orderBy, other.orderBy) && equals(netPath, other.netPath);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// The hash folds the six fields in tag order. Take voiceId 1, voicePath "ok",
				// voiceType 2 and the rest null: the result is 1, then 3585, then 132647, then
				// 4907939, then 181593743. The last step overflows and wraps to -1870966101.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				result = result * 37 + (voiceTime != null ? voiceTime.hashCode() : 0);
				result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
				result = result * 37 + (netPath != null ? netPath.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public String voicePath;
			public Long voiceType;
			public Long voiceTime;
			public Long orderBy;
			public String netPath;

			public Builder() {
			}

			public Builder(ObjVoice message) {
				// Carries over the source's unknown fields. A null source returns an empty
				// builder.
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.voicePath = message.voicePath;
				this.voiceType = message.voiceType;
				this.voiceTime = message.voiceTime;
				this.orderBy = message.orderBy;
				this.netPath = message.netPath;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			public Builder voiceTime(Long voiceTime) {
				this.voiceTime = voiceTime;
				return this;
			}

			public Builder orderBy(Long orderBy) {
				this.orderBy = orderBy;
				return this;
			}

			public Builder netPath(String netPath) {
				this.netPath = netPath;
				return this;
			}

			@Override
			public ObjVoice build() {
				// Throws if voiceId, voicePath or voiceType is null. The optional fields are not
				// checked.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}

	}

}
