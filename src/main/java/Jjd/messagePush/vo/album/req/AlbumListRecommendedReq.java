/*
 * Describes a request for one page of recommended albums for a user. Only the user ID is required,
 * and the last-request time, page number and page size are optional. Values go into the Builder,
 * build checks that userId is present, and the private constructor copies all four and registers
 * the builder with the Message base. The public constructor skips that check. equals and hashCode
 * use the four fields in declaration order.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 推荐专辑列表请求
 */
public final class AlbumListRecommendedReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID 		= Long.valueOf(0L);   	// 用户ID
    public static final Long DEFAULT_LASTREQTIME 	= Long.valueOf(0L); 	// 最近一次更新时间
    /**
     * The default page here is 1, whereas AlbumListReq and AlbumVoiceListReq declare 0 for the
     * same field.
     */
    public static final Integer DEFAULT_PAGE 		= Integer.valueOf(1); 	// 分页 - 第几页
    public static final Integer DEFAULT_PAGESIZE 	= Integer.valueOf(10);  // 分页 - 每页大小

    @ProtoField(tag = 1, type = INT64, label = REQUIRED) 
    public final Long userId;  		//用户ID

    /**
     * This field is optional, so a missing value stays null in the message.
     */
    @ProtoField(tag = 2, type = INT64) 
    public final Long lastReqTime; 	// 最近一次更新时间 
    
    /**
     * Also optional, like pageSize below. A null here does not equal a message whose page is 1.
     */
    @ProtoField(tag = 3, type = INT32) 
    public final Integer page;    		// 分页 - 第几页

    @ProtoField(tag = 4, type = INT32) 
    public final Integer pageSize;    	// 分页 - 每页大小

    /**
     * setBuilder is called only after this(...) has filled every final field.
     */
    private AlbumListRecommendedReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        setBuilder(builder);
    }

    public AlbumListRecommendedReq(Long userId, Long lastReqTime, Integer page, Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(!(obj instanceof AlbumListRecommendedReq)) {
                return false;
            } else {
            	AlbumListRecommendedReq o = (AlbumListRecommendedReq)obj;
                // Each pair goes through the base's null-safe helper, and the first mismatch ends
                // the check.
                return this.equals(this.userId, o.userId) 
                			&& this.equals(this.lastReqTime, o.lastReqTime)
                				&& this.equals(this.page, o.page)
                					&& equals(this.pageSize, o.pageSize);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Null fields add 0. Example: userId 5, lastReqTime null, page 1, pageSize 10 gives 5,
        // then 5*37+0=185, then 185*37+1=6846, then 6846*37+10=253312. The result is cached unless
        // it is 0.
        if(result == 0) {
            int result1 = this.userId != null?this.userId.hashCode():0;
            result1 = result1 * 37 + (this.lastReqTime != null?this.lastReqTime.hashCode():0);
            result1 = result1 * 37 + (this.page != null?this.page.hashCode():0); 
            result1 = result1 * 37 + (this.pageSize != null?this.pageSize.hashCode():0); 
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumListRecommendedReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;
        
        public Builder() {
        }

        public Builder(AlbumListRecommendedReq message) {
            super(message);
            // A null message leaves every field null.
            if(message != null) {
                this.userId = message.userId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
            }
        }

        public AlbumListRecommendedReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Like the other setters, it returns the same builder so calls can be chained.
         */
        public AlbumListRecommendedReq.Builder lastReqTime(Long lastReqTime){
        	this.lastReqTime = lastReqTime;
        	return this;
        }
        
        public AlbumListRecommendedReq.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public AlbumListRecommendedReq.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public AlbumListRecommendedReq build() {
            // Only userId must be non-null, so the other three may be left unset.
            checkRequiredFields();
            return new AlbumListRecommendedReq(this);
        }
    }
}
