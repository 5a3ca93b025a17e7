/*
 * Wire protobuf request for one page of results. It carries a page number, page size, user id and
 * serial number, all required, with the serial number at tag 4 after the three integers. A Builder
 * collects the values, and build() checks the required ones before the private constructor copies
 * them into final fields. The public constructor takes the values in tag order with no check.
 * Equality and the cached hash cover all four fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDownloadedVoiceListReq extends Message
{

	private static final long serialVersionUID = 0L;

	public static final String	DEFAULT_SERIALNUM		= "";
	/**
	 * The defaults are not applied by either constructor; an unset field stays null in the
	 * message.
	 */
	public static final Long	DEFAULT_PAGE			= 0L;
	public static final Long	DEFAULT_PAGESIZE		= 0L;
	public static final Long	DEFAULT_USERID			= 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			page;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			pageSize;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			userId;
	
	@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	private HwDownloadedVoiceListReq(Builder builder)
	{
		// Arguments go in tag order (page, pageSize, userId, serialNum), which differs from the
		// order of the DEFAULT_ constants above.
		this(builder.page, builder.pageSize, builder.userId, builder.serialNum);
		setBuilder(builder);
	}

	public HwDownloadedVoiceListReq(Long page, Long pageSize, Long userId, String serialNum)
	{
		this.page = page;
		this.pageSize = pageSize;
		this.userId = userId;
		this.serialNum = serialNum;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof HwDownloadedVoiceListReq)) return false;
		HwDownloadedVoiceListReq other = (HwDownloadedVoiceListReq) o;
		return equals(page, other.page) && equals(pageSize, other.pageSize) && equals(userId, other.userId) && equals(serialNum, other.serialNum);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = page != null ? page.hashCode() : 0;
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			// Each step multiplies by 37 before adding, so field order matters. For example, page
			// 1, pageSize 10, userId 0 and a null serialNum give ((1*37+10)*37+0)*37+0 = 64343.
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDownloadedVoiceListReq>
	{

		public Long	page;
		public Long	pageSize;
		public Long	userId;
		public String serialNum;

		public Builder()
		{
		}

		public Builder(HwDownloadedVoiceListReq message)
		{
			super(message);
			if (message == null) return;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.userId = message.userId;
			this.serialNum = message.serialNum;
		}

		public Builder page(Long page)
		{
			this.page = page;
			return this;
		}

		public Builder pageSize(Long pageSize)
		{
			this.pageSize = pageSize;
			return this;
		}

		public Builder userId(Long userId)
		{
			this.userId = userId;
			return this;
		}
		
		public Builder serialNum(String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public HwDownloadedVoiceListReq build()
		{
			// Throws when any of the four fields is still null.
			checkRequiredFields();
			return new HwDownloadedVoiceListReq(this);
		}
	}
}
