/*
 * Defines an immutable protobuf message tree on the Wire Message base class: a response with a
 * state code, a text message and an optional result. The result holds a list of groups and a
 * required INT64 lastReqTime. Each group holds repeated voice ids, repeated voice entries and a
 * required group id, and each voice entry carries user, voice, counter and forward fields. Each
 * type can be made through its public constructor or through its nested Builder, whose build()
 * checks required fields before calling the private constructor that takes the builder. Each type
 * caches its hash in the inherited hashCode field after computing it once.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level message: tags 1 and 2 are marked required and tag 3 carries no label, so a built
 * message always has state and msg but may have a null result.
 */
public final class GroupVoiceNewResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Zero and empty fallbacks for state and msg; nothing here assigns them, so an unset field
	 * stays null rather than taking these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tag numbers and wire types fix the encoded layout, so changing a tag or type breaks
	 * compatibility with any peer using the same schema.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * No label is given, so this nested message is optional and build() accepts it as null.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Performs no required-field check, so a message made here can hold a null state or msg,
	 * unlike one made through Builder.build().
	 */
	public GroupVoiceNewResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build() after checkRequiredFields() has passed; setBuilder then
	 * hands the builder to the Message base class so it can take what the base builder holds.
	 */
	private GroupVoiceNewResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GroupVoiceNewResp)) return false;
		GroupVoiceNewResp o = (GroupVoiceNewResp) other;
		// Two responses are equal only when all three field pairs match through the inherited
		// equals helper, which this class also uses for null fields.
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// hashCode is the cache inherited from Message, with 0 meaning not yet computed; a message
		// whose real hash is 0 recomputes it on every call.
		int result = hashCode;
		if (result == 0) {
			// Example: state 1, msg null and result null give 1, then 1*37+0 = 37, then 37*37+0 =
			// 1369, which is stored in the cache.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable counterpart with public fields; each setter returns the builder so calls chain, and
	 * build() is the only caller of the private constructor.
	 */
	public static final class Builder extends Message.Builder<GroupVoiceNewResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(GroupVoiceNewResp message) {
			// super(message) runs before the null check, so new Builder(null) yields an empty
			// builder instead of failing on the field reads.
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
		public GroupVoiceNewResp build() {
			// Throws when state or msg is still null; result is not checked because it is
			// optional.
			checkRequiredFields();
			return new GroupVoiceNewResp(this);
		}
	}

	/**
	 * Result payload: a repeated list of groups plus a required INT64 lastReqTime.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Fallbacks for callers reading absent values; the fields themselves are never set to
		 * these here.
		 */
		public static final List<ObjGroup> DEFAULT_OBJGROUP = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		
		@ProtoField(tag = 1, messageType = ObjGroup.class, label = Label.REPEATED)
		public final List<ObjGroup> objGroup;
		
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;
		
		public Result(List<ObjGroup> objGroup, Long lastReqTime) {
			// The list goes through the Message helper immutableCopyOf while the scalar is stored
			// as given; ObjGroup and ObjVoice treat their repeated fields the same way.
			this.objGroup = immutableCopyOf(objGroup);
			this.lastReqTime = lastReqTime;
		}
		
		/**
		 * Called only from Result.Builder.build() once lastReqTime has been checked.
		 */
		private Result(Builder builder) {
			this(builder.objGroup, builder.lastReqTime);
			setBuilder(builder);
		}
		
		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			// Compares the group list and lastReqTime with the inherited helper; element order in
			// objGroup matters because List equality is ordered.
			return equals(objGroup, o.objGroup)
					&& equals(lastReqTime, o.lastReqTime);
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list counts as 1, which equals List.hashCode() of an empty list, so null
				// and empty objGroup hash alike. Example: empty list and lastReqTime 5 give 1*37+5
				// = 42.
				result = objGroup != null ? objGroup.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
		public static final class Builder extends Message.Builder<Result> {

			public List<ObjGroup> objGroup;
			public Long lastReqTime;
			
			public Builder() {
			}

			public Builder(Result message) {
				// The base constructor runs first; a null message leaves both fields null.
				super(message);
				if (message == null) return;
				// The list goes through copyOf instead of being assigned directly, unlike
				// lastReqTime, which is an immutable Long and can be shared.
				this.objGroup = copyOf(message.objGroup);
				this.lastReqTime = message.lastReqTime;
			}

			public Builder objGroup(List<ObjGroup> objGroup) {
				// checkForNulls rejects a list that contains null elements before it is stored.
				this.objGroup = checkForNulls(objGroup);
				return this;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime is required, so a builder with no groups still builds.
				checkRequiredFields();
				return new Result(this);
			}
			
		}
	}
	
	/**
	 * One group: repeated voice ids (tag 1), repeated voice entries (tag 2) and a required group
	 * id (tag 3).
	 */
	public static final class ObjGroup extends Message {

		private static final long serialVersionUID = 0L;
		
		public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
		public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
		public static final Long DEFAULT_GROUPID = 0L;
		
		/**
		 * Declared INT64 and REPEATED, so each element is one Long; the list has no required
		 * length and no tie to the size of objVoice.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> voiceIdArray;
		
		@ProtoField(tag = 2, messageType = ObjVoice.class, label = Label.REPEATED)
		public final List<ObjVoice> objVoice;
		
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long groupId;

		/**
		 * Both lists go through immutableCopyOf, groupId is stored as given, and no required-field
		 * check happens here.
		 */
		public ObjGroup(List<Long> voiceIdArray, List<ObjVoice> objVoice, Long groupId) {
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
			this.objVoice = immutableCopyOf(objVoice);
			this.groupId = groupId;
		}

		/**
		 * Creates an ObjGroup by copying fields from the specified Builder.
		 * 
		 * @param builder builder to copy from
		 */
		private ObjGroup(Builder builder) {
			// Argument order must match the public constructor's parameters: voiceIdArray,
			// objVoice, groupId.
			this(builder.voiceIdArray, builder.objVoice, builder.groupId);
			setBuilder(builder);
		}
		
		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjGroup)) return false;
			ObjGroup o = (ObjGroup) other;
			// Lists compare element by element in order, so the same voices in another order make
			// two groups unequal.
			return equals(voiceIdArray, o.voiceIdArray)
					&& equals(objVoice, o.objVoice)
					&& equals(groupId, o.groupId);
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Null lists count as 1, like empty lists. Example: both lists empty and groupId 2
				// give 1, then 1*37+1 = 38, then 38*37+2 = 1408.
				result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
				result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
				result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
		/**
		 * Builder for ObjGroup; list setters validate elements, and build() checks only groupId.
		 */
		public static final class Builder extends Message.Builder<ObjGroup> {

			public List<Long> voiceIdArray;
			public List<ObjVoice> objVoice;
			public Long groupId;

			public Builder() { }
			
			/**
			 * Creates a builder initialized with the fields of the specified message.
			 * 
			 * @param message optional message to copy from
			 */
			public Builder(ObjGroup message) {
				super(message);
				// A null message leaves every field null; otherwise both lists pass through copyOf
				// while groupId is shared.
				if (message == null) return;
				this.voiceIdArray = copyOf(message.voiceIdArray);
				this.objVoice = copyOf(message.objVoice);
				this.groupId = message.groupId;
			}
			
			public Builder voiceIdArray(List<Long> voiceIdArray) {
				// checkForNulls rejects a null element in the id list.
				this.voiceIdArray = checkForNulls(voiceIdArray);
				return this;
			}
			
			public Builder objVoice(List<ObjVoice> objVoice) {
				// checkForNulls rejects a null voice entry in the list.
				this.objVoice = checkForNulls(objVoice);
				return this;
			}
			
			public Builder groupId(Long groupId) {
				this.groupId = groupId;
				return this;
			}
			
			@Override
			public ObjGroup build() {
				// Throws when groupId is null; both lists may be empty or unset.
				checkRequiredFields();
				return new ObjGroup(this);
			}
			
		}
	}

	/**
	 * One voice entry: tags 1 to 18 are required except repeated tag 8, and tags 19 to 27 carry no
	 * label and are optional.
	 */
	public static final class ObjVoice extends Message {
		
		private static final long serialVersionUID = 0L;
		
		/**
		 * Per-field fallbacks for readers of absent values; none of them is assigned to a field in
		 * this class.
		 */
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
		
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;
		
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;
		
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;
		
		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long level;
		
		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;
		
		@ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voiceName;
		
		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceLength;
		
		/**
		 * The only repeated field in this message, so it is exempt from the required check and may
		 * be empty.
		 */
		@ProtoField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
		public final List<String> voicePic;
		
		@ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentCount;
		
		@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long forwardCount;
		
		@ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long likeCount;
		
		@ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long playCount;
		
		@ProtoField(tag = 13, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voiceDesc;
		
		@ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceSize;
		
		@ProtoField(tag = 15, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean likeState;
		
		@ProtoField(tag = 16, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long shareTime;
		
		@ProtoField(tag = 17, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean publicState;
		
		@ProtoField(tag = 18, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voicePath;
		
		/**
		 * From here to tag 27 the fields are optional, so a built ObjVoice can leave each of them
		 * null.
		 */
		@ProtoField(tag = 19, type = Datatype.INT64)
		public final Long forwardUserId;
		
		@ProtoField(tag = 20, type = Datatype.STRING)
		public final String forwardNickname;
		
		@ProtoField(tag = 21, type = Datatype.STRING)
		public final String forwardAvatar;
		
		@ProtoField(tag = 22, type = Datatype.INT64)
		public final Long forwardLevel;
		
		@ProtoField(tag = 23, type = Datatype.STRING)
		public final String forwardComment;
		
		@ProtoField(tag = 24, type = Datatype.INT64)
		public final Long voiceType;
		
		@ProtoField(tag = 25, type = Datatype.BOOL)
		public final Boolean isOrder;
		
		@ProtoField(tag = 26, type = Datatype.BOOL)
		public final Boolean isFree;
		
		@ProtoField(tag = 27, type = Datatype.INT64)
		public final Long liveStatus;

		/**
		 * Only voicePic goes through immutableCopyOf; the other 26 values are stored as given, and
		 * no required-field check happens here.
		 */
		public ObjVoice(Long userId, String nickname, String avatar, Long level, Long voiceId, String voiceName,
				Long voiceLength, List<String> voicePic, Long commentCount, Long forwardCount, Long likeCount,
				Long playCount, String voiceDesc, Long voiceSize, Boolean likeState, Long shareTime,
				Boolean publicState, String voicePath, Long forwardUserId, String forwardNickname, String forwardAvatar,
				Long forwardLevel, String forwardComment, Long voiceType, Boolean isOrder, Boolean isFree, Long liveStatus) {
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
			this.isOrder = isOrder;
			this.isFree = isFree;
			this.liveStatus = liveStatus;
		}

		/**
		 * Creates an ObjVoice by copying fields from the specified Builder.
		 * 
		 * @param builder builder to copy from
		 */
		private ObjVoice(Builder builder) {
			// Arguments must stay in the constructor's parameter order; many neighbours share a
			// type such as Long or String, so a swapped pair still compiles but stores values in
			// the wrong fields.
			this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName,
					builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount,
					builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.shareTime,
					builder.publicState, builder.voicePath, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar,
					builder.forwardLevel, builder.forwardComment, builder.voiceType, builder.isOrder, builder.isFree, builder.liveStatus);
			setBuilder(builder);
		}
		
		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjVoice)) return false;
			ObjVoice o = (ObjVoice) other;
			// Covers all 27 fields; a new field must also be added here, to hashCode, to both
			// constructors, to the builder's copy constructor and as a setter, or equality and
			// hashing drift apart.
			return equals(userId, o.userId)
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
			 		&& equals(shareTime, o.shareTime)
			 		&& equals(publicState, o.publicState)
			 		&& equals(voicePath, o.voicePath)
			 		&& equals(forwardUserId, o.forwardUserId)
			 		&& equals(forwardNickname, o.forwardNickname)
			 		&& equals(forwardAvatar, o.forwardAvatar)
			 		&& equals(forwardLevel, o.forwardLevel)
			 		&& equals(forwardComment, o.forwardComment)
			 		&& equals(voiceType, o.voiceType)
			 		&& equals(isOrder, o.isOrder)
			 		&& equals(isFree, o.isFree)
			 		&& equals(liveStatus, o.liveStatus);
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Each null field adds 0, except voicePic, which adds 1 when null; int overflow
				// from the repeated multiply by 37 wraps silently, which is harmless for a hash.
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
		 * Builder for ObjVoice with one public field and one chaining setter per message field.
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
			
			public Builder() { }
			
			/**
			 * Creates a Builder initialized with the fields of the specified message.
			 * 
			 * @param message optional message to copy from
			 */
			public Builder(ObjVoice message) {
				super(message);
				// A null message leaves every builder field null, so build() would then throw for
				// the required fields.
				if (message == null) {
					return;
				}
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.level = message.level;
				this.voiceId = message.voiceId;
				this.voiceName = message.voiceName;
				this.voiceLength = message.voiceLength;
				// voicePic goes through copyOf, while the other fields are immutable values and
				// are shared with the source message.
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
			
			public Builder voicePic(List<String> voicePic) {
				// checkForNulls rejects a list with any null element.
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
				// Throws if any of the 17 required fields, tags 1 to 18 without tag 8, is still
				// null; the nine optional forward and status fields may stay unset.
				checkRequiredFields();
				return new ObjVoice(this);
			}
			
		}
		
	}

}
