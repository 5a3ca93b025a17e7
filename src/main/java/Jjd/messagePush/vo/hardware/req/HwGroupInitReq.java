/*
 * Wire protobuf request carrying a required serial number, a required lastUpdateTime value and a
 * required user id, all set through the Builder. build() checks that the three are present, then
 * the private constructor delegates to the public one and attaches the builder's unknown fields.
 * equals compares all three fields, and hashCode folds them in declaration order and caches the
 * result.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwGroupInitReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM		= "";
	/**
	 * Zero here is only a fallback for readers; the constructors keep an unset field null.
	 */
	public static final Long	DEFAULT_LASTUPDATETIME	= 0L;
	public static final Long	DEFAULT_USERID			= 0L;

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			serialNum;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			lastUpdateTime;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;

	private HwGroupInitReq(Builder builder)
	{
		this(builder.serialNum, builder.lastUpdateTime, builder.userId);
		// setBuilder must follow the this(...) call, since Java requires the delegating call to
		// come first in a constructor.
		setBuilder(builder);
	}

	public HwGroupInitReq(String serialNum, Long lastUpdateTime, Long userId)
	{
		this.serialNum = serialNum;
		this.lastUpdateTime = lastUpdateTime;
		this.userId = userId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwGroupInitReq)) return false;
		HwGroupInitReq other = (HwGroupInitReq) o;
		return equals(serialNum, other.serialNum) && equals(lastUpdateTime, other.lastUpdateTime) && equals(userId, other.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = serialNum != null ? serialNum.hashCode() : 0;
			// Swapping serialNum and lastUpdateTime in this sum would change every hash, because
			// each earlier value is multiplied by 37 once more.
			result = result * 37 + (lastUpdateTime != null ? lastUpdateTime.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwGroupInitReq>
	{

		public String	serialNum;
		public Long		lastUpdateTime;
		public Long		userId;

		public Builder()
		{
		}

		public Builder(HwGroupInitReq message)
		{
			super(message);
			if (message == null) return;
			this.serialNum = message.serialNum;
			// Values are shared by reference. String and Long are immutable, so a later setter
			// call replaces them in the builder rather than altering the source message.
			this.lastUpdateTime = message.lastUpdateTime;
			this.userId = message.userId;
		}

		public Builder serialNum(String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		public Builder lastUpdateTime(Long lastUpdateTime)
		{
			this.lastUpdateTime = lastUpdateTime;
			return this;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		@Override
		public HwGroupInitReq build()
		{
			checkRequiredFields();
			return new HwGroupInitReq(this);
		}
	}
}
