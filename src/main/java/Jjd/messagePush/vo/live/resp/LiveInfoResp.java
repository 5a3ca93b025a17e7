/*
 * Holds a Wire protobuf response: a required numeric state and text msg, plus an optional Result.
 * That Result carries four required counters, an optional status and a repeated list of
 * ObjLikeRank entries, each with a required user id and avatar. At every level, callers fill a
 * nested Builder, and build() checks the required fields before passing the builder to a private
 * constructor. The fields are final, and lists are stored as immutable copies. Equality compares
 * every field, and each hash is computed once and then cached in the inherited hashCode field.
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

public final class LiveInfoResp extends Message {
	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults, so an unset field stays null and readers must
	 * substitute these values themselves.
	 */
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long state;
	@ProtoField(tag=2, type=STRING, label=REQUIRED) public final String msg;
	/**
	 * Tag 3 has no REQUIRED label, so build() accepts a response whose result is null.
	 */
	@ProtoField(tag=3) public final Result result;

	/**
	 * Assigns the fields as given, without any required-field check, so a message made here can
	 * hold a null state or msg; only build() enforces them.
	 */
	public LiveInfoResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * The delegation must run first; setBuilder then copies the builder's unknown fields into the
	 * message, so they survive a rebuild.
	 */
	private LiveInfoResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LiveInfoResp)) return false;
		LiveInfoResp o = (LiveInfoResp) other;
		// Uses Message's null-safe two-argument equals, so matching null fields compare equal;
		// result is compared through Result.equals, which recurses into the like-rank list.
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// In the inherited cache, 0 means not yet computed, so a hash that really is 0 is
		// recomputed on every call. For example, state 0, an empty msg and no result give 0*37+0
		// and then 0*37+0, which is still 0.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed here because the local variable named result shadows the
			// field.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable holder for the three fields; its setters return the builder for chaining and can
	 * be called in any order before build().
	 */
	public static final class Builder extends Message.Builder<LiveInfoResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * super(message) carries over the unknown fields, and a null message leaves an empty
		 * builder.
		 */
		public Builder(LiveInfoResp message) {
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
		public LiveInfoResp build() {
			// Throws if state or msg is still null, before any message is made; result may stay
			// unset.
			checkRequiredFields();
			return new LiveInfoResp(this);
		}
	}

	/**
	 * build() requires all four counters but neither the list nor status.
	 */
	public static final class Result extends Message {
		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LIKECOUNT = Long.valueOf(0L);
		public static final Long DEFAULT_JOINTIMES = Long.valueOf(0L);
		public static final Long DEFAULT_LISTENUSERCOUNT = Long.valueOf(0L);
		public static final Long DEFAULT_COMMENTCOUNT = Long.valueOf(0L);
		public static final List<ObjLikeRank> DEFAULT_OBJLIKERANK = Collections.emptyList();
		public static final Long DEFAULT_STATUS = Long.valueOf(0L);

		@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long likeCount;
		@ProtoField(tag=2, type=INT64, label=REQUIRED) public final Long joinTimes;
		@ProtoField(tag=3, type=INT64, label=REQUIRED) public final Long listenUserCount;
		@ProtoField(tag=4, type=INT64, label=REQUIRED) public final Long commentCount;
		@ProtoField(tag=5, label=REPEATED, messageType=ObjLikeRank.class) public final List<ObjLikeRank> objLikeRank;
		@ProtoField(tag=6, type=INT64) public final Long status;

		public Result(Long likeCount, Long joinTimes, Long listenUserCount, Long commentCount, List<ObjLikeRank> objLikeRank, Long status) {
			this.likeCount = likeCount;
			this.joinTimes = joinTimes;
			this.listenUserCount = listenUserCount;
			this.commentCount = commentCount;
			// Stores an immutable copy, so later changes to the caller's list do not reach the
			// message.
			this.objLikeRank = immutableCopyOf(objLikeRank);
			this.status = status;
		}

		private Result(Builder builder) {
			this(builder.likeCount, builder.joinTimes, builder.listenUserCount, builder.commentCount, builder.objLikeRank, builder.status);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(likeCount, o.likeCount)
					&& equals(joinTimes, o.joinTimes)
					&& equals(listenUserCount, o.listenUserCount)
					&& equals(commentCount, o.commentCount)
					&& equals(objLikeRank, o.objLikeRank)
					&& equals(status, o.status);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = likeCount != null ? likeCount.hashCode() : 0;
				result = result * 37 + (joinTimes != null ? joinTimes.hashCode() : 0);
				result = result * 37 + (listenUserCount != null ? listenUserCount.hashCode() : 0);
				result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
				// An absent list adds 1, the same as an empty List's hashCode, so null and empty
				// lists mix in the same amount; every other null field adds 0.
				result = result * 37 + (objLikeRank != null ? objLikeRank.hashCode() : 1);
				result = result * 37 + (status != null ? status.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long likeCount;
			public Long joinTimes;
			public Long listenUserCount;
			public Long commentCount;
			public List<ObjLikeRank> objLikeRank;
			public Long status;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.likeCount = message.likeCount;
				this.joinTimes = message.joinTimes;
				this.listenUserCount = message.listenUserCount;
				this.commentCount = message.commentCount;
				// Copies the list, so edits made through this builder leave the source message's
				// list unchanged.
				this.objLikeRank = copyOf(message.objLikeRank);
				this.status = message.status;
			}

			public Builder likeCount(Long likeCount) {
				this.likeCount = likeCount;
				return this;
			}

			public Builder joinTimes(Long joinTimes) {
				this.joinTimes = joinTimes;
				return this;
			}

			public Builder listenUserCount(Long listenUserCount) {
				this.listenUserCount = listenUserCount;
				return this;
			}

			public Builder commentCount(Long commentCount) {
				this.commentCount = commentCount;
				return this;
			}

			public Builder objLikeRank(List<ObjLikeRank> objLikeRank) {
				// checkForNulls rejects a list that contains a null element at set time, so
				// build() never sees one; the constructor then makes the immutable copy.
				this.objLikeRank = checkForNulls(objLikeRank);
				return this;
			}

			public Builder status(Long status) {
				this.status = status;
				return this;
			}

			@Override
			public Result build() {
				// Requires likeCount, joinTimes, listenUserCount and commentCount; objLikeRank and
				// status may stay unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * Both userId and avatar carry REQUIRED, so build() fails unless both are set.
	 */
	public static final class ObjLikeRank extends Message {
		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_USERID = Long.valueOf(0L);
		public static final String DEFAULT_AVATAR = "";

		@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long userId;
		@ProtoField(tag=2, type=STRING, label=REQUIRED) public final String avatar;

		public ObjLikeRank(Long userId, String avatar) {
			this.userId = userId;
			this.avatar = avatar;
		}

		private ObjLikeRank(Builder builder) {
			this(builder.userId, builder.avatar);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjLikeRank)) return false;
			ObjLikeRank o = (ObjLikeRank) other;
			return equals(userId, o.userId)
					&& equals(avatar, o.avatar);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = userId != null ? userId.hashCode() : 0;
				// Example: userId 2 with a null avatar gives 2*37+0 = 74, which is then cached.
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjLikeRank> {

			public Long userId;
			public String avatar;

			public Builder() {
			}

			public Builder(ObjLikeRank message) {
				super(message);
				if (message == null) return;
				this.userId = message.userId;
				this.avatar = message.avatar;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			@Override
			public ObjLikeRank build() {
				checkRequiredFields();
				return new ObjLikeRank(this);
			}
		}
	}
}
