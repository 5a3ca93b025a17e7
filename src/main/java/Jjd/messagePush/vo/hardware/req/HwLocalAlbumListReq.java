/*
 * Wire protobuf message for a paged request by user and album type. page, pageSize, userId and
 * albumTypeId are required INT64 fields with tags 1 to 4, and serialNum is an optional string with
 * tag 5. Callers fill a Builder and call build(), which checks the required fields and then goes
 * through the private constructor to the public one. equals and hashCode compare all five fields,
 * and hashCode caches its result in the field inherited from Message.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwLocalAlbumListReq extends Message {
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * Neither constructor applies these defaults, so a field left unset stays null.
	 */
	public static final Long DEFAULT_PAGE = 0L;
	public static final Long DEFAULT_PAGESIZE = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ALBUMTYPEID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long page;
	
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
	public final Long pageSize;
	
	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
	public final Long userId;
	
	@ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
	public final Long albumTypeId;
	
	/**
	 * This field has no REQUIRED label, so build() accepts a null serialNum.
	 */
	@ProtoField(tag = 5, type = Datatype.STRING)
	public final String serialNum;
	
	/**
	 * Stores the values as given and runs no required-field check; only Builder.build() enforces
	 * the labels.
	 */
	public HwLocalAlbumListReq(Long page, Long pageSize, Long userId, Long albumTypeId, String serialNum)
	{
		this.page = page;
		this.pageSize = pageSize;
		this.userId = userId;
		this.albumTypeId = albumTypeId;
		this.serialNum = serialNum;
	}
	
	private HwLocalAlbumListReq(Builder builder)
	{
		this(builder.page, builder.pageSize, builder.userId, builder.albumTypeId, builder.serialNum);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwLocalAlbumListReq> {
		
		public Long page;
		public Long pageSize;
		public Long userId;
		public Long albumTypeId;
		public String serialNum;
		
		public Builder() {}
		
		/**
		 * Copies an existing message for editing. A null message leaves every field null, the same
		 * as the no-argument constructor.
		 */
		public Builder(HwLocalAlbumListReq message) 
		{
			super(message);
			if (message == null) return;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.userId = message.userId;
			this.albumTypeId = message.albumTypeId;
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
		
		public Builder albumTypeId(Long albumTypeId){
			this.albumTypeId = albumTypeId;
			return this;
		}
		
		public Builder serialNum(String serialNum){
			this.serialNum = serialNum;
			return this;
		}
		
		@Override
		public HwLocalAlbumListReq build() {
			// Rejects a builder whose page, pageSize, userId or albumTypeId is still null.
			checkRequiredFields();
			return new HwLocalAlbumListReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return  true;
		if (!(other instanceof  HwLocalAlbumListReq)) return false;
		HwLocalAlbumListReq req = (HwLocalAlbumListReq) other;
		return equals(this.page, req.page) &&
				  equals(this.pageSize, req.pageSize) &&
				  equals(this.userId, req.userId) &&
				  equals(this.albumTypeId, req.albumTypeId) &&
				  equals(this.serialNum, req.serialNum);
	}

	@Override
	public int hashCode() {
		// A cached 0 means the hash has not been computed yet, so it is recomputed on every call
		// while the fields hash to 0. Example: page 1, pageSize 10 and the rest null give 1, then
		// 47, 1739, 64343 and 2380691.
		int result = this.hashCode;
		if(result == 0){
			result = page != null ? page.hashCode() : 0;
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (albumTypeId != null ? albumTypeId.hashCode() : 0);
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
		}
		this.hashCode = result;
		return result;
	}
}
