/*
 * Immutable Wire protobuf message carrying a serial number, a user id, an account and a password,
 * each a required field with tags 1 to 4. Callers either pass all four values to the public
 * constructor, which checks nothing, or fill a Builder and call build, which fails through
 * checkRequiredFields when any required field is still null. equals and hashCode compare all four
 * fields null-safely, and the hash is cached in the inherited hashCode field after it is first
 * computed.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwWifiToAppReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Wire defaults for absent fields; the constructors here never read them, so an unset field
	 * stays null.
	 */
	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_ACCOUNT = "";
	public static final String DEFAULT_PASSWORD = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String account;

	@ProtoField(tag = 4, type = STRING, label = REQUIRED)
	public final String password;

	public HwWifiToAppReq(String serialNum, Long userId, String account, String password) {
		this.serialNum = serialNum;
		this.userId = userId;
		this.account = account;
		this.password = password;
	}

	private HwWifiToAppReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.account, builder.password);
		// Runs after the field assignments and hands the builder to the Message base, which keeps
		// what the builder holds beyond these four fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != this) {
			if (!(obj instanceof HwWifiToAppReq)) {
				result = false;
			} else {
				HwWifiToAppReq tag = (HwWifiToAppReq) obj;
				if (!equals(serialNum, tag.serialNum) || !equals(userId, tag.userId)
						|| !equals(account, tag.account) || !equals(password, tag.password)) {
					result = false;
				}
			}
		}
		return result;
	}

	public int hashCode() {
		// A cached value of 0 means not yet computed; if the fields really hash to 0 (all null,
		// for instance), the hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// Each step multiplies by 37 and adds the next field's hash; with serialNum null and
			// userId 2L, result becomes 0*37 + 2 = 2 before account and password are folded in.
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (account != null ? account.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwWifiToAppReq> {

		public String serialNum;

		public Long userId;

		public String account;

		public String password;

		public Builder() {
		}

		/**
		 * Copies an existing message so that some fields can be changed before rebuilding; a null
		 * message gives an empty builder.
		 */
		public Builder(HwWifiToAppReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.account = message.account;
			this.password = message.password;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder account(String account) {
			this.account = account;
			return this;
		}

		public Builder password(String password) {
			this.password = password;
			return this;
		}

		@Override
		public HwWifiToAppReq build() {
			// Throws if any of the four REQUIRED fields is still null, so build never returns a
			// partial message.
			checkRequiredFields();
			return new HwWifiToAppReq(this);
		}
	}
}
