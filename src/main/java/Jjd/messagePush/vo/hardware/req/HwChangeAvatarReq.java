/*
 * Asks to change the avatar for a user on a device, as a Wire protobuf message whose serial
 * number, user id and avatar string are all required. Callers set the fields on a Builder. build()
 * verifies none is null before the private constructor copies them in and attaches the builder's
 * unknown fields.
 */
package Jjd.messagePush.vo.hardware.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwChangeAvatarReq extends Message {

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_AVATAR = "";

	private static final long serialVersionUID = 0L;
	
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;
	
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long userId;
	
	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String avatar;
	
	/**
	 * This public path skips the required-field check, so fields may be null here; equals and
	 * hashCode tolerate that.
	 */
	public HwChangeAvatarReq(String serialNum, Long userId, String avatar) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.avatar = avatar;
	}
	
	private HwChangeAvatarReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.avatar);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwChangeAvatarReq> {

		public String serialNum;
		public Long userId;
		public String avatar;
		
		public Builder() {
		}
		
		/**
		 * Copies every field from an existing request so one value can be changed; a null request
		 * leaves all three unset.
		 */
		public Builder(HwChangeAvatarReq req) {
			super(req);
			if (req != null) {
				serialNum = req.serialNum;
				userId = req.userId;
				avatar = req.avatar;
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
		
		public Builder avatar(String avatar) {
			this.avatar = avatar;
			return this;
		}
		
		@Override
		public HwChangeAvatarReq build() {
			// Throws if any of serialNum, userId or avatar is still null.
			checkRequiredFields();
			return new HwChangeAvatarReq(this);
		}
		
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof HwChangeAvatarReq)) {
			return false;
		}
		HwChangeAvatarReq req= (HwChangeAvatarReq) obj;
		// Two requests are equal only when all three fields match, treating two nulls as a match.
		return (equals(serialNum, req.serialNum)) && (equals(userId, req.userId)) && (equals(avatar, req.avatar));
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if(result == 0) {
			// Fields feed in tag order, each step multiplying the running value by 37; null fields
			// add 0.
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}	
}
