/*
 * Immutable protobuf request message carrying a required 64-bit user id and a required account
 * string. It is built either directly or through the Builder, whose build() checks both fields
 * before handing them to the private constructor.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WithdrawEditAccountReq extends Message {
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_ACCOUNT = "";
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.STRING, label=Label.REQUIRED)
	public final String account;
	/**
	 * No required-field check is done here, unlike build().
	 */
	public WithdrawEditAccountReq(Long userId, String account) {
		this.userId = userId;
		this.account = account;
	}
	private WithdrawEditAccountReq(Builder builder) {
		this(builder.userId, builder.account);
		setBuilder(builder);
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WithdrawEditAccountReq)) {
			return false;
		}
		WithdrawEditAccountReq other = (WithdrawEditAccountReq) obj;
		// The account is compared by string content, so two requests with equal text for the same
		// user are equal.
		return equals(this.userId, other.userId) && equals(this.account, other.account);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// The account contributes String.hashCode, which depends only on content, so equal
			// messages always hash equally. The sum is cached in the inherited hashCode field.
			result = result * 37  + (account != null ? account.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends com.squareup.wire.Message.Builder<WithdrawEditAccountReq> {
		public WithdrawEditAccountReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		public WithdrawEditAccountReq.Builder account(String account) {
			this.account = account;
			return this;
		}
		public Builder() {}
		public Builder(WithdrawEditAccountReq message) {
			super(message);
			// A null message leaves userId and account null.
			if (message == null) return;
			userId = message.userId;
			account = message.account;
		}

		@Override
		public WithdrawEditAccountReq build() {
			// Fails unless both userId and account are set.
			checkRequiredFields();
			return new WithdrawEditAccountReq(this);
		}

		public Long userId;
		public String account;
	}
}
