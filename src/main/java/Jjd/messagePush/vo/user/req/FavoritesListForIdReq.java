/*
 * An immutable Wire protobuf message with a required user id and a repeated list of int64
 * favourite ids. The Builder holds both values, and build() checks only the user id before the
 * private constructor stores the list through immutableCopyOf and records the builder. equals
 * compares the user id and the list in order. hashCode combines the user id's hash with the list's
 * List hash using 37, and caches the result.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**查询收藏列表（收藏id）*/
public final class FavoritesListForIdReq extends Message {

	private static final long serialVersionUID = 0L;

	/** 用户id*/
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	/** 收藏id数组*/  //repeated
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> favoriteIdArray;
	
	/**
	 * The parameter favoriteArray fills the field favoriteIdArray.
	 */
	public FavoritesListForIdReq(Long userId,List<Long> favoriteArray)
	{
		this.userId=userId;
		this.favoriteIdArray = immutableCopyOf(favoriteArray);
	}
	
	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_FAVORITEIDARRAY = Collections.emptyList();

	private FavoritesListForIdReq(Builder builder) 
	{
		this(builder.userId, builder.favoriteIdArray);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FavoritesListForIdReq)) {
			return false;
		}
		
		FavoritesListForIdReq other = (FavoritesListForIdReq) obj;
		// The favourite id lists must have the same elements in the same order.
		return equals(userId, other.userId) && equals(favoriteIdArray , other.favoriteIdArray ) ;
	}
	
	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0) 
		{
			result = userId != null ? userId.hashCode() : 0;
			// Example: userId 1 and the list [4]. The list hashes to 31*1+4 = 35, so the result is
			// 1*37+35 = 72. A null list adds 1, which is the same as an empty list.
			result = result*37 + (favoriteIdArray != null ? favoriteIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<FavoritesListForIdReq> {

		
		/** 用户id*/
		public Long userId;
		
		/** 收藏id数组*/  //repeated
		public List<Long> favoriteIdArray;
		
		public Builder() {
		}
		
		public Builder(FavoritesListForIdReq message)
		{
			super(message);
			if (message == null) return;
			
			userId=message.userId;
			// copyOf is used for the list, and the user id is assigned directly.
			favoriteIdArray=copyOf(message.favoriteIdArray);
		}

		/**用户id*/
		public Builder userId(Long _userId) {
			this.userId = _userId;
			return this;
		}

		
		/**收藏id数组*/  //repeated
		public Builder favoriteIdArray(List<Long> _favoriteArray) {
			this.favoriteIdArray = checkForNulls(_favoriteArray);
			return this;
		}
		
		@Override
		public FavoritesListForIdReq build() {
			// An empty or unset favourite id list still builds; only userId is checked.
			checkRequiredFields();
			return new FavoritesListForIdReq(this);
		}
	}
	
}
