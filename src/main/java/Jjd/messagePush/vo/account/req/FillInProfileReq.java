/*
 * Immutable protobuf request carrying a user's profile fields, built with the Wire library.
 * Callers fill a Builder, whose build() checks the REQUIRED-labelled fields before the private
 * constructor copies the builder's values into final fields and passes the builder to setBuilder.
 * equals and hashCode compare all nine fields, and hashCode caches its result in the base class's
 * hashCode field. The public constructor skips the required-field check, so only build() makes
 * sure userId, signature, sex and nickname are set.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 完善用户基本信息
 */
public final class FillInProfileReq extends Message {

	/**
	 * These defaults are not applied by this class: an unset field stays null in the message, and
	 * readers must substitute the matching constant themselves.
	 */
	public static final String DEFAULT_SIGNATURE = "";
	public static final Long DEFAULT_SEX = 0L;
	public static final String DEFAULT_NICKNAME = "";
	public static final Long DEFAULT_BIRTHDAY = 0L;
	public static final String DEFAULT_PROVINCE = "";
	public static final String DEFAULT_CITY = "";
	public static final String DEFAULT_COUNTY = "";
	public static final String DEFAULT_AVATAR = "";
	public static final Long DEFAULT_USERID = 0L;

	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers identify fields on the wire, so changing one breaks decoding of messages encoded
	 * with the old number; tags 1 to 4 are REQUIRED and tags 5 to 9 optional.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long userId;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String signature;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 3)
	public final Long sex;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
	public final String nickname;

	@ProtoField(type = Datatype.INT64, tag = 5)
	public final Long birthday;

	@ProtoField(type = Datatype.STRING, tag = 6)
	public final String province;

	@ProtoField(type = Datatype.STRING, tag = 7)
	public final String city;

	@ProtoField(type = Datatype.STRING, tag = 8)
	public final String county;

	@ProtoField(type = Datatype.STRING, tag = 9)
	public final String avatar;

	public FillInProfileReq(Long userId, String signature, Long sex, String nickname, Long birthday, String province,
			String city, String county, String avatar) {
		this.userId = userId;
		this.signature = signature;
		this.sex = sex;
		this.nickname = nickname;
		this.birthday = birthday;
		this.province = province;
		this.city = city;
		this.county = county;
		this.avatar = avatar;
	}

	/**
	 * setBuilder runs after the fields are assigned so the message also keeps the builder's
	 * unknown fields; field values are read from the builder once here.
	 */
	private FillInProfileReq(Builder builder) {
		this(builder.userId, builder.signature, builder.sex, builder.nickname, builder.birthday, builder.province,
				builder.city, builder.county, builder.avatar);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FillInProfileReq)) {
			return false;
		}
		FillInProfileReq other = (FillInProfileReq) obj;
		// Uses the base class's null-safe equals helper, so two null fields match; unknown fields
		// take no part in the comparison.
		return equals(userId, other.userId) && equals(signature, other.signature) && equals(sex, other.sex)
				&& equals(nickname, other.nickname) && equals(birthday, other.birthday)
				&& equals(province, other.province) && equals(city, other.city) && equals(county, other.county)
				&& equals(avatar, other.avatar);
	}

	@Override
	public int hashCode() {
		// Zero marks the hash as not yet computed, so a message whose hash works out to 0
		// recomputes it on every call. Each field is folded in as result * 37 + hash with null
		// counting 0, and overflow wraps as int arithmetic.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (signature != null ? signature.hashCode() : 0);
			result = result * 37 + (sex != null ? sex.hashCode() : 0);
			result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
			result = result * 37 + (province != null ? province.hashCode() : 0);
			result = result * 37 + (city != null ? city.hashCode() : 0);
			result = result * 37 + (county != null ? county.hashCode() : 0);
			result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FillInProfileReq> {

		public Long userId;
		public String signature;
		public Long sex;
		public String nickname;
		public Long birthday;
		public String province;
		public String city;
		public String county;
		public String avatar;

		public Builder() {
		}

		/**
		 * Copies a message's fields so one can be changed and rebuilt; a null message leaves every
		 * field null.
		 */
		public Builder(FillInProfileReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.signature = message.signature;
			this.sex = message.sex;
			this.nickname = message.nickname;
			this.birthday = message.birthday;
			this.province = message.province;
			this.city = message.city;
			this.county = message.county;
			this.avatar = message.avatar;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder signature(String signature) {
			this.signature = signature;
			return this;
		}

		public Builder sex(Long sex) {
			this.sex = sex;
			return this;
		}

		public Builder nickname(String nickname) {
			this.nickname = nickname;
			return this;
		}

		public Builder birthday(Long birthday) {
			this.birthday = birthday;
			return this;
		}

		public Builder province(String province) {
			this.province = province;
			return this;
		}

		public Builder city(String city) {
			this.city = city;
			return this;
		}

		public Builder county(String county) {
			this.county = county;
			return this;
		}

		public Builder avatar(String avatar) {
			this.avatar = avatar;
			return this;
		}

		@Override
		public FillInProfileReq build() {
			// Rejects the builder while any REQUIRED field is still null, before any message is
			// made.
			checkRequiredFields();
			return new FillInProfileReq(this);
		}
	}

}
