/*
 * Immutable Wire protobuf message for a wish-delete reply. It holds a required int64 state (tag 1)
 * and a required string msg (tag 2). The public constructor stores its arguments without checks.
 * Builder.build() first rejects a missing required field, then passes the builder to the private
 * constructor. equals and hashCode cover exactly these two fields.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description: 删除心愿返回信息
 */
public final class WishDeleteResp extends Message {

	private static final long serialVersionUID = 0;

	/**
	 * These defaults are not applied by the class. A field left unset stays null, so readers who
	 * want 0 or an empty string must substitute these constants themselves.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public WishDeleteResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private WishDeleteResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WishDeleteResp)) return false;
		WishDeleteResp other = (WishDeleteResp) o;
		return equals(state, other.state)
				&& equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
		// example, state 1 and msg "" give 1*37+0 = 37, which is stored and returned on later
		// calls.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<WishDeleteResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		public Builder(WishDeleteResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
		}

		/**
		 * state Meaning:
		 * 响应状态码
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * msg Meaning:
		 * 消息号
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public WishDeleteResp build() {
			checkRequiredFields();
			return new WishDeleteResp(this);
		}
	}

}
