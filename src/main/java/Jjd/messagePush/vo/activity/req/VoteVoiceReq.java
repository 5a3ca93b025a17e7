/*
 * Immutable Wire protobuf request to vote for a recording, naming the user, the activity and the
 * voice by required int64 ids, with an optional serial number string. The nested Builder collects
 * them; build() demands the three ids but lets serialNum be null, then the private constructor
 * copies all four. equals and hashCode cover the four fields in tag order.
 */
package Jjd.messagePush.vo.activity.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：给录音投票
 */
public final class VoteVoiceReq extends Message
{
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ACTIVITYID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;
	public static final String DEFAULT_SERIALNUM = "";

	private static final long serialVersionUID = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/**  活动ID */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long activityId;

	/** 录音ID */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long voiceId;

	/** 序号 */
	@ProtoField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public final String serialNum;

	/**
	 * Fields are stored as given; nulls in the required ids are only caught when the message comes
	 * from build().
	 */
	public VoteVoiceReq(final Long userId, final Long activityId, final Long voiceId, final String serialNum)
	{
		this.userId = userId;
		this.activityId = activityId;
		this.voiceId = voiceId;
		this.serialNum = serialNum;
	}

	private VoteVoiceReq(final VoteVoiceReq.Builder builder)
	{
		this(builder.userId, builder.activityId, builder.voiceId, builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof VoteVoiceReq))
		{
			return false;
		}
		final VoteVoiceReq that = (VoteVoiceReq) other;
		// The activity id takes part in equality, so votes for the same voiceId under different
		// activities are distinct messages.
		return equals(this.userId, that.userId) && equals(this.activityId, that.activityId)
				&& equals(this.voiceId, that.voiceId) && equals(this.serialNum, that.serialNum);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
			result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
			// Example: ids 1, 2 and 3 with a null serialNum give ((1 * 37 + 2) * 37 + 3) * 37 + 0
			// = 53502.
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VoteVoiceReq>
	{

		public Long userId;
		public Long activityId;
		public Long voiceId;
		public String serialNum;

		public Builder()
		{
		}

		public Builder(final VoteVoiceReq message)
		{
			super(message);
			if (message != null)
			{
				userId = message.userId;
				activityId = message.activityId;
				voiceId = message.voiceId;
				serialNum = message.serialNum;
			}
		}

		/** 用户ID */
		public final VoteVoiceReq.Builder userId(final Long userId)
		{
			this.userId = userId;
			return this;
		}

		/**  活动ID */
		public final VoteVoiceReq.Builder activityId(final Long activityId)
		{
			this.activityId = activityId;
			return this;
		}

		/** 录音ID */
		public final VoteVoiceReq.Builder voiceId(final Long voiceId)
		{
			this.voiceId = voiceId;
			return this;
		}

		/** 序号 */
		public final VoteVoiceReq.Builder serialNum(final String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public VoteVoiceReq build()
		{
			// Throws if userId, activityId or voiceId is null; serialNum, labeled optional, is not
			// checked.
			checkRequiredFields();
			return new VoteVoiceReq(this);
		}
	}
}
