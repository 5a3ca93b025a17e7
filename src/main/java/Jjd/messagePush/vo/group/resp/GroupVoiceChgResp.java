/*
 * Wire protocol-buffer model for a group voice change response: a top-level message with a
 * required status code and text, plus an optional Result. Result carries a list of ObjGroup
 * entries and a required lastReqTime. Each ObjGroup is keyed by groupId and holds three lists:
 * voice ids, full ObjVoice records and ObjDelVoice (voiceId, voiceType) pairs. Every type is an
 * immutable Message made either through its public constructor or through its nested Builder. The
 * Builder's build() checks REQUIRED fields before it calls the private constructor that takes the
 * builder. Equality compares every declared field, and each hash is computed once and cached in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 分组语音变更通知
 */
public final class GroupVoiceChgResp extends Message {
	/**
	 * Fixed at 0 for Java serialization of the message; changing it makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 0L;
	/**
	 * These defaults are for readers to fall back on. The constructor stores whatever it is given,
	 * so an absent field stays null and does not take these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	/**
	 * REQUIRED is enforced only by Builder.build() through checkRequiredFields, and the public
	 * constructor accepts null here. The tag is the field number on the wire, so renumbering it
	 * breaks compatibility with peers already using it.
	 */
	@ProtoField(label = Message.Label.REQUIRED,tag=1, type = Message.Datatype.INT64)
	public final Long state;
	@ProtoField(label = Message.Label.REQUIRED,tag=2, type = Message.Datatype.STRING)
	public final String msg;
	/**
	 * With no label this field is optional. A response may carry no Result, and build() does not
	 * check for one.
	 */
	@ProtoField(tag=3)
	public final Result result;

	/**
	 * This constructor skips the required-field check, so a message made here can hold a null
	 * state or msg.
	 */
	public GroupVoiceChgResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build(), after checkRequiredFields has passed. setBuilder lets the
	 * Message base class take over state the builder keeps beyond these three fields.
	 */
	private GroupVoiceChgResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		// instanceof also rejects null, so equals(null) returns false.
		if (!(obj instanceof GroupVoiceChgResp)) return false;
		GroupVoiceChgResp other = (GroupVoiceChgResp) obj;
		// Message.equals(Object, Object) is null-safe, so two messages whose state, msg and result
		// are all null compare equal. The cached hash is not consulted.
		return equals(state, other.state)
				&& equals(msg, other.msg)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// hashCode is the inherited cache field, and 0 means not yet computed. A message whose
		// real hash is 0 therefore recomputes on every call. All fields are final, which keeps a
		// cached value valid.
		int result1 = hashCode;
		if (result1 == 0) {
			// Example: state 1, msg "" and result null give 1, then 1*37+0 = 37, then 37*37+0 =
			// 1369.
			result1 = state != null ? state.hashCode() : 0;
			result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
			result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
			hashCode = result1;
		}
		return result1;
	}

	/**
	 * Payload of the response: the per-group changes plus lastReqTime, which is the only required
	 * field in this type.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Empty-list default for readers. The field itself is set only through immutableCopyOf in
		 * the constructor.
		 */
		public static final List<ObjGroup> DEFAULT_OBJGROUP = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		/**
		 * messageType names the element class for Wire, since a List's element type is erased at
		 * runtime.
		 */
		@ProtoField(label = Message.Label.REPEATED,messageType=ObjGroup.class,tag=1)
		public final List<ObjGroup> objGroup;
		@ProtoField(label = Message.Label.REQUIRED,tag=2, type = Message.Datatype.INT64)
		public final Long lastReqTime;

		public Result(List<ObjGroup> objGroup, Long lastReqTime) {
			// Holds an unmodifiable list produced by Wire's immutableCopyOf, so the message cannot
			// be changed through this field.
			this.objGroup = immutableCopyOf(objGroup);
			this.lastReqTime = lastReqTime;
		}

		private Result(Builder builder) {
			this(builder.objGroup, builder.lastReqTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Result)) return false;
			Result other = (Result) obj;
			return equals(objGroup, other.objGroup)
					&& equals(lastReqTime, other.lastReqTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list contributes 1, not the 0 used for a null scalar. Example: an empty
				// list (List hash 1) and lastReqTime 5 give 1*37+5 = 42.
				result = objGroup != null ? objGroup.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Mutable staging area whose fields are public and may be set directly or through the
		 * chained setters; build() freezes them into a Result.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public List<ObjGroup> objGroup;
			public Long lastReqTime;

			public Builder() {
			}

			/**
			 * Copy constructor: a null message leaves an empty builder. Otherwise the list passes
			 * through copyOf, while the Long is shared because it is immutable.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.objGroup = copyOf(message.objGroup);
				this.lastReqTime = message.lastReqTime;
			}

			public Builder objGroup(
					List<ObjGroup> objGroup) {
				// checkForNulls rejects a list that contains a null element, so a bad entry fails
				// here rather than when the message is built or encoded.
				this.objGroup = checkForNulls(objGroup);
				return this;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			@Override
			public Result build() {
				// Throws when lastReqTime is null. objGroup is repeated and never counts as
				// missing.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}


	/**
	 * Change set for one group. It is identified by the required groupId and has three independent
	 * repeated lists, any of which may be empty.
	 */
	public static final class ObjGroup extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
		public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
		public static final List<ObjDelVoice> DEFAULT_OBJDELVOICE = Collections.emptyList();
		public static final Long DEFAULT_GROUPID = 0L;
		/**
		 * The label is REPEATED rather than PACKED, so each id is written as its own tagged int64
		 * value.
		 */
		@ProtoField(label = Message.Label.REPEATED,type=Message.Datatype.INT64,tag=1)
		public final List<Long> voiceIdArray;
		@ProtoField(label = Message.Label.REPEATED,messageType=ObjVoice.class, tag=2)
		public final List<ObjVoice> objVoice;
		@ProtoField(label = Message.Label.REPEATED,messageType=ObjDelVoice.class, tag=3)
		public final List<ObjDelVoice> objDelVoice;
		@ProtoField(label = Message.Label.REQUIRED,tag=4, type = Message.Datatype.INT64)
		public final Long groupId;

		public ObjGroup(List<Long> voiceIdArray, List<ObjVoice> objVoice, List<ObjDelVoice> objDelVoice, Long groupId) {
			// All three lists are stored through immutableCopyOf, so none can be modified after
			// construction.
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
			this.objVoice = immutableCopyOf(objVoice);
			this.objDelVoice = immutableCopyOf(objDelVoice);
			this.groupId = groupId;
		}

		private ObjGroup(Builder builder) {
			this(builder.voiceIdArray, builder.objVoice, builder.objDelVoice, builder.groupId);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof ObjGroup)) return false;
			ObjGroup other = (ObjGroup) obj;
			return equals(voiceIdArray, other.voiceIdArray)
					&& equals(objVoice, other.objVoice)
					&& equals(objDelVoice, other.objDelVoice)
					&& equals(groupId, other.groupId);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list hashes as 1 and a null groupId as 0. Field order matters, so
				// swapping two lists changes the result. Example: three empty lists and groupId 2
				// give ((1*37+1)*37+1)*37+2 = 52061.
				result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
				result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
				result = result * 37 + (objDelVoice != null ? objDelVoice.hashCode() : 1);
				result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjGroup> {

			public List<Long> voiceIdArray;
			public List<ObjVoice> objVoice;
			public List<ObjDelVoice> objDelVoice;
			public Long groupId;

			public Builder() {
			}

			/**
			 * A null message gives an empty builder. Otherwise each list passes through copyOf and
			 * groupId is shared as an immutable Long.
			 */
			public Builder(ObjGroup message) {
				super(message);
				if (message == null) return;
				this.voiceIdArray = copyOf(message.voiceIdArray);
				this.objVoice = copyOf(message.objVoice);
				this.objDelVoice = copyOf(message.objDelVoice);
				this.groupId = message.groupId;
			}

			/**
			 * checkForNulls fails fast on a null element; the same check guards objVoice and
			 * objDelVoice below.
			 */
			public Builder voiceIdArray(List<Long> voiceIdArray) {
				this.voiceIdArray = checkForNulls(voiceIdArray);
				return this;
			}

			public Builder objVoice(List<ObjVoice> objVoice) {
				this.objVoice = checkForNulls(objVoice);
				return this;
			}

			public Builder objDelVoice(List<ObjDelVoice> objDelVoice) {
				this.objDelVoice = checkForNulls(objDelVoice);
				return this;
			}

			public Builder groupId(Long groupId) {
				this.groupId = groupId;
				return this;
			}

			@Override
			public ObjGroup build() {
				// Fails only when groupId is null; any of the three lists may be left unset.
				checkRequiredFields();
				return new ObjGroup(this);
			}
		}
	}


	/**
	 * Full record for one voice item. Tags 1 to 18 are required except the repeated voicePic at
	 * tag 8, and tags 19 to 27 are optional, so build() demands 17 fields.
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_VOICEID = 0L;
		public static final String DEFAULT_VOICENAME = "";
		public static final Long DEFAULT_VOICELENGTH = 0L;
		/**
		 * voicePic is the only list in this type and the only field stored through
		 * immutableCopyOf.
		 */
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final Long DEFAULT_COMMENTCOUNT = 0L;
		public static final Long DEFAULT_FORWARDCOUNT = 0L;
		public static final Long DEFAULT_LIKECOUNT = 0L;
		public static final Long DEFAULT_PLAYCOUNT = 0L;
		public static final String DEFAULT_VOICEDESC = "";
		public static final Long DEFAULT_VOICESIZE = 0L;
		/**
		 * Boolean defaults are false; like the others, they are never substituted into a null
		 * field by this class.
		 */
		public static final Boolean DEFAULT_LIKESTATE = false;
		public static final Long DEFAULT_SHARETIME = 0L;
		public static final Boolean DEFAULT_PUBLICSTATE = false;
		public static final String DEFAULT_VOICEPATH = "";
		public static final Long DEFAULT_FORWARDUSERID = 0L;
		public static final String DEFAULT_FORWARDNICKNAME = "";
		public static final String DEFAULT_FORWARDAVATAR = "";
		public static final Long DEFAULT_FORWARDLEVEL = 0L;
		public static final String DEFAULT_FORWARDCOMMENT = "";
		public static final Long DEFAULT_VOICETYPE = 0L;
		public static final Boolean DEFAULT_ISORDER = false;
		public static final Boolean DEFAULT_ISFREE = false;
		public static final Long DEFAULT_LIVESTATUS = 0L;

		@ProtoField(label = Message.Label.REQUIRED,tag=1, type = Message.Datatype.INT64)
		public final Long userId;
		@ProtoField(label = Message.Label.REQUIRED,tag=2, type = Message.Datatype.STRING)
		public final String nickname;
		@ProtoField(label = Message.Label.REQUIRED,tag=3, type = Message.Datatype.STRING)
		public final String avatar;
		@ProtoField(label = Message.Label.REQUIRED,tag=4, type = Message.Datatype.INT64)
		public final Long level;
		@ProtoField(label = Message.Label.REQUIRED,tag=5, type = Message.Datatype.INT64)
		public final Long voiceId;
		@ProtoField(label = Message.Label.REQUIRED,tag=6, type = Message.Datatype.STRING)
		public final String voiceName;
		@ProtoField(label = Message.Label.REQUIRED,tag=7, type = Message.Datatype.INT64)
		public final Long voiceLength;
		@ProtoField(label = Message.Label.REPEATED,type=Message.Datatype.STRING,tag=8)
		public final List<String> voicePic;
		@ProtoField(label = Message.Label.REQUIRED,tag=9, type = Message.Datatype.INT64)
		public final Long commentCount;
		@ProtoField(label = Message.Label.REQUIRED,tag=10, type = Message.Datatype.INT64)
		public final Long forwardCount;
		@ProtoField(label = Message.Label.REQUIRED,tag=11, type = Message.Datatype.INT64)
		public final Long likeCount;
		@ProtoField(label = Message.Label.REQUIRED,tag=12, type = Message.Datatype.INT64)
		public final Long playCount;
		@ProtoField(label = Message.Label.REQUIRED,tag=13, type = Message.Datatype.STRING)
		public final String voiceDesc;
		@ProtoField(label = Message.Label.REQUIRED,tag=14, type = Message.Datatype.INT64)
		public final Long voiceSize;
		@ProtoField(label = Message.Label.REQUIRED,tag=15, type = Message.Datatype.BOOL)
		public final Boolean likeState;
		@ProtoField(label = Message.Label.REQUIRED,tag=16, type = Message.Datatype.INT64)
		public final Long shareTime;
		@ProtoField(label = Message.Label.REQUIRED,tag=17, type = Message.Datatype.BOOL)
		public final Boolean publicState;
		@ProtoField(label = Message.Label.REQUIRED,tag=18, type = Message.Datatype.STRING)
		public final String voicePath;
		/**
		 * From tag 19 on no label is given, so these fields are optional and stay null unless set.
		 */
		@ProtoField(tag=19, type = Message.Datatype.INT64)
		public final Long forwardUserId;
		@ProtoField(tag=20, type = Message.Datatype.STRING)
		public final String forwardNickname;
		@ProtoField(tag=21, type = Message.Datatype.STRING)
		public final String forwardAvatar;
		@ProtoField(tag=22, type = Message.Datatype.INT64)
		public final Long forwardLevel;

		// 转发评论
		@ProtoField(tag=23, type = Message.Datatype.STRING)
		public final String forwardComment;

		// 声音类型
		@ProtoField(tag=24, type = Message.Datatype.INT64)
		public final Long voiceType;

		// 是否需要订阅可播放
		@ProtoField(tag=25, type = Message.Datatype.BOOL)
		public final Boolean isOrder;

		// 是否免费可播放
		@ProtoField(tag=26, type = Message.Datatype.BOOL)
		public final Boolean isFree;


		// 直播状态
		@ProtoField(tag=27, type = Message.Datatype.INT64)
		public final Long liveStatus;

		/**
		 * Positional constructor with 27 arguments in tag order. Many neighbours share a type
		 * (Long or String), so two can be swapped without a compile error. It does not check
		 * required fields.
		 */
		public ObjVoice(Long userId, String nickname, String avatar, Long level, Long voiceId, String voiceName, Long voiceLength, List<String> voicePic, Long commentCount, Long forwardCount, Long likeCount, Long playCount, String voiceDesc, Long voiceSize, Boolean likeState, Long shareTime, Boolean publicState, String voicePath, Long forwardUserId, String forwardNickname, String forwardAvatar, Long forwardLevel, String forwardComment, Long voiceType, Boolean isOrder, Boolean isFree, Long liveStatus) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.level = level;
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voiceLength = voiceLength;
			this.voicePic = immutableCopyOf(voicePic);
			this.commentCount = commentCount;
			this.forwardCount = forwardCount;
			this.likeCount = likeCount;
			this.playCount = playCount;
			this.voiceDesc = voiceDesc;
			this.voiceSize = voiceSize;
			this.likeState = likeState;
			this.shareTime = shareTime;
			this.publicState = publicState;
			this.voicePath = voicePath;
			this.forwardUserId = forwardUserId;
			this.forwardNickname = forwardNickname;
			this.forwardAvatar = forwardAvatar;
			this.forwardLevel = forwardLevel;
			this.forwardComment = forwardComment;
			this.voiceType = voiceType;
			this.isOrder=isOrder;
			this.isFree=isFree;
			this.liveStatus = liveStatus;
		}

		private ObjVoice(Builder builder) {
			// The argument order must match the public constructor exactly. A new field must be
			// added here, to the constructor, to equals, to hashCode and to the Builder copy
			// constructor together, or copies and comparisons silently drop it.
			this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.shareTime, builder.publicState, builder.voicePath, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar, builder.forwardLevel, builder.forwardComment, builder.voiceType, builder.isOrder, builder.isFree, builder.liveStatus);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof ObjVoice)) return false;
			ObjVoice other = (ObjVoice) obj;
			// Compares all 27 fields in tag order with null-safe equality and stops at the first
			// difference.
			return equals(userId, other.userId)
					&& equals(nickname, other.nickname)
					&& equals(avatar, other.avatar)
					&& equals(level, other.level)
					&& equals(voiceId, other.voiceId)
					&& equals(voiceName, other.voiceName)
					&& equals(voiceLength, other.voiceLength)
					&& equals(voicePic, other.voicePic)
					&& equals(commentCount, other.commentCount)
					&& equals(forwardCount, other.forwardCount)
					&& equals(likeCount, other.likeCount)
					&& equals(playCount, other.playCount)
					&& equals(voiceDesc, other.voiceDesc)
					&& equals(voiceSize, other.voiceSize)
					&& equals(likeState, other.likeState)
					&& equals(shareTime, other.shareTime)
					&& equals(publicState, other.publicState)
					&& equals(voicePath, other.voicePath)
					&& equals(forwardUserId, other.forwardUserId)
					&& equals(forwardNickname, other.forwardNickname)
					&& equals(forwardAvatar, other.forwardAvatar)
					&& equals(forwardLevel, other.forwardLevel)
					&& equals(forwardComment, other.forwardComment)
					&& equals(voiceType, other.voiceType)
					&& equals(isOrder, other.isOrder)
					&& equals(isFree, other.isFree)
					&& equals(liveStatus, other.liveStatus);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Folds all 27 fields in tag order with the multiplier 37. Null scalars add 0,
				// while a null voicePic adds 1. Int arithmetic wraps on overflow, which only
				// scrambles the hash.
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
				result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
				result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
				result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
				result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
				result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
				result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
				result = result * 37 + (shareTime != null ? shareTime.hashCode() : 0);
				result = result * 37 + (publicState != null ? publicState.hashCode() : 0);
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				result = result * 37 + (forwardUserId != null ? forwardUserId.hashCode() : 0);
				result = result * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
				result = result * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
				result = result * 37 + (forwardLevel != null ? forwardLevel.hashCode() : 0);
				result = result * 37 + (forwardComment != null ? forwardComment.hashCode() : 0);
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
				result = result * 37 + (isFree != null ? isFree.hashCode() : 0);
				result = result * 37 + (liveStatus != null ? liveStatus.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Public fields mirror the message one for one; nothing is validated until build().
		 */
		public static final class Builder extends Message.Builder<ObjVoice> {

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
			public Long shareTime;
			public Boolean publicState;
			public String voicePath;
			public Long forwardUserId;
			public String forwardNickname;
			public String forwardAvatar;
			public Long forwardLevel;

			public String forwardComment;
			public Long voiceType;
			public Boolean isOrder;
			public Boolean isFree;

			public Long liveStatus;

			public Builder() {
			}

			/**
			 * Copies every field. Only voicePic goes through copyOf, and the rest are immutable
			 * boxed or String values shared as they are.
			 */
			public Builder(ObjVoice message) {
				super(message);
				if (message == null) return;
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
				this.shareTime = message.shareTime;
				this.publicState = message.publicState;
				this.voicePath = message.voicePath;
				this.forwardUserId = message.forwardUserId;
				this.forwardNickname = message.forwardNickname;
				this.forwardAvatar = message.forwardAvatar;
				this.forwardLevel = message.forwardLevel;
				this.forwardComment = message.forwardComment;
				this.voiceType = message.voiceType;
				this.isOrder = message.isOrder;
				this.isFree = message.isFree;
				this.liveStatus = message.liveStatus;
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
			 * checkForNulls rejects a picture list that contains a null entry.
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

			public Builder shareTime(Long shareTime) {
				this.shareTime = shareTime;
				return this;
			}

			public Builder publicState(Boolean publicState) {
				this.publicState = publicState;
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			public Builder forwardUserId(Long forwardUserId) {
				this.forwardUserId = forwardUserId;
				return this;
			}

			public Builder forwardNickname(String forwardNickname) {
				this.forwardNickname = forwardNickname;
				return this;
			}

			public Builder forwardAvatar(String forwardAvatar) {
				this.forwardAvatar = forwardAvatar;
				return this;
			}

			public Builder forwardLevel(Long forwardLevel) {
				this.forwardLevel = forwardLevel;
				return this;
			}

			public Builder forwardComment(String forwardComment) {
				this.forwardComment = forwardComment;
				return this;
			}

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			public Builder isOrder(Boolean isOrder) {
				this.isOrder = isOrder;
				return this;
			}

			public Builder isFree(Boolean isFree) {
				this.isFree = isFree;
				return this;
			}

			public Builder liveStatus(Long liveStatus) {
				this.liveStatus = liveStatus;
				return this;
			}

			@Override
			public ObjVoice build() {
				// Throws if any of the 17 required fields is null. The nine optional fields,
				// forwardUserId through liveStatus, may stay unset.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}


	/**
	 * A pair of required values, voiceId and voiceType, with no lists.
	 */
	public static final class ObjDelVoice extends Message {

		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_VOICEID = 0L;
		public static final Long DEFAULT_VOICETYPE = 0L;

		@ProtoField(label = Message.Label.REQUIRED,tag=1, type = Message.Datatype.INT64)
		public final Long voiceId;
		@ProtoField(label = Message.Label.REQUIRED,tag=2, type = Message.Datatype.INT64)
		public final Long voiceType;

		public ObjDelVoice(Long voiceId, Long voiceType) {
			this.voiceId = voiceId;
			this.voiceType = voiceType;
		}

		private ObjDelVoice(Builder builder) {
			this(builder.voiceId, builder.voiceType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof ObjDelVoice)) return false;
			ObjDelVoice other = (ObjDelVoice) obj;
			return equals(voiceId, other.voiceId)
					&& equals(voiceType, other.voiceType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = voiceId != null ? voiceId.hashCode() : 0;
				// Example: voiceId 10 and voiceType 1 give 10*37+1 = 371.
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjDelVoice> {

			public Long voiceId;
			public Long voiceType;

			public Builder() {
			}

			public Builder(ObjDelVoice message) {
				super(message);
				if (message == null) return;
				this.voiceId = message.voiceId;
				this.voiceType = message.voiceType;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			@Override
			public ObjDelVoice build() {
				// Both fields are required, so this throws if either one is still null.
				checkRequiredFields();
				return new ObjDelVoice(this);
			}
		}
	}


	/**
	 * Usual way to build the message: set state and msg, which are required, and optionally
	 * result, then call build().
	 */
	public static final class Builder extends Message.Builder<GroupVoiceChgResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message leaves every field unset. Otherwise references are copied, and sharing
		 * result is harmless because a Result's fields are final and its list is unmodifiable.
		 */
		public Builder(GroupVoiceChgResp message) {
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

		/**
		 * Takes an already built Result, so its own required-field check has run inside
		 * Result.Builder.build().
		 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public GroupVoiceChgResp build() {
			// Throws when state or msg is null; a missing result is allowed.
			checkRequiredFields();
			return new GroupVoiceChgResp(this);
		}
	}
}
