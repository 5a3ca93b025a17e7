/*
 * Wire protobuf request with a required user id, a required 32-bit clear type code and an optional
 * serial number. Unlike the other two fields, serialNum has no REQUIRED label, so build() accepts
 * it as null while still rejecting a missing userId or clearType. The private constructor copies
 * the builder's values, and equals and the cached hashCode cover all three fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwIncClearReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM	= "";
	public static final Long	DEFAULT_USERID		= 0L;
	public static final Integer	DEFAULT_CLEARTYPE	= 0;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;

	@ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer		clearType;

	/**
	 * With no label the field is optional, so checkRequiredFields ignores it and a built message
	 * may hold null here.
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String			serialNum;

	private HwIncClearReq(Builder builder)
	{
		this(builder.userId, builder.clearType, builder.serialNum);
		setBuilder(builder);
	}

	public HwIncClearReq(Long userId, Integer clearType, String serialNum)
	{
		this.userId = userId;
		this.clearType = clearType;
		this.serialNum = serialNum;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwIncClearReq)) return false;
		HwIncClearReq other = (HwIncClearReq) o;
		return equals(userId, other.userId) && equals(clearType, other.clearType) && equals(serialNum, other.serialNum);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (clearType != null ? clearType.hashCode() : 0);
			// A null serialNum adds 0, so userId 3L and clearType 1 with no serial number give
			// (3*37+1)*37+0 = 4144.
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwIncClearReq>
	{

		public Long		userId;
		public Integer	clearType;
		public String	serialNum;

		public Builder()
		{
		}

		public Builder(HwIncClearReq message)
		{
			super(message);
			if (message == null) return;
			this.userId = message.userId;
			this.clearType = message.clearType;
			this.serialNum = message.serialNum;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		public Builder clearType(Integer clearType)
		{
			this.clearType = clearType;
			return this;
		}

		public Builder serialNum(String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public HwIncClearReq build()
		{
			// Throws only when userId or clearType is null.
			checkRequiredFields();
			return new HwIncClearReq(this);
		}
	}
}
