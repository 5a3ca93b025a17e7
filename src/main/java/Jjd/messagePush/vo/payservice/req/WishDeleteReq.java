/*
 * Immutable protobuf request message with the same three required 64-bit fields as WishAddReq:
 * user id, relation type and relation id. Because it is a separate final type, its equals never
 * matches a WishAddReq holding the same values. Values arrive either through the public
 * constructor or through the Builder, whose build() checks all three fields before calling the
 * private constructor.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WishDeleteReq extends Message{
	
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_RELTYPE = 0L;
	public static final Long DEFAULT_RELID = 0L;
	
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long relType;
	@ProtoField(tag = 3, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long relId;
	
	/**
	 * No required-field check happens here; only build() performs one.
	 */
	public WishDeleteReq(Long userId,Long relType,Long relId){
		this.userId=userId;
		this.relType=relType;
		this.relId=relId;
	}
	
	@Override
	public boolean equals(Object o){
		if(this==o){
			return true;
		}
		if(!(o instanceof WishDeleteReq)){
			return false;
		}
		WishDeleteReq other=(WishDeleteReq)o;
		return equals(userId, other.userId)&&equals(relType, other.relType)&&equals(relId,other.relId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// For userId 4, relType 2 and relId 9 this gives 4 * 37 + 2 = 150, then 150 * 37 + 9 =
			// 5559, which is cached in the inherited hashCode field.
			result = result * 37  + (relType != null ? relType.hashCode() : 0);
			result = result * 37  + (relId != null ? relId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<WishDeleteReq>{
		public WishDeleteReq.Builder userId(Long userId){
			this.userId=userId;
			return this;
		}
		public WishDeleteReq.Builder relType(Long relType){
			this.relType=relType;
			return this;
		}
		public WishDeleteReq.Builder relId(Long relId){
			this.relId=relId;
			return this;
		}
		public Builder(){}
		public Builder(WishDeleteReq message){
			super(message);
			// A null source message yields an empty builder.
			if(message==null) return;
			userId=message.userId;
			relType=message.relType;
			relId=message.relId;
		}
		
		@Override
		public WishDeleteReq build(){
			// Fails while any of userId, relType or relId is unset.
			checkRequiredFields();
			return new WishDeleteReq(this);
		}
		
		public Long userId;
		public Long relType;
		public Long relId;
	}
	
	/**
	 * Called only from build(). It delegates to the public constructor, then records the builder
	 * with setBuilder.
	 */
	private WishDeleteReq(Builder builder){
		this(builder.userId,builder.relType,builder.relId);
		setBuilder(builder);
	}
}
