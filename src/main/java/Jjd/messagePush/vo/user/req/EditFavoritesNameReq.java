/*
 * Holds a request to rename a favorites folder picked by its current name as an immutable Wire
 * protobuf message. It carries a user id, the old name and the new name, and all three are
 * REQUIRED. Values enter through the Builder's chainable setters or through the public
 * constructor. build() has the library check all three, then hands them to the private
 * constructor, which stores them and registers the builder. equals compares the three fields
 * pairwise, and hashCode caches a value folded with a multiplier of 37.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class EditFavoritesNameReq extends Message {

	public static final String DEFAULT_NEWFAVORITENAME = "";
	public static final String DEFAULT_OLDFAVORITENAME = "";

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 旧收藏夹名称
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String oldFavoriteName;

	/**
	 * 新收藏夹名称
	 */
	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String newFavoriteName;

	/**
	 * Both names are String, so swapping oldFavoriteName and newFavoriteName here compiles and
	 * silently reverses the rename.
	 */
	public EditFavoritesNameReq(Long userId, String oldFavoriteName,
			String newFavoriteName) {
		this.userId = userId;
		this.oldFavoriteName = oldFavoriteName;
		this.newFavoriteName = newFavoriteName;
	}

	private EditFavoritesNameReq(EditFavoritesNameReq.Builder builder) {
		// The order must match the constructor: userId, then the old name, then the new name.
		this(builder.userId, builder.oldFavoriteName, builder.newFavoriteName);
		setBuilder(builder);
	}

	public static final class Builder extends
			Message.Builder<EditFavoritesNameReq> {

		public Builder(EditFavoritesNameReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.oldFavoriteName = message.oldFavoriteName;
			this.newFavoriteName = message.newFavoriteName;
		}

		public Builder() {
		}

		/**
		 * 用户id
		 */
		public Long userId;

		/**
		 * 旧收藏夹名称
		 */
		public String oldFavoriteName;

		/**
		 * 新收藏夹名称
		 */
		public String newFavoriteName;

		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public Builder oldFavoriteName(String oldFavoriteName) {
			this.oldFavoriteName = oldFavoriteName;
			return this;
		}

		
		public Builder newFavoriteName(String newFavoriteName) {
			this.newFavoriteName = newFavoriteName;
			return this;
		}

		@Override
		public EditFavoritesNameReq build() {
			// Rejects a builder in which any of the three fields is unset, so a rename never goes
			// out without both names.
			checkRequiredFields();
			return new EditFavoritesNameReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof EditFavoritesNameReq))
			return false;
		EditFavoritesNameReq other = (EditFavoritesNameReq) obj;
		// Old and new names are compared separately, so a request renaming A to B does not equal
		// one renaming B to A.
		return (equals(userId, other.userId))
				&& (equals(oldFavoriteName, other.oldFavoriteName))
				&& (equals(newFavoriteName, other.newFavoriteName));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The old name is folded in before the new name, so swapping the two usually changes
			// the hash. A nonzero result is cached after the first call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37
					+ (oldFavoriteName != null ? oldFavoriteName.hashCode() : 0);
			result = result * 37
					+ (newFavoriteName != null ? newFavoriteName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
