/*
 * Wraps a request to view one user's information on behalf of the logged-in user, as a Wire
 * protobuf message with two REQUIRED IDs: the viewed userId and loginUserId. Callers set both on
 * the Builder, and build() checks them before handing the builder to the private constructor.
 * equals and hashCode compare and mix both IDs, and the hash is cached in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 查看用户信息 */
public final class ViewPersonalInfoReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LOGINUSERID = 0L;

	/** 被查看的用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 登录用户ID */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long loginUserId;

	public ViewPersonalInfoReq(Long userId, Long loginUserId) {
		this.userId = userId;
		this.loginUserId = loginUserId;
	}

	private ViewPersonalInfoReq(Builder builder) {
		this(builder.userId, builder.loginUserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ViewPersonalInfoReq))
			return false;
		ViewPersonalInfoReq other = (ViewPersonalInfoReq) o;
		// Field roles matter: swapping the two IDs gives an unequal request, because userId is
		// only ever compared with userId.
		return equals(userId, other.userId) && equals(loginUserId, other.loginUserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// Order also shapes the hash: userId 1 and loginUserId 2 give 1*37+2=39, while the
			// swapped pair gives 2*37+1=75.
			result = result * 37 + (loginUserId != null ? loginUserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ViewPersonalInfoReq> {

		public Long userId;
		public Long loginUserId;

		public Builder() {
		}

		public Builder(ViewPersonalInfoReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.loginUserId = message.loginUserId;
		}

		/** 被查看的用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 登录用户ID */
		public Builder loginUserId(Long loginUserId) {
			this.loginUserId = loginUserId;
			return this;
		}

		@Override
		public ViewPersonalInfoReq build() {
			// Rejects a builder that is missing either ID before any message is made.
			checkRequiredFields();
			return new ViewPersonalInfoReq(this);
		}
	}

}
