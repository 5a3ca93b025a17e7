/*
 * Defines the protobuf response for paying an album by Weixin: a required state and msg, plus an
 * optional nested Result made of five required string fields. Objects are immutable and are made
 * either through the public constructors, which check nothing, or through Builders whose build()
 * rejects any REQUIRED field that is still null. A nested Result must be built on its own builder
 * before it is passed to the outer Builder.result(...). equals compares every field by value, and
 * hashCode stores its value in the inherited hashCode field after the first computation.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 微信支付专辑响应对象
 */
public final class PayAlbumByWeixinResp extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;
	/**
	 * This field is not REQUIRED, so a built response may leave result null even though every
	 * field inside Result is required.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike build(), this constructor skips the required-field check, so state or msg can end up
	 * null.
	 */
	public PayAlbumByWeixinResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private PayAlbumByWeixinResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PayAlbumByWeixinResp))
			return false;
		PayAlbumByWeixinResp o = (PayAlbumByWeixinResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: state 1L, msg null and result null give 1*37 = 37, then 37*37 = 1369, then
			// 1369+0 = 1369.
			result = (state != null ? state.hashCode() : 0) * 37;
			result = (result + (msg != null ? msg.hashCode() : 0)) * 37;
			result = result + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final String DEFAULT_PREPAYID = "";
		public static final String DEFAULT_PACKAGESTR = "";
		public static final String DEFAULT_NONCESTR = "";
		public static final String DEFAULT_TIMESTAMPSTR = "";
		public static final String DEFAULT_SIGNSTR = "";

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
		public final String prepayId;
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
		public final String packageStr;
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
		public final String noncestr;
		/**
		 * timestampStr travels as a STRING rather than INT64, so this class neither parses nor
		 * validates it as a number.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
		public final String timestampStr;
		/**
		 * This class treats all five values as separate strings; nothing here derives signStr from
		 * the other fields or checks it against them.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 5)
		public final String signStr;

		public Result(String prepayId, String packageStr, String noncestr, String timestampStr, String signStr) {
			this.prepayId = prepayId;
			this.packageStr = packageStr;
			this.noncestr = noncestr;
			this.timestampStr = timestampStr;
			this.signStr = signStr;
		}

		private Result(Builder builder) {
			this(builder.prepayId, builder.packageStr, builder.noncestr, builder.timestampStr, builder.signStr);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(prepayId, o.prepayId) && equals(packageStr, o.packageStr) && equals(noncestr, o.noncestr)
					&& equals(timestampStr, o.timestampStr) && equals(signStr, o.signStr);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Five fields are folded with the multiply-by-37 chain, so prepayId's hash is
				// multiplied by 37 four times: a prepayId hash of 1 alone contributes 37^4 =
				// 1874161. Larger hashes wrap silently on int overflow.
				result = (prepayId != null ? prepayId.hashCode() : 0) * 37;
				result = (result + (packageStr != null ? packageStr.hashCode() : 0)) * 37;
				result = (result + (noncestr != null ? noncestr.hashCode() : 0)) * 37;
				result = (result + (timestampStr != null ? timestampStr.hashCode() : 0)) * 37;
				result = result + (signStr != null ? signStr.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public String prepayId;
			public String packageStr;
			public String noncestr;
			public String timestampStr;
			public String signStr;

			public Builder() {
			}

			/**
			 * super(message) copies unknown fields; a null source returns early, leaving all five
			 * strings null, and build() then fails until each is set.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.prepayId = message.prepayId;
				this.packageStr = message.packageStr;
				this.noncestr = message.noncestr;
				this.timestampStr = message.timestampStr;
				this.signStr = message.signStr;
			}

			public Builder prepayId(String prepayId) {
				this.prepayId = prepayId;
				return this;
			}

			public Builder packageStr(String packageStr) {
				this.packageStr = packageStr;
				return this;
			}

			public Builder noncestr(String noncestr) {
				this.noncestr = noncestr;
				return this;
			}

			public Builder timestampStr(String timestampStr) {
				this.timestampStr = timestampStr;
				return this;
			}

			public Builder signStr(String signStr) {
				this.signStr = signStr;
				return this;
			}

			@Override
			public Result build() {
				// Rejects the build if any of the five strings is still null, so every Result made
				// through the builder is complete.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<PayAlbumByWeixinResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copies the references, including the shared nested Result, into a builder that can be
		 * changed without affecting the source.
		 */
		public Builder(PayAlbumByWeixinResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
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
		public PayAlbumByWeixinResp build() {
			// Only state and msg are required here; a null result is accepted.
			checkRequiredFields();
			return new PayAlbumByWeixinResp(this);
		}
	}
}
