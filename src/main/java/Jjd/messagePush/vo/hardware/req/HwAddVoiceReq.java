/*
 * Reports a device's serial number with a list of voice ids as a Wire protobuf message. The serial
 * number is required and the id list is repeated. Builder.build() checks the required field, then
 * the constructor stores an immutable copy of the list.
 */
package Jjd.messagePush.vo.hardware.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwAddVoiceReq extends Message {

	public static final String DEFAULT_SERIALNUM = "";
	public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;
	
	@ProtoField(tag = 2, type = INT64, label = REPEATED)
	public final List<Long> voiceIds;
	
	public HwAddVoiceReq(String serialNum, List<Long> voiceIds) {
		this.serialNum = serialNum;
		// Because the stored list is an immutable copy, later edits to the caller's or builder's
		// list don't reach the message.
		this.voiceIds = immutableCopyOf(voiceIds);
	}
	
	private HwAddVoiceReq(Builder builder) {
		this(builder.serialNum, builder.voiceIds);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwAddVoiceReq> {

		public String serialNum;
		public List<Long> voiceIds ;
		
		public Builder() {
		}
		
		public Builder(HwAddVoiceReq req) {
			super(req);
			if (req != null) {
				serialNum = req.serialNum;
				voiceIds = copyOf(req.voiceIds);
			}
		}
		
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder voiceIds(List<Long> voiceIds) {
			// Rejects a list that holds a null element, but keeps the caller's list itself until
			// build() copies it.
			this.voiceIds = checkForNulls(voiceIds);
			return this;
		}
		
		@Override
		public HwAddVoiceReq build() {
			checkRequiredFields();
			return new HwAddVoiceReq(this);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof HwAddVoiceReq)) {
			return false;
		}
		HwAddVoiceReq req= (HwAddVoiceReq) obj;
		return (equals(serialNum, req.serialNum)) && (equals(voiceIds, req.voiceIds));
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if(result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// A null list adds 1, the same value an empty list's hashCode gives, so null and empty
			// id lists hash alike.
			result = result * 37 + (voiceIds != null ? voiceIds.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
