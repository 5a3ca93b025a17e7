/*
 * Sets permissions for members of a device. It carries the device serial, the user making the
 * change, and a repeated list of ObjMember entries, each giving a target user and play, monitor
 * and talk permission values. Each ObjMember is its own Wire message with a Builder that requires
 * all four of its fields. The outer Builder rejects null list elements when the list is set, and
 * its build checks only serialNum and userId, so the list may be left unset. The constructor
 * passes the list through immutableCopyOf, and the Builder made from a message takes it back
 * through copyOf.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 硬件设置权限信息
 */
public final class HwPermissionSetReq extends Message {

	  public static final String DEFAULT_SERIALNUM = "";
	  private static final long serialVersionUID = 0L;
	  public static final Long DEFAULT_USERID = 0L;
	  /**
	   * The default for the repeated member list is an empty list rather than null.
	   */
	  public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();

	/**
	 * Holds one target member's permissions. Its field tags are 1, 5, 6 and 7, so tags 2 to 4 are
	 * unused in this message. All four fields are REQUIRED, but only ObjMember.Builder.build
	 * checks that; the public constructor does not.
	 */
	public static final class ObjMember extends Message {

		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_USERID = 0L;
		public static final Long DEFAULT_PLAYPERMIS = 0L;
		public static final Long DEFAULT_MONITORPERMIS = 0L;
		public static final Long DEFAULT_TALKPERMIS = 0L;
		
		//  目标成员UserID，必填
		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long userId;

		//  播放权限，必填
		@ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long playPermis;
		
		//  监听成员权限，必填
		@ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long monitorPermis;
		
		//  对讲成员权限，必填
		@ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long talkPermis;

		public ObjMember(Long userId, Long playPermis, Long monitorPermis, Long talkPermis) {
			this.userId = userId;
			this.playPermis = playPermis;
			this.monitorPermis = monitorPermis;
			this.talkPermis = talkPermis;
		}

		private ObjMember(Builder builder) {
			this(builder.userId, builder.playPermis, builder.monitorPermis, builder.talkPermis);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjMember))
				return false;
			ObjMember o = (ObjMember) other;
			return equals(userId, o.userId) && equals(playPermis, o.playPermis)
					&& equals(monitorPermis, o.monitorPermis) && equals(talkPermis, o.talkPermis);
		}

		@Override
		public int hashCode() {
			// 0 is both the "not cached" marker and a possible hash, so an all-null member
			// rehashes on each call.
			int result = hashCode;
			if (result == 0) {
				result = userId != null ? userId.hashCode() : 0;
				// Example with userId 3L and the three permissions null: 3, then 3*37 = 111, then
				// 111*37 = 4107, then 4107*37 = 151959.
				result = result * 37 + (playPermis != null ? playPermis.hashCode() : 0);
				result = result * 37 + (monitorPermis != null ? monitorPermis.hashCode() : 0);
				result = result * 37 + (talkPermis != null ? talkPermis.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjMember> {

			public Long userId;
			public Long playPermis;
			public Long monitorPermis;
			public Long talkPermis;

			public Builder() {
			}

			/**
			 * A null message returns early and leaves all four fields null.
			 */
			public Builder(ObjMember message) {
				super(message);
				if (message == null)
					return;
				this.userId = message.userId;
				this.playPermis = message.playPermis;
				this.monitorPermis = message.monitorPermis;
				this.talkPermis = message.talkPermis;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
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
			public ObjMember build() {
				// Fails when userId, playPermis, monitorPermis or talkPermis is null.
				checkRequiredFields();
				return new ObjMember(this);
			}
		}

	}

	//  序列号，必填
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String serialNum;

	//  当前修改者用户ID，必填
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	//  目标成员的权限信息
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ObjMember.class)
	public final List<ObjMember> objMember;

	public HwPermissionSetReq(String serialNum, Long userId, List<ObjMember> objMember) {
		this.serialNum = serialNum;
		this.userId = userId;
		// Only the list goes through immutableCopyOf; serialNum and userId are stored as given.
		this.objMember = immutableCopyOf(objMember);
	}

	private HwPermissionSetReq(Builder builder) {
		this(builder.serialNum, builder.userId, builder.objMember);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwPermissionSetReq))
			return false;
		HwPermissionSetReq o = (HwPermissionSetReq) other;
		// List equality follows java.util.List, comparing members pairwise in order with
		// ObjMember.equals. The same members in a different order make the messages unequal.
		return equals(serialNum, o.serialNum) && equals(userId, o.userId) && equals(objMember, o.objMember);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			// A null list adds 1, the same value an empty List hashes to under the List contract,
			// so both cases contribute alike.
			result = result * 37 + (objMember != null ? objMember.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwPermissionSetReq> {
		
		public String serialNum;
		public Long userId;
		public List<ObjMember> objMember;

		public Builder() {
		}

		/**
		 * Copies serialNum and userId directly and takes the list through copyOf. A null message
		 * leaves every field null.
		 */
		public Builder(HwPermissionSetReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.userId = message.userId;
			this.objMember = copyOf(message.objMember);
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder objMember(List<ObjMember> objMember) {
			// checkForNulls throws when the list holds a null element, so a bad entry is caught
			// here rather than during encoding. A null list itself is accepted.
			this.objMember = checkForNulls(objMember);
			return this;
		}

		@Override
		public HwPermissionSetReq build() {
			// Only serialNum and userId are REQUIRED; objMember is REPEATED and may be unset or
			// empty when build runs.
			checkRequiredFields();
			return new HwPermissionSetReq(this);
		}
	}
}
