/*
 * Asks for one user's own permission on a device, identified by serial number and user id, both
 * REQUIRED. Builder.build checks that both are set before calling the private constructor, while
 * the public constructor stores whatever it is given. equals and hashCode use exactly these two
 * fields, and hashCode caches its value in the inherited field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件个人权限信息
 */
public final class HwPermissionSelfReq extends Message {
	
	  public static final String DEFAULT_SERIALNUM = "";
	  private static final long serialVersionUID = 0L;
	  public static final Long DEFAULT_USERID = 0L;


	//  序列号，必填
	  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	  public final String serialNum;

	  	//  用户ID，必填
	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;
	
	  public HwPermissionSelfReq(String serialNum, Long userId) {
	    this.serialNum = serialNum;
	    this.userId = userId;
	  }

	  private HwPermissionSelfReq(Builder builder) {
	    this(builder.serialNum, builder.userId);
	    // Keeps unknown fields the builder collected, so they survive into the built message.
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof HwPermissionSelfReq)) return false;
	    HwPermissionSelfReq o = (HwPermissionSelfReq) other;
	    return equals(serialNum, o.serialNum)
	        && equals(userId, o.userId);
	  }

	  @Override
	  public int hashCode() {
	    // A cached 0 means "not computed", so a message with both fields null rehashes every time.
	    int result = hashCode;
	    if (result == 0) {
	      result = serialNum != null ? serialNum.hashCode() : 0;
	      // With serialNum null and userId 7L the result is 0*37+7 = 7.
	      result = result * 37 + (userId != null ? userId.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }
	  
	  public static final class Builder extends Message.Builder<HwPermissionSelfReq> {
		    public String serialNum;
		    public Long userId;
		    
		    public Builder() {
		    }

		    /**
		     * super copies the message's unknown fields. A null message returns early and leaves
		     * both fields null.
		     */
		    public Builder(HwPermissionSelfReq message) {
			      super(message);
			      if (message == null) return;
			      this.serialNum = message.serialNum;
			      this.userId = message.userId;
		    }
		    
		    public Builder serialNum(String serialNum) {
		    	this.serialNum = serialNum;
		    	return this;
		    }

		    public Builder userId(Long userId) {
		    	this.userId = userId;
		    	return this;
		    }
		    
		    @Override
		    public HwPermissionSelfReq build() {
		      // Rejects a builder missing serialNum or userId before any message is created.
		      checkRequiredFields();
		      return new HwPermissionSelfReq(this);
		    }
		  }
}
