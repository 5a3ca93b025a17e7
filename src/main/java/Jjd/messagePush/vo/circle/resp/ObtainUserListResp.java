/*
 * Immutable Wire protobuf message returned when listing the users of a circle. It carries a status
 * code, an optional Err and message text, the circle id, and a Result that holds paging values and
 * a repeated list of ObjUser entries. Each type is assembled through its nested Builder and
 * build(). The required-field check runs for the outer response, Err and ObjUser, while Result has
 * only optional fields and skips it. All four classes compare every field in equals and cache a
 * 37-multiplier hash in the inherited hashCode field, counting a null field as 0 except Result's
 * list, which counts as 1.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 
 * 话圈获取话圈用户列表返回信息
 */
public final class ObtainUserListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults declared for the scalar fields; no constructor here applies them, so an unset field
	 * stays null.
	 */
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_CIRCLEID = Long.valueOf(0L);

	/** 状态 */
	@ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer code;

	/** 错误代码 */
	@ProtoField(tag = 2)
	public final Err err;

	/** 状态信息 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String msg;

	/** 返回值 */
	@ProtoField(tag = 4)
	public final Result result;

	/** 话圈id */
	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long circleId;

	/**
	 * Stores the arguments unchecked, so code or circleId may be null here even though both are
	 * REQUIRED for build().
	 */
	public ObtainUserListResp(Integer code, Err err, String msg, Result result, Long circleId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.circleId = circleId;
	}

	private ObtainUserListResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.circleId);
		// Lets the Message base carry over builder-held library state, such as unknown fields,
		// onto the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ObtainUserListResp))
			return false;
		ObtainUserListResp o = (ObtainUserListResp) obj;
		// A response whose err or result is null equals only another response with null in that
		// field; nested messages are compared field by field through their own equals.
		return equals(code, o.code) && equals(err, o.err) && equals(msg, o.msg) && equals(result, o.result) && equals(circleId, o.circleId);
	}

	@Override
	public int hashCode() {
		// 0 marks the inherited cache as empty, so a hash that really is 0 is recomputed on each
		// call.
		int result = hashCode;
		if (result == 0) {
			// Example: code=0 and circleId=5 with the rest null keeps 0 through four steps, then
			// the last adds Long.hashCode(5)=5, giving 5.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ObtainUserListResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long circleId;

		public Builder() {
		}

		/**
		 * A null message yields a builder with every field null; otherwise the nested err and
		 * result references are reused as they are.
		 */
		public Builder(ObtainUserListResp message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.circleId = message.circleId;
		}

		/** 设置状态 */
		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		/** 设置错误代码 */
		public Builder err(Err err) {
			this.err = err;
			return this;
		}

		/** 设置状态信息 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/** 设置返回值 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		/** 设置话圈id */
		public Builder circleId(Long circleId) {
			this.circleId = circleId;
			return this;
		}

		@Override
		public ObtainUserListResp build() {
			// Fails while code or circleId is null; err, msg and result are optional.
			checkRequiredFields();
			return new ObtainUserListResp(this);
		}
	}

	/**
	 * 
	 * 用户对象
	 */
	public static final class ObjUser extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Defaults for the nine user fields; they are only declared, and the constructors leave
		 * unset fields null.
		 */
		public static final Long DEFAULT_USERID = Long.valueOf(0L);
		public static final String DEFAULT_AVATAR = "";
		public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_SIGNATURE = "";
		public static final Integer DEFAULT_VOICECOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_FOLLOWERCOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_FOLLOWSTATE = Integer.valueOf(0);
		public static final Integer DEFAULT_ISCREATE = Integer.valueOf(0);

		/** 用户ID */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		/** 头像 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		/** 等级 */
		@ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer level;

		/** 昵称 */
		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		/** 签名 */
		@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
		public final String signature;

		/** 语音数量 */
		@ProtoField(tag = 6, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer voiceCount;

		/** 关注人数 */
		@ProtoField(tag = 7, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer followerCount;

		/** 关注状态 */
		@ProtoField(tag = 8, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer followState;

		/** 是否创建该话圈的用户 */
		@ProtoField(tag = 9, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer isCreate;

		/**
		 * Takes all nine values unchecked; only build() enforces that each one is present.
		 */
		public ObjUser(Long userId, String avatar, Integer level, String nickname, String signature, Integer voiceCount, Integer followerCount, Integer followState, Integer isCreate) {
			this.userId = userId;
			this.avatar = avatar;
			this.level = level;
			this.nickname = nickname;
			this.signature = signature;
			this.voiceCount = voiceCount;
			this.followerCount = followerCount;
			this.followState = followState;
			this.isCreate = isCreate;
		}

		private ObjUser(Builder builder) {
			this(builder.userId, builder.avatar, builder.level, builder.nickname, builder.signature, builder.voiceCount, builder.followerCount, builder.followState,
					builder.isCreate);
			// Passes the builder to the base class so its library-held state reaches this entry.
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjUser))
				return false;
			ObjUser o = (ObjUser) obj;
			// Every one of the nine fields must match, so two entries for the same userId with
			// different counts or follow state are unequal.
			return equals(userId, o.userId) && equals(avatar, o.avatar) && equals(level, o.level) && equals(nickname, o.nickname) && equals(signature, o.signature)
					&& equals(voiceCount, o.voiceCount) && equals(followerCount, o.followerCount) && equals(followState, o.followState) && equals(isCreate, o.isCreate);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Fields are folded in declaration order, so swapping two of these lines changes
				// the hash values although equals is unaffected.
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (signature != null ? signature.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
				result = result * 37 + (followState != null ? followState.hashCode() : 0);
				result = result * 37 + (isCreate != null ? isCreate.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjUser> {

			public Long userId;
			public String avatar;
			public Integer level;
			public String nickname;
			public String signature;
			public Integer voiceCount;
			public Integer followerCount;
			public Integer followState;
			public Integer isCreate;

			public Builder() {
			}

			/**
			 * A null source leaves all nine fields null, and build() would then fail on the first
			 * required check.
			 */
			public Builder(ObjUser message) {
				super(message);
				if (message == null)
					return;
				this.userId = message.userId;
				this.avatar = message.avatar;
				this.level = message.level;
				this.nickname = message.nickname;
				this.signature = message.signature;
				this.voiceCount = message.voiceCount;
				this.followerCount = message.followerCount;
				this.followState = message.followState;
				this.isCreate = message.isCreate;
			}

			/** 设置用户ID */
			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			/** 设置头像 */
			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			/** 设置等级 */
			public Builder level(Integer level) {
				this.level = level;
				return this;
			}

			/** 设置昵称 */
			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			/** 设置签名 */
			public Builder signature(String signature) {
				this.signature = signature;
				return this;
			}

			/** 设置语音数量 */
			public Builder voiceCount(Integer voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			/** 设置关注人数 */
			public Builder followerCount(Integer followerCount) {
				this.followerCount = followerCount;
				return this;
			}

			/** 设置关注状态 */
			public Builder followState(Integer followState) {
				this.followState = followState;
				return this;
			}

			/** 设置是否创建该话圈的用户 */
			public Builder isCreate(Integer isCreate) {
				this.isCreate = isCreate;
				return this;
			}

			@Override
			public ObjUser build() {
				// All nine ObjUser fields are REQUIRED, so omitting any one of them, for example
				// signature, makes the build fail.
				checkRequiredFields();
				return new ObjUser(this);
			}
		}
	}

	/**
	 * 
	 * 返回值
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * DEFAULT_OBJUSER is an empty list, matching the convention that an absent repeated field
		 * means no users.
		 */
		public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0L);
		public static final Integer DEFAULT_PAGECOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_TOTALCOUNT = Integer.valueOf(0);
		public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();

		/** 最后一次请求时间 */
		@ProtoField(tag = 1, type = Datatype.INT64)
		public final Long lastRequestTime;

		/** 页数 */
		@ProtoField(tag = 2, type = Datatype.INT32)
		public final Integer pageCount;

		/** 总数 */
		@ProtoField(tag = 3, type = Datatype.INT32)
		public final Integer totalCount;

		/** 对象列表 */
		@ProtoField(tag = 4, messageType = ObjUser.class, label = Label.REPEATED)
		public final List<ObjUser> objUser;

		/**
		 * Scalars are kept as given, while the list is routed through the base class's
		 * immutableCopyOf helper instead of being assigned directly.
		 */
		public Result(Long lastRequestTime, Integer pageCount, Integer totalCount, List<ObjUser> objUser) {
			this.lastRequestTime = lastRequestTime;
			this.pageCount = pageCount;
			this.totalCount = totalCount;
			this.objUser = immutableCopyOf(objUser);
		}

		private Result(Builder builder) {
			this(builder.lastRequestTime, builder.pageCount, builder.totalCount, builder.objUser);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			// List comparison is ordered and element-wise through ObjUser.equals, so the same
			// users in a different order make two Results unequal.
			return equals(lastRequestTime, o.lastRequestTime) && equals(pageCount, o.pageCount) && equals(totalCount, o.totalCount) && equals(objUser, o.objUser);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// Example: with every field null the steps give 0, 0, 0, then 0*37+1 = 1; an empty
				// list also hashes to 1 under the List contract, so a null list and an empty list
				// hash alike.
				result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastRequestTime;
			public Integer pageCount;
			public Integer totalCount;
			public List<ObjUser> objUser;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.lastRequestTime = message.lastRequestTime;
				this.pageCount = message.pageCount;
				this.totalCount = message.totalCount;
				// The list is taken through the base builder's copyOf helper, unlike the scalars,
				// which are copied directly.
				this.objUser = copyOf(message.objUser);
			}

			/** 设置最后一次请求时间 */
			public Builder lastRequestTime(Long lastRequestTime) {
				this.lastRequestTime = lastRequestTime;
				return this;
			}

			/** 设置页数 */
			public Builder pageCount(Integer pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			/** 设置总数 */
			public Builder totalCount(Integer totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			/** 设置对象列表 */
			public Builder objUser(List<ObjUser> objUser) {
				// Wire's checkForNulls rejects a list that holds null elements, which keeps every
				// stored entry a real ObjUser.
				this.objUser = checkForNulls(objUser);
				return this;
			}

			@Override
			public Result build() {
				// No checkRequiredFields call is made because Result has no REQUIRED fields, so a
				// Result with every field unset still builds.
				return new Result(this);
			}
		}
	}

	/**
	 * 
	 * 错误代码
	 */
	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;

		public static final Integer DEFAULT_CODE = Integer.valueOf(0);
		public static final String DEFAULT_MSG = "";

		/** 错误码 */
		@ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer code;

		/** 错误信息 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String msg;

		/**
		 * Unchecked constructor; a null code or msg is only rejected on the builder path.
		 */
		public Err(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder) {
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Err))
				return false;
			Err o = (Err) obj;
			// Both the code and the msg must match, and a null on one side matches only a null on
			// the other.
			return equals(code, o.code) && equals(msg, o.msg);
		}

		@Override
		public int hashCode() {
			// Example: code=2 with msg null gives 2*37+0 = 74, which is then cached.
			int result = hashCode;
			if (result == 0) {
				result = code != null ? code.hashCode() : 0;
				result = result * 37 + (msg != null ? msg.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Err> {

			public Integer code;
			public String msg;

			public Builder() {
			}

			public Builder(Err message) {
				super(message);
				if (message == null)
					return;
				this.code = message.code;
				this.msg = message.msg;
			}

			/** 设置错误码 */
			public Builder code(Integer code) {
				this.code = code;
				return this;
			}

			/** 设置错误信息 */
			public Builder msg(String msg) {
				this.msg = msg;
				return this;
			}

			@Override
			public Err build() {
				// Both fields are REQUIRED, so an Err without code or msg fails before
				// construction.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}
}
