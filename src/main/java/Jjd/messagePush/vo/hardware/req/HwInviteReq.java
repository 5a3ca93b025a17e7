/*
 * Wire protobuf request pairing a required serial number and inviting user id with a repeated list
 * of 64-bit user ids to invite. The Builder's list setter rejects null elements, build() checks
 * the two required scalars, and the constructor freezes the list into an unmodifiable copy. equals
 * compares list contents element by element and in order, and hashCode caches the combined value.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwInviteReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM		= "";
	public static final Long	DEFAULT_USERID			= 0L;
	public static final List<Long>	DEFAULT_INVITEUSERID	= Collections.emptyList();

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			serialNum;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;

	/**
	 * Repeated fields are not checked by checkRequiredFields, so build() accepts a request with no
	 * invitees listed.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long>		inviteUserId;

	private HwInviteReq(Builder builder)
	{
		this(builder.serialNum, builder.userId, builder.inviteUserId);
		setBuilder(builder);
	}

	public HwInviteReq(String serialNum, Long userId, List<Long> inviteUserId)
	{
		this.serialNum = serialNum;
		this.userId = userId;
		// The unmodifiable copy keeps the message immutable even if the caller reuses or edits its
		// own list.
		this.inviteUserId = immutableCopyOf(inviteUserId);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwInviteReq)) return false;
		HwInviteReq other = (HwInviteReq) o;
		return equals(serialNum, other.serialNum) && equals(userId, other.userId) && equals(inviteUserId, other.inviteUserId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			// List.hashCode depends on order, so ids [1, 2] give 31*(31*1+1)+2 = 994 while [2, 1]
			// give 1024, matching equals, which also treats them as different.
			result = result * 37 + (inviteUserId != null ? inviteUserId.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwInviteReq>
	{

		public String		serialNum;
		public Long			userId;
		public List<Long>	inviteUserId;

		public Builder()
		{
		}

		public Builder(HwInviteReq message)
		{
			super(message);
			if (message == null) return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			// copyOf gives the builder its own list, so later edits to the builder's list never
			// reach the source message.
			this.inviteUserId = copyOf(message.inviteUserId);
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

		public Builder inviteUserId(List<Long> inviteUserId)
		{
			this.inviteUserId = checkForNulls(inviteUserId);
			return this;
		}

		@Override
		public HwInviteReq build()
		{
			checkRequiredFields();
			return new HwInviteReq(this);
		}
	}
}
