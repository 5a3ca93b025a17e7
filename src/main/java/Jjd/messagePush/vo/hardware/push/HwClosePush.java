/*
 * Single-field Wire protobuf message holding a required 32-bit timing value under tag 1. A Builder
 * collects the value, and build verifies it is set before the private constructor stores it and
 * attaches the builder.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwClosePush extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_TIMING = 0;

	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer timing;

	public HwClosePush(Integer timing) {
		this.timing = timing;
	}

	private HwClosePush(Builder builder) {
		this(builder.timing);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwClosePush))
			return false;
		HwClosePush o = (HwClosePush) other;
		return equals(timing, o.timing);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited field, but a timing of 0 hashes to 0, so such a
		// message recomputes it on every call.
		if (result == 0) {
			result = timing != null ? timing.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwClosePush> {

		public Integer timing;

		public Builder() {
		}

		public Builder(HwClosePush message) {
			super(message);
			if (message == null)
				return;
			this.timing = message.timing;
		}

		public Builder timing(Integer timing) {
			this.timing = timing;
			return this;
		}

		@Override
		public HwClosePush build() {
			// Rejects a builder whose timing was never set.
			checkRequiredFields();
			return new HwClosePush(this);
		}
	}

}
