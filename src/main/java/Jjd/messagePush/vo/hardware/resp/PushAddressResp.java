/*
 * Replies with an upload address as an immutable Wire protobuf message: state and msg are
 * required, while pushAddress at tag 3 is optional. Builder setters return the builder for
 * chaining, and build() verifies the required fields before the private constructor copies the
 * values and passes the builder to the base class.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PushAddressResp extends Message {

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
	 * 上传地址
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String pushAddress;

    public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final String DEFAULT_PUSHADDRESS = "";

    /**
     * Values go in unchecked here, unlike through build(), so a null state or msg is possible.
     */
    public PushAddressResp(Long state, String msg, String pushAddress) {
		this.state = state;
		this.msg = msg;
		this.pushAddress = pushAddress;
	}

	private PushAddressResp(Builder builder) {
		this(builder.state, builder.msg, builder.pushAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PushAddressResp))
			return false;
		PushAddressResp o = (PushAddressResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(pushAddress, o.pushAddress);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// With state 0, msg "" and no pushAddress every term is 0, the cached value stays 0
			// and the hash is recomputed on each call.
			result = result * 37 + (pushAddress != null ? pushAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PushAddressResp> {

		public Long state;
		public String msg;
		public String pushAddress;

		public Builder() {
		}

		public Builder(PushAddressResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.pushAddress = message.pushAddress;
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
		 * 上传地址
		 */
		public Builder pushAddress(String pushAddress) {
			this.pushAddress = pushAddress;
			return this;
		}

		@Override
		public PushAddressResp build() {
			// A missing pushAddress does not stop the build; only a null state or msg does.
			checkRequiredFields();
			return new PushAddressResp(this);
		}
	}

}
