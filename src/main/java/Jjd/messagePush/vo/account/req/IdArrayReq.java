/*
 * Protobuf request with two REQUIRED 64-bit values, a user id and a last update time, built
 * through a Builder whose build() checks that both are set. Equality and the cached hash cover
 * just those two fields.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 使用id标识做数据同步
 */
public final class IdArrayReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTUDPTIME = 0L;

	private static final long serialVersionUID = 0L;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long userId;

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
	public final Long lastUdpTime;

	public IdArrayReq(Long userId, Long lastUdpTime) {
		this.userId = userId;
		this.lastUdpTime = lastUdpTime;
	}

	private IdArrayReq(Builder builder) {
		this(builder.userId, builder.lastUdpTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof IdArrayReq)) {
			return false;
		}
		IdArrayReq other = (IdArrayReq) obj;
		return equals(userId, other.userId) && equals(lastUdpTime, other.lastUdpTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked example: userId 1 and lastUdpTime 2 give 1 * 37 + 2 = 39, since a small
			// non-negative Long hashes to its own value. The result is kept in the inherited
			// hashCode field.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastUdpTime != null ? lastUdpTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<IdArrayReq> {

		public Long userId;
		public Long lastUdpTime;

		public Builder() {
		}

		/**
		 * A null message gives a builder with both fields null.
		 */
		public Builder(IdArrayReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastUdpTime = message.lastUdpTime;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder lastUdpTime(Long lastUdpTime) {
			this.lastUdpTime = lastUdpTime;
			return this;
		}

		@Override
		public IdArrayReq build() {
			// Both fields are REQUIRED, so a builder missing either fails here.
			checkRequiredFields();
			return new IdArrayReq(this);
		}
	}

}
