/*
 * Models a version-check response as a Wire protobuf message: a required state code and msg, plus
 * an optional nested Result that carries a required needUpdate flag and versionCode. A Result is
 * built first with Result.Builder, then passed to HwVersionResp.Builder. Each build() checks its
 * own required fields before its private constructor takes the values. Equality compares the
 * nested Result through its own equals, and both classes cache their hash codes.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * There are no list fields, so neither class makes any defensive copies.
 */
public final class HwVersionResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	/**
	 * Without a label this field is optional, so the outer build() succeeds with result left null.
	 * The nested message type is taken from the field's declared class.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	public HwVersionResp(Long state, String msg, Result result) {
		super();
		this.state = state;
		this.msg = msg;
		this.result = result;
	}
	
	/**
	 * The fields are assigned directly rather than through this(...), which has the same effect
	 * because no list needs copying.
	 */
	private HwVersionResp(Builder builder) {
		super();
		this.state = builder.state;
		this.msg = builder.msg;
		this.result = builder.result;
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof HwVersionResp)) {
			return false;
		}
		HwVersionResp o = (HwVersionResp) obj;
		if (!equals(this.state, o.state)) {
			return false;
		}
		if (!equals(this.msg, o.msg)) {
			return false;
		}
		if (!equals(this.result, o.result)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Example: state 1, msg null and result null give (1*37+0)*37+0 = 1369.
			hashCode = ((this.state != null ? this.state.hashCode() : 0) * 37 + (this.msg != null ? this.msg.hashCode() : 0)) * 37
					+ (this.result != null ? this.result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<HwVersionResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
			super();
		}

		public Builder(HwVersionResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				// The Result reference is shared with the source message, not copied.
				this.result = message.result;
			}
		}

		public Builder state(Long state) {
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
		public HwVersionResp build() {
			// Checks only state and msg, because result is optional.
			checkRequiredFields();
			return new HwVersionResp(this);
		}

	}

	/**
	 * The update decision. Both of its fields are REQUIRED, so a Result built through its builder
	 * always has both set.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Autoboxed to Boolean.FALSE. Like the other defaults, it is never applied automatically.
		 */
		public static final Boolean DEFAULT_NEEDUPDATE = false;

		public static final Long DEFAULT_VERSIONCODE = Long.valueOf(0L);

		@ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 1)
		public final Boolean needUpdate;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
		public final Long versionCode;
		
		private Result(Builder builder) {
			this(builder.needUpdate, builder.versionCode);
			setBuilder(builder);
		}

		public Result(Boolean needUpdate, Long versionCode) {
			super();
			this.needUpdate = needUpdate;
			this.versionCode = versionCode;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof Result)) {
				return false;
			}
			Result o = (Result) obj;
			if (!equals(this.needUpdate, o.needUpdate)) {
				return false;
			}
			if (!equals(this.versionCode, o.versionCode)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Example: needUpdate true has hash 1231, so with versionCode 5 the result is
				// 1231*37+5 = 45552.
				hashCode = (this.needUpdate != null ? this.needUpdate.hashCode() : 0) * 37 + (this.versionCode != null ? this.versionCode.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Boolean needUpdate;

			public Long versionCode;

			public Builder() {
				super();
			}

			public Builder(Result message) {
				super(message);
				if (message != null) {
					this.needUpdate = message.needUpdate;
					this.versionCode = message.versionCode;
				}
			}

			public Builder needUpdate(Boolean needUpdate) {
				this.needUpdate = needUpdate;
				return this;
			}

			public Builder versionCode(Long versionCode) {
				this.versionCode = versionCode;
				return this;
			}

			@Override
			public Result build() {
				// Throws if needUpdate or versionCode is still null.
				checkRequiredFields();
				return new Result(this);
			}

		}

	}

}
