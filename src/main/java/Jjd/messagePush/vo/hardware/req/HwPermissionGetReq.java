/*
 * Asks for one page of a device's permission entries. It names the device serial, the requesting
 * user, the page size and the page number, all four tagged REQUIRED. Callers either pass every
 * value to the public constructor or set them on Builder and call build, which first checks that
 * each field is non-null. equals and hashCode cover the same four fields, and hashCode caches its
 * result in the field inherited from Message.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件获取权限信息
 */
public final class HwPermissionGetReq extends Message {
	
	  public static final String DEFAULT_SERIALNUM = "";
	  private static final long serialVersionUID = 0L;
	  public static final Long DEFAULT_USERID = 0L;
	  /**
	   * Page size and page number default to 0 here, but nothing in this class applies these
	   * defaults or bounds the values. A zero or negative pageSize is stored as given.
	   */
	  public static final Integer DEFAULT_PAGESIZE = 0;
	  public static final Integer DEFAULT_PAGE = 0;

	  
	//  序列号，必填
	  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	  public final String serialNum;
	
	//  用户ID，必填
	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;
	
	//  获取页的大小，必填
	  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	  public final Integer pageSize;
	
	//  页码，必填
	  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	  public final Integer page;

	  public HwPermissionGetReq(String serialNum, Long userId, Integer pageSize, Integer page) {
	    this.serialNum = serialNum;
	    this.userId = userId;
	    this.pageSize = pageSize;
	    this.page = page;
	  }

	  private HwPermissionGetReq(Builder builder) {
	    this(builder.serialNum, builder.userId, builder.pageSize, builder.page);
	    // Copies the builder's unknown fields onto the new message once the four declared fields
	    // are assigned.
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof HwPermissionGetReq)) return false;
	    HwPermissionGetReq o = (HwPermissionGetReq) other;
	    return equals(serialNum, o.serialNum)
	        && equals(userId, o.userId)
	    	&& equals(pageSize, o.pageSize)
	    	&& equals(page, o.page);
	  }

	  @Override
	  public int hashCode() {
	    // A result of 0 doubles as "not cached", so a message whose fields all hash to 0 is
	    // rehashed on each call.
	    int result = hashCode;
	    if (result == 0) {
	      result = serialNum != null ? serialNum.hashCode() : 0;
	      result = result * 37 + (userId != null ? userId.hashCode() : 0);
	      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
	      // Example with serialNum null, userId 1L, pageSize 10 and page 2: ((0*37+1)*37+10)*37+2
	      // = 47*37+2 = 1741.
	      result = result * 37 + (page != null ? page.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }
	  
	  public static final class Builder extends Message.Builder<HwPermissionGetReq> {
		    public String serialNum;
		    public Long userId;
		    public Integer pageSize;
		    public Integer page;
		    
		    public Builder() {
		    }

		    /**
		     * Copies all four fields from an existing message for editing. A null message leaves
		     * the builder empty.
		     */
		    public Builder(HwPermissionGetReq message) {
			      super(message);
			      if (message == null) return;
			      this.serialNum = message.serialNum;
			      this.userId = message.userId;
			      this.pageSize = message.pageSize;
			      this.page = message.page;
		    }
		    
		    public Builder serialNum(String serialNum) {
		    	this.serialNum = serialNum;
		    	return this;
		    }

		    public Builder userId(Long userId) {
		    	this.userId = userId;
		    	return this;
		    }
		    
		    public Builder pageSize(Integer pageSize) {
		    	this.pageSize = pageSize;
		    	return this;
		    }
		    
		    public Builder page(Integer page) {
		    	this.page = page;
		    	return this;
		    }
		    
		    @Override
		    public HwPermissionGetReq build() {
		      // Fails if any of serialNum, userId, pageSize or page is null, since all four are
		      // REQUIRED.
		      checkRequiredFields();
		      return new HwPermissionGetReq(this);
		    }
		  }
}
