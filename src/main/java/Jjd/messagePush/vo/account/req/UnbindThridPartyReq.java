package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Unbind one third party with current account.
 */
public final class UnbindThridPartyReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Account user id.
	 */
	@ProtoField(tag=1, type=INT64, label=REQUIRED)
	public final Long userId;
	/**
	 * Third party which want to unbind from.
	 */
	@ProtoField(tag=2, type=INT64, label=REQUIRED)
	public final Long thirdParty;

	
	/**
	 * 
	 * @param userId Account user id
	 * @param thirdParty Third party which want to unbind from
	 */
	public UnbindThridPartyReq(Long userId, Long thirdParty)
	{
		this.userId = userId;
		this.thirdParty = thirdParty;
	}
	
	
	private UnbindThridPartyReq(UnbindThridPartyReq.Builder builder)
	{
		// Both values are Longs, so swapping userId and thirdParty would compile and silently
		// produce a wrong request.
		this(builder.userId, builder.thirdParty);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof UnbindThridPartyReq))
			return false;
		UnbindThridPartyReq rhs = (UnbindThridPartyReq) other;
		// Equality needs both userId and thirdParty to match.
		return equals(userId, rhs.userId) &&
				equals(thirdParty, rhs.thirdParty);
	}

	@Override
	public int hashCode()
	{
		// The hash is cached only when it is non-zero, because zero means not yet computed.
		int result = hashCode;
		if (result == 0)
		{
			// Example: hashes of 5 and 7 give 5*37+7 = 192. Swapped, they give 7*37+5 = 264, so
			// the order is significant.
			result = (userId!=null?userId.hashCode():0) * 37 +
					(thirdParty!=null?thirdParty.hashCode():0);
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<UnbindThridPartyReq>
	{
		/**
		 * Account user id.
		 */
		public Long userId;
		
		/**
		 * Third party which want to unbind from.
		 */
		public Long thirdParty;
		

		public Builder()
		{
		}
		
		public Builder(UnbindThridPartyReq message)
		{
			super(message);
			
			// A null message leaves both fields null.
			if (message == null)
				return;
			userId = message.userId;
			thirdParty = message.thirdParty;
		}
		
		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}
		
		public Builder thirdParty(Long thirdParty)
		{
			this.thirdParty = thirdParty;
			return this;
		}
		
		@Override
		public UnbindThridPartyReq build()
		{
			// Throws unless both userId and thirdParty are set.
			checkRequiredFields();
			return new UnbindThridPartyReq(this);
		}
	}
	
	/**
	 * Account user id.
	 */
	public static final Long DEFAULT_USERID = (Long) 0L;
	
	/**
	 * Third party which want to unbind from.
	 */
	public static final Long DEFAULT_THIRDPARTY = (Long) 0L;
	
}
