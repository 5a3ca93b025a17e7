/*
 * Holds the protobuf reply to a request for recommended albums, built and compared through the
 * Wire runtime's Message base class. The outer message carries a status code and text, plus an
 * optional Result. Result carries paging counters and a repeated list of ObjAlbum entries. Each of
 * the three message types is normally made through its nested Builder, whose build() runs
 * checkRequiredFields before the private builder constructor copies the fields and calls
 * setBuilder. Instances are immutable after construction and cache their hash code in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取推荐电台列表返回消息体
 *
 */
public final class AlbumListRecommendedResp extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * These defaults are never applied by the constructors or builders here, so a field left unset
	 * stays null rather than taking 0L or the empty string.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Marked REQUIRED, so Builder.build() refuses to produce a message while state or msg is still
	 * null.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * Has no label, so checkRequiredFields does not check it and a built message may carry a null
	 * result.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike Builder.build(), this public constructor checks nothing, so it can produce a message
	 * whose required fields are null.
	 */
	public AlbumListRecommendedResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * The field assignments go through the public constructor first, and only then is the builder
	 * handed to the Message base through setBuilder.
	 */
	private AlbumListRecommendedResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AlbumListRecommendedResp))
			return false;
		AlbumListRecommendedResp other = (AlbumListRecommendedResp) obj;
		// Uses the inherited null-safe equals helper, so two messages that both hold null in the
		// same field still compare equal.
		return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// A stored value of 0 means "not yet computed". If every field is null, the result is 0,
		// then 0*37+0 = 0, then 0*37+0 = 0, so nothing is cached and the sum is redone on every
		// call.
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
	 * Fields start as null and are public, so callers may set them directly or through the
	 * chaining setters, which return the builder itself.
	 */
	public static final class Builder extends Message.Builder<AlbumListRecommendedResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message leaves every field null. Otherwise the builder starts from the message's
		 * current values, which is the way to derive a changed copy of an immutable message.
		 */
		public Builder(AlbumListRecommendedResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				this.result = message.result;
			}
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
		public AlbumListRecommendedResp build() {
			// Must run before construction. A null state or msg makes build() fail here instead of
			// returning a partially filled reply.
			checkRequiredFields();
			return new AlbumListRecommendedResp(this);
		}
	}

	/**
	 * One page of recommendations: three required counters and a repeated list of album entries.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_PAGECOUNT = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		/**
		 * REPEATED with an explicit messageType, because the element class cannot be read from the
		 * erased List type.
		 */
		@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjAlbum.class)
		public final List<ObjAlbum> objAlbum;

		public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjAlbum> objAlbum) {
			this.lastReqTime = lastReqTime;
			this.pageCount = pageCount;
			this.totalCount = totalCount;
			// The list is stored through immutableCopyOf, not by keeping the caller's reference,
			// so later changes to the caller's list are not meant to show through.
			this.objAlbum = immutableCopyOf(objAlbum);
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objAlbum);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result other = (Result) obj;
			return equals(lastReqTime, other.lastReqTime) && equals(pageCount, other.pageCount) && equals(totalCount, other.totalCount)
					&& equals(objAlbum, other.objAlbum);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list adds 1 rather than the 0 used for null scalar fields.
				result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long pageCount;
			public Long totalCount;
			public List<ObjAlbum> objAlbum;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message != null) {
					this.lastReqTime = message.lastReqTime;
					this.pageCount = message.pageCount;
					this.totalCount = message.totalCount;
					// The list goes through copyOf, while the scalar fields are assigned directly.
					this.objAlbum = copyOf(message.objAlbum);
				}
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

			public Builder objAlbum(List<ObjAlbum> objAlbum) {
				// checkForNulls rejects a list that has null elements at the point of the call,
				// before build() is ever reached.
				this.objAlbum = checkForNulls(objAlbum);
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime, pageCount and totalCount are REQUIRED. An unset objAlbum does
				// not stop the build.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One album entry in the list: identity, text, cover, owner details, timestamps, counters and
	 * the caller's subscription flag.
	 */
	public static final class ObjAlbum extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_ALBUMID = 0L;
		public static final String DEFAULT_ALBUMNAME = "";
		public static final String DEFAULT_ALBUMDESC = "";
		public static final String DEFAULT_ALBUMCOVER = "";
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final Long DEFAULT_CREATETIME = 0L;
		public static final Long DEFAULT_LASTUPDTIME = 0L;
		public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
		public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
		public static final Boolean DEFAULT_SUBSCRIBESTATE = false;
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_LEVEL = 0L;

		/**
		 * All thirteen fields are REQUIRED. The tags skip 9 and 14, and a field added later needs
		 * a tag number that is not already taken here.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumName;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumDesc;

		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumCover;
		
		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long createTime;

		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastUpdTime;

		@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long subscribeCount;

		@ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumVoiceCount;

		/**
		 * Boxed Boolean, so an unset value is null rather than false, and build() will reject it.
		 */
		@ProtoField(tag = 12, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean subscribeState;

		@ProtoField(tag = 13, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 15, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long level;

		/**
		 * The parameters are positional and several share the type Long or String, so a swapped
		 * argument compiles without error. The builder constructor below passes them in exactly
		 * this order.
		 */
		public ObjAlbum(Long albumId, String albumName, String albumDesc, String albumCover, Long userId, String nickname, Long createTime,
				Long lastUpdTime, Long subscribeCount, Long albumVoiceCount, Boolean subscribeState, String avatar, Long level) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumDesc = albumDesc;
			this.albumCover = albumCover;
			this.userId = userId;
			this.nickname = nickname;
			this.createTime = createTime;
			this.lastUpdTime = lastUpdTime;
			this.subscribeCount = subscribeCount;
			this.albumVoiceCount = albumVoiceCount;
			this.subscribeState = subscribeState;
			this.avatar = avatar;
			this.level = level;
		}

		private ObjAlbum(Builder builder) {
			this(builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover, builder.userId, builder.nickname, builder.createTime,
					builder.lastUpdTime, builder.subscribeCount, builder.albumVoiceCount, builder.subscribeState, builder.avatar, builder.level);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjAlbum))
				return false;
			ObjAlbum other = (ObjAlbum) obj;
			// Every one of the thirteen fields must match, so entries with the same albumId but,
			// for example, a different subscribeCount are not equal.
			return equals(albumId, other.albumId) && equals(albumName, other.albumName) && equals(albumDesc, other.albumDesc)
					&& equals(albumCover, other.albumCover) && equals(userId, other.userId) && equals(nickname, other.nickname)
					&& equals(createTime, other.createTime) && equals(lastUpdTime, other.lastUpdTime) && equals(subscribeCount, other.subscribeCount)
					&& equals(albumVoiceCount, other.albumVoiceCount) && equals(subscribeState, other.subscribeState) && equals(avatar, other.avatar)
					&& equals(level, other.level);
		}

		@Override
		public int hashCode() {
			// Same caching scheme as the outer message: thirteen fields folded with a multiplier
			// of 37, and the value 0 is treated as "not yet computed".
			int result = hashCode;
			if (result == 0) {
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
				result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				result = result * 37 + (subscribeState != null ? subscribeState.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjAlbum> {

			public Long albumId;
			public String albumName;
			public String albumDesc;
			public String albumCover;
			public Long userId;
			public String nickname;
			public Long createTime;
			public Long lastUpdTime;
			public Long subscribeCount;
			public Long albumVoiceCount;
			public Boolean subscribeState;
			public String avatar;
			public Long level;

			public Builder() {
			}

			/**
			 * A null message gives an empty builder. Otherwise all thirteen values are carried
			 * over, so a single field can be changed before building again.
			 */
			public Builder(ObjAlbum message) {
				super(message);
				if (message != null) {
					this.albumId = message.albumId;
					this.albumName = message.albumName;
					this.albumDesc = message.albumDesc;
					this.albumCover = message.albumCover;
					this.userId = message.userId;
					this.nickname = message.nickname;
					this.createTime = message.createTime;
					this.lastUpdTime = message.lastUpdTime;
					this.subscribeCount = message.subscribeCount;
					this.albumVoiceCount = message.albumVoiceCount;
					this.subscribeState = message.subscribeState;
					this.avatar = message.avatar;
					this.level = message.level;
				}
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

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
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

			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			public Builder subscribeState(Boolean subscribeState) {
				this.subscribeState = subscribeState;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder level(Long level) {
				this.level = level;
				return this;
			}
			
			@Override
			public ObjAlbum build() {
				// Fails unless all thirteen fields are non-null, so every field has to be set,
				// either through the setters or through Builder(ObjAlbum).
				checkRequiredFields();
				return new ObjAlbum(this);
			}
		}
	}
}
