/*
 * Holds the reply to a personal-info lookup as immutable Wire protobuf messages: an int64 status
 * code and a text message wrap a nested Result with one user's profile, counts and relation flags.
 * Both classes follow the same path. A caller sets fields on a Builder, build() checks the
 * required ones, and a private constructor copies the builder's values into final fields before
 * calling setBuilder. Each class caches its hash in the inherited hashCode field, and a Builder
 * can start from an existing message to produce a changed copy.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ViewPersonalInfoResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These classes never read these constants themselves; an unset Builder field stays null until
	 * a setter assigns it.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Unlike the status in the setting reply, this state is an int64 held as a Long, so builders
	 * must pass a Long such as 0L.
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Takes the values as given and runs no required-field check; only the Builder path rejects a
	 * missing state or msg.
	 */
	public ViewPersonalInfoResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Copies the fields first, then passes the builder to setBuilder so the message keeps any
	 * unknown fields the builder collected.
	 */
	private ViewPersonalInfoResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ViewPersonalInfoResp))
			return false;
		ViewPersonalInfoResp o = (ViewPersonalInfoResp) other;
		// Result is compared through its own equals, which checks all eighteen profile fields.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not yet computed. Long.hashCode folds the high and low halves, so state 2L
		// gives 2. That is multiplied by 37 and the msg hash is added, then the sum is multiplied
		// by 37 again and the Result hash is added.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ViewPersonalInfoResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message leaves all fields null; otherwise the three references are copied so a
		 * caller can change one and rebuild.
		 */
		public Builder(ViewPersonalInfoResp message) {
			super(message);
			if (message == null)
				return;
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
		public ViewPersonalInfoResp build() {
			// Checks only state and msg; the nested Result's required fields were checked when
			// that Result's own build() ran, not here.
			checkRequiredFields();
			return new ViewPersonalInfoResp(this);
		}
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * The constructors never fall back to these values, so an absent optional field such as
		 * likeCount is null, not 0L.
		 */
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_SEX = 0L;
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_FOLLOWCOUNT = 0L;
		public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Long DEFAULT_ALBUMCOUNT = 0L;
		public static final String DEFAULT_SIGNATURE = "";
		public static final String DEFAULT_PROFILE = "";
		public static final Long DEFAULT_FRIENDCOUNT = 0L;
		public static final Long DEFAULT_FRIENDSTATE = 0L;
		public static final Boolean DEFAULT_FOLLOWSTATE = false;
		public static final String DEFAULT_LARGEAVATAR = "";
		public static final Long DEFAULT_FORWVOICECOUNT = 0L;
		public static final String DEFAULT_BINDMOBILE = "";
		public static final Long DEFAULT_LIKECOUNT = 0L;

		/**
		 * Twelve fields are required: tags 1 to 6, 8, 10 to 12, 15 and 16. The six optional ones,
		 * followerCount, albumCount, friendState, followState, bindMobile and likeCount, may stay
		 * null after build().
		 */
		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long userId;

		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String nickname;

		@ProtoField(tag = 3, type = STRING, label = REQUIRED)
		public final String avatar;

		@ProtoField(tag = 4, type = INT64, label = REQUIRED)
		public final Long sex;

		@ProtoField(tag = 5, type = INT64, label = REQUIRED)
		public final Long level;

		@ProtoField(tag = 6, type = INT64, label = REQUIRED)
		public final Long followCount;

		@ProtoField(tag = 7, type = INT64)
		public final Long followerCount;

		@ProtoField(tag = 8, type = INT64, label = REQUIRED)
		public final Long voiceCount;

		@ProtoField(tag = 9, type = INT64)
		public final Long albumCount;

		@ProtoField(tag = 10, type = STRING, label = REQUIRED)
		public final String signature;

		@ProtoField(tag = 11, type = STRING, label = REQUIRED)
		public final String profile;

		@ProtoField(tag = 12, type = INT64, label = REQUIRED)
		public final Long friendCount;

		@ProtoField(tag = 13, type = INT64)
		public final Long friendState;

		@ProtoField(tag = 14, type = BOOL)
		public final Boolean followState;

		@ProtoField(tag = 15, type = STRING, label = REQUIRED)
		public final String largeAvatar;

		@ProtoField(tag = 16, type = INT64, label = REQUIRED)
		public final Long forwVoiceCount;

		@ProtoField(tag = 17, type = STRING)
		public final String bindMobile;

		@ProtoField(tag = 18, type = INT64)
		public final Long likeCount;

		/**
		 * Arguments follow tag order 1 to 18. Swapping two Long arguments such as followCount and
		 * followerCount still compiles but stores each value in the other field. No required-field
		 * check runs here.
		 */
		public Result(Long userId, String nickname, String avatar, Long sex, Long level, Long followCount, Long followerCount, Long voiceCount, Long albumCount, String signature, String profile, Long friendCount, Long friendState, Boolean followState, String largeAvatar, Long forwVoiceCount, String bindMobile, Long likeCount) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.sex = sex;
			this.level = level;
			this.followCount = followCount;
			this.followerCount = followerCount;
			this.voiceCount = voiceCount;
			this.albumCount = albumCount;
			this.signature = signature;
			this.profile = profile;
			this.friendCount = friendCount;
			this.friendState = friendState;
			this.followState = followState;
			this.largeAvatar = largeAvatar;
			this.forwVoiceCount = forwVoiceCount;
			this.bindMobile = bindMobile;
			this.likeCount = likeCount;
		}

		/**
		 * Passes the builder's values in the same tag order as the public constructor, then hands
		 * the builder to setBuilder.
		 */
		private Result(Builder builder) {
			this(builder.userId, builder.nickname, builder.avatar, builder.sex, builder.level, builder.followCount, builder.followerCount, builder.voiceCount, builder.albumCount, builder.signature, builder.profile, builder.friendCount, builder.friendState, builder.followState, builder.largeAvatar, builder.forwVoiceCount, builder.bindMobile, builder.likeCount);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			// Compares all eighteen fields null-safely; a null optional field equals only another
			// null, so a missing likeCount differs from 0L.
			return equals(userId, o.userId) && equals(nickname, o.nickname) && equals(avatar, o.avatar) && equals(sex, o.sex) && equals(level, o.level) && equals(followCount, o.followCount) && equals(followerCount, o.followerCount) && equals(voiceCount, o.voiceCount) && equals(albumCount, o.albumCount) && equals(signature, o.signature) && equals(profile, o.profile) && equals(friendCount, o.friendCount) && equals(friendState, o.friendState) && equals(followState, o.followState) && equals(largeAvatar, o.largeAvatar) && equals(forwVoiceCount, o.forwVoiceCount) && equals(bindMobile, o.bindMobile) && equals(likeCount, o.likeCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			// Folds the eighteen fields in tag order, multiplying by 37 at each step while int
			// overflow wraps. With userId 1, nickname "a" (hash 97) and the rest null: 1*37+97 =
			// 134, which is then multiplied by 37 sixteen more times.
			if (result == 0) {
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (sex != null ? sex.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (followCount != null ? followCount.hashCode() : 0);
				result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (albumCount != null ? albumCount.hashCode() : 0);
				result = result * 37 + (signature != null ? signature.hashCode() : 0);
				result = result * 37 + (profile != null ? profile.hashCode() : 0);
				result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
				result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
				result = result * 37 + (followState != null ? followState.hashCode() : 0);
				result = result * 37 + (largeAvatar != null ? largeAvatar.hashCode() : 0);
				result = result * 37 + (forwVoiceCount != null ? forwVoiceCount.hashCode() : 0);
				result = result * 37 + (bindMobile != null ? bindMobile.hashCode() : 0);
				result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Each setter returns this so calls chain, for example new
		 * Builder().userId(1L).nickname("a") and so on, ending in build().
		 */
		public static final class Builder extends Message.Builder<Result> {

			public Long userId;
			public String nickname;
			public String avatar;
			public Long sex;
			public Long level;
			public Long followCount;
			public Long followerCount;
			public Long voiceCount;
			public Long albumCount;
			public String signature;
			public String profile;
			public Long friendCount;
			public Long friendState;
			public Boolean followState;
			public String largeAvatar;
			public Long forwVoiceCount;
			public String bindMobile;
			public Long likeCount;

			public Builder() {
			}

			/**
			 * A null message leaves every field null. Otherwise all eighteen references are
			 * copied, so a caller can change, say, likeCount and build a new Result while the
			 * original stays unchanged.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.sex = message.sex;
				this.level = message.level;
				this.followCount = message.followCount;
				this.followerCount = message.followerCount;
				this.voiceCount = message.voiceCount;
				this.albumCount = message.albumCount;
				this.signature = message.signature;
				this.profile = message.profile;
				this.friendCount = message.friendCount;
				this.friendState = message.friendState;
				this.followState = message.followState;
				this.largeAvatar = message.largeAvatar;
				this.forwVoiceCount = message.forwVoiceCount;
				this.bindMobile = message.bindMobile;
				this.likeCount = message.likeCount;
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

			public Builder sex(Long sex) {
				this.sex = sex;
				return this;
			}

			public Builder level(Long level) {
				this.level = level;
				return this;
			}

			public Builder followCount(Long followCount) {
				this.followCount = followCount;
				return this;
			}

			public Builder followerCount(Long followerCount) {
				this.followerCount = followerCount;
				return this;
			}

			public Builder voiceCount(Long voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			public Builder albumCount(Long albumCount) {
				this.albumCount = albumCount;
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

			public Builder friendCount(Long friendCount) {
				this.friendCount = friendCount;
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

			public Builder largeAvatar(String largeAvatar) {
				this.largeAvatar = largeAvatar;
				return this;
			}

			public Builder forwVoiceCount(Long forwVoiceCount) {
				this.forwVoiceCount = forwVoiceCount;
				return this;
			}

			public Builder bindMobile(String bindMobile) {
				this.bindMobile = bindMobile;
				return this;
			}

			public Builder likeCount(Long likeCount) {
				this.likeCount = likeCount;
				return this;
			}

			@Override
			public Result build() {
				// Fails if any of the twelve required fields is null, for example on a Builder
				// that set only userId and nickname; the six optional fields need no value.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
}
