/*
 * Immutable Wire protobuf request to like or unlike an album for a user, holding a user ID, an
 * album ID and a boolean like status, all REQUIRED. Builder setters collect the values, build()
 * checks them, and the private constructor copies them in. equals and hashCode cover all three
 * fields, and the hash is cached after first use.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 点赞故事
 *
 */
public final class AlbumStoryLikeReq extends Message {

	// 用户的唯一标识
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	// 故事ID
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long albumId;
	
	// 点赞 or 取消点赞(true 点赞， false 取消)
	@ProtoField(tag = 3, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
	public final Boolean likeStatus;

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ALBUMID = 0L;
	/**
	 * false here is the cancel-like value, but nothing in the class reads this default. An unset
	 * likeStatus therefore stays null and build() rejects it.
	 */
	public static final Boolean DEFAULT_LIKESTATUS = false;

	/**
	 * Skips the required-field check, so likeStatus may be null on this path.
	 */
	public AlbumStoryLikeReq(Long userId, Long albumId, Boolean likeStatus) {
		this.userId = userId;
		this.albumId = albumId;
		this.likeStatus = likeStatus;
	}

	private AlbumStoryLikeReq(Builder builder) {
		this(builder.userId, builder.albumId, builder.likeStatus);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof AlbumStoryLikeReq))
			return false;
		AlbumStoryLikeReq o = (AlbumStoryLikeReq) other;
		return equals(userId, o.userId) && equals(albumId, o.albumId) && equals(likeStatus, o.likeStatus);
	}

	@Override
	public int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false. Example: userId 1, albumId 2
		// and true give 1, then 1*37+2=39, then 39*37+1231=2674.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			result = result * 37 + (likeStatus != null ? likeStatus.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AlbumStoryLikeReq> {

		public Long userId;
		public Long albumId;
		public Boolean likeStatus;

		public Builder() {
			super();
		}

		public Builder(AlbumStoryLikeReq message) {
			super(message);
			// A null message leaves every field null.
			if (message == null)
				return;
			this.userId = message.userId;
			this.albumId = message.albumId;
			this.likeStatus = message.likeStatus;

		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder albumId(Long albumId) {
			this.albumId = albumId;
			return this;
		}
		
		public Builder likeStatus(Boolean likeStatus) {
			this.likeStatus = likeStatus;
			return this;
		}

		@Override
		public AlbumStoryLikeReq build() {
			// Fails unless userId, albumId and likeStatus are all set.
			checkRequiredFields();
			return new AlbumStoryLikeReq(this);
		}
	}
}
