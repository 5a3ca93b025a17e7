package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Account user registration request, containing the information the account user chose when registering.
 */
public final class RegisterReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Account user name.
	 */
	@ProtoField(tag=1, type=STRING, label=REQUIRED)
	public final String userName;
	/**
	 * Account user password.
	 */
	@ProtoField(tag=2, type=STRING, label=REQUIRED)
	public final String userPwd;
	/**
	 * Account user public display name.
	 */
	@ProtoField(tag=3, type=STRING)
	public final String nickname;
	/**
	 * Account type.
	 */
	@ProtoField(tag=4, type=INT32, label=REQUIRED)
	public final Integer accountType;
	
	/**
	 * Identify the registered channel.
	 */
	@ProtoField(tag=5, type=STRING, label=REQUIRED)
	public final String regChannel;
	/**
	 * Whether the request comes from the HW app.
	 */
	@ProtoField(tag=6, type=BOOL)
	public final Boolean isHwApp;
	
	/**
	 * 
	 * @param userName @see {@link #userName}
	 * @param userPwd @see {@link #userPwd}
	 * @param nickname @see {@link #nickname}
	 * @param accountType @see {@link #accountType}
	 * @param regChannel @see {@link #regChannel}
	 * @param isHwApp @see {@link #isHwApp}
	 */
	public RegisterReq(String userName, String userPwd, String nickname, Integer accountType, String regChannel,Boolean isHwApp)
	{
		this.userName = userName;
		this.userPwd = userPwd;
		this.nickname = nickname;
		this.accountType = accountType;
		this.regChannel = regChannel;
		this.isHwApp = isHwApp;
	}
	
	
	private RegisterReq(RegisterReq.Builder builder)
	{
		// The argument order must match the parameter order of the public constructor. Swapping
		// userName and userPwd would not fail to compile, because both are Strings.
		this(builder.userName, builder.userPwd, builder.nickname, builder.accountType, builder.regChannel,builder.isHwApp);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof RegisterReq))
			return false;
		RegisterReq rhs = (RegisterReq) other;
		// All six fields take part, including the optional nickname and isHwApp. Messages that
		// differ only in those two are not equal.
		return equals(userName, rhs.userName) &&
				equals(userPwd, rhs.userPwd) &&
				equals(nickname, rhs.nickname) &&
				equals(accountType, rhs.accountType) &&
				equals(regChannel, rhs.regChannel) &&
				equals(isHwApp, rhs.isHwApp);
	}

	@Override
	public int hashCode()
	{
		// Zero means not yet computed. A message whose combined hash happens to be 0 recomputes it
		// on each call.
		int result = hashCode;
		if (result == 0)
		{
			// This is a running polynomial with multiplier 37 in declaration order. Reordering
			// these lines changes every hash value. Int overflow wraps silently.
			result = userName!=null?userName.hashCode():0;
			result = result * 37 + (userPwd!=null?userPwd.hashCode():0);
			result = result * 37 + (nickname!=null?nickname.hashCode():0);
			result = result * 37 + (accountType!=null?accountType.hashCode():0);
			result = result * 37 + (regChannel!=null?regChannel.hashCode():0);
			result = result * 37 + (isHwApp!=null?isHwApp.hashCode():0);
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<RegisterReq>
	{
		/**
		 * Account user name.
		 */
		public String userName;
		
		/**
		 * Account user password.
		 */
		public String userPwd;
		
		/**
		 * Account user public display name.
		 */
		public String nickname;
		
		/**
		 * Account type.
		 */
		public Integer accountType;
		
		/**
		 * Identify the registered channel.
		 */
		public String regChannel;
		
		/**
		 * Whether the request comes from the HW app.
		 */
		public Boolean isHwApp;
		
		public Builder()
		{
		}
		
		public Builder(RegisterReq message)
		{
			// When the message is null, every field stays null, including the optional ones.
			super(message);
			
			if (message == null)
				return;
			userName = message.userName;
			userPwd = message.userPwd;
			nickname = message.nickname;
			accountType = message.accountType;
			regChannel = message.regChannel;
			isHwApp = message.isHwApp;
		}
		
		public Builder userName(String userName)
		{
			this.userName = userName;
			return this;
		}
		
		public Builder userPwd(String userPwd)
		{
			this.userPwd = userPwd;
			return this;
		}
		
		public Builder nickname(String nickname)
		{
			this.nickname = nickname;
			return this;
		}
		
		public Builder accountType(Integer accountType)
		{
			this.accountType = accountType;
			return this;
		}
		
		public Builder regChannel(String regChannel)
		{
			this.regChannel = regChannel;
			return this;
		}
		
		public Builder isHwApp(Boolean isHwApp)
		{
			this.isHwApp = isHwApp;
			return this;
		}

		@Override
		public RegisterReq build()
		{
			// Only userName, userPwd, accountType and regChannel must be set. nickname and isHwApp
			// have no REQUIRED label and may stay null.
			checkRequiredFields();
			return new RegisterReq(this);
		}
	}

	/**
	 * Account user name.
	 */
	public static final String DEFAULT_USERNAME = "";
	/**
	 * Account user password.
	 */
	public static final String DEFAULT_USERPWD = "";
	/**
	 * Account user public display name.
	 */
	public static final String DEFAULT_NICKNAME = "";
	/**
	 * Account type.
	 */
	public static final Integer DEFAULT_ACCOUNTTYPE = (Integer) 0;
	/**
	 * Identify the registered channel.
	 */
	public static final String DEFAULT_REGCHANNEL = "";
	/**
	 * Whether the request comes from the HW app.
	 */
	public static final Boolean DEFAULT_ISHWAPP = false;	
}
