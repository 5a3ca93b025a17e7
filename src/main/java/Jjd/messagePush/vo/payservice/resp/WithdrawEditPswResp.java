/*
 * Immutable Wire protobuf reply to a withdraw-password change. It holds a required int64 state
 * (tag 1) and a required string msg (tag 2). The public constructor takes both values unchecked.
 * Builder.build() first verifies that both are set, then passes the builder to the private
 * constructor, which also calls setBuilder. equals and hashCode depend only on these two fields.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description: 提现-修改提现密码 返回信息
 */
public final class WithdrawEditPswResp extends Message {

	private static final long serialVersionUID = 0;

	/**
	 * These are not fallbacks the class applies; a message built without a value simply holds
	 * null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public WithdrawEditPswResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private WithdrawEditPswResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WithdrawEditPswResp)) return false;
		WithdrawEditPswResp other = (WithdrawEditPswResp) o;
		return equals(state, other.state)
				&& equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// The hash is computed once and stored in the inherited field. For example, state 0 and
		// msg "" give 0*37+0 = 0, which looks uncached and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<WithdrawEditPswResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		/**
		 * Copying from an existing reply lets a caller change one field and rebuild; a null source
		 * returns with both fields null.
		 */
		public Builder(WithdrawEditPswResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
		}

		/**
		 * state Meaning:
		 * 状态码
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * msg Meaning:
		 * 消息提示
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public WithdrawEditPswResp build() {
			// Fails if state or msg is null, because both fields are marked REQUIRED.
			checkRequiredFields();
			return new WithdrawEditPswResp(this);
		}
	}

}
