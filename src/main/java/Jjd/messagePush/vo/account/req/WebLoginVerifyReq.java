/*
 * Immutable Wire protobuf request holding one required user name string at tag 1. Builder collects
 * the name, build() checks it is set, and the private constructor copies it and attaches the
 * builder to the base class; equality and the cached hash use only the name.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Web login verification request.
 */
public final class WebLoginVerifyReq extends Message {


	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=STRING, label=REQUIRED)
	public final String userName;
	
	/**
	 * Direct construction skips the required-field check, so a null name is accepted here.
	 */
	public WebLoginVerifyReq(String userName)
	{
		this.userName = userName;
	}
	
	
	private WebLoginVerifyReq(WebLoginVerifyReq.Builder builder)
	{
		this(builder.userName);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof WebLoginVerifyReq))
			return false;
		WebLoginVerifyReq rhs = (WebLoginVerifyReq) other;
		return equals(userName, rhs.userName);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// An empty name hashes to 0 just like null, so neither result is cached and both are
			// recomputed.
			result = userName != null ? userName.hashCode() : 0;
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<WebLoginVerifyReq>
	{
		/**
		 * User name for login
		 */
		public String userName;

		public Builder()
		{
		}
		
		public Builder(WebLoginVerifyReq message)
		{
			super(message);
			
			// A null source leaves userName null, so build() fails until the name is set.
			if (message == null)
				return;
			userName = message.userName;
		}

		
		public Builder userName(String userName)
		{
			this.userName = userName;
			return this;
		}
		
		@Override
		public WebLoginVerifyReq build()
		{
			checkRequiredFields();
			return new WebLoginVerifyReq(this);
		}
	}
	
	/**
	 * User name for login
	 */
	public static final String DEFAULT_USERNAME = "";

}
