/*
 * Wire response with a required int32 code (tag 1), an optional nested Err (tag 2), an optional
 * msg (tag 3), an optional nested Result (tag 4) and a required int64 rfId (tag 5). Each of the
 * three message types has its own fluent Builder. build() on the outer message and on Err checks
 * required fields, so an outer build needs code and rfId but not err, msg or result. An Err, when
 * present, carries its own required code and msg. Result has no fields, so only whether it is set
 * can differ.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除殇语
 */
public final class DeleteVoiceResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults exist only for the scalar fields; err and result have none, and the constructor
	 * applies none.
	 */
	public static final Integer DEFAULT_CODE = 0;
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_RFID = 0L;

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

	/** 殇语ID. */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long rfId;

	public DeleteVoiceResp(Integer code, Err err, String msg, Result result, Long rfId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.rfId = rfId;
	}

	private DeleteVoiceResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.rfId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DeleteVoiceResp)) {
			return false;
		}
		DeleteVoiceResp other = (DeleteVoiceResp) object;
		return equals(code, other.code) && equals(err, other.err)
				&& equals(msg, other.msg) && equals(result, other.result)
				&& equals(rfId, other.rfId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The local variable named result shadows the field, so the field must be reached as
			// this.result.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			// Example: code 0, rfId 5 and the rest null fold to 0, 0, 0, 0 and then 0*37+5 = 5.
			result = result * 37 + (rfId != null ? rfId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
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
			// Result has no fields, so any two Result instances are equal, which matches the
			// constant hash of 0.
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
				// No field copy is needed because Result holds no data.
				super(message);
			}

			@Override
			public Result build() {
				// No checkRequiredFields call, since nothing in Result is required.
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
			return equals(code, other.code) && equals(msg, other.msg);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = code != null ? code.hashCode() : 0;
				// Same 37-multiplier fold as the outer hash, cached in Err's own inherited field.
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
				// Err.build requires both code and msg, even though err itself is optional in the
				// outer message.
				checkRequiredFields();
				return new Err(this);
			}
		}

	}

	public static final class Builder extends Message.Builder<DeleteVoiceResp> {

		public Integer code;

		public Err err;

		public String msg;

		public Result result;

		public Long rfId;

		public Builder() {
		}

		public Builder(DeleteVoiceResp message) {
			super(message);
			// A null source gives an empty builder.
			if (message == null) {
				return;
			}
			this.code = message.code;
			// Nested Err and Result are taken by reference; both expose only final fields.
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.rfId = message.rfId;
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

		public Builder rfId(Long rfId) {
			this.rfId = rfId;
			return this;
		}

		@Override
		public DeleteVoiceResp build() {
			// Checks only code and rfId; a nested Err passed in was validated only if it came from
			// Err.build().
			checkRequiredFields();
			return new DeleteVoiceResp(this);
		}
	}

}
