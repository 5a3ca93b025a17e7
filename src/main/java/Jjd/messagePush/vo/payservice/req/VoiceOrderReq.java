/*
 * Immutable protobuf request message that carries a required 64-bit user id and a repeated list of
 * 64-bit voice ids. Callers fill the nested Builder; its build() checks the required field and
 * passes the values to the private constructor, which also records the builder with setBuilder.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VoiceOrderReq extends Message {
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.INT64, label=Label.REPEATED)
	public final List<Long> voiceIdArray;
	public VoiceOrderReq(Long userId, List<Long> voiceIdArray) {
		this.userId = userId;
		// The list is stored through immutableCopyOf, so later changes to the caller's list do not
		// reach the message.
		this.voiceIdArray = immutableCopyOf(voiceIdArray);
	}
	private VoiceOrderReq(Builder builder) {
		this(builder.userId, builder.voiceIdArray);
		setBuilder(builder);
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VoiceOrderReq)) {
			return false;
		}
		VoiceOrderReq other = (VoiceOrderReq) obj;
		return equals(this.userId, other.userId) && equals(this.voiceIdArray, other.voiceIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null list adds 1 rather than 0. With userId 5 and an empty list this gives 5 * 37
			// + 1 = 186. The result is cached in the inherited hashCode field, so a hash that
			// works out to 0 is recomputed on each call.
			result = result * 37  + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
	public static final class Builder extends com.squareup.wire.Message.Builder<VoiceOrderReq> {
		public VoiceOrderReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		public VoiceOrderReq.Builder voiceIdArray(List<Long> voiceIdArray) {
			// checkForNulls rejects a list that holds a null element as soon as it is set.
			this.voiceIdArray = checkForNulls(voiceIdArray);
			return this;
		}
		public Builder() {}
		public Builder(VoiceOrderReq message) {
			super(message);
			if (message == null) return;
			userId = message.userId;
			// The builder takes its own copy, so editing builder.voiceIdArray cannot touch the
			// source message's list.
			voiceIdArray = copyOf(message.voiceIdArray);
		}

		@Override
		public VoiceOrderReq build() {
			checkRequiredFields();
			return new VoiceOrderReq(this);
		}

		public Long userId;
		public List<Long> voiceIdArray;
	}
}
