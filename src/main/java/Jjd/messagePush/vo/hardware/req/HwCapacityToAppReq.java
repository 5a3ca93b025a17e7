/*
 * Sends a device's capacity figures to the app side as a Wire protobuf message. It holds a
 * required serial number and user id plus a repeated list of ObjCapacity entries, each with a type
 * code, a total and a remaining amount. The outer message and ObjCapacity share one pattern: a
 * Builder collects values, build() checks the required ones, and a private constructor stores
 * them, keeping the list as an immutable copy. equals and hashCode run over every field, using
 * ObjCapacity's own versions for list entries.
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

public final class HwCapacityToAppReq extends Message {

	public static final String DEFAULT_SERIALNUM = "";
	public static final List<HwCapacityToAppReq.ObjCapacity> DEFAULT_OBJCAPACITY = Collections.emptyList();
	public static final Long DEFAULT_USERID = 0L;

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;
	
	/**
	 * The embedded list takes tag 2, so userId sits at tag 3; tags, not the order of fields in the
	 * class, decide the encoding.
	 */
	@ProtoField(tag = 2, label = REPEATED, messageType = ObjCapacity.class)
	public final List<HwCapacityToAppReq.ObjCapacity> objCapacity;
	
	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long userId;
	
	public HwCapacityToAppReq(String serialNum, List<HwCapacityToAppReq.ObjCapacity> objCapacity, Long userId) {
		this.serialNum = serialNum;
		// Stores an immutable copy, so the caller's list can change later without affecting this
		// message.
		this.objCapacity = immutableCopyOf(objCapacity);
		this.userId = userId;
	}
	
	private HwCapacityToAppReq(Builder builder) {
		this(builder.serialNum, builder.objCapacity, builder.userId);
		// Carries over unknown fields held by the builder.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<HwCapacityToAppReq> {

		public String serialNum;
		public List<HwCapacityToAppReq.ObjCapacity> objCapacity;
		public Long userId;
		
		public Builder() {
		}
		
		public Builder(HwCapacityToAppReq req) {
			super(req);
			if (req != null) {
				serialNum = req.serialNum;
				// A separate copy, so editing the builder's list leaves the source message as it
				// was.
				objCapacity = copyOf(req.objCapacity);
				userId = req.userId;
			}
		}
		
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder objCapacity(List<HwCapacityToAppReq.ObjCapacity> objCapacity) {
			// Rejects null elements; the list reference itself is kept until build() copies it.
			this.objCapacity = checkForNulls(objCapacity);
			return this;
		}
		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		
		@Override
		public HwCapacityToAppReq build() {
			// Only serialNum and userId are checked; the repeated list may stay unset.
			checkRequiredFields();
			return new HwCapacityToAppReq(this);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof HwCapacityToAppReq)) {
			return false;
		}
		HwCapacityToAppReq req= (HwCapacityToAppReq) obj;
		return (equals(serialNum, req.serialNum)) && (equals(objCapacity, req.objCapacity)) && (equals(userId, req.userId));
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if(result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// A null list adds 1, matching an empty list's hashCode, so both hash the same.
			result = result * 37 + (objCapacity != null ? objCapacity.hashCode() : 1);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	/**
	 * One capacity record inside objCapacity; all three INT64 fields are required.
	 */
	public static final class ObjCapacity extends Message {
		public static final Long DEFAULT_TYPE = 0L;
		public static final Long DEFAULT_TOTALCAPACITY = 0L;
		public static final Long DEFAULT_REMAINCAPACITY = 0L;

		private static final long serialVersionUID = 0L;
		
		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long type;
		
		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long totalCapacity;
		
		@ProtoField(tag = 3, type = INT64, label = REQUIRED)
		public final Long remainCapacity;
				
		public ObjCapacity(Long type, Long totalCapacity, Long remainCapacity) {
			this.type = type;
			this.totalCapacity = totalCapacity;
			this.remainCapacity = remainCapacity;
		}
		
		private ObjCapacity(Builder builder) {
			this(builder.type, builder.totalCapacity, builder.remainCapacity);
			setBuilder(builder);
		}
		
		public static final class Builder extends Message.Builder<ObjCapacity> {

			public Long type;
			public Long totalCapacity;
			public Long remainCapacity;
			
			public Builder() {
			}
			
			public Builder(ObjCapacity request) {
				// Copies unknown fields from the source record; a null record leaves all three
				// fields unset.
				super(request);
				if (request != null) {
					type = request.type;
					totalCapacity = request.totalCapacity;
					remainCapacity = request.remainCapacity;
				}
			}
			
			public Builder type(Long type) {
				this.type = type;
				return this;
			}
			
			public Builder totalCapacity(Long totalCapacity) {
				this.totalCapacity = totalCapacity;
				return this;
			}
			
			public Builder remainCapacity(Long remainCapacity) {
				this.remainCapacity = remainCapacity;
				return this;
			}
			
			@Override
			public ObjCapacity build() {
				// Throws unless type, totalCapacity and remainCapacity are all set.
				checkRequiredFields();
				return new ObjCapacity(this);
			}
		}
		
		@Override
		public boolean equals(Object obj) {
			if(obj == this) {
				return true;
			}
			if(!(obj instanceof ObjCapacity)) {
				return false;
			}
			ObjCapacity capacity = (ObjCapacity)obj;
			// Records are equal only when all three numbers match, with two nulls counting as a
			// match.
			return (equals(type, capacity.type)) && (equals(totalCapacity, capacity.totalCapacity)) && (equals(remainCapacity, capacity.remainCapacity));
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if(result == 0) {
				// Example: type 1, total 100 and remain 40 give (1*37 + 100)*37 + 40 = 137*37 + 40
				// = 5109.
				result = type != null ? type.hashCode() : 0;
				result = result * 37 + (totalCapacity != null ? totalCapacity.hashCode() : 0);
				result = result * 37 + (remainCapacity != null ? remainCapacity.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
	}
}
