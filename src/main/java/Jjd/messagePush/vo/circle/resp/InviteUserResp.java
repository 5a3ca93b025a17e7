/*
 * Immutable Wire protobuf message sent back after inviting a user into a circle. It carries a
 * status code, an optional Err and message text, an empty Result, the circle id and the invited
 * user's id. Callers fill the nested Builder through its chained setters and call build(), which
 * checks the required fields before the private constructor copies the builder's values. Err uses
 * the same builder pattern with both of its fields required, and Result has no fields at all.
 * equals compares every field, and hashCode caches a 37-multiplier combination in the hashCode
 * field inherited from Message.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 
 * 话圈邀请用户返回信息
 */
public final class InviteUserResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults declared for the scalar fields; no constructor here applies them, so a field left
	 * unset on the builder stays null.
	 */
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_CIRCLEID = Long.valueOf(0L);
	public static final Long DEFAULT_INVITEDUSERID = Long.valueOf(0L);

	/** 状态 */
	@ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer code;

	/** 错误代码 */
	@ProtoField(tag = 2)
	public final Err err;

	/** 状态信息 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String msg;

	/** 返回值 */
	@ProtoField(tag = 4)
	public final Result result;

	/** 话圈id */
	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long circleId;

	/** 被邀请的用户的id */
	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long invitedUserId;

	/**
	 * Stores the arguments as given and runs no required-field check, so unlike build() it accepts
	 * null for code, circleId or invitedUserId.
	 */
	public InviteUserResp(Integer code, Err err, String msg, Result result, Long circleId, Long invitedUserId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.circleId = circleId;
		this.invitedUserId = invitedUserId;
	}

	private InviteUserResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.circleId, builder.invitedUserId);
		// Hands the builder to the Message base so that builder-held library state, such as
		// unknown fields, carries over to the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof InviteUserResp))
			return false;
		InviteUserResp o = (InviteUserResp) obj;
		// Uses the base class's null-tolerant equals helper; Result.equals matches any Result, so
		// two responses that differ only in which Result instance they hold still compare equal.
		return equals(code, o.code) && equals(err, o.err) && equals(msg, o.msg) && equals(result, o.result)
				&& equals(circleId, o.circleId) && equals(invitedUserId, o.invitedUserId);
	}

	@Override
	public int hashCode() {
		// The inherited cache holds 0 until the first computation, so a combination that really
		// works out to 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			// Example: code=1 with all other fields null gives 1, 37, 1369, 50653, 1874161,
			// 69343957 over the five multiply steps; a null field adds 0, and a non-null Result
			// also adds 0 because Result.hashCode is always 0.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
			result = result * 37 + (invitedUserId != null ? invitedUserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InviteUserResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long circleId;
		public Long invitedUserId;

		public Builder() {
		}

		/**
		 * A null message leaves every field null after the base constructor runs.
		 */
		public Builder(InviteUserResp message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.circleId = message.circleId;
			this.invitedUserId = message.invitedUserId;
		}

		/** 设置状态 */
		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		/** 设置错误代码 */
		public Builder err(Err err) {
			this.err = err;
			return this;
		}

		/** 设置状态信息 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/** 设置返回值 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		/** 设置话圈id */
		public Builder circleId(Long circleId) {
			this.circleId = circleId;
			return this;
		}

		/** 设置被邀请的用户的id */
		public Builder invitedUserId(Long invitedUserId) {
			this.invitedUserId = invitedUserId;
			return this;
		}

		@Override
		public InviteUserResp build() {
			// Fails while code, circleId or invitedUserId, the REQUIRED-labelled fields, is still
			// null; err, msg and result may be left unset.
			checkRequiredFields();
			return new InviteUserResp(this);
		}
	}

	/**
	 * 
	 * 返回值
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			// Result declares no fields, so every Result equals every other and all hash to 0,
			// which keeps equals and hashCode consistent.
			return obj instanceof Result;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
			}

			@Override
			public Result build() {
				return new Result(this);
			}
		}
	}

	/**
	 * 
	 * 错误代码
	 */
	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;

		public static final Integer DEFAULT_CODE = Integer.valueOf(0);
		public static final String DEFAULT_MSG = "";

		/** 错误码 */
		@ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
		public final Integer code;

		/** 错误信息 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String msg;

		public Err(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder) {
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Err))
				return false;
			Err o = (Err) obj;
			return equals(code, o.code) && equals(msg, o.msg);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = code != null ? code.hashCode() : 0;
				result = result * 37 + (msg != null ? msg.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Err> {

			public Integer code;
			public String msg;

			public Builder() {
			}

			public Builder(Err message) {
				super(message);
				if (message == null)
					return;
				this.code = message.code;
				this.msg = message.msg;
			}

			/** 设置错误码 */
			public Builder code(Integer code) {
				this.code = code;
				return this;
			}

			/** 设置错误信息 */
			public Builder msg(String msg) {
				this.msg = msg;
				return this;
			}

			@Override
			public Err build() {
				// Both code and msg are REQUIRED, so an Err missing either one fails here and is
				// never constructed.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}
}
