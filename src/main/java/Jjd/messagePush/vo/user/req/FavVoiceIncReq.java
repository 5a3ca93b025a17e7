/*
 * Holds a request with a user id and the time of that user's previous request as an immutable Wire
 * protobuf message; both are REQUIRED 64-bit values. The Builder's setters fill its fields, and
 * build() has the library check that both are set. The private constructor then copies them and
 * registers the builder. equals and hashCode use both fields.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FavVoiceIncReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	/**
	 * lastReqTime is INT64, unlike the 32-bit reqTime of the friend request.
	 */
	public static final Long DEFAULT_LASTREQTIME = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 上次请求的时间
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long lastReqTime;

	/**
	 * Stores the values unchecked, so null is kept and no default is applied.
	 */
	public FavVoiceIncReq(Long userId, Long lastReqTime) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
	}

	private FavVoiceIncReq(FavVoiceIncReq.Builder builder) {
		this(builder.userId, builder.lastReqTime);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<FavVoiceIncReq> {
		public Builder() {
		}

		public Builder(FavVoiceIncReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
		}

		public Long userId;

		public Long lastReqTime;

		
		public FavVoiceIncReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public FavVoiceIncReq.Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		@Override
		public FavVoiceIncReq build() {

			// Makes build() fail when userId or lastReqTime is unset, rather than produce an
			// incomplete request.
			checkRequiredFields();
			return new FavVoiceIncReq(this);
		}

	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof FavVoiceIncReq))
			return false;
		FavVoiceIncReq other = (FavVoiceIncReq) obj;
		return (equals(userId, other.userId))
				&& (equals(lastReqTime, other.lastReqTime));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// userId 10 and lastReqTime 0 give 10 * 37 + 0 = 370, since a Long of 0 hashes to 0.
			// The result is cached after the first call.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37
					+ (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
