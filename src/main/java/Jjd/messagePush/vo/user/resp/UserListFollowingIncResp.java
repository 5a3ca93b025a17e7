/*
 * Defines Wire protobuf messages for a response that carries a numeric state and a text message,
 * plus an optional nested Result. Result holds a list of user ids, their matching ObjFollowing
 * profile records, a list of user ids to delete, and a lastReqTime. Each message is immutable. It
 * is made either through its public constructor or through its nested Builder, whose build()
 * checks required fields and then hands itself to a private constructor that calls setBuilder.
 * Equality compares every field, and each hash code is computed once and cached in the inherited
 * hashCode field.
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

public final class UserListFollowingIncResp extends Message {
	private static final long serialVersionUID = 0l;
	public static final String DEFAULT_MSG = "";
	/**
	 * The DEFAULT_ constants are not applied by any constructor here; a null passed in stays null
	 * in the field.
	 */
	public static final Long DEFAULT_STATE = 0l;
	
	/**
	 * Assigns the arguments as given and runs no required-field check, so state and msg can be
	 * null when this constructor is called directly instead of through Builder.build().
	 */
	public UserListFollowingIncResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}
	
	/**
	 * Only Builder.build() calls this; it delegates to the public constructor, then passes the
	 * builder to the Wire base class through setBuilder.
	 */
	private UserListFollowingIncResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}
	
	/**
	 * Tag numbers identify fields in the encoded bytes, so changing one breaks decoding by any
	 * peer still using the old number.
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;
	
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;
	
	/**
	 * No type or label is given, so Wire's defaults apply: a nested message field that is optional
	 * and may be null.
	 */
	@ProtoField(tag = 3)
	public final Result result;
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) 
			return true;
		
		// Fields are compared with the base class's null-safe equals(Object, Object); an object of
		// any other class, including Result, never compares equal.
		return (obj instanceof UserListFollowingIncResp) && equals(state, ((UserListFollowingIncResp)obj).state)
				&& equals(msg, ((UserListFollowingIncResp)obj).msg)
				&& equals(result, ((UserListFollowingIncResp)obj).result);
	}
	
	@Override
	public int hashCode() {
		// A value of 0 means not yet computed, so a message whose real hash is 0 recomputes it on
		// each call. That is harmless because the fields are final. Example: state 1, empty msg
		// and null result give 1, then 37*1+0 = 37, then 37*37+0 = 1369.
		int result = hashCode;
		if(result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = 37 * result + (msg != null ? msg.hashCode() : 0);
			// this.result is required here because the local variable result shadows the field.
			result = 37 * result + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		
		return result;
	}
	
	/**
	 * A mutable builder with public fields; each setter returns this for chaining, and nothing is
	 * validated until build().
	 */
	public static final class Builder extends Message.Builder<UserListFollowingIncResp> {
		public Long state;
		public String msg;
		public Result result;
		
		public Builder() {}
		
		public Builder(UserListFollowingIncResp message) {
			super(message);
			// A null message leaves every builder field null, the same as the no-argument
			// constructor.
			if(message == null) return;
			state = message.state;
			msg = message.msg;
			result = message.result;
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
		public UserListFollowingIncResp build() {
			// Fails the build while state or msg is still null; result may be left unset.
			checkRequiredFields();
			return new UserListFollowingIncResp(this);
		}
	}
	
	/**
	 * 结果
	 */
	public static final class Result extends Message {
		private static final long serialVersionUID = 0l;
		public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0l;
		public static final List<ObjFollowing> DEFAULT_OBJFOLLOWING = Collections.emptyList();
		public static final List<Long> DEFAULT_DELUSERIDARRAY = Collections.emptyList();
		
		/**
		 * The three lists pass through immutableCopyOf, so the fields hold read-only lists, while
		 * lastReqTime is stored as given.
		 */
		public Result(List<Long> userIdArray, Long lastReqTime, List<ObjFollowing> objFollowing,
				List<Long> delUserIdArray) {
			this.userIdArray = immutableCopyOf(userIdArray);
			this.lastReqTime = lastReqTime;
			this.objFollowing = immutableCopyOf(objFollowing);
			this.delUserIdArray = immutableCopyOf(delUserIdArray);
		}
		
		private Result(Builder builder) {
			this(builder.userIdArray, builder.lastReqTime, builder.objFollowing, builder.delUserIdArray);
			setBuilder(builder);
		}
		
		/**
		 * 新增的可能关注的用户ID数组
		 */
		@ProtoField(tag = 1, type = INT64, label = REPEATED)
		public final List<Long> userIdArray;
		
		/**
		 * 本次获取到的最后一次关注时间
		 */
		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long lastReqTime;
		
		/**
		 * 对应新增的可能关注的用户对象
		 */
		@ProtoField(tag = 3, label = REPEATED, messageType = ObjFollowing.class)
		public final List<ObjFollowing> objFollowing;
		
		/**
		 * 需要删除的用户id
		 */
		@ProtoField(tag = 4, type = INT64, label = REPEATED)
		public final List<Long> delUserIdArray;
		
		@Override
		public boolean equals(Object obj) {
			if(obj == this) 
				return true;
			
			// The lists are compared with List.equals, so element order and duplicates both
			// matter.
			return (obj instanceof Result) && equals(userIdArray, ((Result)obj).userIdArray) 
					&& equals(lastReqTime, ((Result)obj).lastReqTime)
					&& equals(objFollowing, ((Result)obj).objFollowing)
					&& equals(delUserIdArray, ((Result)obj).delUserIdArray);
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if(result == 0) {
				// A null list contributes 1 rather than the 0 used for a null lastReqTime.
				// Example: three empty lists (List hashCode 1) and lastReqTime 0L give 1, then
				// 37*1+0 = 37, then 37*37+1 = 1370, then 37*1370+1 = 50691.
				result = userIdArray != null ? userIdArray.hashCode() : 1;
				result = 37 * result + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = 37 * result + (objFollowing != null ? objFollowing.hashCode() : 1);
				result = 37 * result + (delUserIdArray != null ? delUserIdArray.hashCode() : 1);
				hashCode = result;
			}
			
			return result;
		}
		
		public static final class Builder extends Message.Builder<Result>{
			public List<Long> userIdArray;
			public Long lastReqTime;
			public List<ObjFollowing> objFollowing;
			public List<Long> delUserIdArray;
			
			public Builder() {}
			
			public Builder(Result message) {
				super(message);
				if(message == null) return;
				// The lists are taken through copyOf, while lastReqTime is assigned directly.
				userIdArray = copyOf(message.userIdArray);
				lastReqTime = message.lastReqTime;
				objFollowing = copyOf(message.objFollowing);
				delUserIdArray = copyOf(message.delUserIdArray);
			}
			
			public Builder userIdArray(List<Long> userIdArray) {
				// checkForNulls rejects a list containing a null element before it is stored.
				this.userIdArray = checkForNulls(userIdArray);
				return this;
			}
			
			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}
			
			public Builder objFollowing(List<ObjFollowing> objFollowing) {
				this.objFollowing = checkForNulls(objFollowing);
				return this;
			}
			
			public Builder delUserIdArray(List<Long> delUserIdArray) {
				this.delUserIdArray = checkForNulls(delUserIdArray);
				return this;
			}
			
			@Override
			public Result build() {
				// Only lastReqTime is REQUIRED in Result, so any of the three lists may be left
				// unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
	
	/**
	 * 关注的用户对象
	 */
	public static final class ObjFollowing extends Message {
		/**
		 * These defaults are not applied automatically; the optional fields voiceCount,
		 * friendCount, followerCount and friendState stay null unless they are set.
		 */
		private static final long serialVersionUID = 0l;
		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final Long DEFAULT_LEVEL = 0l;
		public static final Long DEFAULT_USERID = 0l;
		public static final String DEFAULT_SIGNATURE = "";
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final Long DEFAULT_FOLLOWERTIME = 0l;
		public static final Long DEFAULT_VOICECOUNT = 0l;
		public static final Long DEFAULT_FRIENDCOUNT = 0l;
		public static final Long DEFAULT_FOLLOWERCOUNT = 0l;
		public static final Long DEFAULT_FRIENDSTATE = 0l;
		
		/**
		 * Stores all eleven arguments unchecked; only Builder.build() enforces the required
		 * fields.
		 */
		public ObjFollowing(String avatar, String nickname, Long level, Long userId, String signature,
				Boolean followState, Long followerTime, Long voiceCount, Long friendCount, Long followerCount,
				Long friendState) {
			this.avatar = avatar;
			this.nickname = nickname;
			this.level = level;
			this.userId = userId;
			this.signature = signature;
			this.followState = followState;
			this.followerTime = followerTime;
			this.voiceCount = voiceCount;
			this.friendCount = friendCount;
			this.followerCount = followerCount;
			this.friendState = friendState;
		}
		
		/**
		 * The argument order must match the public constructor exactly, because several
		 * neighbouring parameters share the type Long and a swap would still compile.
		 */
		private ObjFollowing(Builder builder) {
			this(builder.avatar, builder.nickname, builder.level, builder.userId, builder.signature,
					builder.followState, builder.followerTime, builder.voiceCount, builder.friendCount,
					builder.followerCount, builder.friendState);
			setBuilder(builder);
		}
		
		/**
		 * 头像
		 */
		@ProtoField(tag = 1, type = STRING, label = REQUIRED)
		public final String avatar;
		
		/**
		 * 昵称
		 */
		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String nickname;
		
		/**
		 * 等级
		 */
		@ProtoField(tag = 3, type = INT64, label = REQUIRED)
		public final Long level;
		
		/**
		 * 用户ID
		 */
		@ProtoField(tag = 4, type = INT64, label = REQUIRED)
		public final Long userId;
		
		/**
		 * 个人签名
		 */
		@ProtoField(tag = 5, type = STRING, label = REQUIRED)
		public final String signature;
		
		/**
		 * 和当前登陆用户关注状态
		 */
		@ProtoField(tag = 6, type = BOOL, label = REQUIRED)
		public final Boolean followState;
		
		/**
		 * 关注时间
		 */
		@ProtoField(tag = 7, type = INT64, label = REQUIRED)
		public final Long followerTime;
		
		/**
		 * 声音个数
		 */
		@ProtoField(tag = 8, type = INT64)
		public final Long voiceCount;
		
		/**
		 * 朋友个数
		 */
		@ProtoField(tag = 9, type = INT64)
		public final Long friendCount;
		
		/**
		 * 粉丝个数
		 */
		@ProtoField(tag = 10, type = INT64)
		public final Long followerCount;
		
		/**
		 * 朋友状态
		 */
		@ProtoField(tag = 11, type = INT64)
		public final Long friendState;
		
		@Override
		public boolean equals(Object obj) {
			if(obj == this) 
				return true;
			
			// Compares all eleven fields, so two records for the same userId differ if any profile
			// field differs.
			return (obj instanceof ObjFollowing) && equals(avatar, ((ObjFollowing)obj).avatar) 
					&& equals(nickname, ((ObjFollowing)obj).nickname)
					&& equals(level, ((ObjFollowing)obj).level)
					&& equals(userId, ((ObjFollowing)obj).userId)
					&& equals(signature, ((ObjFollowing)obj).signature)
					&& equals(followState, ((ObjFollowing)obj).followState)
					&& equals(followerTime, ((ObjFollowing)obj).followerTime)
					&& equals(voiceCount, ((ObjFollowing)obj).voiceCount)
					&& equals(friendCount, ((ObjFollowing)obj).friendCount)
					&& equals(followerCount, ((ObjFollowing)obj).followerCount)
					&& equals(friendState, ((ObjFollowing)obj).friendState);
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if(result == 0) {
				// Folds the eleven fields in declaration order, each null adding 0. Reordering
				// these lines changes the hash values, but equal records still hash equal.
				result = avatar != null ? avatar.hashCode() : 0;
				result = 37 * result + (nickname != null ? nickname.hashCode() : 0);
				result = 37 * result + (level != null ? level.hashCode() : 0);
				result = 37 * result + (userId != null ? userId.hashCode() : 0);
				result = 37 * result + (signature != null ? signature.hashCode() : 0);
				result = 37 * result + (followState != null ? followState.hashCode() : 0);
				result = 37 * result + (followerTime != null ? followerTime.hashCode() : 0); 
				result = 37 * result + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = 37 * result + (friendCount != null ? friendCount.hashCode() : 0);
				result = 37 * result + (followerCount != null ? followerCount.hashCode() : 0);
				result = 37 * result + (friendState != null ? friendState.hashCode() : 0);
				hashCode = result;
			}
			
			return result;
		}
		
		/**
		 * Setters assign single values with no null or range checks; validation happens only in
		 * build().
		 */
		public static final class Builder extends Message.Builder<ObjFollowing> {
			public String avatar;
			public String nickname;
			public Long level;
			public Long userId;
			public String signature;
			public Boolean followState;
			public Long followerTime;
			public Long voiceCount;
			public Long friendCount;
			public Long followerCount;
			public Long friendState;
			
			public Builder() {}
			
			public Builder(ObjFollowing message) {
				super(message);
				// A null message leaves every field null, so build() would then fail on the
				// required fields.
				if(message == null) return;
				avatar = message.avatar;
				nickname = message.nickname;
				level = message.level;
				userId = message.userId;
				signature = message.signature;
				followState = message.followState;
				followerTime = message.followerTime;
				voiceCount = message.voiceCount;
				friendCount = message.friendCount;
				followerCount = message.followerCount;
				friendState = message.friendState;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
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
			
			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}
			
			public Builder signature(String signature) {
				this.signature = signature;
				return this;
			}
			
			public Builder followState(Boolean followState) {
				this.followState = followState;
				return this;
			}
			
			public Builder followerTime(Long followerTime) {
				this.followerTime = followerTime;
				return this;
			}
			
			public Builder voiceCount(Long voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}
			
			public Builder friendCount(Long friendCount) {
				this.friendCount = friendCount;
				return this;
			}
			
			public Builder followerCount(Long followerCount) {
				this.followerCount = followerCount;
				return this;
			}
			
			public Builder friendState(Long friendState) {
				this.friendState = friendState;
				return this;
			}
			
			@Override
			public ObjFollowing build() {
				// Fails while any of the seven REQUIRED fields, tags 1 to 7 from avatar through
				// followerTime, is null.
				checkRequiredFields();
				return new ObjFollowing(this);
			}
		}
	}
}
