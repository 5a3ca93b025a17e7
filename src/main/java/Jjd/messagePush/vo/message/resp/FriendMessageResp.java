/*
 * Defines the Wire protobuf message for a friend-message response: a required status code and
 * text, plus an optional nested Result that carries one notice's id, sender, recipient, text and
 * time. Both classes are immutable once built. Callers fill a Builder through its chained setters
 * and call build(), which checks the REQUIRED fields and then calls a private constructor that
 * copies the builder's values. equals compares every field. hashCode caches its value in the
 * inherited hashCode field, so both rely on the fields never changing after construction.
 */
package Jjd.messagePush.vo.message.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FriendMessageResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_STATE = 0;
  public static final String DEFAULT_MSG = "";
  /**
   * Tag 3 has no REQUIRED label, so result may be null; the tag numbers, not the order of
   * declaration, fix the wire layout.
   */
  @ProtoField(tag = 3)
  public final Result result;

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer state;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * Stores the values as given without any required-field check, so this path can create a message
   * with a null state or msg that build() would refuse.
   */
  public FriendMessageResp(Integer state, String msg, Result result) {

	this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private FriendMessageResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // Runs after this(...) so the base Message also receives the builder's extra data, such as
    // unknown fields.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendMessageResp)) return false;
    FriendMessageResp o = (FriendMessageResp) other;
    // Message's static equals helper is null-safe, so two null fields count as equal.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A zero in the cache means the hash is not computed yet, so a message whose hash really is 0
    // is recomputed on every call. With state=1 and msg and result null, the value goes 1, then
    // 37, then 1369.
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // this. is needed because the local variable result shadows the field of the same name.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FriendMessageResp> {

    public Integer state;
    public String msg;
    public Result result;
    
    public Builder() {
    }

    public Builder(FriendMessageResp message) {
      super(message);
      // A null source leaves every builder field null, the same as the no-argument constructor.
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    public Builder state(Integer state) {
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
    public FriendMessageResp build() {
      // Throws if state or msg is still null; result may stay unset.
      checkRequiredFields();
      return new FriendMessageResp(this);
    }
  }

/**
 * Nested message for the friend notice itself; only message (tag 5) is optional.
 */
public static final class Result extends Message{

  private static final long serialVersionUID = 0L;
  
  public static final Long DEFAULT_NOTICEID = 0l;
  public static final Long DEFAULT_FROMUSERID = 0l;
  public static final String DEFAULT_FROMNICKNAME = "";
  public static final Long DEFAULT_TOUSERID = 0l;
  public static final Integer DEFAULT_REQTIME = 0;
  public static final String DEFAULT_MESSAGE = "";
  
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long noticeId;

  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long fromUserId;

  @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
  public final String fromNickname;
  
  @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long toUserId;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String message;

  @ProtoField(tag = 6, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer reqTime;

 /**
  * Like the outer constructor, this skips the required-field check that build() performs.
  */
 public Result(Long noticeId, Long fromUserId, String fromNickname,
		Long toUserId,String message, Integer reqTime) {
	 this.noticeId = noticeId;
	 this.fromUserId = fromUserId;
	 this.fromNickname = fromNickname;
	 this.toUserId = toUserId;
	 this.message = message;
	 this.reqTime = reqTime;
}

private Result(Builder builder){
   this(builder.noticeId, builder.fromUserId, builder.fromNickname, builder.toUserId, builder.message,builder.reqTime);
   // Called after the delegating constructor so the builder's extra data is attached to the
   // finished Result.
   setBuilder(builder);
 }

 @Override
 public boolean equals(Object other) {
   if (other == this) return true;
   if (!(other instanceof Result)) return false;
   Result o = (Result) other;
   return equals(noticeId, o.noticeId)
       && equals(fromUserId, o.fromUserId)
       && equals(fromNickname, o.fromNickname)
       && equals(toUserId, o.toUserId)
       && equals(message, o.message)
       && equals(reqTime, o.reqTime);
 }

 @Override
 public int hashCode() {
   int result = hashCode;
   // Uses the same lazy cache and 37-multiplier scheme as the outer class; a null field adds 0 at
   // its step.
   if (result == 0) {
	 result = noticeId != null ? noticeId.hashCode() : 0;
     result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
     result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
     result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
     result = result * 37 + ((this.message != null ? this.message.hashCode():0));
     result = result * 37 + ((this.reqTime != null ? this.reqTime.hashCode() : 0));
     hashCode = result;
   }
   return result;
 }
 
 public static final class Builder extends Message.Builder<Result> {

	 public Long noticeId;
     public Long fromUserId;
     public String fromNickname;
     public Long toUserId;
     public String message;
     public Integer reqTime;
     
     public Builder() {
     }

     /**
      * The parameter named message is the source Result, while this.message is the builder's text
      * field.
      */
     public Builder(Result message) {
       super(message);
       if (message == null) return;
       this.noticeId=message.noticeId;
       this.fromUserId=message.fromUserId;
       this.fromNickname=message.fromNickname;
       this.toUserId = message.toUserId;
       this.message=message.message;
       this.reqTime = message.reqTime;
     }
     
     public Builder noticeId(Long noticeId) {
    	this.noticeId = noticeId;
         return this;
       }
     
     public Builder fromUserId(Long fromUserId) {
    	this.fromUserId = fromUserId;
         return this;
       }
     public Builder fromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
       return this;
     }
     public Builder toUserId(Long toUserId) {
      	this.toUserId = toUserId;
          return this;
     }
     public Builder message(String message) {
          this.message = message;
          return this;
      }
     
     public Builder reqTime(Integer reqTime) {
       	this.reqTime = reqTime;
           return this;
      }
     @Override
       public Result build() {
         // Fails when noticeId, fromUserId, fromNickname, toUserId or reqTime is null; message may
         // be left null.
         checkRequiredFields();
         return new Result(this);
       }
 }
}
}
