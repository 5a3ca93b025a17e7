/*
 * Models a tag-list response as a Wire protobuf message: a required state code and msg string,
 * plus a repeated list of ObjTag entries that each pair a required group name with repeated tag
 * strings. Callers fill a Builder, using ObjTag.Builder for each entry. build() checks the
 * required fields and hands the builder to a private constructor, which copies both lists into
 * unmodifiable ones. The message fields are final, and the hash code is cached after its first
 * computation.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 标签列表返回序列化对象
 * @ClassName: HwTagListResp  
 *
 */
public final class HwTagListResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	/**
	 * The constructors and builders never apply this constant. Callers who want a default for an
	 * absent list must use it themselves.
	 */
	public static final List<ObjTag> DEFAULT_OBJTAG = Collections.emptyList();

	/**
	 * Tags 1 to 3 are the protobuf field numbers. Renumbering them breaks decoding of messages
	 * exchanged with peers that use the old numbers.
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	@ProtoField(label = Label.REPEATED, messageType = ObjTag.class, tag = 3)
	public final List<ObjTag> objTag;

	/**
	 * this(...) has to come first, so setBuilder attaches the builder's unknown fields only after
	 * the declared fields are set.
	 */
	private HwTagListResp(Builder builder) {
		this(builder.state, builder.msg, builder.objTag);
		setBuilder(builder);
	}

	public HwTagListResp(Long state, String msg, List<ObjTag> objTag) {
		super();
		this.state = state;
		this.msg = msg;
		// immutableCopyOf detaches the stored list from the caller's list, so later edits made
		// through a builder do not reach this message.
		this.objTag = immutableCopyOf(objTag);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof HwTagListResp)) {
			return false;
		}
		HwTagListResp o = (HwTagListResp) obj;
		// Message's null-tolerant equals helper compares each field. The list comparison is
		// order-sensitive and recurses into ObjTag.equals.
		if (!equals(this.state, o.state)) {
			return false;
		}
		if (!equals(this.msg, o.msg)) {
			return false;
		}
		if (!equals(this.objTag, o.objTag)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means the hash has not been computed yet. A hash that truly comes
		// out as 0 is therefore recomputed on every call.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Null scalars add 0 and a null list adds 1. Example: state 2, msg null and an empty
			// objTag list give (2*37+0)*37+1 = 2739.
			hashCode = ((this.state != null ? this.state.hashCode() : 0) * 37 + (this.msg != null ? this.msg.hashCode() : 0)) * 37
					+ (this.objTag != null ? this.objTag.hashCode() : 1);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * One tag group. tagGroupName is required, and its tag strings may be empty or unset.
	 */
	public static final class ObjTag extends Message {

		private static final long serialVersionUID = 0L;

		public static final String DEFAULT_TAGGROUPNAME = "";

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
		public final String tagGroupName;

		public static final List<String> DEFAULT_TAG = Collections.emptyList();

		@ProtoField(label = Label.REPEATED, type = Datatype.STRING, tag = 2)
		public final List<String> tag;
		
		private ObjTag(Builder builder) {
			this(builder.tagGroupName, builder.tag);
			setBuilder(builder);
		}

		public ObjTag(String tagGroupName, List<String> tag) {
			super();
			this.tagGroupName = tagGroupName;
			// Copied for the same reason as objTag in the outer constructor.
			this.tag = immutableCopyOf(tag);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof ObjTag)) {
				return false;
			}
			ObjTag o = (ObjTag) obj;
			if (!equals(this.tagGroupName, o.tagGroupName)) {
				return false;
			}
			if (!equals(this.tag, o.tag)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Example: tagGroupName null and tag ["a"] give 0*37 + (31+97) = 128.
				hashCode = (this.tagGroupName != null ? this.tagGroupName.hashCode() : 0) * 37 + (this.tag != null ? this.tag.hashCode() : 1);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<ObjTag> {

			public String tagGroupName;

			public List<String> tag;

			public Builder() {
				super();
			}

			public Builder(ObjTag message) {
				super(message);
				if (message != null) {
					this.tagGroupName = message.tagGroupName;
					// copyOf gives the builder its own mutable list, so editing through the
					// builder leaves the source message's list untouched.
					this.tag = copyOf(message.tag);
				}
			}

			public Builder tagGroupName(String tagGroupName) {
				this.tagGroupName = tagGroupName;
				return this;
			}

			/**
			 * checkForNulls throws NullPointerException if any element is null. Otherwise it keeps
			 * the caller's list as is, and the list is copied only when build() constructs the
			 * message.
			 */
			public Builder tag(List<String> tag) {
				this.tag = checkForNulls(tag);
				return this;
			}

			@Override
			public ObjTag build() {
				// Throws when tagGroupName, the only REQUIRED field here, is still null. An unset
				// tag list is allowed.
				checkRequiredFields();
				return new ObjTag(this);
			}

		}

	}
	
	public static final class Builder extends Message.Builder<HwTagListResp> {

		public Long state;

		public String msg;

		public List<ObjTag> objTag;

		public Builder() {
			super();
		}

		public Builder(HwTagListResp message) {
			super(message);
			if (message != null) {
				this.state = message.state;
				this.msg = message.msg;
				// The builder gets its own copy, for the same reason as in ObjTag.Builder.
				this.objTag = copyOf(message.objTag);
			}
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder objTag(List<ObjTag> objTag) {
			this.objTag = checkForNulls(objTag);
			return this;
		}

		@Override
		public HwTagListResp build() {
			// state and msg must be set, but objTag may be left unset.
			checkRequiredFields();
			return new HwTagListResp(this);
		}

	}

}
