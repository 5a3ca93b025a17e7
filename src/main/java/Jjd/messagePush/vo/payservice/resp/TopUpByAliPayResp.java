/*
 * Defines an immutable Wire protocol-buffer reply to a top-up request. It carries a required
 * numeric state, a required message text and an optional Result with one required orderString.
 * Both types follow one pattern: values are set on a Builder, build() rejects any REQUIRED field
 * left null, and a private constructor copies the values and the builder's unknown fields into
 * final fields. equals compares field by field, and hashCode is computed on first use and cached.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 支付宝
 */
public final class TopUpByAliPayResp extends Message {
	/**
	 * These are fallback values for readers only; neither the constructors nor the builder apply
	 * them.
	 */
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_STATE = 0L;

	private static final long serialVersionUID = 0L;

	/**
	 * 1 0操作成功 -1表示操作失败，进行相应的捕获处理
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	/**
	 * 返回操作成功或失败的提示信息返回失败的提示信息 需要在该消息中要体现出具体错误
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Skips the required-field check, so a null state or msg gets through here although build()
	 * would refuse it.
	 */
	public TopUpByAliPayResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private TopUpByAliPayResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof TopUpByAliPayResp))
			return false;
		TopUpByAliPayResp o = (TopUpByAliPayResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// Chains the three field hashes with the multiplier 37; a null field adds 0.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {
		public static final String DEFAULT_ORDERSTRING = "";

		private static final long serialVersionUID = 0L;

		/**
		 * 验证后的支付宝订单key
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
		public final String orderString;

		public Result(String orderString) {
			this.orderString = orderString;
		}

		private Result(Builder builder) {
			this(builder.orderString);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			// Two Results are equal exactly when their orderString values match or both are null.
			return equals(orderString, o.orderString);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// The hash is just orderString's hash, or 0 when it is null.
				result = orderString != null ? orderString.hashCode() : 0;
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public String orderString;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message != null) {
					this.orderString = message.orderString;
				}
			}

			public Builder orderString(String orderString) {
				this.orderString = orderString;
				return this;
			}

			@Override
			public Result build() {
				// Fails when orderString is null; an empty string passes the check.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<TopUpByAliPayResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		public Builder(TopUpByAliPayResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				// The nested Result is shared by reference, not copied, which is possible because
				// its only field is final.
				this.result = message.result;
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

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public TopUpByAliPayResp build() {
			checkRequiredFields();
			return new TopUpByAliPayResp(this);
		}
	}
}
