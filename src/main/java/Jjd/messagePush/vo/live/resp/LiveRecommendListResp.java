/*
 * Holds a Wire protobuf response for a list query: a required numeric state and text msg, and an
 * optional Result holding a required total count and a repeated list of ObjLive entries. Each
 * ObjLive has ten fields, all marked required, so its build() fails unless every one is set. All
 * three levels follow the same cycle: fill a Builder, then call build(), which checks required
 * fields and passes the builder to a private constructor. Equality is field by field, and each
 * hash is computed once and cached.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LiveRecommendListResp extends Message {
	private static final long serialVersionUID = 0L;

	/**
	 * The code here never applies these defaults; an unset field stays null, and readers must fall
	 * back to them.
	 */
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long state;
	@ProtoField(tag=2, type=STRING, label=REQUIRED) public final String msg;
	/**
	 * Optional: build() does not check it, so a response can carry a state and msg with no result.
	 */
	@ProtoField(tag=3) public final Result result;

	/**
	 * A public path that skips the required checks, so a message made here can hold a null state
	 * or msg.
	 */
	public LiveRecommendListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * The delegation must come first; setBuilder then copies the builder's unknown fields, so they
	 * are kept.
	 */
	private LiveRecommendListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LiveRecommendListResp)) return false;
		LiveRecommendListResp o = (LiveRecommendListResp) other;
		// Compares through Message's null-safe two-argument equals; result is compared recursively
		// through Result.equals, which in turn compares each ObjLive.
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result names the field because the local variable result shadows it. Example:
			// state 1, a null msg and no result give (1*37+0)*37+0 = 1369.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The setters only store values and return the builder; nothing is checked until build().
	 */
	public static final class Builder extends Message.Builder<LiveRecommendListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder; otherwise its fields and unknown fields are
		 * carried over for editing.
		 */
		public Builder(LiveRecommendListResp message) {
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

		@Override
		public LiveRecommendListResp build() {
			// Throws if state or msg is null; result may be absent.
			checkRequiredFields();
			return new LiveRecommendListResp(this);
		}
	}

	/**
	 * No code here ties totalCount to the size of objLive; the two are set independently.
	 */
	public static final class Result extends Message {
		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0L);
		public static final List<ObjLive> DEFAULT_OBJLIVE = Collections.emptyList();

		@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long totalCount;
		@ProtoField(tag=2, label=REPEATED, messageType=ObjLive.class) public final List<ObjLive> objLive;

		public Result(Long totalCount, List<ObjLive> objLive) {
			this.totalCount = totalCount;
			// Takes an immutable copy, so later edits to the caller's list are not seen by the
			// message.
			this.objLive = immutableCopyOf(objLive);
		}

		private Result(Builder builder) {
			this(builder.totalCount, builder.objLive);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(totalCount, o.totalCount)
					&& equals(objLive, o.objLive);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = totalCount != null ? totalCount.hashCode() : 0;
				// A null list adds 1, matching an empty List's hashCode of 1, so null and empty
				// lists hash alike. For example, totalCount 5 with an empty list gives 5*37+1 =
				// 186.
				result = result * 37 + (objLive != null ? objLive.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long totalCount;
			public List<ObjLive> objLive;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.totalCount = message.totalCount;
				// Copies the list, so adding or removing entries through the builder leaves the
				// source message unchanged.
				this.objLive = copyOf(message.objLive);
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objLive(List<ObjLive> objLive) {
				// checkForNulls throws if any element of the list is null.
				this.objLive = checkForNulls(objLive);
				return this;
			}

			@Override
			public Result build() {
				// Only totalCount is required; objLive may stay unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * All ten fields carry REQUIRED, so builder users must set each one, including status.
	 */
	public static final class ObjLive extends Message {
		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LIVEID = Long.valueOf(0L);
		public static final String DEFAULT_LIVENAME = "";
		public static final String DEFAULT_LIVECOVER = "";
		public static final Long DEFAULT_JOINTIMES = Long.valueOf(0L);
		public static final String DEFAULT_TAGNAME = "";
		public static final Long DEFAULT_USERID = Long.valueOf(0L);
		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final Long DEFAULT_LEVEL = Long.valueOf(0L);
		public static final Long DEFAULT_STATUS = Long.valueOf(0L);

		@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long liveId;
		@ProtoField(tag=2, type=STRING, label=REQUIRED) public final String liveName;
		@ProtoField(tag=3, type=STRING, label=REQUIRED) public final String liveCover;
		@ProtoField(tag=4, type=INT64, label=REQUIRED) public final Long joinTimes;
		@ProtoField(tag=5, type=STRING, label=REQUIRED) public final String tagName;
		@ProtoField(tag=6, type=INT64, label=REQUIRED) public final Long userId;
		@ProtoField(tag=7, type=STRING, label=REQUIRED) public final String avatar;
		@ProtoField(tag=8, type=STRING, label=REQUIRED) public final String nickname;
		@ProtoField(tag=9, type=INT64, label=REQUIRED) public final Long level;
		@ProtoField(tag=10, type=INT64, label=REQUIRED) public final Long status;

		/**
		 * Assigns all ten fields unchecked, in tag order. The argument order must match the
		 * private constructor's delegation, because neighbouring parameters often share a type and
		 * a swap would still compile.
		 */
		public ObjLive(Long liveId, String liveName, String liveCover, Long joinTimes, String tagName, Long userId, String avatar, String nickname, Long level, Long status) {
			this.liveId = liveId;
			this.liveName = liveName;
			this.liveCover = liveCover;
			this.joinTimes = joinTimes;
			this.tagName = tagName;
			this.userId = userId;
			this.avatar = avatar;
			this.nickname = nickname;
			this.level = level;
			this.status = status;
		}

		private ObjLive(Builder builder) {
			this(builder.liveId, builder.liveName, builder.liveCover, builder.joinTimes, builder.tagName, builder.userId, builder.avatar, builder.nickname, builder.level, builder.status);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjLive)) return false;
			ObjLive o = (ObjLive) other;
			return equals(liveId, o.liveId)
					&& equals(liveName, o.liveName)
					&& equals(liveCover, o.liveCover)
					&& equals(joinTimes, o.joinTimes)
					&& equals(tagName, o.tagName)
					&& equals(userId, o.userId)
					&& equals(avatar, o.avatar)
					&& equals(nickname, o.nickname)
					&& equals(level, o.level)
					&& equals(status, o.status);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Fields are mixed in tag order, each step multiplying by 37; reordering these
				// lines changes every hash but not equality.
				result = liveId != null ? liveId.hashCode() : 0;
				result = result * 37 + (liveName != null ? liveName.hashCode() : 0);
				result = result * 37 + (liveCover != null ? liveCover.hashCode() : 0);
				result = result * 37 + (joinTimes != null ? joinTimes.hashCode() : 0);
				result = result * 37 + (tagName != null ? tagName.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (status != null ? status.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjLive> {

			public Long liveId;
			public String liveName;
			public String liveCover;
			public Long joinTimes;
			public String tagName;
			public Long userId;
			public String avatar;
			public String nickname;
			public Long level;
			public Long status;

			public Builder() {
			}

			public Builder(ObjLive message) {
				super(message);
				if (message == null) return;
				this.liveId = message.liveId;
				this.liveName = message.liveName;
				this.liveCover = message.liveCover;
				this.joinTimes = message.joinTimes;
				this.tagName = message.tagName;
				this.userId = message.userId;
				this.avatar = message.avatar;
				this.nickname = message.nickname;
				this.level = message.level;
				this.status = message.status;
			}

			public Builder liveId(Long liveId) {
				this.liveId = liveId;
				return this;
			}

			public Builder liveName(String liveName) {
				this.liveName = liveName;
				return this;
			}

			public Builder liveCover(String liveCover) {
				this.liveCover = liveCover;
				return this;
			}

			public Builder joinTimes(Long joinTimes) {
				this.joinTimes = joinTimes;
				return this;
			}

			public Builder tagName(String tagName) {
				this.tagName = tagName;
				return this;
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

			public Builder status(Long status) {
				this.status = status;
				return this;
			}

			@Override
			public ObjLive build() {
				// Fails unless all ten fields are non-null, so a single missing cover or tag name
				// stops the build.
				checkRequiredFields();
				return new ObjLive(this);
			}
		}
	}
}
