/*
 * Defines the Wire protobuf message that answers a hardware list request. It carries a status code
 * and text, an optional request time, and a repeated list of devices, and each device holds its
 * own repeated list of members. All three message types are immutable and are built through their
 * nested Builder. Each build() runs the REQUIRED-field check, then hands the builder's fields to a
 * private constructor that copies any list into an immutable one. Builder(message) goes the other
 * way, turning an existing message into editable fields so it can be changed and rebuilt.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are not applied by the constructors, so an unset field stays null on the
	 * message and any reader needing a value must fall back to them.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final List<ObjHardware> DEFAULT_OBJHARDWARE = Collections.emptyList();
	public static final Long DEFAULT_THISREQTIME = 0L;

	/**
	 * Tag numbers identify each field in the encoded bytes, so changing one breaks decoding of
	 * data written with the old number. A REQUIRED field must be non-null when build() runs.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3, label = Label.REPEATED, messageType = ObjHardware.class)
	public final List<ObjHardware> objHardware;

	/**
	 * It has no label, so the field is optional and build() accepts it left null.
	 */
	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long thisReqTime;

	/**
	 * This public constructor skips the required-field check that build() performs, so it can
	 * create a message whose required fields are null.
	 */
	public HwListResp(Long state, String msg, List<ObjHardware> objHardware, Long thisReqTime) {
		this.state = state;
		this.msg = msg;
		// The list is stored as an immutable copy, so later changes to the caller's list do not
		// reach this message.
		this.objHardware = immutableCopyOf(objHardware);
		this.thisReqTime = thisReqTime;
	}

	private HwListResp(Builder builder) {
		this(builder.state, builder.msg, builder.objHardware, builder.thisReqTime);
		// Runs after the fields are set and passes the builder to the base class, which carries
		// over any unknown fields the builder collected.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof HwListResp)) {
			return false;
		}
		HwListResp o = (HwListResp) obj;
		// Each pair goes through the inherited null-safe equals helper. The list comparison is
		// element by element, so the same devices in a different order make the messages unequal.
		return equals(state, o.state) && equals(msg, o.msg) && equals(objHardware, o.objHardware) && equals(thisReqTime, o.thisReqTime);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
		// message whose hash really is 0 recomputes it on every call. The fields are final, so a
		// cached value stays valid.
		int result = hashCode;
		if (result == 0) {
			// Example: state 1, msg "", an empty objHardware and a null thisReqTime give 1, then
			// 1*37+0 = 37, then 37*37+1 = 1370 (an empty list hashes to 1), then 1370*37+0 =
			// 50690.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// A null list adds 1 rather than 0, unlike the scalar fields.
			result = result * 37 + (objHardware != null ? objHardware.hashCode() : 1);
			result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable, unchecked holder of field values. Setters return the builder so calls can be
	 * chained, and nothing is validated until build().
	 */
	public static final class Builder extends Message.Builder<HwListResp> {

		public Long state;
		public String msg;
		public List<ObjHardware> objHardware;
		public Long thisReqTime;

		public Builder() {

		}

		/**
		 * Copies an existing message for editing, and a null message leaves every field null. The
		 * list becomes a separate mutable copy, so changes made through the builder do not touch
		 * the source message.
		 */
		public Builder(HwListResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.objHardware = copyOf(message.objHardware);
			this.thisReqTime = message.thisReqTime;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder objHardware(List<ObjHardware> objHardware) {
			// checkForNulls fails on a list containing a null element here, when the list is set,
			// rather than later in build().
			this.objHardware = checkForNulls(objHardware);
			return this;
		}

		public Builder thisReqTime(Long thisReqTime) {
			this.thisReqTime = thisReqTime;
			return this;
		}

		@Override
		public HwListResp build() {
			// Fails when state or msg is still null. thisReqTime and objHardware are not REQUIRED
			// and may be left unset.
			checkRequiredFields();
			return new HwListResp(this);
		}
	}

	/**
	 * One device entry in the response list, following the same build, equality and hashing rules
	 * as the outer message.
	 */
	public static final class ObjHardware extends Message {

		private static final long serialVersionUID = 0L;

		public static final String DEFAULT_SERIALNUM = "";
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_DESC = "";
		public static final Long DEFAULT_STATE = 0L;
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_MASTERID = 0L;
		public static final Long DEFAULT_MEMBERCOUNT = 0L;
		public static final String DEFAULT_MASTERNICKNAME = "";
		public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();
		public static final Long DEFAULT_UPDATESTATUS = 0L;
		public static final Long DEFAULT_PLAYPERMIS = 0L;
		public static final Long DEFAULT_MONITORPERMIS = 0L;
		public static final Long DEFAULT_TALKPERMIS = 0L;

		/**
		 * Tags 1 to 8 are REQUIRED, so build() fails unless all eight are set. Tags 10 to 13 are
		 * optional and may be null.
		 */
		@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
		public final String serialNum;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String desc;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long state;

		@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long masterId;

		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long memberCount;

		@ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
		public final String masterNickname;

		@ProtoField(tag = 9, label = Label.REPEATED, messageType = ObjMember.class)
		public final List<ObjMember> objMember;

		@ProtoField(tag = 10, type = Datatype.INT64)
		public final Long updateStatus;

		@ProtoField(tag = 11, type = Datatype.INT64)
		public final Long playPermis;

		@ProtoField(tag = 12, type = Datatype.INT64)
		public final Long monitorPermis;

		@ProtoField(tag = 13, type = Datatype.INT64)
		public final Long talkPermis;

		/**
		 * Like the outer public constructor, this one bypasses the required-field check.
		 */
		public ObjHardware(String serialNum, String nickname, String desc, Long state, String avatar, Long masterId, Long memberCount, String masterNickname, List<ObjMember> objMember, Long updateStatus, Long playPermis, Long monitorPermis, Long talkPermis) {
			this.serialNum = serialNum;
			this.nickname = nickname;
			this.desc = desc;
			this.state = state;
			this.avatar = avatar;
			this.masterId = masterId;
			this.memberCount = memberCount;
			this.masterNickname = masterNickname;
			this.objMember = immutableCopyOf(objMember);
			this.updateStatus = updateStatus;
			this.playPermis = playPermis;
			this.monitorPermis = monitorPermis;
			this.talkPermis = talkPermis;
		}

		private ObjHardware(Builder builder) {
			// Arguments must follow the public constructor's parameter order. Swapping two fields
			// of the same type, such as nickname and desc, would still compile and silently mix up
			// the values.
			this(builder.serialNum, builder.nickname, builder.desc, builder.state, builder.avatar, builder.masterId, builder.memberCount, builder.masterNickname, builder.objMember, builder.updateStatus, builder.playPermis, builder.monitorPermis, builder.talkPermis);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ObjHardware)) {
				return false;
			}
			ObjHardware o = (ObjHardware) obj;
			return equals(serialNum, o.serialNum) && equals(nickname, o.nickname) && equals(desc, o.desc) && equals(state, o.state) && equals(avatar, o.avatar) && equals(masterId, o.masterId) && equals(memberCount, o.memberCount) && equals(masterNickname, o.masterNickname) && equals(objMember, o.objMember) && equals(updateStatus, o.updateStatus) && equals(playPermis, o.playPermis) && equals(monitorPermis, o.monitorPermis) && equals(talkPermis, o.talkPermis);
		}

		@Override
		public int hashCode() {
			// Uses the same cached 37-multiplier scheme as the outer message over all thirteen
			// fields in declaration order, and a null member list adds 1.
			int result = hashCode;
			if (result == 0) {
				result = serialNum != null ? serialNum.hashCode() : 0;
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (desc != null ? desc.hashCode() : 0);
				result = result * 37 + (state != null ? state.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (masterId != null ? masterId.hashCode() : 0);
				result = result * 37 + (memberCount != null ? memberCount.hashCode() : 0);
				result = result * 37 + (masterNickname != null ? masterNickname.hashCode() : 0);
				result = result * 37 + (objMember != null ? objMember.hashCode() : 1);
				result = result * 37 + (updateStatus != null ? updateStatus.hashCode() : 0);
				result = result * 37 + (playPermis != null ? playPermis.hashCode() : 0);
				result = result * 37 + (monitorPermis != null ? monitorPermis.hashCode() : 0);
				result = result * 37 + (talkPermis != null ? talkPermis.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjHardware> {

			public String serialNum;
			public String nickname;
			public String desc;
			public Long state;
			public String avatar;
			public Long masterId;
			public Long memberCount;
			public String masterNickname;
			public List<ObjMember> objMember;
			public Long updateStatus;
			public Long playPermis;
			public Long monitorPermis;
			public Long talkPermis;

			public Builder() {

			}

			public Builder(ObjHardware message) {
				super(message);
				if (message == null)
					return;
				this.serialNum = message.serialNum;
				this.nickname = message.nickname;
				this.desc = message.desc;
				this.state = message.state;
				this.avatar = message.avatar;
				this.masterId = message.masterId;
				this.memberCount = message.memberCount;
				this.masterNickname = message.masterNickname;
				// The member list is copied into a fresh mutable list, so the builder can change
				// it without affecting the source device.
				this.objMember = copyOf(message.objMember);
				this.updateStatus = message.updateStatus;
				this.playPermis = message.playPermis;
				this.monitorPermis = message.monitorPermis;
				this.talkPermis = message.talkPermis;
			}

			public Builder serialNum(String serialNum) {
				this.serialNum = serialNum;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder desc(String desc) {
				this.desc = desc;
				return this;
			}

			public Builder state(Long state) {
				this.state = state;
				return this;
			}

			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}

			public Builder masterId(Long masterId) {
				this.masterId = masterId;
				return this;
			}

			public Builder memberCount(Long memberCount) {
				this.memberCount = memberCount;
				return this;
			}

			public Builder masterNickname(String masterNickname) {
				this.masterNickname = masterNickname;
				return this;
			}

			public Builder objMember(List<ObjMember> objMember) {
				// Fails on a list holding a null member.
				this.objMember = checkForNulls(objMember);
				return this;
			}

			public Builder updateStatus(Long updateStatus) {
				this.updateStatus = updateStatus;
				return this;
			}

			public Builder playPermis(Long playPermis) {
				this.playPermis = playPermis;
				return this;
			}

			public Builder monitorPermis(Long monitorPermis) {
				this.monitorPermis = monitorPermis;
				return this;
			}

			public Builder talkPermis(Long talkPermis) {
				this.talkPermis = talkPermis;
				return this;
			}

			@Override
			public ObjHardware build() {
				// Requires the eight fields tagged 1 to 8.
				checkRequiredFields();
				return new ObjHardware(this);
			}
		}

		/**
		 * A member entry nested in a device. Only userId and avatar are REQUIRED.
		 */
		public static final class ObjMember extends Message {

			private static final long serialVersionUID = 0L;

			public static final Long DEFAULT_USERID = 0L;
			public static final String DEFAULT_AVATAR = "";
			public static final Long DEFAULT_LEVEL = 0L;

			@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
			public final Long userId;

			@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
			public final String avatar;

			@ProtoField(tag = 3, type = Datatype.INT64)
			public final Long level;

			/**
			 * There are no list fields here, so the constructor stores its arguments directly
			 * without copying.
			 */
			public ObjMember(Long userId, String avatar, Long level) {
				this.userId = userId;
				this.avatar = avatar;
				this.level = level;
			}

			private ObjMember(Builder builder) {
				this(builder.userId, builder.avatar, builder.level);
				setBuilder(builder);
			}

			@Override
			public boolean equals(Object obj) {
				if (obj == this) {
					return true;
				}
				if (!(obj instanceof ObjMember)) {
					return false;
				}
				ObjMember o = (ObjMember) obj;
				return equals(userId, o.userId) && equals(avatar, o.avatar) && equals(level, o.level);
			}

			@Override
			public int hashCode() {
				// Example: userId 5, avatar "" and a null level give 5, then 5*37+0 = 185, then
				// 185*37+0 = 6845, which is cached.
				int result = hashCode;
				if (result == 0) {
					result = userId != null ? userId.hashCode() : 0;
					result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
					result = result * 37 + (level != null ? level.hashCode() : 0);
					hashCode = result;
				}
				return result;
			}

			public static final class Builder extends Message.Builder<ObjMember> {

				public Long userId;
				public String avatar;
				public Long level;

				public Builder() {

				}

				public Builder(ObjMember message) {
					super(message);
					if (message == null)
						return;
					this.userId = message.userId;
					this.avatar = message.avatar;
					this.level = message.level;
				}

				public Builder userId(Long userId) {
					this.userId = userId;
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

				@Override
				public ObjMember build() {
					// Fails unless userId and avatar are set, while level may stay null.
					checkRequiredFields();
					return new ObjMember(this);
				}
			}

		}

	}

}
