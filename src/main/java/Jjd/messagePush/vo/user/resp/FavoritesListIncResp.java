/*
 * Defines an immutable Wire protocol-buffer message: a required status code and text, plus an
 * optional nested Result that holds two id lists, a required timestamp and a repeated list of
 * nested ObjFavorites entries. Each of the three message types has its own Builder, whose chained
 * setters fill public fields. Its build() runs checkRequiredFields and then the private
 * constructor, which copies the builder's values and calls setBuilder. All message fields are
 * final, so equals compares every field and hashCode caches its value in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FavoritesListIncResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults for the two required fields; the constructors never substitute them, so an unset
	 * field stays null.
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
	 * This public constructor skips checkRequiredFields, so it accepts null for the REQUIRED state
	 * and msg; only Builder.build() enforces them.
	 */
	public FavoritesListIncResp (Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build(), after the required-field check has passed; setBuilder
	 * hands the builder to the Message base once the fields are assigned.
	 */
	private FavoritesListIncResp (Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof FavoritesListIncResp)) return false;
		FavoritesListIncResp o = (FavoritesListIncResp) other;
		// Each field goes through the inherited null-safe equals helper, so two nulls match;
		// result is compared by Result.equals, which compares its lists element by element and in
		// order.
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field is a cache in which 0 means not yet computed. Example:
		// state=1L with msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369, which is
		// stored.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The local variable result shadows the field, so the nested message has to be read as
			// this.result.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * lastReqTime is the only REQUIRED field of this nested payload, so its Builder.build() fails
	 * when it is unset, while all three repeated lists may be left empty.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_FAVORITEIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<Long> DEFAULT_DELFAVIDARRAY = Collections.emptyList();
		public static final List<ObjFavorites> DEFAULT_OBJFAVORITES = Collections.emptyList();

		/**
		 *  当前已存在的自定义收藏的id的列表
		 */
		@ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.INT64)
		public final List<Long> favoriteIdArray;

		/**
		 *  最后一次请求更新时间
		 */
		@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
		public final Long lastReqTime;

		/**
		 *  被删除的自定义收藏的id数组
		 */
		@ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.INT64)
		public final List<Long> delFavIdArray;

		/**
		 *  更新的自定义收藏列表
		 */
		@ProtoField(label = Label.REPEATED, messageType = ObjFavorites.class, tag = 4)
		public final List<ObjFavorites> objFavorites;

		public Result (List<Long> favoriteIdArray, Long lastReqTime, List<Long> delFavIdArray, List<ObjFavorites> objFavorites) {
			// The lists go through immutableCopyOf before they are stored, so this message holds
			// its own unmodifiable list instances; the Long is stored as given.
			this.favoriteIdArray = immutableCopyOf(favoriteIdArray);
			this.lastReqTime = lastReqTime;
			this.delFavIdArray = immutableCopyOf(delFavIdArray);
			this.objFavorites = immutableCopyOf(objFavorites);
		}

		private Result (Builder builder) {
			this(builder.favoriteIdArray, builder.lastReqTime, builder.delFavIdArray, builder.objFavorites);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(favoriteIdArray, o.favoriteIdArray)
					&& equals(lastReqTime, o.lastReqTime)
					&& equals(delFavIdArray, o.delFavIdArray)
					&& equals(objFavorites, o.objFavorites);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list contributes 1 and a null scalar contributes 0. With every field
				// null: 1, then 1*37+0=37, then 37*37+1=1370, then 1370*37+1=50691.
				result = favoriteIdArray != null ? favoriteIdArray.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (delFavIdArray != null ? delFavIdArray.hashCode() : 1);
				result = result * 37 + (objFavorites != null ? objFavorites.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		/**
		 * The public fields may also be assigned directly. The list setters pass their argument
		 * through checkForNulls, and the scalar setter stores it unchanged.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public List<Long> favoriteIdArray;
			public Long lastReqTime;
			public List<Long> delFavIdArray;
			public List<ObjFavorites> objFavorites;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				// super(message) runs before the null check, so a null message yields a builder
				// whose fields are all null.
				if (message == null) return;
				// copyOf gives the builder its own list copies, so edits made before build() do
				// not reach the source message.
				this.favoriteIdArray = copyOf(message.favoriteIdArray);
				this.lastReqTime = message.lastReqTime;
				this.delFavIdArray = copyOf(message.delFavIdArray);
				this.objFavorites = copyOf(message.objFavorites);
			}

			public Builder favoriteIdArray(List<Long> favoriteIdArray) {
				this.favoriteIdArray = checkForNulls(favoriteIdArray);
				return this;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder delFavIdArray(List<Long> delFavIdArray) {
				this.delFavIdArray = checkForNulls(delFavIdArray);
				return this;
			}

			public Builder objFavorites(List<ObjFavorites> objFavorites) {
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
	 * Every field except voiceIdArray is REQUIRED, so build() fails unless favoriteUpdTime,
	 * favoriteName and favoriteId are all set.
	 */
	public static final class ObjFavorites extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_FAVORITEUPDTIME = 0L;
		public static final String DEFAULT_FAVORITENAME = "";
		public static final Long DEFAULT_FAVORITEID = 0L;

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
		 *  自定义收藏的id
		 */
		@ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
		public final Long favoriteId;

		public ObjFavorites (List<Long> voiceIdArray, Long favoriteUpdTime, String favoriteName, Long favoriteId) {
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
			this.favoriteUpdTime = favoriteUpdTime;
			this.favoriteName = favoriteName;
			this.favoriteId = favoriteId;
		}

		private ObjFavorites (Builder builder) {
			this(builder.voiceIdArray, builder.favoriteUpdTime, builder.favoriteName, builder.favoriteId);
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
					&& equals(favoriteId, o.favoriteId);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Follows the same scheme as Result: a null voiceIdArray contributes 1 and each
				// null scalar contributes 0.
				result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
				result = result * 37 + (favoriteUpdTime != null ? favoriteUpdTime.hashCode() : 0);
				result = result * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
				result = result * 37 + (favoriteId != null ? favoriteId.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjFavorites> {

			public List<Long> voiceIdArray;
			public Long favoriteUpdTime;
			public String favoriteName;
			public Long favoriteId;

			public Builder() {
			}

			public Builder(ObjFavorites message) {
				super(message);
				if (message == null) return;
				this.voiceIdArray = copyOf(message.voiceIdArray);
				this.favoriteUpdTime = message.favoriteUpdTime;
				this.favoriteName = message.favoriteName;
				this.favoriteId = message.favoriteId;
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

			public Builder favoriteId(Long favoriteId) {
				this.favoriteId = favoriteId;
				return this;
			}

			@Override
			public ObjFavorites build() {
				checkRequiredFields();
				return new ObjFavorites(this);
			}
		}
	}

	/**
	 * result is stored by reference rather than copied; Result's fields are final and its lists
	 * are unmodifiable copies.
	 */
	public static final class Builder extends Message.Builder<FavoritesListIncResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(FavoritesListIncResp message) {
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
		public FavoritesListIncResp build() {
			// Fails if state or msg is null; result is optional and may stay null.
			checkRequiredFields();
			return new FavoritesListIncResp(this);
		}
	}

}
