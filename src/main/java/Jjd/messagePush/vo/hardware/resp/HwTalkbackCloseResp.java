/*
 * Models the close-talkback response as a Wire protobuf message holding a required state code and
 * msg string. Callers set both fields on the Builder, and build() rejects a missing field before
 * the private constructor copies the values and the builder's unknown fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 关闭对讲 返回
 * @ClassName: HwTalkbackCloseResp  
 *
 */
public final class HwTalkbackCloseResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	/**
	 * These tag numbers define the encoding, so they must match the peer's schema.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	/**
	 * Delegating first lets setBuilder run after the final fields are assigned.
	 */
	private HwTalkbackCloseResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	public HwTalkbackCloseResp(Long state, String msg) {
		super();
		this.state = state;
		this.msg = msg;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof HwTalkbackCloseResp)) {
			return false;
		}
		HwTalkbackCloseResp o = (HwTalkbackCloseResp) obj;
		if (!equals(this.state, o.state)) {
			return false;
		}
		if (!equals(this.msg, o.msg)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A 0 in the cache means the hash has not been computed yet, so a real hash of 0 is
		// recomputed each time.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Example: state 1 and msg null give 1*37+0 = 37.
			hashCode = (this.state != null ? this.state.hashCode() : 0) * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<HwTalkbackCloseResp> {

		public Long state;

		public String msg;

		public Builder() {
			super();
		}

		public Builder(HwTalkbackCloseResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
			}
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public HwTalkbackCloseResp build() {
			// Throws if state or msg is still null.
			checkRequiredFields();
			return new HwTalkbackCloseResp(this);
		}

	}

}
