/*
 * Defines a Wire protobuf message with a required status code and message string, plus an optional
 * nested Result. Result pairs a required timestamp with a repeated list of user ids and a repeated
 * list of ObjFollower records, each holding a user's profile fields and counts. Each type can be
 * created through its public constructor, which checks nothing, or through its Builder.
 * Builder.build() enforces the REQUIRED labels before calling a private constructor that assigns
 * the fields and runs setBuilder. equals compares every field, and hashCode caches a 37-multiplier
 * hash in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @describe 关注新用户
 */
public final class UserListFollowerNewResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never fill these defaults in. A missing state or msg stays null, and a
	 * reader may fall back to these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * @必选 状态码
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	/**
	 * @必选 错误消息体
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * @可选 错误或成功时返回的具体内容
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Assigns as given, so a null state or msg passes here even though build() would reject it.
	 */
	public UserListFollowerNewResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Used by Builder.build(). setBuilder passes the builder to the base class for whatever state
	 * the base class keeps beyond these fields.
	 */
	private UserListFollowerNewResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	/**
	 * Checks identity first, then type, then state, msg and result through the inherited
	 * null-tolerant helper.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof UserListFollowerNewResp)) return false;
		UserListFollowerNewResp other = (UserListFollowerNewResp) obj;
		return equals(state, other.state)
			&& equals(msg, other.msg)
			&& equals(result, other.result);
	}

	/**
	 * Caches in the inherited field, where 0 means "not computed". Example: state 2, msg null and
	 * result null give 2, then 2*37+0=74, then 74*37+0=2738. A message that truly hashes to 0 is
	 * recomputed on each call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed because the local variable result shadows the field.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Chainable setters that only assign. Validation happens in build().
	 */
	public static final class Builder extends Message.Builder<UserListFollowerNewResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Starts from an existing message. A null message leaves state, msg and result null.
		 */
		public Builder(UserListFollowerNewResp message) {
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

		/**
		 * Throws when state or msg is null. result is optional.
		 */
		@Override
		public UserListFollowerNewResp build() {
			checkRequiredFields();
			return new UserListFollowerNewResp(this);
		}
	}

	/**
	 * lastReqTime is required, while both lists are repeated and may be empty or absent.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * These shared Collections.emptyList instances cannot be modified.
		 */
		public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<ObjFollower> DEFAULT_OBJFOLLOWER = Collections.emptyList();

		/**
		 * @可选 用户ID
		 */
		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
		public final List<Long> userIdArray;

		/**
		 * @必选 时间戳
		 */
		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastReqTime;

		/**
		 * @可选 用户信息
		 */
		@ProtoField(tag = 3, messageType = ObjFollower.class, label = Message.Label.REPEATED)
		public final List<ObjFollower> objFollower;

		/**
		 * Both lists are stored through immutableCopyOf, so they cannot be modified through the
		 * message.
		 */
		public Result(List<Long> userIdArray, Long lastReqTime, List<ObjFollower> objFollower) {
			this.userIdArray = immutableCopyOf(userIdArray);
			this.lastReqTime = lastReqTime;
			this.objFollower = immutableCopyOf(objFollower);
		}

		private Result(Builder builder) {
			this(builder.userIdArray, builder.lastReqTime, builder.objFollower);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Result)) return false;
			Result other = (Result) obj;
			return equals(userIdArray, other.userIdArray)
				&& equals(lastReqTime, other.lastReqTime)
				&& equals(objFollower, other.objFollower);
		}

		/**
		 * Null lists count as 1, which equals List.hashCode of an empty list. Example: userIdArray
		 * null, lastReqTime 5 and objFollower null give 1, then 1*37+5=42, then 42*37+1=1555.
		 */
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = userIdArray != null ? userIdArray.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (objFollower != null ? objFollower.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		/**
		 * The list setters run checkForNulls, which throws on a null element.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public List<Long> userIdArray;
			public Long lastReqTime;
			public List<ObjFollower> objFollower;

			public Builder() {
			}

			/**
			 * Takes the lists through copyOf and the timestamp as is.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.userIdArray = copyOf(message.userIdArray);
				this.lastReqTime = message.lastReqTime;
				this.objFollower = copyOf(message.objFollower);
			}

			public Builder userIdArray(List<Long> userIdArray) {
				this.userIdArray = checkForNulls(userIdArray);
				return this;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder objFollower(List<ObjFollower> objFollower) {
				this.objFollower = checkForNulls(objFollower);
				return this;
			}

			/**
			 * Fails only when lastReqTime is null.
			 */
			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
		}

	}

	/**
	 * One user record with seven REQUIRED profile fields and two optional counts.
	 */
	public static final class ObjFollower extends Message {
		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final String DEFAULT_SIGNATURE = "";
		public static final Long DEFAULT_FRIENDSTATE = 0L;
		/**
		 * DEFAULT_FOLLOWSTATE false is never applied by the constructors. It is only a fallback
		 * for readers.
		 */
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Long DEFAULT_FRIENDCOUNT = 0L;

		/**
		 * @必选 用户ID
		 */
		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long userId;

		/**
		 * @必选 用户头像
		 */
		@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String avatar;

		/**
		 * @必选 用户昵称
		 */
		@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String nickname;

		/**
		 * @必选 用户等级
		 */
		@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long level;

		/**
		 * @必选 个性签名
		 */
		@ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String signature;

		/**
		 * @必选 好友状态
		 */
		@ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long friendState;

		/**
		 * @必选 关注状态
		 */
		@ProtoField(tag = 7, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
		public final Boolean followState;

		/**
		 * @可选 发布声音总数
		 */
		@ProtoField(tag = 8, type = Message.Datatype.INT64)
		public final Long voiceCount;

		/**
		 * @可选 好友数量
		 */
		@ProtoField(tag = 9, type = Message.Datatype.INT64)
		public final Long friendCount;

		/**
		 * Stores all nine values without checks.
		 */
		public ObjFollower(Long userId, String avatar,
						   String nickname, Long level, String signature,
						   Long friendState, Boolean followState,
						   Long voiceCount, Long friendCount) {
			this.userId = userId;
			this.avatar = avatar;
			this.nickname = nickname;
			this.level = level;
			this.signature = signature;
			this.friendState = friendState;
			this.followState = followState;
			this.voiceCount = voiceCount;
			this.friendCount = friendCount;
		}

		/**
		 * Reached only after build() has verified the seven required fields.
		 */
		private ObjFollower(Builder builder) {
			this(builder.userId, builder.avatar,
				builder.nickname, builder.level, builder.signature,
				builder.friendState, builder.followState,
				builder.voiceCount, builder.friendCount);
			setBuilder(builder);
		}

		/**
		 * Two records are equal only when all nine fields match, including the optional counts.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof ObjFollower)) return false;
			ObjFollower other = (ObjFollower) obj;
			return equals(userId, other.userId)
				&& equals(avatar, other.avatar)
				&& equals(nickname, other.nickname)
				&& equals(level, other.level)
				&& equals(signature, other.signature)
				&& equals(friendState, other.friendState)
				&& equals(followState, other.followState)
				&& equals(voiceCount, other.voiceCount)
				&& equals(friendCount, other.friendCount);
		}

		/**
		 * The order of the nine steps fixes the hash value. Example: with only followState set to
		 * false, the first six steps give 0, followState gives 0*37+1237=1237, then 1237*37=45769,
		 * then 45769*37=1693453.
		 */
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (signature != null ? signature.hashCode() : 0);
				result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
				result = result * 37 + (followState != null ? followState.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);

				hashCode = result;
			}
			return result;
		}

		/**
		 * build() throws if any field from userId through followState is null. voiceCount and
		 * friendCount may stay null.
		 */
		public static final class Builder extends Message.Builder<ObjFollower> {
			public Long userId;
			public String avatar;
			public String nickname;
			public Long level;
			public String signature;
			public Long friendState;
			public Boolean followState;
			public Long voiceCount;
			public Long friendCount;

			public Builder() {
			}

			/**
			 * Copies all nine fields so a record can be edited. A null message gives an empty
			 * builder.
			 */
			public Builder(ObjFollower message) {
				super(message);
				if (message == null) return;
				this.userId = message.userId;
				this.avatar = message.avatar;
				this.nickname = message.nickname;
				this.level = message.level;
				this.signature = message.signature;
				this.friendState = message.friendState;
				this.followState = message.followState;
				this.voiceCount = message.voiceCount;
				this.friendCount = message.friendCount;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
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

			public Builder signature(String signature) {
				this.signature = signature;
				return this;
			}

			public Builder friendState(Long friendState) {
				this.friendState = friendState;
				return this;
			}

			public Builder followState(Boolean followState) {
				this.followState = followState;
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

			/**
			 * The required-field check runs first, so a failed check creates no instance.
			 */
			@Override
			public ObjFollower build() {
				checkRequiredFields();
				return new ObjFollower(this);
			}
		}
	}
}
