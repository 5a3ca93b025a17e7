/*
 * Immutable Wire protobuf reply for commenting on a voice: a required int64 state and string msg,
 * plus an optional nested Result with the new comment's time and id. Result has its own Builder,
 * and both builders check required fields in build() before a private constructor copies their
 * values and calls setBuilder. The outer equals and hashCode call into Result's, and each type
 * caches its hash in the inherited hashCode field, where 0 means not computed yet.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentVoiceResp extends Message
{
	public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    
    /**
     * state and msg are REQUIRED, so build() fails while either is null. result has no label and
     * may be left null.
     */
    @ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT64) 
    public final Long state;
    @ProtoField(label=Label.REQUIRED, tag=2, type=Datatype.STRING) 
    public final String msg;
    /**
     * Embedded message field. Its type is taken from the Result class.
     */
    @ProtoField(tag=3) 
    public final Result result;
    
    public CommentVoiceResp(Long state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }
    
    private CommentVoiceResp(CommentVoiceResp.Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }
    
    public boolean equals(Object other)
    {
    	boolean equals;
        if (other == this)
            equals = true;
        else if (!(other instanceof CommentVoiceResp))
            equals = false;
        else
        {
        	CommentVoiceResp o = (CommentVoiceResp)other;
            // All three fields must match through the null-safe helper. result is compared by
            // Result.equals, that is by commentTime and commentId.
            if ((this.equals(this.state, o.state)) && (this.equals(this.msg, o.msg)) 
            		&& (this.equals(this.result, o.result)))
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
            if (this.state != null)
                i = this.state.hashCode();
            else
                i = 0;
            
            int j;
            if (this.msg != null)
                j = this.msg.hashCode();
            else
                j = 0;
        
            int k;
            if (this.result != null)
                k = this.result.hashCode();
            else
                k = 0;
            // Example: state 1, msg null and a Result hashing to 77 give (1*37 + 0)*37 + 77 =
            // 1446.
            hashCode = (i * 37 + j) * 37 + k;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    
    /**
     * Nested details of the created comment. Both fields are REQUIRED, so Result.Builder.build()
     * rejects a missing commentTime or commentId.
     */
    public static final class Result extends Message
    {
        private static final long serialVersionUID = 0L;
        
        public static final Long DEFAULT_COMMENTTIME = Long.valueOf(0L);
        public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
        
        @ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT64) 
        public final Long commentTime;
        @ProtoField(label=Label.REQUIRED, tag=2, type=Datatype.INT64) 
        public final Long commentId;
        
        public Result(Long commentTime, Long commentId)
        {
            this.commentTime = commentTime;
            this.commentId = commentId;
        }
        
        private Result(Result.Builder builder)
        {
            this(builder.commentTime, builder.commentId);
            setBuilder(builder);
        }
        
        public boolean equals(Object other)
        {        	
        	boolean equals;
            if (other == this)
                equals = true;
            else if (!(other instanceof Result))
                equals = false;
            else
            {            	
            	Result o = (Result)other;
                if ((this.equals(this.commentTime, o.commentTime)) 
                		&& (this.equals(this.commentId, o.commentId)))
                    equals = true;
                else
                    equals = false;
            }
            return equals;
        }
        
        public int hashCode()
        {      	
        	// Cached like the outer message. A real hash of 0 is recomputed on each call.
        	int hashCode = this.hashCode;
            if (hashCode == 0)
            {
            	int i;
                if (this.commentTime != null)
                    i = this.commentTime.hashCode();
                else
                    i = 0;
                
                int j;
                if (this.commentId != null)
                    j = this.commentId.hashCode();
                else
                    j = 0;
                // Example: commentTime 2 and commentId 3 give 2*37 + 3 = 77.
                hashCode = i * 37 + j;
                this.hashCode = hashCode;
            }
            return hashCode;
        }
        

        public static final class Builder extends Message.Builder<CommentVoiceResp.Result>
        {
            public Long commentTime;
            public Long commentId;
            
            public Builder(){}
            
            /**
             * A null source leaves both fields null, so build() will then fail until they are set.
             */
            public Builder(Result other)
            {
                super(other);
                
                if(other != null)
                {
                    this.commentTime = other.commentTime;
                    this.commentId = other.commentId;            
                }
            }
            
            public Builder commentTime(Long commentTime)
            {
                this.commentTime = commentTime;
                return this;
            }
            
            public Builder commentId(Long commentId)
            {
                this.commentId = commentId;
                return this;
            }
            
            public Result build()
            {
                // Throws if commentTime or commentId is null.
                checkRequiredFields();
                return new Result(this);
            }
        }

    }
    
    public static final class Builder extends Message.Builder<CommentVoiceResp>
    {
         public Long state;
         public String msg;
         public Result result;
               
        public Builder(){}
        
        /**
         * Copies state, msg and the Result reference from an existing reply. A null reply leaves
         * the builder empty.
         */
        public Builder(CommentVoiceResp other)
        {
            super(other);
            if (other != null)
            {
            	this.state = other.state;
            	this.msg = other.msg;
            	this.result = other.result;
            }
        }
        
        public Builder state(Long state)
        {
            this.state = state;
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

        public CommentVoiceResp build()
        {
            // Checks only state and msg here. A supplied Result was already checked by its own
            // build().
            checkRequiredFields();
            return new CommentVoiceResp(this);
        }
    }

}
