/*
 * Immutable Wire protobuf request holding one required phone number string at tag 1. Builder
 * collects the value, and build() checks required fields before handing itself to the private
 * constructor; equals and hashCode depend on that single field, with the hash cached after first
 * use.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request for phone verification code.
 */
public final class PhoneCodeReq extends Message  {

	private static final long serialVersionUID = 0L;

	/**
	 * Account user phone number.
	 */
	@ProtoField(tag=1, type=STRING, label=REQUIRED)
	public final String phoneNum;
	
	
	/**
	 * 
	 * @param phoneNum Account user phone number.
	 */
	public PhoneCodeReq(final String phoneNum)
	{
		this.phoneNum = phoneNum;
	}
	
	
	private PhoneCodeReq(PhoneCodeReq.Builder builder)
	{
		this(builder.phoneNum);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof PhoneCodeReq))
			return false;
		
		final PhoneCodeReq rhs = (PhoneCodeReq) other;
		
		return equals(phoneNum, rhs.phoneNum);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// The hash is just the string's own hash, or 0 for null; since 0 also means not yet
			// cached, a null or zero-hash number is recomputed each time.
			result = phoneNum != null ? phoneNum.hashCode() : 0;
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<PhoneCodeReq>
	{
		/**
		 * Account user phone number.
		 */
		public String phoneNum;
		

		public Builder()
		{
		}
		
		public Builder(final PhoneCodeReq message)
		{
			super(message);
			
			if (message == null)
				return;
			
			phoneNum = message.phoneNum;
		}
		
		public Builder phoneNum(final String phoneNum)
		{
			this.phoneNum = phoneNum;
			return this;
		}

		@Override
		public PhoneCodeReq build()
		{
			// Throws if phoneNum is still null, so a built message always carries it.
			checkRequiredFields();
			return new PhoneCodeReq(this);
		}
	}
	
	/**
	 * Account user phone number.
	 */
	public static final String DEFAULT_PHONENUM = "";
	
}
