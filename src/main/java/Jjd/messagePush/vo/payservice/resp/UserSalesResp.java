/*
 * Holds a Wire protobuf response with a required state code and message, plus an optional nested
 * Result of four required double totals: allSales, monSales, daySales and incSales. Each class is
 * built through its Builder, whose build() rejects a missing required field before the private
 * constructor copies the builder's values. The public constructors also create instances, but they
 * check nothing. Equality is decided field by field, and hash codes are cached in the field
 * inherited from Message.
 */
package Jjd.messagePush.vo.payservice.resp;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*
 * 销售数据返回包
 */
public final class UserSalesResp extends Message {

	/**
	 * Nothing in this class applies these defaults, so a null passed to a constructor stays null.
	 */
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0;

	public static final class Result extends Message {

		private static final long serialVersionUID = 0;

		/**
		 * The constructors and builder in this class never read these zero defaults.
		 */
		public static final Double DEFAULT_ALLSALES = Double.valueOf(0.0D);
		public static final Double DEFAULT_MONSALES = Double.valueOf(0.0D);
		public static final Double DEFAULT_DAYSALES = Double.valueOf(0.0D);
		public static final Double DEFAULT_INCSALES = Double.valueOf(0.0D);

		@ProtoField(tag = 1, type = DOUBLE, label = REQUIRED)
		public final Double allSales;

		@ProtoField(tag = 2, type = DOUBLE, label = REQUIRED)
		public final Double monSales;

		@ProtoField(tag = 3, type = DOUBLE, label = REQUIRED)
		public final Double daySales;

		@ProtoField(tag = 4, type = DOUBLE, label = REQUIRED)
		public final Double incSales;

		/**
		 * Keeps the four totals as given. No REQUIRED check happens on this path.
		 */
		public Result(Double allSales, Double monSales, Double daySales,
				Double incSales) {
			this.allSales = allSales;
			this.monSales = monSales;
			this.daySales = daySales;
			this.incSales = incSales;
		}

		/**
		 * Called only by Builder.build(), after its check has passed.
		 */
		private Result(Builder builder) {
			this(builder.allSales, builder.monSales, builder.daySales,
					builder.incSales);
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
			Result other = (Result) object;
			// All four totals must match under the null-safe helper. Because that uses
			// Double.equals, 0.0 and -0.0 differ and NaN equals NaN.
			return (equals(allSales, other.allSales))
					&& (equals(monSales, other.monSales))
					&& (equals(daySales, other.daySales))
					&& (equals(incSales, other.incSales));
		}

		@Override
		public int hashCode() {
			// A computed 0 is never kept as cached. Example: allSales 0.0 hashes to 0, and with
			// the other three totals null the sum stays 0, so it is recomputed on each call.
			int result = hashCode;
			if (result == 0) {
				result = allSales != null ? allSales.hashCode() : 0;
				result = result * 37
						+ (monSales != null ? monSales.hashCode() : 0);
				result = result * 37
						+ (daySales != null ? daySales.hashCode() : 0);
				result = result * 37
						+ (incSales != null ? incSales.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Double allSales;
			public Double monSales;
			public Double daySales;
			public Double incSales;

			public Builder() {
			}

			/**
			 * A null message yields an empty builder. Otherwise the four totals are copied for
			 * editing.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) {
					return;
				}
				this.allSales = message.allSales;
				this.monSales = message.monSales;
				this.daySales = message.daySales;
				this.incSales = message.incSales;
			}

			public Builder allSales(Double allSales) {
				this.allSales = allSales;
				return this;
			}

			public Builder monSales(Double monSales) {
				this.monSales = monSales;
				return this;
			}

			public Builder daySales(Double daySales) {
				this.daySales = daySales;
				return this;
			}

			public Builder incSales(Double incSales) {
				this.incSales = incSales;
				return this;
			}

			/**
			 * Throws if any of the four totals is null, because a Result needs every one of them.
			 */
			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * Optional, so build() succeeds with only state and msg set.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	public UserSalesResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private UserSalesResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof UserSalesResp)) {
			return false;
		}
		UserSalesResp other = (UserSalesResp) object;
		return (equals(state, other.state)) && (equals(msg, other.msg))
				&& (equals(result, other.result));
	}

	@Override
	public int hashCode() {
		// Example: state 2 with msg and result null gives 2, then 74, then 74*37 = 2738.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37
					+ (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserSalesResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(UserSalesResp message) {
			super(message);
			if (message == null) {
				return;
			}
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

		/**
		 * Checks state and msg only. A nested Result built through its own Builder was checked
		 * then, but one made with its public constructor never was.
		 */
		@Override
		public UserSalesResp build() {
			checkRequiredFields();
			return new UserSalesResp(this);
		}
	}

}
