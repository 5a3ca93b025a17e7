/*
 * Wire protobuf reply message with a required status code and circleId, an optional msg, an
 * optional nested Err, and a nested Result that has no fields. Callers fill a Builder and call
 * build(). build() runs Wire's required-field check and then passes the builder to the private
 * constructor, which copies each field into final fields. equals compares every field pair, and
 * hashCode computes lazily into the hashCode field inherited from Message, where 0 means not yet
 * computed.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DismissCircleResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults a reader can fall back on when a field is null. Unset fields stay null, and no code
	 * in these classes substitutes these values on its own.
	 */
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_CIRCLEID = Long.valueOf(0L);

	/** *code*/
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer code;

	/**
	 * No scalar type is given because this field holds a nested message. It is optional, so it may
	 * be null in a built reply.
	 */
	@ProtoField(tag = 2)
	public final Err err;

	/** *msg*/
	@ProtoField(tag = 3, type = STRING)
	public final String msg;

	@ProtoField(tag = 4)
	public final Result result;

	/** *圈子id*/
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long circleId;

	/**
	 * Stores the values exactly as passed with no required-field check. Only Builder.build()
	 * rejects a null code or circleId.
	 */
	public DismissCircleResp(Integer code, Err err, String msg, Result result, Long circleId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.circleId = circleId;
	}

	private DismissCircleResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.circleId);
		// Hands the builder to Wire's base class, which carries over any extra data the builder
		// collected.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof DismissCircleResp)) return false;
		DismissCircleResp o = (DismissCircleResp) obj;
		return equals(code, o.code)
				&& equals(err, o.err)
				&& equals(msg, o.msg)
				&& equals(result, o.result)
				&& equals(circleId, o.circleId);
	}

	@Override
	public int hashCode() {
		// Starts from the cached value. Example: code 1, msg "", circleId 5 and the rest null give
		// 1, then 37, then 1369, then 50653, then 50653 * 37 + 5 = 1874166, which is stored for
		// later calls.
		int result = hashCode;
		// When every field hashes to 0, for example code 0 with all others null, the result stays
		// 0. It is then recomputed on each call, because 0 cannot be told apart from an empty
		// cache.
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The field is named as this.result because the local variable result shadows it. An
			// empty Result always hashes to 0, so it adds the same amount as a missing one.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Error detail whose code and msg are both REQUIRED, so Err.Builder.build() fails unless both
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
				// With a null source the constructor returns after the superclass call, leaving
				// both fields null as in the no-argument builder.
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
				// Wire's check throws IllegalStateException while a REQUIRED field is still null,
				// so no Err is created in that case.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}

	/**
	 * Holds no fields, so every instance carries the same data. equals and hashCode treat all
	 * instances as one value.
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
			// True for any Result, including a different instance. It is false for null and for
			// other types, since instanceof is false for null.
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

	public static final class Builder extends Message.Builder<DismissCircleResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long circleId;

		public Builder() {
		}

		public Builder(DismissCircleResp message) {
			super(message);
			if (message == null) return;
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
		public DismissCircleResp build() {
			// Fails if code or circleId is null. err, msg and result may remain null.
			checkRequiredFields();
			return new DismissCircleResp(this);
		}
	}
}
