/*
 * Wire protobuf message with two required fields, a user id and a serial number. It is built
 * through Builder.build(), and equals and a cached hashCode cover both fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDetailReq extends Message{
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	
	@ProtoField(tag = 1, type = Message.Datatype.INT64 ,label = Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING ,label = Label.REQUIRED)
	public final String serialNum;
	
	public HwDetailReq(Long userId, String serialNum) {
		this.userId = userId;
		this.serialNum = serialNum;
	}
	
	private HwDetailReq(Builder builder) {
		this(builder.userId,builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == this)return true;
		if(!(obj instanceof HwDetailReq))return false;
		HwDetailReq o = (HwDetailReq) obj;
		return equals(userId, o.userId) && equals(serialNum, o.serialNum);
	}

	@Override
	public int hashCode() {
		// Example: userId 5 and serialNum null give 5, then 37*5+0=185. The value is cached unless
		// it is 0.
		int result = hashCode;
		if(result == 0){
			result = userId != null ? userId.hashCode() : 0;
			result = 37 * result + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<HwDetailReq>{
		public Long userId;
		public String serialNum;
		
		public Builder(){}
		
		public Builder(HwDetailReq message){
			super(message);
			if(message == null)return ;
			this.userId = message.userId;
			this.serialNum = message.serialNum;
		}
		
		/**
		 * @param userId 用户Id
		 */
		public Builder userId(Long userId){
			this.userId = userId;
			return this;
		}
		/**
		 * @param serialNum 设备序列号
		 */
		public Builder serialNum(String serialNum){
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public HwDetailReq build() {
			// A builder missing userId or serialNum fails here rather than producing a message.
			checkRequiredFields();
			return new HwDetailReq(this);
		}
	}
}
