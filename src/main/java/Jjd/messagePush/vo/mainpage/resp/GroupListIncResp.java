/*
 * Defines a three-level immutable message for the Wire protobuf runtime: an outer response with a
 * required int64 (tag 1), a required string (tag 2) and an optional nested Result (tag 3). Result
 * holds four repeated int64 or ObjGroup lists plus one required int64, and each ObjGroup holds
 * fourteen required scalar fields. Every type can be made through its public constructor or
 * through its nested Builder, whose build() checks required fields and then hands itself to a
 * private constructor that copies the values and attaches the builder through setBuilder. Equality
 * compares every field, and hash codes are computed on first use and cached in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Instances are immutable once built: every field is final and set only in the constructor, so
 * changing a response means making a new Builder from it, changing that, and building again.
 */
public final class GroupListIncResp extends Message {

	/**
	 * A fixed serial version, kept the same in all three nested message types.
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * The DEFAULT_ constants are not applied by the constructors shown here, which store whatever
	 * they receive, including null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tag numbers and wire types in these annotations fix the binary layout, so renumbering or
	 * retyping a field breaks decoding of data written with the old tags.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
	public final String msg;

	/**
	 * Optional, so it may be null both after build() and after decoding; callers must check before
	 * reading its lists.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the values as given with no required-field check; only the Builder path rejects a
	 * missing state or msg.
	 */
	public GroupListIncResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private GroupListIncResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		// setBuilder is called after the field assignments so the builder's unknown fields also
		// travel with the built message.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<GroupListIncResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copying from null leaves every field null, giving the same result as the no-argument
		 * constructor.
		 */
		public Builder(GroupListIncResp message) {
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
		public GroupListIncResp build() {
			// Runs before the private constructor, so a builder lacking state or msg fails here
			// and no half-filled message is created; result may stay null.
			checkRequiredFields();
			return new GroupListIncResp(this);
		}
	}

	/**
	 * Nested payload message; its builder treats the four list fields as repeated and lastReqTime
	 * as the one required value.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Shared empty lists returned by Collections.emptyList, which cannot be modified.
		 */
		public static final List<Long> DEFAULT_GROUPIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<Long> DEFAULT_UPDCOUNTARRAY = Collections.emptyList();
		public static final List<ObjGroup> DEFAULT_OBJGROUP = Collections.emptyList();
		public static final List<Long> DEFAULT_DELGROUPIDARRAY = Collections.emptyList();

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> groupIdArray;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> updCountArray;

		/**
		 * This field shares its name with the nested ObjGroup class; Java tells them apart by
		 * context, the class in type positions and the field in expressions.
		 */
		@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjGroup.class)
		public final List<ObjGroup> ObjGroup;

		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> delGroupIdArray;

		public Result(List<Long> groupIdArray, Long lastReqTime, List<Long> updCountArray, List<ObjGroup> ObjGroup, List<Long> delGroupIdArray) {
			// Each list passes through immutableCopyOf, so later changes to the caller's or
			// builder's list do not reach this message.
			this.groupIdArray = immutableCopyOf(groupIdArray);
			this.lastReqTime = lastReqTime;
			this.updCountArray = immutableCopyOf(updCountArray);
			this.ObjGroup = immutableCopyOf(ObjGroup);
			this.delGroupIdArray = immutableCopyOf(delGroupIdArray);
		}

		/**
		 * Same ordering as the outer message: the public constructor copies the lists first, then
		 * setBuilder attaches the builder's unknown fields.
		 */
		private Result(Builder builder) {
			this(builder.groupIdArray, builder.lastReqTime, builder.updCountArray, builder.ObjGroup, builder.delGroupIdArray);
			setBuilder(builder);
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<Long> groupIdArray;
			public Long lastReqTime;
			public List<Long> updCountArray;
			public List<ObjGroup> ObjGroup;
			public List<Long> delGroupIdArray;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				// copyOf gives the builder its own lists, so editing them before a rebuild cannot
				// alter the immutable source message.
				this.groupIdArray = copyOf(message.groupIdArray);
				this.lastReqTime = message.lastReqTime;
				this.updCountArray = copyOf(message.updCountArray);
				this.ObjGroup = copyOf(message.ObjGroup);
				this.delGroupIdArray = copyOf(message.delGroupIdArray);
			}

			public Builder groupIdArray(List<Long> groupIdArray) {
				// checkForNulls screens the list for null elements before it is stored, so a list
				// with a null entry fails at the setter instead of later during encoding.
				this.groupIdArray = checkForNulls(groupIdArray);
				return this;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder updCountArray(List<Long> updCountArray) {
				this.updCountArray = checkForNulls(updCountArray);
				return this;
			}

			public Builder ObjGroup(List<ObjGroup> ObjGroup) {
				this.ObjGroup = checkForNulls(ObjGroup);
				return this;
			}

			public Builder delGroupIdArray(List<Long> delGroupIdArray) {
				this.delGroupIdArray = checkForNulls(delGroupIdArray);
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime is required here; the four lists may be left unset.
				checkRequiredFields();
				return new Result(this);
			}
		}

		/**
		 * The instanceof test rejects null and other message types; the && chain stops at the
		 * first field that differs.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result other = (Result) obj;
			return equals(groupIdArray, other.groupIdArray) &&
				   equals(lastReqTime, other.lastReqTime) &&
				   equals(updCountArray, other.updCountArray) &&
				   equals(ObjGroup, other.ObjGroup) &&
				   equals(delGroupIdArray, other.delGroupIdArray);
		}

		/**
		 * A computed value of 0 looks the same as never computed, so such an instance recomputes
		 * on each call; the result is still correct either way.
		 */
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list adds 1 while a null lastReqTime adds 0. Worked example with four
				// empty lists (each hashing to 1) and lastReqTime 5: 1, then 1*37+5=42,
				// 42*37+1=1555, 1555*37+1=57536, 57536*37+1=2128833.
				result = (groupIdArray != null ? groupIdArray.hashCode() : 1);
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (updCountArray != null ? updCountArray.hashCode() : 1);
				result = result * 37 + (ObjGroup != null ? ObjGroup.hashCode() : 1);
				result = result * 37 + (delGroupIdArray != null ? delGroupIdArray.hashCode() : 1);
				// Caching is only valid because all fields are final; the stored value never needs
				// invalidating.
				hashCode = result;
			}
			return result;
		}
	}

	/**
	 * One record of fourteen scalar fields; all are required, so the Builder must set every one
	 * before build() succeeds.
	 */
	public static final class ObjGroup extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_GROUPID = 0L;
		public static final String DEFAULT_GROUPNAME = "";
		public static final String DEFAULT_GROUPLOGO = "";
		public static final Long DEFAULT_CREATETIME = 0L;
		public static final Long DEFAULT_LASTUPDTIME = 0L;
		public static final String DEFAULT_GROUPDESC = "";
		public static final Long DEFAULT_MEMBERCOUNT = 0L;
		public static final Long DEFAULT_VOICECOUNT = 0L;
		public static final Long DEFAULT_GROUPMASTERID = 0L;
		public static final String DEFAULT_GROUPMASTERNAME = "";
		public static final String DEFAULT_GROUPMASTERAVATAR = "";
		public static final Long DEFAULT_GROUPTYPE = 0L;
		public static final Long DEFAULT_GROUPJOINAUDIT = 0L;
		public static final Long DEFAULT_JOINTIME = 0L;

		/**
		 * Tags run 1 to 14 in declaration order; the int64 fields map to Long and the string
		 * fields to String.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long groupId;

		@ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
		public final String groupName;

		@ProtoField(tag = 3, label = Label.REQUIRED, type = Datatype.STRING)
		public final String groupLogo;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long createTime;

		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastUpdTime;

		@ProtoField(tag = 6, label = Label.REQUIRED, type = Datatype.STRING)
		public final String groupDesc;

		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long memberCount;

		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceCount;

		@ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long groupMasterId;

		@ProtoField(tag = 10, label = Label.REQUIRED, type = Datatype.STRING)
		public final String groupMasterName;

		@ProtoField(tag = 11, label = Label.REQUIRED, type = Datatype.STRING)
		public final String groupMasterAvatar;

		@ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long groupType;

		@ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long groupJoinAudit;

		@ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long joinTime;

		/**
		 * Takes all fourteen values positionally with no check, so swapping two adjacent Long or
		 * String arguments compiles silently; the Builder's named setters avoid that.
		 */
		public ObjGroup(Long groupId, String groupName, String groupLogo, Long createTime, Long lastUpdTime, String groupDesc, Long memberCount, Long voiceCount, Long groupMasterId, String groupMasterName, String groupMasterAvatar, Long groupType, Long groupJoinAudit, Long joinTime) {
			this.groupId = groupId;
			this.groupName = groupName;
			this.groupLogo = groupLogo;
			this.createTime = createTime;
			this.lastUpdTime = lastUpdTime;
			this.groupDesc = groupDesc;
			this.memberCount = memberCount;
			this.voiceCount = voiceCount;
			this.groupMasterId = groupMasterId;
			this.groupMasterName = groupMasterName;
			this.groupMasterAvatar = groupMasterAvatar;
			this.groupType = groupType;
			this.groupJoinAudit = groupJoinAudit;
			this.joinTime = joinTime;
		}

		/**
		 * Passes builder values in the exact order of the public constructor's parameters; adding
		 * a field means updating this call, the Builder and equals/hashCode together.
		 */
		private ObjGroup(Builder builder) {
			this(builder.groupId, builder.groupName, builder.groupLogo, builder.createTime, builder.lastUpdTime, builder.groupDesc, builder.memberCount, builder.voiceCount, builder.groupMasterId, builder.groupMasterName, builder.groupMasterAvatar, builder.groupType, builder.groupJoinAudit, builder.joinTime);
			setBuilder(builder);
		}

		public static final class Builder extends Message.Builder<ObjGroup> {

			public Long groupId;
			public String groupName;
			public String groupLogo;
			public Long createTime;
			public Long lastUpdTime;
			public String groupDesc;
			public Long memberCount;
			public Long voiceCount;
			public Long groupMasterId;
			public String groupMasterName;
			public String groupMasterAvatar;
			public Long groupType;
			public Long groupJoinAudit;
			public Long joinTime;

			public Builder() {
			}

			/**
			 * Copies each field reference directly; Long and String are immutable, so no defensive
			 * copy is needed here, unlike the list fields in Result.Builder.
			 */
			public Builder(ObjGroup message) {
				super(message);
				if (message == null)
					return;
				this.groupId = message.groupId;
				this.groupName = message.groupName;
				this.groupLogo = message.groupLogo;
				this.createTime = message.createTime;
				this.lastUpdTime = message.lastUpdTime;
				this.groupDesc = message.groupDesc;
				this.memberCount = message.memberCount;
				this.voiceCount = message.voiceCount;
				this.groupMasterId = message.groupMasterId;
				this.groupMasterName = message.groupMasterName;
				this.groupMasterAvatar = message.groupMasterAvatar;
				this.groupType = message.groupType;
				this.groupJoinAudit = message.groupJoinAudit;
				this.joinTime = message.joinTime;
			}

			public Builder groupId(Long groupId) {
				this.groupId = groupId;
				return this;
			}

			public Builder groupName(String groupName) {
				this.groupName = groupName;
				return this;
			}

			public Builder groupLogo(String groupLogo) {
				this.groupLogo = groupLogo;
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			public Builder lastUpdTime(Long lastUpdTime) {
				this.lastUpdTime = lastUpdTime;
				return this;
			}

			public Builder groupDesc(String groupDesc) {
				this.groupDesc = groupDesc;
				return this;
			}

			public Builder memberCount(Long memberCount) {
				this.memberCount = memberCount;
				return this;
			}

			public Builder voiceCount(Long voiceCount) {
				this.voiceCount = voiceCount;
				return this;
			}

			public Builder groupMasterId(Long groupMasterId) {
				this.groupMasterId = groupMasterId;
				return this;
			}

			public Builder groupMasterName(String groupMasterName) {
				this.groupMasterName = groupMasterName;
				return this;
			}

			public Builder groupMasterAvatar(String groupMasterAvatar) {
				this.groupMasterAvatar = groupMasterAvatar;
				return this;
			}

			public Builder groupType(Long groupType) {
				this.groupType = groupType;
				return this;
			}

			public Builder groupJoinAudit(Long groupJoinAudit) {
				this.groupJoinAudit = groupJoinAudit;
				return this;
			}

			public Builder joinTime(Long joinTime) {
				this.joinTime = joinTime;
				return this;
			}

			@Override
			public ObjGroup build() {
				// Fails if any of the fourteen fields is still null, so a partly filled builder
				// cannot produce an ObjGroup.
				checkRequiredFields();
				return new ObjGroup(this);
			}
		}

		/**
		 * Compares all fourteen fields in declaration order through the inherited two-argument
		 * equals helper.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjGroup))
				return false;
			ObjGroup other = (ObjGroup) obj;
			return equals(groupId, other.groupId) &&
				   equals(groupName, other.groupName) &&
				   equals(groupLogo, other.groupLogo) &&
				   equals(createTime, other.createTime) &&
				   equals(lastUpdTime, other.lastUpdTime) &&
				   equals(groupDesc, other.groupDesc) &&
				   equals(memberCount, other.memberCount) &&
				   equals(voiceCount, other.voiceCount) &&
				   equals(groupMasterId, other.groupMasterId) &&
				   equals(groupMasterName, other.groupMasterName) &&
				   equals(groupMasterAvatar, other.groupMasterAvatar) &&
				   equals(groupType, other.groupType) &&
				   equals(groupJoinAudit, other.groupJoinAudit) &&
				   equals(joinTime, other.joinTime);
		}

		/**
		 * Same 37-multiplier scheme as Result but every null field contributes 0; for example
		 * groupId 2 with all other fields null gives 2 multiplied by 37 thirteen times, with int
		 * overflow wrapping silently.
		 */
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (groupId != null ? groupId.hashCode() : 0);
				result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
				result = result * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
				result = result * 37 + (groupDesc != null ? groupDesc.hashCode() : 0);
				result = result * 37 + (memberCount != null ? memberCount.hashCode() : 0);
				result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
				result = result * 37 + (groupMasterId != null ? groupMasterId.hashCode() : 0);
				result = result * 37 + (groupMasterName != null ? groupMasterName.hashCode() : 0);
				result = result * 37 + (groupMasterAvatar != null ? groupMasterAvatar.hashCode() : 0);
				result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
				result = result * 37 + (groupJoinAudit != null ? groupJoinAudit.hashCode() : 0);
				result = result * 37 + (joinTime != null ? joinTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
	}

	/**
	 * Outer equality recurses into Result.equals, which in turn compares ObjGroup lists element by
	 * element through List.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GroupListIncResp))
			return false;
		GroupListIncResp other = (GroupListIncResp) obj;
		return equals(state, other.state) &&
			   equals(msg, other.msg) &&
			   equals(result, other.result);
	}

	/**
	 * The local variable is named result, so the field must be written this.result below to reach
	 * the nested message rather than the running hash.
	 */
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (state != null ? state.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// Delegates to Result.hashCode, which caches its own value, so repeated outer hashing
			// does not rehash the nested lists.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
