/*
 * Models a response listing voice entries as a Wire protobuf message: a required state, msg and
 * allCount, plus a repeated list of ObjVoice entries. Each entry carries seven required fields, a
 * repeated voicePic list and an optional releaseTime. Entries are built with ObjVoice.Builder and
 * added to the outer Builder. Each build() validates the required fields before a private
 * constructor copies the list fields into unmodifiable ones. Equality and hashing walk every field
 * in declaration order, and the hash is cached after its first computation.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 音源信息返回对象
 *
 */
public final class HwTagVoiceListResp extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	/**
	 * Like every DEFAULT_ constant here, this is not applied by any constructor or builder, so an
	 * unset field stays null.
	 */
	public static final Long DEFAULT_ALLCOUNT = Long.valueOf(0L);

	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	/**
	 * allCount is set independently of objVoice. Nothing in this class ties it to the list's size.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 3)
	public final Long allCount;

	/**
	 * The message type of the list elements comes from messageType, so Wire can decode each
	 * element as an ObjVoice.
	 */
	@ProtoField(label = Label.REPEATED, messageType = ObjVoice.class, tag = 4)
	public final List<ObjVoice> objVoice;
	
	/**
	 * The delegating call must run before setBuilder, which moves the builder's unknown fields
	 * onto the finished message.
	 */
	private HwTagVoiceListResp(Builder builder) {
		this(builder.state, builder.msg, builder.allCount, builder.objVoice);
		setBuilder(builder);
	}

	public HwTagVoiceListResp(Long state, String msg, Long allCount, List<ObjVoice> objVoice) {
		super();
		this.state = state;
		this.msg = msg;
		this.allCount = allCount;
		// Only the list needs copying, because the Long and String fields are immutable values.
		this.objVoice = immutableCopyOf(objVoice);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof HwTagVoiceListResp)) {
			return false;
		}
		HwTagVoiceListResp o = (HwTagVoiceListResp) obj;
		// Compared field by field with a helper that treats two nulls as equal. The objVoice lists
		// must hold equal entries in the same order.
		if (!equals(this.state, o.state)) {
			return false;
		}
		if (!equals(this.msg, o.msg)) {
			return false;
		}
		if (!equals(this.allCount, o.allCount)) {
			return false;
		}
		if (!equals(this.objVoice, o.objVoice)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A cached 0 means the hash has not been computed yet.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Example: state 1, msg null, allCount 3 and an empty objVoice give
			// ((1*37+0)*37+3)*37+1 = 50765.
			hashCode = (((this.state != null ? this.state.hashCode() : 0) * 37 + (this.msg != null ? this.msg.hashCode() : 0)) * 37
					+ (this.allCount != null ? this.allCount.hashCode() : 0)) * 37 + (this.objVoice != null ? this.objVoice.hashCode() : 1);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * One voice entry. Fields 1 to 6 and 8 are REQUIRED, field 7 is a repeated string list and
	 * field 9 has no label, so it is optional.
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = Long.valueOf(0L);

		public static final String DEFAULT_VOICENAME = "";

		public static final String DEFAULT_VOICEPATH = "";

		public static final String DEFAULT_VOICEDESC = "";

		public static final Long DEFAULT_VOICELENGTH = Long.valueOf(0L);

		public static final Long DEFAULT_VOICESIZE = Long.valueOf(0L);

		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();

		public static final Long DEFAULT_DOWNLOADSTATUS = Long.valueOf(0L);
		
		public static final Long DEFAULT_RELEASETIME = Long.valueOf(0L);

		/**
		 * Changing any tag number or REQUIRED label here changes the encoding or the validation
		 * that build() performs.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
		public final Long voiceId;
		
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
		public final String voiceName;
		
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
		public final String voicePath;
		
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
		public final String voiceDesc;
		
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 5)
		public final Long voiceLength;
		
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 6)
		public final Long voiceSize;
		
		/**
		 * The repeated voicePic field does not count as required, so an entry with no pictures
		 * builds successfully.
		 */
		@ProtoField(label = Label.REPEATED, type = Datatype.STRING, tag = 7)
		public final List<String> voicePic;
		
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 8)
		public final Long downloadStatus;

		/**
		 * Because releaseTime has no label, build() accepts an entry whose releaseTime was never
		 * set.
		 */
		@ProtoField(type = Datatype.INT64, tag = 9)
		public final Long releaseTime;

		/**
		 * All nine builder values go through the public constructor, so voicePic is copied the
		 * same way on both paths.
		 */
		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.voiceName, builder.voicePath, builder.voiceDesc, builder.voiceLength, builder.voiceSize,
					builder.voicePic, builder.downloadStatus, builder.releaseTime);
			setBuilder(builder);
		}

		public ObjVoice(Long voiceId, String voiceName, String voicePath, String voiceDesc, Long voiceLength, Long voiceSize,
				List<String> voicePic, Long downloadStatus, Long releaseTime) {
			super();
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voicePath = voicePath;
			this.voiceDesc = voiceDesc;
			this.voiceLength = voiceLength;
			this.voiceSize = voiceSize;
			// immutableCopyOf keeps later changes to the caller's or builder's list out of this
			// entry.
			this.voicePic = immutableCopyOf(voicePic);
			this.downloadStatus = downloadStatus;
			this.releaseTime = releaseTime;
		}

		/**
		 * The checks run in declaration order and stop at the first field that differs. The
		 * voicePic list comparison is order-sensitive.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ObjVoice)) {
				return false;
			}
			ObjVoice o = (ObjVoice) obj;
			if (!equals(this.voiceId, o.voiceId)) {
				return false;
			}
			if (!equals(this.voiceName, o.voiceName)) {
				return false;
			}
			if (!equals(this.voicePath, o.voicePath)) {
				return false;
			}
			if (!equals(this.voiceDesc, o.voiceDesc)) {
				return false;
			}
			if (!equals(this.voiceLength, o.voiceLength)) {
				return false;
			}
			if (!equals(this.voiceSize, o.voiceSize)) {
				return false;
			}
			if (!equals(this.voicePic, o.voicePic)) {
				return false;
			}
			if (!equals(this.downloadStatus, o.downloadStatus)) {
				return false;
			}
			if (!equals(this.releaseTime, o.releaseTime)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// The hash is built one field at a time: multiply the running value by 37, then
				// add the next field's hash. Example: voiceId 1 and voiceName null give 37 after
				// two steps. Later steps wrap past the int range silently.
				hashCode = (this.voiceId != null ? this.voiceId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.voiceName != null ? this.voiceName.hashCode() : 0);
				hashCode = hashCode * 37 + (this.voicePath != null ? this.voicePath.hashCode() : 0);
				hashCode = hashCode * 37 + (this.voiceDesc != null ? this.voiceDesc.hashCode() : 0);
				hashCode = hashCode * 37 + (this.voiceLength != null ? this.voiceLength.hashCode() : 0);
				hashCode = hashCode * 37 + (this.voiceSize != null ? this.voiceSize.hashCode() : 0);
				// A null list adds 1 and a null scalar adds 0, which matches the other messages in
				// this package.
				hashCode = hashCode * 37 + (this.voicePic != null ? this.voicePic.hashCode() : 1);
				hashCode = hashCode * 37 + (this.downloadStatus != null ? this.downloadStatus.hashCode() : 0);
				hashCode = hashCode * 37 + (this.releaseTime != null ? this.releaseTime.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		/**
		 * The fields are public and can be assigned directly, but the voicePic setter is the only
		 * one that checks its elements for null.
		 */
		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;

			public String voiceName;

			public String voicePath;

			public String voiceDesc;

			public Long voiceLength;

			public Long voiceSize;

			public List<String> voicePic;

			public Long downloadStatus;
			
			public Long releaseTime;

			public Builder() {
				super();
			}

			/**
			 * super(message) copies the source's unknown fields. A null message yields an empty
			 * builder.
			 */
			public Builder(ObjVoice message) {
				super(message);
				if (message != null) {
					this.voiceId = message.voiceId;
					this.voiceName = message.voiceName;
					this.voicePath = message.voicePath;
					this.voiceDesc = message.voiceDesc;
					this.voiceLength = message.voiceLength;
					this.voiceSize = message.voiceSize;
					// copyOf gives the builder its own mutable list, separate from the message's
					// unmodifiable one.
					this.voicePic = copyOf(message.voicePic);
					this.downloadStatus = message.downloadStatus;
					this.releaseTime = message.releaseTime;
				}
			}
			
			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}
			
			public Builder voiceName(String voiceName) {
				this.voiceName = voiceName;
				return this;
			}
			
			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}
			
			public Builder voiceDesc(String voiceDesc) {
				this.voiceDesc = voiceDesc;
				return this;
			}
			
			public Builder voiceLength(Long voiceLength) {
				this.voiceLength = voiceLength;
				return this;
			}
			
			public Builder voiceSize(Long voiceSize) {
				this.voiceSize = voiceSize;
				return this;
			}
			
			/**
			 * checkForNulls throws NullPointerException on a null element and otherwise stores the
			 * caller's list itself.
			 */
			public Builder voicePic(List<String> voicePic) {
				this.voicePic = checkForNulls(voicePic);
				return this;
			}
			
			public Builder downloadStatus(Long downloadStatus) {
				this.downloadStatus = downloadStatus;
				return this;
			}
			
			public Builder releaseTime(Long releaseTime) {
				this.releaseTime = releaseTime;
				return this;
			}

			@Override
			public ObjVoice build() {
				// Throws if any of the seven REQUIRED fields is null. voicePic and releaseTime may
				// be left unset.
				checkRequiredFields();
				return new ObjVoice(this);
			}

		}

	}

	public static final class Builder extends Message.Builder<HwTagVoiceListResp> {

		public Long state;

		public String msg;

		public Long allCount;

		public List<ObjVoice> objVoice;
		
		public Builder() {
			super();
		}

		/**
		 * Copies an existing response so it can be modified. The objVoice list is copied rather
		 * than shared.
		 */
		public Builder(HwTagVoiceListResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				this.allCount = message.allCount;
				this.objVoice = copyOf(message.objVoice);
			}
		}
		
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder allCount(Long allCount) {
			this.allCount = allCount;
			return this;
		}

		/**
		 * The entries must already be built ObjVoice instances. A null element throws at this
		 * point rather than in build().
		 */
		public Builder objVoice(List<ObjVoice> objVoice) {
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		@Override
		public HwTagVoiceListResp build() {
			// state, msg and allCount must be non-null before the message is created.
			checkRequiredFields();
			return new HwTagVoiceListResp(this);
		}

	}

}
