/*
 * An immutable Wire protobuf message carrying a required user id and a required last request time,
 * both int64. The Builder gathers them, build() runs checkRequiredFields, and the private
 * constructor stores the values and keeps the builder via setBuilder. equals compares both fields.
 * hashCode combines them with 37 and caches the result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**增量更新收藏列表*/
public final class FavoritesListIncReq extends Message {

	private static final long serialVersionUID = 0L;

	/** 用户id*/
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	/** 最后请求时间*/
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastReqTime;
	
	public FavoritesListIncReq(Long userId,Long lastReqTime)
	{
		this.userId=userId;
		this.lastReqTime=lastReqTime;
	}
	
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;

	private FavoritesListIncReq(Builder builder) 
	{
		this(builder.userId, builder.lastReqTime);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FavoritesListIncReq)) {
			return false;
		}
		
		FavoritesListIncReq other = (FavoritesListIncReq) obj;
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime ) ;

	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		// Example: userId 3 and lastReqTime 10 give 3*37+10 = 121. A computed 0 is not cached and
		// is computed again on the next call.
		if (result == 0) 
		{
			result = userId != null ? userId.hashCode() : 0;
			result = result*37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<FavoritesListIncReq> {

		
		/** 用户id*/
		public Long userId;
		
		/** 最后请求时间*/
		public Long lastReqTime;
		
		public Builder() {
		}
		
		public Builder(FavoritesListIncReq message)
		{
			super(message);
			// With no source message, both fields stay null.
			if (message == null) return;
			
			userId=message.userId;
			lastReqTime=message.lastReqTime;
		}

		/**用户id*/
		public Builder userId(Long _userId) {
			this.userId = _userId;
			return this;
		}

		
		/**最后请求时间*/
		public Builder lastReqTime(Long _lastReqTime) {
			this.lastReqTime = _lastReqTime;
			return this;
		}
		
		@Override
		public FavoritesListIncReq build() {
			// Fails if userId or lastReqTime was never set.
			checkRequiredFields();
			return new FavoritesListIncReq(this);
		}
	}
	
}
