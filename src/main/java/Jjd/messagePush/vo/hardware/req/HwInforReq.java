/*
 * Wire protobuf request holding only a required serial number. build() refuses it when unset, and
 * equality and the cached hash rest on that string alone.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwInforReq extends Message
{
	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM		= "";

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			serialNum;

	private HwInforReq(Builder builder)
	{
		this(builder.serialNum);
		setBuilder(builder);
	}

	public HwInforReq(String serialNum)
	{
		this.serialNum = serialNum;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwInforReq)) return false;
		HwInforReq other = (HwInforReq) o;
		return equals(serialNum, other.serialNum);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// A null serialNum hashes to 0, which the cache treats as "not yet computed", so the
			// hash is recomputed on each call.
			result = serialNum != null ? serialNum.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwInforReq>
	{

		public String	serialNum;

		public Builder()
		{
		}

		public Builder(HwInforReq message)
		{
			super(message);
			if (message == null) return;
			this.serialNum = message.serialNum;
		}

		public Builder serialNum(String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public HwInforReq build()
		{
			// A message created through the public constructor skips this check and may carry a
			// null serialNum.
			checkRequiredFields();
			return new HwInforReq(this);
		}
	}
}
