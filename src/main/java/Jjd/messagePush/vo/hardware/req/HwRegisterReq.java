/*
 * Immutable Wire protobuf message that binds a user to a speaker: serialNum, userId and nickname
 * are REQUIRED, while desc, avatar and from are optional. The Builder's setters collect the six
 * values, build() rejects any null required field, and the private constructor stores them and
 * keeps the builder's unknown fields through setBuilder. equals and the cached hashCode both
 * combine all six fields in declaration order.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwRegisterReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_DESC = "";
	public static final String DEFAULT_AVATAR = "";
	public static final Long DEFAULT_FROM = 0L;

	/**
	 * 音箱序列号
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 用户昵称
	 */
	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String nickname;

	/**
	 * 描述
	 */
	@ProtoField(tag = 4, type = STRING)
	public final String desc;

	/**
	 * 用户头像
	 */
	@ProtoField(tag = 5, type = STRING)
	public final String avatar;

	/**
	 * from is an optional int64 at tag 6 with no REQUIRED label, so it may be null after build().
	 */
	@ProtoField(tag = 6, type = INT64)
	public final Long from;

	/**
	 * This public path bypasses checkRequiredFields, so a message with a null serialNum, userId or
	 * nickname can be constructed here.
	 */
	public HwRegisterReq(String serialNum, Long userId, String nickname, String desc, String avatar, Long from) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.nickname = nickname;
		this.desc = desc;
		this.avatar = avatar;
		this.from = from;
	}

	private HwRegisterReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.nickname, builder.desc, builder.avatar, builder.from);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwRegisterReq)) {
			return false;
		}
		HwRegisterReq o = (HwRegisterReq) other;
		return equals(serialNum, o.serialNum) && equals(userId, o.userId) && equals(nickname, o.nickname)
				&& equals(desc, o.desc) && equals(avatar, o.avatar) && equals(from, o.from);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The six fields are folded with multiplier 37. With only userId 2 set, the value is
			// 2, 74, 2738, 101306, 3748322, and the cached result is reused as long as it is
			// nonzero.
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (desc != null ? desc.hashCode() : 0);
			result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
			result = result * 37 + (from != null ? from.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwRegisterReq> {

		public String serialNum;
		public Long userId;
		public String nickname;
		public String desc;
		public String avatar;
		public Long from;

		public Builder() {
		}

		/**
		 * Copies all six fields from an existing message so a caller can change one and rebuild; a
		 * null message leaves them all null.
		 */
		public Builder(HwRegisterReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.nickname = message.nickname;
			this.desc = message.desc;
			this.avatar = message.avatar;
			this.from = message.from;
		}

		/**
		 * 音箱序列号
		 */
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		/**
		 * 用户id
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 用户昵称
		 */
		public Builder nickname(String nickname) {
			this.nickname = nickname;
			return this;
		}

		/**
		 * 描述
		 */
		public Builder desc(String desc) {
			this.desc = desc;
			return this;
		}

		/**
		 * 用户头像
		 */
		public Builder avatar(String avatar) {
			this.avatar = avatar;
			return this;
		}

		public Builder from(Long from) {
			this.from = from;
			return this;
		}

		@Override
		public HwRegisterReq build() {
			// Throws if serialNum, userId or nickname is null; desc, avatar and from may stay
			// unset.
			checkRequiredFields();
			return new HwRegisterReq(this);
		}
	}
}
