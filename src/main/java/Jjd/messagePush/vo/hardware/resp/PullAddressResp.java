/*
 * Replies to a request for a pull address as an immutable Wire protobuf message holding a required
 * state, a required msg and an optional pullAddress. Builder gathers the values, build() checks
 * only the two required fields, and the private constructor copies all three. Equality and the
 * cached hash take all three fields into account.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PullAddressResp extends Message {

	private static final long serialVersionUID = 0L;

    /**
	 * 状态
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

	/**
	 * 消息
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * 拉取地址
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String pullAddress;

    public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final String DEFAULT_PULLADDRESS = "";

    public PullAddressResp(Long state, String msg, String pullAddress) {
		this.state = state;
		this.msg = msg;
		this.pullAddress = pullAddress;
	}

	private PullAddressResp(Builder builder) {
		this(builder.state, builder.msg, builder.pullAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PullAddressResp))
			return false;
		PullAddressResp o = (PullAddressResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(pullAddress, o.pullAddress);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// A missing pullAddress counts as 0, so state 1, msg "" and no address give
			// (1*37+0)*37+0 = 1369.
			result = result * 37 + (pullAddress != null ? pullAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PullAddressResp> {

		public Long state;
		public String msg;
		public String pullAddress;

		public Builder() {
		}

		/**
		 * Copies the fields of an existing response so it can be changed and rebuilt; a null
		 * argument leaves every field null.
		 */
		public Builder(PullAddressResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.pullAddress = message.pullAddress;
		}

		/**
		 * 状态
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 消息
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 拉取地址
		 */
		public Builder pullAddress(String pullAddress) {
			this.pullAddress = pullAddress;
			return this;
		}

		@Override
		public PullAddressResp build() {
			// Passes when pullAddress is null, because its annotation carries no REQUIRED label.
			checkRequiredFields();
			return new PullAddressResp(this);
		}
	}

}
