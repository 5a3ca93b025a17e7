/*
 * Immutable Wire protobuf request for a paged sales list: user ID, last-request time, page, page
 * size and a time type, all five marked REQUIRED. A Builder gathers them with chained setters, and
 * build() checks every field before the private constructor copies them in. equals compares all
 * five in declaration order, and hashCode folds them into one cached hash with multiplier 37.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 售卖列表
 *
 */
public final class AlbumSalesListReq extends Message {
	
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;
	
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastReqTime;
	
	/**
	 * page and pageSize are INT32 and map to Integer, while the other three fields are INT64 Long.
	 * Each Builder setter takes the matching boxed type.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer page;
	
	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer pageSize;
	
	@ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long timeType;

    private static final long serialVersionUID = 0L;
    /**
     * Zero defaults for all five fields. This class never reads them, so an unset field stays null
     * and build() rejects it.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Long DEFAULT_TIMETYPE = 0L;
    
    /**
     * Public path with no required-field check, so any of the five values may be null here.
     */
    public AlbumSalesListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long timeType) {
    	this.userId = userId;
    	this.lastReqTime = lastReqTime;
    	this.page = page;
    	this.pageSize = pageSize;
    	this.timeType = timeType;
    }
    
    /**
     * Reached only from build(), after checkRequiredFields has passed.
     */
    private AlbumSalesListReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.timeType);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AlbumSalesListReq)) return false;
        AlbumSalesListReq o = (AlbumSalesListReq) other;
        return equals(userId, o.userId) &&
               equals(lastReqTime, o.lastReqTime) && 
               equals(page, o.page) && 
               equals(pageSize, o.pageSize) && 
               equals(timeType, o.timeType);
    }

    @Override
    public int hashCode() {
        // Example: userId 1, lastReqTime 0, page 2, pageSize 20 and timeType 1 give 1, 37,
        // 37*37+2=1371, 1371*37+20=50747, then 50747*37+1=1877640. Larger values make the int
        // arithmetic wrap silently, which is harmless for hashing.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (timeType != null ? timeType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<AlbumSalesListReq> {
    	public Long userId;
    	public Long lastReqTime;
    	public Integer page;
    	public Integer pageSize;
    	public Long timeType;
    	
    	public Builder() {
    		super();
    	}

        public Builder(AlbumSalesListReq message) {
            super(message);
            // A null message leaves all five fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
            this.page = message.page;
            this.pageSize = message.pageSize;
            this.timeType = message.timeType;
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
        
        public Builder timeType(Long timeType) {
        	this.timeType = timeType;
        	return this;
        }
        
        @Override
        public AlbumSalesListReq build() {
            // Fails if any of the five fields is null, so a caller must set page and pageSize even
            // when it wants the first page.
            checkRequiredFields();
            return new AlbumSalesListReq(this);
        }
    }
}
