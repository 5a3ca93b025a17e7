/*
 * Wire protobuf request for one page of a user's voice recordings. It narrows the page by request
 * type, voice type, a publish flag and an optional title. Eight of the nine fields are REQUIRED;
 * only voiceName, tag 9, may stay null when build() runs. The Builder collects values through
 * chained setters or from an existing message. build() checks the required fields and passes
 * everything in tag order through the private constructor to the public one. equals and hashCode
 * use all nine fields, and the hash is cached in the base class.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserVoiceList2Req extends Message {

	public static final Long DEFAULT_USERID = 0L;

	public static final Long DEFAULT_LASTREQTIME = 0L;

	public static final Integer DEFAULT_PAGE = 0;

	public static final Integer DEFAULT_PAGESIZE = 0;

	public static final Long DEFAULT_LOGINUSERID = 0L;

	/**
	 * requestType and voiceType defaults are Long to match their INT64 fields. isPublish is
	 * Integer for its INT32 field.
	 */
	public static final Long DEFAULT_REQUESTTYPE = 0L;

	public static final Long DEFAULT_VOICETYPE = 0L;

	public static final Integer DEFAULT_ISPUBLISH = 0;

	/**
	 * Empty-string default for the optional title. build() does not substitute it, so an unset
	 * voiceName is null in the message.
	 */
	public static final String DEFAULT_VOICENAME = "";

	private static final long serialVersionUID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long lastReqTime;

	/**
	 * 请求第几页
	 */
	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer page;

	/**
	 * 一页请求的条数
	 */
	@ProtoField(tag = 4, type = INT32, label = REQUIRED)
	public final Integer pageSize;

	/**
	 * 当前登录用户id
	 */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long loginUserId;

	/**
	 * 请求类型
	 */
	@ProtoField(tag = 6, type = INT64, label = REQUIRED)
	public final Long requestType;

	/**
	 * 录音类型
	 */
	@ProtoField(tag = 7, type = INT64, label = REQUIRED)
	public final Long voiceType;

	/**
	 * 是否发布
	 */
	@ProtoField(tag = 8, type = INT32, label = REQUIRED)
	public final Integer isPublish;

	/**
	 * 录音标题
	 */
	@ProtoField(tag = 9, type = STRING)
	public final String voiceName;

	/**
	 * Nine positional values in tag order. requestType and voiceType are both Long and adjacent,
	 * and so are page and pageSize as Integer, so a swap compiles silently.
	 */
	public UserVoiceList2Req(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long loginUserId,
			Long requestType, Long voiceType, Integer isPublish, String voiceName) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.loginUserId = loginUserId;
		this.requestType = requestType;
		this.voiceType = voiceType;
		this.isPublish = isPublish;
		this.voiceName = voiceName;
	}

	private UserVoiceList2Req(Builder builder) {
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.loginUserId,
				builder.requestType, builder.voiceType, builder.isPublish, builder.voiceName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserVoiceList2Req)) {
			return false;
		}
		UserVoiceList2Req o = (UserVoiceList2Req) other;
		// Compares the nine fields in order and stops at the first mismatch. voiceName is compared
		// as a string value, not by reference.
		return equals(userId, o.userId) && equals(lastReqTime, o.lastReqTime) && equals(page, o.page)
				&& equals(pageSize, o.pageSize) && equals(loginUserId, o.loginUserId)
				&& equals(requestType, o.requestType) && equals(voiceType, o.voiceType)
				&& equals(isPublish, o.isPublish) && equals(voiceName, o.voiceName);
	}

	@Override
	public int hashCode() {
		// Example: only isPublish=1 set. The result stays 0 through the first seven fields,
		// becomes 0*37+1=1 at isPublish, then 1*37+0=37 for the null voiceName, and 37 is cached.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (loginUserId != null ? loginUserId.hashCode() : 0);
			result = result * 37 + (requestType != null ? requestType.hashCode() : 0);
			result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
			result = result * 37 + (isPublish != null ? isPublish.hashCode() : 0);
			result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserVoiceList2Req> {

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long loginUserId;
		public Long requestType;
		public Long voiceType;
		public Integer isPublish;
		public String voiceName;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves all nine builder fields null.
		 */
		public Builder(UserVoiceList2Req message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.loginUserId = message.loginUserId;
			this.requestType = message.requestType;
			this.voiceType = message.voiceType;
			this.isPublish = message.isPublish;
			this.voiceName = message.voiceName;
		}

		/**
		 * 用户id
		 */
		public Builder userId(Long value) {
			this.userId = value;
			return this;
		}

		public Builder lastReqTime(Long value) {
			this.lastReqTime = value;
			return this;
		}

		/**
		 * 请求第几页
		 */
		public Builder page(Integer value) {
			this.page = value;
			return this;
		}

		/**
		 * 一页请求的条数
		 */
		public Builder pageSize(Integer value) {
			this.pageSize = value;
			return this;
		}

		/**
		 * 当前登录用户id
		 */
		public Builder loginUserId(Long value) {
			this.loginUserId = value;
			return this;
		}

		/**
		 * 请求类型
		 */
		public Builder requestType(Long value) {
			this.requestType = value;
			return this;
		}

		/**
		 * 录音类型
		 */
		public Builder voiceType(Long value) {
			this.voiceType = value;
			return this;
		}

		/**
		 * 是否发布
		 */
		public Builder isPublish(Integer value) {
			this.isPublish = value;
			return this;
		}

		/**
		 * 录音标题
		 */
		public Builder voiceName(String value) {
			// This is the only optional field, so passing null here still lets build() succeed.
			this.voiceName = value;
			return this;
		}

		@Override
		public UserVoiceList2Req build() {
			// Fails if any of the eight REQUIRED fields, tags 1 to 8, is null. isPublish and
			// voiceType must be set even when no filtering is wanted.
			checkRequiredFields();
			return new UserVoiceList2Req(this);
		}
	}

}
