/*
 * Models the reply listing live tags as Wire protobuf messages: a status code and text message,
 * plus an optional Result holding a repeated list of ObjTag entries, each with a required id and
 * name. Messages are immutable; each is made by its constructor or its Builder, and equals and a
 * cached hashCode compare fields, treating two nulls as equal. The Result builder skips the
 * required-field check because its sole field is repeated, while the outer and ObjTag builders
 * reject null REQUIRED fields.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LiveTagListResp extends Message{

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	@ProtoField(tag=1,type=Datatype.INT64,label=Label.REQUIRED)
	public final Long state;
	@ProtoField(tag=2,type=Datatype.STRING,label=Label.REQUIRED)
	public final String msg;
	@ProtoField(tag=3)
	public final Result result;
	/**
	 * Unlike build(), this constructor accepts a null state or msg.
	 */
	public LiveTagListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}
	private LiveTagListResp(Builder b){
		this(b.state,b.msg,b.result);
		setBuilder(b);
	}
	@Override
	public boolean equals(Object obj) {
		if(obj==this){
			return true;
		}
		if(!(obj instanceof LiveTagListResp)){
			return false;
		}
		LiveTagListResp o = (LiveTagListResp) obj;
		return equals(state,o.state) && equals(msg,o.msg) && equals(result,o.result);
	}
	@Override
	public int hashCode() {
		int ret = hashCode;
		if(ret==0){
			// Cached in the inherited hashCode field; zero means "not computed", so a hash that
			// comes out as 0 is recomputed on each call.
			ret = ((state!=null ? state.hashCode() : 0)*37
					+(msg!=null ? msg.hashCode() : 0))*37
					+(result!=null ? result.hashCode() : 0);
			hashCode=ret;
		}
		return ret;
	}
	
	public final static class Builder extends Message.Builder<LiveTagListResp>{
		public Long state;
		public String msg;
		public Result result;
		
		public Builder(){}
		public Builder(LiveTagListResp m){
			super(m);
			if(m!=null){
				state=m.state;
				msg=m.msg;
				result=m.result;
			}
		}
		public Builder state(Long value){
			this.state=value;
			return this;
		}
		public Builder msg(String value){
			this.msg=value;
			return this;
		}
		public Builder result(Result value){
			this.result=value;
			return this;
		}
		@Override
		public LiveTagListResp build() {
			checkRequiredFields();
			return new LiveTagListResp(this);
		}
	}
	
	public final static class Result extends Message{
		private static final long serialVersionUID = 0L;
		public static final List<ObjTag> DEFAULT_OBJTAG = Collections.emptyList();
		@ProtoField(tag=1,label=Label.REPEATED,messageType=ObjTag.class)
		public final List<ObjTag> objTag;
		public Result(List<ObjTag> objTag) {
			// The list is held as an unmodifiable copy, so the caller can change its own list
			// later without affecting this message.
			this.objTag = immutableCopyOf(objTag);
		}
		private Result(Builder b){
			this(b.objTag);
			setBuilder(b);
		}
		@Override
		public boolean equals(Object obj) {
			if(obj==this){
				return true;
			}
			if(!(obj instanceof Result)){
				return false;
			}
			Result o = (Result) obj;
			return equals(objTag,o.objTag);
		}
		@Override
		public int hashCode() {
			int ret = hashCode;
			if(ret==0){
				// A null list hashes to 1, not 0, and an empty list also hashes to 1 under the
				// List hashCode contract, so the two cannot be told apart by hash.
				ret = objTag!=null ? objTag.hashCode() : 1;
				hashCode=ret;
			}
			return ret;
		}
		
		public final static class Builder extends Message.Builder<Result>{
			public List<ObjTag> objTag;
			
			public Builder(){}
			public Builder(Result m){
				super(m);
				if(m!=null){
					// Takes the list through copyOf, so the builder's list is separate from the
					// message's.
					objTag=copyOf(m.objTag);
				}
			}
			public Builder objTag(List<ObjTag> value){
				// checkForNulls rejects a list that has a null element.
				this.objTag = checkForNulls(value);
				return this;
			}
			@Override
			public Result build() {
				// There is no checkRequiredFields call: objTag is REPEATED, so there is no
				// required field to test, and a list that was never set reaches the constructor as
				// null.
				return new Result(this);
			}
		}
	}
    
	/**
	 * ObjTag is one tag; both of its fields are REQUIRED.
	 */
	public final static class ObjTag extends Message{
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_TAGID = 0L;
		public static final String DEFAULT_TAGNAME = "";
		@ProtoField(tag=1,type=Datatype.INT64,label=Label.REQUIRED)
		public final Long tagId;
		@ProtoField(tag=2,type=Datatype.STRING,label=Label.REQUIRED)
		public final String tagName;
		public ObjTag(Long tagId, String tagName) {
			this.tagId = tagId;
			this.tagName = tagName;
		}
		private ObjTag(Builder b){
			this(b.tagId,b.tagName);
			setBuilder(b);
		}
		@Override
		public boolean equals(Object obj) {
			if(obj==this){
				return true;
			}
			if(!(obj instanceof ObjTag)){
				return false;
			}
			ObjTag o = (ObjTag) obj;
			return equals(tagId,o.tagId) && equals(tagName,o.tagName);
		}
		@Override
		public int hashCode() {
			int ret = hashCode;
			if(ret==0){
				// tagId 3 with a null tagName gives 3*37+0 = 111.
				ret = (tagId!=null ? tagId.hashCode() :0)*37
						+(tagName!=null ? tagName.hashCode() :0);
				hashCode=ret;
			}
			return ret;
		}
		
		public final static class  Builder extends Message.Builder<ObjTag>{
			public Long tagId;
			public String tagName;
			
			public Builder(){}
			public Builder(ObjTag m){
				super(m);
				if(m!=null){
					tagId=m.tagId;
					tagName=m.tagName;
				}
			}
			public Builder tagId(Long value){
				this.tagId=value;
				return this;
			}
			public Builder tagName(String value){
				this.tagName=value;
				return this;
			}
			@Override
			public ObjTag build(){
				// Throws when tagId or tagName is null.
				checkRequiredFields();
				return new ObjTag(this);
			}
		}
	}
}
