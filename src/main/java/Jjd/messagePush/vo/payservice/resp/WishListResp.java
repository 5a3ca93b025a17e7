/*
 * Immutable Wire protobuf reply for a wish list. It holds a required state and msg and an optional
 * Result. Result holds a required lastReqTime and totalCount and a repeated list of ObjRel
 * entries, each with sixteen required fields. Every level follows one pattern: a mutable Builder
 * collects values, build() runs checkRequiredFields, and a private constructor delegates to the
 * public one and then calls setBuilder. Because messages nest by reference, a WishListResp.Builder
 * needs a finished Result instance, and a Result needs finished ObjRel instances. equals and
 * hashCode recurse through the nested messages field by field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @description: 返回的心愿列表
 */
public final class WishListResp extends Message {

	private static final long serialVersionUID = 0;

	/**
	 * No constructor or builder falls back to these values; an unset field is null, and callers
	 * must apply a default themselves.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * This field has no label, so it is optional. checkRequiredFields in build() does not demand
	 * it, and a reply may carry no Result at all.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	public WishListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private WishListResp(Builder builder) {
		// Values go through the public constructor first; setBuilder then lets the Wire base take
		// over state the builder holds apart from the declared fields, such as unknown fields.
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WishListResp)) return false;
		WishListResp other = (WishListResp) o;
		// The inherited equals helper is null-safe, so two null fields count as equal. result is
		// compared with Result.equals, which in turn compares the ObjRel lists element by element.
		return equals(state, other.state)
				&& equals(msg, other.msg)
				&& equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The local is named result1 because a local named result would hide the result field read
		// below.
		int result1 = hashCode;
		// Zero marks the hash as not yet cached. A hash that really computes to 0 is recomputed on
		// every call, still with the same value.
		if (result1 == 0) {
			result1 = state != null ? state.hashCode() : 0;
			result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
			result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
			hashCode = result1;
		}
		return result1;
	}

	/**
	 * result Meaning:
	 * 返回的用户名下的心愿列表
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0;

		/**
		 * DEFAULT_OBJREL is a shared empty list and, like the other defaults here, is never
		 * assigned to a field automatically.
		 */
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjRel> DEFAULT_OBJREL = Collections.emptyList();

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long totalCount;

		/**
		 * A repeated field of nested messages. The constructor stores it through immutableCopyOf,
		 * so the message keeps its own unmodifiable list instead of the caller's or the builder's.
		 */
		@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ObjRel.class)
		public final List<ObjRel> objRel;

		public Result(Long lastReqTime, Long totalCount, List<ObjRel> objRel) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.objRel = immutableCopyOf(objRel);
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.objRel);
			setBuilder(builder);
		}


		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof Result)) return false;
			Result other = (Result) o;
			return equals(lastReqTime, other.lastReqTime)
					&& equals(totalCount, other.totalCount)
					&& equals(objRel, other.objRel);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// When null, objRel adds 1 rather than 0, unlike the scalar fields. An empty List
				// also hashes to 1 by the List contract, so a null list and an empty list
				// contribute the same value.
				result = result * 37 + (objRel != null ? objRel.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long totalCount;
			public List<ObjRel> objRel;

			public Builder() {
				super();
			}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				// copyOf gives the builder its own list, so changes made through this builder do
				// not touch the source message's list.
				this.objRel = copyOf(message.objRel);
			}

			/**
			 * lastReqTime Meaning:
			 * 上次请求时间
			 */
			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			/**
			 * totalCount Meaning:
			 * 总记录数
			 */
			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			/**
			 * objRel Meaning:
			 * 列表
			 */
			public Builder objRel(List<ObjRel> objRel) {
				// checkForNulls rejects a list that contains a null element, so build() never
				// receives an entry it cannot encode.
				this.objRel = checkForNulls(objRel);
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime and totalCount are required here. An unset objRel does not stop
				// the build.
				checkRequiredFields();
				return new Result(this);
			}
		}

		/**
		 * One entry of the list. Counts and ids are INT64, prices are DOUBLE, flags are BOOL and
		 * texts are STRING, and build() fails unless all sixteen are set.
		 */
		public static final class ObjRel extends Message {

			private static final long serialVersionUID = 0;

			/**
			 * These defaults mirror each field's type (0L, 0.0, false, ""), but nothing in this
			 * class assigns them.
			 */
			public static final Long DEFAULT_RELTYPE = 0L;
			public static final Long DEFAULT_RELID = 0L;
			public static final String DEFAULT_RELNAME = "";
			public static final String DEFAULT_RELPIC = "";
			public static final Double DEFAULT_RELPRICE = 0.0;
			public static final Double DEFAULT_RELSPECIAL = 0.0;
			public static final String DEFAULT_RELDESC = "";
			public static final Long DEFAULT_RELVOICECOUNT = 0L;
			public static final Boolean DEFAULT_ISSPECIAL = false;
			public static final Boolean DEFAULT_ISFINE = false;
			public static final Long DEFAULT_FINISHEDSTATUS = 0L;
			public static final Boolean DEFAULT_ISOFF = false;
			public static final Long DEFAULT_UPDCOUNT = 0L;
			public static final Long DEFAULT_ONSALESCOUNT = 0L;
			public static final Long DEFAULT_EXPECTEDCOUNT = 0L;
			public static final String DEFAULT_INTRO = "";

			@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long relType;

			@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long relId;

			@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
			public final String relName;

			@ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
			public final String relPic;

			@ProtoField(tag = 5, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
			public final Double relPrice;

			@ProtoField(tag = 6, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
			public final Double relSpecial;

			@ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
			public final String relDesc;

			@ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long relVoiceCount;

			@ProtoField(tag = 9, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
			public final Boolean isSpecial;

			@ProtoField(tag = 10, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
			public final Boolean isFine;

			@ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long finishedStatus;

			@ProtoField(tag = 12, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
			public final Boolean isOff;

			@ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long updCount;

			@ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long onsalesCount;

			@ProtoField(tag = 15, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
			public final Long expectedCount;

			@ProtoField(tag = 16, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
			public final String intro;

			public ObjRel(Long relType, Long relId, String relName, String relPic, Double relPrice, Double relSpecial, String relDesc, Long relVoiceCount, Boolean isSpecial, Boolean isFine, Long finishedStatus, Boolean isOff, Long updCount, Long onsalesCount, Long expectedCount, String intro) {
				this.relType = relType;
				this.relId = relId;
				this.relName = relName;
				this.relPic = relPic;
				this.relPrice = relPrice;
				this.relSpecial = relSpecial;
				this.relDesc = relDesc;
				this.relVoiceCount = relVoiceCount;
				this.isSpecial = isSpecial;
				this.isFine = isFine;
				this.finishedStatus = finishedStatus;
				this.isOff = isOff;
				this.updCount = updCount;
				this.onsalesCount = onsalesCount;
				this.expectedCount = expectedCount;
				this.intro = intro;
			}

			private ObjRel(Builder builder) {
				// The arguments follow tag order 1 to 16 and are passed positionally. Adding or
				// reordering a field therefore means changing this call, the public constructor
				// and the Builder copy constructor together.
				this(builder.relType, builder.relId, builder.relName, builder.relPic, builder.relPrice, builder.relSpecial, builder.relDesc, builder.relVoiceCount, builder.isSpecial, builder.isFine, builder.finishedStatus, builder.isOff, builder.updCount, builder.onsalesCount, builder.expectedCount, builder.intro);
				setBuilder(builder);
			}


			@Override
			public boolean equals(Object o) {
				if (o == this) return true;
				if (!(o instanceof ObjRel)) return false;
				ObjRel other = (ObjRel) o;
				// The Double fields compare through Double.equals, which treats NaN as equal to
				// NaN and 0.0 as different from -0.0, unlike the == operator.
				return equals(relType, other.relType)
						&& equals(relId, other.relId)
						&& equals(relName, other.relName)
						&& equals(relPic, other.relPic)
						&& equals(relPrice, other.relPrice)
						&& equals(relSpecial, other.relSpecial)
						&& equals(relDesc, other.relDesc)
						&& equals(relVoiceCount, other.relVoiceCount)
						&& equals(isSpecial, other.isSpecial)
						&& equals(isFine, other.isFine)
						&& equals(finishedStatus, other.finishedStatus)
						&& equals(isOff, other.isOff)
						&& equals(updCount, other.updCount)
						&& equals(onsalesCount, other.onsalesCount)
						&& equals(expectedCount, other.expectedCount)
						&& equals(intro, other.intro);
			}

			@Override
			public int hashCode() {
				// Each field folds in as result*37 plus its hash, with 0 for null, and int
				// overflow wraps silently. For example, relType 1 and relId 2 give 1, then 1*37+2
				// = 39, then 39*37 = 1443 for a null relName, and so on through intro.
				int result = hashCode;
				if (result == 0) {
					result = relType != null ? relType.hashCode() : 0;
					result = result * 37 + (relId != null ? relId.hashCode() : 0);
					result = result * 37 + (relName != null ? relName.hashCode() : 0);
					result = result * 37 + (relPic != null ? relPic.hashCode() : 0);
					result = result * 37 + (relPrice != null ? relPrice.hashCode() : 0);
					result = result * 37 + (relSpecial != null ? relSpecial.hashCode() : 0);
					result = result * 37 + (relDesc != null ? relDesc.hashCode() : 0);
					result = result * 37 + (relVoiceCount != null ? relVoiceCount.hashCode() : 0);
					result = result * 37 + (isSpecial != null ? isSpecial.hashCode() : 0);
					result = result * 37 + (isFine != null ? isFine.hashCode() : 0);
					result = result * 37 + (finishedStatus != null ? finishedStatus.hashCode() : 0);
					result = result * 37 + (isOff != null ? isOff.hashCode() : 0);
					result = result * 37 + (updCount != null ? updCount.hashCode() : 0);
					result = result * 37 + (onsalesCount != null ? onsalesCount.hashCode() : 0);
					result = result * 37 + (expectedCount != null ? expectedCount.hashCode() : 0);
					result = result * 37 + (intro != null ? intro.hashCode() : 0);
					hashCode = result;
				}
				return result;
			}

			/**
			 * The builder's fields are public and can be set directly. Each fluent setter below
			 * only assigns and returns this, so calls can be chained in any order before build().
			 */
			public static final class Builder extends Message.Builder<ObjRel> {

				public Long relType;
				public Long relId;
				public String relName;
				public String relPic;
				public Double relPrice;
				public Double relSpecial;
				public String relDesc;
				public Long relVoiceCount;
				public Boolean isSpecial;
				public Boolean isFine;
				public Long finishedStatus;
				public Boolean isOff;
				public Long updCount;
				public Long onsalesCount;
				public Long expectedCount;
				public String intro;

				public Builder() {
					super();
				}

				public Builder(ObjRel message) {
					super(message);
					// A null source leaves every field null, the same as the no-argument
					// constructor.
					if (message == null) return;
					this.relType = message.relType;
					this.relId = message.relId;
					this.relName = message.relName;
					this.relPic = message.relPic;
					this.relPrice = message.relPrice;
					this.relSpecial = message.relSpecial;
					this.relDesc = message.relDesc;
					this.relVoiceCount = message.relVoiceCount;
					this.isSpecial = message.isSpecial;
					this.isFine = message.isFine;
					this.finishedStatus = message.finishedStatus;
					this.isOff = message.isOff;
					this.updCount = message.updCount;
					this.onsalesCount = message.onsalesCount;
					this.expectedCount = message.expectedCount;
					this.intro = message.intro;
				}

				/**
				 * relType Meaning:
				 * 关联类型
				 */
				public Builder relType(Long relType) {
					this.relType = relType;
					return this;
				}

				/**
				 * relId Meaning:
				 * 关联Id，这里是相关Id
				 */
				public Builder relId(Long relId) {
					this.relId = relId;
					return this;
				}

				/**
				 * relName Meaning:
				 * 关联主题名称
				 */
				public Builder relName(String relName) {
					this.relName = relName;
					return this;
				}

				/**
				 * relPic Meaning:
				 * 关联图片
				 */
				public Builder relPic(String relPic) {
					this.relPic = relPic;
					return this;
				}

				/**
				 * relPrice Meaning:
				 * 关联价格
				 */
				public Builder relPrice(Double relPrice) {
					this.relPrice = relPrice;
					return this;
				}

				/**
				 * relSpecial Meaning:
				 * 关联原价
				 */
				public Builder relSpecial(Double relSpecial) {
					this.relSpecial = relSpecial;
					return this;
				}

				/**
				 * relDesc Meaning:
				 * 关联简述
				 */
				public Builder relDesc(String relDesc) {
					this.relDesc = relDesc;
					return this;
				}

				/**
				 * relVoiceCount Meaning:
				 * 关联声音数
				 */
				public Builder relVoiceCount(Long relVoiceCount) {
					this.relVoiceCount = relVoiceCount;
					return this;
				}

				/**
				 * isSpecial Meaning:
				 * 是否限时特价
				 */
				public Builder isSpecial(Boolean isSpecial) {
					this.isSpecial = isSpecial;
					return this;
				}

				/**
				 * isFine Meaning:
				 * 是否精品
				 */
				public Builder isFine(Boolean isFine) {
					this.isFine = isFine;
					return this;
				}

				/**
				 * finishedStatus Meaning:
				 * 完结状态
				 */
				public Builder finishedStatus(Long finishedStatus) {
					this.finishedStatus = finishedStatus;
					return this;
				}

				/**
				 * isOff Meaning:
				 * 是否已下架
				 */
				public Builder isOff(Boolean isOff) {
					this.isOff = isOff;
					return this;
				}

				/**
				 * updCount Meaning:
				 * 更新声音数
				 */
				public Builder updCount(Long updCount) {
					this.updCount = updCount;
					return this;
				}

				/**
				 * onsalesCount Meaning:
				 * 正在等待上线个数
				 */
				public Builder onsalesCount(Long onsalesCount) {
					this.onsalesCount = onsalesCount;
					return this;
				}

				/**
				 * expectedCount Meaning:
				 * 总共期数
				 */
				public Builder expectedCount(Long expectedCount) {
					this.expectedCount = expectedCount;
					return this;
				}

				/**
				 * intro Meaning:
				 * 简介
				 */
				public Builder intro(String intro) {
					this.intro = intro;
					return this;
				}

				@Override
				public ObjRel build() {
					// Fails when any of the sixteen fields is still null, so a partly filled entry
					// cannot be added to a Result's list.
					checkRequiredFields();
					return new ObjRel(this);
				}
			}
		}
	}

	/**
	 * Collects the top-level reply. state and msg are plain values, while result must already be a
	 * built Result.
	 */
	public static final class Builder extends Message.Builder<WishListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
			super();
		}

		public Builder(WishListResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			// result is taken by reference, not rebuilt. Result's fields are final, so the new
			// builder and the old message point at the same instance.
			this.result = message.result;
		}

		/**
		 * state Meaning:
		 * 响应状态码
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * msg Meaning:
		 * 消息号
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * result Meaning:
		 * 返回的用户名下的心愿列表
		 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public WishListResp build() {
			// Only state and msg are checked here; result may stay null and the reply still
			// builds.
			checkRequiredFields();
			return new WishListResp(this);
		}
	}

}
