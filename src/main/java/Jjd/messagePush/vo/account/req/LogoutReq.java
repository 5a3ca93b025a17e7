/*
 * Protobuf logout request with no fields: every LogoutReq equals every other, and all of them hash
 * to 0.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;

/**
 * 退出登陆请求
 */
public final class LogoutReq extends Message {

	private static final long serialVersionUID = 0L;

	public LogoutReq() {
	}

	private LogoutReq(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LogoutReq)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public static final class Builder extends Message.Builder<LogoutReq> {

		public Builder() {
		}

		public Builder(LogoutReq message) {
			super(message);
		}

		@Override
		public LogoutReq build() {
			// No checkRequiredFields call because there are no fields; setBuilder still keeps any
			// unknown fields, which equals ignores.
			return new LogoutReq(this);
		}
	}

}
