/*
 * Holds a request with a user id and a favorites-folder name as an immutable Wire protobuf
 * message. Values come in through the public constructor or the nested Builder. The Builder's
 * build() has the library check that both REQUIRED fields are set, then hands the builder to the
 * private constructor, which copies the values and registers the builder. equals compares both
 * fields, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AddFavoritesReq extends Message {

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
	 * Stores the arguments as given, nulls included, and skips the required-field check that
	 * build() performs; the DEFAULT_ constants are not applied here.
	 */
	public AddFavoritesReq(Long userId, String favoriteName) {
		this.userId = userId;
		this.favoriteName = favoriteName;
	}

	private AddFavoritesReq(AddFavoritesReq.Builder builder) {
		this(builder.userId, builder.favoriteName);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<AddFavoritesReq> {
		public Builder() {
		}

		public Builder(AddFavoritesReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.favoriteName = message.favoriteName;
		}

		public Long userId;

		public String favoriteName;

		
		public AddFavoritesReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public AddFavoritesReq.Builder favoriteName(String favoriteName) {
			this.favoriteName = favoriteName;
			return this;
		}

		@Override
		public AddFavoritesReq build() {

			// Runs before construction, so a builder missing userId or favoriteName fails here
			// instead of producing a message whose required fields are null.
			checkRequiredFields();
			return new AddFavoritesReq(this);
		}

	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AddFavoritesReq))
			return false;
		AddFavoritesReq other = (AddFavoritesReq) obj;
		return (equals(userId, other.userId))
				&& (equals(favoriteName, other.favoriteName));
	}

	@Override
	public int hashCode() {
		// Zero means the hash has not been computed yet. For userId 5 and a null favoriteName the
		// result is 5 * 37 + 0 = 185, which is then cached; a real hash of 0 is recomputed on
		// every call.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37
					+ (favoriteName != null ? favoriteName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
