/*
 * Immutable Wire protobuf request carrying a user id and a password, both required fields at tags
 * 1 and 2. Instances come either from the public constructor or from Builder, whose build() checks
 * the required fields before calling the private constructor. equals compares both fields
 * null-safely, and hashCode combines them and caches the result in the base class field.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request message which is to verify the account password.
 */
public final class PasswordVerifyReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Current account user id.
	 */
	@ProtoField(tag=1, type=INT64, label=REQUIRED)
	public final Long userId;
	/**
	 * Current account login password.
	 */
	@ProtoField(tag=2, type=STRING, label=REQUIRED)
	public final String password;

	
	/**
	 * 
	 * @param userId Current account user id
	 * @param password Current account login password
	 */
	public PasswordVerifyReq(Long userId, String password)
	{
		// No required-field check happens here, unlike Builder.build(), so null values are kept as
		// given.
		this.userId = userId;
		this.password = password;
	}
	
	
	private PasswordVerifyReq(PasswordVerifyReq.Builder builder)
	{
		this(builder.userId, builder.password);
		
		// Hands the builder to the Message base so it can keep what the builder carried besides
		// the declared fields, such as unknown fields read from the wire.
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof PasswordVerifyReq))
			return false;
		PasswordVerifyReq rhs = (PasswordVerifyReq) other;
		return equals(userId, rhs.userId) &&
				equals(password, rhs.password);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		// Zero marks the cache as empty, so a hash that happens to compute to 0 is recomputed on
		// every call; for example, userId 5 and password null give 5*37+0 = 185, which is then
		// stored.
		if (result == 0)
		{
			result = (userId!=null?userId.hashCode():0) * 37 +
					(password!=null?password.hashCode():0);
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<PasswordVerifyReq>
	{
		/**
		 * Current account user id.
		 */
		public Long userId;
		
		/**
		 * Current account login password.
		 */
		public String password;
		

		public Builder()
		{
		}
		
		public Builder(PasswordVerifyReq message)
		{
			super(message);
			
			if (message == null)
				return;
			userId = message.userId;
			password = message.password;
		}
		
		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}
		
		public Builder password(String password)
		{
			this.password = password;
			return this;
		}
		
		@Override
		public PasswordVerifyReq build()
		{
			checkRequiredFields();
			return new PasswordVerifyReq(this);
		}
	}

	/**
	 * Current account user id.
	 */
	public static final Long DEFAULT_USERID = (Long) 0L;
	
	/**
	 * Current account login password.
	 */
	public static final String DEFAULT_PASSWORD = "";
	
}
