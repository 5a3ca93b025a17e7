/*
 * Wire protobuf message for a paged request within one album. All five fields are required: page,
 * pageSize, userId and albumId as INT64 with tags 1 to 4, and serialNum as a string with tag 5.
 * The Builder gathers the values, build() verifies that none of the required ones is null, and the
 * private constructor forwards them to the public one. equals compares the fields pairwise, and
 * hashCode folds them with a multiplier of 37 and caches the result.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwLocalAlbumVoiceListReq extends Message {
	
	private static final long serialVersionUID = 0L;
	
	public static final Long DEFAULT_PAGE = 0L;
	public static final Long DEFAULT_PAGESIZE = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ALBUMID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long page;
	
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
	public final Long pageSize;
	
	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
	public final Long userId;
	
	@ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
	public final Long albumId;
	
	/**
	 * Unlike its sibling list requests, this message marks serialNum REQUIRED, so build() fails
	 * when it is null.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
	public final String serialNum;
	
	/**
	 * Any null is accepted here; the REQUIRED labels are enforced only through Builder.build().
	 */
	public HwLocalAlbumVoiceListReq(Long page, Long pageSize, Long userId, Long albumId, String serialNum)
	{
		this.page = page;
		this.pageSize = pageSize;
		this.userId = userId;
		this.albumId = albumId;
		this.serialNum = serialNum;
	}
	
	private HwLocalAlbumVoiceListReq(Builder builder)
	{
		this(builder.page, builder.pageSize, builder.userId, builder.albumId, builder.serialNum);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwLocalAlbumVoiceListReq> {
		
		public Long page;
		public Long pageSize;
		public Long userId;
		public Long albumId;
		public String serialNum;
		
		public Builder() {}
		
		/**
		 * A null message leaves every builder field null. Otherwise all five values are carried
		 * over so single fields can be changed and the message rebuilt.
		 */
		public Builder(HwLocalAlbumVoiceListReq message) 
		{
			super(message);
			if (message == null) return;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.userId = message.userId;
			this.albumId = message.albumId;
			this.serialNum = message.serialNum;
		}
		
		public Builder page(Long page){
			this.page = page;
			return this;
		}
		
		public Builder pageSize(Long pageSize){
			this.pageSize = pageSize;
			return this;
		}
		
		public Builder userId(Long userId){
			this.userId = userId;
			return this;
		}
		
		public Builder albumId(Long albumId){
			this.albumId = albumId;
			return this;
		}
		
		public Builder serialNum(String serialNum){
			this.serialNum = serialNum;
			return this;
		}
		
		@Override
		public HwLocalAlbumVoiceListReq build() {
			// Rejects the builder if any of the five fields is still null.
			checkRequiredFields();
			return new HwLocalAlbumVoiceListReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return  true;
		if (!(other instanceof  HwLocalAlbumVoiceListReq)) return false;
		HwLocalAlbumVoiceListReq req = (HwLocalAlbumVoiceListReq) other;
		// Uses the null-safe equals helper from Message, so two null fields compare equal. Only
		// the five declared fields are compared.
		return equals(this.page, req.page) &&
				  equals(this.pageSize, req.pageSize) &&
				  equals(this.userId, req.userId) &&
				  equals(this.albumId, req.albumId) &&
				  equals(this.serialNum, req.serialNum);
	}

	@Override
	public int hashCode() {
		// When every field is null the result stays 0 and is recomputed on each call. Example:
		// page 1, pageSize 5, userId 3, albumId 4 and serialNum null give 1, then 42, 1557, 57613
		// and 2131681.
		int result = this.hashCode;
		if(result == 0){
			result = page != null ? page.hashCode() : 0;
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
		}
		this.hashCode = result;
		return result;
	}
}
