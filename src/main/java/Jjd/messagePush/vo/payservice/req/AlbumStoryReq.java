/*
 * Immutable Wire protobuf request naming a user and an album (story) by ID, both REQUIRED. The
 * Builder collects the two IDs, build() checks them, and the private constructor copies them in.
 * equals and hashCode cover both fields, and the hash is cached after first use.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * AlbumStoryReq消息描述
 * 故事详情
 */
public final class AlbumStoryReq extends Message {

	// 用户的唯一标识
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	// 故事ID
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long albumId;

	private static final long serialVersionUID = 0L;
	/**
	 * Zero defaults that nothing in this class reads.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ALBUMID = 0L;

	/**
	 * No required-field check here, unlike build().
	 */
	public AlbumStoryReq(Long userId, Long albumId) {
		this.userId = userId;
		this.albumId = albumId;
	}

	private AlbumStoryReq(Builder builder) {
		this(builder.userId, builder.albumId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AlbumStoryReq))
			return false;
		AlbumStoryReq o = (AlbumStoryReq) other;
		return equals(userId, o.userId) && equals(albumId, o.albumId);
	}

	@Override
	public int hashCode() {
		// Example: userId 4 and albumId 9 give 4*37+9=157, which is cached in the base class's
		// hashCode field.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AlbumStoryReq> {

		public Long userId;

		public Long albumId;

		public Builder() {
			super();
		}

		public Builder(AlbumStoryReq message) {
			super(message);
			// A null message leaves both IDs null.
			if (message == null)
				return;
			this.userId = message.userId;
			this.albumId = message.albumId;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder albumId(Long albumId) {
			this.albumId = albumId;
			return this;
		}

		@Override
		public AlbumStoryReq build() {
			// Fails if either userId or albumId is null.
			checkRequiredFields();
			return new AlbumStoryReq(this);
		}
	}
}
