/*
 * Wire protobuf message for a paged request by user. page, pageSize and userId are required INT64
 * fields with tags 1 to 3, and dpType is an optional INT64 with tag 4. A Builder collects the
 * values, and build() checks the three required ones before the private constructor passes them to
 * the public one. equals and hashCode cover all four fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwLocalAlbumTypeListReq extends Message {
	private static final long serialVersionUID = 0L;
	
	/**
	 * The constructors never apply these defaults, so unset fields stay null.
	 */
	public static final Long DEFAULT_PAGE = 0L;
	public static final Long DEFAULT_PAGESIZE = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_DPTYPE = 0L;
	
	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
	public final Long page;
	
	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
	public final Long pageSize;
	
	@ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
	public final Long userId;
	
	/**
	 * This field is optional, so it may be null even after build() succeeds.
	 */
	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long dpType;
	
	/**
	 * Runs no required-field check, unlike Builder.build().
	 */
	public HwLocalAlbumTypeListReq(Long page, Long pageSize, Long userId, Long dpType)
	{
		this.page = page;
		this.pageSize = pageSize;
		this.userId = userId;
		this.dpType = dpType;
	}
	
	private HwLocalAlbumTypeListReq(Builder builder)
	{
		this(builder.page, builder.pageSize, builder.userId, builder.dpType);
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwLocalAlbumTypeListReq> {
		
		public Long page;
		public Long pageSize;
		public Long userId;
		public Long dpType;
		
		public Builder() {}
		
		public Builder(HwLocalAlbumTypeListReq message) 
		{
			super(message);
			if (message == null) return;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.userId = message.userId;
			this.dpType = message.dpType;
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
		
		public Builder dpType(Long dpType){
			this.dpType = dpType;
			return this;
		}
		
		@Override
		public HwLocalAlbumTypeListReq build() {
			// Rejects a builder if page, pageSize or userId is null; a null dpType passes.
			checkRequiredFields();
			return new HwLocalAlbumTypeListReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return  true;
		if (!(other instanceof  HwLocalAlbumTypeListReq)) return false;
		HwLocalAlbumTypeListReq req = (HwLocalAlbumTypeListReq) other;
		return equals(this.page, req.page) &&
				  equals(this.pageSize, req.pageSize) &&
				  equals(this.userId, req.userId) &&
				  equals(this.dpType, req.dpType);
	}

	@Override
	public int hashCode() {
		// The value is cached in the inherited hashCode field, with 0 meaning not yet computed.
		// Example: page 2, pageSize 20, userId 5 and dpType null give 2, then 94, 3483 and 128871.
		int result = this.hashCode;
		if(result == 0){
			result = page != null ? page.hashCode() : 0;
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (dpType != null ? dpType.hashCode() : 0);
		}
		this.hashCode = result;
		return result;
	}
}
