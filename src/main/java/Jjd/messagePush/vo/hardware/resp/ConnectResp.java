/*
 * Immutable Wire protobuf response with seven fields: state and msg are required, while uuid,
 * masterId, version, versionCode and nickname are optional. Values reach it either through the
 * public seven-argument constructor, which stores them as given, or through Builder, whose build
 * rejects only a null state or msg, so the optional fields may stay null. equals compares all
 * seven fields null-safely, and hashCode folds them in the same order and caches the result in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ConnectResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Wire defaults for absent fields; the constructors never substitute them, so any field left
	 * unset remains null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final String DEFAULT_UUID = "";
	public static final Long DEFAULT_MASTERID = 0L;
	public static final String DEFAULT_VERSION = "";
	public static final Long DEFAULT_VERSIONCODE = 0L;
	public static final String DEFAULT_NICKNAME = "";

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * Tags 3 to 7 carry no label, so Wire treats them as optional and checkRequiredFields ignores
	 * them.
	 */
	@ProtoField(tag = 3, type = STRING)
	public final String uuid;

	@ProtoField(tag = 4, type = INT64)
	public final Long masterId;

	@ProtoField(tag = 5, type = STRING)
	public final String version;

	@ProtoField(tag = 6, type = INT64)
	public final Long versionCode;

	@ProtoField(tag = 7, type = STRING)
	public final String nickname;

	public ConnectResp(Long state, String msg, String uuid, Long masterId, String version,
			Long versionCode, String nickname) {
		this.state = state;
		this.msg = msg;
		this.uuid = uuid;
		this.masterId = masterId;
		this.version = version;
		this.versionCode = versionCode;
		this.nickname = nickname;
	}

	private ConnectResp(Builder builder) {
		// Argument order must match the constructor's parameter order; swapping uuid and version,
		// for instance, would still compile because both are strings.
		this(builder.state, builder.msg, builder.uuid, builder.masterId, builder.version,
				builder.versionCode, builder.nickname);
		// Hands the builder to the Message base after all seven fields are assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != this) {
			if (!(obj instanceof ConnectResp)) {
				result = false;
			} else {
				ConnectResp tag = (ConnectResp) obj;
				if (!equals(state, tag.state) || !equals(msg, tag.msg) || !equals(uuid, tag.uuid)
						|| !equals(masterId, tag.masterId) || !equals(version, tag.version)
						|| !equals(versionCode, tag.versionCode) || !equals(nickname, tag.nickname)) {
					result = false;
				}
			}
		}
		return result;
	}

	public int hashCode() {
		int result = hashCode;
		// Zero means no hash is cached yet; a full computation that lands on 0 is repeated on
		// every call.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
			result = result * 37 + (masterId != null ? masterId.hashCode() : 0);
			result = result * 37 + (version != null ? version.hashCode() : 0);
			result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
			// Worked case: state 1L with every other field null gives 1, 37, 1369, 50653, 1874161,
			// 69343957 and then 2565726409, which wraps in int arithmetic to -1729240887 before
			// being cached.
			result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ConnectResp> {

		public Long state;

		public String msg;

		public String uuid;

		public Long masterId;

		public String version;

		public Long versionCode;

		public String nickname;

		public Builder() {
		}

		/**
		 * Copies all seven values from an existing response so that fields can be changed before
		 * rebuilding; null gives an empty builder.
		 */
		public Builder(ConnectResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.uuid = message.uuid;
			this.masterId = message.masterId;
			this.version = message.version;
			this.versionCode = message.versionCode;
			this.nickname = message.nickname;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder uuid(String uuid) {
			this.uuid = uuid;
			return this;
		}

		public Builder masterId(Long masterId) {
			this.masterId = masterId;
			return this;
		}

		public Builder version(String version) {
			this.version = version;
			return this;
		}

		public Builder versionCode(Long versionCode) {
			this.versionCode = versionCode;
			return this;
		}

		public Builder nickname(String nickname) {
			this.nickname = nickname;
			return this;
		}

		@Override
		public ConnectResp build() {
			// Checks only state and msg; optional fields may still be null in the built response.
			checkRequiredFields();
			return new ConnectResp(this);
		}
	}
}
