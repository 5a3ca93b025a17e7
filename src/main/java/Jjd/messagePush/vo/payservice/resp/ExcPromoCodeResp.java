/*
 * Defines the protobuf message returned for a promo-code exchange: a required numeric state and
 * text msg, plus an optional nested Result that holds the code's details. Instances are immutable
 * and are made in one of two ways: the public constructor takes every field directly, while a
 * Builder collects the fields and build() first checks that every REQUIRED-labelled field is
 * non-null. A nested Result is built on its own Builder first and then set on the outer builder.
 * Equality compares fields by value, and hashCode keeps its value in the inherited hashCode field
 * after the first computation.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 优惠码响应对象
 */
public final class ExcPromoCodeResp extends Message {

	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;
	/**
	 * Tag 3 has no REQUIRED label, so checkRequiredFields accepts a null result and readers must
	 * null-check it.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * This public constructor skips checkRequiredFields, so it can create a message whose required
	 * state or msg is null; only the Builder path enforces them.
	 */
	public ExcPromoCodeResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * setBuilder runs after the field copy and carries the builder's unknown fields into the new
	 * message, so tags this class does not declare survive a decode and re-encode.
	 */
	private ExcPromoCodeResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ExcPromoCodeResp))
			return false;
		ExcPromoCodeResp o = (ExcPromoCodeResp) other;
		// Message's static equals helper treats two nulls as equal, and result is compared through
		// Result.equals, so the nested fields are compared one by one as well.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached 0 means "not yet computed", so a message whose fields all hash to 0 is
		// recomputed on every call. Example: state 1L, msg null and result null give 1*37 = 37,
		// then (37+0)*37 = 1369, then 1369+0 = 1369, which is cached.
		int result = hashCode;
		if (result == 0) {
			result = (state != null ? state.hashCode() : 0) * 37;
			result = (result + (msg != null ? msg.hashCode() : 0)) * 37;
			result = result + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Holds the details of the exchanged code; all nine fields are REQUIRED, so
	 * Result.Builder.build() fails unless every one is set.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_PROMOID = 0L;
		public static final Long DEFAULT_PROMOTYPE = 0L;
		public static final String DEFAULT_PROMOCODE = "";
		/**
		 * Nothing in this class applies these defaults; a field left unset stays null rather than
		 * taking the default value.
		 */
		public static final Double DEFAULT_PROMOPRICE = 0.0;
		public static final Double DEFAULT_LIMITPRICE = 0.0;
		public static final Long DEFAULT_ALBUMID = 0L;
		public static final Long DEFAULT_BEGINTIME = 0L;
		public static final Long DEFAULT_ENDTIME = 0L;
		public static final Long DEFAULT_STATUS = 0L;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
		public final Long promoId;
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
		public final Long promoType;
		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
		public final String promoCode;
		/**
		 * Because the prices are Doubles, equals follows Double.equals: 0.0 and -0.0 count as
		 * different and NaN equals NaN, which keeps equals consistent with hashCode.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.DOUBLE, tag = 4)
		public final Double promoPrice;
		@ProtoField(label = Label.REQUIRED, type = Datatype.DOUBLE, tag = 5)
		public final Double limitPrice;
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 6)
		public final Long albumId;
		/**
		 * beginTime and endTime are raw INT64 values; this class checks neither their unit nor
		 * that beginTime comes before endTime.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 7)
		public final Long beginTime;
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 8)
		public final Long endTime;
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 9)
		public final Long status;

		public Result(Long promoId, Long promoType, String promoCode, Double promoPrice, Double limitPrice,
				Long albumId, Long beginTime, Long endTime, Long status) {
			this.promoId = promoId;
			this.promoType = promoType;
			this.promoCode = promoCode;
			this.promoPrice = promoPrice;
			this.limitPrice = limitPrice;
			this.albumId = albumId;
			this.beginTime = beginTime;
			this.endTime = endTime;
			this.status = status;
		}

		private Result(Builder builder) {
			this(builder.promoId, builder.promoType, builder.promoCode, builder.promoPrice, builder.limitPrice,
					builder.albumId, builder.beginTime, builder.endTime, builder.status);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(promoId, o.promoId) && equals(promoType, o.promoType) && equals(promoCode, o.promoCode)
					&& equals(promoPrice, o.promoPrice) && equals(limitPrice, o.limitPrice) && equals(albumId, o.albumId)
					&& equals(beginTime, o.beginTime) && equals(endTime, o.endTime) && equals(status, o.status);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Uses the same multiply-by-37 chain as the outer hashCode across nine fields in
				// declaration order, so promoId's hash is multiplied by 37 eight times and the int
				// arithmetic wraps silently on overflow.
				result = (promoId != null ? promoId.hashCode() : 0) * 37;
				result = (result + (promoType != null ? promoType.hashCode() : 0)) * 37;
				result = (result + (promoCode != null ? promoCode.hashCode() : 0)) * 37;
				result = (result + (promoPrice != null ? promoPrice.hashCode() : 0)) * 37;
				result = (result + (limitPrice != null ? limitPrice.hashCode() : 0)) * 37;
				result = (result + (albumId != null ? albumId.hashCode() : 0)) * 37;
				result = (result + (beginTime != null ? beginTime.hashCode() : 0)) * 37;
				result = (result + (endTime != null ? endTime.hashCode() : 0)) * 37;
				result = result + (status != null ? status.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long promoId;
			public Long promoType;
			public String promoCode;
			public Double promoPrice;
			public Double limitPrice;
			public Long albumId;
			public Long beginTime;
			public Long endTime;
			public Long status;

			public Builder() {
			}

			/**
			 * super(message) copies the source's unknown fields; a null source returns early and
			 * leaves a blank builder, which is the same as one from the no-arg constructor.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.promoId = message.promoId;
				this.promoType = message.promoType;
				this.promoCode = message.promoCode;
				this.promoPrice = message.promoPrice;
				this.limitPrice = message.limitPrice;
				this.albumId = message.albumId;
				this.beginTime = message.beginTime;
				this.endTime = message.endTime;
				this.status = message.status;
			}

			public Builder promoId(Long promoId) {
				this.promoId = promoId;
				return this;
			}

			public Builder promoType(Long promoType) {
				this.promoType = promoType;
				return this;
			}

			public Builder promoCode(String promoCode) {
				this.promoCode = promoCode;
				return this;
			}

			public Builder promoPrice(Double promoPrice) {
				this.promoPrice = promoPrice;
				return this;
			}

			public Builder limitPrice(Double limitPrice) {
				this.limitPrice = limitPrice;
				return this;
			}

			public Builder albumId(Long albumId) {
				this.albumId = albumId;
				return this;
			}

			public Builder beginTime(Long beginTime) {
				this.beginTime = beginTime;
				return this;
			}

			public Builder endTime(Long endTime) {
				this.endTime = endTime;
				return this;
			}

			public Builder status(Long status) {
				this.status = status;
				return this;
			}

			@Override
			public Result build() {
				// Runs before the private constructor, so no Result with a missing required field
				// is ever created through the builder.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<ExcPromoCodeResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copies references, so the nested Result is shared with the source; that object has only
		 * final fields and cannot be changed through either one.
		 */
		public Builder(ExcPromoCodeResp message) {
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
		public ExcPromoCodeResp build() {
			// Only state and msg are required, so a null result passes this check.
			checkRequiredFields();
			return new ExcPromoCodeResp(this);
		}
	}
}
