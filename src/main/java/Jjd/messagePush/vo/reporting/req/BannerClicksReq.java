/*
 * Immutable Wire protobuf message for a banner click statistics request, carrying a required int64
 * banner id (tag 1) and banner type (tag 2). A Builder gathers the fields, and build checks them
 * before the private constructor copies them in. equals and hashCode use only these two fields.
 */
package Jjd.messagePush.vo.reporting.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 首页轮播banner点击查询统计 BannerClicksReq
 *
 */
public final class BannerClicksReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies these defaults, so an unset field stays null.
	 */
	public static final Long DEFAULT_BANNERID = 0L;
	public static final Long DEFAULT_BANNERTYPE = 0L;

	/**
	 * 轮播id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long bannerId;

	/**
	 * 轮播类型
	 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long bannerType;

	public BannerClicksReq(Long bannerId, Long bannerType) {
		this.bannerId = bannerId;
		this.bannerType = bannerType;
	}

	private BannerClicksReq(Builder builder) {
		this(builder.bannerId, builder.bannerType);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<BannerClicksReq> {

		public Long bannerId;
		public Long bannerType;

		public Builder() {
		}

		public Builder(BannerClicksReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.bannerId = message.bannerId;
			this.bannerType = message.bannerType;
		}

		/**
		 * 轮播id
		 */

		public Builder bannerId(Long bannerId) {
			this.bannerId = bannerId;
			return this;
		}

		/**
		 * 轮播类型
		 */

		public Builder bannerType(Long bannerType) {
			this.bannerType = bannerType;
			return this;
		}

		@Override
		public BannerClicksReq build() {
			// Fails when a REQUIRED field is still null, so both setters must run before build;
			// the public constructor skips this check.
			checkRequiredFields();
			return new BannerClicksReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof BannerClicksReq)) {
			return false;
		}
		BannerClicksReq o = (BannerClicksReq) other;
		return equals(bannerId, o.bannerId) && equals(bannerType, o.bannerType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not yet computed: bannerId 1 and bannerType 2 give 1*37+2 = 39, which is
		// cached in the inherited field.
		if (result == 0) {
			result = bannerId != null ? bannerId.hashCode() : 0;
			result = result * 37 + (bannerType != null ? bannerType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
