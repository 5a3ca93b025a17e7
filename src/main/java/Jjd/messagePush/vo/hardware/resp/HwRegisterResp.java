/*
 * Defines the Wire protobuf reply to a registration: a required state and msg, plus an optional
 * Result that carries a required avatar string. Both types are immutable. Callers set fields on a
 * Builder, and build() checks the REQUIRED fields before a private constructor takes the builder's
 * values. equals compares fields with null-safe helpers, and hashCode is computed once and then
 * cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwRegisterResp extends Message {

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Performs no required-field check, unlike build().
	 */
	public HwRegisterResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private HwRegisterResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// Lets the Wire base class take over the builder's unknown fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof HwRegisterResp)) return false;
		HwRegisterResp other = (HwRegisterResp) o;
		return equals(state, other.state)
				&& equals(msg, other.msg)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The hash is cached once it is non-zero. Example: state 0, msg "ok" and result null give
		// 0, then 0*37+3548 = 3548, then 3548*37+0 = 131276.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwRegisterResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(HwRegisterResp message) {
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

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public HwRegisterResp build() {
			// Throws if state or msg is null. result may be left out.
			checkRequiredFields();
			return new HwRegisterResp(this);
		}
	}

	public static final class Result extends Message {

		public static final String DEFAULT_AVATAR = "";

		private static final long serialVersionUID = 0L;

		/**
		 * 头像地址
		 */
		@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		public Result(String avatar) {
			this.avatar = avatar;
		}

		private Result(Builder builder) {
			this(builder.avatar);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof Result)) return false;
			Result other = (Result) o;
			return equals(avatar, other.avatar);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// The hash is avatar's own hash, or 0 when avatar is null, and a 0 result is
				// recomputed on each call.
				result = avatar != null ? avatar.hashCode() : 0;
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public String avatar;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.avatar = message.avatar;
			}

			/**
			 * 头像地址
			 */
			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			@Override
			public Result build() {
				// Fails when avatar is unset, so a Result made through the builder carries an
				// avatar.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
}
