/*
 * Defines immutable protocol buffer messages, built on the Wire library, for a response that
 * carries a status number, a text message and an optional Result. The Result holds a list of
 * ObjNews entries. Callers fill a nested Builder and call build(), which checks that every
 * REQUIRED field is non-null before a private constructor copies the values and hands the
 * builder's unknown fields to the message through setBuilder. A full response is assembled inside
 * out: ObjNews messages first, then a Result that lists them, then the outer message. Equality
 * compares every declared field, and each hash code is computed on first use and then cached in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FriendNewsResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * No constructor here applies these defaults, so an unset field stays null and code that wants
	 * a value must fall back to these constants itself.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tag numbers, not field names, identify fields in the encoded bytes, so changing a tag stops
	 * data written with the old tag from being read into this field; REQUIRED makes build() reject
	 * a null state.
	 */
	@ProtoField(label = REQUIRED, type = INT64, tag = 1)
	public final Long state;

	@ProtoField(label = REQUIRED, type = STRING, tag = 2)
	public final String msg;

	/**
	 * With no type or label given, Wire treats this as an optional nested message encoded through
	 * Result's own annotated fields, so build() accepts null here.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	private FriendNewsResp(FriendNewsResp.Builder builder) {
		// setBuilder must run after the field assignments; it carries unknown fields that the
		// builder kept so that they survive re-encoding.
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	/**
	 * Unlike build(), this constructor checks nothing, so it can create a message whose required
	 * fields are null.
	 */
	public FriendNewsResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	@Override
	public boolean equals(Object other) {
		// The identity check is a shortcut; the static Message.equals helper treats two nulls as
		// equal, and unknown fields carried over by setBuilder play no part in the comparison.
		if (other == this) return true;
		if (!(other instanceof FriendNewsResp)) return false;
		FriendNewsResp o = (FriendNewsResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means "not yet computed", so a message whose hash really is 0
		// recomputes it on every call. Example: state=1L, msg=null, result=null gives 1, then
		// 1*37+0=37, then 37*37+0=1369.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed because the local variable named result hides the field.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The fields are public and mutable, and each setter returns this for chaining; a builder can
	 * be reused, since each build() makes a new message from the values the builder holds at that
	 * moment.
	 */
	public static final class Builder extends Message.Builder<FriendNewsResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Passing null yields an empty builder; otherwise super copies the unknown fields, and the
		 * loop-free assignments copy every declared field.
		 */
		public Builder(FriendNewsResp message) {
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
		public FriendNewsResp build() {
			// checkRequiredFields throws IllegalStateException if state or msg is still null;
			// result is optional and is not checked.
			checkRequiredFields();
			return new FriendNewsResp(this);
		}
	}

	/**
	 * One page of news: two required counters, the news entries, and an optional update count.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjNews> DEFAULT_OBJNEWS = Collections.emptyList();
		public static final Long DEFAULT_UPDCOUNT = 0L;

		@ProtoField(label = REQUIRED, type = INT64, tag = 1)
		public final Long lastReqTime;

		@ProtoField(label = REQUIRED, type = INT64, tag = 2)
		public final Long totalCount;

		/**
		 * A repeated field has no required check, so an empty or unset list passes build().
		 */
		@ProtoField(label = REPEATED, messageType = ObjNews.class, tag = 3)
		public final List<ObjNews> objNews;

		@ProtoField(type = INT64, tag = 4)
		public final Long updCount;

		private Result(Result.Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.objNews, builder.updCount);
			setBuilder(builder);
		}

		public Result(Long lastReqTime, Long totalCount, List<ObjNews> objNews, Long updCount) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			// immutableCopyOf stores an unmodifiable snapshot, so later changes to the caller's or
			// builder's list do not reach the built message.
			this.objNews = immutableCopyOf(objNews);
			this.updCount = updCount;
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(lastReqTime, o.lastReqTime)
					&& equals(totalCount, o.totalCount)
					&& equals(objNews, o.objNews)
					&& equals(updCount, o.updCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list contributes 1 where the null scalar fields contribute 0.
				result = result * 37 + (objNews != null ? objNews.hashCode() : 1);
				result = result * 37 + (updCount != null ? updCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long totalCount;
			public List<ObjNews> objNews;
			public Long updCount;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				// copyOf gives the builder its own list copy, so editing the builder's objNews
				// does not touch the source message.
				this.objNews = copyOf(message.objNews);
				this.updCount = message.updCount;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objNews(List<ObjNews> objNews) {
				// checkForNulls rejects a list that contains a null element but keeps the caller's
				// list itself, not a copy, so changes to it before build() are still picked up; a
				// null list is accepted.
				this.objNews = checkForNulls(objNews);
				return this;
			}

			public Builder updCount(Long updCount) {
				this.updCount = updCount;
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime and totalCount are checked here, since objNews is repeated and
				// updCount is optional.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One news entry: five optional forward* fields (tags 1 to 4 and 6), two repeated picture
	 * lists, and sixteen required fields that describe the author, the voice item and its
	 * counters.
	 */
	public static final class ObjNews extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_FORWARDUSERID = 0L;
		public static final String DEFAULT_FORWARDAVATAR = "";
		public static final String DEFAULT_FORWARDNICKNAME = "";
		public static final Long DEFAULT_FORWARDLEVEL = 0L;
		public static final Long DEFAULT_RELEASETIME = 0L;
		public static final String DEFAULT_FORWARDCOMMENT = "";
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_VOICEID = 0L;
		public static final String DEFAULT_VOICENAME = "";
		public static final Long DEFAULT_VOICELENGTH = 0L;
		/**
		 * The two repeated fields default to an empty list instead of null.
		 */
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final Long DEFAULT_COMMENTCOUNT = 0L;
		public static final Long DEFAULT_FORWARDCOUNT = 0L;
		public static final Long DEFAULT_LIKECOUNT = 0L;
		public static final Long DEFAULT_PLAYCOUNT = 0L;
		public static final String DEFAULT_VOICEDESC = "";
		public static final Long DEFAULT_VOICESIZE = 0L;
		public static final Boolean DEFAULT_LIKESTATE = false;
		public static final List<String> DEFAULT_LARGEVOICEPIC = Collections.emptyList();
		public static final String DEFAULT_VOICEPATH = "";

		@ProtoField(type = INT64, tag = 1)
		public final Long forwardUserId;

		@ProtoField(type = STRING, tag = 2)
		public final String forwardAvatar;

		@ProtoField(type = STRING, tag = 3)
		public final String forwardNickname;

		@ProtoField(type = INT64, tag = 4)
		public final Long forwardLevel;

		@ProtoField(label = REQUIRED, type = INT64, tag = 5)
		public final Long releaseTime;

		@ProtoField(type = STRING, tag = 6)
		public final String forwardComment;

		@ProtoField(label = REQUIRED, type = INT64, tag = 7)
		public final Long userId;

		@ProtoField(label = REQUIRED, type = STRING, tag = 8)
		public final String nickname;

		@ProtoField(label = REQUIRED, type = STRING, tag = 9)
		public final String avatar;

		@ProtoField(label = REQUIRED, type = INT64, tag = 10)
		public final Long level;

		@ProtoField(label = REQUIRED, type = INT64, tag = 11)
		public final Long voiceId;

		@ProtoField(label = REQUIRED, type = STRING, tag = 12)
		public final String voiceName;

		@ProtoField(label = REQUIRED, type = INT64, tag = 13)
		public final Long voiceLength;

		@ProtoField(label = REPEATED, type = STRING, tag = 14)
		public final List<String> voicePic;

		@ProtoField(label = REQUIRED, type = INT64, tag = 15)
		public final Long commentCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 16)
		public final Long forwardCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 17)
		public final Long likeCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 18)
		public final Long playCount;

		@ProtoField(label = REQUIRED, type = STRING, tag = 19)
		public final String voiceDesc;

		@ProtoField(label = REQUIRED, type = INT64, tag = 20)
		public final Long voiceSize;

		/**
		 * Being REQUIRED, likeState must be set explicitly; build() rejects a null value even
		 * though DEFAULT_LIKESTATE is false.
		 */
		@ProtoField(label = REQUIRED, type = BOOL, tag = 21)
		public final Boolean likeState;

		@ProtoField(label = REPEATED, type = STRING, tag = 22)
		public final List<String> largeVoicePic;

		@ProtoField(label = REQUIRED, type = STRING, tag = 23)
		public final String voicePath;

		/**
		 * Parameters follow tag order 1 to 23, and the private constructor below passes builder
		 * fields in the same positions; many neighbours share a type, so a swap between them still
		 * compiles and silently mixes values up.
		 */
		public ObjNews(Long forwardUserId, String forwardAvatar, String forwardNickname, Long forwardLevel, Long releaseTime, String forwardComment, Long userId, String nickname, String avatar, Long level, Long voiceId, String voiceName, Long voiceLength, List<String> voicePic, Long commentCount, Long forwardCount, Long likeCount, Long playCount, String voiceDesc, Long voiceSize, Boolean likeState, List<String> largeVoicePic, String voicePath) {
			this.forwardUserId = forwardUserId;
			this.forwardAvatar = forwardAvatar;
			this.forwardNickname = forwardNickname;
			this.forwardLevel = forwardLevel;
			this.releaseTime = releaseTime;
			this.forwardComment = forwardComment;
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.level = level;
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voiceLength = voiceLength;
			// Both picture lists are stored as unmodifiable snapshots, like objNews in Result.
			this.voicePic = immutableCopyOf(voicePic);
			this.commentCount = commentCount;
			this.forwardCount = forwardCount;
			this.likeCount = likeCount;
			this.playCount = playCount;
			this.voiceDesc = voiceDesc;
			this.voiceSize = voiceSize;
			this.likeState = likeState;
			this.largeVoicePic = immutableCopyOf(largeVoicePic);
			this.voicePath = voicePath;
		}

		private ObjNews(ObjNews.Builder builder) {
			this(builder.forwardUserId, builder.forwardAvatar, builder.forwardNickname, builder.forwardLevel, builder.releaseTime, builder.forwardComment, builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.largeVoicePic, builder.voicePath);
			// setBuilder runs after all 23 fields are assigned, just as in the outer message.
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjNews)) return false;
			ObjNews o = (ObjNews) other;
			// All 23 fields are compared in tag order; the first mismatch ends the comparison.
			return equals(forwardUserId, o.forwardUserId)
					&& equals(forwardAvatar, o.forwardAvatar)
					&& equals(forwardNickname, o.forwardNickname)
					&& equals(forwardLevel, o.forwardLevel)
					&& equals(releaseTime, o.releaseTime)
					&& equals(forwardComment, o.forwardComment)
					&& equals(userId, o.userId)
					&& equals(nickname, o.nickname)
					&& equals(avatar, o.avatar)
					&& equals(level, o.level)
					&& equals(voiceId, o.voiceId)
					&& equals(voiceName, o.voiceName)
					&& equals(voiceLength, o.voiceLength)
					&& equals(voicePic, o.voicePic)
					&& equals(commentCount, o.commentCount)
					&& equals(forwardCount, o.forwardCount)
					&& equals(likeCount, o.likeCount)
					&& equals(playCount, o.playCount)
					&& equals(voiceDesc, o.voiceDesc)
					&& equals(voiceSize, o.voiceSize)
					&& equals(likeState, o.likeState)
					&& equals(largeVoicePic, o.largeVoicePic)
					&& equals(voicePath, o.voicePath);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Each step multiplies the running value by 37 before adding the next field, so
				// the field order here fixes the result; reordering these lines changes every
				// cached hash.
				result = forwardUserId != null ? forwardUserId.hashCode() : 0;
				result = result * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
				result = result * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
				result = result * 37 + (forwardLevel != null ? forwardLevel.hashCode() : 0);
				result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
				result = result * 37 + (forwardComment != null ? forwardComment.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				// Null lists add 1 here and at largeVoicePic, while the other null fields add 0.
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
				result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
				result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
				result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
				result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
				result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
				result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
				result = result * 37 + (largeVoicePic != null ? largeVoicePic.hashCode() : 1);
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * The builder mirrors the message fields one for one; build() checks only the sixteen
		 * REQUIRED fields, so the forward* fields and both lists may be left unset.
		 */
		public static final class Builder extends Message.Builder<ObjNews> {

			public Long forwardUserId;
			public String forwardAvatar;
			public String forwardNickname;
			public Long forwardLevel;
			public Long releaseTime;
			public String forwardComment;
			public Long userId;
			public String nickname;
			public String avatar;
			public Long level;
			public Long voiceId;
			public String voiceName;
			public Long voiceLength;
			public List<String> voicePic;
			public Long commentCount;
			public Long forwardCount;
			public Long likeCount;
			public Long playCount;
			public String voiceDesc;
			public Long voiceSize;
			public Boolean likeState;
			public List<String> largeVoicePic;
			public String voicePath;

			public Builder() {
			}

			/**
			 * A null message gives an empty builder; a non-null one has its unknown fields copied
			 * by super before the field copies below.
			 */
			public Builder(ObjNews message) {
				super(message);
				if (message == null) return;
				this.forwardUserId = message.forwardUserId;
				this.forwardAvatar = message.forwardAvatar;
				this.forwardNickname = message.forwardNickname;
				this.forwardLevel = message.forwardLevel;
				this.releaseTime = message.releaseTime;
				this.forwardComment = message.forwardComment;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.level = message.level;
				this.voiceId = message.voiceId;
				this.voiceName = message.voiceName;
				this.voiceLength = message.voiceLength;
				// The two lists get mutable copies so that the builder can change them without
				// affecting the source message.
				this.voicePic = copyOf(message.voicePic);
				this.commentCount = message.commentCount;
				this.forwardCount = message.forwardCount;
				this.likeCount = message.likeCount;
				this.playCount = message.playCount;
				this.voiceDesc = message.voiceDesc;
				this.voiceSize = message.voiceSize;
				this.likeState = message.likeState;
				this.largeVoicePic = copyOf(message.largeVoicePic);
				this.voicePath = message.voicePath;
			}

			public Builder forwardUserId(Long forwardUserId) {
				this.forwardUserId = forwardUserId;
				return this;
			}

			public Builder forwardAvatar(String forwardAvatar) {
				this.forwardAvatar = forwardAvatar;
				return this;
			}

			public Builder forwardNickname(String forwardNickname) {
				this.forwardNickname = forwardNickname;
				return this;
			}

			public Builder forwardLevel(Long forwardLevel) {
				this.forwardLevel = forwardLevel;
				return this;
			}

			public Builder releaseTime(Long releaseTime) {
				this.releaseTime = releaseTime;
				return this;
			}

			public Builder forwardComment(String forwardComment) {
				this.forwardComment = forwardComment;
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

			public Builder level(Long level) {
				this.level = level;
				return this;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voiceName(String voiceName) {
				this.voiceName = voiceName;
				return this;
			}

			public Builder voiceLength(Long voiceLength) {
				this.voiceLength = voiceLength;
				return this;
			}

			public Builder voicePic(List<String> voicePic) {
				// Null entries are rejected when the list is set, so build() never sees a list
				// with null elements; the same holds for largeVoicePic.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			public Builder commentCount(Long commentCount) {
				this.commentCount = commentCount;
				return this;
			}

			public Builder forwardCount(Long forwardCount) {
				this.forwardCount = forwardCount;
				return this;
			}

			public Builder likeCount(Long likeCount) {
				this.likeCount = likeCount;
				return this;
			}

			public Builder playCount(Long playCount) {
				this.playCount = playCount;
				return this;
			}

			public Builder voiceDesc(String voiceDesc) {
				this.voiceDesc = voiceDesc;
				return this;
			}

			public Builder voiceSize(Long voiceSize) {
				this.voiceSize = voiceSize;
				return this;
			}

			public Builder likeState(Boolean likeState) {
				this.likeState = likeState;
				return this;
			}

			public Builder largeVoicePic(List<String> largeVoicePic) {
				this.largeVoicePic = checkForNulls(largeVoicePic);
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			@Override
			public ObjNews build() {
				// Throws IllegalStateException if any of the sixteen required fields is null;
				// otherwise the private constructor snapshots the lists and copies the unknown
				// fields.
				checkRequiredFields();
				return new ObjNews(this);
			}
		}
	}
}
