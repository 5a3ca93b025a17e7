/*
 * Immutable Wire protobuf reply to a withdraw-account change, holding a required int64 state (tag
 * 1) and a required string msg (tag 2). A Builder gathers both values, and build() throws if
 * either is still null before handing them to the private constructor. equals compares the two
 * fields with a null-safe helper, and hashCode caches a 37-based combination of them.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description: 提现-修改提现帐号
 */
public final class WithdrawEditAccountResp extends Message {

	private static final long serialVersionUID = 0;

	/**
	 * Nothing assigns these defaults automatically; an unset state or msg stays null in the
	 * message.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public WithdrawEditAccountResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private WithdrawEditAccountResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WithdrawEditAccountResp)) return false;
		WithdrawEditAccountResp other = (WithdrawEditAccountResp) o;
		return equals(state, other.state)
				&& equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not computed yet. For example, state 2 and a null msg give
		// 2*37+0 = 74, which is then kept in the field.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<WithdrawEditAccountResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves both fields null; otherwise state and msg are copied across so
		 * they can be changed before rebuilding.
		 */
		public Builder(WithdrawEditAccountResp message) {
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
		 * 提示消息
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public WithdrawEditAccountResp build() {
			// Both fields are required, so a builder missing either one fails here instead of
			// producing a message that cannot be encoded.
			checkRequiredFields();
			return new WithdrawEditAccountResp(this);
		}
	}

}
