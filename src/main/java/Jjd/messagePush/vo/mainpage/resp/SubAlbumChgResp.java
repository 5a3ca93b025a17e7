/*
 * Defines the Wire protobuf response for subscribed-album changes: a top-level message with a
 * status code, a status text and an optional Result, where Result holds two lists of album ids, a
 * required last-request time and full ObjAlbum records. Each message type is immutable and is made
 * through its nested Builder, whose build() calls checkRequiredFields before handing the builder
 * to a private constructor; the public constructors skip that check. The @ProtoField tags fix the
 * wire layout, so they must stay in step with the peers' schema. equals and hashCode cover every
 * declared field, and hashCode caches its value in the base Message field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

// 订阅专辑更新
public final class SubAlbumChgResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults mirror the proto defaults for the two required scalars; nothing in this class
	 * assigns them to fields, so a value never set on the builder stays null rather than becoming
	 * 0 or an empty string.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 应答状态
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/**
	 * 应答状态描述
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * 应答结果
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the arguments as given with no required-field check, so a message made this way may
	 * hold a null state or msg; only the Builder path enforces them.
	 */
	public SubAlbumChgResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private SubAlbumChgResp(Builder builder) {
		// The delegating this(...) call has to come first, so setBuilder can only run after all
		// three fields are set.
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SubAlbumChgResp)) {
			return false;
		}
		SubAlbumChgResp o = (SubAlbumChgResp) other;
		// Uses the base class's null-safe two-argument equals, so two messages that both lack a
		// result compare equal; a present result is compared through Result.equals, field by
		// field.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// hashCode is the base Message's cache field, where 0 means not yet computed, so a message
		// whose real hash is 0 recomputes on every call. Example: state 0L and msg "" both hash to
		// 0 and a null result adds 0, giving 0*37+0 and then 0*37+0 = 0, which is never cached.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * 应答结果
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
		public static final List<Long> DEFAULT_DELALBUMIDARRAY = Collections.emptyList();

		/**
		 * Of Result's four fields only lastReqTime at tag 2 is required, so Result.Builder.build
		 * fails while it is null but accepts all three lists being unset.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> albumIdArray;

		/**
		 * 上次请求时间
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		/**
		 * 专辑信息
		 */
		@ProtoField(tag = 3, messageType = ObjAlbum.class, label = Label.REPEATED)
		public final List<ObjAlbum> objAlbum;

		/**
		 * Tag 4 carries a second list of album ids with the same type as tag 1, so swapping the
		 * tags, or the argument order in the constructor, would silently exchange the two lists
		 * instead of failing.
		 */
		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> delAlbumIdArray;

		/**
		 * Lists pass through the base class's immutableCopyOf before being stored; lastReqTime is
		 * stored as given, with no required check on this path.
		 */
		public Result(List<Long> albumIdArray, Long lastReqTime, List<ObjAlbum> objAlbum, List<Long> delAlbumIdArray) {
			this.albumIdArray = immutableCopyOf(albumIdArray);
			this.lastReqTime = lastReqTime;
			this.objAlbum = immutableCopyOf(objAlbum);
			this.delAlbumIdArray = immutableCopyOf(delAlbumIdArray);
		}

		private Result(Builder builder) {
			this(builder.albumIdArray, builder.lastReqTime, builder.objAlbum, builder.delAlbumIdArray);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Result)) {
				return false;
			}
			Result o = (Result) other;
			return equals(albumIdArray, o.albumIdArray) && equals(lastReqTime, o.lastReqTime) && equals(objAlbum, o.objAlbum) && equals(delAlbumIdArray, o.delAlbumIdArray);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list adds 1, the same value an empty List hashes to, so null and empty
				// lists hash alike; lastReqTime adds 0 for null. Example with all three lists
				// empty and lastReqTime 0L: 1, then 1*37+0 = 37, then 37*37+1 = 1370, then
				// 1370*37+1 = 50691.
				result = albumIdArray != null ? albumIdArray.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
				result = result * 37 + (delAlbumIdArray != null ? delAlbumIdArray.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<Long> albumIdArray;
			public Long lastReqTime;
			public List<ObjAlbum> objAlbum;
			public List<Long> delAlbumIdArray;

			public Builder() {
			}

			/**
			 * A null message leaves an empty builder after super(message); otherwise each list is
			 * taken through the base copyOf rather than assigned directly.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.albumIdArray = copyOf(message.albumIdArray);
				this.lastReqTime = message.lastReqTime;
				this.objAlbum = copyOf(message.objAlbum);
				this.delAlbumIdArray = copyOf(message.delAlbumIdArray);
			}

			public Builder albumIdArray(List<Long> albumIdArray) {
				// checkForNulls from the Wire builder base rejects a list that contains a null
				// element, so no repeated field ends up holding null entries.
				this.albumIdArray = checkForNulls(albumIdArray);
				return this;
			}

			/**
			 * 上次请求时间
			 */
			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			/**
			 * 专辑信息
			 */
			public Builder objAlbum(List<ObjAlbum> objAlbum) {
				this.objAlbum = checkForNulls(objAlbum);
				return this;
			}

			public Builder delAlbumIdArray(List<Long> delAlbumIdArray) {
				this.delAlbumIdArray = checkForNulls(delAlbumIdArray);
				return this;
			}

			@Override
			public Result build() {
				// checkRequiredFields throws while lastReqTime is still null, before the private
				// constructor runs.
				checkRequiredFields();
				return new Result(this);
			}

		}

	}
	
	/**
	 * One album record inside Result.objAlbum; all ten fields are required, so its Builder.build
	 * demands every one of them, while the public constructor accepts nulls without complaint.
	 */
	public static final class ObjAlbum extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_ALBUMID = 0L;
		public static final String DEFAULT_ALBUMNAME = "";
		public static final String DEFAULT_ALBUMDESC = "";
		public static final String DEFAULT_ALBUMCOVER = "";
		public static final Long DEFAULT_CREATETIME = 0L;
		public static final Long DEFAULT_ALBUMTYPE = 0L;
		public static final Long DEFAULT_LASTUPDTIME = 0L;
		public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
		public static final Long DEFAULT_USERID = 0L;
		public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumName;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumDesc;

		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumCover;

		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long createTime;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumType;

		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastUpdTime;

		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long subscribeCount;

		@ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumVoiceCount;

		public ObjAlbum(Long albumId, String albumName, String albumDesc, String albumCover, Long createTime, Long albumType, Long lastUpdTime, Long subscribeCount, Long userId, Long albumVoiceCount) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumDesc = albumDesc;
			this.albumCover = albumCover;
			this.createTime = createTime;
			this.albumType = albumType;
			this.lastUpdTime = lastUpdTime;
			this.subscribeCount = subscribeCount;
			this.userId = userId;
			this.albumVoiceCount = albumVoiceCount;
		}

		private ObjAlbum(Builder builder) {
			this(builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover, builder.createTime, builder.albumType, builder.lastUpdTime, builder.subscribeCount, builder.userId, builder.albumVoiceCount);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof ObjAlbum)) {
				return false;
			}
			ObjAlbum o = (ObjAlbum) other;
			// Compares all ten fields in tag order through the null-safe helper and stops at the
			// first mismatch.
			return equals(albumId, o.albumId) && equals(albumName, o.albumName) && equals(albumDesc, o.albumDesc) && equals(albumCover, o.albumCover) && equals(createTime, o.createTime) && equals(albumType, o.albumType) && equals(lastUpdTime, o.lastUpdTime) && equals(subscribeCount, o.subscribeCount)
					&& equals(userId, o.userId) && equals(albumVoiceCount, o.albumVoiceCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Folds the ten fields in tag order with multiplier 37, counting null as 0; int
				// overflow simply wraps, and as in the outer class a total of 0 is recomputed on
				// each call instead of cached.
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
				result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
				result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjAlbum> {

			public Long albumId;
			public String albumName;
			public String albumDesc;
			public String albumCover;
			public Long createTime;
			public Long albumType;
			public Long lastUpdTime;
			public Long subscribeCount;
			public Long userId;
			public Long albumVoiceCount;

			public Builder() {
			}

			/**
			 * All fields are Long or String values, so they are assigned directly; a null message
			 * leaves every field null.
			 */
			public Builder(ObjAlbum message) {
				super(message);
				if (message == null)
					return;
				this.albumId = message.albumId;
				this.albumName = message.albumName;
				this.albumDesc = message.albumDesc;
				this.albumCover = message.albumCover;
				this.createTime = message.createTime;
				this.albumType = message.albumType;
				this.lastUpdTime = message.lastUpdTime;
				this.subscribeCount = message.subscribeCount;
				this.userId = message.userId;
				this.albumVoiceCount = message.albumVoiceCount;
			}

			public Builder albumId(Long albumId) {
				this.albumId = albumId;
				return this;
			}

			public Builder albumName(String albumName) {
				this.albumName = albumName;
				return this;
			}

			public Builder albumDesc(String albumDesc) {
				this.albumDesc = albumDesc;
				return this;
			}

			public Builder albumCover(String albumCover) {
				this.albumCover = albumCover;
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			public Builder albumType(Long albumType) {
				this.albumType = albumType;
				return this;
			}

			public Builder lastUpdTime(Long lastUpdTime) {
				this.lastUpdTime = lastUpdTime;
				return this;
			}

			public Builder subscribeCount(Long subscribeCount) {
				this.subscribeCount = subscribeCount;
				return this;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			@Override
			public ObjAlbum build() {
				// Throws if any of the ten required fields is null, so a caller must set every
				// one, even if only to 0 or an empty string.
				checkRequiredFields();
				return new ObjAlbum(this);
			}

		}

	}

	public static final class Builder extends Message.Builder<SubAlbumChgResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Shares the source message's Result object rather than rebuilding it; a null message
		 * gives an empty builder.
		 */
		public Builder(SubAlbumChgResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/**
		 * 应答状态
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 应答状态描述
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 应答结果
		 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public SubAlbumChgResp build() {
			// Fails while state or msg is unset; result may be left null because tag 3 is
			// optional.
			checkRequiredFields();
			return new SubAlbumChgResp(this);
		}

	}

}
