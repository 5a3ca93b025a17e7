/*
 * An immutable Wire protobuf message with a required user id, a repeated list of int64 voice ids
 * and a favourite name string. build() checks that the required field is set, then the private
 * constructor stores the list through immutableCopyOf and records the builder. equals compares all
 * three fields. hashCode mixes them with a multiplier of 37, caches the value in the inherited
 * hashCode field, and lets a null list add 1.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**初始化用户收藏音谱*/
public final class FavoriteVoiceListInitReq extends Message {

	private static final long serialVersionUID = 0L;

	/** 用户id*/
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	/** 音谱id数组*///repeated
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> voiceIdArray;
	
	/** 收藏名*/
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String favoriteName;
	
	public FavoriteVoiceListInitReq(Long userId,List<Long> voiceIdArray,String favoriteName)
	{
		this.userId=userId;
		this.voiceIdArray = immutableCopyOf(voiceIdArray);
		this.favoriteName=favoriteName;
	}
	
	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
	public static final String DEFAULT_FAVORITENAME = "";

	private FavoriteVoiceListInitReq(Builder builder) 
	{
		this(builder.userId, builder.voiceIdArray, builder.favoriteName);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FavoriteVoiceListInitReq)) {
			return false;
		}
		
		FavoriteVoiceListInitReq other = (FavoriteVoiceListInitReq) obj;
		// The voice id lists must match element by element in the same order for two messages to
		// be equal.
		return equals(userId, other.userId) && equals(voiceIdArray, other.voiceIdArray ) &&  equals(favoriteName, other.favoriteName ) ;

	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0) 
		{
			result = userId != null ? userId.hashCode() : 0;
			// Example: userId 2, a voice id list of [3] and a null favoriteName. The list hashes
			// to 31*1+3 = 34, so the result is 2*37+34 = 108, then 108*37+0 = 3996.
			result = result*37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
			result = result*37 + (favoriteName != null ? favoriteName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<FavoriteVoiceListInitReq> {

		
		/** 用户id*/
		public Long userId;
		
		/** 音谱id数组*/ //repeated
		public List<Long> voiceIdArray;
		
		/** 收藏名称*/ 
		public String favoriteName;
		
		public Builder() {
		}
		
		public Builder(FavoriteVoiceListInitReq message)
		{
			super(message);
			if (message == null) return;
			
			userId=message.userId;
			// Uses copyOf for the list, while the scalar fields are assigned directly.
			voiceIdArray=copyOf(message.voiceIdArray);
			favoriteName=message.favoriteName;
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
		
		/**收藏名称*/ 
		public Builder favoriteName(String _favoriteName)
		{
			this.favoriteName = _favoriteName;
			return this;
		}
		
		@Override
		public FavoriteVoiceListInitReq build() {
			// Only userId is REQUIRED here, so the voice id list and the name may be left unset.
			checkRequiredFields();
			return new FavoriteVoiceListInitReq(this);
		}
	}
	
}
