/*
 * Holds the reply to a user-types setting request as an immutable Wire protobuf message: an int32
 * status code, a text message and an empty nested Result. A caller fills a Builder and calls
 * build(), which checks the two required fields. The private constructor then copies the builder's
 * values into final fields and hands the builder to setBuilder. The hash is computed once and
 * stored in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UsersTypesSettingResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_STATE = 0;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	public UsersTypesSettingResp(Integer state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private UsersTypesSettingResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UsersTypesSettingResp))
			return false;
		UsersTypesSettingResp o = (UsersTypesSettingResp) other;
		// Uses Message's null-safe equals helper, so two replies are equal when state, msg and
		// result all match, nulls included.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the hash as not yet computed, so a hash that truly comes out 0 is recomputed
		// on every call. With state 1, msg "" and no result: 1, then 1*37+0 = 37, then 37*37+0 =
		// 1369.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UsersTypesSettingResp> {

		public Integer state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(UsersTypesSettingResp message) {
			super(message);
			if (message == null)
				return;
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
		public UsersTypesSettingResp build() {
			// Fails when state or msg is still null; result is optional and may stay unset.
			checkRequiredFields();
			return new UsersTypesSettingResp(this);
		}
	}

	/**
	 * Carries no fields, so any two Result instances are equal and each hashes to 0, adding
	 * nothing to the outer hash.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			return true;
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
}
