/*
 * Immutable Wire protobuf message holding a single REQUIRED int64 userId; it is made through its
 * Builder, whose build() rejects a null userId.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwRegisterPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	public HwRegisterPush(Long userId) {
		this.userId = userId;
	}

	private HwRegisterPush(Builder builder) {
		this(builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwRegisterPush)) {
			return false;
		}
		HwRegisterPush o = (HwRegisterPush) other;
		return equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Returns a cached nonzero value directly; otherwise it stores and returns the userId
		// hash. userId 42 gives 42, while a null userId stores 0, so that message recomputes the
		// hash on each call.
		return result != 0 ? result : (hashCode = userId != null ? userId.hashCode() : 0);
	}

	public static final class Builder extends Message.Builder<HwRegisterPush> {

		public Long userId;

		public Builder() {
		}

		public Builder(HwRegisterPush message) {
			super(message);
			// With a null message the builder stays empty, and build() fails until userId is set.
			if (message == null)
				return;
			this.userId = message.userId;
		}

		/**
		 * 用户id
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public HwRegisterPush build() {
			checkRequiredFields();
			return new HwRegisterPush(this);
		}
	}
}
