/*
 * Holds a response message encoded with Wire protobuf annotations. It has a required INT64 state,
 * a required string msg and an optional nested Result. Result carries repeated INT64 id lists, a
 * required thisUdpTime, an optional isMyself and a repeated list of ObjDelVoice entries, each a
 * required voiceId and voiceType pair. Every message type is built through its nested Builder:
 * chained setters fill public fields, then build() checks required fields and hands the builder to
 * a private constructor. Each type computes its hash lazily and caches it in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupChgInitResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These DEFAULT_ constants are not assigned to the fields, so an unset field stays null rather
	 * than taking these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tag numbers identify fields on the wire, so renumbering breaks reading data encoded with the
	 * old tags. REQUIRED makes build() fail while state is null.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * No type is given here, so the field is treated as a nested message of type Result. It is
	 * optional and may be null.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike build(), this constructor runs no required-field check, so it accepts null state or
	 * msg.
	 */
	public GroupChgInitResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private GroupChgInitResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// Attaches data held by the builder beyond the declared fields, such as unknown tags, to
		// the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GroupChgInitResp))
			return false;
		GroupChgInitResp o = (GroupChgInitResp) other;
		// The inherited equals(a, b) helper compares the two values so that two nulls count as
		// equal.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means the hash is not yet computed. If the hash really is 0, for
		// example when all fields are null, it is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			// For example, state=1 with msg and result null gives 1, then 1*37+0=37, then
			// 37*37+0=1369.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed here because the local variable result shadows the field.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class ObjDelVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = 0L;
		public static final Long DEFAULT_VOICETYPE = 0L;

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceType;

		public ObjDelVoice(Long voiceId, Long voiceType) {
			this.voiceId = voiceId;
			this.voiceType = voiceType;
		}

		private ObjDelVoice(Builder builder) {
			this(builder.voiceId, builder.voiceType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjDelVoice))
				return false;
			ObjDelVoice o = (ObjDelVoice) other;
			return equals(voiceId, o.voiceId) && equals(voiceType, o.voiceType);
		}

		@Override
		public int hashCode() {
			// The hash follows the same caching rule as the outer class. For example, voiceId=2
			// and voiceType=3 give 2*37+3=77.
			int result = hashCode;
			if (result == 0) {
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjDelVoice> {

			public Long voiceId;

			public Long voiceType;

			public Builder() {
			}

			/**
			 * With a null message the builder starts empty, with both fields null.
			 */
			public Builder(ObjDelVoice message) {
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.voiceType = message.voiceType;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			@Override
			public ObjDelVoice build() {
				// Fails unless both voiceId and voiceType are set, because both are REQUIRED.
				checkRequiredFields();
				return new ObjDelVoice(this);
			}
		}
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Empty-list defaults for the repeated fields. Like the outer defaults, they are not
		 * assigned to the fields automatically.
		 */
		public static final List<Long> DEFAULT_MEMBERIDARRAY = Collections.emptyList();
		public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
		public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_THISUDPTIME = 0L;
		public static final Long DEFAULT_ISMYSELF = 0L;
		public static final List<Long> DEFAULT_DELMEMBERIDARRAY = Collections.emptyList();
		public static final List<ObjDelVoice> DEFAULT_OBJDELVOICE = Collections.emptyList();

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> memberIdArray;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> voiceIdArray;

		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> discussIdArray;

		/**
		 * thisUdpTime is the only REQUIRED field in Result, so a Result cannot be built without
		 * it.
		 */
		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long thisUdpTime;

		@ProtoField(tag = 5, type = Datatype.INT64)
		public final Long isMyself;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> delMemberIdArray;

		/**
		 * messageType names the element class because the List element type is not available at
		 * runtime.
		 */
		@ProtoField(tag = 7, label = Label.REPEATED, messageType = ObjDelVoice.class)
		public final List<ObjDelVoice> objDelVoice;

		public Result(List<Long> memberIdArray,	List<Long> voiceIdArray, List<Long> discussIdArray, Long thisUdpTime, Long isMyself,List<Long> delMemberIdArray, List<ObjDelVoice> objDelVoice) {
			// Every list argument passes through immutableCopyOf, while the two scalar arguments
			// are stored directly.
			this.memberIdArray = immutableCopyOf(memberIdArray);
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
			this.discussIdArray = immutableCopyOf(discussIdArray);
			this.thisUdpTime = thisUdpTime;
			this.isMyself = isMyself;
			this.delMemberIdArray = immutableCopyOf(delMemberIdArray);
			this.objDelVoice = immutableCopyOf(objDelVoice);
		}

		private Result(Builder builder) {
			this(builder.memberIdArray, builder.voiceIdArray, builder.discussIdArray, builder.thisUdpTime, builder.isMyself, builder.delMemberIdArray, builder.objDelVoice);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			// List fields are compared element by element through the same null-tolerant helper as
			// the scalars.
			return equals(memberIdArray, o.memberIdArray) && equals(voiceIdArray, o.voiceIdArray) && equals(discussIdArray, o.discussIdArray) && equals(thisUdpTime, o.thisUdpTime) && equals(isMyself, o.isMyself) && equals(delMemberIdArray, o.delMemberIdArray) && equals(objDelVoice, o.objDelVoice);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list contributes 1 where a null scalar contributes 0. Keep this pairing
				// if fields are added, so that hash values stay consistent with existing code.
				result = memberIdArray != null ? memberIdArray.hashCode() : 1;
				result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
				result = result * 37 + (discussIdArray != null ? discussIdArray.hashCode() : 1);
				result = result * 37 + (thisUdpTime != null ? thisUdpTime.hashCode() : 0);
				result = result * 37 + (isMyself != null ? isMyself.hashCode() : 0);
				result = result * 37 + (delMemberIdArray != null ? delMemberIdArray.hashCode() : 1);
				result = result * 37 + (objDelVoice != null ? objDelVoice.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<Long> memberIdArray;

			public List<Long> voiceIdArray;

			public List<Long> discussIdArray;

			public Long thisUdpTime;

			public Long isMyself;

			public List<Long> delMemberIdArray;

			public List<ObjDelVoice> objDelVoice;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)return;
				// Lists taken from an existing message go through copyOf, while scalars are shared
				// as they are.
				this.memberIdArray = copyOf(message.memberIdArray);
				this.voiceIdArray = copyOf(message.voiceIdArray);
				this.discussIdArray = copyOf(message.discussIdArray);
				this.thisUdpTime = message.thisUdpTime;
				this.isMyself = message.isMyself;
				this.delMemberIdArray = copyOf(message.delMemberIdArray);
				this.objDelVoice = copyOf(message.objDelVoice);
			}

			public Builder memberIdArray(List<Long> memberIdArray) {
				// Each list setter passes its argument through checkForNulls, whereas the scalar
				// setters below store their values unchecked.
				this.memberIdArray = checkForNulls(memberIdArray);
				return this;
			}

			public Builder voiceIdArray(List<Long> voiceIdArray) {
				this.voiceIdArray = checkForNulls(voiceIdArray);
				return this;
			}

			public Builder discussIdArray(List<Long> discussIdArray) {
				this.discussIdArray = checkForNulls(discussIdArray);
				return this;
			}

			public Builder thisUdpTime(Long thisUdpTime) {
				this.thisUdpTime = thisUdpTime;
				return this;
			}

			public Builder isMyself(Long isMyself) {
				this.isMyself = isMyself;
				return this;
			}

			public Builder delMemberIdArray(List<Long> delMemberIdArray) {
				this.delMemberIdArray = checkForNulls(delMemberIdArray);
				return this;
			}

			public Builder objDelVoice(List<ObjDelVoice> objDelVoice) {
				this.objDelVoice = checkForNulls(objDelVoice);
				return this;
			}

			@Override
			public Result build() {
				// Only thisUdpTime must be set. The lists and isMyself may be left null.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<GroupChgInitResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		/**
		 * Copying from a message lets a caller change some fields and build a new message, since
		 * built messages have final fields.
		 */
		public Builder(GroupChgInitResp message) {
			super(message);
			if (message == null)return;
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
		public GroupChgInitResp build() {
			// Both state and msg must be non-null here. result may stay null because it is
			// optional.
			checkRequiredFields();
			return new GroupChgInitResp(this);
		}
	}
}
