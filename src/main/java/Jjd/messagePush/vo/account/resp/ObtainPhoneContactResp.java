/*
 * Defines a Wire protobuf response that carries a numeric status, a text message and an optional
 * nested Result, which holds two repeated lists of user records. Builders gather values in public
 * mutable fields, and build() passes them to a private constructor that copies them into final
 * fields. Each message's equals compares its fields with the base class's null-safe helper. Each
 * hashCode is computed on first use and cached in the inherited hashCode field, which the nested
 * types share in the same way.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ObtainPhoneContactResp extends Message {

	/**
	 * Defaults for readers of absent fields; no constructor or builder here applies them, so an
	 * unset state or msg stays null rather than becoming 0 or "".
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers are the field identity on the wire, so renumbering or reusing a tag breaks
	 * decoding of data written with the old numbers.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * Optional, so build() accepts a null result and a decoded message may carry none.
	 */
	@ProtoField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public final Result result;

	/**
	 * Stores the arguments exactly as given with no REQUIRED check, so a message built this way
	 * can hold a null state or msg that Builder.build() would refuse.
	 */
	public ObtainPhoneContactResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Fields are taken from the builder first, then setBuilder hands the builder to the base class
	 * so data it holds beyond these fields follows the message.
	 */
	private ObtainPhoneContactResp(ObtainPhoneContactResp.Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof ObtainPhoneContactResp)) {
			return false;
		} else {
			ObtainPhoneContactResp that = (ObtainPhoneContactResp) obj;
			// Compares fields in tag order and stops at the first mismatch; two nulls count as
			// equal.
			return equals(state, that.state) &&
					equals(msg, that.msg) &&
					equals(result, that.result);
		}
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means "not yet computed". For example, state 1 with null msg and
		// result gives 1, then 1*37+0 = 37, then 37*37+0 = 1369, which is stored so later calls
		// skip the arithmetic.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = state != null ? state.hashCode() : 0;
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * Payload of the response: two independent repeated lists, one of ObjThirdPartyFriend and one
	 * of ObjRecommendUser, with no REQUIRED fields of its own.
	 */
	public static final class Result extends Message {

		public static final List<ObjThirdPartyFriend> DEFAULT_OBJTHIRDPARTYFRIEND = Collections.emptyList();
		public static final List<ObjRecommendUser> DEFAULT_OBJRECOMMENDUSER = Collections.emptyList();

		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjThirdPartyFriend.class)
		public final List<ObjThirdPartyFriend> objThirdPartyFriend;

		@ProtoField(tag = 2, label = Label.REPEATED, messageType = ObjRecommendUser.class)
		public final List<ObjRecommendUser> objRecommendUser;

		public Result(List<ObjThirdPartyFriend> objThirdPartyFriend, List<ObjRecommendUser> objRecommendUser) {
			// Both lists go through the base class's immutableCopyOf before being stored in the
			// final fields.
			this.objThirdPartyFriend = immutableCopyOf(objThirdPartyFriend);
			this.objRecommendUser = immutableCopyOf(objRecommendUser);
		}

		private Result(Result.Builder builder) {
			this(builder.objThirdPartyFriend, builder.objRecommendUser);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof Result)) {
				return false;
			} else {
				Result that = (Result) obj;
				return equals(objThirdPartyFriend, that.objThirdPartyFriend) &&
						equals(objRecommendUser, that.objRecommendUser);
			}
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Unlike the scalar fields elsewhere, a null list counts as 1 here rather than 0.
				// With two empty lists, each List.hashCode() is 1, so the result is 1*37+1 = 38.
				hashCode = objThirdPartyFriend != null ? objThirdPartyFriend.hashCode() : 1;
				hashCode = hashCode * 37 + (objRecommendUser != null ? objRecommendUser.hashCode() : 1);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		/**
		 * Unlike the other builders, build() here skips checkRequiredFields, since both fields are
		 * REPEATED and none is REQUIRED.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public List<ObjThirdPartyFriend> objThirdPartyFriend;
			public List<ObjRecommendUser> objRecommendUser;

			public Builder() {
				super();
			}

			public Builder(Result message) {
				super(message);
				// A null message leaves both lists unset, the same as the no-argument constructor.
				if (message == null) return;
				this.objThirdPartyFriend = copyOf(message.objThirdPartyFriend);
				this.objRecommendUser = copyOf(message.objRecommendUser);
			}

			@Override
			public Result build() {
				// No required check; the constructor receives whatever lists the builder holds,
				// including null.
				return new Result(this);
			}

			public Builder objThirdPartyFriend(List<ObjThirdPartyFriend> objThirdPartyFriend) {
				// The list goes through checkForNulls before the builder keeps it; the message
				// constructor later applies immutableCopyOf again.
				this.objThirdPartyFriend = checkForNulls(objThirdPartyFriend);
				return this;
			}

			public Builder objRecommendUser(List<ObjRecommendUser> objRecommendUser) {
				this.objRecommendUser = checkForNulls(objRecommendUser);
				return this;
			}
		}

	}

	/**
	 * One record in the first list of Result; all twelve fields are REQUIRED, so Builder.build()
	 * fails while any of them is still null.
	 */
	public static final class ObjThirdPartyFriend extends Message {

		/**
		 * As with the outer message, these defaults are only for callers; no code here substitutes
		 * them for nulls.
		 */
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
		public static final String DEFAULT_PROFILE = "";
		public static final String DEFAULT_SIGNATURE = "";
		public static final Long DEFAULT_SEX = 0L;
		public static final String DEFAULT_BINDMOBILE = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_FRIENDSTATE = 0L;

		private static final long serialVersionUID = 0L;

		/**
		 * Tags run 1 to 12 in declaration order, and equals and hashCode visit the fields in that
		 * same order.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceCount;

		@ProtoField(tag = 5, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean followState;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long followerCount;

		@ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
		public final String profile;

		@ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
		public final String signature;

		@ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long sex;

		@ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
		public final String bindMobile;

		@ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long level;

		@ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long friendState;

		/**
		 * Twelve positional arguments, several of the same type, are stored unchecked; the
		 * parameter order is the tag order.
		 */
		public ObjThirdPartyFriend(Long userId, String nickname, String avatar, Long voiceCount, Boolean followState, Long followerCount, String profile, String signature, Long sex, String bindMobile, Long level, Long friendState) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.voiceCount = voiceCount;
			this.followState = followState;
			this.followerCount = followerCount;
			this.profile = profile;
			this.signature = signature;
			this.sex = sex;
			this.bindMobile = bindMobile;
			this.level = level;
			this.friendState = friendState;
		}

		private ObjThirdPartyFriend(ObjThirdPartyFriend.Builder builder) {
			// The argument order must match the constructor's parameter order exactly; swapping
			// two String fields such as nickname and avatar would still compile and silently store
			// each value in the other field.
			this(builder.userId, builder.nickname, builder.avatar, builder.voiceCount, builder.followState, builder.followerCount, builder.profile, builder.signature, builder.sex, builder.bindMobile, builder.level, builder.friendState);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ObjThirdPartyFriend)) {
				return false;
			} else {
				ObjThirdPartyFriend that = (ObjThirdPartyFriend) obj;
				return equals(userId, that.userId) &&
						equals(nickname, that.nickname) &&
						equals(avatar, that.avatar) &&
						equals(voiceCount, that.voiceCount) &&
						equals(followState, that.followState) &&
						equals(followerCount, that.followerCount) &&
						equals(profile, that.profile) &&
						equals(signature, that.signature) &&
						equals(sex, that.sex) &&
						equals(bindMobile, that.bindMobile) &&
						equals(level, that.level) &&
						equals(friendState, that.friendState);
			}
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Each null field adds 0. If every field is null the result is 0, which reads as
				// "not cached", so it is recomputed on every call.
				hashCode = userId != null ? userId.hashCode() : 0;
				hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				hashCode = hashCode * 37 + (followState != null ? followState.hashCode() : 0);
				hashCode = hashCode * 37 + (followerCount != null ? followerCount.hashCode() : 0);
				hashCode = hashCode * 37 + (profile != null ? profile.hashCode() : 0);
				hashCode = hashCode * 37 + (signature != null ? signature.hashCode() : 0);
				hashCode = hashCode * 37 + (sex != null ? sex.hashCode() : 0);
				hashCode = hashCode * 37 + (bindMobile != null ? bindMobile.hashCode() : 0);
				hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
				hashCode = hashCode * 37 + (friendState != null ? friendState.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		/**
		 * Fields are public and may be assigned directly or through the chained setters; nothing
		 * is validated until build().
		 */
		public static final class Builder extends Message.Builder<ObjThirdPartyFriend> {

			public Long userId;
			public String nickname;
			public String avatar;
			public Long voiceCount;
			public Boolean followState;
			public Long followerCount;
			public String profile;
			public String signature;
			public Long sex;
			public String bindMobile;
			public Long level;
			public Long friendState;

			public Builder() {
				super();
			}

			public Builder(ObjThirdPartyFriend message) {
				super(message);
				// A null message yields an empty builder rather than an exception.
				if (message == null) return;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.voiceCount = message.voiceCount;
				this.followState = message.followState;
				this.followerCount = message.followerCount;
				this.profile = message.profile;
				this.signature = message.signature;
				this.sex = message.sex;
				this.bindMobile = message.bindMobile;
				this.level = message.level;
				this.friendState = message.friendState;
			}

			@Override
			public ObjThirdPartyFriend build() {
				// Runs before construction and throws if any REQUIRED field is still null, so a
				// partly filled builder never yields a message.
				checkRequiredFields();
				return new ObjThirdPartyFriend(this);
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

			public Builder voiceCount(Long voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			public Builder followState(Boolean followState) {
				this.followState = followState;
				return this;
			}

			public Builder followerCount(Long followerCount) {
				this.followerCount = followerCount;
				return this;
			}

			public Builder profile(String profile) {
				this.profile = profile;
				return this;
			}

			public Builder signature(String signature) {
				this.signature = signature;
				return this;
			}

			public Builder sex(Long sex) {
				this.sex = sex;
				return this;
			}

			public Builder bindMobile(String bindMobile) {
				this.bindMobile = bindMobile;
				return this;
			}

			public Builder level(Long level) {
				this.level = level;
				return this;
			}

			public Builder friendState(Long friendState) {
				this.friendState = friendState;
				return this;
			}
		}

	}

	/**
	 * Record in the second list of Result: eight REQUIRED fields, omitting profile, sex,
	 * bindMobile and friendState from the other record type.
	 */
	public static final class ObjRecommendUser extends Message {

		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
		public static final String DEFAULT_SIGNATURE = "";
		public static final Long DEFAULT_LEVEL = 0L;

		private static final long serialVersionUID = 0L;

		/**
		 * Tag numbers differ from ObjThirdPartyFriend for shared names: signature is tag 7 and
		 * level tag 8 here, but 8 and 11 there, so the two types' encodings are not
		 * interchangeable.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceCount;

		@ProtoField(tag = 5, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean followState;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long followerCount;

		@ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
		public final String signature;

		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long level;

		public ObjRecommendUser(Long userId, String nickname, String avatar, Long voiceCount, Boolean followState, Long followerCount, String signature, Long level) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.voiceCount = voiceCount;
			this.followState = followState;
			this.followerCount = followerCount;
			this.signature = signature;
			this.level = level;
		}

		private ObjRecommendUser(ObjRecommendUser.Builder builder) {
			// As in ObjThirdPartyFriend, the positional order must match the constructor, or
			// same-typed values land in the wrong fields without a compile error.
			this(builder.userId, builder.nickname, builder.avatar, builder.voiceCount, builder.followState, builder.followerCount, builder.signature, builder.level);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ObjRecommendUser)) {
				return false;
			} else {
				ObjRecommendUser that = (ObjRecommendUser) obj;
				return equals(userId, that.userId) &&
						equals(nickname, that.nickname) &&
						equals(avatar, that.avatar) &&
						equals(voiceCount, that.voiceCount) &&
						equals(followState, that.followState) &&
						equals(followerCount, that.followerCount) &&
						equals(signature, that.signature) &&
						equals(level, that.level);
			}
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Same 37-multiplier chain as the other record, over eight fields instead of
				// twelve, so equal field values in the two types still hash differently.
				hashCode = userId != null ? userId.hashCode() : 0;
				hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				hashCode = hashCode * 37 + (followState != null ? followState.hashCode() : 0);
				hashCode = hashCode * 37 + (followerCount != null ? followerCount.hashCode() : 0);
				hashCode = hashCode * 37 + (signature != null ? signature.hashCode() : 0);
				hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<ObjRecommendUser> {

			public Long userId;
			public String nickname;
			public String avatar;
			public Long voiceCount;
			public Boolean followState;
			public Long followerCount;
			public String signature;
			public Long level;

			public Builder() {
				super();
			}

			public Builder(ObjRecommendUser message) {
				super(message);
				if (message == null) return;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.voiceCount = message.voiceCount;
				this.followState = message.followState;
				this.followerCount = message.followerCount;
				this.signature = message.signature;
				this.level = message.level;
			}

			@Override
			public ObjRecommendUser build() {
				// Throws if any of the eight REQUIRED fields is null.
				checkRequiredFields();
				return new ObjRecommendUser(this);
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

			public Builder voiceCount(Long voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			public Builder followState(Boolean followState) {
				this.followState = followState;
				return this;
			}

			public Builder followerCount(Long followerCount) {
				this.followerCount = followerCount;
				return this;
			}

			public Builder signature(String signature) {
				this.signature = signature;
				return this;
			}

			public Builder level(Long level) {
				this.level = level;
				return this;
			}
		}

	}

	/**
	 * Only state and msg are REQUIRED; result may be left null.
	 */
	public static final class Builder extends Message.Builder<ObtainPhoneContactResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
			super();
		}

		public Builder(ObtainPhoneContactResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			// The builder takes the same Result reference as the message; Result has only final
			// fields, so the shared instance is not altered through this builder.
			this.result = message.result;
		}

		@Override
		public ObtainPhoneContactResp build() {
			// Rejects a missing state or msg but not a missing result, since that field is
			// OPTIONAL.
			checkRequiredFields();
			return new ObtainPhoneContactResp(this);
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
	}

}
