/*
 * Immutable Wire protobuf reply with a required int64 state, a required text message and an
 * optional nested Result (tag 3), which in turn holds a required int64 status and a required name
 * string. Each level has its own Builder, and the outer build checks only state and msg. A Result
 * must therefore be built and checked on its own before it is passed in, or it can be left null.
 * equals and hashCode fold in the nested Result, so two replies match only when their results
 * match field by field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwInforResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults; a null argument stays null in the field.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;
	/**
	 * 提示信息
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;
	/**
	 * 返回信息
	 */
	@ProtoField(tag = 3)
	public final Result result;

	public HwInforResp(final Long state, final String msg, final Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private HwInforResp(final Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		boolean equals;
		if (obj != this) {
			if (obj instanceof HwInforResp) {
				final HwInforResp resp = (HwInforResp) obj;
				// The checks short-circuit left to right, and comparing the results delegates to
				// Result.equals, including when both are null.
				equals = equals(state, resp.state) && equals(msg, resp.msg) && equals(result, resp.result);
			} else {
				equals = false;
			}
		} else {
			equals = true;
		}
		return equals;
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// The three fields are folded in order with multiplier 37: state 1, msg null and
			// result null give (1*37+0)*37+0 = 1369, and a result of 0 is recomputed on the next
			// call.
			hashCode = (state != null ? state.hashCode() : 0);
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * Nested payload message; its own hash and equals feed into the outer reply's hash and equals.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_STATUS = 0L;
		public static final String DEFAULT_NICKNAME = "";

		/**
		 * 状态
		 */
		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long status;
		/**
		 * 外设名字
		 */
		@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String nickname;

		public Result(final Long status, final String nickname) {
			this.status = status;
			this.nickname = nickname;
		}

		private Result(final Builder builder) {
			this(builder.status, builder.nickname);
			setBuilder(builder);
		}

		@Override
		public boolean equals(final Object obj) {
			boolean equals;
			if (obj != this) {
				if (obj instanceof Result) {
					final Result result = (Result) obj;
					equals = equals(status, result.status) && equals(nickname, result.nickname);
				} else {
					equals = false;
				}
			} else {
				equals = true;
			}
			return equals;
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// For status 2 and nickname null this gives 2*37+0 = 74, which is cached like the
				// outer hash.
				hashCode = (status != null ? status.hashCode() : 0) * 37 + (nickname != null ? nickname.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long status;
			public String nickname;

			public Builder() {
			}

			/**
			 * A null result leaves status and nickname unset.
			 */
			public Builder(final Result result) {
				super(result);
				if (result != null) {
					this.status = result.status;
					this.nickname = result.nickname;
				}
			}

			/**
			 * 状态
			 */
			public Builder status(final Long status) {
				this.status = status;
				return this;
			}

			/**
			 * 外设名字
			 */
			public Builder nickname(final String nickname) {
				this.nickname = nickname;
				return this;
			}

			@Override
			public Result build() {
				// Fails while status or nickname is null, so every built Result has both fields
				// set.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<HwInforResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(final HwInforResp resp) {
			super(resp);
			// With a null resp all three fields stay unset; otherwise the same Result reference is
			// carried over, and Result's fields are final.
			if (resp != null) {
				this.state = resp.state;
				this.msg = resp.msg;
				this.result = resp.result;
			}
		}

		/**
		 * 状态
		 */
		public Builder state(final Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 提示信息
		 */
		public Builder msg(final String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 返回信息
		 */
		public Builder result(final Result result) {
			// Takes an already built Result; null is accepted because tag 3 is not REQUIRED.
			this.result = result;
			return this;
		}

		@Override
		public HwInforResp build() {
			// Only state and msg are checked here; result may be null, and its own fields were
			// checked when it was built.
			checkRequiredFields();
			return new HwInforResp(this);
		}
	}
}
