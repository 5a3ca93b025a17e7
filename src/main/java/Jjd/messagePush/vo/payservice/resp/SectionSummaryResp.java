/*
 * Defines an immutable Wire protocol-buffer reply to a section-summary request. The reply holds a
 * numeric state, a message text and an optional nested Result. The Result holds a list of sections
 * (ObjSec), and each section holds a list of related entries (ObjSecRel). Each type can be made
 * through its public constructor, or through its nested Builder, whose build() checks any REQUIRED
 * fields and then passes its values to a private constructor that also takes over the builder's
 * unknown fields. Equality is field by field, and each hashCode is computed lazily and cached in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 返回结果
 */
public final class SectionSummaryResp extends Message {
	/**
	 * These defaults are for readers to fall back on when a field is absent; no constructor or
	 * builder substitutes them, so an unset field stays null.
	 */
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_STATE = 0L;

	private static final long serialVersionUID = 0L;

	/**
	 * state and msg are REQUIRED, so Builder.build() fails while either is null; result (tag 3)
	 * has no label and may stay null.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the values as given with no required-field check; only the Builder path validates, so
	 * this constructor can create a message that build() would refuse.
	 */
	public SectionSummaryResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Used only by Builder.build(); setBuilder runs after the fields are assigned so the builder's
	 * unknown fields are carried into the message.
	 */
	private SectionSummaryResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof SectionSummaryResp))
			return false;
		SectionSummaryResp o = (SectionSummaryResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A stored hashCode of 0 means "not yet computed"; the value is saved for later calls.
		// Example: state 0L, msg "" and result null give (0*37+0)*37+0 = 0, so that hash is never
		// cached and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Holds only the repeated section list and has no REQUIRED field, so its Builder.build() has
	 * nothing to check.
	 */
	public static final class Result extends Message {
		private static final long serialVersionUID = 0L;
		public static final List<ObjSec> DEFAULT_OBJSEC = Collections.emptyList();

		/**
		 * 任务对象关联表信息
		 */
		@ProtoField(label = Label.REPEATED, messageType = ObjSec.class, tag = 1)
		public final List<ObjSec> objSec;

		public Result(List<ObjSec> objSec) {
			// immutableCopyOf gives the message its own unmodifiable list, so later edits to the
			// caller's list or the builder's list cannot reach it.
			this.objSec = immutableCopyOf(objSec);
		}

		private Result(Builder builder) {
			this(builder.objSec);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(objSec, o.objSec);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list hashes to 1 rather than 0, the same convention ObjSec.hashCode uses
				// for its repeated field.
				result = objSec != null ? objSec.hashCode() : 1;
				hashCode = result;
			}
			return result;
		}

		/**
		 * One section, with its type, name, two flags and the entries that belong to it.
		 */
		public static final class ObjSec extends Message {
			public static final Long DEFAULT_SECTYPE = 0L;
			public static final String DEFAULT_SECNAME = "";
			public static final Boolean DEFAULT_ISSPECIAL = false;
			public static final Boolean DEFAULT_ISFINE = false;
			public static final List<ObjSecRel> DEFAULT_OBJSECREL = Collections.emptyList();

			private static final long serialVersionUID = 0L;

			/**
			 * The first four fields are REQUIRED, so ObjSec.Builder.build() fails unless secType,
			 * secName, isSpecial and isFine are all set; the objSecRel list may be left empty.
			 */
			@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
			public final Long secType;

			@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
			public final String secName;

			@ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 3)
			public final Boolean isSpecial;

			/**
			 * 是否是精选 true表示是 fasle表示不是
			 */
			@ProtoField(label = Label.REQUIRED, type = Datatype.BOOL, tag = 4)
			public final Boolean isFine;

			@ProtoField(label = Label.REPEATED, messageType = ObjSecRel.class, tag = 5)
			public final List<ObjSecRel> objSecRel;

			public ObjSec(Long secType, String secName, Boolean isSpecial, Boolean isFine, List<ObjSecRel> objSecRel) {
				this.secType = secType;
				this.secName = secName;
				this.isSpecial = isSpecial;
				this.isFine = isFine;
				// Only the list is copied; the other four values are immutable boxed objects and
				// are stored directly.
				this.objSecRel = immutableCopyOf(objSecRel);
			}

			private ObjSec(Builder builder) {
				this(builder.secType, builder.secName, builder.isSpecial, builder.isFine, builder.objSecRel);
				setBuilder(builder);
			}

			@Override
			public boolean equals(Object other) {
				if (other == this)
					return true;
				if (!(other instanceof ObjSec))
					return false;
				ObjSec o = (ObjSec) other;
				return equals(secType, o.secType)
						&& equals(secName, o.secName)
						&& equals(isSpecial, o.isSpecial)
						&& equals(isFine, o.isFine)
						&& equals(objSecRel, o.objSecRel);
			}

			@Override
			public int hashCode() {
				int result = hashCode;
				if (result == 0) {
					result = secType != null ? secType.hashCode() : 0;
					result = result * 37 + (secName != null ? secName.hashCode() : 0);
					result = result * 37 + (isSpecial != null ? isSpecial.hashCode() : 0);
					result = result * 37 + (isFine != null ? isFine.hashCode() : 0);
					// Worked example: secType 2L, secName "", both flags false (Boolean.FALSE
					// hashes to 1237) and an empty list (hash 1) give 2, then 74, then 3975, then
					// 148312, then 148312*37+1 = 5487545.
					result = result * 37 + (objSecRel != null ? objSecRel.hashCode() : 1);
					hashCode = result;
				}
				return result;
			}

			/**
			 * One entry under a section. Tags 1 to 6 are REQUIRED, while isOrder and userId (tags
			 * 7 and 8) are optional and may stay null after build().
			 */
			public static final class ObjSecRel extends Message {
				public static final String DEFAULT_SECRELNAME = "";
				public static final String DEFAULT_SECRELPIC = "";

				private static final long serialVersionUID = 0L;
				public static final Long DEFAULT_SECRELTYPE = 0L;
				public static final Long DEFAULT_SECRELID = 0L;
				/**
				 * The price fields are wire DOUBLE, so amounts are carried as binary floating
				 * point values, not exact decimals.
				 */
				public static final Double DEFAULT_SECRELPRICE = 0.0;
				public static final Double DEFAULT_SECRELSPECIAL = 0.0;
				public static final Boolean DEFAULT_ISORDER = false;
				public static final Long DEFAULT_USERID = 0L;

				@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
				public final Long secRelType;

				@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
				public final Long secRelId;

				@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
				public final String secRelName;

				/**
				 * 指定任务的图片的url
				 */
				@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
				public final String secRelPic;

				/**
				 * 指定任务赏金
				 */
				@ProtoField(label = Label.REQUIRED, type = Datatype.DOUBLE, tag = 5)
				public final Double secRelPrice;

				/**
				 * 指定任务悬赏
				 */
				@ProtoField(label = Label.REQUIRED, type = Datatype.DOUBLE, tag = 6)
				public final Double secRelSpecial;

				/**
				 * 是否已经接过该任务true 表示接过
				 */
				@ProtoField(type = Datatype.BOOL, tag = 7)
				public final Boolean isOrder;

				/**
				 * 如果该任务是已经接了的，需要将这个数据返回给主页
				 */
				@ProtoField(type = Datatype.INT64, tag = 8)
				public final Long userId;

				/**
				 * Adding a field means changing this signature, the this(...) call in the private
				 * Builder constructor, equals, hashCode and the Builder together, keeping the
				 * argument order the same in each place.
				 */
				public ObjSecRel(Long secRelType, Long secRelId, String secRelName, String secRelPic, Double secRelPrice, Double secRelSpecial, Boolean isOrder, Long userId) {
					this.secRelType = secRelType;
					this.secRelId = secRelId;
					this.secRelName = secRelName;
					this.secRelPic = secRelPic;
					this.secRelPrice = secRelPrice;
					this.secRelSpecial = secRelSpecial;
					this.isOrder = isOrder;
					this.userId = userId;
				}

				private ObjSecRel(Builder builder) {
					this(builder.secRelType, builder.secRelId, builder.secRelName, builder.secRelPic, builder.secRelPrice, builder.secRelSpecial, builder.isOrder, builder.userId);
					setBuilder(builder);
				}

				@Override
				public boolean equals(Object other) {
					if (other == this)
						return true;
					if (!(other instanceof ObjSecRel))
						return false;
					ObjSecRel o = (ObjSecRel) other;
					return equals(secRelType, o.secRelType)
							&& equals(secRelId, o.secRelId)
							&& equals(secRelName, o.secRelName)
							&& equals(secRelPic, o.secRelPic)
							&& equals(secRelPrice, o.secRelPrice)
							&& equals(secRelSpecial, o.secRelSpecial)
							&& equals(isOrder, o.isOrder)
							&& equals(userId, o.userId);
				}

				@Override
				public int hashCode() {
					int result = hashCode;
					if (result == 0) {
						result = secRelType != null ? secRelType.hashCode() : 0;
						result = result * 37 + (secRelId != null ? secRelId.hashCode() : 0);
						result = result * 37 + (secRelName != null ? secRelName.hashCode() : 0);
						result = result * 37 + (secRelPic != null ? secRelPic.hashCode() : 0);
						// Double.hashCode folds the 64-bit pattern, so 0.0 and -0.0 hash
						// differently, and Double.equals used in equals also treats them as
						// different values.
						result = result * 37 + (secRelPrice != null ? secRelPrice.hashCode() : 0);
						result = result * 37 + (secRelSpecial != null ? secRelSpecial.hashCode() : 0);
						result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
						result = result * 37 + (userId != null ? userId.hashCode() : 0);
						hashCode = result;
					}
					return result;
				}

				/**
				 * Mutable holder for ObjSecRel values. Each setter returns this for chaining, and
				 * nothing is validated until build().
				 */
				public static final class Builder extends Message.Builder<ObjSecRel> {

					public Long secRelType;

					public Long secRelId;

					public String secRelName;

					public String secRelPic;

					public Double secRelPrice;

					public Double secRelSpecial;

					public Boolean isOrder;

					public Long userId;

					public Builder() {
					}

					/**
					 * Copies every field of an existing entry so it can be changed and rebuilt; a
					 * null message leaves an empty builder.
					 */
					public Builder(ObjSecRel message) {
						super(message);
						if (message != null) {
							this.secRelType = message.secRelType;
							this.secRelId = message.secRelId;
							this.secRelName = message.secRelName;
							this.secRelPic = message.secRelPic;
							this.secRelPrice = message.secRelPrice;
							this.secRelSpecial = message.secRelSpecial;
							this.isOrder = message.isOrder;
							this.userId = message.userId;
						}
					}

					public Builder secRelType(Long secRelType) {
						this.secRelType = secRelType;
						return this;
					}

					public Builder secRelId(Long secRelId) {
						this.secRelId = secRelId;
						return this;
					}

					public Builder secRelName(String secRelName) {
						this.secRelName = secRelName;
						return this;
					}

					public Builder secRelPic(String secRelPic) {
						this.secRelPic = secRelPic;
						return this;
					}

					public Builder secRelPrice(Double secRelPrice) {
						this.secRelPrice = secRelPrice;
						return this;
					}

					public Builder secRelSpecial(Double secRelSpecial) {
						this.secRelSpecial = secRelSpecial;
						return this;
					}

					public Builder isOrder(Boolean isOrder) {
						this.isOrder = isOrder;
						return this;
					}

					public Builder userId(Long userId) {
						this.userId = userId;
						return this;
					}

					@Override
					public ObjSecRel build() {
						// Fails if any of the six REQUIRED fields is null; isOrder and userId are
						// not checked.
						checkRequiredFields();
						return new ObjSecRel(this);
					}
				}
			}

			public static final class Builder extends Message.Builder<ObjSec> {

				public Long secType;

				public String secName;

				public Boolean isSpecial;

				public Boolean isFine;

				public List<ObjSecRel> objSecRel;

				public Builder() {
				}

				public Builder(ObjSec message) {
					super(message);
					if (message != null) {
						this.secType = message.secType;
						this.secName = message.secName;
						this.isSpecial = message.isSpecial;
						this.isFine = message.isFine;
						// copyOf gives the builder its own list, so adding or removing entries
						// here does not touch the message's unmodifiable list.
						this.objSecRel = copyOf(message.objSecRel);
					}
				}

				public Builder secType(Long secType) {
					this.secType = secType;
					return this;
				}

				public Builder secName(String secName) {
					this.secName = secName;
					return this;
				}

				public Builder isSpecial(Boolean isSpecial) {
					this.isSpecial = isSpecial;
					return this;
				}

				public Builder isFine(Boolean isFine) {
					this.isFine = isFine;
					return this;
				}

				public Builder objSecRel(List<ObjSecRel> objSecRel) {
					// checkForNulls rejects a list that contains a null element, so a bad entry
					// fails at this setter. The list is kept by reference, and the copy is made
					// only when the ObjSec constructor runs.
					this.objSecRel = checkForNulls(objSecRel);
					return this;
				}

				@Override
				public ObjSec build() {
					// Requires secType, secName, isSpecial and isFine; a null or empty objSecRel
					// is accepted.
					checkRequiredFields();
					return new ObjSec(this);
				}
			}
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<ObjSec> objSec;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message != null) {
					this.objSec = copyOf(message.objSec);
				}
			}

			public Builder objSec(List<ObjSec> objSec) {
				this.objSec = checkForNulls(objSec);
				return this;
			}

			@Override
			public Result build() {
				// There is no required-field check because Result has no REQUIRED field, so even
				// an empty builder builds.
				return new Result(this);
			}
		}
	}

	/**
	 * Assembles the top-level reply. The nested result is shared by reference between this builder
	 * and any message it is copied from or builds; it is not copied.
	 */
	public static final class Builder extends Message.Builder<SectionSummaryResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		public Builder(SectionSummaryResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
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
		public SectionSummaryResp build() {
			// Fails if state or msg is null; a missing result is accepted.
			checkRequiredFields();
			return new SectionSummaryResp(this);
		}
	}
}
