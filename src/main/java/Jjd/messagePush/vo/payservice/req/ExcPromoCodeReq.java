/*
 * Immutable Wire protobuf request to redeem a promo code, holding a REQUIRED user ID and a
 * REQUIRED code string. The Builder collects both values, build() checks them, and the private
 * constructor copies them in. equals and hashCode cover both fields, and the hash is cached after
 * first use.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 兑换优惠码
 *
 */
public final class ExcPromoCodeReq extends Message {

	// 用户的唯一标识
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String promoCode;

	private static final long serialVersionUID = 0L;
	/**
	 * Defaults that nothing in this class reads, so an unset field stays null.
	 */
	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_PROMOCODE = "";

	/**
	 * No required-field check on this path, so promoCode may be null.
	 */
	public ExcPromoCodeReq(Long userId, String promoCode) {
		this.userId = userId;
		this.promoCode = promoCode;
	}

	private ExcPromoCodeReq(Builder builder) {
		this(builder.userId, builder.promoCode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ExcPromoCodeReq))
			return false;
		ExcPromoCodeReq o = (ExcPromoCodeReq) other;
		// promoCode is compared with String equality, so codes that differ only in case or
		// surrounding spaces count as different requests.
		return equals(userId, o.userId) && equals(promoCode, o.promoCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// Uses String.hashCode, so equal codes always hash alike, and a null code adds 0.
			result = result * 37 + (promoCode != null ? promoCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ExcPromoCodeReq> {

		public Long userId;
		public String promoCode;

		public Builder() {
			super();
		}

		public Builder(ExcPromoCodeReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.promoCode = message.promoCode;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder promoCode(String promoCode) {
			this.promoCode = promoCode;
			return this;
		}

		@Override
		public ExcPromoCodeReq build() {
			// Fails if either userId or promoCode is null.
			checkRequiredFields();
			return new ExcPromoCodeReq(this);
		}
	}
}
