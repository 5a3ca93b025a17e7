/*
 * An immutable Wire protobuf message that carries a required user id, a required last request time
 * and a required favourite name string. A Builder gathers the values, and build() checks that none
 * of the three is null before calling the private constructor, which stores them and keeps the
 * builder via setBuilder. equals compares all three fields. hashCode folds them together with a
 * multiplier of 37 and caches the result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**查询个人收藏音谱增量更新*/
public final class FavoriteVoiceListIncReq extends Message {

	private static final long serialVersionUID = 0L;

	/** 用户id*/
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	/** 最后请求时间*/
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastReqTime;
	
	/** 收藏名*/
	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String favoriteName;
	
	public FavoriteVoiceListIncReq(Long userId,Long lastReqTime,String favoriteName)
	{
		this.userId=userId;
		this.lastReqTime=lastReqTime;
		this.favoriteName=favoriteName;
	}
	
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final String DEFAULT_FAVORITENAME = "";

	private FavoriteVoiceListIncReq(Builder builder) 
	{
		// Routes the builder's values through the public constructor first, then records the
		// builder with setBuilder.
		this(builder.userId, builder.lastReqTime, builder.favoriteName);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FavoriteVoiceListIncReq)) {
			return false;
		}
		
		FavoriteVoiceListIncReq other = (FavoriteVoiceListIncReq) obj;
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime ) &&  equals(favoriteName, other.favoriteName ) ;

	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		// A result of 0 is never cached and is recomputed on each call. Example: userId 1,
		// lastReqTime 2 and a null favoriteName give 1, then 39, then 39*37+0 = 1443.
		if (result == 0) 
		{
			result = userId != null ? userId.hashCode() : 0;
			result = result*37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result*37 + (favoriteName != null ? favoriteName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<FavoriteVoiceListIncReq> {

		
		/** 用户id*/
		public Long userId;
		
		/** 最后请求时间*/
		public Long lastReqTime;
		
		/** 收藏名*/
		public String favoriteName;
		
		public Builder() {
		}
		
		public Builder(FavoriteVoiceListIncReq message)
		{
			super(message);
			// Returns with every field null when no message is given.
			if (message == null) return;
			
			userId=message.userId;
			lastReqTime=message.lastReqTime;
			favoriteName=message.favoriteName;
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
		
		/**收藏名*/
		public Builder favoriteName(String _favoriteName)
		{
			this.favoriteName = _favoriteName;
			return this;
		}

		@Override
		public FavoriteVoiceListIncReq build() {
			// Fails when userId, lastReqTime or favoriteName is null, because all three carry the
			// REQUIRED label.
			checkRequiredFields();
			return new FavoriteVoiceListIncReq(this);
		}
	}
	
}
