/*
 * Protobuf request carrying a user id with old and new password strings, all three REQUIRED. A
 * Builder gathers them, and build() checks that none is null before the private constructor copies
 * them and passes the builder to setBuilder. Equality and the cached hash cover all three fields
 * in order.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户修改密码
 */
public final class ModifyPasswordReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_OLDPASSWORD = "";
	public static final String DEFAULT_NEWPASSWORD = "";

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long userId;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String oldPassword;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
	public final String newPassword;

	/**
	 * Direct construction skips the required-field check that build() performs.
	 */
	public ModifyPasswordReq(Long userId, String oldPassword, String newPassword) {
		this.userId = userId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	private ModifyPasswordReq(Builder builder) {
		this(builder.userId, builder.oldPassword, builder.newPassword);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ModifyPasswordReq)) {
			return false;
		}
		ModifyPasswordReq other = (ModifyPasswordReq) obj;
		return equals(userId, other.userId) && equals(oldPassword, other.oldPassword)
				&& equals(newPassword, other.newPassword);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: userId 5 and password strings whose hashes are a and b give (5 * 37 + a) *
			// 37 + b, wrapping as int. Because each field is weighted by its position, the field
			// order is part of the hash.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (oldPassword != null ? oldPassword.hashCode() : 0);
			result = result * 37 + (newPassword != null ? newPassword.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ModifyPasswordReq> {

		public Long userId;
		public String oldPassword;
		public String newPassword;

		public Builder() {
		}

		/**
		 * A null message leaves all three fields null for the caller to set.
		 */
		public Builder(ModifyPasswordReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.oldPassword = message.oldPassword;
			this.newPassword = message.newPassword;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder oldPassword(String oldPassword) {
			this.oldPassword = oldPassword;
			return this;
		}

		public Builder newPassword(String newPassword) {
			this.newPassword = newPassword;
			return this;
		}

		@Override
		public ModifyPasswordReq build() {
			// A builder missing any of the three fields is rejected here.
			checkRequiredFields();
			return new ModifyPasswordReq(this);
		}
	}

}
