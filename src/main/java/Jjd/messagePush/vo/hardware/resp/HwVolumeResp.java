/*
 * Holds the reply to a volume change as an immutable Wire protobuf message with a required int64
 * state at tag 1 and a required string msg at tag 2. Builder collects values in public mutable
 * fields, and build() checks the required ones before handing itself to the private constructor.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 修改音量反馈
 */
public final class HwVolumeResp extends Message {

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

    /**
     * Direct construction skips the required-field check, so either field may be null here.
     */
    public HwVolumeResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private HwVolumeResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwVolumeResp))
			return false;
		HwVolumeResp o = (HwVolumeResp) other;
		return equals(state, o.state) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed;
		// state 0 with msg "" gives 0*37+0 = 0, so that value is recomputed on every call.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwVolumeResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(HwVolumeResp message) {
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
		public HwVolumeResp build() {
			checkRequiredFields();
			return new HwVolumeResp(this);
		}
	}

}
