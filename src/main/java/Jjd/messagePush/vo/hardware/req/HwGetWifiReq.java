/*
 * Wire protobuf request naming a device by a required serial number and a requesting user by a
 * required user id. Values flow from the Builder setters through build(), which checks that both
 * are set, into the immutable message. Its equals and cached hashCode use both fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwGetWifiReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM	= "";
	public static final Long	DEFAULT_USERID		= 0L;

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			serialNum;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;

	private HwGetWifiReq(Builder builder)
	{
		this(builder.serialNum, builder.userId);
		setBuilder(builder);
	}

	public HwGetWifiReq(String serialNum, Long userId)
	{
		this.serialNum = serialNum;
		this.userId = userId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwGetWifiReq)) return false;
		HwGetWifiReq other = (HwGetWifiReq) o;
		return equals(serialNum, other.serialNum) && equals(userId, other.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = serialNum != null ? serialNum.hashCode() : 0;
			// With serialNum null and userId 2L, the hash is 0*37+2 = 2.
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwGetWifiReq>
	{

		public String	serialNum;
		public Long		userId;

		public Builder()
		{
		}

		public Builder(HwGetWifiReq message)
		{
			super(message);
			// A null source leaves every builder field null, the same as the no-argument
			// constructor.
			if (message == null) return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
		}

		public Builder serialNum(String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		@Override
		public HwGetWifiReq build()
		{
			checkRequiredFields();
			return new HwGetWifiReq(this);
		}
	}
}
