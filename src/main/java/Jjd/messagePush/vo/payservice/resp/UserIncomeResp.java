/*
 * Holds a protobuf response that the Wire library reads and writes. It reports a state code and a
 * message, and may carry a nested Result with a user's allIncome, balance, realName, account,
 * idNum, phoneNum and isFirstSet values. Both classes are immutable. A caller fills a Builder with
 * its chained setters and calls build(), which checks that every REQUIRED field is non-null before
 * the private constructor copies the builder's values. Both classes compare field by field, and
 * they cache the hash code in the hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.payservice.resp;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*
 * 获取用户的收益等
 */
public final class UserIncomeResp extends Message {

	/**
	 * Defaults for the two required header fields. The constructors shown here store null as given
	 * and never put these in its place.
	 */
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0;

	public static final class Result extends Message {

		private static final long serialVersionUID = 0;

		public static final Double DEFAULT_ALLINCOME = Double.valueOf(0.0D);
		public static final Double DEFAULT_BALANCE = Double.valueOf(0.0D);
		public static final String DEFAULT_REALNAME = "";
		public static final String DEFAULT_ACCOUNT = "";
		public static final String DEFAULT_IDNUM = "";
		public static final String DEFAULT_PHONENUM = "";
		public static final Boolean DEFAULT_ISFIRSTSET = Boolean.valueOf(false);

		@ProtoField(tag = 1, type = DOUBLE, label = REQUIRED)
		public final Double allIncome;

		@ProtoField(tag = 2, type = DOUBLE, label = REQUIRED)
		public final Double balance;

		@ProtoField(tag = 3, type = STRING, label = REQUIRED)
		public final String realName;

		@ProtoField(tag = 4, type = STRING, label = REQUIRED)
		public final String account;

		@ProtoField(tag = 5, type = STRING, label = REQUIRED)
		public final String idNum;

		@ProtoField(tag = 6, type = STRING, label = REQUIRED)
		public final String phoneNum;

		@ProtoField(tag = 7, type = BOOL, label = REQUIRED)
		public final Boolean isFirstSet;

		/**
		 * Stores each argument as given, with no REQUIRED check. Unlike Builder.build(), it can
		 * produce a Result whose required fields are null.
		 */
		public Result(Double allIncome, Double balance, String realName,
				String account, String idNum, String phoneNum, Boolean isFirstSet) {
			this.allIncome = allIncome;
			this.balance = balance;
			this.realName = realName;
			this.account = account;
			this.idNum = idNum;
			this.phoneNum = phoneNum;
                        this.isFirstSet = isFirstSet;
		}

		/**
		 * Private, so it is reached only from Builder.build() after the required-field check has
		 * passed. setBuilder then hands the builder to the Message base.
		 */
		private Result(Builder builder) {
			this(builder.allIncome, builder.balance, builder.realName,
					builder.account, builder.idNum,builder.phoneNum, builder.isFirstSet);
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
			// Each field goes through the null-safe Message.equals helper, so two nulls match and
			// a null never matches a set value.
			return (equals(allIncome, other.allIncome))
					&& (equals(balance, other.balance))
					&& (equals(realName, other.realName))
					&& (equals(account, other.account))
					&& (equals(idNum, other.idNum))
					&& (equals(phoneNum, other.phoneNum))
					&& (equals(isFirstSet, other.isFirstSet));
		}

		@Override
		public int hashCode() {
			// hashCode is the cache inherited from Message, and 0 means not yet computed. Fields
			// that really hash to 0 are therefore recomputed on every call.
			int result = hashCode;
			if (result == 0) {
				// A null field adds 0, and each later field first multiplies the running value by
				// 37, so the field order changes the result.
				result = allIncome != null ? allIncome.hashCode() : 0;
				result = result * 37 + (balance != null ? balance.hashCode() : 0);
				result = result * 37 + (realName != null ? realName.hashCode() : 0);
				result = result * 37 + (account != null ? account.hashCode() : 0);
				result = result * 37 + (idNum != null ? idNum.hashCode() : 0);
				result = result * 37 + (phoneNum != null ? phoneNum.hashCode() : 0);
				result = result * 37 + (isFirstSet != null ? isFirstSet.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Double allIncome;
			public Double balance;
			public String realName;
			public String account;
			public String idNum;
			public String phoneNum;
			public Boolean isFirstSet;
			
			public Builder() {
			}

			/**
			 * Copies a Result's fields for editing. A null message leaves every field null.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) {
					return;
				}
				this.allIncome = message.allIncome;
				this.balance = message.balance;
				this.realName = message.realName;
				this.account = message.account;
				this.idNum = message.idNum;
				this.phoneNum = message.phoneNum;
				this.isFirstSet = message.isFirstSet;
			}

			public Builder allIncome(Double allIncome) {
				this.allIncome = allIncome;
				return this;
			}

			public Builder balance(Double balance) {
				this.balance = balance;
				return this;
			}

			public Builder realName(String realName) {
				this.realName = realName;
				return this;
			}

			public Builder account(String account) {
				this.account = account;
				return this;
			}

			public Builder idNum(String idNum) {
				this.idNum = idNum;
				return this;
			}

			public Builder phoneNum(String phoneNum) {
				this.phoneNum = phoneNum;
				return this;
			}

			public Builder isFirstSet(Boolean isFirstSet) {
				this.isFirstSet = isFirstSet;
				return this;
			}

			/**
			 * Rejects the build when any of the seven REQUIRED fields is still null, so each must
			 * be set, even to 0.0 or false.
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
	 * Has no label, so it is optional: build() accepts a response without it, but state and msg
	 * must be set.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * The public path, which skips the required-field check done by Builder.build().
	 */
	public UserIncomeResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private UserIncomeResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof UserIncomeResp)) {
			return false;
		}
		UserIncomeResp other = (UserIncomeResp) object;
		// The nested results are compared with Result.equals, so two responses match only when all
		// seven income fields match too.
		return (equals(state, other.state)) && (equals(msg, other.msg))
				&& (equals(result, other.result));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: state 1 with msg and result null gives 1, then 1*37+0 = 37, then 37*37+0 =
			// 1369, which is then cached.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserIncomeResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder. Otherwise the same Result reference is reused
		 * rather than rebuilt.
		 */
		public Builder(UserIncomeResp message) {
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
		 * Throws when state or msg is null. The result may be left null.
		 */
		@Override
		public UserIncomeResp build() {
			checkRequiredFields();
			return new UserIncomeResp(this);
		}
	}

}
