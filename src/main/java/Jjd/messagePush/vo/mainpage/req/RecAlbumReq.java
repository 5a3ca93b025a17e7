/*
 * Defines the immutable wire message requesting recommended albums, with a required user id and an
 * optional time of the last such request. A Builder collects the values, and build() checks only
 * the user id before the private constructor assigns both fields. equals and hashCode cover both
 * fields.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description 请求推荐专辑
 */
public final class RecAlbumReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 最近请求推荐专辑列表的时间
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long lastReqTime;

	/**
	 * lastReqTime has no REQUIRED label, so a message may carry only the user id and leave
	 * lastReqTime null.
	 */
	public RecAlbumReq(Long userId, Long lastReqTime) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
	}

	private RecAlbumReq(Builder builder) {
		this(builder.userId, builder.lastReqTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof RecAlbumReq))
			return false;
		RecAlbumReq other = (RecAlbumReq) o;
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// With userId 8 and lastReqTime null the cached hash is 8*37+0 = 296.
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RecAlbumReq> {

		public Long userId;
		public Long lastReqTime;

		public Builder() {
		}

		public Builder(RecAlbumReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
		}

		/**
		 * 用户ID
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 最近请求推荐专辑列表的时间
		 */
		public Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		@Override
		public RecAlbumReq build() {
			// Only a missing userId makes this check fail.
			checkRequiredFields();
			return new RecAlbumReq(this);
		}
	}
}
