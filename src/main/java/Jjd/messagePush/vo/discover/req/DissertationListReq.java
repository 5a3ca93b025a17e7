/*
 * Immutable Wire protobuf request for a page of the dissertation list, carrying a user ID, a
 * last-refresh time, a page number and a page size, all REQUIRED. The nested Builder gathers the
 * values; build runs checkRequiredFields so a missing field stops it, then hands the values to the
 * public constructor and the builder to setBuilder. equals and hashCode cover the four fields.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 专题列表请求参数
 */
public final class DissertationListReq extends Message {

    /**
     * Zero defaults that the constructors do not apply; unset fields stay null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

       /**
     * 用户ID
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
       /**
     * 上一次刷新时间
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long lastReqTime;
       /**
     * 页码
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
    public final Integer page;
       /**
     * 每页显示条数
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer pageSize;
    
	private static final long serialVersionUID = 0L;

    /**
     * Direct assignment, without the REQUIRED check that build performs.
     */
    public DissertationListReq(Long userId,
					Long lastReqTime,
					Integer page,
					Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }
    
    private DissertationListReq(Builder builder) {
        this(builder.userId,builder.lastReqTime,builder.page,builder.pageSize);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DissertationListReq)) {
            return false;
        }
        DissertationListReq o = (DissertationListReq) object;
        // Field-by-field comparison through the base helper, which treats two nulls as equal; only
        // these four fields are compared.
        return equals(userId, o.userId) &&        equals(lastReqTime, o.lastReqTime) &&        equals(page, o.page) &&        equals(pageSize, o.pageSize)        ;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a zero result is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Example: userId 7, lastReqTime 0, page 2, pageSize 20 gives 7, 259, 9585, 354665.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Chaining setters over public fields; nothing is validated until build.
     */
    public static final class Builder extends Message.Builder<DissertationListReq> {

    								      	public Long userId;
    
				      	public Long lastReqTime;
    
				      	public Integer page;
    
				      	public Integer pageSize;
    
				        public Builder() {
        }

        public Builder(DissertationListReq message) {
            super(message);
            // A null source leaves an empty builder whose build would fail the REQUIRED check.
            if (message == null) {
		            	return;
	    	}
    				    		    	    userId = message.userId;
    	    				    		    	    lastReqTime = message.lastReqTime;
    	    				    		    	    page = message.page;
    	    				    		    	    pageSize = message.pageSize;
    	    			}

        		
    	    
        		        public Builder userId(Long userId) {
            this.userId = userId;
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
		public DissertationListReq build() {
			// Fails when any of the four fields is null; zero values pass.
			checkRequiredFields();
			return new DissertationListReq(this);
		}         
    }
   
}
