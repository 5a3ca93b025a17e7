/*
 * Defines the immutable protobuf reply for a group voice list on the Wire Message runtime. The
 * outer message holds a status code, a message text and an optional Result. Result holds two
 * counters and a repeated list of ObjVoice records, each describing one voice item with its author
 * and, optionally, a forwarder. Each of the three message types is produced by its nested Builder:
 * the setters fill public fields, and build() checks the REQUIRED fields before a private
 * constructor forwards them to the public all-fields constructor. equals compares every field
 * pairwise, and hashCode folds the fields with a multiplier of 37 and caches the result in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 小组语音列表返回对象
 *
 */
public final class GroupVoiceListResp extends Message {

	/**
	 * The serialVersionUID is pinned at 0 for Java serialization, and each nested message repeats
	 * the same value.
	 */
	private static final long serialVersionUID = 0L;
	/**
	 * Per-field defaults are named DEFAULT_ plus the field name in capitals; the constructors here
	 * store null as null and do not substitute these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	/**
	 * Tag numbers identify fields on the wire and must stay stable; Datatype and Label are not
	 * imported and resolve as members inherited from Message. Because state and msg are REQUIRED,
	 * build() rejects a builder that leaves either one unset.
	 */
	@ProtoField(tag =1, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long state;
	@ProtoField(tag =2, type = Datatype.STRING, label=Label.REQUIRED)public final java.lang.String msg;
	/**
	 * result declares only a tag and no REQUIRED label, so checkRequiredFields does not demand it
	 * and it may be null.
	 */
	@ProtoField(tag =3) public final Result result;

	/**
	 * Assigns fields exactly as given, with no null check and no default substitution; creating a
	 * reply this way skips the required-field check that Builder.build() performs.
	 */
	public GroupVoiceListResp(Long state, String msg,Result result) {
		super();
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Called only from Builder.build(). It copies the builder's fields through the public
	 * constructor, then setBuilder hands the builder to the Message base so any state the base
	 * keeps there travels with this message.
	 */
	private GroupVoiceListResp(Builder builder) {
		this(builder.state, builder.msg,builder.result);
		setBuilder(builder);
	}

	 /** 
	 *语音列表中记录的属性值对象 <br> 
	 * 
	 */
	public static final class ObjVoice extends Message { 
		private static final long serialVersionUID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_VOICENAME = "";
		/**
		 * The repeated voicePic field defaults to an immutable empty list rather than null.
		 */
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final String DEFAULT_VOICEDESC = "";
		public static final String DEFAULT_VOICEPATH = "";
		public static final String DEFAULT_FORWARDNICKNAME = "";
		public static final String DEFAULT_FORWARDAVATAR = "";
		public static final String DEFAULT_FORWARDCOMMENT = "";
	 
		/**
		 * Numeric defaults are 0 and boolean defaults are false, for both the required fields and
		 * the OPTIONAL forward, type, order, free and live fields.
		 */
		public static final Long DEFAULT_USERID = 0L;
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_VOICEID = 0L;
		public static final Long DEFAULT_VOICELENGTH = 0L;
		public static final Long DEFAULT_COMMENTCOUNT = 0L;
		public static final Long DEFAULT_FORWARDCOUNT = 0L;
		public static final Long DEFAULT_LIKECOUNT = 0L;
		public static final Long DEFAULT_PLAYCOUNT = 0L;
		public static final Long DEFAULT_VOICESIZE = 0L;
		public static final Boolean DEFAULT_LIKESTATE = false;
		public static final Long DEFAULT_SHARETIME = 0L;
		public static final Boolean DEFAULT_PUBLICSTATE = false;
		public static final Long DEFAULT_FORWARDUSERID = 0L;
		public static final Long DEFAULT_FORWARDLEVEL = 0L;
		public static final Long DEFAULT_VOICETYPE = 0L;
		public static final Boolean DEFAULT_ISORDER = false;
		public static final Boolean DEFAULT_ISFREE = false;
		/**
		 * Tags 1 to 18 are REQUIRED, except voicePic (tag 8), which is REPEATED; tags 19 to 27 are
		 * OPTIONAL. A plain, non-forwarded voice record can therefore leave every forward field
		 * null and build() still succeeds.
		 */
		public static final Long DEFAULT_LIVESTATUS = 0L;
		 
		 /**
		 * 用户id
		 */
		@ProtoField(tag =1, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long userId;
		/**
		 * 用户昵称
		 */
		@ProtoField(tag =2, type = Datatype.STRING, label=Label.REQUIRED)public final java.lang.String nickname;
		/**
		 * 用户头像
		 */
		@ProtoField(tag =3, type = Datatype.STRING, label=Label.REQUIRED)public final java.lang.String avatar;
		/**
		 * 用户等级
		 */
		@ProtoField(tag =4, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long level;
		/**
		 * 语音id
		 */
		@ProtoField(tag =5, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long voiceId;
		/**
		 * 语音名字
		 */
		@ProtoField(tag =6, type = Datatype.STRING, label=Label.REQUIRED)public final java.lang.String voiceName;
		/**
		 * 语音长度
		 */
		@ProtoField(tag =7, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long voiceLength;
		/**
		 * 语音图片
		 */
		@ProtoField(tag =8, type = Datatype.STRING, label=Label.REPEATED)public final java.util.List<java.lang.String> voicePic;
		/**
		 * 评论数
		 */
		@ProtoField(tag =9, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long commentCount;
		/**
		 *转发数
		 */
		@ProtoField(tag =10, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long forwardCount;
		/**
		 *点赞数
		 */
		@ProtoField(tag =11, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long likeCount;
		/**
		 * 播放数
		 */
		@ProtoField(tag =12, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long playCount;
		/**
		 * 语音描述
		 */
		@ProtoField(tag =13, type = Datatype.STRING, label=Label.REQUIRED)public final java.lang.String voiceDesc;
		/**
		 * 语音大小
		 */
		@ProtoField(tag =14, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long voiceSize;
		/**
		 * 点赞状态
		 */
		@ProtoField(tag =15, type = Datatype.BOOL, label=Label.REQUIRED)public final java.lang.Boolean likeState;
		/**
		 * 语音分享时间
		 */
		@ProtoField(tag =16, type = Datatype.INT64, label=Label.REQUIRED)public final java.lang.Long shareTime;
		/**
		 * 公开状态
		 */
		@ProtoField(tag =17, type = Datatype.BOOL, label=Label.REQUIRED)public final java.lang.Boolean publicState;
		/**
		 * 语音路径
		 */
		@ProtoField(tag =18, type = Datatype.STRING, label=Label.REQUIRED)public final java.lang.String voicePath;
		/**
		 * 转发用户ID
		 */
		@ProtoField(tag =19, type = Datatype.INT64, label=Label.OPTIONAL)public final java.lang.Long forwardUserId;
		/**
		 * 转发用户昵称
		 */
		@ProtoField(tag =20, type = Datatype.STRING, label=Label.OPTIONAL)public final java.lang.String forwardNickname;
		/**
		 * 转发用户头像
		 */
		@ProtoField(tag =21, type = Datatype.STRING, label=Label.OPTIONAL)public final java.lang.String forwardAvatar;
		/**
		 * 转发用户等级
		 */
		@ProtoField(tag =22, type = Datatype.INT64, label=Label.OPTIONAL)public final java.lang.Long forwardLevel;
		/**
		 * 转发评论
		 */
		@ProtoField(tag =23, type = Datatype.STRING, label=Label.OPTIONAL)public final java.lang.String forwardComment;
		/**
		 * 语音类型
		 */
		@ProtoField(tag =24, type = Datatype.INT64, label=Label.OPTIONAL)public final java.lang.Long voiceType;
		/**
		 * 是否支持定制
		 */
		@ProtoField(tag =25, type = Datatype.BOOL, label=Label.OPTIONAL)public final java.lang.Boolean isOrder;
		/**
		 * 是否免费
		 */
		@ProtoField(tag =26, type = Datatype.BOOL, label=Label.OPTIONAL)public final java.lang.Boolean isFree;
		/**
		 * 语音直播状态
		 */
		@ProtoField(tag =27, type = Datatype.INT64, label=Label.OPTIONAL)
		public final java.lang.Long liveStatus;

		/**
		 * Takes all 27 values in tag order. The private Builder constructor passes them
		 * positionally, and many neighbouring parameters share the type Long or String, so a
		 * reordering here would still compile but would put values into the wrong fields.
		 */
		public ObjVoice (java.lang.Long userId, java.lang.String nickname, java.lang.String avatar, java.lang.Long level, java.lang.Long voiceId, java.lang.String voiceName, java.lang.Long voiceLength, java.util.List<java.lang.String> voicePic, java.lang.Long commentCount, java.lang.Long forwardCount, java.lang.Long likeCount, java.lang.Long playCount, java.lang.String voiceDesc, java.lang.Long voiceSize, java.lang.Boolean likeState, java.lang.Long shareTime, java.lang.Boolean publicState, java.lang.String voicePath, java.lang.Long forwardUserId, java.lang.String forwardNickname, java.lang.String forwardAvatar, java.lang.Long forwardLevel, java.lang.String forwardComment, java.lang.Long voiceType, java.lang.Boolean isOrder, java.lang.Boolean isFree, java.lang.Long liveStatus) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.level = level;
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voiceLength = voiceLength;
			// Only the list field goes through immutableCopyOf; every scalar field is stored as
			// given.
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
		 * Forwards each builder field positionally to the public constructor, then registers the
		 * builder with the base class through setBuilder.
		 */
		private ObjVoice(Builder builder) {
			this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.shareTime, builder.publicState, builder.voicePath, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar, builder.forwardLevel, builder.forwardComment, builder.voiceType, builder.isOrder, builder.isFree, builder.liveStatus);
			setBuilder(builder);
		}
	
		/**
		 * Two records are equal only when all 27 fields match, each compared with the inherited
		 * two-argument equals helper; && stops at the first mismatch, so userId is checked first
		 * and liveStatus last.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof ObjVoice)) return false;
			ObjVoice o = (ObjVoice)obj;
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
	
		/**
		 * Caches the hash in the inherited hashCode field, where 0 means not yet computed. Each
		 * field is folded as result*37 + fieldHash, and int overflow simply wraps. A record whose
		 * hash really comes out as 0 is recomputed on every call: the answer is still correct, but
		 * it is never cached.
		 */
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// For example, with userId 5 and every later scalar null, the fold starts at 5,
				// then nickname gives 5*37+0 = 185, avatar gives 185*37+0 = 6845, and so on
				// through the remaining fields.
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				// A null list adds 1 rather than 0, unlike a null scalar in the same slot; a
				// non-null list uses its own List hashCode, which is 1 for an empty list.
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
		 * Mutable collector for one ObjVoice. Its fields are public, so they can be read or
		 * assigned directly, but build() still checks the REQUIRED ones whichever way they were
		 * set.
		 */
		public static final class Builder extends Message.Builder<ObjVoice> {
		
		 
		  /**
		   * Every field starts null; checkRequiredFields reports any REQUIRED field that is still
		   * null when build() runs.
		   */
		  public java.lang.Long userId;
		  public java.lang.String nickname;
		  public java.lang.String avatar;
		  public java.lang.Long level;
		  public java.lang.Long voiceId;
		  public java.lang.String voiceName;
		  public java.lang.Long voiceLength;
		  public java.util.List<java.lang.String> voicePic;
		  public java.lang.Long commentCount;
		  public java.lang.Long forwardCount;
		  public java.lang.Long likeCount;
		  public java.lang.Long playCount;
		  public java.lang.String voiceDesc;
		  public java.lang.Long voiceSize;
		  public java.lang.Boolean likeState;
		  public java.lang.Long shareTime;
		  public java.lang.Boolean publicState;
		  public java.lang.String voicePath;
		  public java.lang.Long forwardUserId;
		  public java.lang.String forwardNickname;
		  public java.lang.String forwardAvatar;
		  public java.lang.Long forwardLevel;
		  public java.lang.String forwardComment;
		  public java.lang.Long voiceType;
		  public java.lang.Boolean isOrder;
		  public java.lang.Boolean isFree;
		  public java.lang.Long liveStatus;

		
			/**
			 * The no-argument builder starts with every field null, so all 17 REQUIRED scalar
			 * fields must be set before build().
			 */
			public Builder() {
			}
			
			/**
			 * Seeds the builder from an existing record, so a caller can change a few fields and
			 * build a new one. super(message) runs first, and a null message leaves every field
			 * null, just as the no-argument constructor does.
			 */
			public Builder(ObjVoice message) {
				super(message);
				if (message == null)
					return;
				userId = message.userId;
				nickname = message.nickname;
				avatar = message.avatar;
				level = message.level;
				voiceId = message.voiceId;
				voiceName = message.voiceName;
				voiceLength = message.voiceLength;
				// voicePic goes through copyOf, while the scalar fields are shared directly; they
				// are Long, Boolean and String values, which cannot be modified.
				voicePic = copyOf(message.voicePic);
				commentCount = message.commentCount;
				forwardCount = message.forwardCount;
				likeCount = message.likeCount;
				playCount = message.playCount;
				voiceDesc = message.voiceDesc;
				voiceSize = message.voiceSize;
				likeState = message.likeState;
				shareTime = message.shareTime;
				publicState = message.publicState;
				voicePath = message.voicePath;
				forwardUserId = message.forwardUserId;
				forwardNickname = message.forwardNickname;
				forwardAvatar = message.forwardAvatar;
				forwardLevel = message.forwardLevel;
				forwardComment = message.forwardComment;
				voiceType = message.voiceType;
				isOrder = message.isOrder;
				isFree = message.isFree;
				liveStatus = message.liveStatus;
			}
		
			/**
			* 用户id
			*/
			public Builder userId(java.lang.Long userId) {
				// Every setter stores its argument, null included, and returns this for chaining;
				// passing null clears the field, and build() then catches it if the field is
				// REQUIRED.
				this.userId = userId;
				return this;
			}
			
			/**
			* 用户昵称
			*/
			public Builder nickname(java.lang.String nickname) {
				this.nickname = nickname;
				return this;
			}
			
			/**
			* 用户头像
			*/
			public Builder avatar(java.lang.String avatar) {
				this.avatar = avatar;
				return this;
			}
			
			/**
			* 用户等级
			*/
			public Builder level(java.lang.Long level) {
				this.level = level;
				return this;
			}
			
			/**
			* 语音id
			*/
			public Builder voiceId(java.lang.Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}
			
			/**
			* 语音名字
			*/
			public Builder voiceName(java.lang.String voiceName) {
				this.voiceName = voiceName;
				return this;
			}
			
			/**
			* 语音长度
			*/
			public Builder voiceLength(java.lang.Long voiceLength) {
				this.voiceLength = voiceLength;
				return this;
			}
			
			/**
			* 语音图片
			*/
			public Builder voicePic(java.util.List<java.lang.String> voicePic) {
				// Unlike the scalar setters, the list setter passes its argument through
				// checkForNulls, which screens the list for null entries before storing it.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}
			
			/**
			* 评论数
			*/
			public Builder commentCount(java.lang.Long commentCount) {
				this.commentCount = commentCount;
				return this;
			}
			
			/**
			*转发数
			*/
			public Builder forwardCount(java.lang.Long forwardCount) {
				this.forwardCount = forwardCount;
				return this;
			}
			
			/**
			*点赞数
			*/
			public Builder likeCount(java.lang.Long likeCount) {
				this.likeCount = likeCount;
				return this;
			}
			
			/**
			* 播放数
			*/
			public Builder playCount(java.lang.Long playCount) {
				this.playCount = playCount;
				return this;
			}
			
			/**
			* 语音描述
			*/
			public Builder voiceDesc(java.lang.String voiceDesc) {
				this.voiceDesc = voiceDesc;
				return this;
			}
			
			/**
			* 语音大小
			*/
			public Builder voiceSize(java.lang.Long voiceSize) {
				this.voiceSize = voiceSize;
				return this;
			}
			
			/**
			* 点赞状态
			*/
			public Builder likeState(java.lang.Boolean likeState) {
				this.likeState = likeState;
				return this;
			}
			
			/**
			* 语音分享时间
			*/
			public Builder shareTime(java.lang.Long shareTime) {
				this.shareTime = shareTime;
				return this;
			}
			
			/**
			* 公开状态
			*/
			public Builder publicState(java.lang.Boolean publicState) {
				this.publicState = publicState;
				return this;
			}
			
			/**
			* 语音路径
			*/
			public Builder voicePath(java.lang.String voicePath) {
				this.voicePath = voicePath;
				return this;
			}
			
			/**
			* 转发用户ID
			*/
			public Builder forwardUserId(java.lang.Long forwardUserId) {
				this.forwardUserId = forwardUserId;
				return this;
			}
			
			/**
			* 转发用户昵称
			*/
			public Builder forwardNickname(java.lang.String forwardNickname) {
				this.forwardNickname = forwardNickname;
				return this;
			}
			
			/**
			* 转发用户头像
			*/
			public Builder forwardAvatar(java.lang.String forwardAvatar) {
				this.forwardAvatar = forwardAvatar;
				return this;
			}
			
			/**
			* 转发用户等级
			*/
			public Builder forwardLevel(java.lang.Long forwardLevel) {
				this.forwardLevel = forwardLevel;
				return this;
			}
			
			/**
			* 转发评论
			*/
			public Builder forwardComment(java.lang.String forwardComment) {
				this.forwardComment = forwardComment;
				return this;
			}
			
			/**
			* 语音类型
			*/
			public Builder voiceType(java.lang.Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}
			
			/**
			* 是否支持定制
			*/
			public Builder isOrder(java.lang.Boolean isOrder) {
				this.isOrder = isOrder;
				return this;
			}
			
			/**
			* 是否免费
			*/
			public Builder isFree(java.lang.Boolean isFree) {
				this.isFree = isFree;
				return this;
			}
				
			/**
			 * 语音直播状态
			 */
			public Builder liveStatus(java.lang.Long liveStatus){
			    // liveStatus is OPTIONAL, so leaving it null does not stop build().
			    this.liveStatus = liveStatus;
			    return this;
			}

			/**
			 * Checks the REQUIRED fields first, so construction is reached only after they pass,
			 * then hands this builder to the private constructor.
			 */
			@Override
			public ObjVoice build() {
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	 }
	
	/**
	 * 结果
	 */
	public static final class Result extends Message {
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
		/**
		 * lastReqTime and totalCount are REQUIRED; objVoice is REPEATED, with ObjVoice as its
		 * element message type, and defaults to an empty list.
		 */
		@ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)public final java.lang.Long lastReqTime;
		@ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.INT64)public final java.lang.Long totalCount;
		@ProtoField(tag = 3, label = Label.REPEATED, messageType = ObjVoice.class)public final java.util.List<ObjVoice> objVoice;
	
		/**
		 * objVoice goes through immutableCopyOf, and the two counters are stored as given; nothing
		 * here ties totalCount to the size of the list.
		 */
		public Result(java.lang.Long lastReqTime, java.lang.Long totalCount, java.util.List<ObjVoice> objVoice) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.objVoice = immutableCopyOf(objVoice);
		}
		
		/**
		 * Used by Builder.build() after the required check. It forwards the three builder fields,
		 * then passes the builder to setBuilder.
		 */
		private Result(Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.objVoice);
			setBuilder(builder);
		}
	
		/**
		 * Compares lastReqTime, then totalCount, then objVoice; list equality relies in turn on
		 * ObjVoice.equals for each element, position by position.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Result)) return false;
			Result o = (Result)obj;
			return equals(lastReqTime, o.lastReqTime) 
						&& equals(totalCount, o.totalCount) 
						&& equals(objVoice, o.objVoice);
		}
	
		/**
		 * Same cached 37-fold as ObjVoice, with a null list adding 1. For example, lastReqTime 1,
		 * totalCount 2 and objVoice null give 1, then 1*37+2 = 39, then 39*37+1 = 1444, which is
		 * then stored.
		 */
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}
		/**
		 * Builder for Result; objVoice takes already built ObjVoice messages, each of which passed
		 * its own required-field check.
		 */
		public static final class Builder extends Message.Builder<Result> {
		
		  public java.lang.Long lastReqTime;
		  public java.lang.Long totalCount;
		  public java.util.List<ObjVoice> objVoice;

		
			public Builder() {
			}
			
			/**
			 * Seeds from an existing Result, and a null message leaves all three fields null;
			 * objVoice goes through copyOf, while the two Long values are shared directly.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				lastReqTime = message.lastReqTime;
				totalCount = message.totalCount;
				objVoice = copyOf(message.objVoice);
			}
		
			public Builder lastReqTime(java.lang.Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}
			
			public Builder totalCount(java.lang.Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}
			
			/**
			 * Like ObjVoice.Builder.voicePic, this passes the list through checkForNulls to screen
			 * it for null elements.
			 */
			public Builder objVoice(java.util.List<ObjVoice> objVoice) {
				this.objVoice = checkForNulls(objVoice);
				return this;
			}
			
			/**
			 * lastReqTime and totalCount must be set, while an unset objVoice passes because
			 * REPEATED fields are not required.
			 */
			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
	
	
	
	
	
	/**
	 * Compares state, msg and result in that order; result equality delegates to Result.equals,
	 * which walks the nested ObjVoice list.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof GroupVoiceListResp)) return false;
		GroupVoiceListResp o = (GroupVoiceListResp)obj;
		return equals(state, o.state) && equals(msg, o.msg) &&equals(result,o.result);
	}

	/**
	 * Same cached 37-fold as the nested types, but a null result adds 0 here. For example, state
	 * 0, msg empty and result null give 0, then 0*37+0 = 0, then 0*37+0 = 0, so the stored value
	 * stays 0 and the hash is rebuilt on every call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed because the local variable result shadows the field inside
			// this method.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Builder for the outer reply; state and msg are required, and result may be left null.
	 */
	public static final class Builder extends Message.Builder<GroupVoiceListResp> {

		public java.lang.Long state;
		public java.lang.String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Seeds from an existing reply. result is shared by reference, and Result has only final
		 * fields.
		 */
		public Builder(GroupVoiceListResp message) {
			super(message);
			if (message == null)
				return;
			state = message.state;
			msg = message.msg;
			result=message.result;
		}

		/**
		 * Setters return this, so calls can be chained, as in new
		 * Builder().state(0L).msg("").build().
		 */
		public Builder state(java.lang.Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(java.lang.String msg) {
			this.msg = msg;
			return this;
		}
		
		/**
		 * Takes an already built Result, so callers build the nested Result, and the ObjVoice
		 * items inside it, before passing it here.
		 */
		public Builder result(Result result){
			this.result = result;
			return this;
		}

		/**
		 * Runs checkRequiredFields for state and msg before handing this builder to the private
		 * constructor.
		 */
		@Override
		public GroupVoiceListResp build() {
			checkRequiredFields();
			return new GroupVoiceListResp(this);
		}
	}
}
