/*
 * Builds a request for one page of the audio items in an album. Five fields are required: user,
 * album, last-request time, page and page size. Sort field, sort direction and album type are
 * optional. The Builder collects the values, build rejects a null required field, and the private
 * constructor copies all eight and registers the builder with the Message base. The public
 * constructor does no check. equals and hashCode walk the eight fields in declaration order, so
 * equal messages hash alike.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取专辑下的音频列表请求
 */
public final class AlbumVoiceListReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID 		= Long.valueOf(0L);       	// 用户ID
    public static final Long DEFAULT_ALBUMID 		= Long.valueOf(0L); 		// 专辑ID
    public static final Long DEFAULT_LASTREQTIME 	= Long.valueOf(0L); 		// 最近一次更新时间
    public static final Integer DEFAULT_PAGE 		= Integer.valueOf(0); 		// 分页 - 第几页
    public static final Integer DEFAULT_PAGESIZE 	= Integer.valueOf(0); 		// 分页 - 每页大小
    /**
     * These two defaults are empty strings, not null.
     */
    public static final String DEFAULT_ORDERBY		= "";						// 排序字段
    public static final String DEFAULT_ORDER   		= "";						// 排序方式
    public static final Long DEFAULT_ALBUMTYPE 		= Long.valueOf(0L);     	// 专辑类型 ID

    @ProtoField(tag = 1, type = INT64, label = REQUIRED) 
    public final Long userId;  			//用户ID

    @ProtoField(tag = 2, type = INT64, label = REQUIRED) 
    public final Long albumId; 			// 专辑ID
    
    @ProtoField(tag = 3, type = INT64, label = REQUIRED) 
    public final Long lastReqTime; 		// 最近一次更新时间 
    
    @ProtoField(tag = 4, type = INT32, label = REQUIRED) 
    public final Integer page;    			// 分页 - 第几页

    @ProtoField(tag = 5, type = INT32, label = REQUIRED) 
    public final Integer pageSize;    		// 分页 - 每页大小
    
    /**
     * Optional, like order and albumType below, so build accepts null for each of them.
     */
    @ProtoField(tag = 6, type = STRING) 
    public final String orderBy; 			// 排序字段

    @ProtoField(tag = 7, type = STRING) 
    public final String order; 				// 排序方式

    @ProtoField(tag = 8, type = INT64) 
    public final Long albumType;     		// 专辑类型 ID

    /**
     * setBuilder runs only after all eight final fields have been assigned through this(...).
     */
    private AlbumVoiceListReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.lastReqTime, 
        		builder.page, builder.pageSize, builder.orderBy, builder.order, builder.albumType);
        setBuilder(builder);
    }

    public AlbumVoiceListReq(Long userId, Long albumId, Long lastReqTime, 
    		Integer page, Integer pageSize, String orderBy, String order, Long albumType) {
        this.userId = userId;
        this.albumId = albumId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
        this.orderBy = orderBy;
        this.order = order;
        this.albumType = albumType;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(!(obj instanceof AlbumVoiceListReq)) {
                return false;
            } else {
            	AlbumVoiceListReq o = (AlbumVoiceListReq)obj;
                // Strings are compared by value. An empty orderBy or order does not equal a null
                // one.
                return this.equals(this.userId, o.userId) && this.equals(this.albumId, o.albumId)
                			&& this.equals(this.lastReqTime, o.lastReqTime)
                				&& this.equals(this.page, o.page)
                					&& this.equals(this.pageSize, o.pageSize)
                						&& this.equals(this.orderBy, o.orderBy)
                							&& this.equals(this.order, o.order)
                								&& equals(this.albumType, o.albumType);
            }
        }
    }

    @Override
    public int hashCode() {
        // An empty string hashes to 0, the same as null, so a message with orderBy "" and one with
        // orderBy null share a hash without being equal. Example: userId 1, albumId 2, lastReqTime
        // 0, page 1, pageSize 20 with the last three null gives 1, 39, 1443, 53392, 1975524, then
        // 73094388. The next step overflows int and wraps to -1590474940, and the last step gives
        // 1281969364.
        int result = this.hashCode;
        if(result == 0) {
            int result1 = this.userId != null?this.userId.hashCode():0;
            result1 = result1 * 37 + (this.albumId != null?this.albumId.hashCode():0);
            result1 = result1 * 37 + (this.lastReqTime != null?this.lastReqTime.hashCode():0);
            result1 = result1 * 37 + (this.page != null?this.page.hashCode():0); 
            result1 = result1 * 37 + (this.pageSize != null?this.pageSize.hashCode():0); 
            result1 = result1 * 37 + (this.orderBy != null?this.orderBy.hashCode():0); 
            result1 = result1 * 37 + (this.order != null?this.order.hashCode():0); 
            result1 = result1 * 37 + (this.albumType != null?this.albumType.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumVoiceListReq> {

        public Long userId;
        public Long albumId; 
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;
        public String orderBy;
        public String order;
        public Long albumType;
        
        public Builder() {
        }

        public Builder(AlbumVoiceListReq message) {
            super(message);
            // A null message leaves every field null, like the no-arg constructor.
            if(message != null) {
                this.userId = ((AlbumVoiceListReq)message).userId;
                this.albumId = message.albumId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
                this.orderBy = message.orderBy;
                this.order = message.order;
                this.albumType = message.albumType;
            }
        }

        public AlbumVoiceListReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public AlbumVoiceListReq.Builder albumId(Long albumId){
        	this.albumId = albumId;
        	return this;
        }
        
        public AlbumVoiceListReq.Builder lastReqTime(Long lastReqTime){
        	this.lastReqTime = lastReqTime;
        	return this;
        }
        
        public AlbumVoiceListReq.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public AlbumVoiceListReq.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * The value is stored as given. Nothing here checks it against a set of field names.
         */
        public AlbumVoiceListReq.Builder orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }
        
        public AlbumVoiceListReq.Builder order(String order) {
            this.order = order;
            return this;
        }
        
        public AlbumVoiceListReq.Builder albumType(Long albumType){
        	this.albumType = albumType;
        	return this;
        }
        
        public AlbumVoiceListReq build() {
            // Checks userId, albumId, lastReqTime, page and pageSize. orderBy, order and albumType
            // may still be null.
            checkRequiredFields();
            return new AlbumVoiceListReq(this);
        }
    }
}
