/*
 * Holds a request to create an album, made of two required 64-bit IDs for the user and the album.
 * The Builder collects both, build rejects a null one, and the private constructor copies them and
 * registers the builder with the Message base. The public constructor takes the values unchecked.
 * equals and hashCode use userId then albumId.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 创建专辑请求
 */
public final class CreateAlbumReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID 		= Long.valueOf(0L); //用户ID
	public static final Long DEFAULT_ALBUMID 		= Long.valueOf(0L); //专辑ID

	@ProtoField(tag = 1, label = REQUIRED, type = INT64) public final Long userId;  //用户ID

	@ProtoField(tag = 2, label = REQUIRED, type = INT64) public final Long albumId; //专辑ID

	public CreateAlbumReq(Long userId, Long albumId) {
		this.userId = userId;
		this.albumId = albumId;
	}

	/**
	 * setBuilder runs only after both final fields are set.
	 */
	private CreateAlbumReq(Builder builder) {
		this(builder.userId, builder.albumId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CreateAlbumReq)) return false;
		CreateAlbumReq o1 = (CreateAlbumReq)o;
		return equals(userId, o1.userId) && equals(albumId, o1.albumId);
	}

	@Override
	public int hashCode() {
		// The running value is written straight back into the base cache. Example: userId 1,
		// albumId 0 gives 1, then 1*37+0=37. A result of 0 is left uncached.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends com.squareup.wire.Message.Builder<CreateAlbumReq> {

		public Long userId;
		public Long albumId;

		public Builder() {
		}

		public Builder(CreateAlbumReq message) {
			super(message);
			// A null message returns early and leaves both fields null.
			if (message == null) return;
			userId = message.userId;
			albumId = message.albumId;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder albumId(Long albumId) {
			this.albumId = albumId;
			return this;
		}

		public CreateAlbumReq build() {
			// Fails if userId or albumId is still null.
			checkRequiredFields();
			return new CreateAlbumReq(this);
		}
	}
}
