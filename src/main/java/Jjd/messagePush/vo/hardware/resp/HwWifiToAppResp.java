/*
 * Models the reply to a Wi-Fi sync as an immutable Wire protobuf message with a required int64
 * state and a required string msg. Values are set on Builder, whose build() fails if either is
 * null and otherwise passes the builder to the private constructor, which copies both fields and
 * registers the builder with the base class.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 同步wifi反馈
 */
public final class HwWifiToAppResp extends Message {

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

    public HwWifiToAppResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private HwWifiToAppResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwWifiToAppResp))
			return false;
		HwWifiToAppResp o = (HwWifiToAppResp) other;
		// The inherited equals(a, b) helper treats two nulls as equal, so fields left unset on
		// both sides still match.
		return equals(state, o.state) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			// Example: state 1 and msg "" give 1*37 + 0 = 37.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwWifiToAppResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(HwWifiToAppResp message) {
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
		public HwWifiToAppResp build() {
			checkRequiredFields();
			return new HwWifiToAppResp(this);
		}
	}

}
