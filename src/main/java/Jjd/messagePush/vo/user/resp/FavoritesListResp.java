/*
 * Defines an immutable Wire protocol-buffer message for a favorites listing: a required status
 * code and text, plus an optional Result with a page count, a total count and a repeated list of
 * nested ObjFavorites entries. It uses the same flow as the incremental response: chained setters
 * fill a Builder, build() runs checkRequiredFields, and the private constructor copies the values
 * and calls setBuilder. Its Result and ObjFavorites are separate types from the same-named ones in
 * FavoritesListIncResp, with different fields and tags, so their instances cannot be mixed.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FavoritesListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults for the required fields; no constructor applies them, so a field that is never set
	 * stays null.
	 */
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_STATE = 0L;

	/**
	 *  状态码
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long state;

	/**
	 *  返回消息
	 */
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
	public final String msg;

	/**
	 *  返回的收藏列表
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Builds the message without checkRequiredFields, so null state or msg are accepted here; only
	 * Builder.build() rejects them.
	 */
	public FavoritesListResp (Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private FavoritesListResp (Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof FavoritesListResp)) return false;
		FavoritesListResp o = (FavoritesListResp) other;
		// Comparison uses the inherited null-safe helper for each field, and the nested Result is
		// compared through its own equals.
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the value, with 0 meaning not yet computed. Example:
		// state=0L, msg="" and result null give 0, then 0*37+0=0, then 0*37+0=0; because 0 also
		// marks an empty cache, this hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed because the local variable result shadows the field.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * pageCount is optional while totalCount is REQUIRED, so build() fails when totalCount is null
	 * but not when pageCount is.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_PAGECOUNT = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjFavorites> DEFAULT_OBJFAVORITES = Collections.emptyList();

		/**
		 *  总的分页数
		 */
		@ProtoField(tag = 1, type = Datatype.INT64)
		public final Long pageCount;

		/**
		 *  总的收藏量
		 */
		@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
		public final Long totalCount;

		/**
		 *  返回的收藏列表
		 */
		@ProtoField(label = Label.REPEATED, messageType = ObjFavorites.class, tag = 3)
		public final List<ObjFavorites> objFavorites;

		public Result (Long pageCount, Long totalCount, List<ObjFavorites> objFavorites) {
			this.pageCount = pageCount;
			this.totalCount = totalCount;
			// Only the list is passed through immutableCopyOf; the two counts are stored as given.
			this.objFavorites = immutableCopyOf(objFavorites);
		}

		private Result (Builder builder) {
			this(builder.pageCount, builder.totalCount, builder.objFavorites);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(pageCount, o.pageCount)
					&& equals(totalCount, o.totalCount)
					&& equals(objFavorites, o.objFavorites);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null pageCount contributes 0 like the other scalars, and only the list uses 1.
				// Example: pageCount=2L, totalCount=5L and a null list give 2, then 2*37+5=79,
				// then 79*37+1=2924.
				result = pageCount != null ? pageCount.hashCode() : 0;
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				result = result * 37 + (objFavorites != null ? objFavorites.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long pageCount;
			public Long totalCount;
			public List<ObjFavorites> objFavorites;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				// super(message) runs first; a null message then leaves every field null.
				if (message == null) return;
				this.pageCount = message.pageCount;
				this.totalCount = message.totalCount;
				// copyOf gives the builder a separate list, so later edits to it do not alter the
				// source message.
				this.objFavorites = copyOf(message.objFavorites);
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objFavorites(List<ObjFavorites> objFavorites) {
				// checkForNulls screens the list for null elements before it is stored.
				this.objFavorites = checkForNulls(objFavorites);
				return this;
			}

			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * Only favoriteUpdTime and favoriteName are REQUIRED here; pic and favId, at tags 4 and 5, are
	 * optional. The tag numbers identify each field on the wire, so renumbering them breaks
	 * decoding by peers.
	 */
	public static final class ObjFavorites extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_FAVORITEUPDTIME = 0L;
		public static final String DEFAULT_FAVORITENAME = "";
		public static final String DEFAULT_PIC = "";
		public static final Long DEFAULT_FAVID = 0L;

		/**
		 *  语音收藏列表id
		 */
		@ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.INT64)
		public final List<Long> voiceIdArray;

		/**
		 *  本自定义收藏的更新时间
		 */
		@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
		public final Long favoriteUpdTime;

		/**
		 *  自定义收藏的名字
		 */
		@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
		public final String favoriteName;

		/**
		 *  语音收藏图片
		 */
		@ProtoField(tag = 4, type = Datatype.STRING)
		public final String pic;

		/**
		 *  自定义收藏的id
		 */
		@ProtoField(tag = 5, type = Datatype.INT64)
		public final Long favId;

		public ObjFavorites (List<Long> voiceIdArray, Long favoriteUpdTime, String favoriteName, String pic, Long favId) {
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
			this.favoriteUpdTime = favoriteUpdTime;
			this.favoriteName = favoriteName;
			this.pic = pic;
			this.favId = favId;
		}

		private ObjFavorites (Builder builder) {
			this(builder.voiceIdArray, builder.favoriteUpdTime, builder.favoriteName, builder.pic, builder.favId);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjFavorites)) return false;
			ObjFavorites o = (ObjFavorites) other;
			return equals(voiceIdArray, o.voiceIdArray)
					&& equals(favoriteUpdTime, o.favoriteUpdTime)
					&& equals(favoriteName, o.favoriteName)
					&& equals(pic, o.pic)
					&& equals(favId, o.favId);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Folds all five fields in declaration order, multiplying by 37 at each step; a
				// null list counts 1 and a null scalar counts 0.
				result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
				result = result * 37 + (favoriteUpdTime != null ? favoriteUpdTime.hashCode() : 0);
				result = result * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
				result = result * 37 + (pic != null ? pic.hashCode() : 0);
				result = result * 37 + (favId != null ? favId.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjFavorites> {

			public List<Long> voiceIdArray;
			public Long favoriteUpdTime;
			public String favoriteName;
			public String pic;
			public Long favId;

			public Builder() {
			}

			/**
			 * A null message leaves all fields null; otherwise the id list is copied with copyOf
			 * and the scalars are shared.
			 */
			public Builder(ObjFavorites message) {
				super(message);
				if (message == null) return;
				this.voiceIdArray = copyOf(message.voiceIdArray);
				this.favoriteUpdTime = message.favoriteUpdTime;
				this.favoriteName = message.favoriteName;
				this.pic = message.pic;
				this.favId = message.favId;
			}

			public Builder voiceIdArray(List<Long> voiceIdArray) {
				this.voiceIdArray = checkForNulls(voiceIdArray);
				return this;
			}

			public Builder favoriteUpdTime(Long favoriteUpdTime) {
				this.favoriteUpdTime = favoriteUpdTime;
				return this;
			}

			public Builder favoriteName(String favoriteName) {
				this.favoriteName = favoriteName;
				return this;
			}

			public Builder pic(String pic) {
				this.pic = pic;
				return this;
			}

			public Builder favId(Long favId) {
				this.favId = favId;
				return this;
			}

			@Override
			public ObjFavorites build() {
				// Fails when favoriteUpdTime or favoriteName is null; the other three fields may
				// stay unset.
				checkRequiredFields();
				return new ObjFavorites(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<FavoritesListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * The nested result is shared by reference with the source message rather than copied.
		 */
		public Builder(FavoritesListResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public FavoritesListResp build() {
			// Rejects a null state or msg before constructing; result is optional.
			checkRequiredFields();
			return new FavoritesListResp(this);
		}
	}

}
