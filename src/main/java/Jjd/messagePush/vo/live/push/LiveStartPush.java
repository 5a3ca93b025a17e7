/*
 * Announces that a live broadcast has started, as an immutable Wire message holding its id and an
 * address string, both required. Builder.build() checks that both are set before the private
 * constructor copies them and attaches the builder's unknown fields. The public constructor skips
 * that check.
 */
package Jjd.messagePush.vo.live.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/** 开播推送 */
public final class LiveStartPush extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies these defaults, so an unset field stays null.
	 */
	public static final Long DEFAULT_LIVEID = 0l;
	public static final String DEFAULT_ADDRESS = "";

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long liveId;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String address;

	public LiveStartPush(Long liveId, String address) {

		this.liveId = liveId;
		this.address = address;
	}

	private LiveStartPush(Builder builder) {

		this(builder.liveId, builder.address);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LiveStartPush)) {
			return false;
		}
		LiveStartPush other = (LiveStartPush) obj;
		// Both fields are compared null-safely, and both must match.
		return equals(liveId, other.liveId) && equals(address, other.address);
	}

	@Override
	public int hashCode() {

		// The hash is cached in the base's hashCode field. For example, liveId 1L and address ""
		// give 1, then 1*37 + 0 = 37.
		int result = hashCode;
		if (result == 0) {
			result = liveId != null ? liveId.hashCode() : 0;
			result = result * 37 + (address != null ? address.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveStartPush> {

		public Long liveId;
		public String address;

		public Builder() {
		}

		public Builder(LiveStartPush message) {

			super(message);
			if (message == null)
				return;
			this.liveId = message.liveId;
			this.address = message.address;
		}

		public Builder liveId(Long liveId) {

			this.liveId = liveId;
			return this;
		}

		public Builder address(String address) {

			this.address = address;
			return this;
		}

		@Override
		public LiveStartPush build() {

			// This throws when liveId or address is null.
			checkRequiredFields();
			return new LiveStartPush(this);
		}
	}
}
