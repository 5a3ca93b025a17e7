/*
 * Defines the protobuf response for paying an album through AliPay: a required state and msg, plus
 * an optional nested Result whose single required field is orderString. Objects are immutable and
 * are made either through the public constructors or through a Builder whose build() first runs
 * checkRequiredFields. equals compares fields by value, and hashCode stores its value after the
 * first call.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 支付宝支付专辑响应对象
 */
public final class PayAlbumByAliPayResp extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;
	/**
	 * This field is not REQUIRED, so a built response may carry a null result even though Result's
	 * own orderString is required.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike build(), this constructor does no required-field check.
	 */
	public PayAlbumByAliPayResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private PayAlbumByAliPayResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PayAlbumByAliPayResp))
			return false;
		PayAlbumByAliPayResp o = (PayAlbumByAliPayResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: state 2L, msg null and result null give 2*37 = 74, then (74+0)*37 = 2738,
			// then 2738+0 = 2738, which is cached in hashCode.
			result = (state != null ? state.hashCode() : 0) * 37;
			result = (result + (msg != null ? msg.hashCode() : 0)) * 37;
			result = result + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final String DEFAULT_ORDERSTRING = "";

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
			return equals(orderString, o.orderString);
		}

		@Override
		public int hashCode() {
			// With only one field, the hash is just orderString's hash; a null orderString gives
			// 0, and a 0 is never treated as cached, so it is recomputed on each call.
			int result = hashCode;
			if (result == 0) {
				result = orderString != null ? orderString.hashCode() : 0;
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public String orderString;

			public Builder() {
			}

			/**
			 * A null source leaves orderString null, so calling build() on this builder fails the
			 * required check unless orderString(...) is set first.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.orderString = message.orderString;
			}

			public Builder orderString(String orderString) {
				this.orderString = orderString;
				return this;
			}

			@Override
			public Result build() {
				// Rejects a null orderString before any Result object exists.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<PayAlbumByAliPayResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copies references, including the nested Result, into a builder that can then be changed
		 * without affecting the source message.
		 */
		public Builder(PayAlbumByAliPayResp message) {
			super(message);
			if (message == null)
				return;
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
		public PayAlbumByAliPayResp build() {
			checkRequiredFields();
			return new PayAlbumByAliPayResp(this);
		}
	}
}
