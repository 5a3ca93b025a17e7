/*
 * Holds the reply to a cancel-like request as a Wire protobuf message with a required state code
 * and message text. Callers set both on the nested Builder, whose build() checks them before the
 * private constructor copies them. equals and hashCode cover the same two fields.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 取消点赞响应
 *
 */
public final class CancelLikeTopicDiscussResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;	
	public static final String DEFAULT_MSG = "";
	
	/** 请求状态码 */
	@ProtoField(tag=1, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long state;

	/** 消息体 */
	@ProtoField(tag=2, label = Message.Label.REQUIRED, type= Message.Datatype.STRING)
	public final String msg;
	
	

	public CancelLikeTopicDiscussResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private CancelLikeTopicDiscussResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof CancelLikeTopicDiscussResp)) return false;
		CancelLikeTopicDiscussResp o = (CancelLikeTopicDiscussResp) object;
		// Each field is compared null-safely; unknown fields are ignored.
		return equals(state, o.state) 
				&& equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field. For state=1 and msg=null the result is
		// 1*37+0=37. A sum of 0 is never kept, so it is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result*37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<CancelLikeTopicDiscussResp> {
		
		public Long state;	
		public String msg;
		
		public Builder() {
		}

		public Builder(CancelLikeTopicDiscussResp message) {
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
		public CancelLikeTopicDiscussResp build() {
			// Fails when state or msg is null; the public constructor makes no such check.
			checkRequiredFields();
			return new CancelLikeTopicDiscussResp(this);
		}
		
	}

}
