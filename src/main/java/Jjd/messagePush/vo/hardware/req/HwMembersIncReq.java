/*
 * Wire protobuf message holding two required INT64 fields, lastUpdateTime (tag 1) and userId (tag
 * 2). It is built through its Builder, whose build() rejects either field being null. equals and a
 * cached hashCode compare both values.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwMembersIncReq extends Message {
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * These defaults are declared only; constructors leave unset fields null.
	 */
	public static final Long DEFAULT_LASTUPDATETIME = 0L;
	public static final Long DEFAULT_USERID = 0L;
	
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long lastUpdateTime;
	
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
	public final Long userId;
	
	/**
	 * Takes both values as given and runs no null check, unlike the builder path.
	 */
	public HwMembersIncReq(Long lastUpdateTime, Long userId)
	{
		this.lastUpdateTime = lastUpdateTime;
		this.userId = userId;
	}
	
	private HwMembersIncReq(Builder builder)
	{
		this(builder.lastUpdateTime, builder.userId);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwMembersIncReq> {
		
		public Long lastUpdateTime;
		public Long userId;
		
		public Builder() {}
		
		public Builder(HwMembersIncReq message) 
		{
			super(message);
			if (message == null) return;
			this.lastUpdateTime = message.lastUpdateTime;
			this.userId = message.userId;
		}
		
		public Builder lastUpdateTime(Long lastUpdateTime){
			this.lastUpdateTime = lastUpdateTime;
			return this;
		}
		
		public Builder userId(Long userId){
			this.userId = userId;
			return this;
		}
		
		@Override
		public HwMembersIncReq build() {
			// Fails when lastUpdateTime or userId is still null.
			checkRequiredFields();
			return new HwMembersIncReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return  true;
		if (!(other instanceof  HwMembersIncReq)) return false;
		HwMembersIncReq req = (HwMembersIncReq) other;
		return equals(this.lastUpdateTime, req.lastUpdateTime) &&
				  equals(this.userId, req.userId);
	}

	@Override
	public int hashCode() {
		// Example: lastUpdateTime 0 and userId 1 hash to 0*37+1 = 1. Both fields null give 0,
		// which is recomputed on each call.
		int result = this.hashCode;
		if(result == 0){
			result = lastUpdateTime != null ? lastUpdateTime.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
		}
		this.hashCode = result;
		return result;
	}
}
