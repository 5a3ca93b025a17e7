/*
 * Defines a protobuf response message for the Wire runtime. The top-level message carries a
 * required INT64 state, a required STRING msg and an optional nested Result. Result holds a
 * repeated list of ObjDiscuss entries and a required INT64 thisReqTime, and each ObjDiscuss has
 * nine required scalar fields. Every message is immutable and is normally made through its nested
 * Builder, whose build() runs checkRequiredFields() before the private builder constructor copies
 * the fields. Each hashCode is computed on first use and cached in the hashCode field inherited
 * from Message.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwDiscussListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These schema defaults are not applied by the constructors, so a field left unset stays null
	 * on the object.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tags are the field numbers on the wire, and changing one breaks decoding by any peer that
	 * uses the same schema.
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * With no label the nested message is optional, so result may still be null after build()
	 * succeeds.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * This public constructor does not call checkRequiredFields, so it can create an instance with
	 * null state or msg. Only the builder path enforces the required fields.
	 */
	public HwDiscussListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * The fields are assigned first, then the builder is handed to the base class through
	 * setBuilder.
	 */
	private HwDiscussListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwDiscussListResp))
			return false;
		HwDiscussListResp o = (HwDiscussListResp) other;
		// Compares field by field with the base class's equals(Object, Object) helper, so two
		// messages with the same null fields are equal.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means "not yet computed". For state=1, msg=null and result=null the
		// steps give 1, then 1*37+0=37, then 37*37+0=1369.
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
	 * Fields are public and the setters return this for chaining, so one builder can be filled,
	 * built, changed and built again.
	 */
	public static final class Builder extends Message.Builder<HwDiscussListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder, the same as the no-argument constructor.
		 */
		public Builder(HwDiscussListResp message) {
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
		public HwDiscussListResp build() {
			// checkRequiredFields rejects a builder whose REQUIRED-labelled fields are still null,
			// so a built message always has state and msg set.
			checkRequiredFields();
			return new HwDiscussListResp(this);
		}
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Default for the repeated field, used for comparison when the list is absent.
		 */
		public static final List<ObjDiscuss> DEFAULT_OBJDISCUSS = Collections.emptyList();
		public static final Long DEFAULT_THISREQTIME = 0L;

		@ProtoField(tag = 1, messageType = ObjDiscuss.class, label = REPEATED)
		public final List<ObjDiscuss> objDiscuss;

		@ProtoField(tag = 2, type = INT64, label = REQUIRED)
		public final Long thisReqTime;

		public Result(List<ObjDiscuss> objDiscuss, Long thisReqTime) {
			// The incoming list goes through immutableCopyOf and is never stored as it was passed.
			this.objDiscuss = immutableCopyOf(objDiscuss);
			this.thisReqTime = thisReqTime;
		}

		private Result(Builder builder) {
			this(builder.objDiscuss, builder.thisReqTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			return equals(objDiscuss, o.objDiscuss) && equals(thisReqTime, o.thisReqTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list adds 1 to the hash rather than 0. For objDiscuss=null and
				// thisReqTime=2 the result is 1*37+2=39.
				result = objDiscuss != null ? objDiscuss.hashCode() : 1;
				result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<ObjDiscuss> objDiscuss;
			public Long thisReqTime;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				// The list is taken through copyOf, so this builder does not hold the message's
				// list field itself.
				this.objDiscuss = copyOf(message.objDiscuss);
				this.thisReqTime = message.thisReqTime;
			}

			public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
				// Lists set through this setter are checked by checkForNulls before they are
				// stored. Assigning the public field directly skips that check.
				this.objDiscuss = checkForNulls(objDiscuss);
				return this;
			}

			public Builder thisReqTime(Long thisReqTime) {
				this.thisReqTime = thisReqTime;
				return this;
			}

			@Override
			public Result build() {
				// Only thisReqTime is REQUIRED here. An unset objDiscuss list is allowed through
				// to the constructor.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One entry of the repeated objDiscuss list. Each of its nine fields is labelled REQUIRED, so
	 * build() succeeds only once every setter has been given a non-null value.
	 */
	public static final class ObjDiscuss extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_DISCUSSID = 0L;
		public static final Long DEFAULT_DISCUSSTYPE = 0L;
		public static final String DEFAULT_DISCUSSCONTENT = "";
		public static final Long DEFAULT_DISCUSSLENGTH = 0L;
		public static final Long DEFAULT_CREATETIME = 0L;

		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long userId;

		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String nickname;

		@ProtoField(tag = 3, type = STRING, label = REQUIRED)
		public final String avatar;

		@ProtoField(tag = 4, type = INT64, label = REQUIRED)
		public final Long level;

		@ProtoField(tag = 5, type = INT64, label = REQUIRED)
		public final Long discussId;

		@ProtoField(tag = 6, type = INT64, label = REQUIRED)
		public final Long discussType;

		@ProtoField(tag = 7, type = STRING, label = REQUIRED)
		public final String discussContent;

		@ProtoField(tag = 8, type = INT64, label = REQUIRED)
		public final Long discussLength;

		@ProtoField(tag = 9, type = INT64, label = REQUIRED)
		public final Long createTime;

		/**
		 * Like the outer public constructor, this one performs no required-field check.
		 */
		public ObjDiscuss(Long userId, String nickname, String avatar, Long level, Long discussId, Long discussType,
				String discussContent, Long discussLength, Long createTime) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.level = level;
			this.discussId = discussId;
			this.discussType = discussType;
			this.discussContent = discussContent;
			this.discussLength = discussLength;
			this.createTime = createTime;
		}

		private ObjDiscuss(Builder builder) {
			this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.discussId,
					builder.discussType, builder.discussContent, builder.discussLength, builder.createTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjDiscuss))
				return false;
			ObjDiscuss o = (ObjDiscuss) other;
			// All nine fields must match. A difference in any single field, including createTime,
			// makes the entries unequal.
			return equals(userId, o.userId) && equals(nickname, o.nickname) && equals(avatar, o.avatar)
					&& equals(level, o.level) && equals(discussId, o.discussId) && equals(discussType, o.discussType)
					&& equals(discussContent, o.discussContent) && equals(discussLength, o.discussLength)
					&& equals(createTime, o.createTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Folds the nine fields in declaration order with multiplier 37, and a null field
				// counts as 0. Reordering these lines changes every cached hash.
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (discussId != null ? discussId.hashCode() : 0);
				result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
				result = result * 37 + (discussContent != null ? discussContent.hashCode() : 0);
				result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjDiscuss> {

			public Long userId;
			public String nickname;
			public String avatar;
			public Long level;
			public Long discussId;
			public Long discussType;
			public String discussContent;
			public Long discussLength;
			public Long createTime;

			public Builder() {
			}

			/**
			 * Copies all nine fields so that a changed entry can be rebuilt from an existing one.
			 */
			public Builder(ObjDiscuss message) {
				super(message);
				if (message == null)
					return;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.level = message.level;
				this.discussId = message.discussId;
				this.discussType = message.discussType;
				this.discussContent = message.discussContent;
				this.discussLength = message.discussLength;
				this.createTime = message.createTime;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder level(Long level) {
				this.level = level;
				return this;
			}

			public Builder discussId(Long discussId) {
				this.discussId = discussId;
				return this;
			}

			public Builder discussType(Long discussType) {
				this.discussType = discussType;
				return this;
			}

			public Builder discussContent(String discussContent) {
				this.discussContent = discussContent;
				return this;
			}

			public Builder discussLength(Long discussLength) {
				this.discussLength = discussLength;
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			@Override
			public ObjDiscuss build() {
				// Throws rather than building if any of the nine fields is null, so set every
				// field before calling this.
				checkRequiredFields();
				return new ObjDiscuss(this);
			}
		}
	}

}
