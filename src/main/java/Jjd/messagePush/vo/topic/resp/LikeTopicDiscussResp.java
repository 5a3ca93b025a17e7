/*
 * Holds the reply to a like request as a Wire protobuf message with a required state code and
 * message text. Both values are set on the nested Builder, and build() rejects either one being
 * null before the private constructor copies them. equals and the cached hashCode use just these
 * two fields.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 点赞回复响应
 *
 */
public final class LikeTopicDiscussResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;	
	public static final String DEFAULT_MSG = "";
	
	/** 请求状态码 */
	@ProtoField(tag=1, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long state;

	/** 消息体 */
	@ProtoField(tag=2, label = Message.Label.REQUIRED, type= Message.Datatype.STRING)
	public final String msg;
	
	

	public LikeTopicDiscussResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private LikeTopicDiscussResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof LikeTopicDiscussResp)) return false;
		LikeTopicDiscussResp o = (LikeTopicDiscussResp) object;
		// Null-safe comparison of both fields; unknown fields are left out.
		return equals(state, o.state) 
				&& equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		// Example: state=0 and msg=null give 0*37+0=0. That value is never cached, so it is worked
		// out again on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result*37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<LikeTopicDiscussResp> {
		
		public Long state;	
		public String msg;
		
		public Builder() {
		}

		public Builder(LikeTopicDiscussResp message) {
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
		public LikeTopicDiscussResp build() {
			// Throws while state or msg is unset; the public constructor skips this check.
			checkRequiredFields();
			return new LikeTopicDiscussResp(this);
		}
		
	}

}
