/*
 * A Wire protobuf response carries a status code, a text message, a required request time and a
 * repeated list of ObjRecAlbum entries. Each entry describes one album and its owner through
 * thirteen required fields. Callers fill a Builder and call build(), which checks the required
 * fields before the private constructor copies the values; the public constructors skip that
 * check. The album list is held as an immutable copy, and a builder made from a message copies it
 * back into a separate list. Both types compute their hash once and cache it in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecAlbumResp extends Message {

	/**
	 * One album entry. Tags 1 to 13 are all REQUIRED, so build() succeeds only after every one of
	 * the thirteen setters has received a non-null value.
	 */
	public static final class ObjRecAlbum extends Message {

		public static final class Builder extends Message.Builder<ObjRecAlbum> {

			public Long albumId;

			public String albumName;

			public String albumDesc;

			public String albumCover;

			public Long createTime;

			public Long albumType;

			public Long lastUpdTime;

			public Long subscribeCount;

			public Long userId;

			public String nickname;

			public String avatar;

			public Long albumVoiceCount;

			public Long friendSubscribeCount;

			public Builder() {
			}

			/**
			 * Copies each of the thirteen fields one by one; a null message leaves the builder
			 * with every field null.
			 */
			public Builder(ObjRecAlbum message) {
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
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.albumVoiceCount = message.albumVoiceCount;
				this.friendSubscribeCount = message.friendSubscribeCount;
			}

			/**
			 * Each setter stores its value unchecked and returns the same builder, so calls can be
			 * chained; validation waits until build().
			 */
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

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			public Builder friendSubscribeCount(Long friendSubscribeCount) {
				this.friendSubscribeCount = friendSubscribeCount;
				return this;
			}

			@Override
			public ObjRecAlbum build() {
				// Throws if any of the thirteen fields is still null. For example, a builder with
				// everything set except avatar fails here.
				checkRequiredFields();
				return new ObjRecAlbum(this);
			}
		}

		private static final long serialVersionUID = 0L;

		/**
		 * These protobuf defaults are never applied by the constructors, so a value that was never
		 * set stays null instead of taking its default.
		 */
		public static final Long DEFAULT_ALBUMID = 0L;

		public static final String DEFAULT_ALBUMNAME = "";

		public static final String DEFAULT_ALBUMDESC = "";

		public static final String DEFAULT_ALBUMCOVER = "";

		public static final Long DEFAULT_CREATETIME = 0L;

		public static final Long DEFAULT_ALBUMTYPE = 0L;

		public static final Long DEFAULT_LASTUPDTIME = 0L;

		public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;

		public static final Long DEFAULT_USERID = 0L;

		public static final String DEFAULT_NICKNAME = "";

		public static final String DEFAULT_AVATAR = "";

		public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;

		public static final Long DEFAULT_FRIENDSUBSCRIBECOUNT = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long albumId;

		@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String albumName;

		@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String albumDesc;

		@ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String albumCover;

		@ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long createTime;

		@ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long albumType;

		@ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastUpdTime;

		@ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long subscribeCount;

		@ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 10, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 11, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long albumVoiceCount;

		@ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long friendSubscribeCount;

		/**
		 * Assigns all thirteen values directly with no required-field check, so nulls are accepted
		 * here even though build() would reject them.
		 */
		public ObjRecAlbum(Long albumId, String albumName, String albumDesc, String albumCover,
				Long createTime, Long albumType, Long lastUpdTime, Long subscribeCount, Long userId,
				String nickname, String avatar, Long albumVoiceCount, Long friendSubscribeCount) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumDesc = albumDesc;
			this.albumCover = albumCover;
			this.createTime = createTime;
			this.albumType = albumType;
			this.lastUpdTime = lastUpdTime;
			this.subscribeCount = subscribeCount;
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.albumVoiceCount = albumVoiceCount;
			this.friendSubscribeCount = friendSubscribeCount;
		}

		private ObjRecAlbum(Builder builder) {
			// The argument order must match the parameter order of the public constructor.
			// Swapping two arguments of the same type, such as albumName and albumDesc, would
			// still compile but store each value in the wrong field.
			this(builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover,
					builder.createTime, builder.albumType, builder.lastUpdTime,
					builder.subscribeCount, builder.userId, builder.nickname, builder.avatar,
					builder.albumVoiceCount, builder.friendSubscribeCount);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjRecAlbum))
				return false;
			ObjRecAlbum other = (ObjRecAlbum) obj;
			// Compares all thirteen fields with the null-safe two-argument helper; a difference in
			// any single field makes the entries unequal, and two nulls count as equal.
			return equals(albumId, other.albumId) && equals(albumName, other.albumName)
					&& equals(albumDesc, other.albumDesc) && equals(albumCover, other.albumCover)
					&& equals(createTime, other.createTime) && equals(albumType, other.albumType)
					&& equals(lastUpdTime, other.lastUpdTime)
					&& equals(subscribeCount, other.subscribeCount) && equals(userId, other.userId)
					&& equals(nickname, other.nickname) && equals(avatar, other.avatar)
					&& equals(albumVoiceCount, other.albumVoiceCount)
					&& equals(friendSubscribeCount, other.friendSubscribeCount);
		}

		@Override
		public int hashCode() {
			// A cached value of 0 means "not yet computed", so an entry whose hash truly is 0 is
			// recomputed on every call.
			int result = hashCode;
			if (result == 0) {
				// Each step multiplies the running value by 37 and adds the next field's hash, or
				// 0 for null. For example, albumId 2 with albumName null gives 2, then 74. Every
				// later null field multiplies by 37 again, and int overflow wraps silently.
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
				result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
				result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				result = result * 37
						+ (friendSubscribeCount != null ? friendSubscribeCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
	}

	/**
	 * Builder for the outer response. Its setters store values unchecked, and required fields are
	 * checked only in build().
	 */
	public static final class Builder extends Message.Builder<RecAlbumResp> {

		public Long state;

		public String msg;

		public Long thisReqTime;

		public List<ObjRecAlbum> objRecAlbum;

		public Builder() {
		}

		/**
		 * Copies an existing response so that one field can be changed; a null message leaves
		 * every field null.
		 */
		public Builder(RecAlbumResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.thisReqTime = message.thisReqTime;
			// Makes a separate list so that editing the builder's entries cannot change the
			// immutable list inside the message.
			this.objRecAlbum = copyOf(message.objRecAlbum);
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder thisReqTime(Long thisReqTime) {
			this.thisReqTime = thisReqTime;
			return this;
		}

		public Builder objRecAlbum(List<ObjRecAlbum> objRecAlbum) {
			// Rejects a list that holds null entries, so a missing album fails here rather than
			// later.
			this.objRecAlbum = checkForNulls(objRecAlbum);
			return this;
		}

		@Override
		public RecAlbumResp build() {
			// Throws when state, msg or thisReqTime is null; the repeated objRecAlbum list is
			// optional.
			checkRequiredFields();
			return new RecAlbumResp(this);
		}
	}

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;

	public static final String DEFAULT_MSG = "";

	public static final Long DEFAULT_THISREQTIME = 0L;

	/**
	 * This is the protobuf default for the repeated field, but the constructor does not use it.
	 */
	public static final List<ObjRecAlbum> DEFAULT_OBJRECALBUM = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long thisReqTime;

	/**
	 * A repeated nested message: messageType tells Wire which class each encoded entry is read
	 * into.
	 */
	@ProtoField(tag = 4, messageType = ObjRecAlbum.class, label = Message.Label.REPEATED)
	public final List<ObjRecAlbum> objRecAlbum;

	public RecAlbumResp(Long state, String msg, Long thisReqTime, List<ObjRecAlbum> objRecAlbum) {
		this.state = state;
		this.msg = msg;
		this.thisReqTime = thisReqTime;
		// Stores an immutable copy, so the response's list can neither be modified nor affected by
		// later changes to the caller's list.
		this.objRecAlbum = immutableCopyOf(objRecAlbum);
	}

	private RecAlbumResp(Builder builder) {
		this(builder.state, builder.msg, builder.thisReqTime, builder.objRecAlbum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RecAlbumResp))
			return false;
		RecAlbumResp other = (RecAlbumResp) obj;
		// List equality compares entries pairwise in order through ObjRecAlbum.equals, so the same
		// albums in a different order are not equal.
		return equals(state, other.state) && equals(msg, other.msg)
				&& equals(thisReqTime, other.thisReqTime)
				&& equals(objRecAlbum, other.objRecAlbum);
	}

	@Override
	public int hashCode() {
		// Reuses the hash cached in the inherited field; 0 means not yet computed.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
			// A null list counts as 1. For example, state 0, msg "", thisReqTime 0 and an empty
			// list give 0, 0, 0, then 0*37+1 = 1.
			result = result * 37 + (objRecAlbum != null ? objRecAlbum.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
