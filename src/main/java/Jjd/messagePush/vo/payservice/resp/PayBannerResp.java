/*
 * Immutable Wire protobuf message for a response with a required state code and message string and
 * an optional Result holding a repeated list of ObjBanner entries. Each ObjBanner has three
 * REQUIRED fields, bannerType, bannerPic and bannerId, and three optional ones. Messages are made
 * through the nested Builders, whose build() checks required fields where the type has any and
 * then passes the builder to a private constructor that also calls setBuilder. equals compares
 * fields null-safely and hashCode caches its value.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PayBannerResp extends Message {

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers and labels fix the encoded form; state and msg must be set or the builder's
	 * build() throws.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * The message type is taken from the field's declared type, and being optional it may be null.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	public PayBannerResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private PayBannerResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// setBuilder moves any unknown fields the builder collected while decoding onto this
		// message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PayBannerResp))
			return false;
		PayBannerResp o = (PayBannerResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// 0 in the inherited cache means not yet computed. Example: state 5, msg null, result null
		// gives 5, then 5*37+0=185, then 185*37+0=6845.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		public static final List<ObjBanner> DEFAULT_OBJBANNER = Collections.emptyList();

		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjBanner.class)
		public final List<ObjBanner> objBanner;

		public Result(List<ObjBanner> objBanner) {
			// immutableCopyOf gives the message its own unmodifiable list, so later changes to the
			// caller's list are not seen here.
			this.objBanner = immutableCopyOf(objBanner);
		}

		private Result(Builder builder) {
			this(builder.objBanner);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(objBanner, o.objBanner);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// With only one field, the list's hash is the result. A null list gives 1, and so
				// does an empty list, since List.hashCode starts at 1.
				result = objBanner != null ? objBanner.hashCode() : 1;
				hashCode = result;
			}
			return result;
		}

		/**
		 * One entry of Result's list. Tags 1, 2 and 4 are REQUIRED; relId, bannerUrl and isOrder
		 * are optional and may be null.
		 */
		public static final class ObjBanner extends Message {

			public static final String DEFAULT_BANNERPIC = "";
			public static final String DEFAULT_BANNERURL = "";

			private static final long serialVersionUID = 0L;

			/**
			 * These defaults sit after serialVersionUID but serve the same fallback role as those
			 * above and are never applied by the constructors.
			 */
			public static final Long DEFAULT_BANNERTYPE = 0L;
			public static final Long DEFAULT_RELID = 0L;
			public static final Long DEFAULT_BANNERID = 0L;
			public static final Boolean DEFAULT_ISORDER = false;

			@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long bannerType;

			@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
			public final String bannerPic;

			@ProtoField(tag = 3, type = Datatype.INT64)
			public final Long relId;

			@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long bannerId;

			@ProtoField(tag = 5, type = Datatype.STRING)
			public final String bannerUrl;

			@ProtoField(tag = 6, type = Datatype.BOOL)
			public final Boolean isOrder;

			public ObjBanner(Long bannerType, String bannerPic, Long relId, Long bannerId, String bannerUrl,
					Boolean isOrder) {
				this.bannerType = bannerType;
				this.bannerPic = bannerPic;
				this.relId = relId;
				this.bannerId = bannerId;
				this.bannerUrl = bannerUrl;
				this.isOrder = isOrder;
			}

			private ObjBanner(Builder builder) {
				this(builder.bannerType, builder.bannerPic, builder.relId, builder.bannerId, builder.bannerUrl,
						builder.isOrder);
				setBuilder(builder);
			}

			@Override
			public boolean equals(Object other) {
				if (other == this)
					return true;
				if (!(other instanceof ObjBanner))
					return false;
				ObjBanner o = (ObjBanner) other;
				// Compares all six fields with the null-safe helper, so two entries with the same
				// nulls are equal.
				return equals(bannerType, o.bannerType) && equals(bannerPic, o.bannerPic) && equals(relId, o.relId)
						&& equals(bannerId, o.bannerId) && equals(bannerUrl, o.bannerUrl) && equals(isOrder, o.isOrder);
			}

			@Override
			public int hashCode() {
				int result = hashCode;
				if (result == 0) {
					// Folds the fields in declaration order with multiplier 37; null fields add 0.
					result = bannerType != null ? bannerType.hashCode() : 0;
					result = result * 37 + (bannerPic != null ? bannerPic.hashCode() : 0);
					result = result * 37 + (relId != null ? relId.hashCode() : 0);
					result = result * 37 + (bannerId != null ? bannerId.hashCode() : 0);
					result = result * 37 + (bannerUrl != null ? bannerUrl.hashCode() : 0);
					result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
					hashCode = result;
				}
				return result;
			}

			public static final class Builder extends Message.Builder<ObjBanner> {

				public Long bannerType;
				public String bannerPic;
				public Long relId;
				public Long bannerId;
				public String bannerUrl;
				public Boolean isOrder;

				public Builder() {
				}

				/**
				 * Seeds a builder from an existing entry so a changed copy can be built; a null
				 * entry leaves every field null.
				 */
				public Builder(ObjBanner message) {
					super(message);
					if (message == null)
						return;
					this.bannerType = message.bannerType;
					this.bannerPic = message.bannerPic;
					this.relId = message.relId;
					this.bannerId = message.bannerId;
					this.bannerUrl = message.bannerUrl;
					this.isOrder = message.isOrder;
				}

				public Builder bannerType(Long value) {
					this.bannerType = value;
					return this;
				}

				public Builder bannerPic(String value) {
					this.bannerPic = value;
					return this;
				}

				public Builder relId(Long value) {
					this.relId = value;
					return this;
				}

				public Builder bannerId(Long value) {
					this.bannerId = value;
					return this;
				}

				public Builder bannerUrl(String value) {
					this.bannerUrl = value;
					return this;
				}

				public Builder isOrder(Boolean value) {
					this.isOrder = value;
					return this;
				}

				@Override
				public ObjBanner build() {
					// Throws if bannerType, bannerPic or bannerId is null, before any entry is
					// created.
					checkRequiredFields();
					return new ObjBanner(this);
				}
			}
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<ObjBanner> objBanner;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				// copyOf gives the builder its own list, so edits do not reach the source
				// message's unmodifiable list.
				this.objBanner = copyOf(message.objBanner);
			}

			public Builder objBanner(List<ObjBanner> value) {
				// checkForNulls rejects lists containing null entries.
				this.objBanner = checkForNulls(value);
				return this;
			}

			@Override
			public Result build() {
				// Result declares no REQUIRED fields, so build constructs directly without
				// checkRequiredFields.
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<PayBannerResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		public Builder(PayBannerResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			// Result is immutable, so the reference is shared rather than copied.
			this.result = message.result;
		}

		public Builder state(Long value) {
			this.state = value;
			return this;
		}

		public Builder msg(String value) {
			this.msg = value;
			return this;
		}

		public Builder result(Result value) {
			this.result = value;
			return this;
		}

		@Override
		public PayBannerResp build() {
			// Requires state and msg, while result may stay null.
			checkRequiredFields();
			return new PayBannerResp(this);
		}
	}
}
