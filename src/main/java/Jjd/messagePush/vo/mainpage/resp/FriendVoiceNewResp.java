/*
 * Defines an immutable Wire protobuf response whose top level carries a numeric state, a message
 * string and an optional Result. The Result holds two time points, a total count and a repeated
 * list of ObjNews entries, each describing one voice post with optional forwarding details. Each
 * message type is made either through its public constructor, which does no validation, or through
 * its nested Builder, whose build() rejects any unset REQUIRED field and then hands the builder to
 * a private constructor. Builders can start from an existing message for editing, and each message
 * caches its hash in the inherited hashCode field after first computing it.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FriendVoiceNewResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 状态
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	/**
	 * 返回消息
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * Has no label, so it is optional and may stay null; its message type is taken from the
	 * declared field type Result.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * These defaults are not applied by the constructor or the builder: an unset state or msg
	 * stays null, so callers must substitute them themselves.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Assigns the values as given with no required-field check, so a message made here can hold a
	 * null state or msg; only Builder.build() enforces those.
	 */
	public FriendVoiceNewResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build() after validation; setBuilder then carries over any
	 * unknown-field data the builder collected, which the public constructor never does.
	 */
	private FriendVoiceNewResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	/**
	 * Compares only the three declared fields through the base class's null-safe equals helper, so
	 * unknown-field data plays no part in equality.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FriendVoiceNewResp)) {
			return false;
		}
		FriendVoiceNewResp other = (FriendVoiceNewResp) obj;
		return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field acts as a cache with 0 meaning not yet computed; a message
		// whose real hash is 0 is recomputed on each call, which still gives the same answer
		// because every field is final.
		int result = hashCode;
		if (result == 0) {
			// Example: state 1, msg null, result null gives 1, then 1*37+0 = 37, then 37*37+0 =
			// 1369; int overflow on larger values simply wraps.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * 旧的时间点
		 */
		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long oldTime;

		/**
		 * 新的时间点
		 */
		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long newTime;

		/**
		 * REPEATED, so it is never required; the element type comes from messageType because a
		 * List field cannot name it.
		 */
		@ProtoField(tag = 3, messageType = ObjNews.class, label = Message.Label.REPEATED)
		public final List<ObjNews> objNews;

		/**
		 * 总数
		 */
		@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long allCount;

		public static final Long DEFAULT_OLDTIME = 0L;
		public static final Long DEFAULT_NEWTIME = 0L;
		public static final List<ObjNews> DEFAULT_OBJNEWS = Collections.emptyList();
		public static final Long DEFAULT_ALLCOUNT = 0L;

		/**
		 * Like the outer constructor this skips required-field checks; objNews is stored through
		 * immutableCopyOf, so the message holds its own unmodifiable list.
		 */
		public Result(Long oldTime, Long newTime, List<ObjNews> objNews, Long allCount) {
			this.oldTime = oldTime;
			this.newTime = newTime;
			this.objNews = immutableCopyOf(objNews);
			this.allCount = allCount;
		}

		private Result(Builder builder) {
			this(builder.oldTime, builder.newTime, builder.objNews, builder.allCount);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Result)) {
				return false;
			}
			Result other = (Result) obj;
			// List equality is element by element and in order, so the same ObjNews entries in a
			// different order make two Results unequal.
			return equals(oldTime, other.oldTime) && equals(newTime, other.newTime) && equals(objNews, other.objNews)
					&& equals(allCount, other.allCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = oldTime != null ? oldTime.hashCode() : 0;
				result = result * 37 + (newTime != null ? newTime.hashCode() : 0);
				// A null list contributes 1 rather than 0; since List.hashCode() of an empty list
				// is also 1, null and empty objNews hash alike.
				result = result * 37 + (objNews != null ? objNews.hashCode() : 1);
				result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * A mutable staging area whose public fields may be set directly or through the chained
		 * setters; nothing is checked until build().
		 */
		public static final class Builder extends Message.Builder<Result> {

			public Long oldTime;
			public Long newTime;
			public List<ObjNews> objNews;
			public Long allCount;

			public Builder() {
			}

			/**
			 * A null message leaves every field null; otherwise objNews is taken through copyOf so
			 * this builder can edit its own list without touching the source message's list.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.oldTime = message.oldTime;
				this.newTime = message.newTime;
				this.objNews = copyOf(message.objNews);
				this.allCount = message.allCount;
			}

			public Builder oldTime(Long oldTime) {
				this.oldTime = oldTime;
				return this;
			}

			public Builder newTime(Long newTime) {
				this.newTime = newTime;
				return this;
			}

			/**
			 * checkForNulls throws if the list contains a null element, since a repeated field
			 * cannot encode one; a null list itself is accepted, and writing the public field
			 * directly skips this check.
			 */
			public Builder objNews(List<ObjNews> objNews) {
				this.objNews = checkForNulls(objNews);
				return this;
			}

			public Builder allCount(Long allCount) {
				this.allCount = allCount;
				return this;
			}

			@Override
			public Result build() {
				// Throws IllegalStateException naming the missing fields if oldTime, newTime or
				// allCount is still null; an unset objNews is not an error.
				checkRequiredFields();
				return new Result(this);
			}
		}

	}

	/**
	 * One voice post: the forwarding user and comment at tags 1 to 4 and 6 are optional, as is
	 * voiceType at 24; the poster, voice data and counters at tags 5, 7 to 13, 15 to 21 and 23 are
	 * REQUIRED; the two picture lists at 14 and 22 are REPEATED.
	 */
	public static final class ObjNews extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * 转发的用户Id
		 */
		@ProtoField(tag = 1, type = Message.Datatype.INT64)
		public final Long forwardUserId;

		/**
		 * 转发的用户 头像
		 */
		@ProtoField(tag = 2, type = Message.Datatype.STRING)
		public final String forwardAvatar;

		/**
		 * 转发的用户 昵称
		 */
		@ProtoField(tag = 3, type = Message.Datatype.STRING)
		public final String forwardNickname;

		/**
		 * 转发的用户等级
		 */
		@ProtoField(tag = 4, type = Message.Datatype.INT64)
		public final Long forwardLevel;

		/**
		 * 发布时间
		 */
		@ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long releaseTime;

		/**
		 * 转发时的评论消息
		 */
		@ProtoField(tag = 6, type = Message.Datatype.STRING)
		public final String forwardComment;

		/**
		 * 用户id
		 */
		@ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long userId;

		/**
		 * 昵称
		 */
		@ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String nickname;

		/**
		 * 头像
		 */
		@ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String avatar;

		/**
		 * 用户等级
		 */
		@ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long level;

		/**
		 * 语音Id
		 */
		@ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long voiceId;

		/**
		 * 语音名称
		 */
		@ProtoField(tag = 12, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String voiceName;

		/**
		 * 语音长度
		 */
		@ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long voiceLength;

		/**
		 * 语音图片 图集
		 */
		@ProtoField(tag = 14, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
		public final List<String> voicePic;

		/**
		 * 评论数
		 */
		@ProtoField(tag = 15, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long commentCount;

		/**
		 * 转发数
		 */
		@ProtoField(tag = 16, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long forwardCount;

		/**
		 * 点赞数
		 */
		@ProtoField(tag = 17, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long likeCount;

		/**
		 * 播放数
		 */
		@ProtoField(tag = 18, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long playCount;

		/**
		 * 语音说明
		 */
		@ProtoField(tag = 19, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String voiceDesc;

		/**
		 * 语音大小
		 */
		@ProtoField(tag = 20, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long voiceSize;

		/**
		 * 点赞状态
		 */
		@ProtoField(tag = 21, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
		public final Boolean likeState;

		/**
		 * 大图集
		 */
		@ProtoField(tag = 22, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
		public final List<String> largeVoicePic;

		/**
		 * 语音地址
		 */
		@ProtoField(tag = 23, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String voicePath;

		/**
		 * 语音类型
		 */
		@ProtoField(tag = 24, type = Message.Datatype.INT64)
		public final Long voiceType;

		/**
		 * None of these are applied automatically; an unset optional field such as forwardUserId
		 * stays null, and a reader wanting 0, false or an empty list must fall back to these
		 * constants.
		 */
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
		public static final Long DEFAULT_VOICETYPE = 0L;

		/**
		 * Parameters follow tag order 1 to 24 and the private constructor passes builder fields in
		 * the same order, so adding a field means updating both calls together with equals,
		 * hashCode, the builder fields and the builder copy constructor.
		 */
		public ObjNews(Long forwardUserId, String forwardAvatar, String forwardNickname, Long forwardLevel,
				Long releaseTime, String forwardComment, Long userId, String nickname, String avatar, Long level,
				Long voiceId, String voiceName, Long voiceLength, List<String> voicePic, Long commentCount,
				Long forwardCount, Long likeCount, Long playCount, String voiceDesc, Long voiceSize, Boolean likeState,
				List<String> largeVoicePic, String voicePath, Long voiceType) {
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
			// Both picture lists go through immutableCopyOf, so the message keeps unmodifiable
			// lists of its own; all other fields are stored as given.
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
			this.voiceType = voiceType;
		}

		private ObjNews(Builder builder) {
			this(builder.forwardUserId, builder.forwardAvatar, builder.forwardNickname, builder.forwardLevel,
					builder.releaseTime, builder.forwardComment, builder.userId, builder.nickname, builder.avatar,
					builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic,
					builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc,
					builder.voiceSize, builder.likeState, builder.largeVoicePic, builder.voicePath, builder.voiceType);
			// Carries the builder's unknown-field data into the message, as in the other private
			// constructors.
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ObjNews)) {
				return false;
			}
			ObjNews other = (ObjNews) obj;
			// Checks all 24 fields in tag order and stops at the first mismatch; unknown-field
			// data is not compared.
			return equals(forwardUserId, other.forwardUserId) && equals(forwardAvatar, other.forwardAvatar)
					&& equals(forwardNickname, other.forwardNickname) && equals(forwardLevel, other.forwardLevel)
					&& equals(releaseTime, other.releaseTime) && equals(forwardComment, other.forwardComment)
					&& equals(userId, other.userId) && equals(nickname, other.nickname) && equals(avatar, other.avatar)
					&& equals(level, other.level) && equals(voiceId, other.voiceId)
					&& equals(voiceName, other.voiceName) && equals(voiceLength, other.voiceLength)
					&& equals(voicePic, other.voicePic) && equals(commentCount, other.commentCount)
					&& equals(forwardCount, other.forwardCount) && equals(likeCount, other.likeCount)
					&& equals(playCount, other.playCount) && equals(voiceDesc, other.voiceDesc)
					&& equals(voiceSize, other.voiceSize) && equals(likeState, other.likeState)
					&& equals(largeVoicePic, other.largeVoicePic) && equals(voicePath, other.voicePath)
					&& equals(voiceType, other.voiceType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Folds the 24 fields in tag order with multiplier 37; reordering these lines
				// changes every hash value even though equals is unaffected, so keep the order
				// when adding fields.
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
				// As with objNews, a null picture list contributes 1, the same as an empty list,
				// while null scalar fields contribute 0.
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
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Holds one public field per message field; direct assignment to voicePic or largeVoicePic
		 * bypasses the null-element check the setters apply.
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
			public Long voiceType;

			public Builder() {
			}

			/**
			 * Scalars and strings are shared as-is, while both picture lists are taken through
			 * copyOf so edits here do not reach the source message's lists.
			 */
			public Builder(ObjNews message) {
				super(message);
				if (message == null)
					return;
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
				this.voiceType = message.voiceType;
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

			/**
			 * Rejects a list containing a null element with a NullPointerException before it can
			 * reach encoding; a null list is accepted.
			 */
			public Builder voicePic(List<String> voicePic) {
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

			/**
			 * Same null-element rule as voicePic.
			 */
			public Builder largeVoicePic(List<String> largeVoicePic) {
				this.largeVoicePic = checkForNulls(largeVoicePic);
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			@Override
			public ObjNews build() {
				// Throws IllegalStateException listing every unset REQUIRED field, of which this
				// type has sixteen; the six optional fields and the two picture lists may be left
				// null.
				checkRequiredFields();
				return new ObjNews(this);
			}
		}

	}

	/**
	 * Builds the top-level response; unlike the nested builders it has no list fields, so none of
	 * its setters check their argument.
	 */
	public static final class Builder extends Message.Builder<FriendVoiceNewResp> {

		public Long state;
		public String msg;
		public FriendVoiceNewResp.Result result;

		public Builder() {
		}

		/**
		 * A null message leaves every field null; result is taken by reference rather than copied,
		 * which is sound because all Result fields are final.
		 */
		public Builder(FriendVoiceNewResp message) {
			super(message);
			if (message == null)
				return;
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

		/**
		 * To change part of an existing Result, build a new one through new Result.Builder(old)
		 * and pass it here.
		 */
		public Builder result(FriendVoiceNewResp.Result result) {
			this.result = result;
			return this;
		}

		@Override
		public FriendVoiceNewResp build() {
			// Only state and msg are REQUIRED at this level and result may stay null; the nested
			// Result is not checked again here, so one made through its public constructor is
			// accepted as it is.
			checkRequiredFields();
			return new FriendVoiceNewResp(this);
		}
	}

}
