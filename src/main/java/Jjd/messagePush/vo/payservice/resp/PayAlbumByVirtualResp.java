/*
 * Defines the protobuf response for paying an album from a virtual account: a required state and
 * msg, plus an optional nested Result whose single required field is the Double accountMoney.
 * Objects are immutable and are made either through the public constructors or through a Builder
 * whose build() runs checkRequiredFields first. equals compares fields by value, and hashCode
 * stores its result in the inherited field after the first computation.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 虚拟账户支付专辑响应对象
 */
public final class PayAlbumByVirtualResp extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;
	/**
	 * There is no REQUIRED label here, so a response can be built and sent with a null result.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike the Builder path, this constructor does not check for null required fields.
	 */
	public PayAlbumByVirtualResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private PayAlbumByVirtualResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PayAlbumByVirtualResp))
			return false;
		PayAlbumByVirtualResp o = (PayAlbumByVirtualResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: state 3L, msg null and result null give 3*37 = 111, then 111*37 = 4107,
			// then 4107+0 = 4107.
			result = (state != null ? state.hashCode() : 0) * 37;
			result = (result + (msg != null ? msg.hashCode() : 0)) * 37;
			result = result + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Double DEFAULT_ACCOUNTMONEY = 0.0;

		/**
		 * accountMoney is stored as a Double, so equals uses Double.equals: 0.0 and -0.0 are not
		 * equal, and NaN equals NaN.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.DOUBLE, tag = 1)
		public final Double accountMoney;

		public Result(Double accountMoney) {
			this.accountMoney = accountMoney;
		}

		private Result(Builder builder) {
			this(builder.accountMoney);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(accountMoney, o.accountMoney);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Double.hashCode folds the value's 64 bits into an int; 0.0 and null both give 0,
				// which is recomputed on each call rather than cached.
				result = accountMoney != null ? accountMoney.hashCode() : 0;
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Double accountMoney;

			public Builder() {
			}

			/**
			 * A null source leaves accountMoney null, so build() fails until accountMoney(...) is
			 * called.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.accountMoney = message.accountMoney;
			}

			public Builder accountMoney(Double accountMoney) {
				this.accountMoney = accountMoney;
				return this;
			}

			@Override
			public Result build() {
				// Rejects a null accountMoney, so a Result built here always carries a number.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<PayAlbumByVirtualResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copies the three references; the copied Result is shared with the source message, not
		 * duplicated.
		 */
		public Builder(PayAlbumByVirtualResp message) {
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
		public PayAlbumByVirtualResp build() {
			// Only state and msg must be set; a null result passes this check.
			checkRequiredFields();
			return new PayAlbumByVirtualResp(this);
		}
	}
}
