/*
 * Holds a request that attaches a tag string to one user ID, as a Wire protobuf message in which
 * userId is REQUIRED and userTags is optional. A Builder collects both values, build() checks the
 * required field, and the private constructor copies them through the public one. equals and
 * hashCode use both fields, and the hash is cached after first use.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 用户类型设置请求 */
public final class UsersTypesSettingReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_USERTAGS = "";

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 用户标签 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String userTags;

	public UsersTypesSettingReq(Long userId, String userTags) {
		this.userId = userId;
		// Neither argument is checked here, so a direct call can leave the required userId null,
		// which build() would refuse.
		this.userTags = userTags;
	}

	private UsersTypesSettingReq(Builder builder) {
		this(builder.userId, builder.userTags);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof UsersTypesSettingReq))
			return false;
		UsersTypesSettingReq other = (UsersTypesSettingReq) o;
		return equals(userId, other.userId) && equals(userTags, other.userTags);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null userTags adds 0, so a request with userId 3 and no tags hashes to 3*37 = 111.
			result = result * 37 + (userTags != null ? userTags.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UsersTypesSettingReq> {

		public Long userId;
		public String userTags;

		public Builder() {
		}

		public Builder(UsersTypesSettingReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.userTags = message.userTags;
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 用户标签 */
		public Builder userTags(String userTags) {
			this.userTags = userTags;
			return this;
		}

		@Override
		public UsersTypesSettingReq build() {
			// This runs before construction, so a built request always carries a userId, while
			// userTags may still be null.
			checkRequiredFields();
			return new UsersTypesSettingReq(this);
		}
	}

}
