/*
 * Immutable Wire protobuf request carrying one required 64-bit user id at tag 1. Builder sets the
 * id and build() verifies it is present before creating the message through the private
 * constructor; equality and the cached hash use the id alone.
 */
package Jjd.messagePush.vo.account.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Get personal profile detail info of account.
 */
public final class ReadPersonalProfileReq extends Message {
	
	private static final long serialVersionUID = 0L;

	/**
	 * Account user identification.
	 */
	@ProtoField(tag=1, type=INT64, label=REQUIRED)
	public final Long userId;

	
	public ReadPersonalProfileReq(Long userId)
	{
		this.userId = userId;
	}
	
	private ReadPersonalProfileReq(ReadPersonalProfileReq.Builder builder)
	{
		this(builder.userId);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof ReadPersonalProfileReq))
			return false;
		ReadPersonalProfileReq rhs = (ReadPersonalProfileReq) other;
		return equals(userId, rhs.userId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Long's hash folds the high and low 32 bits together, so userId 5 hashes to 5; a
			// result of 0 stays uncached and is recomputed.
			result = userId != null ? userId.hashCode() : 0;
			hashCode = result;
		}
		
		return result;
	}

	public static final class Builder extends Message.Builder<ReadPersonalProfileReq>
	{
		/**
		 * Account user identification.
		 */
		public Long userId;

		public Builder()
		{
		}
		
		public Builder(ReadPersonalProfileReq message)
		{
			super(message);
			
			// With a null source the builder starts empty and build() will fail until userId is
			// set.
			if (message == null)
				return;
			userId = message.userId;

		}
		
		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}

		@Override
		public ReadPersonalProfileReq build()
		{
			checkRequiredFields();
			return new ReadPersonalProfileReq(this);
		}
	}

	/**
	 * Account user identification.
	 */
	public static final Long DEFAULT_USERID = (Long) 0L;
	
}
