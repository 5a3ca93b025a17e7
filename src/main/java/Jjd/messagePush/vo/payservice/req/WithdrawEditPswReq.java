/*
 * Immutable protobuf request message carrying a required 64-bit user id and two required strings,
 * an old and a new password. It is built either with the public constructor or through the
 * Builder, whose build() refuses unset fields before the private constructor stores the values and
 * calls setBuilder.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WithdrawEditPswReq extends Message {
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_OLDPASSWORD = "";
	public static final String DEFAULT_NEWPASSWORD = "";
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.STRING, label=Label.REQUIRED)
	public final String oldPassword;
	@ProtoField(tag = 3, type = Datatype.STRING, label=Label.REQUIRED)
	public final String newPassword;
	/**
	 * Stores the three values as given, with no required-field check.
	 */
	public WithdrawEditPswReq(Long userId, String oldPassword, String newPassword) {
		this.userId = userId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	private WithdrawEditPswReq(Builder builder) {
		this(builder.userId, builder.oldPassword, builder.newPassword);
		setBuilder(builder);
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WithdrawEditPswReq)) {
			return false;
		}
		WithdrawEditPswReq other = (WithdrawEditPswReq) obj;
		// Both password strings take part in equality, so two requests for the same user with
		// different new passwords are not equal.
		return equals(this.userId, other.userId) && equals(this.oldPassword, other.oldPassword) && equals(this.newPassword, other.newPassword);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37  + (oldPassword != null ? oldPassword.hashCode() : 0);
			// Each string adds its content-based hash after the running value is multiplied by 37.
			// A null string adds 0.
			result = result * 37  + (newPassword != null ? newPassword.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends com.squareup.wire.Message.Builder<WithdrawEditPswReq> {
		public WithdrawEditPswReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		public WithdrawEditPswReq.Builder oldPassword(String oldPassword) {
			this.oldPassword = oldPassword;
			return this;
		}
		public WithdrawEditPswReq.Builder newPassword(String newPassword) {
			this.newPassword = newPassword;
			return this;
		}
		public Builder() {}
		public Builder(WithdrawEditPswReq message) {
			super(message);
			// A null message leaves all three builder fields null.
			if (message == null) return;
			userId = message.userId;
			oldPassword = message.oldPassword;
			newPassword = message.newPassword;
		}

		@Override
		public WithdrawEditPswReq build() {
			// Fails while userId, oldPassword or newPassword is still null.
			checkRequiredFields();
			return new WithdrawEditPswReq(this);
		}

		public Long userId;
		public String oldPassword;
		public String newPassword;
	}
}
