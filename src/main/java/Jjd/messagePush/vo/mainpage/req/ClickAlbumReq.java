/*
 * Defines the immutable wire message a client sends when a user clicks an album, carrying two
 * required 64-bit ids. Callers fill a Builder, whose build() checks the required fields and then
 * hands itself to the private constructor, which copies the values and attaches the builder to the
 * message.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description 点击专辑
 */
public final class ClickAlbumReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These zero defaults are never applied by the constructors, so a field left unset stays null
	 * rather than 0.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ALBUMID = 0L;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 专辑ID
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long albumId;

	public ClickAlbumReq(Long userId, Long albumId) {
		this.userId = userId;
		this.albumId = albumId;
	}

	private ClickAlbumReq(Builder builder) {
		this(builder.userId, builder.albumId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ClickAlbumReq))
			return false;
		ClickAlbumReq other = (ClickAlbumReq) o;
		return equals(userId, other.userId) && equals(albumId, other.albumId);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
		// userId 5 and albumId 7 it is 5*37+7 = 192.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ClickAlbumReq> {

		public Long userId;
		public Long albumId;

		public Builder() {
		}

		public Builder(ClickAlbumReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.albumId = message.albumId;
		}

		/**
		 * 用户ID
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 专辑ID
		 */
		public Builder albumId(Long albumId) {
			this.albumId = albumId;
			return this;
		}

		@Override
		public ClickAlbumReq build() {
			checkRequiredFields();
			return new ClickAlbumReq(this);
		}
	}
}
