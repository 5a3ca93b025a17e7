/*
 * Defines a Wire protobuf response holding only a REQUIRED status code and status text. It is made
 * through its nested Builder, whose build() refuses to create a message while either field is
 * null.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDLLocalResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态码
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/**
	 * 状态说明
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	public HwDLLocalResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	/**
	 * Only build() calls this, after the required check, and it passes the builder to the base
	 * class after both fields are set.
	 */
	private HwDLLocalResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwDLLocalResp))
			return false;
		HwDLLocalResp o = (HwDLLocalResp) other;
		return equals(state, o.state) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		// With state 0 and msg "", both hashes are 0 and the result is 0*37+0=0. The cache
		// therefore stays at 0, and the value is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDLLocalResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(HwDLLocalResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
		}

		/**
		 * 状态码
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 状态说明
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public HwDLLocalResp build() {
			// Rejects a builder whose state or msg is still null.
			checkRequiredFields();
			return new HwDLLocalResp(this);
		}
	}

}
