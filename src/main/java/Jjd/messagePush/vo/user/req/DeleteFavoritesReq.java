/*
 * Holds a request naming a user id and a favorites folder by its name as an immutable Wire
 * protobuf message; both fields are REQUIRED. Its flow matches the id-based variant. The setters
 * fill the Builder, build() has the library check both fields, and the private constructor copies
 * them and registers the builder. equals compares both fields, and hashCode caches its result in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DeleteFavoritesReq extends Message {

	public static final String DEFAULT_FAVORITENAME = "";

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 收藏夹名称
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String favoriteName;

	/**
	 * Stores the arguments unchecked; DEFAULT_FAVORITENAME is not substituted for a null name.
	 */
	public DeleteFavoritesReq(Long userId, String favoriteName) {
		this.userId = userId;
		this.favoriteName = favoriteName;
	}

	private DeleteFavoritesReq(DeleteFavoritesReq.Builder builder) {
		this(builder.userId, builder.favoriteName);
		setBuilder(builder);
	}

	public static final class Builder extends
			Message.Builder<DeleteFavoritesReq> {

		public Builder(DeleteFavoritesReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.favoriteName = message.favoriteName;
		}

		public Builder() {
		}

		/**
		 * 用户id
		 */
		public Long userId;

		/**
		 * 收藏夹名称
		 */
		public String favoriteName;

		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public Builder favoriteName(String favoriteName) {
			this.favoriteName = favoriteName;
			return this;
		}

		@Override
		public DeleteFavoritesReq build() {
			// Fails when userId or favoriteName is still unset in the builder, before any message
			// is created.
			checkRequiredFields();
			return new DeleteFavoritesReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DeleteFavoritesReq))
			return false;
		DeleteFavoritesReq other = (DeleteFavoritesReq) obj;
		return equals(userId, other.userId)
				&& equals(favoriteName, other.favoriteName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Name strings hash by content, so two requests with equal ids and names share a hash.
			// For example, userId 2 and a null name give 2 * 37 + 0 = 74.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37
					+ (favoriteName != null ? favoriteName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
