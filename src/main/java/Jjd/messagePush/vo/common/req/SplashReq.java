/*
 * Wire protobuf message requesting splash-screen content for a user, with a required userId and an
 * optional displayType. It is built through its Builder, whose build call rejects a null userId.
 * Instances compare and hash by both fields, and the hash is cached after first use.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

/**
 * 请求闪屏内容。
 */
public final class SplashReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_DISPLAYTYPE = 0L;

	@ProtoField(tag = 1, type = INT64, label = Message.Label.REQUIRED)
	public final Long userId;
	/** 客户端展现类型 */
	@ProtoField(tag = 2, type = INT64)
	public final Long displayType;

	public SplashReq(Long userId, Long displayType) {
		this.userId = userId;
		this.displayType = displayType;
	}

	private SplashReq(Builder builder) {
		this(builder.userId, builder.displayType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SplashReq))
			return false;
		SplashReq other = (SplashReq) obj;
		return equals(userId, other.userId)
				&& equals(displayType, other.displayType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// For userId 1 and displayType 2 this gives 1 * 37 + 2 = 39; a null displayType adds
			// 0.
			result = result * 37 + (displayType != null ? displayType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SplashReq> {

		public Long userId;
		public Long displayType;

		public Builder() {
		}

		public Builder(SplashReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.displayType = message.displayType;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder displayType(Long displayType) {
			this.displayType = displayType;
			return this;
		}

		@Override
		public SplashReq build() {
			// Only userId is required, so a Builder without displayType still builds and leaves
			// that field null.
			checkRequiredFields();
			return new SplashReq(this);
		}
	}

}
