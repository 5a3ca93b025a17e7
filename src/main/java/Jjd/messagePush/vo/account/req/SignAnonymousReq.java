/*
 * Immutable Wire protobuf request holding one required 64-bit terminal identifier at tag 1. It is
 * built either directly or through Builder, whose build() checks that terminal is set before
 * invoking the private constructor; equality and the cached hash rest on that one value.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Create an anonymous account for a terminal.
 */
public final class SignAnonymousReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * An identifier of user's terminal.
	 */
	@ProtoField(tag=1, type=INT64, label=REQUIRED)
	public final Long terminal;
	
	/**
	 * @param terminal An identifier of user's terminal.
	 */
	public SignAnonymousReq(Long terminal)
	{
		this.terminal = terminal;
	}
	
	
	private SignAnonymousReq(SignAnonymousReq.Builder builder)
	{
		this(builder.terminal);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof SignAnonymousReq))
			return false;
		SignAnonymousReq rhs = (SignAnonymousReq) other;
		return equals(terminal, rhs.terminal);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Long hashing XORs the upper and lower halves, so terminal 5 hashes to 5 and terminal
			// 0 hashes to 0, which leaves the cache empty and recomputes on each call.
			result = terminal != null ? terminal.hashCode() : 0;
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<SignAnonymousReq>
	{
		/**
		 * An identifier of user's terminal.
		 */
		public Long terminal;

		public Builder()
		{
		}
		
		public Builder(SignAnonymousReq message)
		{
			super(message);
			
			if (message == null)
				return;
			
			terminal = message.terminal;
		}

		public Builder terminal(Long terminal)
		{
			this.terminal = terminal;
			return this;
		}
		
		@Override
		public SignAnonymousReq build()
		{
			// Rejects a builder whose terminal is still null.
			checkRequiredFields();
			return new SignAnonymousReq(this);
		}
	}

	/**
	 * A int64 identifier of user's terminal.
	 */
	public static final Long DEFAULT_TERMINAL = (Long) 0L;

}
