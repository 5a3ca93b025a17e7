/*
 * Holds a request to rename a favorites folder picked by id as an immutable Wire protobuf message.
 * It carries a user id, the folder id and the new name, and all three are REQUIRED. The Builder
 * collects the values through chainable setters, and build() has the library check that all three
 * are set. The private constructor then stores them in the order userId, favoriteId,
 * newFavoriteName and registers the builder. equals compares the three fields, and hashCode caches
 * a result folded with a multiplier of 37.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class EditFavoritesNameForIdReq extends Message {

	public static final String DEFAULT_NEWFAVORITENAME = "";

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
	 * 新收藏夹名称
	 */
	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String newFavoriteName;

	/**
	 * Assigns the values directly without the required-field check, so callers of this constructor
	 * must supply all three themselves to get a complete message.
	 */
	public EditFavoritesNameForIdReq(Long userId, Long favoriteId,
			String newFavoriteName) {
		this.userId = userId;
		this.favoriteId = favoriteId;
		this.newFavoriteName = newFavoriteName;
	}

	private EditFavoritesNameForIdReq(EditFavoritesNameForIdReq.Builder builder) {
		this(builder.userId, builder.favoriteId, builder.newFavoriteName);
		setBuilder(builder);
	}

	public static final class Builder extends
			Message.Builder<EditFavoritesNameForIdReq> {

		/**
		 * A null message leaves every builder field null. Otherwise all three values are copied,
		 * so one of them, such as the new name, can be changed and the message rebuilt.
		 */
		public Builder(EditFavoritesNameForIdReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.favoriteId = message.favoriteId;
			this.newFavoriteName = message.newFavoriteName;
		}

		public Builder() {
		}

		public Long userId;

		public Long favoriteId;

		public String newFavoriteName;

		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public Builder favoriteId(Long favoriteId) {
			this.favoriteId = favoriteId;
			return this;
		}

		
		public Builder newFavoriteName(String newFavoriteName) {
			this.newFavoriteName = newFavoriteName;
			return this;
		}

		@Override
		public EditFavoritesNameForIdReq build() {
			// Must run before the constructor; without it, a builder missing the new name would
			// still produce a message.
			checkRequiredFields();
			return new EditFavoritesNameForIdReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof EditFavoritesNameForIdReq))
			return false;
		EditFavoritesNameForIdReq other = (EditFavoritesNameForIdReq) obj;
		return (equals(userId, other.userId))
				&& (equals(favoriteId, other.favoriteId))
				&& (equals(newFavoriteName, other.newFavoriteName));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// userId 1, favoriteId 2 and a null name give (1 * 37 + 2) * 37 + 0 = 1443. A result
			// of 0 is never cached and is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37
					+ (favoriteId != null ? favoriteId.hashCode() : 0);
			result = result * 37
					+ (newFavoriteName != null ? newFavoriteName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
