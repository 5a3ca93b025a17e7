/*
 * Immutable Wire protobuf message pairing a required serial number (tag 1) with a required 64-bit
 * user id (tag 2). Instances come from the public constructor, which accepts nulls, or from
 * Builder.build, which checks that both fields are set. equals and hashCode both use the two
 * fields, so equal messages always get equal hashes.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PullAddressReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Long DEFAULT_USERID = 0L;

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long userId;

	public PullAddressReq(String serialNum, Long userId) {
		this.serialNum = serialNum;
		this.userId = userId;
	}

	private PullAddressReq(Builder builder) {
		this(builder.serialNum, builder.userId);
		// Lets the Message base take over what the builder holds besides these two fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != this) {
			if (!(obj instanceof PullAddressReq)) {
				result = false;
			} else {
				PullAddressReq tag = (PullAddressReq) obj;
				if (!equals(serialNum, tag.serialNum) || !equals(userId, tag.userId)) {
					result = false;
				}
			}
		}
		return result;
	}

	public int hashCode() {
		int result = hashCode;
		// Zero marks an uncomputed hash in the inherited cache field.
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// Worked case: serialNum null and userId 5L give 0*37 + 5 = 5, which is stored; both
			// null give 0, which is recomputed on each call.
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PullAddressReq> {

		public String serialNum;

		public Long userId;

		public Builder() {
		}

		/**
		 * Starting from an existing message keeps both values; passing null leaves both fields
		 * null.
		 */
		public Builder(PullAddressReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public PullAddressReq build() {
			// Throws when serialNum or userId is still null.
			checkRequiredFields();
			return new PullAddressReq(this);
		}
	}
}
