/*
 * Immutable protobuf paging request with four required fields: a 64-bit user id and last request
 * time, and a 32-bit page and page size. The nested Builder gathers the values, build() checks
 * that all four are set, and the private constructor at the end of the class stores them and calls
 * setBuilder. equals compares all four fields, and hashCode folds them together with a multiplier
 * of 37 and caches the result.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WishListReq extends Message{
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	
	@ProtoField(tag = 1, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long userId;
	@ProtoField(tag = 2, type = Datatype.INT64, label=Label.REQUIRED)
	public final Long lastReqTime;
	@ProtoField(tag = 3, type = Datatype.INT32, label=Label.REQUIRED)
	public final Integer page;
	@ProtoField(tag = 4, type = Datatype.INT32, label=Label.REQUIRED)
	public final Integer pageSize;
	
	/**
	 * Values are stored as given with no required-field check, so this path accepts nulls that
	 * build() would reject.
	 */
	public WishListReq(Long userId,Long lastReqTime,Integer page,Integer pageSize){
		this.userId=userId;
		this.lastReqTime=lastReqTime;
		this.page=page;
		this.pageSize=pageSize;
	}
	
	@Override
	public boolean equals(Object o){
		if(this==o){
			return true;
		}
		if(!(o instanceof WishListReq)){
			return false;
		}
		WishListReq other=(WishListReq)o;
		return equals(userId,other.userId)&&equals(lastReqTime, other.lastReqTime)&&equals(page, other.page)&&equals(pageSize, other.pageSize);
	}
	
	@Override
	public int hashCode(){
		int result = hashCode;
		if (result == 0) {
			// For userId 1, lastReqTime 0, page 2 and pageSize 10 the steps give 1, 37, 1371 and
			// then 50737. A result of 0 is not distinguishable from "not cached" and is recomputed
			// each time.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37  + (lastReqTime!= null ? lastReqTime.hashCode() : 0);
			result = result * 37  + (page!= null ? page.hashCode() : 0);
			result = result * 37  + (pageSize != null ? pageSize.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<WishListReq>{
		 public WishListReq.Builder userId(Long userId){
			this.userId=userId;
			return this;
		}
		 public WishListReq.Builder lastReqTime(Long lastReqTime){
			this.lastReqTime=lastReqTime;
			return this;
		}
		 public WishListReq.Builder page(Integer page){
			this.page=page;
			return this;
		}
		 public WishListReq.Builder pageSize(Integer pageSize){
			this.pageSize=pageSize;
			return this;
		}
		 public Builder(){}
		 public Builder(WishListReq message){
			super(message);
			// A null message leaves every builder field null.
			if(message==null) return;
			userId=message.userId;
			lastReqTime=message.lastReqTime;
			page=message.page;
			pageSize=message.pageSize;
		}
		@Override
		public WishListReq build(){
			// Fails while any of the four required fields is still null.
			checkRequiredFields();
			return new WishListReq(this);
		}
		 
		 public Long userId;
		 public Long lastReqTime;
		 public Integer page;
		 public Integer pageSize;
	 }
	
	/**
	 * Called only from build(). The argument order must match the public constructor, because two
	 * Long and two Integer parameters could be swapped without a compile error.
	 */
	private WishListReq(Builder builder){
		this(builder.userId,builder.lastReqTime,builder.page,builder.pageSize);
		setBuilder(builder);
	}
}
