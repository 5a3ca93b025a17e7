/*
 * Models the reply to starting a live as Wire protobuf messages: a status code and text message,
 * plus an optional Result giving the live's id and an optional push address. Each message is
 * immutable and is built either directly or through its Builder, whose build() verifies the
 * REQUIRED fields. equals and a cached hashCode compare the messages field by field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveStartResp extends Message{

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
	 * There is no required check here; only build() rejects a null state or msg.
	 */
	public LiveStartResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}
	private LiveStartResp(Builder b){
		this(b.state,b.msg,b.result);
		// Keeps the unknown fields gathered in the builder.
		setBuilder(b);
	}
	@Override
	public boolean equals(Object obj) {
		if(obj==this){
			return true;
		}
		if(!(obj instanceof LiveStartResp)){
			return false;
		}
		LiveStartResp o = (LiveStartResp) obj;
		return equals(state,o.state) && equals(msg,o.msg) && equals(result,o.result);
	}
	@Override
	public int hashCode() {
		int ret = hashCode;
		// Zero means "not yet computed"; state 0, msg "" and no result give 0, so that hash is
		// recomputed on each call.
		if(ret==0){
			ret = ((state!=null ? state.hashCode() : 0)*37
					+(msg!=null ? msg.hashCode() : 0))*37
					+(result!=null ? result.hashCode() : 0);
			hashCode=ret;
		}
		return ret;
	}
	
	public final static class Builder extends Message.Builder<LiveStartResp>{
		public Long state;
		public String msg;
		public Result result;
		public Builder(){}
		public Builder(LiveStartResp m){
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
		public LiveStartResp build() {
			// Throws when state or msg is null; result may be left unset.
			checkRequiredFields();
			return new LiveStartResp(this);
		}
	}
	
	public final static class Result extends Message{
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_LIVEID = 0L;
		public static final String DEFAULT_PUSHADDRESS = "";
		@ProtoField(tag=1,type=Datatype.INT64,label=Label.REQUIRED)
		public final Long liveId;
		/**
		 * This field has no label, so the push address is optional and may still be null after
		 * build().
		 */
		@ProtoField(tag=2,type=Datatype.STRING)
		public final String pushAddress;
		public Result(Long liveId, String pushAddress) {
			this.liveId = liveId;
			this.pushAddress = pushAddress;
		}
		private Result(Builder b){
			this(b.liveId,b.pushAddress);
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
			Result o=(Result) obj;
			return equals(liveId,o.liveId) && equals(pushAddress,o.pushAddress);
		}
		@Override
		public int hashCode() {
			int ret = hashCode;
			if(ret==0){
				// liveId 2 with a null pushAddress gives 2*37+0 = 74.
				ret=(liveId!=null ? liveId.hashCode() : 0)*37
						+(pushAddress!=null ? pushAddress.hashCode() : 0);
				hashCode=ret;
			}
			return ret;
		}
		
		public final static class Builder extends Message.Builder<Result>{
			public Long liveId;
			public String pushAddress;
			public Builder(){}
			public Builder(Result m){
				super(m);
				if(m!=null){
					liveId=m.liveId;
					pushAddress=m.pushAddress;
				}
			}
			public Builder liveId(Long value){
				this.liveId=value;
				return this;
			}
			public Builder pushAddress(String value){
				this.pushAddress=value;
				return this;
			}
			@Override
			public Result build() {
				// Only liveId is checked here, because pushAddress is optional.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
}
