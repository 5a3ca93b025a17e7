/*
 * Defines an immutable Wire protocol-buffer reply to a top-up request. It carries a required
 * numeric state, a required message text and an optional Result. The Result has five required
 * strings: a prepay id, a package string, a nonce, a timestamp and a signature. Each type is
 * assembled on its Builder; build() rejects any REQUIRED field that is null, then a private
 * constructor copies the values and the builder's unknown fields into final fields. equals
 * compares every field, and hashCode is computed lazily and cached.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 微信
 */
public final class TopUpByWeixinResp extends Message {
	/**
	 * These are fallback values for readers only; no constructor or builder substitutes them for a
	 * null field.
	 */
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_STATE = 0L;

	private static final long serialVersionUID = 0L;

	/**
	 * 1 0操作成功 -1表示操作失败，进行相应的捕获处理
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	/**
	 * 返回操作成功或失败的提示信息返回失败的提示信息 需要在该消息中要体现出具体错误
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the values with no required-field check, unlike the Builder path.
	 */
	public TopUpByWeixinResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private TopUpByWeixinResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof TopUpByWeixinResp))
			return false;
		TopUpByWeixinResp o = (TopUpByWeixinResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Chains the field hashes with the multiplier 37; state 0L, msg "" and a null result hash
		// to 0, which is recomputed on each call instead of being cached.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * All five fields are REQUIRED, so Result.Builder.build() fails if any one is null. The
	 * timestamp is held as text, not as a number.
	 */
	public static final class Result extends Message {
		public static final String DEFAULT_NONCESTR = "";
		public static final String DEFAULT_PACKAGESTR = "";
		public static final String DEFAULT_PREPAYID = "";
		public static final String DEFAULT_SIGNSTR = "";
		public static final String DEFAULT_TIMESTAMPSTR = "";

		private static final long serialVersionUID = 0L;

		/**
		 * 预付款id
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
		public final String prepayId;

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
		public final String packageStr;

		/**
		 * 随机串
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
		public final String noncestr;

		/**
		 * 时间戳
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
		public final String timestampStr;

		/**
		 * 签名
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 5)
		public final String signStr;

		/**
		 * The parameters follow tag order 1 to 5. The private Builder constructor passes arguments
		 * by position, so swapping two of these String parameters would still compile but would
		 * silently move values between fields.
		 */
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
			// Two Results are equal only when all five strings match, including the signature.
			return equals(prepayId, o.prepayId)
					&& equals(packageStr, o.packageStr)
					&& equals(noncestr, o.noncestr)
					&& equals(timestampStr, o.timestampStr)
					&& equals(signStr, o.signStr);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Example: with all five fields "", each step gives 0*37+0, so the hash is 0 and
				// is not cached.
				result = prepayId != null ? prepayId.hashCode() : 0;
				result = result * 37 + (packageStr != null ? packageStr.hashCode() : 0);
				result = result * 37 + (noncestr != null ? noncestr.hashCode() : 0);
				result = result * 37 + (timestampStr != null ? timestampStr.hashCode() : 0);
				result = result * 37 + (signStr != null ? signStr.hashCode() : 0);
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
			 * Copies all five strings from an existing Result so it can be changed and rebuilt; a
			 * null message leaves every field null.
			 */
			public Builder(Result message) {
				super(message);
				if (message != null) {
					this.prepayId = message.prepayId;
					this.packageStr = message.packageStr;
					this.noncestr = message.noncestr;
					this.timestampStr = message.timestampStr;
					this.signStr = message.signStr;
				}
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
				// Fails if any of the five strings is null; empty strings pass.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<TopUpByWeixinResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		public Builder(TopUpByWeixinResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				// The nested Result is shared by reference, not copied.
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
		public TopUpByWeixinResp build() {
			// Fails if state or msg is null; a missing result is accepted.
			checkRequiredFields();
			return new TopUpByWeixinResp(this);
		}
	}
}
