/*
 * An immutable Wire protobuf message with three required int64 values: a user id, a last request
 * time and a favourite id. Callers fill a Builder, and its build() runs checkRequiredFields before
 * passing itself to the private constructor. That constructor copies the three values through the
 * public constructor and records the builder with setBuilder. equals compares the fields pair by
 * pair. hashCode combines them with a multiplier of 37 and caches the result in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**查询个人收藏音谱增量更新（个人收藏id）*/
public final class FavoriteVoiceListIncForIdReq extends Message {

	private static final long serialVersionUID = 0L;

	/** 用户id*/
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	/** 最后请求时间*/
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastReqTime;
	
	/** 收藏id*/
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long favoriteId;
	
	public FavoriteVoiceListIncForIdReq(Long userId,Long lastReqTime,Long favoriteId)
	{
		this.userId=userId;
		this.lastReqTime=lastReqTime;
		this.favoriteId=favoriteId;
	}
	
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Long DEFAULT_FAVORITEID = 0L;

	private FavoriteVoiceListIncForIdReq(Builder builder) 
	{
		// The values must be assigned before setBuilder runs, because this() has to be the first
		// statement of a constructor.
		this(builder.userId, builder.lastReqTime, builder.favoriteId);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FavoriteVoiceListIncForIdReq)) {
			return false;
		}
		
		FavoriteVoiceListIncForIdReq other = (FavoriteVoiceListIncForIdReq) obj;
		// Compares through the inherited two-argument equals helper, so two messages that hold
		// null in the same field still match. The class is final, so the instanceof test above
		// cannot admit a subclass.
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime ) &&  equals(favoriteId, other.favoriteId ) ;

	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		// Zero marks the cache as empty, so a combination that works out to 0 is recomputed on
		// every call. Example: userId 1, lastReqTime 2 and favoriteId 3 give 1, then 1*37+2 = 39,
		// then 39*37+3 = 1446.
		if (result == 0) 
		{
			result = userId != null ? userId.hashCode() : 0;
			result = result*37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result*37 + (favoriteId != null ? favoriteId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<FavoriteVoiceListIncForIdReq> {

		
		/** 用户id*/
		public Long userId;
		
		/** 最后请求时间*/
		public Long lastReqTime;
		
		/** 收藏id*/
		public Long favoriteId;
		
		public Builder() {
		}
		
		public Builder(FavoriteVoiceListIncForIdReq message)
		{
			super(message);
			// A null message leaves all three fields null, so build() fails until each one is set.
			if (message == null) return;
			
			userId=message.userId;
			lastReqTime=message.lastReqTime;
			favoriteId=message.favoriteId;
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
		
		/**收藏id*/
		public Builder favoriteId(Long _favoriteId)
		{
			this.favoriteId = _favoriteId;
			return this;
		}

		@Override
		public FavoriteVoiceListIncForIdReq build() {
			// Throws if any field labelled REQUIRED is still null, so no instance exists with
			// userId, lastReqTime or favoriteId missing.
			checkRequiredFields();
			return new FavoriteVoiceListIncForIdReq(this);
		}
	}
	
}
