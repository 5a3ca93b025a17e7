/*
 * Immutable Wire protobuf message carrying an applicant's id and nickname, an optional text, a
 * creation time, and the target group's name and id. Instances come either from the public
 * constructor, which stores its arguments as given, or from Builder, whose build() first runs the
 * library's required-field check. equals and hashCode cover all six fields, and hashCode caches
 * its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.group.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReqGroupPush extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Schema defaults only; nothing in this class substitutes them, so an unset field stays null.
	 */
	public static final Long DEFAULT_APPLYUSERID = 0l;
	public static final String DEFAULT_APPLYNICKNAME = "";
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_CREATETIME = 0l;
	public static final String DEFAULT_GROUPNAME = "";
	public static final Long DEFAULT_GROUPID = 0l;

	/**
	 * Tags 1 to 6 fix how each field is identified on the wire. msg (tag 3) is the only field
	 * without REQUIRED, so build() accepts it as null, while any other null field fails the check.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long applyUserId;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String applyNickname;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String msg;

	@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long createTime;

	@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
	public final String groupName;

	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupId;

	/**
	 * Stores the values without checks, so unlike build() this can create a message whose REQUIRED
	 * fields are null.
	 */
	public ReqGroupPush(Long applyUserId, String applyNickname, String msg,
			Long createTime, String groupName, Long groupId) {
		this.applyUserId = applyUserId;
		this.applyNickname = applyNickname;
		this.msg = msg;
		this.createTime = createTime;
		this.groupName = groupName;
		this.groupId = groupId;
	}

	private ReqGroupPush(Builder builder) {
		this(builder.applyUserId, builder.applyNickname, builder.msg,
				builder.createTime, builder.groupName, builder.groupId);
		// Runs after the field copy so the message also keeps what the builder holds beyond these
		// six fields, such as unknown fields read off the wire.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ReqGroupPush))
			return false;
		ReqGroupPush other = (ReqGroupPush) obj;
		return equals(applyUserId, other.applyUserId)
				&& equals(applyNickname, other.applyNickname)
				&& equals(msg, other.msg)
				&& equals(createTime, other.createTime)
				&& equals(groupName, other.groupName)
				&& equals(groupId, other.groupId);
	}

	@Override
	public int hashCode() {
		// A stored 0 means "not yet computed", so a message whose hash really is 0 is recomputed
		// on every call. Null fields count as 0; for example, only applyUserId = 5 set gives 5 *
		// 37^5 = 346719785.
		int result = hashCode;
		if (result == 0) {
			result = applyUserId != null ? applyUserId.hashCode() : 0;
			result = result * 37
					+ (applyNickname != null ? applyNickname.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			result = result * 37
					+ (groupName != null ? groupName.hashCode() : 0);
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReqGroupPush> {

		public Long applyUserId;

		public String applyNickname;

		public String msg;

		public Long createTime;

		public String groupName;

		public Long groupId;

		public Builder() {
		}

		/**
		 * Seeds a builder from an existing message for editing; a null message leaves every field
		 * null.
		 */
		public Builder(ReqGroupPush message) {
			super(message);
			if (message == null)
				return;
			this.applyUserId = message.applyUserId;
			this.applyNickname = message.applyNickname;
			this.msg = message.msg;
			this.createTime = message.createTime;
			this.groupName = message.groupName;
			this.groupId = message.groupId;
		}

		public Builder applyUserId(Long applyUserId) {
			this.applyUserId = applyUserId;
			return this;
		}

		public Builder applyNickname(String applyNickname) {
			this.applyNickname = applyNickname;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder createTime(Long createTime) {
			this.createTime = createTime;
			return this;
		}

		public Builder groupName(String groupName) {
			this.groupName = groupName;
			return this;
		}

		public Builder groupId(Long groupId) {
			this.groupId = groupId;
			return this;
		}

		@Override
		public ReqGroupPush build() {
			// Fails the build when any REQUIRED field is still null, before the private
			// constructor runs.
			checkRequiredFields();
			return new ReqGroupPush(this);
		}

	}

}
