/*
 * Immutable Wire protobuf message for a splash response: a REQUIRED state and msg plus a repeated
 * list of nested ObjSplash entries, each describing one splash page with a REQUIRED type, picture
 * and jump link and optional ID and relation fields. Both classes are built through nested
 * Builders whose build first runs checkRequiredFields, so a null REQUIRED field stops
 * construction, then passes the builder values to the public constructor and hands the builder to
 * setBuilder. equals compares and hashCode hashes the declared fields, caching the hash in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SplashResp extends Message {

   
    /**
     * Nested message for one splash entry; tags 1 to 3 are REQUIRED and tags 4 to 6 optional, and
     * the tag numbers fix the wire encoding, so changing them breaks existing readers.
     */
    public static final class ObjSplash extends Message {

    public static final String DEFAULT_JUMPURL = "";
    public static final String DEFAULT_SHOWPIC = "";
    public static final Long DEFAULT_SPLASHTYPE = 0L;
    public static final Long DEFAULT_SPLASHID = 0L;
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final Long DEFAULT_RELID = 0L;

       /**
     * 启动类型
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long splashType;
       /**
     * 显示图片地址
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String showPic;
       /**
     * 跳转链接
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String jumpUrl;
       /**
     * 启动页Id
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long splashId;
       /**
     * 关联类型
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long relType;
       /**
     * 关联id
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long relId;
    
    
	private static final long serialVersionUID = 0L;
	/**
	 * Assigns the six arguments as given; this public path does not run checkRequiredFields, so it
	 * can hold nulls in REQUIRED fields.
	 */
	public ObjSplash(Long splashType,
							String showPic,
							String jumpUrl,
							Long splashId,
							Long relType,
							Long relId) {
        this.splashType = splashType;
        this.showPic = showPic;
        this.jumpUrl = jumpUrl;
        this.splashId = splashId;
        this.relType = relType;
        this.relId = relId;
        
    	
    }
    
    private ObjSplash(Builder builder) {
        this(builder.splashType,builder.showPic,builder.jumpUrl,builder.splashId,builder.relType,builder.relId);
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ObjSplash)) {
            return false;
        }
        ObjSplash o = (ObjSplash) object;
        // Equality covers the six declared fields, each pair compared by the base class helper,
        // which treats two nulls as equal.
        return equals(splashType, o.splashType) &&        equals(showPic, o.showPic) &&        equals(jumpUrl, o.jumpUrl) &&        equals(splashId, o.splashId) &&        equals(relType, o.relType) &&        equals(relId, o.relId)        ;
    }
    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash, so an entry hashing to zero is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Example: splashType 2 with every other field null gives 2, then 74, 2738, 101306,
            // 3748322 and finally 138687914.
            result = splashType != null ? splashType.hashCode() : 0;
            result = result * 37 + (showPic != null ? showPic.hashCode() : 0);
            result = result * 37 + (jumpUrl != null ? jumpUrl.hashCode() : 0);
            result = result * 37 + (splashId != null ? splashId.hashCode() : 0);
            result = result * 37 + (relType != null ? relType.hashCode() : 0);
            result = result * 37 + (relId != null ? relId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    public static final class Builder extends Message.Builder<ObjSplash> {

    								        /**
     * 启动类型
     */
    public Long splashType;
					
							        /**
     * 显示图片地址
     */
    public String showPic;
					
							        /**
     * 跳转链接
     */
    public String jumpUrl;
					
							        /**
     * 启动页Id
     */
    public Long splashId;
					
							        /**
     * 关联类型
     */
    public Long relType;
					
							        /**
     * 关联id
     */
    public Long relId;

        public Builder() {
        }

        /**
         * Copying from a null source returns an empty builder.
         */
        public Builder(ObjSplash message) {
            super(message);
            if (message == null) {
		            	return;
	    	}
    				    		    	    splashType = message.splashType;
    	    				    		    	    showPic = message.showPic;
    	    				    		    	    jumpUrl = message.jumpUrl;
    	    				    		    	    splashId = message.splashId;
    	    				    		    	    relType = message.relType;
    	    				    		    	    relId = message.relId;
    	    			}
        		
    	    
        		        public Builder splashType(Long splashType) {
            this.splashType = splashType;
            return this;
        }
        			    	        
    	    
        		        public Builder showPic(String showPic) {
            this.showPic = showPic;
            return this;
        }
        			    	        
    	    
        		        public Builder jumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            return this;
        }
        			    	        
    	    
        		        public Builder splashId(Long splashId) {
            this.splashId = splashId;
            return this;
        }
        			    	        
    	    
        		        public Builder relType(Long relType) {
            this.relType = relType;
            return this;
        }
        			    	        
    	    
        		        public Builder relId(Long relId) {
            this.relId = relId;
            return this;
        }
        			    	        
    	      	@Override
		public ObjSplash build() {
			// Fails if splashType, showPic or jumpUrl is still null; the three optional fields may
			// stay unset.
			checkRequiredFields();
			return new ObjSplash(this);
		}         
    }
    }

    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_STATE = 0L;
    /**
     * The repeated field's default is an empty list; like the other defaults it is not applied by
     * the constructors.
     */
    public static final List<ObjSplash> DEFAULT_OBJSPLASH = Collections.emptyList();

    /**
     * state and msg are REQUIRED, so the outer build rejects a builder missing either; objSplash
     * is REPEATED and may be left unset.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;
       /**
     * 启动封面集合
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = ObjSplash.class)
    public final List<ObjSplash> objSplash;
    
	private static final long serialVersionUID = 0L;

    @SuppressWarnings("unchecked")
	public SplashResp(Long state,
					String msg,
					List<ObjSplash> objSplash) {
        this.state = state;
        this.msg = msg;
        // Unlike the scalar fields, the list is stored through the base class's immutableCopyOf
        // rather than by direct assignment.
        this.objSplash = immutableCopyOf(objSplash);
    }
    
    private SplashResp(Builder builder) {
        this(builder.state,builder.msg,builder.objSplash);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SplashResp)) {
            return false;
        }
        SplashResp o = (SplashResp) object;
        // List equality follows the List contract, element by element in order, using each
        // ObjSplash's equals.
        return equals(state, o.state) &&        equals(msg, o.msg) &&        equals(objSplash, o.objSplash)        ;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // A null list contributes 1; an empty List also hashes to 1 by the List contract, so
            // null and empty give the same hash.
            result = result * 37 + (objSplash != null ? objSplash.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for the outer message; its fields are public and each setter returns this for
     * chaining.
     */
    public static final class Builder extends Message.Builder<SplashResp> {

    								      	public Long state;
    
					  	public String msg;
    
				      
	    	public List<ObjSplash> objSplash;
		        @SuppressWarnings("unchecked")
	public Builder() {
        }

        public Builder(SplashResp message) {
            super(message);
            if (message == null) {
		            	return;
	    	}
    				    		    	    state = message.state;
    	    				    		    	    msg = message.msg;
    	    				    		    	    // The source list goes through the base copyOf
    	    				    		    	    // helper instead of direct assignment, unlike the
    	    				    		    	    // two scalar fields.
    	    				    		    	    objSplash = copyOf(message.objSplash);
    	    			}

        		
    	    
        		        public Builder state(Long state) {
            this.state = state;
            return this;
        }
        			    	        
    	    
        		        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }
        			    	        
    	    
        		        @SuppressWarnings("unchecked")
	public Builder objSplash(List<ObjSplash> objSplash) {
            // checkForNulls screens the list for null elements before the builder keeps it.
            this.objSplash = checkForNulls(objSplash);
            return this;
        }
        			    
    	      	@Override
		public SplashResp build() {
			// Rejects a builder whose state or msg is still null; an unset objSplash is allowed.
			checkRequiredFields();
			return new SplashResp(this);
		}         
    }
   
}
