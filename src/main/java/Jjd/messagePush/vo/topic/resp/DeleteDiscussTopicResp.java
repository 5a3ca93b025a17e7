/*
 * Holds the reply to a delete request as a Wire protobuf message with a required state code and
 * message text. Values go through the nested Builder, whose build() checks both. The private
 * constructor then takes them, and setBuilder keeps any unknown fields the builder holds.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除语音响应
 *
 */
public final class DeleteDiscussTopicResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;	
	public static final String DEFAULT_MSG = "";
	
	/** 请求状态码 */
	@ProtoField(tag=1, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long state;

	/** 消息体 */
	@ProtoField(tag=2, label = Message.Label.REQUIRED, type= Message.Datatype.STRING)
	public final String msg;
	
	

	public DeleteDiscussTopicResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DeleteDiscussTopicResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof DeleteDiscussTopicResp)) return false;
		DeleteDiscussTopicResp o = (DeleteDiscussTopicResp) object;
		// Both fields are compared null-safely, so null matches null; unknown fields don't affect
		// equality.
		return equals(state, o.state) 
				&& equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		// Example: state=2 and msg=null give 2*37+0=74. The result is stored in the inherited
		// hashCode field unless it comes out as 0.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result*37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<DeleteDiscussTopicResp> {
		
		public Long state;	
		public String msg;
		
		public Builder() {
		}

		public Builder(DeleteDiscussTopicResp message) {
			super(message);
			if (message == null) return;
			state = message.state;
			msg = message.msg;
		}
		
		public final Builder state(Long state) {
			this.state = state;
			return this;
		}
		
		public final Builder msg(String msg) {
			this.msg = msg;
			return this;
		}
		
		@Override
		public DeleteDiscussTopicResp build() {
			// Rejects a builder whose state or msg is still null; build the message this way to
			// get that check.
			checkRequiredFields();
			return new DeleteDiscussTopicResp(this);
		}
		
	}

}
