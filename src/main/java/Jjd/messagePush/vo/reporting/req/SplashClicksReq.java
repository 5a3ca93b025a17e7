/*
 * Immutable Wire protobuf message for a splash screen click statistics request, holding a required
 * int64 splash id (tag 1) and login type (tag 2). Builder setters return the builder for chaining,
 * and build checks that both fields are set. equals and hashCode use only these two fields.
 */
package Jjd.messagePush.vo.reporting.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 启动闪屏页点击量统计 SplashClicksReq
 *
 */
public final class SplashClicksReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Not used by the constructors; an unset field stays null, not zero.
	 */
	public static final Long DEFAULT_SPLASHID = 0L;
	public static final Long DEFAULT_LOGINTYPE = 0L;

	/**
	 * 闪屏id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long splashId;

	/**
	 * 登录方式
	 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long loginType;

	public SplashClicksReq(Long splashId, Long loginType) {
		this.splashId = splashId;
		this.loginType = loginType;
	}

	private SplashClicksReq(Builder builder) {
		this(builder.splashId, builder.loginType);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<SplashClicksReq> {

		public Long splashId;
		public Long loginType;

		public Builder() {
		}

		public Builder(SplashClicksReq message) {
			// A null message yields an empty builder; otherwise both fields are taken from it.
			super(message);
			if (message == null) {
				return;
			}
			this.splashId = message.splashId;
			this.loginType = message.loginType;
		}

		/**
		 * 闪屏id
		 */

		public Builder splashId(Long splashId) {
			this.splashId = splashId;
			return this;
		}

		/**
		 * 登录方式
		 */

		public Builder loginType(Long loginType) {
			this.loginType = loginType;
			return this;
		}

		@Override
		public SplashClicksReq build() {
			// Fails if splashId or loginType is null.
			checkRequiredFields();
			return new SplashClicksReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SplashClicksReq)) {
			return false;
		}
		SplashClicksReq o = (SplashClicksReq) other;
		return equals(splashId, o.splashId) && equals(loginType, o.loginType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Computed once and cached: splashId 10 and loginType 1 give 10*37+1 = 371.
			result = splashId != null ? splashId.hashCode() : 0;
			result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
