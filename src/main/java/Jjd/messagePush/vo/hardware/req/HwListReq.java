/*
 * Wire protobuf request carrying a required user id and an optional lastReqTime value, built
 * through its Builder. build() insists only on userId, so lastReqTime may stay null. equals and
 * the cached hash both take lastReqTime into account.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwListReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/**
	 * With no label the field is optional, and checkRequiredFields skips it.
	 */
	@ProtoField(tag = 2, type = Datatype.INT64)
	public final Long lastReqTime;

	private HwListReq(Builder builder)
	{
		this(builder.userId, builder.lastReqTime);
		setBuilder(builder);
	}

	public HwListReq(Long userId, Long lastReqTime)
	{
		this.userId = userId;
		this.lastReqTime = lastReqTime;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof HwListReq))
			return false;
		HwListReq other = (HwListReq) o;
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			// userId 7L with no lastReqTime gives 7*37+0 = 259. lastReqTime 0L gives the same
			// hash, since Long 0 also hashes to 0, but equals still tells the two apart.
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwListReq>
	{

		public Long userId;
		public Long lastReqTime;

		public Builder()
		{
		}

		public Builder(HwListReq message)
		{
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		public Builder lastReqTime(Long lastReqTime)
		{
			this.lastReqTime = lastReqTime;
			return this;
		}

		@Override
		public HwListReq build()
		{
			// Throws if userId is null; lastReqTime is not checked.
			checkRequiredFields();
			return new HwListReq(this);
		}
	}
}
