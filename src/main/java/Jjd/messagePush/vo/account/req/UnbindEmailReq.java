/*
 * Immutable Wire protobuf request carrying one required user id at tag 1. Builder sets the id,
 * build() checks it is present, and the private constructor copies it and attaches the builder to
 * the base class; equals and the cached hashCode use only the id.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Unbind current email. 
 */
public final class UnbindEmailReq extends Message {

	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=INT64, label=REQUIRED)
	public final Long userId;
	
	/**
	 * @param userId Current account user id
	 */
	public UnbindEmailReq(Long userId)
	{
		this.userId = userId;
	}
	
	
	private UnbindEmailReq(UnbindEmailReq.Builder builder)
	{
		this(builder.userId);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof UnbindEmailReq))
			return false;
		UnbindEmailReq rhs = (UnbindEmailReq) other;
		// The base class equals(a, b) is a null-safe comparison, so two requests with null ids are
		// equal.
		return equals(userId, rhs.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<UnbindEmailReq>
	{
		/**
		 * Current account user id
		 */
		public Long userId;

		public Builder()
		{
		}
		
		public Builder(UnbindEmailReq message)
		{
			super(message);
			
			if (message == null)
				return;
			
			userId = message.userId;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}
		
		@Override
		public UnbindEmailReq build()
		{
			checkRequiredFields();
			return new UnbindEmailReq(this);
		}
	}
	
	/**
	 * build() does not fall back to this value; an unset userId stays null and fails the required
	 * check.
	 */
	public static final Long DEFAULT_USERID = (Long) 0L;
}
