/*
 * Immutable Wire protobuf request for one page of albums under a given dissertationId, carrying a
 * user ID, a last-refresh time, a page number and a page size. Every field is REQUIRED, so
 * building through the nested Builder succeeds only once all five are set: build runs
 * checkRequiredFields, then passes the values to the public constructor and gives the builder to
 * setBuilder. equals and hashCode both cover all five fields.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 专题专辑列表请求参数
 */
public final class DissertationAlbumListReq extends Message {

    /**
     * Defaults are zero for every field, but the constructors do not apply them; an unset field
     * stays null rather than becoming 0.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_DISSERTATIONID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

       /**
     * 用户ID
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
       /**
     * 专题ID
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long dissertationId;
       /**
     * 上一次刷新时间
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long lastReqTime;
       /**
     * 页码
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer page;
       /**
     * 每页显示条数
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT32)
    public final Integer pageSize;

    
	private static final long serialVersionUID = 0L;

    /**
     * Assigns the five arguments without checks; unlike build, this path accepts nulls in the
     * REQUIRED fields.
     */
    public DissertationAlbumListReq(Long userId,
					Long dissertationId,
					Long lastReqTime,
					Integer page,
					Integer pageSize) {
        this.userId = userId;
        this.dissertationId = dissertationId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }
    
    private DissertationAlbumListReq(Builder builder) {
        this(builder.userId,builder.dissertationId,builder.lastReqTime,builder.page,builder.pageSize);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DissertationAlbumListReq)) {
            return false;
        }
        DissertationAlbumListReq o = (DissertationAlbumListReq) object;
        // Stops at the first differing field, comparing each pair through the base helper, which
        // treats two nulls as equal.
        return equals(userId, o.userId) &&        equals(dissertationId, o.dissertationId) &&        equals(lastReqTime, o.lastReqTime) &&        equals(page, o.page) &&        equals(pageSize, o.pageSize)        ;
    }

    @Override
    public int hashCode() {
        // The hash is cached, and zero doubles as the not-computed marker, so a request hashing to
        // zero pays the full computation on every call.
        int result = hashCode;
        if (result == 0) {
            // Example: userId 1, dissertationId 2, lastReqTime 0, page 1, pageSize 10 gives 1, 39,
            // 1443, 53392, 1975514.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (dissertationId != null ? dissertationId.hashCode() : 0);
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder with public fields; setters return this so calls chain, and their order does not
     * matter because build reads all fields at once.
     */
    public static final class Builder extends Message.Builder<DissertationAlbumListReq> {

    								      	public Long userId;
    
				      	public Long dissertationId;
    
				      	public Long lastReqTime;
    
				      	public Integer page;
    
				      	public Integer pageSize;
    
				        public Builder() {
        }

        public Builder(DissertationAlbumListReq message) {
            super(message);
            // A null source leaves all five fields null, so build would then fail the REQUIRED
            // check.
            if (message == null) {
		            	return;
	    	}
    				    		    	    userId = message.userId;
    	    				    		    	    dissertationId = message.dissertationId;
    	    				    		    	    lastReqTime = message.lastReqTime;
    	    				    		    	    page = message.page;
    	    				    		    	    pageSize = message.pageSize;
    	    			}

        		
    	    
        		        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        			    	        
    	    
        		        public Builder dissertationId(Long dissertationId) {
            this.dissertationId = dissertationId;
            return this;
        }
        			    	        
    	    
        		        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }
        			    	        
    	    
        		        public Builder page(Integer page) {
            this.page = page;
            return this;
        }
        			    	        
    	    
        		        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }
        			    	        

    			
    	      	@Override
		public DissertationAlbumListReq build() {
			// Fails if any of the five fields is null, so page and pageSize must be set explicitly
			// even when zero is wanted.
			checkRequiredFields();
			return new DissertationAlbumListReq(this);
		}         
    }
   
}
