/*
 * Immutable Wire protobuf request for a page of hot anchors, with a user ID, a last-refresh time,
 * a page number and a page size, every one of them REQUIRED. Values go into the nested Builder
 * through chaining setters; build checks via checkRequiredFields that none is null, then calls the
 * public constructor and attaches the builder through setBuilder. equals and hashCode cover all
 * four fields, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 热门主播列表请求参数
 */
public final class HotAnchorListReq extends Message {

    /**
     * Zero defaults; the constructors leave unset fields null instead of applying them.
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
     * The public constructor stores values as given and does not enforce the REQUIRED labels.
     */
    public HotAnchorListReq(Long userId,
					Long lastReqTime,
					Integer page,
					Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }
    
    private HotAnchorListReq(Builder builder) {
        this(builder.userId,builder.lastReqTime,builder.page,builder.pageSize);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof HotAnchorListReq)) {
            return false;
        }
        HotAnchorListReq o = (HotAnchorListReq) object;
        // Each pair is compared by the base helper, which treats two nulls as equal, stopping at
        // the first mismatch.
        return equals(userId, o.userId) &&        equals(lastReqTime, o.lastReqTime) &&        equals(page, o.page) &&        equals(pageSize, o.pageSize)        ;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero doubles as the uncomputed marker, so a request whose hash is zero is rehashed on
        // each call.
        if (result == 0) {
            // Example: userId 4, lastReqTime 0, page 1, pageSize 5 gives 4, 148, 5477, 202654.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder over public fields; setters return this and can be called in any order before build.
     */
    public static final class Builder extends Message.Builder<HotAnchorListReq> {

    								      	public Long userId;
    
				      	public Long lastReqTime;
    
				      	public Integer page;
    
				      	public Integer pageSize;
    
				        public Builder() {
        }

        public Builder(HotAnchorListReq message) {
            super(message);
            // A null source gives an empty builder; build on it fails the REQUIRED check.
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
		public HotAnchorListReq build() {
			// Throws unless userId, lastReqTime, page and pageSize are all non-null; zero values
			// are accepted.
			checkRequiredFields();
			return new HotAnchorListReq(this);
		}         
    }
   
}
