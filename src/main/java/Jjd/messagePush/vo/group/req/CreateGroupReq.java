/*
 * Immutable Wire protobuf request describing a new group: its name, type, logo, creator id and
 * name, join-audit setting, initial member ids, and an optional description and from value. The
 * builder gathers values through chained setters, and build() enforces the six REQUIRED fields.
 * The private constructor routes through the public one, so on every path the member list is
 * replaced by an unmodifiable copy. equals compares all nine fields, while hashCode folds them
 * with factor 37 and caches the result.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CreateGroupReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_GROUPNAME = "";
	public static final Long DEFAULT_GROUPTYPE = 0l;
	public static final String DEFAULT_GROUPLOGO = "";
	public static final Long DEFAULT_USERID = 0l;
	public static final String DEFAULT_GROUPMASTERNAME = "";
	public static final Long DEFAULT_GROUPJOINAUDIT = 0l;
	/**
	 * Schema defaults only; the constructors keep unset fields as they receive them rather than
	 * filling in these values.
	 */
	public static final List<Long> DEFAULT_MEMBERIDLIST = Collections.emptyList();
	public static final String DEFAULT_GROUPDESC = "";
	public static final Long DEFAULT_FROM = 0l;

	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String groupName;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupType;

	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String groupLogo;

	@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
	public final String groupMasterName;

	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupJoinAudit;

	/**
	 * REPEATED, so the required-field check does not demand it and it may be empty; groupDesc and
	 * from are optional as well.
	 */
	@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> memberIdList;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public final String groupDesc;

	@ProtoField(tag = 9, type = Datatype.INT64)
	public final Long from;

	public CreateGroupReq(String groupName, Long groupType, String groupLogo,
			Long userId, String groupMasterName, Long groupJoinAudit,
			List<Long> memberIdList, String groupDesc, Long from) {
		this.groupName = groupName;
		this.groupType = groupType;
		this.groupLogo = groupLogo;
		this.userId = userId;
		this.groupMasterName = groupMasterName;
		this.groupJoinAudit = groupJoinAudit;
		// Copies the list into an unmodifiable one, so later changes to the caller's or builder's
		// list do not reach this message.
		this.memberIdList = immutableCopyOf(memberIdList);
		this.groupDesc = groupDesc;
		this.from = from;
	}

	private CreateGroupReq(Builder builder) {
		this(builder.groupName, builder.groupType, builder.groupLogo,
				builder.userId, builder.groupMasterName, builder.groupJoinAudit,
				builder.memberIdList, builder.groupDesc, builder.from);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof CreateGroupReq))
			return false;
		CreateGroupReq other = (CreateGroupReq) obj;
		return equals(groupName, other.groupName)
				&& equals(groupType, other.groupType)
				&& equals(groupLogo, other.groupLogo)
				&& equals(userId, other.userId)
				&& equals(groupMasterName, other.groupMasterName)
				&& equals(groupJoinAudit, other.groupJoinAudit)
				&& equals(memberIdList, other.memberIdList)
				&& equals(groupDesc, other.groupDesc) && equals(from, other.from);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = groupName != null ? groupName.hashCode() : 0;
			result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
			result = result * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (groupMasterName != null ? groupMasterName.hashCode() : 0);
			result = result * 37 + (groupJoinAudit != null ? groupJoinAudit.hashCode() : 0);
			// A null list adds 1 rather than 0, which sets it apart from a null scalar in this
			// slot. With every field null, the result is 1 at this step, then 37, and finally
			// 1369.
			result = result * 37 + (memberIdList != null ? memberIdList.hashCode() : 1);
			result = result * 37 + (groupDesc != null ? groupDesc.hashCode() : 0);
			result = result * 37 + (from != null ? from.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CreateGroupReq> {

		public String groupName;

		public Long groupType;

		public String groupLogo;

		public Long userId;

		public String groupMasterName;

		public Long groupJoinAudit;

		public List<Long> memberIdList;

		public String groupDesc;

		public Long from;

		public Builder() {
		}

		/**
		 * A null message yields an empty builder; otherwise every field is taken from the message.
		 */
		public Builder(CreateGroupReq message) {
			super(message);
			if (message == null)
				return;
			this.groupName = message.groupName;
			this.groupType = message.groupType;
			this.groupLogo = message.groupLogo;
			this.userId = message.userId;
			this.groupMasterName = message.groupMasterName;
			this.groupJoinAudit = message.groupJoinAudit;
			// Gives the builder its own mutable list, so edits before build() leave the source
			// message's list untouched.
			this.memberIdList = copyOf(message.memberIdList);
			this.groupDesc = message.groupDesc;
			this.from = message.from;
		}

		public Builder groupName(String groupName) {
			this.groupName = groupName;
			return this;
		}

		public Builder groupType(Long groupType) {
			this.groupType = groupType;
			return this;
		}

		public Builder groupLogo(String groupLogo) {
			this.groupLogo = groupLogo;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder groupMasterName(String groupMasterName) {
			this.groupMasterName = groupMasterName;
			return this;
		}

		public Builder groupJoinAudit(Long groupJoinAudit) {
			this.groupJoinAudit = groupJoinAudit;
			return this;
		}

		public Builder memberIdList(List<Long> memberIdList) {
			// Rejects a list holding null elements. The list itself is kept by reference until the
			// constructor makes its own copy.
			this.memberIdList = checkForNulls(memberIdList);
			return this;
		}

		public Builder groupDesc(String groupDesc) {
			this.groupDesc = groupDesc;
			return this;
		}

		public Builder from(Long from) {
			this.from = from;
			return this;
		}

		@Override
		public CreateGroupReq build() {
			// Any missing REQUIRED field stops the build here; the member list may be left unset.
			checkRequiredFields();
			return new CreateGroupReq(this);
		}

	}

}
