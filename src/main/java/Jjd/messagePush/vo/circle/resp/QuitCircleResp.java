/*
 * Holds the reply to a request to leave a circle as an immutable Wire protocol-buffer message: a
 * required status code and circle id, plus an optional error, text message and result. Instances
 * come either from the public constructor or from Builder, whose build checks the required fields
 * before passing its values to the private constructor. Err carries its own required code and
 * text, and Result declares no fields at all. equals compares every field, and hashCode caches its
 * value in the hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuitCircleResp extends Message {

	public static final String DEFAULT_MSG = "";
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final Long DEFAULT_CIRCLEID = Long.valueOf(0);

	private static final long serialVersionUID = 0L;

	/**
	 * code and circleId are REQUIRED, so Builder.build rejects a builder that leaves either one
	 * null; the public constructor does no such check and accepts nulls.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
	public final Integer code;
	@ProtoField(tag = 2)
	public final Err err;
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String msg;
	@ProtoField(tag = 4)
	public final Result result;
	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.INT64)
	public final Long circleId;

	public QuitCircleResp(Integer code, Err err, String msg, Result result,
			Long circleId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.circleId = circleId;
	}

	/**
	 * setBuilder runs after the fields are copied so the base Message also keeps what the builder
	 * carried beyond the declared fields, such as unknown fields read off the wire.
	 */
	private QuitCircleResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result,
				builder.circleId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof QuitCircleResp)) {
			return false;
		}
		QuitCircleResp o = (QuitCircleResp) other;
		return (equals(code, o.code)) && (equals(err, o.err))
				&& (equals(msg, o.msg)) && (equals(result, o.result))
				&& (equals(circleId, o.circleId));
	}

	@Override
	public int hashCode() {
		// A stored 0 means "not computed yet", so the hash is computed on first use and cached; a
		// message whose hash really is 0, for example code 0 with every other field null (0, then
		// 0*37+0 at each step), is simply recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<QuitCircleResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long circleId;

		public Builder() {
		}

		public Builder(QuitCircleResp message) {
			super(message);
			if (message == null) {
				return;
			}
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.circleId = message.circleId;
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

		public Builder circleId(Long circleId) {
			this.circleId = circleId;
			return this;
		}

		@Override
		public QuitCircleResp build() {
			// checkRequiredFields throws when code or circleId is still null, so build never
			// returns a reply that lacks them.
			checkRequiredFields();
			return new QuitCircleResp(this);
		}
	}

	/**
	 * Result declares no fields, so any two Result instances are equal and every one hashes to 0.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Result;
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

	public static final class Err extends Message {

		public static final String DEFAULT_MSG = "";
		public static final Integer DEFAULT_CODE = Integer.valueOf(0);

		private static final long serialVersionUID = 0L;

		/**
		 * Both Err fields are required, so Err.Builder.build fails unless both code and msg have
		 * been set.
		 */
		@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
		public final Integer code;
		@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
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
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Err)) {
				return false;
			}
			Err o = (Err) other;
			return (equals(code, o.code)) && (equals(msg, o.msg));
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
				checkRequiredFields();
				return new Err(this);
			}
		}
	}
}
