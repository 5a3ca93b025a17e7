/*
 * Models a paged reply listing lives as Wire protobuf messages. The outer message carries a status
 * code, a text message and an optional Result, which holds a total count and a repeated list of
 * ObjLive entries. Each ObjLive has an id, name, cover and begin time. Every message is immutable
 * and is made either through its public constructor or through its nested Builder, whose build()
 * first checks that the REQUIRED fields are set. Equality and hash codes compare field by field,
 * and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LiveReserveListResp extends Message{

	private static final long serialVersionUID = 0L;
	/**
	 * These are default values for absent fields; the constructors never apply them, so a field
	 * left unset stays null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	@ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
	public final Long state;
	@ProtoField(tag=2, type=Datatype.STRING, label=Label.REQUIRED)
	public final String msg;
	/**
	 * Tag 3 has no label, so it is optional and checkRequiredFields lets it be null.
	 */
	@ProtoField(tag=3)
	public final Result result;
	/**
	 * Stores the arguments as given with no required-field check; only Builder.build() enforces
	 * REQUIRED, so this path can produce a message whose state or msg is null.
	 */
	public LiveReserveListResp(Long state, String msg, Result result) {
		this.state=state;
		this.msg = msg;
		this.result = result;
	}
	private LiveReserveListResp(Builder b){
		this(b.state,b.msg,b.result);
		// Runs after the fields are copied and carries over the builder's unknown-field data, so
		// fields read from the wire that are not declared here are kept.
		setBuilder(b);
	}
	@Override
	public boolean equals(Object obj) {
		if(obj==this){
			return true;
		}
		if(!(obj instanceof LiveReserveListResp)){
			return false;
		}
		LiveReserveListResp o = (LiveReserveListResp) obj;
		// Uses the inherited null-aware equals helper, so two null fields count as equal; result
		// is compared through its own equals, which goes on to compare the list.
		return equals(state,o.state) && equals(msg,o.msg) && equals(result,o.result);
	}
	@Override
	public int hashCode(){
		// Zero marks "not yet computed", so a message whose hash really is 0 is recomputed on
		// every call; for example, state 0, msg "" and a null result give (0*37+0)*37+0 = 0.
		int ret = hashCode;
		if(ret==0){
			ret = ((state!=null ? state.hashCode() : 0)*37
					+(msg!=null ? msg.hashCode() : 0))*37
					+(result!=null ? result.hashCode() : 0);
			hashCode = ret;
		}
		return ret;
	}
	
	public static final class Builder extends Message.Builder<LiveReserveListResp>{
		public Long state;
		public String msg;
		public Result result;
		
		public Builder(){}
		public Builder(LiveReserveListResp m){
			// super(m) copies the unknown fields; result is taken by reference from m.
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
		public LiveReserveListResp build() {
			// Throws if state or msg is still null; result may stay unset.
			checkRequiredFields();
			return new LiveReserveListResp(this);
		}
		
	}
	
	public final static class Result extends Message{
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjLive> DEFAULT_OBJLIVE = Collections.emptyList();
		@ProtoField(tag=1,type=Datatype.INT64,label=Label.REQUIRED)
		public final Long totalCount;
		@ProtoField(tag=2,label=Label.REPEATED,messageType=ObjLive.class)
		public final List<ObjLive> objLive;
		public Result(Long totalCount, List<ObjLive> objLive) {
			this.totalCount = totalCount;
			// immutableCopyOf gives the message its own unmodifiable list, so later changes to the
			// caller's list do not reach it.
			this.objLive = immutableCopyOf(objLive);
		}
		private Result(Builder b){
			this(b.totalCount,b.objLive);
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
			return equals(totalCount,o.totalCount)
					&& equals(objLive,o.objLive);
		}
		@Override
		public int hashCode() {
			int ret = hashCode;
			if(ret==0){
				ret = (totalCount!=null ? totalCount.hashCode() : 0)*37
						+(objLive!=null ? objLive.hashCode() : 1);
				hashCode=ret;
			}
			return ret;
		}
		public final static class Builder extends Message.Builder<Result>{
			public Long totalCount;
			public List<ObjLive> objLive;
			
			public Builder(){
				super();
			}
			public Builder(Result m){
				super(m);
				if(m!=null){
					totalCount=m.totalCount;
					// The builder takes the list through copyOf, so editing the builder's list
					// leaves m's list untouched.
					objLive=copyOf(m.objLive);
				}
			}
			public Builder totalCount(Long value){
				this.totalCount=value;
				return this;
			}
			public Builder objLive(List<ObjLive> value){
				// checkForNulls rejects a list that contains null elements before it is stored.
				this.objLive=checkForNulls(value);
				return this;
			}
			@Override
			public Result build() {
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
    
    /**
     * ObjLive is one live entry; all four fields are REQUIRED, so build() fails if any of them is
     * null.
     */
    public final static class ObjLive extends Message{
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_LIVEID = 0L;
		public static final String DEFAULT_LIVENAME = "";
		public static final String DEFAULT_LIVECOVER = "";
		public static final Long DEFAULT_BEGINTIME = 0L;
		@ProtoField(tag=1,type=Datatype.INT64,label=Label.REQUIRED)
		public final Long liveId;
		@ProtoField(tag=2,type=Datatype.STRING,label=Label.REQUIRED)
		public final String liveName;
		@ProtoField(tag=3,type=Datatype.STRING,label=Label.REQUIRED)
		public final String liveCover;
		@ProtoField(tag=4,type=Datatype.INT64,label=Label.REQUIRED)
		public final Long beginTime;
		public ObjLive(Long liveId, String liveName, String liveCover, Long beginTime) {
			this.liveId = liveId;
			this.liveName = liveName;
			this.liveCover = liveCover;
			this.beginTime = beginTime;
		}
		private ObjLive(Builder b){
			this(b.liveId,b.liveName,b.liveCover,b.beginTime);
			setBuilder(b);
		}
		@Override
		public boolean equals(Object obj) {
			if(obj==this){
				return true;
			}
			if(!(obj instanceof ObjLive)){
				return false;
			}
			ObjLive o = (ObjLive) obj;
			return equals(liveId,o.liveId)
					&& equals(liveName,o.liveName)
					&& equals(liveCover,o.liveCover)
					&& equals(beginTime,o.beginTime);
		}
		@Override
		public int hashCode() {
			int ret = hashCode;
			if(ret==0){
				// Folds the four fields in declaration order with multiplier 37, counting each
				// null as 0.
				ret = (((liveId!=null ? liveId.hashCode() : 0)*37
						+(liveName!=null ? liveName.hashCode() : 0))*37
						+(liveCover!=null ? liveCover.hashCode() : 0))*37
						+(beginTime!=null ? beginTime.hashCode() : 0);
				hashCode=ret;
			}
			return ret;
		}
		public final static class Builder extends Message.Builder<ObjLive>{
			public Long liveId;
			public String liveName;
			public String liveCover;
			public Long beginTime;
			public Builder(){}
			public Builder(ObjLive m){
				super(m);
				if(m!=null){
					liveId=m.liveId;
					liveName=m.liveName;
					liveCover=m.liveCover;
					beginTime=m.beginTime;
				}
			}
			public Builder liveId(Long value){
				this.liveId=value;
				return this;
			}
			public Builder liveName(String value){
				this.liveName=value;
				return this;
			}
			public Builder liveCover(String value){
				this.liveCover=value;
				return this;
			}
			public Builder beginTime(Long value){
				this.beginTime=value;
				return this;
			}
			@Override
			public ObjLive build() {
				checkRequiredFields();
				return new ObjLive(this);
			}
		}
    }
}
