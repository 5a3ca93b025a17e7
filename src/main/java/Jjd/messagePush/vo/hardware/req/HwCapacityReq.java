/*
 * Requests device capacity information for a serial number and user id, as a Wire protobuf message
 * with two required fields. A Builder gathers them, and build() verifies both are set before
 * constructing. equals and hashCode compare the two fields null-safely.
 */
package Jjd.messagePush.vo.hardware.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwCapacityReq extends Message {

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;
	
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long userId;
	
	/**
	 * The public constructor skips the required-field check, so either field may be null here.
	 */
	public HwCapacityReq(String serialNum, Long userId) {
		this.serialNum = serialNum;
		this.userId = userId;
	}
	
	private HwCapacityReq(Builder builder) {
		this(builder.serialNum, builder.userId);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwCapacityReq> {

		public String serialNum;
		public Long userId;
		
		public Builder() {
		}
		
		public Builder(HwCapacityReq req) {
			super(req);
			if (req != null) {
				serialNum = req.serialNum;
				userId = req.userId;
			}
		}
		
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		
		@Override
		public HwCapacityReq build() {
			// Throws if serialNum or userId is still null.
			checkRequiredFields();
			return new HwCapacityReq(this);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof HwCapacityReq)) {
			return false;
		}
		HwCapacityReq req= (HwCapacityReq) obj;
		return (equals(serialNum, req.serialNum)) && (equals(userId, req.userId));
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if(result == 0) {
			// Example: serialNum null and userId 5 give 0*37 + 5 = 5. Zero is then treated as not
			// yet cached only when the result is 0.
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
}
