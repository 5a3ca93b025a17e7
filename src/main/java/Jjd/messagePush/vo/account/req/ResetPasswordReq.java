/*
 * Immutable Wire protobuf request with three required fields: a number string, an integer type for
 * that number, and a new password. Builder setters fill the values, build() refuses to create the
 * message while any is null, and the private constructor copies them and attaches the builder to
 * the base class. Equality compares all three null-safely and hashCode folds them in declaration
 * order, caching the result.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request to reset the account password.
 */
public final class ResetPasswordReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Phone number or Email address.
	 */
	@ProtoField(tag=1, type=STRING, label=REQUIRED)
	public final String num;
	/**
	 * Type of {@link #num}.
	 */
	@ProtoField(tag=2, type=INT32, label=REQUIRED)
	public final Integer type;
	/**
	 * New password.
	 */
	@ProtoField(tag=3, type=STRING, label=REQUIRED)
	public final String pwd;
	
	
	/**
	 * Skips the required-field check done by build(), so any of the three values may arrive null.
	 */
	public ResetPasswordReq(String num, Integer type, String pwd)
	{
		this.num = num;
		this.type = type;
		this.pwd = pwd;
	}
	
	
	private ResetPasswordReq(ResetPasswordReq.Builder builder)
	{
		this(builder.num, builder.type, builder.pwd);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof ResetPasswordReq))
			return false;
		ResetPasswordReq rhs = (ResetPasswordReq) other;
		return equals(num, rhs.num) &&
				equals(type, rhs.type) &&
				equals(pwd, rhs.pwd);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Hash is ((num*37)+type)*37+pwd with nulls as 0; for example, num null, type 2 and
			// pwd null give (0*37+2)*37+0 = 74. Overflow wraps silently in int arithmetic.
			result = num!=null?num.hashCode():0;
			result = result * 37 + (type!=null?type.hashCode():0);
			result = result * 37 + (pwd!=null?pwd.hashCode():0);
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<ResetPasswordReq>
	{
		/**
		 * Phone number or Email address.
		 */
		public String num;
		
		/**
		 * Type of {@link #num}.
		 */
		public Integer type;
		
		/**
		 * New password.
		 */
		public String pwd;
		
		public Builder()
		{
		}
		
		public Builder(ResetPasswordReq message)
		{
			super(message);
			
			// A null source yields an empty builder, leaving all three fields null.
			if (message == null)
				return;
			num = message.num;
			type = message.type;
			pwd = message.pwd;
		}
		
		public Builder num(String num)
		{
			this.num = num;
			return this;
		}
		
		public Builder type(Integer type)
		{
			this.type = type;
			return this;
		}
		
		public Builder pwd(String pwd)
		{
			this.pwd = pwd;
			return this;
		}
		
		@Override
		public ResetPasswordReq build()
		{
			checkRequiredFields();
			return new ResetPasswordReq(this);
		}
	}

	
	/**
	 * Phone number or Email address.
	 */
	public static final String DEFAULT_NUM = "";
	
	/**
	 * Type of {@link #num}.
	 */
	public static final Integer DEFAULT_TYPE = (Integer) 0;
	
	/**
	 * New password.
	 */
	public static final String DEFAULT_PWD = "";
	
}
