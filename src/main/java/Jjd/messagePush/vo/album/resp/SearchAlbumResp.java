/*
 * Describes the protobuf reply to an album search as immutable Wire messages. The outer envelope
 * holds a status code, an optional message text and a REQUIRED Result. That Result carries a sync
 * time, page and record totals, and a repeated list of ObjAlbum entries, each describing one album
 * with its owner and voice ids. Each of the three message types is assembled through its own
 * nested Builder, whose build() checks the REQUIRED fields before passing itself to a private
 * constructor. Equality compares every declared field, and each type caches its hash in the
 * inherited hashCode field after the first computation.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 搜索专辑响应
 */
public final class SearchAlbumResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Zero and empty fallbacks for state and msg. The constructors and builder here store whatever
	 * they are given, so an unset field stays null rather than taking these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 响应码
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/**
	 * 响应消息
	 */
	@ProtoField(tag = 2, type = STRING)
	public final String msg;

	/**
	 * 返回结果
	 */
	@ProtoField(tag = 3, label = REQUIRED)
	public final Result result;

	/**
	 * Stores the arguments as given with no required-field check. Only Builder.build() enforces
	 * the REQUIRED labels, so a message made through this constructor may hold a null state or
	 * result.
	 */
	public SearchAlbumResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Routes the builder's three fields through the public constructor, then calls setBuilder. The
	 * call must come second because Java allows this(...) only as the first statement.
	 */
	private SearchAlbumResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		// Checks identity first, then type, which also rejects null. Fields are compared with the
		// inherited null-safe equals helper, so two nulls count as equal, and result is compared
		// through Result.equals.
		if (other == this) return true;
		if (!(other instanceof SearchAlbumResp)) return false;
		SearchAlbumResp o = (SearchAlbumResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field stays 0 until the hash is first computed, so 0 also means
		// "not computed yet". A message whose hash really is 0, such as state 0L, msg null and
		// result null, recomputes on every call. Example: state 1L, msg "" and result null give 1,
		// then 1*37+0 = 37, then 37*37+0 = 1369.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode 	= (state 	!= null ? state.hashCode() 	: 0);
			hashCode 	= hashCode * 37 + (msg 		!= null ? msg.hashCode() 		: 0);
			hashCode 	= hashCode * 37 + (result 	!= null ? result.hashCode() 	: 0);
			// Because every field is final, concurrent first calls compute and store the same
			// value.
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * Mutable staging object with public fields. Setters return the builder for chaining and can
	 * be called in any order before build().
	 */
	public static final class Builder extends Message.Builder<SearchAlbumResp> {

		public Long 	state;
		public String 	msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Seeds a builder from an existing message so some fields can be changed and a new message
		 * built. A null message leaves every field null. The nested Result is shared by reference;
		 * its fields are final.
		 */
		public Builder(SearchAlbumResp message) {
			super(message);
			if (message == null) return;
			this.state 	= message.state;
			this.msg 		= message.msg;
			this.result 	= message.result;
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
		public SearchAlbumResp build() {
			// Uses the REQUIRED labels to reject the build when state or result is null; msg is
			// optional and may be missing.
			checkRequiredFields();
			return new SearchAlbumResp(this);
		}
	}

	/**
	 * One page of search output: last sync time, total page and record counts, and the albums on
	 * this page. The three counts are REQUIRED; the album list is REPEATED and may be empty.
	 */
	public static final class Result extends Message {

		/**
		 * 最后同步时间
		 */
		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long lastReqTime;

		/**
		 * 总页数
		 */
		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long pageCount;

		/**
		 * 总记录数
		 */
		@ProtoField(tag = 3, type = INT64, label = REQUIRED)
		public final Long totalCount;

		/**
		 * 专辑
		 */
		@ProtoField(tag = 4, messageType = ObjAlbum.class, label = REPEATED)
		public final List<ObjAlbum> objAlbum;

		/**
		 * The three counts are stored as given. The album list is the only field passed through
		 * immutableCopyOf instead of being assigned directly.
		 */
		public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjAlbum> objAlbum) {
			this.lastReqTime = lastReqTime;
			this.pageCount   = pageCount;
			this.totalCount  = totalCount;
			this.objAlbum    = immutableCopyOf(objAlbum);
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objAlbum);
			setBuilder(builder);
		}

		/**
		 * Fallback values for the counts and the list. Nothing in this class applies them, so
		 * unset fields remain null in a built Result.
		 */
		public static final Long DEFAULT_LASTREQTIME = 0L, DEFAULT_PAGECOUNT = 0L, DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();

		private static final long serialVersionUID = 0L;

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(lastReqTime,  o.lastReqTime)
					&& equals(pageCount,   o.pageCount)
					&& equals(totalCount,  o.totalCount)
					&& equals(objAlbum,     o.objAlbum);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode  = (lastReqTime    != null ? lastReqTime        .hashCode() : 0);
				hashCode  = hashCode * 37 + (pageCount     != null ? pageCount         .hashCode() : 0);
				hashCode  = hashCode * 37 + (totalCount   != null ? totalCount        .hashCode() : 0);
				// A null album list contributes 1, the same value an empty List's hashCode gives,
				// so null and empty lists hash alike. Every other null field contributes 0.
				hashCode  = hashCode * 37 + (objAlbum    != null ? objAlbum        .hashCode() : 1);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long 	 lastReqTime;
			public Long       pageCount,
					totalCount;
			public List<ObjAlbum> objAlbum;

			public Builder() {
			}

			/**
			 * The album list goes through copyOf rather than being shared, unlike the three
			 * counts, which are immutable Long values assigned directly.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.lastReqTime    = message.lastReqTime;
				this.pageCount     = message.pageCount;
				this.totalCount   = message.totalCount;
				this.objAlbum    = copyOf(message.objAlbum);
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			/**
			 * Unlike the count setters, this one passes the list through checkForNulls before
			 * storing it. Passing null clears the field, and build() then hands that null on to
			 * the constructor's immutableCopyOf.
			 */
			public Builder objAlbum(List<ObjAlbum> objAlbum) {
				this.objAlbum = checkForNulls(objAlbum);
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime, pageCount and totalCount are REQUIRED. The REPEATED album list
				// may be left unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One album in the search results. Tags 1 to 8 (id, name, cover, subscriber count, voice
	 * count, subscription flag, description, owner id) are REQUIRED. Avatar, nickname, last update
	 * time, voice ids, album type and order flag are optional and may stay null.
	 */
	public static final class ObjAlbum extends Message {

		/**
		 * 专辑id
		 */
		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long albumId;

		/**
		 * 专辑名称
		 */
		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String albumName;

		/**
		 * 专辑封面
		 */
		@ProtoField(tag = 3, type = STRING, label = REQUIRED)
		public final String albumCover;

		/**
		 * 订阅量
		 */
		@ProtoField(tag = 4, type = INT64, label = REQUIRED)
		public final Long subscribeCount;

		/**
		 * 总语音数量
		 */
		@ProtoField(tag = 5, type = INT64, label = REQUIRED)
		public final Long albumVoiceCount;

		/**
		 * 是否订阅
		 */
		@ProtoField(tag = 6, type = BOOL, label = REQUIRED)
		public final Boolean subscribeState;

		/**
		 * 专辑描述
		 */
		@ProtoField(tag = 7, type = STRING, label = REQUIRED)
		public final String albumDesc;

		/**
		 * TA人id
		 */
		@ProtoField(tag = 8, type = INT64, label = REQUIRED)
		public final Long userId;

		/**
		 * TA人头像
		 */
		@ProtoField(tag = 9, type = STRING)
		public final String avatar;

		/**
		 * TA人昵称
		 */
		@ProtoField(tag = 10, type = STRING)
		public final String nickname;

		/**
		 * 最后更新时间
		 */
		@ProtoField(tag = 11, type = INT64)
		public final Long lastUpdTime;

		/**
		 * 专辑语音id列表
		 */
		@ProtoField(tag = 12, type = INT64, label = REPEATED)
		public final List<Long> voiceIds;

		/**
		 * 专辑类型
		 */
		@ProtoField(tag = 13, type = INT64)
		public final Long albumType;

		/**
		 * 是否下单
		 */
		@ProtoField(tag = 14, type = BOOL)
		public final Boolean isOrder;

		/**
		 * Stores every argument as given, with no checks. voiceIds is the only one passed through
		 * immutableCopyOf.
		 */
		public ObjAlbum(Long albumId, String albumName, String albumCover, Long subscribeCount, Long albumVoiceCount, Boolean subscribeState, String albumDesc, Long userId, String avatar, String nickname, Long lastUpdTime, List<Long> voiceIds, Long albumType, Boolean isOrder) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumCover = albumCover;
			this.subscribeCount = subscribeCount;
			this.albumVoiceCount = albumVoiceCount;
			this.subscribeState = subscribeState;
			this.albumDesc = albumDesc;
			this.userId = userId;
			this.avatar = avatar;
			this.nickname = nickname;
			this.lastUpdTime = lastUpdTime;
			this.voiceIds = immutableCopyOf(voiceIds);
			this.albumType = albumType;
			this.isOrder = isOrder;
		}

		private ObjAlbum(Builder builder) {
			// The argument order must match the public constructor's parameters exactly.
			// Neighbouring parameters share types (several Long, several String), so a swap would
			// still compile but put values in the wrong fields.
			this(builder.albumId, builder.albumName, builder.albumCover, builder.subscribeCount, builder.albumVoiceCount, builder.subscribeState, builder.albumDesc, builder.userId, builder.avatar, builder.nickname, builder.lastUpdTime, builder.voiceIds, builder.albumType, builder.isOrder);
			setBuilder(builder);
		}

		/**
		 * Zero, false and empty fallbacks for every field. The builder and constructors here never
		 * substitute them, so unset fields stay null.
		 */
		public static final Long DEFAULT_ALBUMID = 0L, DEFAULT_SUBSCRIBECOUNT = 0L, DEFAULT_ALBUMVOICECOUNT = 0L, DEFAULT_USERID = 0L, DEFAULT_LASTUPDTIME = 0L, DEFAULT_ALBUMTYPE = 0L;
		public static final Boolean DEFAULT_SUBSCRIBESTATE = false, DEFAULT_ISORDER = false;
		public static final String DEFAULT_ALBUMNAME = "", DEFAULT_ALBUMCOVER = "", DEFAULT_ALBUMDESC = "", DEFAULT_AVATAR = "", DEFAULT_NICKNAME = "";
		public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();

		private static final long serialVersionUID = 0L;

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjAlbum)) return false;
			ObjAlbum o = (ObjAlbum) other;
			// Compares fields in tag order. voiceIds is compared as a List, so the same ids in a
			// different order make two albums unequal.
			return equals(albumId, o.albumId)
					&& equals(albumName, o.albumName)
					&& equals(albumCover, o.albumCover)
					&& equals(subscribeCount, o.subscribeCount)
					&& equals(albumVoiceCount, o.albumVoiceCount)
					&& equals(subscribeState, o.subscribeState)
					&& equals(albumDesc, o.albumDesc)
					&& equals(userId, o.userId)
					&& equals(avatar, o.avatar)
					&& equals(nickname, o.nickname)
					&& equals(lastUpdTime, o.lastUpdTime)
					&& equals(voiceIds, o.voiceIds)
					&& equals(albumType, o.albumType)
					&& equals(isOrder, o.isOrder);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Folds all fourteen fields in tag order with multiplier 37, letting int overflow
				// wrap. Boolean fields add 1231 for true and 1237 for false. A null voiceIds adds
				// 1, like an empty list, and other nulls add 0.
				hashCode  = (albumId  != null ? albumId    .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumName   != null ? albumName  .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumCover  != null ? albumCover .hashCode() : 0);
				hashCode  = hashCode * 37 + (subscribeCount   != null ? subscribeCount  .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumVoiceCount  != null ? albumVoiceCount .hashCode() : 0);
				hashCode  = hashCode * 37 + (subscribeState   != null ? subscribeState  .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumDesc  != null ? albumDesc .hashCode() : 0);
				hashCode  = hashCode * 37 + (userId  != null ? userId .hashCode() : 0);
				hashCode  = hashCode * 37 + (avatar  != null ? avatar .hashCode() : 0);
				hashCode  = hashCode * 37 + (nickname  != null ? nickname .hashCode() : 0);
				hashCode  = hashCode * 37 + (lastUpdTime  != null ? lastUpdTime .hashCode() : 0);
				hashCode  = hashCode * 37 + (voiceIds != null ? voiceIds.hashCode() : 1);
				hashCode  = hashCode * 37 + (albumType  != null ? albumType .hashCode() : 0);
				hashCode  = hashCode * 37 + (isOrder  != null ? isOrder .hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		/**
		 * Holds all fourteen fields, grouped by type rather than by tag. build() fails while any
		 * of the eight REQUIRED fields is null.
		 */
		public static final class Builder extends Message.Builder<ObjAlbum> {

			public Long      albumId,
					subscribeCount,
					albumVoiceCount,
					userId,
					lastUpdTime,
					albumType;
			public Boolean   subscribeState,
					isOrder;
			public String    albumName,
					albumCover,
					albumDesc,
					avatar,
					nickname;
			public List<Long>  voiceIds;

			public Builder() {
			}

			/**
			 * voiceIds is the only field passed through copyOf. The rest are immutable values
			 * assigned by reference, and a null message leaves the builder empty.
			 */
			public Builder(ObjAlbum message) {
				super(message);
				if (message == null) return;
				this.albumId         = message.albumId;
				this.albumName 		 = message.albumName;
				this.albumCover 	 = message.albumCover;
				this.subscribeCount  = message.subscribeCount;
				this.albumVoiceCount = message.albumVoiceCount;
				this.subscribeState   = message.subscribeState;
				this.albumDesc = message.albumDesc;
				this.userId = message.userId;
				this.avatar = message.avatar;
				this.nickname = message.nickname;
				this.lastUpdTime = message.lastUpdTime;
				this.voiceIds = copyOf(message.voiceIds);
				this.albumType = message.albumType;
				this.isOrder = message.isOrder;
			}

			public Builder albumId(Long albumId) {
				this.albumId = albumId;
				return this;
			}

			public Builder albumName(String albumName) {
				this.albumName = albumName;
				return this;
			}

			public Builder albumCover(String albumCover) {
				this.albumCover = albumCover;
				return this;
			}

			public Builder subscribeCount(Long subscribeCount) {
				this.subscribeCount = subscribeCount;
				return this;
			}

			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			public Builder subscribeState(Boolean subscribeState) {
				this.subscribeState = subscribeState;
				return this;
			}

			public Builder albumDesc(String albumDesc) {
				this.albumDesc = albumDesc;
				return this;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder lastUpdTime(Long lastUpdTime) {
				this.lastUpdTime = lastUpdTime;
				return this;
			}

			public Builder voiceIds(List<Long> voiceIds) {
				// Screens the list the same way as Result.Builder.objAlbum. The other setters
				// assign directly, so a null scalar is accepted here and only rejected at build()
				// if its field is REQUIRED.
				this.voiceIds = checkForNulls(voiceIds);
				return this;
			}

			public Builder albumType(Long albumType) {
				this.albumType = albumType;
				return this;
			}

			public Builder isOrder(Boolean isOrder) {
				this.isOrder = isOrder;
				return this;
			}

			@Override
			public ObjAlbum build() {
				// Runs the REQUIRED check on tags 1 to 8 before handing the builder to the private
				// constructor.
				checkRequiredFields();
				return new ObjAlbum(this);
			}
		}
	}
}
