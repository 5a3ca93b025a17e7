/*
 * Defines immutable Wire protobuf messages for a response that carries a status code, a message
 * string and an optional page of user entries. RadioStationListResp holds a Result, and Result
 * holds paging counters and a repeated list of ObjUser records. Each type is normally created
 * through its nested Builder: build() checks the required fields, then calls a private constructor
 * that copies the builder's fields and passes the builder to setBuilder. equals compares every
 * field pairwise. hashCode is computed once and cached in the inherited hashCode field, where 0
 * means not yet computed.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RadioStationListResp extends Message {
	private static final long serialVersionUID = 0L;

	/**
	 * The constructors store their arguments as given, so an unset field stays null instead of
	 * taking these default values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	
	@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
	public final Long state;
	
	@ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
	public final String msg;
	
	/**
	 * There is no label and no explicit type, so the field's message type is taken from the
	 * declared Result class. Unlike tags 1 and 2, it is not enforced by build().
	 */
	@ProtoField(tag = 3)
	public final Result result;
	
	
	public RadioStationListResp(Long state,String msg,Result result){
		this.state=state;
		this.msg=msg;
		this.result=result;
	
	}
	
	/**
	 * Delegates field assignment to the public constructor, then hands the builder to setBuilder
	 * so the builder's inherited state is attached to the new message.
	 */
	private RadioStationListResp(Builder builder) {
        this(builder.state, builder.msg,builder.result);
        setBuilder(builder);
    }

	
	@Override
	public boolean equals(Object other) {
		// The identity check is a shortcut. The instanceof test rejects null and every other
		// message type before the cast.
		if(other == this) return true;
		if (!(other instanceof RadioStationListResp)) return false;
		RadioStationListResp o = (RadioStationListResp) other;
        return equals(state, o.state)
        		&& equals(msg, o.msg)
        		&& equals(result,o.result);
	}

	@Override
	public int hashCode() {
		 // A cached value of 0 means no hash has been computed yet. A real hash of 0 is simply
		 // recomputed on each call, with the same result. Example: state=1L, msg=null, result=null
		 // gives 1, then 1*37+0=37, then 37*37+0=1369.
		 int result = hashCode;
         if (result == 0) {
             result = state != null ? state.hashCode() : 0;
             result = result * 37 +  (msg != null ? msg.hashCode() : 0);
             // this.result is required because the local variable named result shadows the field.
             result = result * 37 +  (this.result != null ? this.result.hashCode() : 0);
             hashCode = result;
         }
         return result;
	}

	
	
	/**
	 * 
	 * 结果
	 *
	 */
	public static final class Result extends Message{
		 private static final long serialVersionUID = 0l; 
		 
		 public static final Long DEFAULT_LASTREQTIME = 0L;
		 public static final Long DEFAULT_PAGECOUNT = 0L;
		 public static final Long DEFAULT_TOTALCOUNT = 0L;
		 /**
		  * Empty-list default for the repeated objUser field, matching the defaults declared for
		  * the scalar fields.
		  */
		 public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();
		 
		 @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)	
		 public final Long lastReqTime;
		 
		 @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)	
		 public final Long pageCount;
		 
		 @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)	
		 public final Long totalCount;
		 
		 /**
		  * The field is REPEATED, so it is a list of nested ObjUser messages rather than a single
		  * value, and checkRequiredFields does not check it.
		  */
		 @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType=ObjUser.class)
		 public final List<ObjUser> objUser;
		 
		 public Result(Long lastReqTime,Long pageCount,Long totalCount,List<ObjUser> objUser){
			 this.lastReqTime=lastReqTime;
			 this.pageCount=pageCount;
			 this.totalCount=totalCount;
			 // Only the list goes through immutableCopyOf. The three Long counters are assigned
			 // directly.
			 this.objUser=immutableCopyOf(objUser);
		 }
		 
		 private Result(Builder builder) {
	           this(builder.lastReqTime, builder.pageCount,builder.totalCount,builder.objUser);
	           setBuilder(builder);
	       }
		 
		 @Override
		 public boolean equals(Object other) {
			 if(other == this) return true;
			 if(!(other instanceof Result)) return false;
			 Result o = (Result) other;
	         // All four fields must match. The list comparison depends on the list's own equals,
	         // so it is sensitive to element order.
	         return equals(lastReqTime, o.lastReqTime)
	        		 && equals(pageCount,o.pageCount)
	        		 &&	equals(totalCount,o.totalCount)
		        	 && equals(objUser,o.objUser);
		 }
		 
		 
		 @Override
		 public int hashCode() {
			  int result = hashCode;
	          if (result == 0) {
	        	  result = lastReqTime != null ? lastReqTime.hashCode() : 0;
	        	  result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
	              result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
	              // A null list contributes 1 rather than 0. Example: all counters null with
	              // objUser null gives ((0*37+0)*37+0)*37+1 = 1.
	              result = result * 37 + ((objUser != null ? objUser.hashCode() : 1));
	              hashCode = result;
	          }
	          return result;
		 }
		 
		 public static final class Builder extends com.squareup.wire.Message.Builder<Result> {
			 
			 public Long lastReqTime;
			 public Long pageCount;
			 public Long totalCount;
			 public List<ObjUser> objUser;
			 
			 public Builder(){
			 }
			 
			 public Builder(Result message) {
				 super(message);
		            // A null source leaves every builder field null, the same state as the
		            // no-argument constructor.
		            if (message == null) return;
		            this.lastReqTime = message.lastReqTime;
		            this.pageCount = message.pageCount;
		            this.totalCount = message.totalCount;
		            // Only the list goes through copyOf. The scalar fields are assigned directly.
		            this.objUser = copyOf(message.objUser);
			 }
			 
			 public Builder lastReqTime(Long lastReqTime){
				 this.lastReqTime=lastReqTime;
				 return this;
			 }
			 
			 public Builder pageCount(Long pageCount){
				 this.pageCount=pageCount;
				 return this;
			 }
			 
			 public Builder totalCount(Long totalCount){
				 this.totalCount=totalCount;
				 return this;
			 }
			 
			 
			 public Builder objUser(List<ObjUser> objUser){
				 // The list is passed through checkForNulls before being stored. Unlike the scalar
				 // setters, this one does not store its argument unchanged.
				 this.objUser = checkForNulls(objUser);
				 return this;
			 }
			 
			 @Override
			 public Result build() {
				 // checkRequiredFields runs first, so lastReqTime, pageCount and totalCount must
				 // be set before a Result can be built. An unset objUser is allowed because the
				 // field is repeated.
				 checkRequiredFields();
	             return new Result(this);	 
			 }
			 
		 }
		 
	}
	
	
	public static final class ObjUser extends Message{
		private static final long serialVersionUID = 0l;
		
		public static final Long DEFAULT_USERID = 0l;
		public static final Long DEFAULT_LEVEL = 0l;
		public static final Long DEFAULT_VOICECOUNT = 0l;
		public static final Long DEFAULT_FRIENDCOUNT = 0l;
		public static final Boolean DEFAULT_FOLLOWSTATE =false;
		public static final Long DEFAULT_FOLLOWERCOUNT =0l;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final String DEFAULT_SIGNATURE="";

		
		@ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
		public final Long userId;
		
		@ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
		public final String nickname;
		
		@ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
		public final String avatar;
		
		@ProtoField(tag = 4, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
		public final Long level;
		
		@ProtoField(tag = 5, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
		public final String signature;
		
		@ProtoField(tag = 6, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
		public final Long voiceCount;
		
		/**
		 * friendCount is the only ObjUser field without a REQUIRED label, so the builder may leave
		 * it null.
		 */
		@ProtoField(tag = 7, type = Message.Datatype.INT64)
		public final Long friendCount;
		
		@ProtoField(tag = 8, label = Message.Label.REQUIRED, type = Message.Datatype.BOOL)
		public final Boolean followState;	
		
		@ProtoField(tag = 9, label = Message.Label.REQUIRED, type = Message.Datatype.INT64)
		public final Long followerCount;	
	
		/**
		 * The nine arguments are positional in tag order (userId through followerCount). Several
		 * are adjacent Longs or Strings, so swapped arguments still compile.
		 */
		public ObjUser(Long userId,String nickname,String avatar,Long level,String signature,Long voiceCount,Long friendCount,Boolean followState,Long followerCount){
			 this.userId=userId;
			 this.nickname=nickname;
			 this.avatar=avatar;
			 this.level=level;
			 this.signature=signature;
			 this.voiceCount=voiceCount;
			 this.friendCount=friendCount;
			 this.followState=followState;
			 this.followerCount=followerCount;
		}
		
		private ObjUser(Builder builder) {
	           // The argument order here must follow the public constructor's parameter order
	           // exactly, because several adjacent parameters share a type.
	           this(builder.userId, builder.nickname, builder.avatar,builder.level,builder.signature,builder.voiceCount,builder.friendCount,builder.followState,builder.followerCount);
	           setBuilder(builder);
	       }
		 
		@Override
		 public boolean equals(Object other) {
			 if(other == this) return true;
			 if(!(other instanceof ObjUser)) return false;
			 ObjUser o = (ObjUser) other;
	         // Every one of the nine fields takes part in the comparison, including the optional
	         // friendCount.
	         return equals(userId, o.userId)
	        		 && equals(nickname,o.nickname )
	        		 && equals(avatar,o.avatar)
	        		 && equals(level,o.level)
	        		 && equals(signature,o.signature)
	        		 && equals(voiceCount,o.voiceCount)
	        		 && equals(friendCount,o.friendCount)
	        		 &&	equals(followState,o.followState)
	        		 &&	equals(followerCount,o.followerCount);

		 }
		 
		 @Override
		 public int hashCode() {
			 int result = hashCode;
	          if (result == 0) {
	              // Fields are folded in tag order with multiplier 37. A null field adds 0, so a
	              // null field and a field whose own hash is 0 add the same amount at that step.
	              result = userId != null ? userId.hashCode() : 0;
	        	  result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        		  result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
	              result = result * 37 + (level != null ? level.hashCode() : 0);	              
	              result = result * 37 + (signature != null ? signature.hashCode() : 0);
	              result = result * 37 + ( (voiceCount != null ? voiceCount.hashCode() : 0));
	              result = result * 37 + (  (friendCount != null ?friendCount.hashCode(): 0 ));
	              // Boolean.hashCode returns 1231 for true and 1237 for false, so the follow state
	              // always changes the hash when it is set.
	              result = result * 37 + (  (followState != null ?followState.hashCode(): 0 ));
	              result = result * 37 + ((  followerCount != null ?followerCount.hashCode() : 0));
	              hashCode = result;
	          }
	          return result;
		 }
		 
		 public static final class Builder extends com.squareup.wire.Message.Builder<ObjUser> {
			 
			 public Long userId;
			 public String nickname;
			 public String avatar;
			 public Long level;
			 public String signature;
			 public Long voiceCount;
			 public Long friendCount;
			 public Boolean followState;	
			 public Long followerCount;
			 public Builder(){
			 }
			 
			 public Builder(ObjUser message) {
				 super(message);
		            // A null message leaves the builder empty. Otherwise all nine fields,
		            // including a null friendCount, are carried over by reference.
		            if (message == null) return;
		            this.userId = message.userId;
		            this.nickname = message.nickname;
		            this.avatar = message.avatar;
		            this.level=message.level;
		            this.signature=message.signature;
		            this.voiceCount=message.voiceCount;
		            this.friendCount=message.friendCount;
		            this.followState=message.followState;
		            this.followerCount=message.followerCount;
              }
			 
			 public Builder userId(Long userId){
				 this.userId=userId;
				 return this;
			 }
			 
			 public Builder nickname(String nickname){
				 this.nickname=nickname;
				 return this;
			 }
			 
			 public Builder avatar(String avatar){
				 this.avatar=avatar;
				 return this;
			 }
			 
			 public Builder level(Long level){
				 this.level=level;
				 return this;
			 }
			 
			 public Builder signature(String signature){
				 this.signature=signature;
				 return this;
			 }

			 
			 public Builder voiceCount(Long voiceCount){
				 this.voiceCount=voiceCount;
				 return this;
			 }
			 
			 public Builder friendCount(Long friendCount){
				 this.friendCount=friendCount;
				 return this;
			 }

			 
			 public Builder followState(Boolean followState){
				 this.followState=followState;
				 return this;
			 }
			 
			 public Builder followerCount(Long followerCount){
				 this.followerCount=followerCount;
				 return this;
			 }
			 
			 @Override
			 public ObjUser build(){
				 // Every field except friendCount must be non-null, otherwise checkRequiredFields
				 // fails before the private constructor runs.
				 checkRequiredFields();
	             return new ObjUser(this);	
			 }
			 
		}
	}

	
	public static final class Builder extends com.squareup.wire.Message.Builder<RadioStationListResp>{
		public Long state;
		public String msg;
		public Result result;
		
		public Builder(){
		}
		
		/**
		 * The nested result is copied by reference. Result is immutable, so sharing it between the
		 * old message and the builder is harmless.
		 */
		public Builder(RadioStationListResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;

        }
		
		
		 public Builder state(Long state) {
	            this.state = state;
	            return this;
	     }
		 
		 public Builder msg(String msg) {
	            this.msg = msg;
	            return this;
	     }
		 
		 public Builder result(Result result) {
	            this.result = result;
	            return this;
	     }

		 @Override
		 public RadioStationListResp build() {
			 // Only state and msg are REQUIRED at this level. A missing result still builds,
			 // leaving the field null.
			 checkRequiredFields();
	         return new RadioStationListResp(this);
		 }
		
	}
}
