/*
 * Defines an immutable Wire protobuf response for a sales-status update: an envelope with state
 * code, message and an optional Result. Result carries a group status, the timestamp of this
 * request and a required ObjMyStatus holding one salesStatus value. Each level is built through
 * its nested Builder, whose build() runs the required-field check before the private constructor
 * copies the values and calls setBuilder.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 更新销售状态
 */
public final class UpdateStatusResp extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * The constructors never apply these defaults, so unset fields stay null.
	 */
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_STATE = 0L;

	/** 状态码 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/** 状态码说明*/
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;
	
	/** 返回参数*/
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Assigns the arguments unchecked. Only build() enforces the REQUIRED labels.
	 */
	public UpdateStatusResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private UpdateStatusResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof UpdateStatusResp))
			return false;
		UpdateStatusResp o = (UpdateStatusResp) obj;
		// Null-safe, field by field. The nested Result is compared through its own equals, so the
		// comparison reaches down to salesStatus.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not computed. For example, state=1, msg="" and result=null give 1, then
		// 37, then 1369, which is cached. An all-zero hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UpdateStatusResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
			super();
		}

		/**
		 * A null source leaves all fields null.
		 */
		public Builder(UpdateStatusResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/** 状态码*/
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/** 状态码说明*/
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}
		
		/** 返回参数*/
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public UpdateStatusResp build() {
			// Requires state and msg. result has no label, so an envelope without it still builds.
			checkRequiredFields();
			return new UpdateStatusResp(this);
		}
	}
	/**
	 * Unlike the envelope's result, objMyStatus here is REQUIRED, so a Result cannot be built
	 * without a status object.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/** 用户当前选择的状态*/
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long groupStatus;

		/** 返回前端这次请求的时间戳*/
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long thisReqTime;

		/** 用户当前选择的状态*/
		@ProtoField(tag = 3, label = Label.REQUIRED)
		public final ObjMyStatus objMyStatus;
		
		public static final Long DEFAULT_GROUPSTATUS = 0L;
		public static final Long DEFAULT_THISREQTIME = 0L;
		
		/**
		 * No checks here. Only the builder path rejects a null objMyStatus.
		 */
		public Result(Long groupStatus, Long thisReqTime, ObjMyStatus objMyStatus) {
			this.groupStatus = groupStatus;
			this.thisReqTime = thisReqTime;
			this.objMyStatus = objMyStatus;
		}

		private Result(Builder builder) {
			this(builder.groupStatus, builder.thisReqTime, builder.objMyStatus);
			setBuilder(builder);
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			// Compares the nested ObjMyStatus by value through its equals.
			return equals(groupStatus, o.groupStatus) && equals(thisReqTime, o.thisReqTime) && equals(objMyStatus, o.objMyStatus) ;
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = groupStatus != null ? groupStatus.hashCode() : 0;
				result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
				result = result * 37 + (objMyStatus != null ? objMyStatus.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
		
		public static final class Builder extends Message.Builder<Result> {

			public Long groupStatus;
			public Long thisReqTime;
			public ObjMyStatus objMyStatus;
			
			public Builder() {
				super();
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.groupStatus = message.groupStatus;
				this.thisReqTime = message.thisReqTime;
				this.objMyStatus = message.objMyStatus;
			}
			
			/** 用户当前选择的状态*/
			public Builder groupStatus(Long groupStatus) {
				this.groupStatus = groupStatus;
				return this;
			}
			
			/** 返回前端这次请求的时间戳*/
			public Builder thisReqTime(Long thisReqTime) {
				this.thisReqTime = thisReqTime;
				return this;
			}
			
			public Builder objMyStatus(ObjMyStatus objMyStatus) {
				this.objMyStatus = objMyStatus;
				return this;
			}
			
			@Override
			public Result build() {
				// Throws unless groupStatus, thisReqTime and objMyStatus are all non-null. It does
				// not check salesStatus inside objMyStatus, which was checked when that object was
				// built.
				checkRequiredFields();
				return new Result(this);
			}
		}
		
		/**
		 * A single-field message wrapping the selected sales status.
		 */
		public static final class ObjMyStatus extends Message {
			
			private static final long serialVersionUID = 0L;

			/** 选择的状态*/
			@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long salesStatus;

			public static final Long DEFAULT_SALESSTATUS = 0L;

			public ObjMyStatus(Long salesStatus) {
				this.salesStatus = salesStatus;
			}

			private ObjMyStatus(Builder builder) {
				this(builder.salesStatus);
				setBuilder(builder);
			}

			@Override
			public boolean equals(Object obj) {
				if (obj == this)
					return true;
				if (!(obj instanceof ObjMyStatus))
					return false;
				ObjMyStatus o = (ObjMyStatus) obj;
				return equals(salesStatus, o.salesStatus);
			}

			@Override
			public int hashCode() {
				int result = hashCode;
				if (result == 0) {
					// The hash equals Long.hashCode of salesStatus. For salesStatus=0 it is 0, so
					// it is never cached and is recomputed on each call.
					result = salesStatus != null ? salesStatus.hashCode() : 0;
					hashCode = result;
				}
				return result;
			}
			
			public static final class Builder extends Message.Builder<ObjMyStatus> {
				public Long salesStatus;
				
				public Builder() {
					super();
				}

				public Builder(ObjMyStatus message) {
					super(message);
					if (message == null)
						return;
					this.salesStatus = message.salesStatus;
				}
				
				/** 选择的状态*/
				public Builder salesStatus(Long salesStatus) {
					this.salesStatus = salesStatus;
					return this;
				}
				
				@Override
				public ObjMyStatus build() {
					// Fails if salesStatus, its only REQUIRED field, is null.
					checkRequiredFields();
					return new ObjMyStatus(this);
				}
			}
			
		}
	}
}
