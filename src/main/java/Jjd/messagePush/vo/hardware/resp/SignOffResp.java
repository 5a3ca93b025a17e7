/*
 * Answers a sign-off as an immutable Wire protobuf message with a required int64 state and a
 * required string msg. Builder holds the values in mutable fields and can be filled from an
 * existing response; build() enforces the required fields and then hands off to the private
 * constructor.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SignOffResp extends Message {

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

    public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

    public SignOffResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private SignOffResp(Builder builder) {
		this(builder.state, builder.msg);
		// Passing the builder to the base class lets Wire keep any unknown fields the builder
		// collected.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof SignOffResp))
			return false;
		SignOffResp o = (SignOffResp) other;
		// Only state and msg are compared; a message of another type with the same values is never
		// equal because of the instanceof check.
		return equals(state, o.state) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SignOffResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(SignOffResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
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

		@Override
		public SignOffResp build() {
			checkRequiredFields();
			return new SignOffResp(this);
		}
	}

}
