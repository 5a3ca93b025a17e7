/*
 * Defines the immutable wire message asking for friends' new voice items between two times, with
 * the user id, start time and end time all required. A Builder gathers the three values, and
 * build() checks that they are set before handing the builder to the private constructor. Equality
 * and hashing cover all three fields in declaration order.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description 好友声音更新
 */
public final class FriendVoiceNewReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_OLDTIME = 0L;
	public static final Long DEFAULT_NEWTIME = 0L;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 起始时间
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long oldTime;

	/**
	 * 结束时间
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long newTime;

	/**
	 * No ordering between oldTime and newTime is checked here, so any two values are accepted,
	 * including equal ones.
	 */
	public FriendVoiceNewReq(Long userId, Long oldTime, Long newTime) {
		this.userId = userId;
		this.oldTime = oldTime;
		this.newTime = newTime;
	}

	private FriendVoiceNewReq(Builder builder) {
		this(builder.userId, builder.oldTime, builder.newTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof FriendVoiceNewReq))
			return false;
		FriendVoiceNewReq other = (FriendVoiceNewReq) o;
		return equals(userId, other.userId) && equals(oldTime, other.oldTime) && equals(newTime, other.newTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The cached hash combines fields as result*37 + hash; with userId 2, oldTime 10 and
			// newTime 20 it is (2*37+10)*37+20 = 3128, and a real hash of 0 is recomputed on every
			// call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (oldTime != null ? oldTime.hashCode() : 0);
			result = result * 37 + (newTime != null ? newTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FriendVoiceNewReq> {

		public Long userId;
		public Long oldTime;
		public Long newTime;

		public Builder() {
		}

		public Builder(FriendVoiceNewReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.oldTime = message.oldTime;
			this.newTime = message.newTime;
		}

		/**
		 * 用户ID
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 起始时间
		 */
		public Builder oldTime(Long oldTime) {
			this.oldTime = oldTime;
			return this;
		}

		/**
		 * 结束时间
		 */
		public Builder newTime(Long newTime) {
			this.newTime = newTime;
			return this;
		}

		@Override
		public FriendVoiceNewReq build() {
			checkRequiredFields();
			return new FriendVoiceNewReq(this);
		}
	}
}
