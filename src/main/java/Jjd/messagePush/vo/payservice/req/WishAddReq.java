/*
 * Immutable protobuf request message holding three required 64-bit values: a user id, a relation
 * type and a relation id. The nested Builder collects them and build() checks that each is set.
 * The private constructor at the end of the class then copies them in through the public
 * constructor and calls setBuilder.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WishAddReq extends Message{
	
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
	 * This constructor skips the required-field check that build() performs, so it accepts nulls.
	 */
	public WishAddReq(Long userId,Long relType,Long relId){
		this.userId=userId;
		this.relType=relType;
		this.relId=relId;
	}
	
	@Override
	public boolean equals(Object o){
		if(this==o){
			return true;
		}
		if(!(o instanceof WishAddReq)){
			return false;
		}
		WishAddReq other=(WishAddReq)o;
		return equals(userId, other.userId)&&equals(relType, other.relType)&&equals(relId,other.relId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// For userId 2, relType 1 and relId 3 this gives 2 * 37 + 1 = 75, then 75 * 37 + 3 =
			// 2778. The value is stored, so later calls return it without recomputing.
			result = result * 37  + (relType != null ? relType.hashCode() : 0);
			result = result * 37  + (relId != null ? relId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<WishAddReq>{
		public WishAddReq.Builder userId(Long userId){
			this.userId=userId;
			return this;
		}
		public WishAddReq.Builder relType(Long relType){
			this.relType=relType;
			return this;
		}
		public WishAddReq.Builder relId(Long relId){
			this.relId=relId;
			return this;
		}
		public Builder(){}
		public Builder(WishAddReq message){
			super(message);
			// A null message leaves the builder with all three fields null.
			if(message==null) return;
			userId=message.userId;
			relType=message.relType;
			relId=message.relId;
		}
		
		@Override
		public WishAddReq build(){
			// Fails when userId, relType or relId is still null, so a half-filled builder never
			// yields a message.
			checkRequiredFields();
			return new WishAddReq(this);
		}
		
		public Long userId;
		public Long relType;
		public Long relId;
	}
	
	/**
	 * Called only from build(). It delegates to the public constructor and then records the
	 * builder through setBuilder.
	 */
	private WishAddReq(Builder builder){
		this(builder.userId,builder.relType,builder.relId);
		setBuilder(builder);
	}
}
