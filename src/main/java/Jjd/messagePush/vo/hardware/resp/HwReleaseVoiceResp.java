/*
 * Defines the Wire protobuf reply to releasing a voice: a required state and msg, plus an optional
 * Result that describes the released voice. Result holds a required voiceId, voicePath and
 * createTime, and a repeated list of picture strings in voicePic. Messages are immutable and are
 * made through nested Builders whose build() enforces the REQUIRED fields. The picture list is
 * copied on the way into a message and again on the way back into a builder. hashCode is computed
 * once and cached in the field inherited from Message.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwReleaseVoiceResp extends Message {

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * 音频结果
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Performs no required-field check, so state and msg may be null here.
	 */
	public HwReleaseVoiceResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private HwReleaseVoiceResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// Lets the Wire base class take over the builder's unknown fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof HwReleaseVoiceResp)) return false;
		HwReleaseVoiceResp other = (HwReleaseVoiceResp) o;
		return equals(state, other.state)
				&& equals(msg, other.msg)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The hash is cached once it is non-zero. Example: state 2, msg "" and result null give 2,
		// then 2*37 = 74, then 74*37 = 2738.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwReleaseVoiceResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(HwReleaseVoiceResp message) {
			super(message);
			// A null source gives an empty builder. A non-null source shares its Result instance.
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 音频结果
		 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public HwReleaseVoiceResp build() {
			// Throws if state or msg is null. result is optional.
			checkRequiredFields();
			return new HwReleaseVoiceResp(this);
		}
	}

	public static final class Result extends Message {

		public static final Long DEFAULT_VOICEID = 0L;
		public static final String DEFAULT_VOICEPATH = "";
		/**
		 * An empty list default. Like the other defaults, the constructor never applies it to the
		 * fields.
		 */
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final Long DEFAULT_CREATETIME = 0L;

		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voicePath;

		/**
		 * 图片信息
		 */
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
		public final List<String> voicePic;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long createTime;

		public Result(Long voiceId, String voicePath, List<String> voicePic, Long createTime) {
			this.voiceId = voiceId;
			this.voicePath = voicePath;
			// immutableCopyOf stores an unmodifiable copy, so the caller can keep changing its own
			// list without affecting the message.
			this.voicePic = immutableCopyOf(voicePic);
			this.createTime = createTime;
		}

		private Result(Builder builder) {
			this(builder.voiceId, builder.voicePath, builder.voicePic, builder.createTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof Result)) return false;
			Result other = (Result) o;
			return equals(voiceId, other.voiceId)
					&& equals(voicePath, other.voicePath)
					&& equals(voicePic, other.voicePic)
					&& equals(createTime, other.createTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				// A null voicePic adds 1, the same as an empty list's hash. Example: voiceId 1,
				// voicePath "", an empty voicePic and createTime 0 give 1, then 37, then 37*37+1 =
				// 1370, then 1370*37+0 = 50690.
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long voiceId;
			public String voicePath;
			public List<String> voicePic;
			public Long createTime;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.voiceId = message.voiceId;
				this.voicePath = message.voicePath;
				// copyOf hands the builder a separate list, so changes made through the builder
				// leave the source message as it was.
				this.voicePic = copyOf(message.voicePic);
				this.createTime = message.createTime;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			/**
			 * 图片信息
			 */
			public Builder voicePic(List<String> voicePic) {
				// checkForNulls rejects a list that holds a null string element.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			@Override
			public Result build() {
				// Throws unless voiceId, voicePath and createTime are all set. voicePic may be
				// empty or unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
}
