/*
 * Wire protobuf message with a required serial number string, a repeated INT64 list of member ids
 * and a required user id. The Builder keeps the list as given after screening it for null
 * elements. The message constructor stores the list through immutableCopyOf. equals compares the
 * list as a whole, and hashCode mixes it with the two scalars.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwMemberListReq extends Message {
	
	private static final long serialVersionUID = 0L;
	
	public static final String DEFAULT_SERIALNUM = "";
	/**
	 * This empty list is declared as the default, but neither constructor uses it.
	 */
	public static final List<Long> DEFAULT_MEMBERIDARRAY = Collections.emptyList();
	public static final Long DEFAULT_USERID = 0L;
	
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
	public final String serialNum;
	
	/**
	 * REPEATED fields carry no required check, so build() accepts the message with an empty or
	 * absent list.
	 */
	@ProtoField(label = Label.REPEATED, tag = 2, type = Datatype.INT64)
	public final List<Long> memberIdArray;
	
	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
	public final Long userId;
	
	public HwMemberListReq(String serialNum, List<Long> memberIdArray, Long userId)
	{
		this.serialNum = serialNum;
		// The field holds what immutableCopyOf returns, so readers get the library's immutable
		// form rather than the caller's list object.
		this.memberIdArray = immutableCopyOf(memberIdArray);
		this.userId = userId;
	}
	
	private HwMemberListReq(Builder builder)
	{
		this(builder.serialNum, builder.memberIdArray, builder.userId);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwMemberListReq> {
		
		public String serialNum;
		public List<Long> memberIdArray;
		public Long userId;
		
		public Builder() {}
		
		public Builder(HwMemberListReq message) 
		{
			super(message);
			if (message == null) return;
			this.serialNum = message.serialNum;
			// copyOf gives the builder its own list to work on instead of the message's list.
			this.memberIdArray = copyOf(message.memberIdArray);
			this.userId = message.userId;
		}
		
		public Builder serialNum(String serialNum){
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder memberIdArray(List<Long> memberIdArray){
			// checkForNulls screens the list for null elements before the builder keeps it.
			this.memberIdArray = checkForNulls(memberIdArray);
			return this;
		}
		
		public Builder userId(Long userId){
			this.userId = userId;
			return this;
		}
		
		@Override
		public HwMemberListReq build() {
			// Only serialNum and userId are checked here, because the list field is not REQUIRED.
			checkRequiredFields();
			return new HwMemberListReq(this);
		}
	}
	@Override
	public boolean equals(Object other) {
		if (other == this) return  true;
		if (!(other instanceof  HwMemberListReq)) return false;
		HwMemberListReq req = (HwMemberListReq) other;
		return equals(this.serialNum, req.serialNum) &&
				  equals(this.memberIdArray, req.memberIdArray) &&
				  equals(this.userId, req.userId);
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if(result == 0){
			result = serialNum != null ? serialNum.hashCode() : 0;
			// A null list adds 1 rather than 0 to the hash. Example: serialNum null, an empty list
			// (hash 1) and userId 2 give 0, then 1, then 39.
			result = result * 37 + (memberIdArray != null ? memberIdArray.hashCode() : 1);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
		}
		this.hashCode = result;
		return result;
	}
}
