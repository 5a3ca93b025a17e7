/*
 * Wire protobuf request carrying a required serial number string, a repeated list of 64-bit
 * discussion ids and a required user id. Callers fill a Builder and call build(), which rejects a
 * missing required field before the private constructor copies the builder's values into final
 * fields. The public constructor builds the same message but skips that check. equals and hashCode
 * compare all three fields, and the hash is cached in the base class field once computed.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDiscussListReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM		= "";
	/**
	 * Shared empty list that serves as the fallback for the repeated field. Neither constructor
	 * substitutes it, so an unset list is not replaced with this value.
	 */
	public static final List<Long>	DEFAULT_DISCUSSIDARRAY	= Collections.emptyList();
	public static final Long	DEFAULT_USERID			= 0L;

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			serialNum;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long>		discussIdArray;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;

	private HwDiscussListReq(Builder builder)
	{
		this(builder.serialNum, builder.discussIdArray, builder.userId);
		setBuilder(builder);
	}

	public HwDiscussListReq(String serialNum, List<Long> discussIdArray, Long userId)
	{
		this.serialNum = serialNum;
		// Stores an unmodifiable copy, so later changes to the caller's list do not show up in the
		// message or stale its cached hash.
		this.discussIdArray = immutableCopyOf(discussIdArray);
		this.userId = userId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwDiscussListReq)) return false;
		HwDiscussListReq other = (HwDiscussListReq) o;
		return equals(serialNum, other.serialNum) && equals(discussIdArray, other.discussIdArray) && equals(userId, other.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = serialNum != null ? serialNum.hashCode() : 0;
			// A null list adds 1 rather than 0, so with serialNum null and userId 0L the hash is
			// 0*37+1 = 1, then 1*37+0 = 37.
			result = result * 37 + (discussIdArray != null ? discussIdArray.hashCode() : 1);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDiscussListReq>
	{

		public String			serialNum;
		public List<Long>	discussIdArray;
		public Long			userId;

		public Builder()
		{
		}

		public Builder(HwDiscussListReq message)
		{
			super(message);
			if (message == null) return;
			this.serialNum = message.serialNum;
			this.discussIdArray = copyOf(message.discussIdArray);
			this.userId = message.userId;
		}

		public Builder serialNum(String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		public Builder discussIdArray(List<Long> discussIdArray)
		{
			// checkForNulls rejects a list holding a null element when it is set, rather than
			// later at build or encode time.
			this.discussIdArray = checkForNulls(discussIdArray);
			return this;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		@Override
		public HwDiscussListReq build()
		{
			checkRequiredFields();
			return new HwDiscussListReq(this);
		}
	}
}
