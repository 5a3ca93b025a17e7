/*
 * Immutable Wire protobuf request pairing a phone number with a verification code, both required
 * strings at tags 1 and 2. The Builder gathers the two values, build() rejects a missing one, and
 * the private constructor copies them and passes the builder to the base class. Equality and the
 * cached hash use both fields.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request to verify a phone number with its verification code.
 */
public final class PhoneVerifyReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Current phone number.
	 */
	@ProtoField(tag=1, type=STRING, label=REQUIRED)
	public final String phoneNum;
	/**
	 * Phone verification code.
	 */
	@ProtoField(tag=2, type=STRING, label=REQUIRED)
	public final String code;

	/**
	 * 
	 * @param phoneNum Current phone number.
	 * @param code Phone verification code.
	 */
	public PhoneVerifyReq(String phoneNum, String code)
	{
		this.phoneNum = phoneNum;
		this.code = code;
	}
	
	
	private PhoneVerifyReq(PhoneVerifyReq.Builder builder)
	{
		this(builder.phoneNum, builder.code);
		// Lets the Message base take what the builder holds beyond the two declared fields, such
		// as unknown fields read from the wire.
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof PhoneVerifyReq))
			return false;
		PhoneVerifyReq rhs = (PhoneVerifyReq) other;
		return equals(phoneNum, rhs.phoneNum) &&
				equals(code, rhs.code);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Phone hash times 37 plus code hash, nulls counting as 0; for example, phoneNum null
			// and code "7" gives 0*37 + 55 = 55.
			result = (phoneNum!=null?phoneNum.hashCode():0) * 37 +
					(code!=null?code.hashCode():0);
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<PhoneVerifyReq>
	{
		/**
		 * Current phone number.
		 */
		public String phoneNum;
		/**
		 * Phone verification code.
		 */
		public String code;

		public Builder()
		{
		}
		
		public Builder(PhoneVerifyReq message)
		{
			super(message);
			
			// A null source leaves both fields null, the same as the no-argument constructor.
			if (message == null)
				return;
			phoneNum = message.phoneNum;
			code = message.code;
		}
		
		public Builder phoneNum(String phoneNum)
		{
			this.phoneNum = phoneNum;
			return this;
		}
		
		public Builder code(String code)
		{
			this.code = code;
			return this;
		}
		
		@Override
		public PhoneVerifyReq build()
		{
			checkRequiredFields();
			return new PhoneVerifyReq(this);
		}
	}

	
	/**
	 * Current phone number.
	 */
	public static final String DEFAULT_PHONENUM = "";
	
	/**
	 * Phone verification code.
	 */
	public static final String DEFAULT_CODE = "";
	
}
