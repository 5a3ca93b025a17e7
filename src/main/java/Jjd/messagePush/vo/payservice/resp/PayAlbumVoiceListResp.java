/*
 * Immutable Wire protobuf message for a response that carries a state code, a message string and
 * an optional Result. The Result holds two required INT64 values and a repeated list of ObjVoice
 * entries, each with ten required and four optional fields. Every message class is built through
 * its nested Builder: setters store values, build() runs checkRequiredFields and then hands the
 * builder to a private constructor, which copies the fields and calls setBuilder. A Builder can
 * also be seeded from an existing message to derive a changed copy. equals compares every field
 * null-safely, and hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PayAlbumVoiceListResp extends Message {

	/**
	 * Fallback values callers can apply when a field is null; the constructors store whatever they
	 * are given and never substitute these.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers and labels fix the encoded form, so changing a tag breaks decoding with peers
	 * that use the existing numbering. A REQUIRED field left null makes the builder's build()
	 * fail.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * No type is given, so Wire takes the nested message type from the field's declared type; the
	 * default optional label means it may be null.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Calling this public constructor directly bypasses the builder, so no required-field check
	 * runs and null state or msg is accepted.
	 */
	public PayAlbumVoiceListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private PayAlbumVoiceListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// setBuilder moves any unknown fields the builder collected while decoding onto this
		// message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PayAlbumVoiceListResp))
			return false;
		PayAlbumVoiceListResp o = (PayAlbumVoiceListResp) other;
		// The static equals helper from Message treats two nulls as equal, and result is compared
		// through Result.equals, so the whole tree is compared deeply.
		return equals(state, o.state) && equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field is a cache in which 0 means not yet computed, so a message
		// whose real hash is 0 is recomputed on each call with the same outcome. Example: state 1,
		// msg null, result null gives 1, then 1*37+0=37, then 37*37+0=1369.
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

		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

		private static final long serialVersionUID = 0L;

		/**
		 * lastReqTime and totalCount are REQUIRED, so Result.Builder.build() fails if either is
		 * null.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		@ProtoField(tag = 3, label = Label.REPEATED, messageType = ObjVoice.class)
		public final List<ObjVoice> objVoice;

		public Result(Long lastReqTime, Long totalCount, List<ObjVoice> objVoice) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			// immutableCopyOf gives the message its own unmodifiable list, so later changes to the
			// caller's list are not seen here.
			this.objVoice = immutableCopyOf(objVoice);
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.objVoice);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(lastReqTime, o.lastReqTime)
					&& equals(totalCount, o.totalCount)
					&& equals(objVoice, o.objVoice);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list adds 1 rather than 0. Example: lastReqTime 2, totalCount 0, objVoice
				// null gives 2, then 2*37+0=74, then 74*37+1=2739.
				result = result * 37 + (objVoice != null ? objVoice.hashCode()
						: 1);
				hashCode = result;
			}
			return result;
		}

		/**
		 * One entry of Result's repeated list. Tags 1 to 10 are REQUIRED, while tags 11 to 13 and
		 * the repeated tag 14 are optional.
		 */
		public static final class ObjVoice extends Message {

			public static final Long DEFAULT_VOICEID = 0L;
			public static final String DEFAULT_VOICENAME = "";
			public static final String DEFAULT_VOICEPATH = "";
			public static final Long DEFAULT_VOICELENGTH = 0L;
			public static final Long DEFAULT_RELEASETIME = 0L;
			public static final Long DEFAULT_PLAYCOUNT = 0L;
			public static final Boolean DEFAULT_ISFREE = false;
			public static final Double DEFAULT_VOICEPRICE = 0.0;
			public static final Boolean DEFAULT_ISORDER = false;
			public static final Long DEFAULT_VOICESIZE = 0L;
			public static final Long DEFAULT_COMMENTCOUNT = 0L;
			public static final Long DEFAULT_FORWARDCOUNT = 0L;
			public static final Long DEFAULT_LIKECOUNT = 0L;
			public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();

			private static final long serialVersionUID = 0L;

			@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long voiceId;

			@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
			public final String voiceName;

			@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
			public final String voicePath;

			@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long voiceLength;

			@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long releaseTime;

			@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long playCount;

			@ProtoField(tag = 7, type = Datatype.BOOL, label = Label.REQUIRED)
			public final Boolean isFree;

			@ProtoField(tag = 8, type = Datatype.DOUBLE, label = Label.REQUIRED)
			public final Double voicePrice;

			@ProtoField(tag = 9, type = Datatype.BOOL, label = Label.REQUIRED)
			public final Boolean isOrder;

			@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long voiceSize;

			/**
			 * commentCount, forwardCount and likeCount are optional, so a builder may leave them
			 * null without build() failing.
			 */
			@ProtoField(tag = 11, type = Datatype.INT64)
			public final Long commentCount;

			@ProtoField(tag = 12, type = Datatype.INT64)
			public final Long forwardCount;

			@ProtoField(tag = 13, type = Datatype.INT64)
			public final Long likeCount;

			@ProtoField(tag = 14, type = Datatype.STRING, label = Label.REPEATED)
			public final List<String> voicePic;

			public ObjVoice(Long voiceId, String voiceName, String voicePath,
					Long voiceLength, Long releaseTime, Long playCount,
					Boolean isFree, Double voicePrice, Boolean isOrder,
					Long voiceSize, Long commentCount, Long forwardCount,
					Long likeCount, List<String> voicePic) {
				this.voiceId = voiceId;
				this.voiceName = voiceName;
				this.voicePath = voicePath;
				this.voiceLength = voiceLength;
				this.releaseTime = releaseTime;
				this.playCount = playCount;
				this.isFree = isFree;
				this.voicePrice = voicePrice;
				this.isOrder = isOrder;
				this.voiceSize = voiceSize;
				this.commentCount = commentCount;
				this.forwardCount = forwardCount;
				this.likeCount = likeCount;
				// The picture list is wrapped as unmodifiable here, just as Result wraps its entry
				// list.
				this.voicePic = immutableCopyOf(voicePic);
			}

			private ObjVoice(Builder builder) {
				this(builder.voiceId, builder.voiceName, builder.voicePath,
						builder.voiceLength, builder.releaseTime,
						builder.playCount, builder.isFree, builder.voicePrice,
						builder.isOrder, builder.voiceSize,
						builder.commentCount, builder.forwardCount,
						builder.likeCount, builder.voicePic);
				setBuilder(builder);
			}

			@Override
			public boolean equals(Object other) {
				if (other == this)
					return true;
				if (!(other instanceof ObjVoice))
					return false;
				ObjVoice o = (ObjVoice) other;
				// Compares all fourteen fields. voicePrice goes through Double.equals, so NaN
				// equals NaN and 0.0 differs from -0.0.
				return equals(voiceId, o.voiceId)
						&& equals(voiceName, o.voiceName)
						&& equals(voicePath, o.voicePath)
						&& equals(voiceLength, o.voiceLength)
						&& equals(releaseTime, o.releaseTime)
						&& equals(playCount, o.playCount)
						&& equals(isFree, o.isFree)
						&& equals(voicePrice, o.voicePrice)
						&& equals(isOrder, o.isOrder)
						&& equals(voiceSize, o.voiceSize)
						&& equals(commentCount, o.commentCount)
						&& equals(forwardCount, o.forwardCount)
						&& equals(likeCount, o.likeCount)
						&& equals(voicePic, o.voicePic);
			}

			@Override
			public int hashCode() {
				int result = hashCode;
				if (result == 0) {
					// Fields are folded in declaration order with multiplier 37. Reordering these
					// steps changes the hash values but not equality.
					result = voiceId != null ? voiceId.hashCode() : 0;
					result = result * 37
							+ (voiceName != null ? voiceName.hashCode() : 0);
					result = result * 37
							+ (voicePath != null ? voicePath.hashCode() : 0);
					result = result * 37
							+ (voiceLength != null ? voiceLength.hashCode() : 0);
					result = result * 37
							+ (releaseTime != null ? releaseTime.hashCode() : 0);
					result = result * 37
							+ (playCount != null ? playCount.hashCode() : 0);
					result = result * 37
							+ (isFree != null ? isFree.hashCode() : 0);
					result = result * 37
							+ (voicePrice != null ? voicePrice.hashCode() : 0);
					result = result * 37
							+ (isOrder != null ? isOrder.hashCode() : 0);
					result = result * 37
							+ (voiceSize != null ? voiceSize.hashCode() : 0);
					result = result * 37
							+ (commentCount != null ? commentCount.hashCode()
									: 0);
					result = result * 37
							+ (forwardCount != null ? forwardCount.hashCode()
									: 0);
					result = result * 37
							+ (likeCount != null ? likeCount.hashCode() : 0);
					result = result * 37 + (voicePic != null ? voicePic.hashCode()
							: 1);
					hashCode = result;
				}
				return result;
			}

			/**
			 * Mutable staging area for one ObjVoice. Its public fields can be set directly or
			 * through the chained setters, each of which returns this.
			 */
			public static final class Builder extends
					Message.Builder<ObjVoice> {

				public Long voiceId;

				public String voiceName;

				public String voicePath;

				public Long voiceLength;

				public Long releaseTime;

				public Long playCount;

				public Boolean isFree;

				public Double voicePrice;

				public Boolean isOrder;

				public Long voiceSize;

				public Long commentCount;

				public Long forwardCount;

				public Long likeCount;

				public List<String> voicePic;

				public Builder() {
				}

				/**
				 * Seeds the builder from an existing message so a modified copy can be built; a
				 * null message leaves every field null.
				 */
				public Builder(ObjVoice message) {
					super(message);
					if (message == null)
						return;
					this.voiceId = message.voiceId;
					this.voiceName = message.voiceName;
					this.voicePath = message.voicePath;
					this.voiceLength = message.voiceLength;
					this.releaseTime = message.releaseTime;
					this.playCount = message.playCount;
					this.isFree = message.isFree;
					this.voicePrice = message.voicePrice;
					this.isOrder = message.isOrder;
					this.voiceSize = message.voiceSize;
					this.commentCount = message.commentCount;
					this.forwardCount = message.forwardCount;
					this.likeCount = message.likeCount;
					// copyOf gives the builder its own list, so editing it does not touch the
					// message's unmodifiable list.
					this.voicePic = copyOf(message.voicePic);
				}

				public Builder voiceId(Long value) {
					this.voiceId = value;
					return this;
				}

				public Builder voiceName(String value) {
					this.voiceName = value;
					return this;
				}

				public Builder voicePath(String value) {
					this.voicePath = value;
					return this;
				}

				public Builder voiceLength(Long value) {
					this.voiceLength = value;
					return this;
				}

				public Builder releaseTime(Long value) {
					this.releaseTime = value;
					return this;
				}

				public Builder playCount(Long value) {
					this.playCount = value;
					return this;
				}

				public Builder isFree(Boolean value) {
					this.isFree = value;
					return this;
				}

				public Builder voicePrice(Double value) {
					this.voicePrice = value;
					return this;
				}

				public Builder isOrder(Boolean value) {
					this.isOrder = value;
					return this;
				}

				public Builder voiceSize(Long value) {
					this.voiceSize = value;
					return this;
				}

				public Builder commentCount(Long value) {
					this.commentCount = value;
					return this;
				}

				public Builder forwardCount(Long value) {
					this.forwardCount = value;
					return this;
				}

				public Builder likeCount(Long value) {
					this.likeCount = value;
					return this;
				}

				public Builder voicePic(List<String> value) {
					// checkForNulls rejects a list that contains null elements. The list itself is
					// copied only when the message constructor wraps it.
					this.voicePic = checkForNulls(value);
					return this;
				}

				@Override
				public ObjVoice build() {
					// Throws before any message exists if a REQUIRED field, tags 1 to 10, is still
					// null.
					checkRequiredFields();
					return new ObjVoice(this);
				}
			}
		}

		/**
		 * Builder for Result, working like the ObjVoice builder.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;

			public Long totalCount;

			public List<ObjVoice> objVoice;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				// A separate list copy keeps builder edits away from the source message.
				this.objVoice = copyOf(message.objVoice);
			}

			public Builder lastReqTime(Long value) {
				this.lastReqTime = value;
				return this;
			}

			public Builder totalCount(Long value) {
				this.totalCount = value;
				return this;
			}

			public Builder objVoice(List<ObjVoice> value) {
				// Rejects null entries, so every ObjVoice in a built Result is non-null.
				this.objVoice = checkForNulls(value);
				return this;
			}

			@Override
			public Result build() {
				// Fails if lastReqTime or totalCount is null; an unset objVoice list does not
				// count as missing.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * Top-level builder; callers set state and msg and optionally attach a Result built by
	 * Result.Builder.
	 */
	public static final class Builder extends
			Message.Builder<PayAlbumVoiceListResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		public Builder(PayAlbumVoiceListResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			// Result is immutable, so sharing its reference with the source message needs no copy.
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
		public PayAlbumVoiceListResp build() {
			// Requires state and msg, while result may stay null.
			checkRequiredFields();
			return new PayAlbumVoiceListResp(this);
		}
	}
}
