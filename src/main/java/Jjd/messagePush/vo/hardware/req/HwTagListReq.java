/*
 * Wraps a single required 64-bit user id in a Wire protobuf message. It is built through a Builder
 * whose build refuses a null userId, and it is compared and hashed by that one field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * hw应用的标签列表
 */
public final class HwTagListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = Long.valueOf(0L);

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long userId;

	public HwTagListReq(Long userId) {
		this.userId = userId;
	}

	private HwTagListReq(Builder builder) {
		this(builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwTagListReq))
			return false;
		HwTagListReq o = (HwTagListReq) other;
		return equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash equals Long.hashCode of the id, for example 5 for userId 5. A null or zero
			// id gives 0, which leaves the cache unset, so the hash is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwTagListReq> {

		public Long userId;

		public Builder() {
		}

		public Builder(HwTagListReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
		}
		/**userId是app用户的id*/
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public HwTagListReq build() {
			checkRequiredFields();
			return new HwTagListReq(this);
		}
	}
}
