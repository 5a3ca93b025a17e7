/*
 * Models a request for one page of albums that names both the caller and another user, plus a
 * last-request time and paging. Those five fields are required and the isHwApp flag is optional.
 * The Builder gathers the values, build rejects a missing required one, and the private
 * constructor copies all six and registers the builder with the Message base. The public
 * constructor stores values unchecked. equals and hashCode cover the six fields in declaration
 * order.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取专辑列表请求
 */
public final class AlbumListReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID 		= Long.valueOf(0L);     // 用户ID
    public static final Long DEFAULT_OTHERUSERID 	= Long.valueOf(0L); 	// 其它用户ID
    public static final Long DEFAULT_LASTREQTIME 	= Long.valueOf(0L); 	// 最近一次更新时间
    /**
     * Page and page size both default to 0 in this class.
     */
    public static final Integer DEFAULT_PAGE 		= Integer.valueOf(0); 	// 分页 - 第几页
    public static final Integer DEFAULT_PAGESIZE 	= Integer.valueOf(0); 	// 分页 - 每页大小
    public static final Boolean DEFAULT_ISHWAPP 	= Boolean.valueOf(false);  // 是否来自华为应用市场

    @ProtoField(tag = 1, type = INT64, label = REQUIRED) 
    public final Long userId;  		//用户ID

    @ProtoField(tag = 2, type = INT64, label = REQUIRED) 
    public final Long otherUserId; 	// 其它用户ID
    
    @ProtoField(tag = 3, type = INT64, label = REQUIRED) 
    public final Long lastReqTime; 	// 最近一次更新时间 
    
    @ProtoField(tag = 4, type = INT32, label = REQUIRED) 
    public final Integer page;    		// 分页 - 第几页

    @ProtoField(tag = 5, type = INT32, label = REQUIRED) 
    public final Integer pageSize;    	// 分页 - 每页大小

    /**
     * This field is optional, so a missing value stays null, and a null does not equal false in
     * equals.
     */
    @ProtoField(tag = 6, type = BOOL) 
    public final Boolean isHwApp; 		// 是否来自华为应用市场

    /**
     * Only build calls this, so every required field is non-null by the time the fields are
     * copied.
     */
    private AlbumListReq(Builder builder) {
        this(builder.userId, builder.otherUserId, builder.lastReqTime, builder.page, builder.pageSize, builder.isHwApp);
        setBuilder(builder);
    }

    public AlbumListReq(Long userId, Long otherUserId, Long lastReqTime, Integer page, Integer pageSize, Boolean isHwApp) {
        this.userId = userId;
        this.otherUserId = otherUserId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
        this.isHwApp = isHwApp;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(!(obj instanceof AlbumListReq)) {
                return false;
            } else {
            	AlbumListReq o = (AlbumListReq)obj;
                // The comparison is null-safe, field by field, and stops at the first mismatch.
                return this.equals(this.userId, o.userId) && this.equals(this.otherUserId, o.otherUserId)
                			&& this.equals(this.lastReqTime, o.lastReqTime)
                				&& this.equals(this.page, o.page)
                					&& this.equals(this.pageSize, o.pageSize)
                						&& equals(this.isHwApp, o.isHwApp);
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1237 for false and 1231 for true. Example: the five numeric fields
        // all 0 with isHwApp false gives 0 through five steps, then 0*37+1237=1237. If isHwApp is
        // null instead, the result is 0, so it is never cached and is recomputed on each call.
        int result = this.hashCode;
        if(result == 0) {
            int result1 = this.userId != null?this.userId.hashCode():0;
            result1 = result1 * 37 + (this.otherUserId != null?this.otherUserId.hashCode():0);
            result1 = result1 * 37 + (this.lastReqTime != null?this.lastReqTime.hashCode():0);
            result1 = result1 * 37 + (this.page != null?this.page.hashCode():0); 
            result1 = result1 * 37 + (this.pageSize != null?this.pageSize.hashCode():0); 
            result1 = result1 * 37 + (this.isHwApp != null?this.isHwApp.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumListReq> {

        public Long userId;
        public Long otherUserId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;
        public Boolean isHwApp;
        
        public Builder() {
        }

        public Builder(AlbumListReq message) {
            super(message);
            // A null message leaves all six fields null.
            if(message != null) {
                this.userId = ((AlbumListReq)message).userId;
                this.otherUserId = message.otherUserId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
                this.isHwApp = message.isHwApp;
            }
        }

        public AlbumListReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public AlbumListReq.Builder otherUserId(Long otherUserId){
        	this.otherUserId = otherUserId;
        	return this;
        }
        
        public AlbumListReq.Builder lastReqTime(Long lastReqTime){
        	this.lastReqTime = lastReqTime;
        	return this;
        }
        
        public AlbumListReq.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public AlbumListReq.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Set this to true, false or null; null leaves the field unset on the wire.
         */
        public AlbumListReq.Builder isHwApp(Boolean isHwApp){
        	this.isHwApp = isHwApp;
        	return this;
        }
        
        public AlbumListReq build() {
            // Checks userId, otherUserId, lastReqTime, page and pageSize. isHwApp may still be
            // null.
            checkRequiredFields();
            return new AlbumListReq(this);
        }
    }
}
