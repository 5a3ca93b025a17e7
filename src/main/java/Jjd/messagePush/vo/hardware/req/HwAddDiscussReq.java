/*
 * Carries one discussion entry from a hardware device as a Wire protobuf message with five
 * required fields: user id, serial number, type, text content and length. Callers fill a Builder
 * and call build(), which rejects any unset field before the private constructor copies the values
 * in. The public constructor takes the same five values without that check. equals and hashCode
 * compare every field null-safely, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwAddDiscussReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_DISCUSSTYPE = 0L;
	public static final String DEFAULT_DISCUSSCONTENT = "";
	public static final Long DEFAULT_DISCUSSLENGTH = 0L;

	private static final long serialVersionUID = 0L;
	
	/**
	 * Tags 1 to 5 fix each field's position on the wire, so changing a tag breaks decoding for
	 * peers already using these messages.
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;
	
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String serialNum;
	
	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long discussType;
	
	@ProtoField(tag = 4, type = STRING, label = REQUIRED)
	public final String discussContent;
	
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long discussLength;
	
	public HwAddDiscussReq(Long userId, String serialNum, Long discussType, String discussContent, Long discussLength) {
		this.userId = userId;
		this.serialNum = serialNum;
		this.discussType = discussType;
		this.discussContent = discussContent;
		this.discussLength = discussLength;
	}
	
	private HwAddDiscussReq(Builder builder) {
		this(builder.userId, builder.serialNum, builder.discussType, builder.discussContent, builder.discussLength);
		// Carries over any unknown fields the builder holds, so they travel with the built
		// message.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<HwAddDiscussReq> {

		public Long userId;
		public String serialNum;
		public Long discussType;
		public String discussContent;
		public Long discussLength;
		
		public Builder() {
		}
		
		/**
		 * Starts from an existing message so single fields can be changed; a null argument leaves
		 * every field unset.
		 */
		public Builder(HwAddDiscussReq req) {
			super(req);
			if (req != null) {
				userId = req.userId;
				serialNum = req.serialNum;
				discussType = req.discussType;
				discussContent = req.discussContent;
				discussLength = req.discussLength;
			}
		}
		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder discussType(Long discussType) {
			this.discussType = discussType;
			return this;
		}
		
		public Builder discussContent(String discussContent) {
			this.discussContent = discussContent;
			return this;
		}
		
		public Builder discussLength(Long discussLength) {
			this.discussLength = discussLength;
			return this;
		}
		
		@Override
		public HwAddDiscussReq build() {
			// Throws if any of the five REQUIRED fields is still null, so a message from build()
			// always has all of them.
			checkRequiredFields();
			return new HwAddDiscussReq(this);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof HwAddDiscussReq)) {
			return false;
		}
		HwAddDiscussReq req= (HwAddDiscussReq) obj;
		// The inherited null-safe equals helper treats two null fields as equal.
		return (equals(userId, req.userId)) && (equals(serialNum, req.serialNum)) && (equals(discussType, req.discussType)) && (equals(discussContent, req.discussContent)) && 
				(equals(discussLength, req.discussLength));
	}
	
	@Override
	public int hashCode() {
		// Zero means not yet computed, so a message whose hash really is zero is recomputed on
		// every call. Example: userId 1 with all else null gives 1*37^4 = 1874161.
		int result = hashCode;
		if(result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);			
			result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
			result = result * 37 + (discussContent != null ? discussContent.hashCode() : 0);
			result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
}
