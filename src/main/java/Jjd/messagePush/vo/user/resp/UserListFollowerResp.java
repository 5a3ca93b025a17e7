/*
 * Defines an immutable protobuf reply for a list of followers, built on Wire's Message. The outer
 * message carries a numeric state, a text msg and an optional Result. Result carries paging
 * numbers and a repeated list of ObjFollower entries. Each message is made through its nested
 * Builder: build() first checks that required fields are set, then passes itself to a private
 * constructor that copies the fields and keeps the builder's unknown fields. Nested values are
 * built inside out: ObjFollower entries, then the Result holding them, then the outer reply.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserListFollowerResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these DEFAULT_ values, so an unset field stays null and readers
	 * must substitute the default themselves.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tags 1 and 2 are REQUIRED, so build() fails while state or msg is still null; result (tag 3)
	 * is optional and may stay null.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * This public constructor stores the values as given and runs no required-field check, so it
	 * can produce a message that build() would refuse.
	 */
	public UserListFollowerResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * setBuilder carries over any unknown fields collected on the builder, so they survive into
	 * the built message.
	 */
	private UserListFollowerResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof UserListFollowerResp)) {
			return false;
		}
		UserListFollowerResp o = (UserListFollowerResp) obj;
		// The two-argument equals is Message's static helper, which treats two nulls as equal, so
		// null fields compare without throwing.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	public int hashCode() {
		// Zero in the inherited hashCode field means not yet computed, so a message whose hash
		// really is 0 recomputes on every call. Example: state=1 with msg and result null gives 1,
		// then 1*37+0=37, then 37*37+0=1369.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = state != null ? state.hashCode() : 0;
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class ObjFollower extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final String DEFAULT_SIGNATURE = "";
		public static final Long DEFAULT_FRIENDSTATE = 0L;
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Long DEFAULT_FRIENDCOUNT = 0L;

		/**
		 * Tags 1 through 7 are REQUIRED, while voiceCount and friendCount (tags 8 and 9) are
		 * optional and may stay null after build().
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long level;

		@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
		public final String signature;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long friendState;

		@ProtoField(tag = 7, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean followState;

		@ProtoField(tag = 8, type = Datatype.INT64)
		public final Long voiceCount;

		@ProtoField(tag = 9, type = Datatype.INT64)
		public final Long friendCount;

		public ObjFollower(Long userId, String avatar, String nickname, Long level, String signature, Long friendState, Boolean followState, Long voiceCount, Long friendCount) {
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

		private ObjFollower(Builder builder) {
			// Fields are passed in constructor order, so adding a field means updating both this
			// call and the public constructor's parameter list.
			this(builder.userId, builder.avatar, builder.nickname, builder.level, builder.signature, builder.friendState, builder.followState, builder.voiceCount, builder.friendCount);
			setBuilder(builder);
		}

		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjFollower)) {
				return false;
			}
			ObjFollower o = (ObjFollower) obj;
			return equals(userId, o.userId) && equals(avatar, o.avatar) && equals(nickname, o.nickname) && equals(level, o.level) && equals(signature, o.signature) && equals(friendState, o.friendState)
					&& equals(followState, o.followState) && equals(voiceCount, o.voiceCount) && equals(friendCount, o.friendCount);
		}

		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Fields are folded in declaration order with multiplier 37, so reordering these
				// lines changes every hash value.
				hashCode = userId != null ? userId.hashCode() : 0;
				hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
				hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
				hashCode = hashCode * 37 + (signature != null ? signature.hashCode() : 0);
				hashCode = hashCode * 37 + (friendState != null ? friendState.hashCode() : 0);
				hashCode = hashCode * 37 + (followState != null ? followState.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				hashCode = hashCode * 37 + (friendCount != null ? friendCount.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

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
			 * super(message) copies the unknown fields, and a null message leaves an empty builder
			 * instead of throwing.
			 */
			public Builder(ObjFollower message) {
				super(message);
				if (message == null)
					return;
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

			public ObjFollower build() {
				// checkRequiredFields throws if any REQUIRED field from userId to followState is
				// null; only then is the message created.
				checkRequiredFields();
				return new ObjFollower(this);
			}
		}
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		/**
		 * An empty list is the default for the repeated field, matching a reply that has no
		 * follower entries.
		 */
		public static final List<ObjFollower> DEFAULT_OBJFOLLOWER = Collections.emptyList();
		public static final Long DEFAULT_PAGECOUNT = 0L;

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		/**
		 * A REPEATED field is never required, so a Result can be built without setting
		 * objFollower.
		 */
		@ProtoField(tag = 3, messageType = ObjFollower.class, label = Label.REPEATED)
		public final List<ObjFollower> objFollower;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		public Result(Long lastReqTime, Long totalCount, List<ObjFollower> objFollower, Long pageCount) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			// immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list
			// do not reach this message.
			this.objFollower = immutableCopyOf(objFollower);
			this.pageCount = pageCount;
		}

		private Result(Result.Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.objFollower, builder.pageCount);
			setBuilder(builder);
		}

		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			return equals(lastReqTime, o.lastReqTime) && equals(totalCount, o.totalCount) && equals(objFollower, o.objFollower) && equals(pageCount, o.pageCount);
		}

		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = lastReqTime != null ? lastReqTime.hashCode() : 0;
				hashCode = hashCode * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list adds 1 instead of 0. Example: lastReqTime=2 with the other fields
				// null gives 2, then 74, then 74*37+1=2739, then 2739*37=101343.
				hashCode = hashCode * 37 + (objFollower != null ? objFollower.hashCode() : 1);
				hashCode = hashCode * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long totalCount;
			public List<ObjFollower> objFollower;
			public Long pageCount;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				// copyOf gives the builder its own list, so editing it before build() leaves the
				// source message unchanged.
				this.objFollower = copyOf(message.objFollower);
				this.pageCount = message.pageCount;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objFollower(List<ObjFollower> objFollower) {
				// checkForNulls rejects a list that contains a null element, so the error surfaces
				// here rather than at build().
				this.objFollower = checkForNulls(objFollower);
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Result build() {
				// lastReqTime, totalCount and pageCount must be non-null here; objFollower may be
				// left unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<UserListFollowerResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(UserListFollowerResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			// The same Result object is reused rather than copied; its fields are final, so the
			// new builder cannot change it.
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

		public UserListFollowerResp build() {
			// Only state and msg are checked; a reply without a result still builds.
			checkRequiredFields();
			return new UserListFollowerResp(this);
		}
	}
}
