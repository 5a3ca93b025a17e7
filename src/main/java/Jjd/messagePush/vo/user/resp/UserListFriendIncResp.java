/*
 * Defines the protobuf reply to a query for the current user's friend changes (added or removed),
 * mapped to wire tags through Wire's ProtoField annotations. The outer message carries a status
 * code, a message text and an optional Result. Result holds the ids of added friends, their
 * ObjFriend details, the ids of removed friends and a lastReqTime progress value. Each message has
 * final fields and is normally made through its nested Builder, whose build() runs
 * checkRequiredFields and then calls a private constructor that takes the builder's values and
 * passes the builder to setBuilder. equals compares every field, and hashCode caches its value in
 * the inherited hashCode field.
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
 * 获取当前用户 好友变更(新增/删除)
 */
public final class UserListFriendIncResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults matching the proto declaration. Nothing in this class applies them, so an unset
	 * state or msg stays null in the built message.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态码
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/**
	 * 提示信息
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * 结果
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Assigns the values as given, with no required-field check, unlike Builder.build(). Calling
	 * it directly can produce a reply with a null state or msg.
	 */
	public UserListFriendIncResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Called only from Builder.build(), after the required fields have been checked. setBuilder
	 * then passes the builder to the Message base.
	 */
	private UserListFriendIncResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	/**
	 * Mutable holder for the three reply fields. Each setter returns this so calls can chain, for
	 * example new Builder().state(0L).msg("").build().
	 */
	public static final class Builder extends Message.Builder<UserListFriendIncResp> {
		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder. Otherwise the three references are taken over, so
		 * a changed copy of an existing reply can be built.
		 */
		public Builder(UserListFriendIncResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/** 状态码 */
		public Builder state(final Long state) {
			this.state = state;
			return this;
		}

		/** 提示信息 */
		public Builder msg(final String msg) {
			this.msg = msg;
			return this;
		}

		/** 结果 */
		public Builder result(final Result result) {
			this.result = result;
			return this;
		}

		@Override
		public UserListFriendIncResp build() {
			// state and msg are the REQUIRED fields checked here. result is optional and may stay
			// null.
			checkRequiredFields();
			return new UserListFriendIncResp(this);
		}
	}

	/**
	 * 结果
	 */
	public final static class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Empty-list and zero defaults for the four proto fields. The Result constructor does not
		 * substitute them for missing values.
		 */
		public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<ObjFriend> DEFAULT_OBJFRIEND = Collections.emptyList();
		public static final List<Long> DEFAULT_DELFRIENDIDARRAY = Collections.emptyList();

		/**
		 * 好友增量的用户id列表
		 */
		@ProtoField(tag = 1, type = INT64, label = REPEATED)
		public final List<Long> userIdArray;

		/**
		 * 当前进度
		 */
		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long lastReqTime;

		/**
		 * 好友增量的用户信息列表
		 */
		@ProtoField(tag = 3, label = REPEATED, messageType = ObjFriend.class)
		public final List<ObjFriend> objFriend;

		/**
		 * 被移除的好友id列表
		 */
		@ProtoField(tag = 4, type = INT64, label = REPEATED)
		public final List<Long> delFriendIdArray;

		/**
		 * Each repeated field passes through immutableCopyOf before it is stored, while
		 * lastReqTime is kept as given.
		 */
		public Result(List<Long> userIdArray, Long lastReqTime, List<ObjFriend> objFriend,
				List<Long> delFriendIdArray) {
			this.userIdArray = immutableCopyOf(userIdArray);
			this.lastReqTime = lastReqTime;
			this.objFriend = immutableCopyOf(objFriend);
			this.delFriendIdArray = immutableCopyOf(delFriendIdArray);
		}

		private Result(Builder builder) {
			this(builder.userIdArray, builder.lastReqTime, builder.objFriend, builder.delFriendIdArray);
			setBuilder(builder);
		}

		public static final class Builder extends Message.Builder<Result> {
			public List<Long> userIdArray;
			public Long lastReqTime;
			public List<ObjFriend> objFriend;
			public List<Long> delFriendIdArray;

			public Builder() {
			}

			/**
			 * List fields go through copyOf, and lastReqTime is taken as is. A null message leaves
			 * every field unset.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.userIdArray = copyOf(message.userIdArray);
				this.lastReqTime = message.lastReqTime;
				this.objFriend = copyOf(message.objFriend);
				this.delFriendIdArray = copyOf(message.delFriendIdArray);
			}

			/** 好友增量的用户id列表 */
			public Builder userIdArray(final List<Long> userIdArray) {
				// The repeated setters pass their list through checkForNulls before storing it.
				// lastReqTime is assigned with no such step.
				this.userIdArray = checkForNulls(userIdArray);
				return this;
			}

			/** 当前进度 */
			public Builder lastReqTime(final Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			/** 好友增量的用户信息列表 */
			public Builder objFriend(final List<ObjFriend> objFriend) {
				this.objFriend = checkForNulls(objFriend);
				return this;
			}

			/** 被移除的好友id列表 */
			public Builder delFriendIdArray(final List<Long> delFriendIdArray) {
				this.delFriendIdArray = checkForNulls(delFriendIdArray);
				return this;
			}

			@Override
			public Result build() {
				// lastReqTime is Result's only REQUIRED field. The three REPEATED lists may be
				// left unset when build() runs.
				checkRequiredFields();
				return new Result(this);
			}
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			// Equal only when all four fields match, each compared with the Message equals
			// helpers. Identity is tested first and a non-Result returns false.
			return equals(userIdArray, o.userIdArray) && equals(lastReqTime, o.lastReqTime)
					&& equals(objFriend, o.objFriend) && equals(delFriendIdArray, o.delFriendIdArray);
		}

		@Override
		public int hashCode() {
			// A cached value of 0 means the hash has not been computed yet. A null list adds 1 but
			// a null lastReqTime adds 0, so with all fields null the hash is ((1*37+0)*37+1)*37+1
			// = 50691.
			int result = hashCode;
			if (result == 0) {
				result = userIdArray != null ? userIdArray.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (objFriend != null ? objFriend.hashCode() : 1);
				result = result * 37 + (delFriendIdArray != null ? delFriendIdArray.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}
	}

	/**
	 * Profile and relationship data for one friend in Result.objFriend. Tags 1 to 8 are REQUIRED.
	 * friendTime, voiceCount and friendCount (tags 9 to 11) carry no label, so build() accepts
	 * them as null.
	 */
	public final static class ObjFriend extends Message {

		private static final long serialVersionUID = 0L;

		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_SIGNATURE = "";
		public static final Long DEFAULT_COMMONFRIENDCOUNT = 0L;
		public static final Long DEFAULT_FRIENDSTATE = 0L;
		/**
		 * followState is the only boolean field and defaults to false. Every other numeric default
		 * is 0L and every string default is empty.
		 */
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final Long DEFAULT_FRIENDTIME = 0L;
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Long DEFAULT_FRIENDCOUNT = 0L;

		/**
		 * 好友头像
		 */
		@ProtoField(tag = 1, type = STRING, label = REQUIRED)
		public final String avatar;

		/**
		 * 好友昵称
		 */
		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String nickname;

		/**
		 * 好友等级
		 */
		@ProtoField(tag = 3, type = INT64, label = REQUIRED)
		public final Long level;

		/**
		 * 好友id
		 */
		@ProtoField(tag = 4, type = INT64, label = REQUIRED)
		public final Long userId;

		/**
		 * 好友签名
		 */
		@ProtoField(tag = 5, type = STRING, label = REQUIRED)
		public final String signature;

		/**
		 * 共同好友数
		 */
		@ProtoField(tag = 6, type = INT64, label = REQUIRED)
		public final Long commonFriendCount;

		/**
		 * 好友状态
		 */
		@ProtoField(tag = 7, type = INT64, label = REQUIRED)
		public final Long friendState;

		/**
		 * 我是否关注了对方
		 */
		@ProtoField(tag = 8, type = BOOL, label = REQUIRED)
		public final Boolean followState;

		/**
		 * 添加/发消息 最新的好友时间
		 */
		@ProtoField(tag = 9, type = INT64)
		public final Long friendTime;

		/**
		 * 语音条数
		 */
		@ProtoField(tag = 10, type = INT64)
		public final Long voiceCount;

		/**
		 * 未读好友消息数
		 */
		@ProtoField(tag = 11, type = INT64)
		public final Long friendCount;

		/**
		 * Stores all eleven values directly, without checking for nulls. Only the Builder path
		 * runs checkRequiredFields.
		 */
		public ObjFriend(String avatar, String nickname, Long level, Long userId, String signature,
				Long commonFriendCount, Long friendState, Boolean followState, Long friendTime, Long voiceCount,
				Long friendCount) {
			this.avatar = avatar;
			this.nickname = nickname;
			this.level = level;
			this.userId = userId;
			this.signature = signature;
			this.commonFriendCount = commonFriendCount;
			this.friendState = friendState;
			this.followState = followState;
			this.friendTime = friendTime;
			this.voiceCount = voiceCount;
			this.friendCount = friendCount;
		}

		/**
		 * Called only from Builder.build(). The argument order must match the public constructor's
		 * parameter order, because the types alone would allow Long values to be swapped
		 * unnoticed.
		 */
		private ObjFriend(Builder builder) {
			this(builder.avatar, builder.nickname, builder.level, builder.userId, builder.signature,
					builder.commonFriendCount, builder.friendState, builder.followState, builder.friendTime,
					builder.voiceCount, builder.friendCount);
			setBuilder(builder);
		}

		/**
		 * Holds all eleven friend fields while a message is assembled. Each setter assigns one
		 * field and returns this for chaining.
		 */
		public static final class Builder extends Message.Builder<ObjFriend> {
			public String avatar;
			public String nickname;
			public Long level;
			public Long userId;
			public String signature;
			public Long commonFriendCount;
			public Long friendState;
			public Boolean followState;
			public Long friendTime;
			public Long voiceCount;
			public Long friendCount;

			public Builder() {
			}

			/**
			 * A null message yields an empty builder. Otherwise every field is copied by
			 * reference, which suits these immutable String, Long and Boolean values.
			 */
			public Builder(ObjFriend message) {
				super(message);
				if (message == null)
					return;
				this.avatar = message.avatar;
				this.nickname = message.nickname;
				this.level = message.level;
				this.userId = message.userId;
				this.signature = message.signature;
				this.commonFriendCount = message.commonFriendCount;
				this.friendState = message.friendState;
				this.followState = message.followState;
				this.friendTime = message.friendTime;
				this.voiceCount = message.voiceCount;
				this.friendCount = message.friendCount;
			}

			/** 好友头像 */
			public Builder avatar(final String avatar) {
				this.avatar = avatar;
				return this;
			}

			/** 好友昵称 */
			public Builder nickname(final String nickname) {
				this.nickname = nickname;
				return this;
			}

			/** 好友等级 */
			public Builder level(final Long level) {
				this.level = level;
				return this;
			}

			/** 好友id */
			public Builder userId(final Long userId) {
				this.userId = userId;
				return this;
			}

			/** 好友签名 */
			public Builder signature(final String signature) {
				this.signature = signature;
				return this;
			}

			/** 共同好友数 */
			public Builder commonFriendCount(final Long commonFriendCount) {
				this.commonFriendCount = commonFriendCount;
				return this;
			}

			/** 好友状态 */
			public Builder friendState(final Long friendState) {
				this.friendState = friendState;
				return this;
			}

			/** 我是否关注了对方 */
			public Builder followState(final Boolean followState) {
				this.followState = followState;
				return this;
			}

			/** 添加/发消息 最新的好友时间 */
			public Builder friendTime(final Long friendTime) {
				this.friendTime = friendTime;
				return this;
			}

			/** 语音条数 */
			public Builder voiceCount(final Long voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			/** 未读好友消息数 */
			public Builder friendCount(final Long friendCount) {
				this.friendCount = friendCount;
				return this;
			}

			@Override
			public ObjFriend build() {
				// Required-field checking covers tags 1 to 8. A builder with only the optional
				// fields set does not pass this step.
				checkRequiredFields();
				return new ObjFriend(this);
			}
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjFriend))
				return false;
			ObjFriend o = (ObjFriend) other;
			// Compares all eleven fields in declaration order, with identity and type tested
			// first.
			return equals(avatar, o.avatar) && equals(nickname, o.nickname) && equals(level, o.level)
					&& equals(userId, o.userId) && equals(signature, o.signature)
					&& equals(commonFriendCount, o.commonFriendCount) && equals(friendState, o.friendState)
					&& equals(followState, o.followState) && equals(friendTime, o.friendTime)
					&& equals(voiceCount, o.voiceCount) && equals(friendCount, o.friendCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Each null field contributes 0, unlike Result's lists, which contribute 1. The
				// result is stored in hashCode, so it is computed once unless its value is 0.
				result = avatar != null ? avatar.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (signature != null ? signature.hashCode() : 0);
				result = result * 37 + (commonFriendCount != null ? commonFriendCount.hashCode() : 0);
				result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
				result = result * 37 + (followState != null ? followState.hashCode() : 0);
				result = result * 37 + (friendTime != null ? friendTime.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UserListFriendIncResp))
			return false;
		UserListFriendIncResp o = (UserListFriendIncResp) other;
		// The nested Result takes part through its own equals, so two replies match only when
		// their full friend lists also match.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: state 1L, msg "" and result null give 1, then 1*37+0 = 37, then
			// 37*37+0 = 1369. This value is cached in hashCode for later calls.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
