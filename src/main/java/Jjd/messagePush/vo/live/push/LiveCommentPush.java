/*
 * Carries one live-room comment as an immutable Wire protobuf message: the text plus the
 * commenter's id, nickname, avatar and level, and an optional live id. Callers fill a Builder and
 * call build(), which refuses missing required fields and then goes through the private
 * constructor into the public one. The public constructor can also be called directly, and it
 * checks nothing. Equality and the cached hash both cover all six fields in the same order.
 */
package Jjd.messagePush.vo.live.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/** 直播评论推送 */
public final class LiveCommentPush extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are zero or empty defaults for each field. No constructor substitutes them, so a field
	 * left unset stays null.
	 */
	public static final String DEFAULT_COMMENT = "";
	public static final Long DEFAULT_USERID = 0l;
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_AVATAR = "";
	public static final Long DEFAULT_LEVEL = 0l;
	public static final Long DEFAULT_LIVEID = 0l;

	/**
	 * Tags 1 to 6 fix each field's identity on the wire, so changing one breaks decoding with
	 * peers that use the old numbering.
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String comment;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String nickname;

	@ProtoField(tag = 4, type = STRING, label = REQUIRED)
	public final String avatar;

	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long level;

	/**
	 * This is the only field without REQUIRED, so build() succeeds with liveId left null.
	 */
	@ProtoField(tag = 6, type = INT64)
	public final Long liveId;

	public LiveCommentPush(String comment,Long userId, String nickname,String avatar, Long level, Long liveId) {
		
		this.comment = comment;
		this.userId = userId;
		this.nickname = nickname;
		this.avatar = avatar;
		this.level = level;
		this.liveId = liveId;
	}

	private LiveCommentPush(Builder builder) {
		
		this(builder.comment,builder.userId, builder.nickname, builder.avatar, builder.level, builder.liveId);
		// After the fields are set, this hands the builder's unknown-field data to the Message
		// base so that data survives the build.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LiveCommentPush)) {
			return false;
		}
		LiveCommentPush other = (LiveCommentPush) obj;
		// Each pair goes through the base's null-safe comparison, so two messages that leave the
		// same field null still compare equal.
		return equals(comment, other.comment) 
				&& equals(userId, other.userId)
				&& equals(nickname, other.nickname)
				&& equals(avatar, other.avatar)
				&& equals(level, other.level)
				&& equals(liveId, other.liveId);
	}

	@Override
	public int hashCode() {
		
		// hashCode is the base's cached value, and 0 means not yet computed. A message whose
		// fields hash to 0, such as one with all fields null, is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = comment != null ? comment.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
			result = result * 37 + (level != null ? level.hashCode() : 0);
			result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveCommentPush> {

		public String comment;
		public Long userId;
		public String nickname;
		public String avatar;
		public Long level;
		public Long liveId;

		public Builder() {
		}

		public Builder(LiveCommentPush message) {
			
			// super(message) copies state the base holds, such as unknown fields. A null message
			// leaves every field null, as the no-arg constructor does.
			super(message);
			if (message == null)
				return;
			this.comment = message.comment;
			this.userId = message.userId;
			this.nickname = message.nickname;
			this.avatar = message.avatar;
			this.level = message.level;
			this.liveId = message.liveId;
		}

		public Builder comment(String comment) {
			
			this.comment = comment;
			return this;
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

		public Builder level(Long level) {
			
			this.level = level;
			return this;
		}

		public Builder liveId(Long liveId) {
			
			this.liveId = liveId;
			return this;
		}

		@Override
		public LiveCommentPush build() {
			
			// This throws if a REQUIRED field is still null, so comment, userId, nickname, avatar
			// and level must all be set first.
			checkRequiredFields();
			return new LiveCommentPush(this);
		}
	}
}
