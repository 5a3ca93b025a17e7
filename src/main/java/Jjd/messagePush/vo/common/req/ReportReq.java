/*
 * Immutable Wire protobuf message carrying a user's exception report: five required 64-bit integer
 * fields and one optional string. Callers fill a Builder with chained setters and then call build,
 * which rejects missing required fields before copying the builder's values and unknown fields
 * into the final message. equals compares all six fields, and hashCode folds them into a value
 * cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class ReportReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These constants give each field's proto default; an unset field itself stays null rather
	 * than taking these values.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_EXCEPTIONOBJECTTYPE = 0L;
	public static final Long DEFAULT_EXCEPTIONTYPE = 0L;
	public static final Long DEFAULT_EXCEPTIONREASON = 0L;
	public static final Long DEFAULT_EXCEPTIONRELATIONID = 0L;
	public static final String DEFAULT_EXCEPTIONEXTENDREASON = "";

	/**
	 * Tags 1 to 6 are the fields' wire identifiers; renumbering one breaks decoding against peers
	 * using the same proto definition.
	 */
	@ProtoField(tag = 1, type = INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = Message.Label.REQUIRED)
	public final Long exceptionObjectType;

	@ProtoField(tag = 3, type = INT64, label = Message.Label.REQUIRED)
	public final Long exceptionType;

	@ProtoField(tag = 4, type = INT64, label = Message.Label.REQUIRED)
	public final Long exceptionReason;

	@ProtoField(tag = 5, type = INT64, label = Message.Label.REQUIRED)
	public final Long exceptionRelationId;

	@ProtoField(tag = 6, type = STRING)
	public final String exceptionExtendReason;

	/**
	 * Assigns values as given without the required-field check, so null required fields are only
	 * caught on the Builder path.
	 */
	public ReportReq(Long userId, Long exceptionObjectType, Long exceptionType, Long exceptionReason, Long exceptionRelationId,
			String exceptionExtendReason) {
		this.userId = userId;
		this.exceptionObjectType = exceptionObjectType;
		this.exceptionType = exceptionType;
		this.exceptionReason = exceptionReason;
		this.exceptionRelationId = exceptionRelationId;
		this.exceptionExtendReason = exceptionExtendReason;
	}

	private ReportReq(Builder builder) {
		this(builder.userId, builder.exceptionObjectType, builder.exceptionType,
				builder.exceptionReason, builder.exceptionRelationId, builder.exceptionExtendReason);
		// Carries over unknown fields collected by the builder so they survive re-encoding.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ReportReq))
			return false;
		ReportReq other = (ReportReq) obj;
		// Message's equals helper is null-aware, so two null fields count as equal; unknown fields
		// take no part in the comparison.
		return equals(userId, other.userId)
				&& equals(exceptionObjectType, other.exceptionObjectType)
				&& equals(exceptionType, other.exceptionType)
				&& equals(exceptionReason, other.exceptionReason)
				&& equals(exceptionRelationId, other.exceptionRelationId)
				&& equals(exceptionExtendReason, other.exceptionExtendReason);
	}

	@Override
	public int hashCode() {
		// Zero means not yet computed, so a message whose fields hash to 0 is recomputed on each
		// call; the fields are final, so a cached value never goes stale.
		int result = hashCode;
		if (result == 0) {
			// Null contributes 0, then each step multiplies by 37 and adds the next field, e.g.
			// userId 1 with all else null gives 1 * 37^5 = 69343957.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (exceptionObjectType != null ? exceptionObjectType.hashCode() : 0);
			result = result * 37 + (exceptionType != null ? exceptionType.hashCode() : 0);
			result = result * 37 + (exceptionReason != null ? exceptionReason.hashCode() : 0);
			result = result * 37 + (exceptionRelationId != null ? exceptionRelationId.hashCode() : 0);
			result = result * 37 + (exceptionExtendReason != null ? exceptionExtendReason.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReportReq> {

		public Long userId;
		public Long exceptionObjectType;
		public Long exceptionType;
		public Long exceptionReason;
		public Long exceptionRelationId;
		public String exceptionExtendReason;

		public Builder() {
		}

		/**
		 * With a null message, super still runs and every field stays null; otherwise the fields
		 * are copied from the message so it can be edited.
		 */
		public Builder(ReportReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.exceptionObjectType = message.exceptionObjectType;
			this.exceptionType = message.exceptionType;
			this.exceptionReason = message.exceptionReason;
			this.exceptionRelationId = message.exceptionRelationId;
			this.exceptionExtendReason = message.exceptionExtendReason;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder exceptionObjectType(Long exceptionObjectType) {
			this.exceptionObjectType = exceptionObjectType;
			return this;
		}

		public Builder exceptionType(Long exceptionType) {
			this.exceptionType = exceptionType;
			return this;
		}

		public Builder exceptionReason(Long exceptionReason) {
			this.exceptionReason = exceptionReason;
			return this;
		}

		public Builder exceptionRelationId(Long exceptionRelationId) {
			this.exceptionRelationId = exceptionRelationId;
			return this;
		}

		public Builder exceptionExtendReason(String exceptionExtendReason) {
			this.exceptionExtendReason = exceptionExtendReason;
			return this;
		}

		@Override
		public ReportReq build() {
			// Fails with an exception if any of the five required fields is null;
			// exceptionExtendReason may be left unset.
			checkRequiredFields();
			return new ReportReq(this);
		}
	}

}
