/*
 * Models the open-talkback response as a Wire protobuf message holding a required state code and
 * msg string. The Builder collects both values, and build() verifies that neither is null before
 * the private constructor assigns them and attaches the builder's unknown fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 接收客户端对讲指令
 * @ClassName: HwTalkbackOpenResp  
 *
 */
public final class HwTalkbackOpenResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	/**
	 * Field numbers 1 and 2 fix the encoding, so they have to stay in step with whoever decodes
	 * the message.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	/**
	 * The delegating call must come first, and only then are the builder's unknown fields
	 * attached.
	 */
	private HwTalkbackOpenResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	public HwTalkbackOpenResp(Long state, String msg) {
		super();
		this.state = state;
		this.msg = msg;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof HwTalkbackOpenResp)) {
			return false;
		}
		HwTalkbackOpenResp o = (HwTalkbackOpenResp) obj;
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
		// The hash is computed lazily. A stored 0 counts as "not yet computed".
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Example: state 4 and msg null give 4*37+0 = 148.
			hashCode = (this.state != null ? this.state.hashCode() : 0) * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<HwTalkbackOpenResp> {

		public Long state;

		public String msg;

		public Builder() {
			super();
		}

		public Builder(HwTalkbackOpenResp message) {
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
		public HwTalkbackOpenResp build() {
			// Throws unless both state and msg are set.
			checkRequiredFields();
			return new HwTalkbackOpenResp(this);
		}

	}

}
