/*
 * Wire response for a like action with a required int32 code (tag 1), an optional nested Err (tag
 * 2), an optional msg string (tag 3), an optional nested Result (tag 4) and a required int64
 * voiceId (tag 5). Values flow into a Builder through fluent setters and out through build(),
 * which checks the required fields. Err has its own Builder with two required fields of its own,
 * and Result is an empty message whose only information is whether it was set.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 给殇语点赞
 */
public final class LikeVoiceResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CODE = 0;
	public static final String DEFAULT_MSG = "";
	/**
	 * Only scalar fields get defaults, and the constructors never substitute them for nulls.
	 */
	public static final Long DEFAULT_VOICEID = 0L;

	/** 状态标识. */
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer code;

	/** 返回错误信息. */
	@ProtoField(tag = 2)
	public final Err err;

	/** 返回信息. */
	@ProtoField(tag = 3, type = STRING)
	public final String msg;

	/** 返回结果. */
	@ProtoField(tag = 4)
	public final Result result;

	/** 殇语id. */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long voiceId;

	/**
	 * Direct construction performs no required-field check, unlike build().
	 */
	public LikeVoiceResp(Integer code, Err err, String msg, Result result, Long voiceId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.voiceId = voiceId;
	}

	private LikeVoiceResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.voiceId);
		// Then keeps any unknown fields the builder collected.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof LikeVoiceResp)) {
			return false;
		}
		LikeVoiceResp other = (LikeVoiceResp) object;
		return equals(code, other.code) && equals(err, other.err)
				&& equals(msg, other.msg) && equals(result, other.result)
				&& equals(voiceId, other.voiceId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The field is written this.result because the local hash accumulator has the same
			// name.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			// e.g. code 1 with everything else null: 1, 37, 1369, 50653, then 50653*37+0 =
			// 1874161.
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
			// Result only takes unknown fields from its builder; it has no fields to copy.
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (!(object instanceof Result)) {
				return false;
			}
			// Every Result equals every other since none has fields; hashCode returns the constant
			// 0 to stay consistent.
			return true;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
			}

			@Override
			public Result build() {
				// Skips checkRequiredFields because Result declares nothing required.
				return new Result(this);
			}
		}

	}

	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;

		public static final Integer DEFAULT_CODE = 0;
		public static final String DEFAULT_MSG = "";

		/** 错误代码. */
		@ProtoField(tag = 1, type = INT32, label = REQUIRED)
		public final Integer code;

		/** 错误信息. */
		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String msg;

		public Err(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder) {
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (!(object instanceof Err)) {
				return false;
			}
			Err other = (Err) object;
			// Equal only when both error code and message match, with null matching null.
			return equals(code, other.code) && equals(msg, other.msg);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = code != null ? code.hashCode() : 0;
				result = result * 37 + (msg != null ? msg.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Err> {

			public Integer code;

			public String msg;

			public Builder() {
			}

			public Builder(Err message) {
				super(message);
				// A null source leaves code and msg null.
				if (message == null) {
					return;
				}
				this.code = message.code;
				this.msg = message.msg;
			}

			public Builder code(Integer code) {
				this.code = code;
				return this;
			}

			public Builder msg(String msg) {
				this.msg = msg;
				return this;
			}

			@Override
			public Err build() {
				// Throws when code or msg is missing.
				checkRequiredFields();
				return new Err(this);
			}
		}

	}

	public static final class Builder extends Message.Builder<LikeVoiceResp> {

		public Integer code;

		public Err err;

		public String msg;

		public Result result;

		public Long voiceId;

		public Builder() {
		}

		public Builder(LikeVoiceResp message) {
			super(message);
			// A null source gives a builder with every field unset.
			if (message == null) {
				return;
			}
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.voiceId = message.voiceId;
		}

		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder err(Err err) {
			this.err = err;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		@Override
		public LikeVoiceResp build() {
			// Only code and voiceId are required here; err, msg and result may stay null.
			checkRequiredFields();
			return new LikeVoiceResp(this);
		}
	}

}
