/*
 * Immutable Wire protobuf reply for cancelling a like. It carries a required int32 code and int64
 * voiceId, an optional msg, an optional nested Err and an optional nested Result. Err holds a
 * required code and message pair. Result has no fields at all, so it only marks presence. Each
 * type is built through its own Builder, whose build() checks required fields (Result's build has
 * none to check) before a private constructor copies the values. equals and hashCode on the outer
 * message call into Err's and Result's, with hashes cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CancelLikeResp extends Message
{
	public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
    
    /**
     * code and voiceId are REQUIRED, so build() fails while either is null. err, msg and result
     * may stay null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32) 
    public final Integer code;
    /**
     * Tags 2 and 4 hold embedded messages. Wire infers their type from the field class.
     */
    @ProtoField(tag = 2)
    public final Err err;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String msg;
    @ProtoField(tag = 4)
    public final Result result;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64) 
    public final Long voiceId;
    
    public CancelLikeResp(Integer code, Err err, String msg, Result result, Long voiceId)
    {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.voiceId = voiceId;
    }
    
    private CancelLikeResp(CancelLikeResp.Builder builder)
    {
        this(builder.code, builder.err, builder.msg, builder.result, builder.voiceId);
        setBuilder(builder);
    }
    
    public boolean equals(Object other)
    {
        boolean equals;
        if (other == this)
            equals = true;
        else if (!(other instanceof CancelLikeResp))
            equals = false;
        else
        {
        	CancelLikeResp o = (CancelLikeResp)other;
            // Every field must match through the null-safe helper. Because any two Result objects
            // are equal, result only affects equality by being present or absent.
            if ((this.equals(this.code, o.code)) && (this.equals(this.err, o.err)) 
            		&& (this.equals(this.msg, o.msg)) 
            		&& (this.equals(this.result, o.result)) 
            		&& (this.equals(this.voiceId, o.voiceId)))
            {
                equals = true;
            }
            else
                equals = false;
        }
        return equals;
    }
    
    public int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0)
        {
        	int i;
            if (this.code != null)
                i = this.code.hashCode();
            else
                i = 0;
            // Each step adds the next field's hash and multiplies by 37, folding to ((((code*37 +
            // err)*37 + msg)*37 + result)*37 + voiceId).
            i *= 37;
            
            int j;
            if (this.err != null)
                j = this.err.hashCode();
            else
                j = 0;
            j = (j + i) * 37;
            
            int k;
            if (this.msg != null)
                k = this.msg.hashCode();
            else
                k = 0;
            k = (k + j) * 37;
            
            int l;
            if (this.result != null)
                l = this.result.hashCode();
            else
                l = 0;
            l = (l + k) * 37;
            
            int m;
            if (this.voiceId != null)
                m = this.voiceId.hashCode();
            else
                m = 0;
            // Example: code 1, voiceId 7 and the rest null give 37, 1369, 50653, 1874161 and then
            // 1874161 + 7 = 1874168. A present Result hashes to 0, the same as an absent one.
            hashCode = l + m;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    
   
    /**
     * Empty payload with no proto fields. Its builder copies nothing and build() runs no
     * required-field check.
     */
    public static final class Result extends Message
    {
        private static final long serialVersionUID = 0L;
        
        public Result(){}
        
        private Result(Builder builder)
        {
            setBuilder(builder);
        }
        
        @Override
        public boolean equals(Object other)
        {
            boolean equals;
            // With no fields to compare, any Result equals any other Result.
            if (other == this)
                equals = true;
            else if (!(other instanceof Result))
                equals = false;
            else
            {
            	equals = true;
            }
            return equals;
        }
        
        public int hashCode()
        {
        	// Returns 0 without caching, which matches equals treating all Result objects as
        	// equal.
        	int i = 0;
            return i;
        }
        
        
        public static final class Builder extends Message.Builder<Result> 
        {
            public Builder(){}
            
            public Builder(Result message)
            {
                super(message);
            }
            
            public Result build()
            {
                return new Result(this);
            }
        }

    }
    
    /**
     * Error detail attached to the reply. Both fields are REQUIRED, so Err.Builder.build() rejects
     * a missing code or msg.
     */
    public static final class Err extends Message
    {
        public static final String DEFAULT_MSG = "";
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = Integer.valueOf(0);
   
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32) 
        public final Integer code;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String msg;
        
        public Err(Integer code, String msg)
        {
            this.code = code;
            this.msg = msg;
        }
        
        private Err(Err.Builder builder)
        {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }
        
        public boolean equals(Object other)
        {
        	boolean equals;
            if (other == this)
                equals = true;
            else if (!(other instanceof Err))
                equals = false;
            else
            {
            	Err o = (Err)other;
                // Null-safe comparison of code and msg.
                if ((this.equals(this.code, o.code)) && (this.equals(this.msg, o.msg)))
                    equals = true;
                else
                    equals = false;
            }
            return equals;
        }
        
        public int hashCode()
        {
        	int hashCode = this.hashCode;
            if (hashCode == 0)
            {
            	int i;
                if (this.code != null)
                    i = this.code.hashCode();
                else
                    i = 0;
                
                int j;
                if (this.msg != null)
                    j = this.msg.hashCode();
                else
                    j = 0;
                // Example: code 3 and msg null give 3*37 + 0 = 111.
                hashCode = i * 37 + j;
                this.hashCode = hashCode;
            }
            return hashCode;
        }
         

        public static final class Builder extends Message.Builder<Err>
        {
            public Integer code;
            public String msg;
            
            public Builder(){}
            
            /**
             * A null source leaves code and msg null.
             */
            public Builder(Err other)
            {
                super(other);  
                if(other != null)
                {
                    this.code = other.code;
                    this.msg = other.msg;
                }
            }
            
            public Builder code(Integer code)
            {
                this.code = code;
                return this;
            }
            
            public Builder msg(String msg)
            {
                this.msg = msg;
                return this;
            }
            
            public CancelLikeResp.Err build()
            {
                // Throws if code or msg is null, before the Err is created.
                checkRequiredFields();
                return new CancelLikeResp.Err(this);
            }
        }
    }
    
    public static final class Builder extends Message.Builder<CancelLikeResp>
    {
    	public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long voiceId;
        
        public Builder(){};
        
        /**
         * Copies all five fields from an existing reply. Err and Result are shared, not rebuilt. A
         * null reply leaves the builder empty.
         */
        public Builder(CancelLikeResp message)
        {
            super(message);
            if (message != null)
            {
                this.code = message.code;
                this.err = message.err;
                this.msg = message.msg;
                this.result = message.result;
                this.voiceId = message.voiceId;
            }
        }
        
        public Builder code(Integer code)
        {
            this.code = code;
            return this;
        }
        
        public Builder err(CancelLikeResp.Err err)
        {
            this.err = err;
            return this;
        }
        
        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }
        
        public Builder result(Result result)
        {
            this.result = result;
            return this;
        }
        
        public Builder voiceId(Long voiceId)
        {
            this.voiceId = voiceId;
            return this;
        }
        
        public CancelLikeResp build()
        {
            // Fails if code or voiceId is missing. Nested messages are not checked here, since
            // they were checked when they were built.
            checkRequiredFields();
            return new CancelLikeResp(this);
        }
    }

}
