/*
 * Holds the reply to a request for the users that can be invited to a circle as an immutable Wire
 * protocol-buffer message: a required status code and circle id, an optional error and text
 * message, and a Result that carries one page of ObjUser entries together with paging counts. Each
 * message type is made either by its public constructor or by its Builder, and the builders for
 * the outer reply and for Err check their required fields in build before handing off to the
 * private constructor. ObjUser and Result have no required fields, so their builders never reject.
 * Every type compares all of its fields in equals and caches its hash in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserListInvitedAvailableResp extends Message {

	public static final String DEFAULT_MSG = "";
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final Long DEFAULT_CIRCLEID = Long.valueOf(0);

	private static final long serialVersionUID = 0L;

	/**
	 * code and circleId are REQUIRED: Builder.build throws if either is null, while the public
	 * constructor accepts nulls without a check.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
	public final Integer code;
	@ProtoField(tag = 2)
	public final Err err;
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String msg;
	@ProtoField(tag = 4)
	public final Result result;
	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.INT64)
	public final Long circleId;

	public UserListInvitedAvailableResp(Integer code, Err err, String msg,
			Result result, Long circleId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.circleId = circleId;
	}

	/**
	 * setBuilder comes after the field copy so the base Message also keeps what the builder
	 * carried beyond the declared fields, such as unknown fields read off the wire.
	 */
	private UserListInvitedAvailableResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result,
				builder.circleId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserListInvitedAvailableResp)) {
			return false;
		}
		UserListInvitedAvailableResp o = (UserListInvitedAvailableResp) other;
		return (equals(code, o.code)) && (equals(err, o.err))
				&& (equals(msg, o.msg)) && (equals(result, o.result))
				&& (equals(circleId, o.circleId));
	}

	@Override
	public int hashCode() {
		// A stored 0 means "not computed yet"; the hash folds each field in order by multiplying
		// the running value by 37 and adding that field's hash (0 for null), then caches it, so a
		// reply whose hash really is 0 is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserListInvitedAvailableResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long circleId;

		public Builder() {
		}

		public Builder(UserListInvitedAvailableResp message) {
			super(message);
			if (message == null) {
				return;
			}
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.circleId = message.circleId;
		}

		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder err(Err err) {
			this.err = err;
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

		public Builder circleId(Long circleId) {
			this.circleId = circleId;
			return this;
		}

		@Override
		public UserListInvitedAvailableResp build() {
			checkRequiredFields();
			return new UserListInvitedAvailableResp(this);
		}
	}

	/**
	 * One user entry in the result list; all twelve fields are optional, so any of them may be
	 * null in a built or decoded instance and readers must check before unboxing.
	 */
	public static final class ObjUser extends Message {

		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_PROFILE = "";
		public static final String DEFAULT_SIGNATURE = "";
		public static final Long DEFAULT_USERID = Long.valueOf(0);
		public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
		public static final Integer DEFAULT_FOLLOWSTATE = Integer.valueOf(0);
		public static final Integer DEFAULT_INVITESTATE = Integer.valueOf(0);
		public static final Integer DEFAULT_FOLLOWERCOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_VOICECOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_SEX = Integer.valueOf(0);
		public static final Integer DEFAULT_INVITEDSTATUS = Integer.valueOf(0);

		private static final long serialVersionUID = 0L;

		/**
		 * The tag numbers, not the field names, identify each field in encoded form, so changing
		 * or reusing a tag breaks reading of data that was encoded with the old numbering.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64)
		public final Long userId;
		@ProtoField(tag = 2, type = Datatype.STRING)
		public final String nickname;
		@ProtoField(tag = 3, type = Datatype.INT32)
		public final Integer level;
		@ProtoField(tag = 4, type = Datatype.STRING)
		public final String avatar;
		@ProtoField(tag = 5, type = Datatype.INT32)
		public final Integer followState;
		@ProtoField(tag = 6, type = Datatype.INT32)
		public final Integer inviteState;
		@ProtoField(tag = 7, type = Datatype.INT32)
		public final Integer followerCount;
		@ProtoField(tag = 8, type = Datatype.INT32)
		public final Integer voiceCount;
		@ProtoField(tag = 9, type = Datatype.STRING)
		public final String signature;
		@ProtoField(tag = 10, type = Datatype.STRING)
		public final String profile;
		@ProtoField(tag = 11, type = Datatype.INT32)
		public final Integer sex;
		@ProtoField(tag = 12, type = Datatype.INT32)
		public final Integer invitedStatus;

		public ObjUser(Long userId, String nickname, Integer level,
				String avatar, Integer followState, Integer inviteState,
				Integer followerCount, Integer voiceCount, String signature,
				String profile, Integer sex, Integer invitedStatus) {
			this.userId = userId;
			this.nickname = nickname;
			this.level = level;
			this.avatar = avatar;
			this.followState = followState;
			this.inviteState = inviteState;
			this.followerCount = followerCount;
			this.voiceCount = voiceCount;
			this.signature = signature;
			this.profile = profile;
			this.sex = sex;
			this.invitedStatus = invitedStatus;
		}

		/**
		 * The fields are passed in the same order the public constructor declares them; as every
		 * parameter is an Integer, Long or String, swapping two of the same type would compile and
		 * silently misplace values.
		 */
		private ObjUser(Builder builder) {
			this(builder.userId, builder.nickname, builder.level,
					builder.avatar, builder.followState, builder.inviteState,
					builder.followerCount, builder.voiceCount,
					builder.signature, builder.profile, builder.sex,
					builder.invitedStatus);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof ObjUser)) {
				return false;
			}
			ObjUser o = (ObjUser) other;
			return (equals(userId, o.userId))
					&& (equals(nickname, o.nickname))
					&& (equals(level, o.level)) && (equals(avatar, o.avatar))
					&& (equals(followState, o.followState))
					&& (equals(inviteState, o.inviteState))
					&& (equals(followerCount, o.followerCount))
					&& (equals(voiceCount, o.voiceCount))
					&& (equals(signature, o.signature))
					&& (equals(profile, o.profile)) && (equals(sex, o.sex))
					&& (equals(invitedStatus, o.invitedStatus));
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Field order in this chain matters because each step multiplies by 37: with only
				// userId set to 5, the result is 5 multiplied by 37 eleven times (int overflow
				// allowed), while the same value in a later field gives a different hash.
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (followState != null ? followState.hashCode() : 0);
				result = result * 37 + (inviteState != null ? inviteState.hashCode() : 0);
				result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (signature != null ? signature.hashCode() : 0);
				result = result * 37 + (profile != null ? profile.hashCode() : 0);
				result = result * 37 + (sex != null ? sex.hashCode() : 0);
				result = result * 37 + (invitedStatus != null ? invitedStatus.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjUser> {

			public Long userId;
			public String nickname;
			public Integer level;
			public String avatar;
			public Integer followState;
			public Integer inviteState;
			public Integer followerCount;
			public Integer voiceCount;
			public String signature;
			public String profile;
			public Integer sex;
			public Integer invitedStatus;

			public Builder() {
			}

			public Builder(ObjUser message) {
				super(message);
				if (message == null) {
					return;
				}
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.level = message.level;
				this.avatar = message.avatar;
				this.followState = message.followState;
				this.inviteState = message.inviteState;
				this.followerCount = message.followerCount;
				this.voiceCount = message.voiceCount;
				this.signature = message.signature;
				this.profile = message.profile;
				this.sex = message.sex;
				this.invitedStatus = message.invitedStatus;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder level(Integer level) {
				this.level = level;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder followState(Integer followState) {
				this.followState = followState;
				return this;
			}

			public Builder inviteState(Integer inviteState) {
				this.inviteState = inviteState;
				return this;
			}

			public Builder followerCount(Integer followerCount) {
				this.followerCount = followerCount;
				return this;
			}

			public Builder voiceCount(Integer voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			public Builder signature(String signature) {
				this.signature = signature;
				return this;
			}

			public Builder profile(String profile) {
				this.profile = profile;
				return this;
			}

			public Builder sex(Integer sex) {
				this.sex = sex;
				return this;
			}

			public Builder invitedStatus(Integer invitedStatus) {
				this.invitedStatus = invitedStatus;
				return this;
			}

			@Override
			public ObjUser build() {
				// No checkRequiredFields here, because ObjUser has no required fields; an empty
				// builder yields an entry with all fields null.
				return new ObjUser(this);
			}
		}
	}

	public static final class Err extends Message {

		public static final String DEFAULT_MSG = "";
		public static final Integer DEFAULT_CODE = Integer.valueOf(0);

		private static final long serialVersionUID = 0L;

		/**
		 * Both Err fields are required, so Err.Builder.build fails unless both code and msg are
		 * set.
		 */
		@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
		public final Integer code;
		@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
		public final String msg;

		public Err(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder) {
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Err)) {
				return false;
			}
			Err o = (Err) other;
			return (equals(code, o.code)) && (equals(msg, o.msg));
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Worked example: code 2 with msg null gives 2*37+0 = 74, which is cached on the
				// first call.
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
				if (message == null) {
					return;
				}
				this.code = message.code;
				this.msg = message.msg;
			}

			public Builder code(Integer code) {
				this.code = code;
				return this;
			}

			public Builder msg(String msg) {
				this.msg = msg;
				return this;
			}

			@Override
			public Err build() {
				// checkRequiredFields throws if code or msg is still null, so a built Err always
				// has both.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}

	/**
	 * One page of invitable users plus paging data; lastRequestTime, pageCount and totalCount are
	 * stored as given, and objUser is a repeated field holding the entries.
	 */
	public static final class Result extends Message {

		public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0);
		public static final Integer DEFAULT_PAGECOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_TOTALCOUNT = Integer.valueOf(0);
		/**
		 * Shared empty list for callers that need a default when objUser is absent;
		 * Collections.emptyList is immutable, so adding to it throws.
		 */
		public static final List<ObjUser> DEFAULT_OBJUSER = Collections
				.emptyList();

		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Datatype.INT64)
		public final Long lastRequestTime;
		@ProtoField(tag = 2, type = Datatype.INT32)
		public final Integer pageCount;
		@ProtoField(tag = 3, type = Datatype.INT32)
		public final Integer totalCount;
		/**
		 * REPEATED with messageType ObjUser, so on the wire the list becomes one tag-4 entry per
		 * user, kept in list order.
		 */
		@ProtoField(label = Label.REPEATED, messageType = ObjUser.class, tag = 4)
		public final List<ObjUser> objUser;

		public Result(Long lastRequestTime, Integer pageCount,
				Integer totalCount, List<ObjUser> objUser) {
			this.lastRequestTime = lastRequestTime;
			this.pageCount = pageCount;
			this.totalCount = totalCount;
			// Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's
			// list, including one taken from a Builder, do not reach this message.
			this.objUser = immutableCopyOf(objUser);
		}

		private Result(Builder builder) {
			this(builder.lastRequestTime, builder.pageCount,
					builder.totalCount, builder.objUser);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Result)) {
				return false;
			}
			Result o = (Result) other;
			// objUser is compared with List.equals, so two results match only if they hold equal
			// ObjUser entries in the same order.
			return (equals(lastRequestTime, o.lastRequestTime))
					&& (equals(pageCount, o.pageCount))
					&& (equals(totalCount, o.totalCount))
					&& (equals(objUser, o.objUser));
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list adds 1, the same value that List.hashCode gives for an empty list,
				// so a missing list and an empty one contribute the same amount to the hash.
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
				if (message == null) {
					return;
				}
				this.lastRequestTime = message.lastRequestTime;
				this.pageCount = message.pageCount;
				this.totalCount = message.totalCount;
				// The message's list goes through copyOf here, so adding or removing entries on
				// the builder leaves the source message unchanged.
				this.objUser = copyOf(message.objUser);
			}

			public Builder lastRequestTime(Long lastRequestTime) {
				this.lastRequestTime = lastRequestTime;
				return this;
			}

			public Builder pageCount(Integer pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder totalCount(Integer totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objUser(List<ObjUser> objUser) {
				// checkForNulls rejects a list that holds a null element, so every entry that
				// reaches build is a real ObjUser.
				this.objUser = checkForNulls(objUser);
				return this;
			}

			@Override
			public Result build() {
				// Result has no required fields, so build never throws for a missing value; an
				// unset objUser goes through the same immutableCopyOf in the constructor.
				return new Result(this);
			}
		}
	}
}
