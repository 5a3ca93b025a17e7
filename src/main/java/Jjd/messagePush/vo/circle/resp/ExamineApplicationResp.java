/*
 * Wire protobuf reply message with a required status code and noticeId, an optional msg, an
 * optional nested Err and a nested Result without fields. Values go into a Builder, and build()
 * runs Wire's required-field check before passing the builder to a private constructor that copies
 * the fields into final fields. equals checks every field, and hashCode caches a 37-multiplier
 * combination in the hashCode field inherited from Message, with 0 meaning not yet computed.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ExamineApplicationResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Fallbacks for readers when a field is null. The built message keeps null for unset fields.
	 */
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_NOTICEID = Long.valueOf(0L);

	/** *code*/
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer code;

	/**
	 * A nested message field, so no scalar type is named. It is optional and may be null.
	 */
	@ProtoField(tag = 2)
	public final Err err;

	/** *msg*/
	@ProtoField(tag = 3, type = STRING)
	public final String msg;

	@ProtoField(tag = 4)
	public final Result result;

	/** *noticeId*/
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long noticeId;

	/**
	 * Takes the values as given without any REQUIRED check. Only build() rejects a null code or
	 * noticeId.
	 */
	public ExamineApplicationResp(Integer code, Err err, String msg, Result result, Long noticeId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.noticeId = noticeId;
	}

	private ExamineApplicationResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.noticeId);
		// Gives the builder to Wire's base class so that any extra data it held stays with the
		// message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof ExamineApplicationResp)) return false;
		ExamineApplicationResp o = (ExamineApplicationResp) obj;
		return equals(code, o.code)
				&& equals(err, o.err)
				&& equals(msg, o.msg)
				&& equals(result, o.result)
				&& equals(noticeId, o.noticeId);
	}

	@Override
	public int hashCode() {
		// Returns the cached value when it is nonzero. Example: code 1, noticeId 10 and the rest
		// null give 1, then 37, then 1369, then 50653, then 50653 * 37 + 10 = 1874171.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The this. prefix is needed because the local result shadows the field. An empty
			// Result hashes to 0, so it adds the same amount as a null one.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (noticeId != null ? noticeId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Error detail with REQUIRED code and msg, so Err.Builder.build() refuses to build unless both
	 * are set.
	 */
	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;

		public static final Integer DEFAULT_CODE = Integer.valueOf(0);
		public static final String DEFAULT_MSG = "";

		/** *错误码*/
		@ProtoField(tag = 1, type = INT32, label = REQUIRED)
		public final Integer code;

		/** *错误信息*/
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
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Err)) return false;
			Err o = (Err) obj;
			return equals(code, o.code)
					&& equals(msg, o.msg);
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
				// With a null source the builder keeps both fields null after the superclass call.
				if (message == null) return;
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
				// Wire throws IllegalStateException here if code or msg is still null.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}

	/**
	 * Has no fields, so all instances hold identical data, and equals and hashCode reflect that.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			// Any Result equals any other. A null or a non-Result is unequal because instanceof is
			// false for both.
			return (obj instanceof Result);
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
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<ExamineApplicationResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long noticeId;

		public Builder() {
		}

		public Builder(ExamineApplicationResp message) {
			super(message);
			// A null message returns early, leaving every field null as in a fresh builder.
			if (message == null) return;
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.noticeId = message.noticeId;
		}

		/** *code*/
		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder err(Err err) {
			this.err = err;
			return this;
		}

		/** *msg*/
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		/** *noticeId*/
		public Builder noticeId(Long noticeId) {
			this.noticeId = noticeId;
			return this;
		}

		@Override
		public ExamineApplicationResp build() {
			// Fails when code or noticeId is null. err, msg and result are optional.
			checkRequiredFields();
			return new ExamineApplicationResp(this);
		}
	}
}
