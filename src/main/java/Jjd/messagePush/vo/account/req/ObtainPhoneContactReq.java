/*
 * Protobuf request carrying a user id and a repeated list of contact number strings. The Builder
 * holds the list reference, build() checks only the REQUIRED userId, and the constructor stores
 * the list through immutableCopyOf.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 提交用户的通讯录手机号码
 */
public final class ObtainPhoneContactReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
	/**
	 * Shared empty list for readers of an absent contacts field; it is immutable, so callers must
	 * not add to it.
	 */
	public static final List<String> DEFAULT_CONTACTS = Collections.emptyList();

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long userId;

	@ProtoField(label = Label.REPEATED, type = Datatype.STRING, tag = 2)
	public final List<String> contacts;

	public ObtainPhoneContactReq(Long userId, List<String> contacts) {
		this.userId = userId;
		this.contacts = immutableCopyOf(contacts);
	}

	private ObtainPhoneContactReq(Builder builder) {
		this(builder.userId, builder.contacts);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ObtainPhoneContactReq)) {
			return false;
		}
		ObtainPhoneContactReq other = (ObtainPhoneContactReq) obj;
		return equals(userId, other.userId) && equals(contacts, other.contacts);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null list adds 1 where null scalar fields add 0. A list's hash follows element
			// order, so reordering contacts can change the hash and also makes equals false.
			result = result * 37 + (contacts != null ? contacts.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ObtainPhoneContactReq> {

		public Long userId;
		public List<String> contacts;

		public Builder() {
		}

		public Builder(ObtainPhoneContactReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.contacts = ObtainPhoneContactReq.copyOf(message.contacts);
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder contacts(List<String> contacts) {
			// Runs the list through the base builder's null-element check before storing it.
			this.contacts = checkForNulls(contacts);
			return this;
		}

		@Override
		public ObtainPhoneContactReq build() {
			// Only userId is REQUIRED, so an unset contacts list does not block the build.
			checkRequiredFields();
			return new ObtainPhoneContactReq(this);
		}
	}

}
