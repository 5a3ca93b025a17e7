/*
 * An immutable Wire protobuf message that pairs a required user id with a repeated list of int64
 * voice ids and an optional favourite id. The Builder gathers the three values, and build() checks
 * only the required field before handing them to the private constructor. That constructor stores
 * the list through immutableCopyOf and records the builder. equals and hashCode take in all three
 * fields, and the list enters both through its own List equality and hash.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**初始化用户收藏音谱（收藏id）*/
public final class FavoriteVoiceListInitForIdReq extends Message {

	private static final long serialVersionUID = 0L;

	/** 用户id*/
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	/** 音谱id数组*///repeated
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> voiceIdArray;
	
	/** 收藏id*/
	@ProtoField(tag = 3, type = Datatype.INT64,label=Label.OPTIONAL)
	public final Long favoriteId;
	
	public FavoriteVoiceListInitForIdReq(Long userId,List<Long> voiceIdArray,Long favoriteId)
	{
		this.userId=userId;
		// Only the list goes through immutableCopyOf; the two scalar fields are assigned as given.
		this.voiceIdArray = immutableCopyOf(voiceIdArray);
		this.favoriteId=favoriteId;
	}
	
	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
	public static final Long  DEFAULT_FAVORITEID = 0L;

	private FavoriteVoiceListInitForIdReq(Builder builder) 
	{
		this(builder.userId, builder.voiceIdArray, builder.favoriteId);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FavoriteVoiceListInitForIdReq)) {
			return false;
		}
		
		FavoriteVoiceListInitForIdReq other = (FavoriteVoiceListInitForIdReq) obj;
		// List equality depends on order, so [1, 2] and [2, 1] make two messages unequal.
		return equals(userId, other.userId) && equals(voiceIdArray, other.voiceIdArray ) &&  equals(favoriteId, other.favoriteId ) ;

	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0) 
		{
			result = userId != null ? userId.hashCode() : 0;
			// A null list adds 1, which is also the hash of an empty List, so the two cases hash
			// alike. Example: userId 5, an empty list and a null favoriteId give 5, then 5*37+1 =
			// 186, then 186*37+0 = 6882.
			result = result*37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
			result = result*37 + (favoriteId != null ? favoriteId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<FavoriteVoiceListInitForIdReq> {

		
		/** 用户id*/
		public Long userId;
		
		/** 音谱id数组*/ //repeated
		public List<Long> voiceIdArray;
		
		/** 收藏id*/ 
		public Long favoriteId;
		
		public Builder() {
		}
		
		public Builder(FavoriteVoiceListInitForIdReq message)
		{
			super(message);
			if (message == null) return;
			
			userId=message.userId;
			// Takes the list through copyOf instead of sharing the message's list reference.
			voiceIdArray=copyOf(message.voiceIdArray);
			favoriteId=message.favoriteId;
		}

		/**用户id*/
		public Builder userId(Long _userId) {
			this.userId = _userId;
			return this;
		}

		
		/**音谱id数组*/ //repeated
		public Builder voiceIdArray(List<Long> _voiceIdArray) {
			this.voiceIdArray = checkForNulls(_voiceIdArray);
			return this;
		}
		
		/**收藏id*/ 
		public Builder favoriteId(Long _favoriteId)
		{
			this.favoriteId = _favoriteId;
			return this;
		}
		
		@Override
		public FavoriteVoiceListInitForIdReq build() {
			// Only userId is REQUIRED, so a builder with no voice ids or no favoriteId still
			// builds.
			checkRequiredFields();
			return new FavoriteVoiceListInitForIdReq(this);
		}
	}
	
}
