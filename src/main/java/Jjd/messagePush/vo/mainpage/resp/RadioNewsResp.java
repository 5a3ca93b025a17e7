/*
 * Defines the protobuf response message, built on the Wire library, that carries a main-page radio
 * feed. The outer message holds a status code, a message text and an optional Result. Result holds
 * a timestamp, a total count, an update count and a list of ObjNews entries, each describing one
 * voice post and, optionally, who forwarded it. Every type is immutable and is assembled through
 * its nested Builder, whose build() checks the REQUIRED fields before calling a private
 * constructor. Inner values must therefore be built first: ObjNews items, then Result, then the
 * response. Each type's equals and hashCode walk all of its fields, and hashCode caches its
 * result.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

//主页电台消息返回
@SuppressWarnings("serial")
public final class RadioNewsResp extends Message {

	/**
	 * Message is serializable, so the serial version is pinned here, and again in each nested
	 * type, to keep the stream ID fixed across rebuilds.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Zero is the default status code, the same value the state field's comment reserves for
	 * common handling.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	
	//状态码，0: 定义公共处理状态码
	@ProtoField(tag = 1,type = Datatype.INT64,label = Label.REQUIRED)
	public final Long state;
	
	//错误消息
	@ProtoField(tag = 2,type = Datatype.STRING,label = Label.REQUIRED)
	public final String msg;
	
	//返回具体结果
	@ProtoField(tag = 3)
	public final Result result;
	
	/**
	 * Unlike Builder.build(), this public constructor runs no required-field check, so state or
	 * msg can arrive here as null and the message is still created.
	 */
	public RadioNewsResp(Long state, String msg, Result result) {
		super();
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Java requires the this(...) call to come first, so the fields are assigned before the
	 * builder is handed to the base class with setBuilder.
	 */
	private RadioNewsResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}
	
	/**
	 * A mutable staging area with public fields; each setter returns the builder so calls can be
	 * chained, and nothing is validated until build().
	 */
	public static final class Builder extends Message.Builder<RadioNewsResp> {
		
		public Long state;
		public String msg;
		public Result result;
		
		public Builder() {}
		
		/**
		 * Seeds a builder from an existing response so a changed copy can be made; a null message
		 * leaves every field unset.
		 */
		public Builder(RadioNewsResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				this.result = message.result;
			}
		}
		//状态码，0: 定义公共处理状态码
		public Builder state(Long state){
			this.state = state;
			return this;
		}
		//错误消息
		public Builder msg(String msg){
			this.msg = msg;
			return this;
		}
		//返回具体结果
		public Builder result(Result result){
			this.result = result;
			return this;
		}
		@Override
		public RadioNewsResp build() {
			// Tags 1 and 2 carry the REQUIRED label, so build() fails here if state or msg is
			// still null, while result may be left unset.
			checkRequiredFields();
			return new RadioNewsResp(this);
		}
		
	}
	
	@Override
	public boolean equals(Object obj) {
		// The same instance is equal without comparing fields.
		if (obj == this) {
			return true;
		}
		// The instanceof test also returns false for a null argument before any cast.
		if (!(obj instanceof RadioNewsResp)) {
			return false;
		}
		RadioNewsResp o = (RadioNewsResp) obj;
		// The && chain compares fields in tag order and stops at the first pair that differs.
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}
	
	@Override
	public int hashCode() {
		// The inherited hashCode field doubles as a cache where 0 means not yet computed. A
		// message whose hash really is 0 is recomputed on every call; state=0L, msg="" and
		// result=null give 0, then 0*37+0, then 0*37+0, which is 0.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (state != null ? state.hashCode() :0);
			// Worked example: with state=1L the first step gives 1, then msg="" gives 1*37+0=37,
			// and a null result gives 37*37+0=1369.
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() :0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() :0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
	
	/**
	 *  返回公共结果
	 */
	public static final class Result extends Message{

		private static final long serialVersionUID = 0L;
		
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		/**
		 * The default for the repeated field is an empty list rather than null.
		 */
		public static final List<ObjNews> DEFAULT_OBJNEWS = Collections.emptyList();
		public static final Long DEFAULT_UPDCOUNT = 0L;
		
		//前台再次拉取消息请用此时间戳，为空则不用修改
		@ProtoField(tag = 1,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long lastReqTime;
		
		//数据总数
		@ProtoField(tag = 2,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long totalCount;
		
		//返回数据数据
		@ProtoField(tag = 3,label = Label.REPEATED,messageType = ObjNews.class)
		public final List<ObjNews> objNews;
		
		//更新数量
		@ProtoField(tag = 4,type = Datatype.INT64)
		public final Long updCount;
		
		/**
		 * objNews goes through immutableCopyOf instead of being stored as passed, while the scalar
		 * fields are stored as given. No required-field check runs on this path.
		 */
		public Result(Long lastReqTime,Long totalCount,List<ObjNews> objNews,Long updCount){
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.objNews = immutableCopyOf(objNews);
			this.updCount = updCount;
		}
		
		/**
		 * The argument order must match the public constructor: lastReqTime, totalCount, objNews,
		 * updCount.
		 */
		private Result(Builder builder){
			this(builder.lastReqTime,builder.totalCount,builder.objNews,builder.updCount);
			setBuilder(builder);
		}
		
		/**
		 * Builder for Result. Its list setter screens elements on the way in, and build() enforces
		 * only tags 1 and 2.
		 */
		public static final class Builder extends Message.Builder<Result>{
			
			public Long lastReqTime;
			public Long totalCount;
			public List<ObjNews> objNews;
			public Long updCount;
			
			public Builder(){
				
			}
			
			public Builder(Result message){
				super(message);
				if(message != null){
					this.lastReqTime = message.lastReqTime;
					this.totalCount = message.totalCount;
					// The list field is taken through copyOf, while the Long fields are assigned
					// directly.
					this.objNews = message.copyOf(message.objNews);
					this.updCount = message.updCount;
				}
			}
			
			//大轮询前台再次拉取消息请用此时间戳，为空则不用修改
			public Builder lastReqTime(Long lastReqTime){
				this.lastReqTime = lastReqTime;
				return this;
			}
			//返回数据数据的总数
			public Builder totalCount(Long totalCount){
				this.totalCount = totalCount;
				return this;
			}
			//返回数据数据
			public Builder objNews(List<ObjNews> objNews){
				// checkForNulls screens the list's elements as it is set, so a null ObjNews entry
				// is caught here rather than later at build().
				this.objNews = checkForNulls(objNews);
				return this;
			}
			//更新数据数量
			public Builder updCount(Long updCount){
				this.updCount = updCount;
				return this;
			}
			@Override
			public Result build() {
				// Only lastReqTime and totalCount are enforced. objNews and updCount may stay null
				// because tag 3 is REPEATED and tag 4 has no REQUIRED label.
				checkRequiredFields();
				return new Result(this);
			}
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Result)) {
				return false;
			}
			Result o = (Result) obj;
			// objNews is compared as a whole list, so the same items in a different order make two
			// Results unequal.
			return equals(lastReqTime, o.lastReqTime)
					&& equals(totalCount, o.totalCount)
					&& equals(objNews, o.objNews)
					&& equals(updCount, o.updCount);
		}
		
		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = (lastReqTime != null ? lastReqTime.hashCode() : 0);
				hashCode = hashCode * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list adds 1 rather than 0, unlike the scalar fields. For example, with
				// all four fields null the result is ((0*37+0)*37+1)*37+0 = 37.
				hashCode = hashCode * 37 + (objNews != null ? objNews.hashCode() : 1);
				hashCode = hashCode * 37 + (updCount != null ? updCount.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}
		
	}
	
	/*
	 * 具体的语音信息流
	 */
	public static final class ObjNews extends Message{
		
		private static final long serialVersionUID = 0L;
		
		/**
		 * Defaults for all 23 fields. The two repeated fields default to empty lists and likeState
		 * defaults to false.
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
		
		//转发用户的id 
		@ProtoField(tag = 1,type = Datatype.INT64)
		public final Long forwardUserId;
		
		//转发人的头像
		@ProtoField(tag = 2,type = Datatype.STRING)
		public final String forwardAvatar;
		
		//转发人的昵称
		@ProtoField(tag = 3,type = Datatype.STRING)
		public final String forwardNickname;
		
		//转发人的等级
		@ProtoField(tag = 4,type = Datatype.INT64)
		public final Long forwardLevel;
		
		//转发音频发布时间
		@ProtoField(tag = 5,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long releaseTime;
	
		//转发评语内容
		@ProtoField(tag = 6,type = Datatype.STRING)
		public final String forwardComment;
		
		//语音上传用户的id
		@ProtoField(tag = 7,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long userId;
		
		//语音上传用户的昵称
		@ProtoField(tag = 8,type = Datatype.STRING,label = Label.REQUIRED)
		public final String nickname;
		
		//语音上传用户的头像
		@ProtoField(tag = 9,type = Datatype.STRING,label = Label.REQUIRED)
		public final String avatar;
		
		//语音上传用户的等级
		@ProtoField(tag = 10,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long level;
		
		//语音的id
		@ProtoField(tag = 11,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long voiceId;
		
		//语音的标题
		@ProtoField(tag = 12,type = Datatype.STRING,label = Label.REQUIRED)
		public final String voiceName;
		
		//语音的长度
		@ProtoField(tag = 13,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long voiceLength;
		
		//语音的各种规格的封面
		@ProtoField(tag = 14,type = Datatype.STRING,label = Label.REPEATED)
		public final List<String> voicePic;
		
		//语音的评论数量
		@ProtoField(tag = 15,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long commentCount;
		
		//语音的转发数量
		@ProtoField(tag = 16,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long forwardCount;
		
		//语音的点赞数量
		@ProtoField(tag = 17,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long likeCount;
		
		//语音的点击数量
		@ProtoField(tag = 18,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long playCount;
		
		//语音的描述
		@ProtoField(tag = 19,type = Datatype.STRING,label = Label.REQUIRED)
		public final String voiceDesc;
		
		//语音的大小
		@ProtoField(tag = 20,type = Datatype.INT64,label = Label.REQUIRED)
		public final Long voiceSize;
		
		//当前用户是否点赞过此语音
		@ProtoField(tag = 21,type = Datatype.BOOL,label = Label.REQUIRED)
		public final Boolean likeState;
		
		//语音的大尺寸图片
		@ProtoField(tag = 22,type = Datatype.STRING,label = Label.REPEATED)
		public final List<String> largeVoicePic;
		
		//语音的真实地址
		@ProtoField(tag = 23,type = Datatype.STRING,label = Label.REQUIRED)
		public final String voicePath;
		
		/**
		 * Parameters follow tag order 1 to 23. The two list arguments pass through
		 * immutableCopyOf, and every other value is stored as given with no required-field check.
		 */
		public ObjNews(Long forwardUserId,String forwardAvatar,String forwardNickname,Long forwardLevel,Long releaseTime,String forwardComment,Long userId,String nickname,String avatar,Long level,Long voiceId,
				String voiceName,Long voiceLength,List<String> voicePic,Long commentCount,Long forwardCount,Long likeCount,Long playCount,String voiceDesc,Long voiceSize,Boolean likeState,List<String> largeVoicePic,String voicePath){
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
		
		/**
		 * The builder fields are passed in the same order as the constructor's parameters. Several
		 * neighbours share a type, such as nickname and avatar as Strings or the four count Longs,
		 * so a swapped pair would still compile and silently misplace data.
		 */
		private ObjNews(Builder builder){
			this(builder.forwardUserId, builder.forwardAvatar, builder.forwardNickname, builder.forwardLevel, builder.releaseTime,
				 builder.forwardComment, builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, 
				 builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount,
				 builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.largeVoicePic, builder.voicePath);
			setBuilder(builder);
		}
		
		/**
		 * Builder for one feed entry. Tags 1 to 4 and 6 describe the forwarder and are optional,
		 * tags 14 and 22 are repeated lists, and the rest are REQUIRED.
		 */
		public static final class Builder extends Message.Builder<ObjNews>{
			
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
			
			public Builder(){
				
			}
			
			/**
			 * Copies every field of an existing entry, taking the two lists through copyOf. A null
			 * message leaves all 23 fields unset.
			 */
			public Builder(ObjNews message){
				super(message);
				if(message != null){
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
					this.voicePic = message.copyOf(message.voicePic);
					this.commentCount = message.commentCount;
					this.forwardCount = message.forwardCount;
					this.likeCount = message.likeCount;
					this.playCount = message.playCount;
					this.voiceDesc = message.voiceDesc;
					this.voiceSize = message.voiceSize;
					this.likeState = message.likeState;
					this.largeVoicePic = message.copyOf(message.largeVoicePic);
					this.voicePath = message.voicePath;
				}
			}
			
			/**
			 * forwardUserId is optional (tag 1 has no REQUIRED label), so an entry that was not
			 * forwarded can leave it null.
			 */
			public Builder forwardUserId(Long forwardUserId){
				this.forwardUserId = forwardUserId;
				return this;
			}
			
			public Builder forwardAvatar(String forwardAvatar){
				this.forwardAvatar = forwardAvatar;
				return this;
			}
			
			public Builder forwardNickname(String forwardNickname){
				this.forwardNickname = forwardNickname;
				return this;
			}
			
			public Builder forwardLevel(Long forwardLevel){
				this.forwardLevel = forwardLevel;
				return this;
			}
			
			/**
			 * releaseTime sits among the forwarder fields but is REQUIRED (tag 5), so it must be
			 * set even when forwardUserId and the other forwarder fields are not.
			 */
			public Builder releaseTime(Long releaseTime){
				this.releaseTime = releaseTime;
				return this;
			}
			
			public Builder forwardComment(String forwardComment){
				this.forwardComment = forwardComment;
				return this;
			}
			
			public Builder userId(Long userId){
				this.userId = userId;
				return this;
			}
			
			public Builder nickname(String nickname){
				this.nickname = nickname;
				return this;
			}
			
			public Builder avatar(String avatar){
				this.avatar = avatar;
				return this;
			}
			
			public Builder level(Long level){
				this.level = level;
				return this;
			}
			
			public Builder voiceId(Long voiceId){
				this.voiceId = voiceId;
				return this;
			}
			
			public Builder voiceName(String voiceName){
				this.voiceName = voiceName;
				return this;
			}
			
			public Builder voiceLength(Long voiceLength){
				this.voiceLength = voiceLength;
				return this;
			}
			
			/**
			 * voicePic's elements are screened for null as the list is set, so a null cover entry
			 * fails here rather than at build().
			 */
			public Builder voicePic(List<String> voicePic){
				this.voicePic = checkForNulls(voicePic);
				return this;
			}
			public Builder commentCount(Long commentCount){
				this.commentCount = commentCount;
				return this;
			}
			
			public Builder forwardCount(Long forwardCount){
				this.forwardCount = forwardCount;
				return this;
			}
			
			public Builder likeCount(Long likeCount){
				this.likeCount = likeCount;
				return this;
			}
		
			public Builder playCount(Long playCount){
				this.playCount = playCount;
				return this;
			}
			
			public Builder voiceDesc(String voiceDesc){
				this.voiceDesc = voiceDesc;
				return this;
			}
			
			public Builder voiceSize(Long voiceSize){
				this.voiceSize = voiceSize;
				return this;
			}
			
			public Builder likeState(Boolean likeState){
				this.likeState = likeState;
				return this;
			}
			
			/**
			 * largeVoicePic gets the same element check as voicePic.
			 */
			public Builder largeVoicePic(List<String> largeVoicePic){
				this.largeVoicePic = checkForNulls(largeVoicePic);
				return this;
			}
			
			public Builder voicePath(String voicePath){
				this.voicePath = voicePath;
				return this;
			}
			
			@Override
			public ObjNews build() {
				// Sixteen tags are REQUIRED: 5, 7 to 13, 15 to 21 and 23. If any of them is still
				// null, build() stops here before an entry is created.
				checkRequiredFields();
				return new ObjNews(this);
			}
		}
		
		@Override
		public boolean equals(Object obj){
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ObjNews)) {
				return false;
			}
			ObjNews o = (ObjNews) obj;
			// All 23 fields are compared in tag order. The two image lists compare element by
			// element in sequence, and likeState compares as a Boolean value.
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
					&& equals(playCount,o.playCount)
					&& equals(voiceDesc,o.voiceDesc)
					&& equals(voiceSize,o.voiceSize)
					&& equals(likeState,o.likeState)
					&& equals(largeVoicePic, o.largeVoicePic)
					&& equals(voicePath, o.voicePath);
		}
		
		@Override
		public int hashCode(){
			// Uses the same cache rule as the outer types: a stored 0 triggers recomputation. The
			// 23 fields are folded with multiplier 37 in tag order, wrapping on int overflow.
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = (forwardUserId != null ? forwardUserId.hashCode() : 0);
				hashCode = hashCode * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
				hashCode = hashCode * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
				hashCode = hashCode * 37 + (forwardLevel != null ? forwardLevel.hashCode() : 0);
				hashCode = hashCode * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
				hashCode = hashCode * 37 + (forwardComment != null ? forwardComment.hashCode() : 0);
				hashCode = hashCode * 37 + (userId != null ? userId.hashCode() : 0);
				hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
				hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceId != null ? voiceId.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				// A null voicePic contributes 1 instead of 0, just as largeVoicePic does below.
				hashCode = hashCode * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				hashCode = hashCode * 37 + (commentCount != null ? commentCount.hashCode() : 0);
				hashCode = hashCode * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
				hashCode = hashCode * 37 + (likeCount != null ? likeCount.hashCode() : 0);
				hashCode = hashCode * 37 + (playCount != null ? playCount.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
				// Boolean.hashCode yields 1231 for true and 1237 for false, so likeState adds one
				// of those two values when set and 0 when null.
				hashCode = hashCode * 37 + (likeState != null ? likeState.hashCode() : 0);
				hashCode = hashCode * 37 + (largeVoicePic != null ? largeVoicePic.hashCode() : 1);
				hashCode = hashCode * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}
	}
	
}
