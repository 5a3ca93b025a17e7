/*
 * Defines the immutable wire message that initialises recommended albums, carrying a required user
 * id and a repeated list of album ids. The Builder's list setter passes the list through the
 * library's null-element check, and build() checks the user id. The constructor keeps the list
 * through immutableCopyOf, and both fields drive equals and hashCode.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @description 初始化推荐专辑
 */
public final class RecAlbumInitReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 专辑ID
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> albumIdArray;

	public RecAlbumInitReq(Long userId, List<Long> albumIdArray) {
		this.userId = userId;
		this.albumIdArray = immutableCopyOf(albumIdArray);
	}

	private RecAlbumInitReq(Builder builder) {
		this(builder.userId, builder.albumIdArray);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof RecAlbumInitReq))
			return false;
		RecAlbumInitReq other = (RecAlbumInitReq) o;
		return equals(userId, other.userId) && equals(albumIdArray, other.albumIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// An empty and a null albumIdArray both contribute 1, since an empty List hashes to 1;
			// userId 6 with albums [9] gives 6*37 + (31+9) = 262.
			result = result * 37 + (albumIdArray != null ? albumIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RecAlbumInitReq> {

		public Long userId;
		public List<Long> albumIdArray;

		public Builder() {
		}

		public Builder(RecAlbumInitReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.albumIdArray = copyOf(message.albumIdArray);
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
		public Builder albumIdArray(List<Long> albumIdArray) {
			// The repeated field is outside the required check, so build() accepts a builder that
			// has no album list.
			this.albumIdArray = checkForNulls(albumIdArray);
			return this;
		}

		@Override
		public RecAlbumInitReq build() {
			checkRequiredFields();
			return new RecAlbumInitReq(this);
		}
	}
}
