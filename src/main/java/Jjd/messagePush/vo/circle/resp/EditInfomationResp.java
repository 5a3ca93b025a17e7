/*
 * Wire protobuf reply message with a required status code and circleId, an optional msg, an
 * optional nested Err, and an optional nested Result that holds circle details: circleId,
 * circleName, circleLogo, circleProfile, voiceCount, userCount and visitorIdentity. Each type is
 * immutable and is created either directly through its public constructor or through its Builder.
 * The outer build() and Err's build() run Wire's required-field check before calling the private
 * builder constructor, while Result.Builder.build() does not. Every type hashes lazily into the
 * hashCode field inherited from Message and compares all of its fields in equals.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class EditInfomationResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Fallback values a reader can use when a field is null. Unset fields stay null; nothing here
	 * applies these defaults.
	 */
	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_CIRCLEID = Long.valueOf(0L);

	/** *code*/
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer code;

	/**
	 * A nested message, so no scalar type is named. It is optional and may be null.
	 */
	@ProtoField(tag = 2)
	public final Err err;

	/** *msg*/
	@ProtoField(tag = 3, type = STRING)
	public final String msg;

	@ProtoField(tag = 4)
	public final Result result;

	/** *圈子id*/
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long circleId;

	/**
	 * Assigns the arguments without checking REQUIRED fields. A null code or circleId is only
	 * rejected when going through Builder.build().
	 */
	public EditInfomationResp(Integer code, Err err, String msg, Result result, Long circleId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.circleId = circleId;
	}

	private EditInfomationResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.circleId);
		// Passes the builder to Wire's base class so that extra data collected by the builder
		// stays with the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof EditInfomationResp)) return false;
		EditInfomationResp o = (EditInfomationResp) obj;
		return equals(code, o.code)
				&& equals(err, o.err)
				&& equals(msg, o.msg)
				&& equals(result, o.result)
				&& equals(circleId, o.circleId);
	}

	@Override
	public int hashCode() {
		// Uses the cached value if it is nonzero. Example: code 0, err built as code 2 with a null
		// msg (hash 2 * 37 = 74), msg null, result null and circleId 1 give 0, then 74, then 2738,
		// then 101306, then 101306 * 37 + 1 = 3748323.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The shadowing local result forces the this. prefix here. Unlike the empty Result
			// types, this Result's hash depends on its seven fields, so changing any circle detail
			// changes the outer hash.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Error detail with both fields REQUIRED. A built Err therefore always has a non-null code and
	 * msg, though the public constructor accepts nulls.
	 */
	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;

		public static final Integer DEFAULT_CODE = Integer.valueOf(0);
		public static final String DEFAULT_MSG = "";

		/** *错误码*/
		@ProtoField(tag = 1, type = INT32, label = REQUIRED)
		public final Integer code;

		/** *错误信息*/
		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String msg;

		public Err(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder) {
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Err)) return false;
			Err o = (Err) obj;
			return equals(code, o.code)
					&& equals(msg, o.msg);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = code != null ? code.hashCode() : 0;
				result = result * 37 + (msg != null ? msg.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Err> {

			public Integer code;
			public String msg;

			public Builder() {
			}

			public Builder(Err message) {
				super(message);
				// A null source makes the constructor return early, so the builder starts empty.
				if (message == null) return;
				this.code = message.code;
				this.msg = message.msg;
			}

			public Builder code(Integer code) {
				this.code = code;
				return this;
			}

			public Builder msg(String msg) {
				this.msg = msg;
				return this;
			}

			@Override
			public Err build() {
				// Throws IllegalStateException from Wire if code or msg is null, before the
				// private constructor runs.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}

	/**
	 * Circle details with seven optional fields numbered by tags 1 to 7. Because none is REQUIRED,
	 * a Result may be built with every field null.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Fallbacks for readers when a Result field is null. Built objects keep null rather than
		 * these values.
		 */
		public static final Long DEFAULT_CIRCLEID = Long.valueOf(0L);
		public static final String DEFAULT_CIRCLENAME = "";
		public static final String DEFAULT_CIRCLELOGO = "";
		public static final String DEFAULT_CIRCLEPROFILE = "";
		public static final Integer DEFAULT_VOICECOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_USERCOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_VISITORIDENTITY = Integer.valueOf(0);

		/** *圈子id*/
		@ProtoField(tag = 1, type = INT64)
		public final Long circleId;

		/** *圈子名称*/
		@ProtoField(tag = 2, type = STRING)
		public final String circleName;

		/** *圈子头像*/
		@ProtoField(tag = 3, type = STRING)
		public final String circleLogo;

		/** *圈子简介*/
		@ProtoField(tag = 4, type = STRING)
		public final String circleProfile;

		/** *圈子语音数量*/
		@ProtoField(tag = 5, type = INT32)
		public final Integer voiceCount;

		/** *圈子成员数量*/
		@ProtoField(tag = 6, type = INT32)
		public final Integer userCount;

		/** *访问者身分*/
		@ProtoField(tag = 7, type = INT32)
		public final Integer visitorIdentity;

		/**
		 * The argument order follows the tag order 1 to 7. Swapping voiceCount, userCount or
		 * visitorIdentity would not be caught by the compiler, since all three are Integer.
		 */
		public Result(Long circleId, String circleName, String circleLogo, String circleProfile, Integer voiceCount, Integer userCount, Integer visitorIdentity) {
			this.circleId = circleId;
			this.circleName = circleName;
			this.circleLogo = circleLogo;
			this.circleProfile = circleProfile;
			this.voiceCount = voiceCount;
			this.userCount = userCount;
			this.visitorIdentity = visitorIdentity;
		}

		private Result(Builder builder) {
			// Reads all seven builder fields in tag order and then attaches the builder's extra
			// data through setBuilder.
			this(builder.circleId, builder.circleName, builder.circleLogo, builder.circleProfile, builder.voiceCount, builder.userCount, builder.visitorIdentity);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Result)) return false;
			Result o = (Result) obj;
			return equals(circleId, o.circleId)
					&& equals(circleName, o.circleName)
					&& equals(circleLogo, o.circleLogo)
					&& equals(circleProfile, o.circleProfile)
					&& equals(voiceCount, o.voiceCount)
					&& equals(userCount, o.userCount)
					&& equals(visitorIdentity, o.visitorIdentity);
		}

		@Override
		public int hashCode() {
			// Folds the seven fields in tag order with a multiplier of 37, and int overflow wraps
			// silently. Example: voiceCount 2, userCount 3 and all others null give 2, then 2 * 37
			// + 3 = 77, then 77 * 37 = 2849.
			int result = hashCode;
			// A Result whose fields are all null hashes to 0 and is recomputed on every call.
			if (result == 0) {
				result = circleId != null ? circleId.hashCode() : 0;
				result = result * 37 + (circleName != null ? circleName.hashCode() : 0);
				result = result * 37 + (circleLogo != null ? circleLogo.hashCode() : 0);
				result = result * 37 + (circleProfile != null ? circleProfile.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (userCount != null ? userCount.hashCode() : 0);
				result = result * 37 + (visitorIdentity != null ? visitorIdentity.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long circleId;
			public String circleName;
			public String circleLogo;
			public String circleProfile;
			public Integer voiceCount;
			public Integer userCount;
			public Integer visitorIdentity;

			public Builder() {
			}

			/**
			 * Copies all seven fields from an existing Result. A null source returns after the
			 * superclass call and leaves them null.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.circleId = message.circleId;
				this.circleName = message.circleName;
				this.circleLogo = message.circleLogo;
				this.circleProfile = message.circleProfile;
				this.voiceCount = message.voiceCount;
				this.userCount = message.userCount;
				this.visitorIdentity = message.visitorIdentity;
			}

			/** *圈子id*/
			public Builder circleId(Long circleId) {
				this.circleId = circleId;
				return this;
			}

			/** *圈子名称*/
			public Builder circleName(String circleName) {
				this.circleName = circleName;
				return this;
			}

			/** *圈子头像*/
			public Builder circleLogo(String circleLogo) {
				this.circleLogo = circleLogo;
				return this;
			}

			/** *圈子简介*/
			public Builder circleProfile(String circleProfile) {
				this.circleProfile = circleProfile;
				return this;
			}

			/** *圈子语音数量*/
			public Builder voiceCount(Integer voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			/** *圈子成员数量*/
			public Builder userCount(Integer userCount) {
				this.userCount = userCount;
				return this;
			}

			/** *访问者身分*/
			public Builder visitorIdentity(Integer visitorIdentity) {
				this.visitorIdentity = visitorIdentity;
				return this;
			}

			@Override
			public Result build() {
				// No checkRequiredFields call is made because no Result field is REQUIRED.
				return new Result(this);
			}
		}
	}

	/**
	 * Collects the outer reply's five fields. Setters return this so that calls can be chained
	 * before build().
	 */
	public static final class Builder extends Message.Builder<EditInfomationResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long circleId;

		public Builder() {
		}

		public Builder(EditInfomationResp message) {
			super(message);
			// A null message leaves every field null, so build() would then fail on code and
			// circleId.
			if (message == null) return;
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.circleId = message.circleId;
		}

		/** *code*/
		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder err(Err err) {
			this.err = err;
			return this;
		}

		/** *msg*/
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		/** *圈子id*/
		public Builder circleId(Long circleId) {
			this.circleId = circleId;
			return this;
		}

		@Override
		public EditInfomationResp build() {
			// Wire's check rejects a null code or circleId with IllegalStateException. err, msg
			// and result may stay null.
			checkRequiredFields();
			return new EditInfomationResp(this);
		}
	}
}
