/*
 * Holds a request naming a user id and a favorites-folder id as an immutable Wire protobuf
 * message; both are REQUIRED 64-bit values. The Builder's setters fill its public fields. build()
 * has the library check that both are set, then the private constructor copies them and registers
 * the builder. Unlike the name-based delete request, this one picks the folder by id.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DeleteFavoritesForIdReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_FAVORITEID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 收藏夹id
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long favoriteId;

	/**
	 * Takes the values as given and skips the required-field check, so either id may be null here.
	 */
	public DeleteFavoritesForIdReq(Long userId, Long favoriteId) {
		this.userId = userId;
		this.favoriteId = favoriteId;
	}

	private DeleteFavoritesForIdReq(DeleteFavoritesForIdReq.Builder builder) {
		this(builder.userId, builder.favoriteId);
		setBuilder(builder);
	}

	public static final class Builder extends
			Message.Builder<DeleteFavoritesForIdReq> {

		/**
		 * Returns early on a null message, leaving both ids null for the setters to fill.
		 */
		public Builder(DeleteFavoritesForIdReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.favoriteId = message.favoriteId;
		}

		public Builder() {
		}

		public Long userId;

		public Long favoriteId;

		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public Builder favoriteId(Long favoriteId) {
			this.favoriteId = favoriteId;
			return this;
		}

		@Override
		public DeleteFavoritesForIdReq build() {
			checkRequiredFields();
			return new DeleteFavoritesForIdReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DeleteFavoritesForIdReq))
			return false;
		DeleteFavoritesForIdReq other = (DeleteFavoritesForIdReq) obj;
		return equals(userId, other.userId)
				&& equals(favoriteId, other.favoriteId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Computes into a local variable before storing it, which gives the same result as the
			// other classes. For example, userId 3 and favoriteId 4 give 3 * 37 + 4 = 115.
			int hash = userId != null ? userId.hashCode() : 0;
			hash = hash * 37 + (favoriteId != null ? favoriteId.hashCode() : 0);
			result = hash;
			hashCode = hash;
		}
		return result;
	}
}
