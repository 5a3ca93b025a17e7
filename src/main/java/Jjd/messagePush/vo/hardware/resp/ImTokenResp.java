/*
 * Returns a chat token along with a status as an immutable Wire protobuf message; state, msg and
 * token are all required, at tags 1, 2 and 3. Builder.build() runs the required-field check before
 * the private constructor copies the three values, so a built instance has all of them set, while
 * the public constructor accepts nulls unchecked. Equality and the cached hash combine all three
 * fields in tag order.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ImTokenResp extends Message {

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
	 * 聊天token
	 */
	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String token;

    public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final String DEFAULT_TOKEN = "";

    public ImTokenResp(Long state, String msg, String token) {
		this.state = state;
		this.msg = msg;
		this.token = token;
	}

	private ImTokenResp(Builder builder) {
		this(builder.state, builder.msg, builder.token);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ImTokenResp))
			return false;
		ImTokenResp o = (ImTokenResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(token, o.token);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// Each field multiplies the running total by 37 before adding its own hash, so
			// swapping the msg and token values usually changes the result.
			result = result * 37 + (token != null ? token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ImTokenResp> {

		public Long state;
		public String msg;
		public String token;

		public Builder() {
		}

		/**
		 * A null message leaves all three fields null, so build() fails until each one is set.
		 */
		public Builder(ImTokenResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.token = message.token;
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
		 * 聊天token
		 */
		public Builder token(String token) {
			this.token = token;
			return this;
		}

		@Override
		public ImTokenResp build() {
			checkRequiredFields();
			return new ImTokenResp(this);
		}
	}

}
