/*
 * Wire protobuf message with the same two required fields as its close counterpart: serialNum as a
 * string (tag 1) and userId as INT64 (tag 2). Builder.build() verifies both before construction.
 * equals and hashCode compare only these two values.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwMonitorOpenReq extends Message {
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * These defaults are declared only; unset fields stay null.
	 */
	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;
	
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
	public final String serialNum;
	
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
	public final Long userId;
	
	/**
	 * Runs no required-field check; use the Builder when the REQUIRED labels must hold.
	 */
	public HwMonitorOpenReq(String serialNum, Long userId)
	{
		this.serialNum = serialNum;
		this.userId = userId;
	}
	
	private HwMonitorOpenReq(Builder builder)
	{
		this(builder.serialNum, builder.userId);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwMonitorOpenReq> {
		
		public String serialNum;
		public Long userId;
		
		public Builder() {}
		
		public Builder(HwMonitorOpenReq message) 
		{
			super(message);
			if (message == null) return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
		}
		
		public Builder serialNum(String serialNum){
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder userId(Long userId){
			this.userId = userId;
			return this;
		}
		
		@Override
		public HwMonitorOpenReq build() {
			// Rejects the builder while either field is null.
			checkRequiredFields();
			return new HwMonitorOpenReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return  true;
		if (!(other instanceof  HwMonitorOpenReq)) return false;
		HwMonitorOpenReq req = (HwMonitorOpenReq) other;
		return equals(this.serialNum, req.serialNum) &&
				  equals(this.userId, req.userId);
	}

	@Override
	public int hashCode() {
		// Example: serialNum null and userId 3 give 0*37+3 = 3. An all-null message hashes to 0
		// and is recomputed each time.
		int result = this.hashCode;
		if(result == 0){
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
		}
		this.hashCode = result;
		return result;
	}
}
