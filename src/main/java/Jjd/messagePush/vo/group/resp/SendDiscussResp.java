/*
 * Wire protobuf message with two required fields, state and msg, and two optional INT64 fields,
 * discussId (tag 3) and sendTime (tag 4). The Builder fills all four. build checks only the two
 * required ones, so the optional fields can reach the message as null. equals and the cached
 * hashCode cover all four fields in tag order.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**发送讨论组 */
public final class SendDiscussResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	/**
	 * The constructor never applies these defaults. An unset discussId or sendTime stays null.
	 */
	public static final Long DEFAULT_DISCUSSID = 0L;
	public static final Long DEFAULT_SENDTIME = 0L;
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * Optional, with no label, so checkRequiredFields ignores it when it is null.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long discussId;

	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long sendTime;

	public SendDiscussResp(Long state, String msg, Long discussId, Long sendTime) {
		super();
		this.state = state;
		this.msg = msg;
		this.discussId = discussId;
		this.sendTime = sendTime;
	}

	private SendDiscussResp(SendDiscussResp.Builder builder) {
		this(builder.state, builder.msg, builder.discussId, builder.sendTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof SendDiscussResp)) {
			return false;
		}
		SendDiscussResp other = (SendDiscussResp) obj;
		// All four fields take part, so two responses that differ only in sendTime are unequal.
		return equals(state, other.state) && equals(msg, other.msg) && equals(discussId, other.discussId)
				&& equals(sendTime, other.sendTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields are folded in tag order with factor 37. Take state 0, msg null, discussId 5
			// and sendTime null: the result is 0, then 0, then 5, then 5*37+0 = 185.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (discussId != null ? discussId.hashCode() : 0);
			result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SendDiscussResp> {

		public Long state;
		public String msg;
		public Long discussId;
		public Long sendTime;

		public Builder() {
		}

		public Builder(SendDiscussResp message) {
			// Passes the source to the base builder so its unknown fields are carried over.
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.discussId = message.discussId;
			this.sendTime = message.sendTime;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder discussId(Long discussId) {
			this.discussId = discussId;
			return this;
		}

		public Builder sendTime(Long sendTime) {
			this.sendTime = sendTime;
			return this;
		}

		@Override
		public SendDiscussResp build() {
			// Only state and msg are checked. discussId and sendTime may still be null here.
			checkRequiredFields();
			return new SendDiscussResp(this);
		}
	}

}
