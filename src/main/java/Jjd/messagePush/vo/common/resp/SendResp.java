/*
 * Immutable Wire protobuf message for a send response, holding a type code, a record count, the
 * sending user's ID and a description, none of them REQUIRED. Callers fill a Builder through its
 * chaining setters and call build, which passes the builder's fields to the public constructor and
 * then hands the builder to setBuilder. equals and hashCode both cover the four fields.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 发送返回
 * 注意：所有字段加@ProtoField 表示序列化要用的字段
 */
public final class SendResp extends Message {

    /**
     * Default constants for the four fields; the constructors never apply them, so an unset field
     * stays null in the message.
     */
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_TOTYPE = 0;
    public static final Integer DEFAULT_TOTALCOUNT = 0;
    public static final Long DEFAULT_FROMUSERID = 0L;

       /**
     * 类型
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer toType;
       /**
     * 记录数
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer totalCount;
       /**
     * 发送用户ID
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long fromUserId;
       /**
     * 描述信息
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String msg;

	private static final long serialVersionUID = 0L;

    /**
     * Stores the arguments as given, including nulls; no field is REQUIRED, so nothing is checked
     * here.
     */
    public SendResp(Integer toType,
					Integer totalCount,
					Long fromUserId,
					String msg) {
        this.toType = toType;
        this.totalCount = totalCount;
        this.fromUserId = fromUserId;
        this.msg = msg;
    }
    
    private SendResp(Builder builder) {
        this(builder.toType,builder.totalCount,builder.fromUserId,builder.msg);
        // setBuilder runs after the fields are assigned and passes the builder to the Wire base
        // class.
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SendResp)) {
            return false;
        }
        SendResp o = (SendResp) object;
        // Compares field by field through the base class helper, which treats two nulls as equal,
        // so two messages with all four fields null are equal.
        return equals(toType, o.toType) &&        equals(totalCount, o.totalCount) &&        equals(fromUserId, o.fromUserId) &&        equals(msg, o.msg)        ;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field; zero means not yet computed, so a
        // message whose hash really is zero is recomputed on each call.
        if (result == 0) {
            // Example: toType 1, totalCount 2, fromUserId 3, msg null gives 1, then 1*37+2=39,
            // then 39*37+3=1446, then 1446*37+0=53502.
            result = toType != null ? toType.hashCode() : 0;
            result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
            result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendResp> {

    								        /**
     * 类型
     */
    public Integer toType;
					
							        /**
     * 记录数
     */
    public Integer totalCount;
					
							        /**
     * 发送用户ID
     */
    public Long fromUserId;
					
							        /**
     * 描述信息
     */
    public String msg;
		        
				

        public Builder() {
        }

        public Builder(SendResp message) {
            super(message);
            // A null source leaves every field null, giving the same result as the no-argument
            // constructor.
            if (message == null) {
		            	return;
	    	}
    				    		    	    toType = message.toType;
    	    				    		    	    totalCount = message.totalCount;
    	    				    		    	    fromUserId = message.fromUserId;
    	    				    		    	    msg = message.msg;
    	    			}

        		
    	    
        		        public Builder toType(Integer toType) {
            this.toType = toType;
            return this;
        }
        			    	        
    	    
        		        public Builder totalCount(Integer totalCount) {
            this.totalCount = totalCount;
            return this;
        }
        			    	        
    	    
        		        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }
        			    	        
    	    
        		        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }
        			    	        

    			
			
        /**
         * There is no checkRequiredFields call here, since no field of this message is REQUIRED.
         */
        @Override
        public SendResp build() {
            return new SendResp(this);
        }
    }
    
    
   
}
