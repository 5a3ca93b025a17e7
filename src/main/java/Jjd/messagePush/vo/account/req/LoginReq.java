/*
 * Protobuf login request built with the Wire library. A Builder collects eleven fields, build()
 * checks the four REQUIRED ones (loginType, username, appVersion, isFirstLogin), and the private
 * constructor copies them into final fields. password and the other optional fields stay null when
 * unset. equals and hashCode take all eleven fields in declaration order, password included, and
 * the hash is cached after first use.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户登陆请求
 */
public final class LoginReq extends Message {

	/**
	 * Default values for absent fields. The constructor does not fall back to them, so code
	 * reading an optional field must handle null or use these constants.
	 */
	public static final Integer DEFAULT_LOGINTYPE = 0;
	public static final String DEFAULT_USERNAME = "";
	public static final String DEFAULT_PASSWORD = "";
	public static final Integer DEFAULT_APPVERSION = 0;
	public static final Boolean DEFAULT_ISFIRSTLOGIN = false;
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_AVATAR = "";
	public static final String DEFAULT_REGCHANNEL = "";
	public static final Long DEFAULT_LOGINTIME = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	public static final Boolean DEFAULT_ISHWAPP = false;

	private static final long serialVersionUID = 0L;

	/**
	 * Labels and tags must match the peer's schema: a REQUIRED field left null fails build(), and
	 * renumbering a tag makes old and new encodings disagree.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 1)
	public final Integer loginType;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String username;

	/**
	 * Optional, unlike username, so a request can be built without it.
	 */
	@ProtoField(type = Datatype.STRING, tag = 3)
	public final String password;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 4)
	public final Integer appVersion;

	@ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 5)
	public final Boolean isFirstLogin;

	@ProtoField(type = Datatype.STRING, tag = 6)
	public final String nickname;

	@ProtoField(type = Datatype.STRING, tag = 7)
	public final String avatar;

	// 渠道码
	@ProtoField(type = Datatype.STRING, tag = 8)
	public final String regChannel;

	@ProtoField(type = Datatype.INT64, tag = 9)
	public final Long loginTime;

	@ProtoField(type = Datatype.STRING, tag = 10)
	public final String serialNum;

	@ProtoField(type = Datatype.BOOL, tag = 11)
	public final Boolean isHwApp;

	/**
	 * Assigns fields as given without any REQUIRED check, so a message made here can hold a null
	 * loginType, username, appVersion or isFirstLogin.
	 */
	public LoginReq(Integer loginType, String username, String password, Integer appVersion, Boolean isFirstLogin,
			String nickname, String avatar, String regChannel, Long loginTime, String serialNum, Boolean isHwApp) {
		this.loginType = loginType;
		this.username = username;
		this.password = password;
		this.appVersion = appVersion;
		this.isFirstLogin = isFirstLogin;
		this.nickname = nickname;
		this.avatar = avatar;
		this.regChannel = regChannel;
		this.loginTime = loginTime;
		this.serialNum = serialNum;
		this.isHwApp = isHwApp;
	}

	/**
	 * setBuilder is called after the fields are set so the message also keeps the builder's
	 * unknown fields.
	 */
	private LoginReq(Builder builder) {
		this(builder.loginType, builder.username, builder.password, builder.appVersion, builder.isFirstLogin,
				builder.nickname, builder.avatar, builder.regChannel, builder.loginTime, builder.serialNum,
				builder.isHwApp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LoginReq)) {
			return false;
		}
		LoginReq other = (LoginReq) obj;
		// Field-by-field null-safe comparison; the chain stops at the first mismatch.
		return equals(loginType, other.loginType) && equals(username, other.username)
				&& equals(password, other.password) && equals(appVersion, other.appVersion)
				&& equals(isFirstLogin, other.isFirstLogin) && equals(nickname, other.nickname)
				&& equals(avatar, other.avatar) && equals(regChannel, other.regChannel)
				&& equals(loginTime, other.loginTime) && equals(serialNum, other.serialNum)
				&& equals(isHwApp, other.isHwApp);
	}

	@Override
	public int hashCode() {
		// The cached hash uses 0 as its unset marker. Null fields add 0, and Boolean fields add
		// 1231 for true or 1237 for false, so two requests that differ only in isFirstLogin get
		// different hashes.
		int result = hashCode;
		if (result == 0) {
			result = loginType != null ? loginType.hashCode() : 0;
			result = result * 37 + (username != null ? username.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
			result = result * 37 + (isFirstLogin != null ? isFirstLogin.hashCode() : 0);
			result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
			result = result * 37 + (regChannel != null ? regChannel.hashCode() : 0);
			result = result * 37 + (loginTime != null ? loginTime.hashCode() : 0);
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			result = result * 37 + (isHwApp != null ? isHwApp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LoginReq> {

		public Integer loginType;
		public String username;
		public String password;
		public Integer appVersion;
		public Boolean isFirstLogin;
		public String nickname;
		public String avatar;
		public String regChannel;
		public Long loginTime;
		public String serialNum;
		public Boolean isHwApp;

		public Builder() {
		}

		/**
		 * Copies every field from an existing request so it can be altered and rebuilt; the base
		 * constructor also takes its unknown fields. A null message leaves all fields null.
		 */
		public Builder(LoginReq message) {
			super(message);
			if (message == null)
				return;
			this.loginType = message.loginType;
			this.username = message.username;
			this.password = message.password;
			this.appVersion = message.appVersion;
			this.isFirstLogin = message.isFirstLogin;
			this.nickname = message.nickname;
			this.avatar = message.avatar;
			this.regChannel = message.regChannel;
			this.loginTime = message.loginTime;
			this.serialNum = message.serialNum;
			this.isHwApp = message.isHwApp;
		}

		public Builder loginType(Integer loginType) {
			this.loginType = loginType;
			return this;
		}

		public Builder username(String username) {
			this.username = username;
			return this;
		}

		public Builder password(String password) {
			this.password = password;
			return this;
		}

		public Builder appVersion(Integer appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		public Builder isFirstLogin(Boolean isFirstLogin) {
			this.isFirstLogin = isFirstLogin;
			return this;
		}

		public Builder nickname(String nickname) {
			this.nickname = nickname;
			return this;
		}

		public Builder avatar(String avatar) {
			this.avatar = avatar;
			return this;
		}

		public Builder regChannel(String regChannel) {
			this.regChannel = regChannel;
			return this;
		}

		public Builder loginTime(Long loginTime) {
			this.loginTime = loginTime;
			return this;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder isHwApp(Boolean isHwApp) {
			this.isHwApp = isHwApp;
			return this;
		}

		@Override
		public LoginReq build() {
			// Fails while any of the four REQUIRED fields is null, so nothing is built in that
			// case.
			checkRequiredFields();
			return new LoginReq(this);
		}
	}

}
