/*
 * Wire protobuf message classes for a response that carries a status code, a text message and an
 * optional Result. The Result holds paging totals and an ordered list of ObjVoice entries. Each
 * class is filled through its nested Builder, whose build() checks the REQUIRED fields and then
 * calls a private constructor that copies the builder's values into final fields. Wire uses the
 * ProtoField tags and labels to encode and decode these fields. equals and hashCode compare every
 * field, and each class caches its hash in the hashCode field it inherits from Message.
 */
package Jjd.messagePush.vo.user.resp;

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
 *用户语音信息列表
 */
public final class UserVoiceListResp extends Message {

	// 状态码
	public static final Long DEFAULT_STATE = 0L;
	// 结果描述信息
	public static final String DEFAULT_MSG = "";

	/**
	 * Message is Serializable, so each message class pins its serialVersionUID to zero.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * The tag numbers are the field numbers on the wire, so changing one breaks exchange with
	 * peers using the old numbering. REQUIRED makes build() reject a builder whose state is still
	 * null.
	 */
	@ProtoField(label = REQUIRED, type = INT64, tag = 1)
	public final Long state;

	@ProtoField(label = REQUIRED, type = STRING, tag = 2)
	public final String msg;

	/**
	 * With no label this field is optional, so a built response may hold null here; equals and
	 * hashCode both allow for that.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Assigns directly and skips the required-field check that Builder.build() performs, so null
	 * state or msg can only enter through this public constructor.
	 */
	public UserVoiceListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Only Builder.build() calls this, after checkRequiredFields has passed; setBuilder then hands
	 * the builder's retained unknown fields to the new message.
	 */
	private UserVoiceListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	/**
	 * Uses the null-safe two-argument equals inherited from Message, so two responses that both
	 * have a null result are equal when state and msg match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof UserVoiceListResp))
			return false;
		UserVoiceListResp other = (UserVoiceListResp) obj;
		return equals(state, other.state) && equals(msg, other.msg)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the value, and 0 means not yet computed. Example:
		// state 1L, msg "" and a null result give 1, then 1*37+0=37, then 37*37+0=1369, which is
		// stored. A true hash of 0 is recomputed on every call.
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
	 * Mutable holder with public fields and chaining setters; build() does not reset it, so two
	 * builds share the same Result reference.
	 */
	public static final class Builder extends Message.Builder<UserVoiceListResp> {

		public Long state;
		public String msg;
		public UserVoiceListResp.Result result;

		public Builder() {
		}

		/**
		 * Starts from an existing response; a null message leaves every field null. Result is
		 * shared by reference rather than copied, which is harmless because its fields are final
		 * and its list is immutable.
		 */
		public Builder(UserVoiceListResp message) {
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

		public Builder result(UserVoiceListResp.Result result) {
			this.result = result;
			return this;
		}

		@Override
		public UserVoiceListResp build() {
			// Only state and msg are REQUIRED here, so a missing result still builds; a null
			// required field makes the build fail instead of returning a message.
			checkRequiredFields();
			return new UserVoiceListResp(this);
		}
	}

	/**
	 *用户语音信息列表
	 */
	public static final class Result extends Message {

		// 上次请求时间
		public static final Long DEFAULT_LASTREQTIME = 0L;
		// 列表总条数
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		// 总页数
		public static final Long DEFAULT_PAGECOUNT = 0L;
		// 列表
		public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

		/**
		 * Same fixed serialVersionUID as the outer response, for the same Serializable reason.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * lastReqTime, totalCount and pageCount are all REQUIRED, so Result.Builder.build() fails
		 * if any of them is null.
		 */
		@ProtoField(label = REQUIRED, type = INT64, tag = 1)
		public final Long lastReqTime;

		@ProtoField(label = REQUIRED, type = INT64, tag = 2)
		public final Long totalCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 3)
		public final Long pageCount;

		/**
		 * REPEATED with messageType makes each list element travel as a nested ObjVoice message
		 * under tag 4, and the list order is kept.
		 */
		@ProtoField(label = REPEATED, messageType = UserVoiceListResp.ObjVoice.class, tag = 4)
		public final List<ObjVoice> objVoice;

		public Result(Long lastReqTime, Long totalCount, Long pageCount, List<ObjVoice> objVoice) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			// immutableCopyOf takes a snapshot, so later edits to the caller's or builder's list
			// cannot change this message, and callers cannot modify objVoice.
			this.objVoice = immutableCopyOf(objVoice);
		}

		/**
		 * Reached only from Result.Builder.build(); setBuilder passes on the builder's unknown
		 * fields just as in the outer class.
		 */
		private Result(Result.Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objVoice);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result other = (Result) obj;
			// List equality is element by element in order and uses ObjVoice.equals, so the same
			// voices in a different order are not equal.
			return equals(lastReqTime, other.lastReqTime) && equals(totalCount, other.totalCount)
					&& equals(pageCount, other.pageCount) && equals(objVoice, other.objVoice);
		}

		@Override
		public int hashCode() {
			// A null list adds 1 instead of 0. Example: three 0L counts and a null list give 0, 0,
			// 0, then 0*37+1=1, which is cached because it is non-zero.
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Mutable builder for Result; it keeps its own list until build() copies it into the
		 * message.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long totalCount;
			public Long pageCount;
			public List<UserVoiceListResp.ObjVoice> objVoice;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				// copyOf gives the builder a mutable copy, so edits made through the builder leave
				// the source message's immutable list untouched.
				this.objVoice = copyOf(message.objVoice);
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder objVoice(List<UserVoiceListResp.ObjVoice> objVoice) {
				// checkForNulls rejects a list that contains a null element, because a repeated
				// field cannot encode null; the list is copied only later in the constructor.
				this.objVoice = checkForNulls(objVoice);
				return this;
			}

			@Override
			public Result build() {
				// Checks only the three counters; objVoice is REPEATED and is never required.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 *用户语音列表信息
	 */
	public static final class ObjVoice extends Message {

		// 触发发布的用户id 没有为 0
		public static final Long DEFAULT_FORWARDUSERID = 0L;
		// 触发发布的用户昵称
		public static final String DEFAULT_FORWARDNICKNAME = "";
		// 等级
		public static final Long DEFAULT_FORWARDLEVEL = 0L;
		// 触发发布的用户头像
		public static final String DEFAULT_FORWARDAVATAR = "";
		// 评论内容
		public static final String DEFAULT_FORWARDCOMMENT = "";
		// 发布时间
		public static final Long DEFAULT_RELEASETIME = 0L;
		// 是否已赞
		public static final Boolean DEFAULT_LIKESTATE = false;
		// 发布状态
		public static final Boolean DEFAULT_PUBLICSTATE = false;
		// 用户头像
		public static final String DEFAULT_AVATAR = "";
		// 用户id
		public static final Long DEFAULT_USERID = 0L;
		// 用户昵称
		public static final String DEFAULT_NICKNAME = "";
		// 等级
		public static final Long DEFAULT_LEVEL = 0L;
		// 背景图片
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		// 大图(列表)
		public static final List<String> DEFAULT_LARGEVOICEPIC = Collections.emptyList();
		// 语音id
		public static final Long DEFAULT_VOICEID = 0L;
		// 语音名称
		public static final String DEFAULT_VOICENAME = "";
		// 语音时长
		public static final Long DEFAULT_VOICELENGTH = 0L;
		// 语音地址
		public static final String DEFAULT_VOICEPATH = "";
		// 点赞数量
		public static final Long DEFAULT_LIKECOUNT = 0L;
		// 评论数量
		public static final Long DEFAULT_COMMENTCOUNT = 0L;
		// 转发数量
		public static final Long DEFAULT_FORWARDCOUNT = 0L;
		// 播放 数量
		public static final Long DEFAULT_PLAYCOUNT = 0L;
		// 语音简介
		public static final String DEFAULT_VOICEDESC = "";
		// 语音文件大小
		public static final Long DEFAULT_VOICESIZE = 0L;
		// 语音类型
		public static final Long DEFAULT_VOICETYPE = 0L;

		/**
		 * Fixed serialVersionUID, as in the enclosing classes.
		 */
		private static final long serialVersionUID = 0L;

		/**
		 * Tags 1 to 5 carry no label, so these forward fields are optional and may be null in a
		 * built ObjVoice.
		 */
		@ProtoField(type = INT64, tag = 1)
		public final Long forwardUserId;

		@ProtoField(type = STRING, tag = 2)
		public final String forwardNickname;

		@ProtoField(type = INT64, tag = 3)
		public final Long forwardLevel;

		@ProtoField(type = STRING, tag = 4)
		public final String forwardAvatar;

		@ProtoField(type = STRING, tag = 5)
		public final String forwardComment;

		/**
		 * Tags 6 to 12 are REQUIRED, so build() fails unless each of them is set.
		 */
		@ProtoField(label = REQUIRED, type = INT64, tag = 6)
		public final Long releaseTime;

		@ProtoField(label = REQUIRED, type = BOOL, tag = 7)
		public final Boolean likeState;

		@ProtoField(label = REQUIRED, type = BOOL, tag = 8)
		public final Boolean publicState;

		@ProtoField(label = REQUIRED, type = STRING, tag = 9)
		public final String avatar;

		@ProtoField(label = REQUIRED, type = INT64, tag = 10)
		public final Long userId;

		@ProtoField(label = REQUIRED, type = STRING, tag = 11)
		public final String nickname;

		@ProtoField(label = REQUIRED, type = INT64, tag = 12)
		public final Long level;

		/**
		 * voicePic and largeVoicePic are REPEATED strings with order kept; they are never checked
		 * as required.
		 */
		@ProtoField(label = REPEATED, type = STRING, tag = 13)
		public final List<String> voicePic;

		@ProtoField(label = REPEATED, type = STRING, tag = 14)
		public final List<String> largeVoicePic;

		/**
		 * Tags 15 to 24 are all REQUIRED, the second block that build() checks.
		 */
		@ProtoField(label = REQUIRED, type = INT64, tag = 15)
		public final Long voiceId;

		@ProtoField(label = REQUIRED, type = STRING, tag = 16)
		public final String voiceName;

		@ProtoField(label = REQUIRED, type = INT64, tag = 17)
		public final Long voiceLength;

		@ProtoField(label = REQUIRED, type = STRING, tag = 18)
		public final String voicePath;

		@ProtoField(label = REQUIRED, type = INT64, tag = 19)
		public final Long likeCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 20)
		public final Long commentCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 21)
		public final Long forwardCount;

		@ProtoField(label = REQUIRED, type = INT64, tag = 22)
		public final Long playCount;

		@ProtoField(label = REQUIRED, type = STRING, tag = 23)
		public final String voiceDesc;

		@ProtoField(label = REQUIRED, type = INT64, tag = 24)
		public final Long voiceSize;

		/**
		 * The last field is optional again, unlike the required block before it.
		 */
		@ProtoField(type = INT64, tag = 25)
		public final Long voiceType;

		/**
		 * Takes 25 positional arguments in field order. Many are Long or String, so swapping two
		 * of the same type still compiles and silently puts values in the wrong fields.
		 */
		public ObjVoice(Long forwardUserId, String forwardNickname, Long forwardLevel,
						String forwardAvatar, String forwardComment, Long releaseTime, Boolean likeState,
						Boolean publicState, String avatar, Long userId, String nickname, Long level,
						List<String> voicePic, List<String> largeVoicePic, Long voiceId, String voiceName,
						Long voiceLength, String voicePath, Long likeCount, Long commentCount,
						Long forwardCount, Long playCount, String voiceDesc, Long voiceSize, Long voiceType) {
			this.forwardUserId = forwardUserId;
			this.forwardNickname = forwardNickname;
			this.forwardLevel = forwardLevel;
			this.forwardAvatar = forwardAvatar;
			this.forwardComment = forwardComment;
			this.releaseTime = releaseTime;
			this.likeState = likeState;
			this.publicState = publicState;
			this.avatar = avatar;
			this.userId = userId;
			this.nickname = nickname;
			this.level = level;
			// Both picture lists become immutable snapshots, decoupled from the caller's lists.
			this.voicePic = immutableCopyOf(voicePic);
			this.largeVoicePic = immutableCopyOf(largeVoicePic);
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voiceLength = voiceLength;
			this.voicePath = voicePath;
			this.likeCount = likeCount;
			this.commentCount = commentCount;
			this.forwardCount = forwardCount;
			this.playCount = playCount;
			this.voiceDesc = voiceDesc;
			this.voiceSize = voiceSize;
			this.voiceType = voiceType;
		}

		/**
		 * Passes the builder's fields in the constructor's exact parameter order; a new field must
		 * be added in the same position here and in the public constructor.
		 */
		private ObjVoice(Builder builder) {
			this(builder.forwardUserId, builder.forwardNickname, builder.forwardLevel,
					builder.forwardAvatar, builder.forwardComment, builder.releaseTime, builder.likeState,
					builder.publicState, builder.avatar, builder.userId, builder.nickname, builder.level,
					builder.voicePic, builder.largeVoicePic, builder.voiceId, builder.voiceName,
					builder.voiceLength, builder.voicePath, builder.likeCount, builder.commentCount,
					builder.forwardCount, builder.playCount, builder.voiceDesc, builder.voiceSize,
					builder.voiceType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjVoice))
				return false;
			ObjVoice other = (ObjVoice) obj;
			// Compares all 25 fields in turn and stops at the first mismatch; the two list fields
			// compare element by element in order.
			return equals(forwardUserId, other.forwardUserId) && equals(forwardNickname, other.forwardNickname)
					&& equals(forwardLevel, other.forwardLevel) && equals(forwardAvatar, other.forwardAvatar)
					&& equals(forwardComment, other.forwardComment) && equals(releaseTime, other.releaseTime)
					&& equals(likeState, other.likeState) && equals(publicState, other.publicState)
					&& equals(avatar, other.avatar) && equals(userId, other.userId)
					&& equals(nickname, other.nickname) && equals(level, other.level)
					&& equals(voicePic, other.voicePic) && equals(largeVoicePic, other.largeVoicePic)
					&& equals(voiceId, other.voiceId) && equals(voiceName, other.voiceName)
					&& equals(voiceLength, other.voiceLength) && equals(voicePath, other.voicePath)
					&& equals(likeCount, other.likeCount) && equals(commentCount, other.commentCount)
					&& equals(forwardCount, other.forwardCount) && equals(playCount, other.playCount)
					&& equals(voiceDesc, other.voiceDesc) && equals(voiceSize, other.voiceSize)
					&& equals(voiceType, other.voiceType);
		}

		@Override
		public int hashCode() {
			// Folds all 25 fields with a multiplier of 37 in int arithmetic, so overflow wraps.
			// Null scalars add 0 and null lists add 1, and the result is cached like the other
			// classes.
			int result = hashCode;
			if (result == 0) {
				result = forwardUserId != null ? forwardUserId.hashCode() : 0;
				result = result * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
				result = result * 37 + (forwardLevel != null ? forwardLevel.hashCode() : 0);
				result = result * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
				result = result * 37 + (forwardComment != null ? forwardComment.hashCode() : 0);
				result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
				result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
				result = result * 37 + (publicState != null ? publicState.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (largeVoicePic != null ? largeVoicePic.hashCode() : 1);
				result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
				result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
				result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
				result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
				result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
				result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Setters return this for chaining; the two list setters reject lists with null elements,
		 * and the scalar setters accept null.
		 */
		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long forwardUserId;
			public String forwardNickname;
			public Long forwardLevel;
			public String forwardAvatar;
			public String forwardComment;
			public Long releaseTime;
			public Boolean likeState;
			public Boolean publicState;
			public String avatar;
			public Long userId;
			public String nickname;
			public Long level;
			public List<String> voicePic;
			public List<String> largeVoicePic;
			public Long voiceId;
			public String voiceName;
			public Long voiceLength;
			public String voicePath;
			public Long likeCount;
			public Long commentCount;
			public Long forwardCount;
			public Long playCount;
			public String voiceDesc;
			public Long voiceSize;
			public Long voiceType;

			public Builder() {
			}

			/**
			 * Copies every field from the message; the two lists become mutable copies through
			 * copyOf, so the builder can change them without touching the source message.
			 */
			public Builder(ObjVoice message) {
				super(message);
				if (message == null)
					return;
				this.forwardUserId = message.forwardUserId;
				this.forwardNickname = message.forwardNickname;
				this.forwardLevel = message.forwardLevel;
				this.forwardAvatar = message.forwardAvatar;
				this.forwardComment = message.forwardComment;
				this.releaseTime = message.releaseTime;
				this.likeState = message.likeState;
				this.publicState = message.publicState;
				this.avatar = message.avatar;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.level = message.level;
				this.voicePic = copyOf(message.voicePic);
				this.largeVoicePic = copyOf(message.largeVoicePic);
				this.voiceId = message.voiceId;
				this.voiceName = message.voiceName;
				this.voiceLength = message.voiceLength;
				this.voicePath = message.voicePath;
				this.likeCount = message.likeCount;
				this.commentCount = message.commentCount;
				this.forwardCount = message.forwardCount;
				this.playCount = message.playCount;
				this.voiceDesc = message.voiceDesc;
				this.voiceSize = message.voiceSize;
				this.voiceType = message.voiceType;
			}

			public Builder forwardUserId(Long forwardUserId) {
				this.forwardUserId = forwardUserId;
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

			public Builder forwardAvatar(String forwardAvatar) {
				this.forwardAvatar = forwardAvatar;
				return this;
			}

			public Builder forwardComment(String forwardComment) {
				this.forwardComment = forwardComment;
				return this;
			}

			public Builder releaseTime(Long releaseTime) {
				this.releaseTime = releaseTime;
				return this;
			}

			public Builder likeState(Boolean likeState) {
				this.likeState = likeState;
				return this;
			}

			public Builder publicState(Boolean publicState) {
				this.publicState = publicState;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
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

			public Builder level(Long level) {
				this.level = level;
				return this;
			}

			public Builder voicePic(List<String> voicePic) {
				// checkForNulls fails on a null element, and the list reference is kept until the
				// constructor copies it.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			public Builder largeVoicePic(List<String> largeVoicePic) {
				this.largeVoicePic = checkForNulls(largeVoicePic);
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

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			public Builder likeCount(Long likeCount) {
				this.likeCount = likeCount;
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

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			@Override
			public ObjVoice build() {
				// Seventeen fields are REQUIRED (tags 6 to 12 and 15 to 24), and any of them left
				// null stops the build; the six optional scalars and both lists may stay unset.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}
}
