/*
 * Immutable Wire protobuf request for banners, carrying a REQUIRED user ID and login type and an
 * optional banner type. A Builder collects the values, and build runs checkRequiredFields before
 * passing them to the public constructor and handing the builder to setBuilder. equals and
 * hashCode cover all three fields, with the hash cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * banner请求参数
 * 注意：所有字段加@ProtoField 表示序列化要用的字段
 */
public final class BannerReq extends Message {

    /**
     * Declared defaults that the constructors never apply, so unset fields remain null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LOGINTYPE = 0L;
    public static final Long DEFAULT_BANNERTYPE = 0L;

       /**
     * 用户ID
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
       /**
     * 登录类型
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long loginType;
       /**
     * banner类型
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long bannerType;
    
	private static final long serialVersionUID = 0L;

    /**
     * Stores the arguments directly and skips the REQUIRED check that build performs.
     */
    public BannerReq(Long userId,
					Long loginType,
					Long bannerType) {
        this.userId = userId;
        this.loginType = loginType;
        this.bannerType = bannerType;
    }
    
    private BannerReq(Builder builder) {
        this(builder.userId,builder.loginType,builder.bannerType);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BannerReq)) {
            return false;
        }
        BannerReq o = (BannerReq) object;
        return equals(userId, o.userId) &&        equals(loginType, o.loginType) &&        equals(bannerType, o.bannerType)        ;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a zero hash is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            // Example: userId 5, loginType 1, bannerType null gives 5, then 5*37+1=186, then
            // 186*37+0=6882.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
            result = result * 37 + (bannerType != null ? bannerType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder with public mutable fields; setters return this for chaining and may be called in
     * any order before build.
     */
    public static final class Builder extends Message.Builder<BannerReq> {

    								      	public Long userId;
    
				      	public Long loginType;
    
				        /**
     * banner类型
     */
    public Long bannerType;
		        
        		        public Builder() {
        }

        public Builder(BannerReq message) {
            super(message);
            // A null source yields an empty builder.
            if (message == null) {
		            	return;
	    	}
    				    		    	    userId = message.userId;
    	    				    		    	    loginType = message.loginType;
    	    				    		    	    bannerType = message.bannerType;
    	    			}

        		
    	    
        		        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        			    	        
    	    
        		        public Builder loginType(Long loginType) {
            this.loginType = loginType;
            return this;
        }
        			    	        
    	    
        		        public Builder bannerType(Long bannerType) {
            this.bannerType = bannerType;
            return this;
        }
        			    	        

    			
    	      	@Override
		public BannerReq build() {
			// Fails if userId or loginType is null; bannerType may stay unset.
			checkRequiredFields();
			return new BannerReq(this);
		}         
    }
   
}
