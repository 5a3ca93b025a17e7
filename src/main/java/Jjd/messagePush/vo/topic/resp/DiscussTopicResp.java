/*
 * Holds the reply to publishing a voice item as a Wire protobuf message. It has a required state
 * code and message text, plus an optional nested Result describing the created reply. Result has
 * its own Builder and required-field check, so a caller builds the Result first and then hands it
 * to DiscussTopicResp.Builder.result before build(). The outer build() only requires state and
 * msg, so a reply without a Result is accepted. Equality and hashing of the outer message fold in
 * Result's own equals and hashCode.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 发布语音成功的响应数据
 *
 */
public final class DiscussTopicResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;	
	public static final String DEFAULT_MSG = "";
	
	/** 请求状态码 */
	@ProtoField(tag=1, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
	public final Long state;

	/** 消息体 */
	@ProtoField(tag=2, label = Message.Label.REQUIRED, type= Message.Datatype.STRING)
	public final String msg;
	
	/** 数据结果 */
	@ProtoField(tag=3)
	public final Result result;
	
	

	public DiscussTopicResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private DiscussTopicResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof DiscussTopicResp)) return false;
		DiscussTopicResp o = (DiscussTopicResp) object;
		// Result is compared with its own equals, so two replies match only if all five Result
		// fields match too.
		return equals(state, o.state) 
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The local variable named result shadows the field, which is why the Result field is read
		// as this.result. Example: state=1 with msg and result null gives 1, then 37, then 1369.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result*37 + (msg != null ? msg.hashCode() : 0);
			result = result*37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	/**
	 * Nested message for the created reply. All five fields are REQUIRED, so
	 * Result.Builder.build() fails unless each one is set.
	 */
	public static final class Result extends Message {
		
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_DISCUSSID = 0L; 		
		public static final Long DEFAULT_DISCUSSLENGTH = 0L;
		public static final String DEFAULT_DISCUSS = "";
		public static final Long DEFAULT_DISCUSSTYPE = 0L;
		public static final Long DEFAULT_CREATETIME = 0L;
		
		/** 回复ID */
		@ProtoField(tag=1, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
		public final Long discussId;
		
		/** 回复数据长度 */
		@ProtoField(tag=2, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
		public final Long discussLength;
		
		/** 回复内容 */
		@ProtoField(tag=3, label = Message.Label.REQUIRED, type= Message.Datatype.STRING)
		public final String discuss;
		
		/** 回复类型 */
		@ProtoField(tag=4, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
		public final Long discussType;
		
		/** 创建时间 */
		@ProtoField(tag=5, label = Message.Label.REQUIRED, type= Message.Datatype.INT64)
		public final Long createTime;

		public Result(Long discussId, Long discussLength, String discuss, Long discussType, Long createTime) {
			this.discussId = discussId;
			this.discussLength = discussLength;
			this.discuss = discuss;
			this.discussType = discussType;
			this.createTime = createTime;
		}
		
		/**
		 * setBuilder keeps any unknown fields the Result.Builder holds.
		 */
		private Result(Builder builder) {
			this(builder.discussId, builder.discussLength, builder.discuss, builder.discussType, builder.createTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) return true;
			if (!(object instanceof Result)) return false;
			Result o = (Result) object;
			return equals(discussId, o.discussId) 
					&& equals(discussLength, o.discussLength)
					&& equals(discuss, o.discuss) 
					&& equals(discussType, o.discussType) 
					&& equals(createTime, o.createTime);
		}

		@Override
		public int hashCode() {
			// Uses the same caching as the outer hash. The outer hashCode calls this one, so once
			// the value is non-zero, later calls read the stored field.
			int result = hashCode;
			if (result == 0) {
				result = discussId != null ? discussId.hashCode() : 0;
				result = result*37 + (discussLength != null ? discussLength.hashCode() : 0);
				result = result*37 + (discuss != null ? discuss.hashCode() : 0);
				result = result*37 + (discussType != null ? discussType.hashCode() : 0);
				result = result*37 + (createTime != null ? createTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
		
		public static final class Builder extends Message.Builder<Result> {
			
			public Long discussId;
			public Long discussLength;	
			public String discuss;
			public Long discussType;
			public Long createTime;
			
			public Builder() {
			}

			/**
			 * Copies an existing Result; a null message leaves all five fields null, and build()
			 * would then fail.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.discussId = message.discussId;
				this.discussLength = message.discussLength;
				this.discuss = message.discuss;
				this.discussType = message.discussType;
				this.createTime = message.createTime;
			}
			
			
			public final Builder discussId(Long discussId) {
				this.discussId = discussId;
				return this;
			}
			
			public final Builder discussLength(Long discussLength) {
				this.discussLength = discussLength;
				return this;
			}
			
			public final Builder discuss(String discuss) {
				this.discuss = discuss;
				return this;
			}
			
			public final Builder discussType(Long discussType) {
				this.discussType = discussType;
				return this;
			}
			
			public final Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}
			
			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
			
		}

	}	
	
	/**
	 * Collects the outer reply's fields; result may stay null.
	 */
	public static final class Builder extends Message.Builder<DiscussTopicResp> {
		
		public Long state;	
		public String msg;
		public Result result;
		
		public Builder() {
		}

		public Builder(DiscussTopicResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}
		
		public final Builder state(Long state) {
			this.state = state;
			return this;
		}
		
		public final Builder msg(String msg) {
			this.msg = msg;
			return this;
		}
		
		/**
		 * Stores the Result as given; it is not rebuilt or checked here.
		 */
		public final Builder result(Result result) {
			this.result = result;
			return this;
		}
		
		@Override
		public DiscussTopicResp build() {
			// Checks only state and msg, since result is optional.
			checkRequiredFields();
			return new DiscussTopicResp(this);
		}
		
	}

}
