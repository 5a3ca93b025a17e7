/*
 * Defines the Wire protobuf reply to a voice pull: a required state and msg, plus an optional
 * Result that holds a repeated list of ObjVoice entries and a required thisReqTime. Each message
 * type is immutable and is made either through its public constructor or through its nested
 * Builder, whose build() checks the REQUIRED fields and then passes the builder to a private
 * constructor. Replies nest outward: ObjVoice objects go into Result.Builder.objVoice, the built
 * Result goes into the outer Builder.result, and the outer build() yields the message. equals
 * compares field by field, and hashCode caches its value in the hashCode field inherited from
 * Message.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwPullVoiceResp extends Message {

	/**
	 * Default values for the fields. The constructors never apply them, so a field left unset
	 * stays null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	/**
	 * 状态
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/**
	 * 解释信息
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * 结果
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the values exactly as given and checks no required field, so unlike build() it
	 * accepts null for state and msg.
	 */
	public HwPullVoiceResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private HwPullVoiceResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// setBuilder lets the Wire base class take over the builder's unknown fields, which the
		// public constructor path leaves out.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof HwPullVoiceResp)) return false;
		HwPullVoiceResp other = (HwPullVoiceResp) o;
		return equals(state, other.state)
				&& equals(msg, other.msg)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field uses 0 to mean "not yet computed", so a message whose real
		// hash is 0 is recomputed on every call. Example: state 1, msg "" and result null give 1,
		// then 1*37+0 = 37, then 37*37+0 = 1369.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable holder for the three fields. Each setter returns this for chaining, and build()
	 * freezes the current values into a new message.
	 */
	public static final class Builder extends Message.Builder<HwPullVoiceResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(HwPullVoiceResp message) {
			super(message);
			// A null source leaves an empty builder. Otherwise the nested Result is shared by
			// reference, not rebuilt.
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/**
		 * 状态
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 解释信息
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 结果
		 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public HwPullVoiceResp build() {
			// Throws if state or msg is still null. result is optional and may stay null.
			checkRequiredFields();
			return new HwPullVoiceResp(this);
		}
	}

	/**
	 * Payload of a pull. Tags need not follow declaration order: objVoice is tag 1 and thisReqTime
	 * is tag 2, which matches the constructor's parameter order.
	 */
	public static final class Result extends Message {

		public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
		public static final Long DEFAULT_THISREQTIME = 0L;

		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long thisReqTime;

		@ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjVoice.class)
		public final List<ObjVoice> objVoice;

		public Result(List<ObjVoice> objVoice, Long thisReqTime) {
			// immutableCopyOf gives the message an unmodifiable copy, so later changes to the
			// caller's list do not reach it.
			this.objVoice = immutableCopyOf(objVoice);
			this.thisReqTime = thisReqTime;
		}

		private Result(Builder builder) {
			this(builder.objVoice, builder.thisReqTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof Result)) return false;
			Result other = (Result) o;
			return equals(objVoice, other.objVoice)
					&& equals(thisReqTime, other.thisReqTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list counts as 1, the same as the hash of an empty list, so null and
				// empty lists hash alike. Example: an empty objVoice and a thisReqTime of 5 give
				// 1*37+5 = 42.
				result = objVoice != null ? objVoice.hashCode() : 1;
				result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

		        public List<ObjVoice> objVoice;
		        public Long thisReqTime;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				// copyOf gives the builder its own list, so editing that list leaves the source
				// message untouched.
				this.objVoice = copyOf(message.objVoice);
				this.thisReqTime = message.thisReqTime;
			}

			public Builder objVoice(List<ObjVoice> objVoice) {
				// checkForNulls rejects a list that contains a null element, so a null ObjVoice
				// fails here rather than later.
				this.objVoice = checkForNulls(objVoice);
				return this;
			}

			public Builder thisReqTime(Long thisReqTime) {
				this.thisReqTime = thisReqTime;
				return this;
			}

			@Override
			public Result build() {
				// Requires thisReqTime. objVoice is repeated and is not checked.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One voice entry: voiceId, voicePath and createTime are required, and voiceType is optional.
	 */
	public static final class ObjVoice extends Message {

		public static final Long DEFAULT_VOICEID = 0L;
		public static final String DEFAULT_VOICEPATH = "";
		public static final Long DEFAULT_CREATETIME = 0L;
		public static final Long DEFAULT_VOICETYPE = 0L;

		private static final long serialVersionUID = 0L;

		/**
		 * 音频id
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;

		/**
		 * 音频路径
		 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voicePath;

		/**
		 * 音频创建时间
		 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long createTime;

		/**
		 * 音频类型
		 */
		@ProtoField(tag = 4, type = Datatype.INT64)
		public final Long voiceType;

		public ObjVoice(Long voiceId, String voicePath, Long createTime, Long voiceType) {
			this.voiceId = voiceId;
			this.voicePath = voicePath;
			this.createTime = createTime;
			this.voiceType = voiceType;
		}

		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.voicePath, builder.createTime, builder.voiceType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof ObjVoice)) return false;
			ObjVoice other = (ObjVoice) o;
			return equals(voiceId, other.voiceId)
					&& equals(voicePath, other.voicePath)
					&& equals(createTime, other.createTime)
					&& equals(voiceType, other.voiceType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Folds the fields in declaration order as result*37 plus the field's hash. A null
				// voiceType adds 0 at the last step.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public String voicePath;
			public Long createTime;
			public Long voiceType;

			public Builder() {
			}

			public Builder(ObjVoice message) {
				super(message);
				// A null source gives an empty builder. Otherwise all four values are copied over,
				// including an unset voiceType.
				if (message == null) return;
				this.voiceId = message.voiceId;
				this.voicePath = message.voicePath;
				this.createTime = message.createTime;
				this.voiceType = message.voiceType;
			}

			/**
			 * 音频id
			 */
			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			/**
			 * 音频路径
			 */
			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			/**
			 * 音频创建时间
			 */
			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			/**
			 * 音频类型
			 */
			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			@Override
			public ObjVoice build() {
				// Throws if voiceId, voicePath or createTime is null. voiceType may stay unset.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}
}
