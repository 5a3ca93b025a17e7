/*
 * Immutable Wire protobuf request carrying one required 64-bit user id at tag 1. Builder collects
 * the id, build() verifies it is set, and the private constructor copies it before attaching the
 * builder to the base class; equality and the cached hash depend only on the id.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Unbind current account phone number.
 */
public final class UnbindPhoneNumberReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Current user id.
	 */
	@ProtoField(tag=1, type=INT64, label=REQUIRED)
	public final Long userId;	
	
	/**
	 * @param userId Current user id
	 */
	public UnbindPhoneNumberReq(Long userId)
	{
		this.userId = userId;
	}
	
	
	private UnbindPhoneNumberReq(UnbindPhoneNumberReq.Builder builder)
	{
		this(builder.userId);
		// Gives the Message base the builder so it can keep data the builder carried besides
		// userId, such as unknown fields read from the wire.
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof UnbindPhoneNumberReq))
			return false;
		UnbindPhoneNumberReq rhs = (UnbindPhoneNumberReq) other;
		return equals(userId, rhs.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// A null id or userId 0 both hash to 0, which also marks the cache as empty, so that
			// value is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<UnbindPhoneNumberReq>
	{
		/**
		 * Current user id
		 */
		public Long userId;

		public Builder()
		{
		}
		
		public Builder(UnbindPhoneNumberReq message)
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
		public UnbindPhoneNumberReq build()
		{
			checkRequiredFields();
			return new UnbindPhoneNumberReq(this);
		}
	}
	
	public static final Long DEFAULT_USERID = (Long) 0L;
	
}
