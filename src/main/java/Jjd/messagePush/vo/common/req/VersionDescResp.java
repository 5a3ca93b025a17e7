/*
 * Wire protobuf message answering a version query with a state code, a message string, a numeric
 * version code, a version text and an update description, all five required. It is built through
 * its Builder, whose build fails if any field is still null. The builder's values and unknown
 * fields are then copied into the immutable message. equals compares all five fields, and hashCode
 * combines them in declaration order and caches the result.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class VersionDescResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Proto defaults for each field; a field left unset on the builder stays null and blocks build
	 * instead of taking these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_VERSIONCODE = 0L;
	public static final String DEFAULT_VERSION = "";
	public static final String DEFAULT_UPDDESC = "";

	/** 服务端处理的状态 */
	@ProtoField(tag = 1, type = INT64, label = Message.Label.REQUIRED)
	public final Long state;

	/** 返回消息 */
	@ProtoField(tag = 2, type = STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/** 版本号，用于比较 */
	@ProtoField(tag = 3, type = INT64, label = Message.Label.REQUIRED)
	public final Long versionCode;

	/** 当前APP的版本描述 */
	@ProtoField(tag = 4, type = STRING, label = Message.Label.REQUIRED)
	public final String version;

	/** 更新描述 */
	@ProtoField(tag = 5, type = STRING, label = Message.Label.REQUIRED)
	public final String updDesc;

	/**
	 * Takes values as given with no required-field check, so this path can yield a message with
	 * null fields.
	 */
	public VersionDescResp(Long state, String msg, Long versionCode, String version, String updDesc) {
		this.state = state;
		this.msg = msg;
		this.versionCode = versionCode;
		this.version = version;
		this.updDesc = updDesc;
	}

	private VersionDescResp(Builder builder) {
		this(builder.state, builder.msg, builder.versionCode, builder.version, builder.updDesc);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof VersionDescResp))
			return false;
		VersionDescResp other = (VersionDescResp) obj;
		return equals(state, other.state)
				&& equals(msg, other.msg)
				&& equals(versionCode, other.versionCode)
				&& equals(version, other.version)
				&& equals(updDesc, other.updDesc);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			// Each step multiplies by 37 before adding, so field order matters: state 1 and msg ""
			// with the rest null gives 1, then 37, then 1369, 50653 and finally 1874161.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
			result = result * 37 + (version != null ? version.hashCode() : 0);
			result = result * 37 + (updDesc != null ? updDesc.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VersionDescResp> {

		public Long state;
		public String msg;
		public Long versionCode;
		public String version;
		public String updDesc;

		public Builder() {
		}

		/**
		 * A null message leaves every field null, so build on this builder fails until all five
		 * are set.
		 */
		public Builder(VersionDescResp message) {
			super(message);
			if (message == null) {
				return;
			}
			this.state = message.state;
			this.msg = message.msg;
			this.versionCode = message.versionCode;
			this.version = message.version;
			this.updDesc = message.updDesc;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder versionCode(Long versionCode) {
			this.versionCode = versionCode;
			return this;
		}

		public Builder version(String version) {
			this.version = version;
			return this;
		}

		public Builder updDesc(String updDesc) {
			this.updDesc = updDesc;
			return this;
		}

		@Override
		public VersionDescResp build() {
			checkRequiredFields();
			return new VersionDescResp(this);
		}
	}

}
