/*
 * Holds a Wire protobuf response with a required state code and message and an optional nested
 * Result. The Result holds a required lastReqTime and a repeated list of voiceIdArray values. The
 * Result constructor passes the list through immutableCopyOf, and a builder reopened from a Result
 * takes it through copyOf. A list set on a builder goes through checkForNulls. Both levels are
 * built through a Builder whose build() checks REQUIRED fields first, and both compare and hash
 * field by field with a cached hash.
 */
package Jjd.messagePush.vo.payservice.resp;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VoiceOrderIncResp extends Message {

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0;
	public static final class Result extends Message {

		private static final long serialVersionUID = 0;

		public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0L);
		/**
		 * Empty default for the repeated field. The constructors do not put it in place of null.
		 */
		public static final List<Long> DEFAULT_VOICEIDARRAY = Collections
				.emptyList();

		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long lastReqTime;

		/**
		 * REPEATED rather than REQUIRED, so the required-field check ignores it.
		 */
		@ProtoField(tag = 2, type = INT64, label = REPEATED)
		public final List<Long> voiceIdArray;

		public Result(Long lastReqTime, List<Long> voiceIdArray) {
			this.lastReqTime = lastReqTime;
			// The list goes through the Message helper immutableCopyOf instead of being kept as
			// the passed reference.
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.voiceIdArray);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (!(object instanceof Result)) {
				return false;
			}
			Result other = (Result) object;
			// Lists compare by List.equals through the null-safe helper, so the same IDs in a
			// different order make two Results unequal.
			return (equals(lastReqTime, other.lastReqTime))
					&& (equals(voiceIdArray, other.voiceIdArray));
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				// A null list adds 1 rather than 0, and an empty list's List.hashCode is also 1,
				// so the two hash alike. Example: lastReqTime 2 with an empty list gives 2*37+1 =
				// 75.
				result = result * 37
						+ (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public List<Long> voiceIdArray;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) {
					return;
				}
				this.lastReqTime = message.lastReqTime;
				// The list is taken through the copyOf helper, while lastReqTime is a plain
				// reference copy.
				this.voiceIdArray = copyOf(message.voiceIdArray);
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder voiceIdArray(List<Long> voiceIdArray) {
				// checkForNulls rejects a list that holds a null element when the list is set,
				// before it is stored.
				this.voiceIdArray = checkForNulls(voiceIdArray);
				return this;
			}

			/**
			 * Only lastReqTime is REQUIRED here, so a Result with no voice IDs still builds.
			 */
			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * No checks on this path, so state or msg may be null.
	 */
	public VoiceOrderIncResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private VoiceOrderIncResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof VoiceOrderIncResp)) {
			return false;
		}
		VoiceOrderIncResp other = (VoiceOrderIncResp) object;
		return (equals(state, other.state)) && (equals(msg, other.msg))
				&& (equals(result, other.result));
	}

	@Override
	public int hashCode() {
		// A response whose fields hash to 0 overall is recomputed on each call, because 0 marks
		// the cache as empty.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37
					+ (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VoiceOrderIncResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(VoiceOrderIncResp message) {
			super(message);
			if (message == null) {
				return;
			}
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		/**
		 * Fails when state or msg is missing. The result may stay null.
		 */
		@Override
		public VoiceOrderIncResp build() {
			checkRequiredFields();
			return new VoiceOrderIncResp(this);
		}
	}
}
