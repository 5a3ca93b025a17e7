/*
 * Wire protobuf request holding only a required 64-bit user id, built through its Builder, whose
 * build() refuses a null userId. Equality and the cached hash depend on that one field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDiscussNewReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final Long	DEFAULT_USERID	= 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;

	private HwDiscussNewReq(Builder builder)
	{
		this(builder.userId);
		setBuilder(builder);
	}

	public HwDiscussNewReq(Long userId)
	{
		this.userId = userId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwDiscussNewReq)) return false;
		HwDiscussNewReq other = (HwDiscussNewReq) o;
		return equals(userId, other.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// For userId 5L the hash is Long.hashCode(5) = 5. A result of 0 (null or 0L) is
			// indistinguishable from "not yet computed", so it is recomputed on each call.
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDiscussNewReq>
	{

		public Long userId;

		public Builder()
		{
		}

		public Builder(HwDiscussNewReq message)
		{
			super(message);
			if (message == null) return;
			this.userId = message.userId;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		@Override
		public HwDiscussNewReq build()
		{
			// Throws if userId was never set, so a message returned by build() carries a non-null
			// user id.
			checkRequiredFields();
			return new HwDiscussNewReq(this);
		}
	}
}
