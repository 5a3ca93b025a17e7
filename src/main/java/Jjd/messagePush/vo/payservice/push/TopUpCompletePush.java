/*
 * Defines the Wire protobuf message pushed when an account top-up completes. It carries the
 * amount, login type, pay type and resulting account balance, and all four are required. A Builder
 * gathers the values through chained setters, build() checks that none is null, and a private
 * constructor copies them into final fields. equals compares all four fields, and hashCode caches
 * a 37-multiplier combination of them in the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 充值返回
 * **/

public final class TopUpCompletePush extends Message {
	
	private static final long serialVersionUID = 0L;
    
    public static final Long DEFAULT_AMOUNT = 0L;
	public static final Long DEFAULT_LOGINTYPE = 0L;
    public static final Long DEFAULT_PAYTYPE = 0L;
	public static final Double DEFAULT_ACCOUNTMONEY = 0.0;
	
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long amount;
	
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long loginType;
	
	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long payType;
	
	/**
	 * Compared through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
	 */
	@ProtoField(tag = 4, type = DOUBLE, label = REQUIRED)
	public final Double accountMoney;

	/**
	 * Skips the required-field check, so callers using this constructor directly can leave fields
	 * null.
	 */
	public TopUpCompletePush(Long amount, Long loginType, Long payType,
			Double accountMoney) {
		this.amount = amount;
		this.loginType = loginType;
		this.payType = payType;
		this.accountMoney = accountMoney;
	}
	
	private TopUpCompletePush(Builder builder){
		this(builder.amount,builder.loginType,builder.payType,builder.accountMoney);
		// Runs after the delegating constructor so the builder's extra data stays with the
		// message.
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other){
		if(other == this) return true;
		if(!(other instanceof TopUpCompletePush)) return false;
		TopUpCompletePush o = (TopUpCompletePush) other;
		return equals(amount, o.amount)
				&& equals(loginType, o.loginType)
				&& equals(payType, o.payType)
				&& equals(accountMoney, o.accountMoney);
	}
	@Override
	public int hashCode(){
		int result = hashCode;
		// Computed only while the cache is 0. For amount=100 with 0 and 0.0 elsewhere, the value
		// goes 100, then 3700, then 136900, then 5065300.
		if(result == 0){
			result = amount != null ? amount.hashCode() : 0;
			result = result * 37 + (loginType != null ? loginType.hashCode() :0);
			result = result * 37 + (payType != null ? payType.hashCode() :0);
			result = result * 37 + (accountMoney != null ? accountMoney.hashCode() :0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<TopUpCompletePush>{
		
		public Long amount;
		public Long loginType;
		public Long payType;
		public Double accountMoney;
		
		public Builder() {
		}
		
		public Builder(TopUpCompletePush message){
			super(message);
			// A null source leaves all four fields null, so build() would then fail.
			if (message == null) return;
			this.amount = message.amount;
			this.loginType = message.loginType;
			this.payType = message.payType;
			this.accountMoney = message.accountMoney;
		}
		
		public Builder amount(Long amount) {
			this.amount=amount;
			return this;
		}
		
		public Builder loginType(Long loginType) {
			this.loginType=loginType;
			return this;
		}
		
		public Builder payType(Long payType) {
			this.payType=payType;
			return this;
		}
		
		public Builder accountMoney(Double accountMoney) {
			this.accountMoney=accountMoney;
			return this;
		}
		
		@Override
		public TopUpCompletePush build(){
			// Throws if amount, loginType, payType or accountMoney is still null, so a partly
			// filled builder never yields a message.
			checkRequiredFields();
			return new TopUpCompletePush(this);
		}
	}

}
