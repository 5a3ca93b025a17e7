/*
 * Models the reply listing the users of a live as Wire protobuf messages: a status code and text
 * message, plus an optional Result holding a repeated list of user ids. Messages are immutable and
 * are made directly or through a Builder. The outer build() checks the REQUIRED fields, while the
 * Result builder has none to check. Equality and a cached hash compare the messages field by
 * field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LiveUserListResp extends Message{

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
	 * Skips the required-field check that build() performs, so state or msg may be null here.
	 */
	public LiveUserListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}
	private LiveUserListResp(Builder b){
		this(b.state,b.msg,b.result);
		setBuilder(b);
	}
	@Override
	public boolean equals(Object obj) {
		if(obj==this){
			return true;
		}
		if(!(obj instanceof LiveUserListResp)){
			return false;
		}
		LiveUserListResp o = (LiveUserListResp) obj;
		return equals(state,o.state) && equals(msg,o.msg) && equals(result,o.result);
	}
	@Override
	public int hashCode() {
		int ret = hashCode;
		if(ret==0){
			// state 1, msg "" and a null result give (1*37+0)*37+0 = 1369; a result of 0 would be
			// recomputed on each call, since zero marks "not cached".
			ret=((state!=null ? state.hashCode() : 0)*37
					+(msg!=null ? msg.hashCode() : 0))*37
					+(result!=null ? result.hashCode() : 0);
			hashCode=ret;
		}
		return ret;
	}
	
	public final static class Builder extends Message.Builder<LiveUserListResp>{
		public Long state;
		public String msg;
		public Result result;
		public Builder(){}
		public Builder(LiveUserListResp m){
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
		public LiveUserListResp build() {
			checkRequiredFields();
			return new LiveUserListResp(this);
		}
	}
	
	public final static class Result extends Message{
		private static final long serialVersionUID = 0L;
		public static final List<Long> DEFAULT_USERID = Collections.emptyList();
		@ProtoField(tag=1,type=Datatype.INT64,label=Label.REPEATED)
		public final List<Long> userId;
		public Result(List<Long> userId) {
			// Stored as an unmodifiable copy, so later edits to the passed list do not reach the
			// message.
			this.userId = immutableCopyOf(userId);
		}
		private Result(Builder b){
			this(b.userId);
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
			return equals(userId,o.userId);
		}
		@Override
		public int hashCode() {
			int ret = hashCode;
			if(ret==0){
				// A null list contributes 1, and an empty list also hashes to 1 under the List
				// contract, so both cases give 1.
				ret=userId!=null ? userId.hashCode() : 1;
				hashCode=ret;
			}
			return ret;
		}
		
		public final static class Builder extends Message.Builder<Result>{
			public List<Long> userId;
			public Builder(){}
			public Builder(Result m){
				super(m);
				if(m!=null){
					// Taken through copyOf, so the builder's list is kept apart from the
					// message's.
					userId=copyOf(m.userId);
				}
			}
			public Builder userId(List<Long> value){
				// checkForNulls rejects a list that holds null ids.
				this.userId=checkForNulls(value);
				return this;
			}
			@Override
			public Result build() {
				// userId is REPEATED, so there is no required field to check.
				return new Result(this);
			}
		}
	}
}
