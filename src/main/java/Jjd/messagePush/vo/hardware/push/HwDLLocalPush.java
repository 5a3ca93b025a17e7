/*
 * Wire protobuf message with a repeated list of nested ObjVoice entries under tag 1 and a required
 * 64-bit dlType under tag 2; each ObjVoice carries a required id plus a network path and a local
 * path string. Entries are built first with ObjVoice.Builder, gathered into a list and handed to
 * the outer Builder, whose build checks required fields before the private constructor runs.
 * Equality and the lazily cached hash combine every field in declaration order, and nested entries
 * take part through the list's own equals and hashCode.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwDLLocalPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
	public static final Long DEFAULT_DLTYPE = (long) 0;

	@ProtoField(tag = 1, label = REPEATED, messageType = ObjVoice.class)
	public final List<ObjVoice> objVoice;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long dlType;

	public HwDLLocalPush(List<ObjVoice> objVoice, Long dlType) {
		this.objVoice = immutableCopyOf(objVoice);
		this.dlType = dlType;
	}

	private HwDLLocalPush(Builder builder) {
		this(builder.objVoice, builder.dlType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwDLLocalPush))
			return false;
		HwDLLocalPush o = (HwDLLocalPush) other;
		return equals(objVoice, o.objVoice) && equals(dlType, o.dlType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list counts as 1, the same value an empty List hashes to, so null and empty
			// hash alike; an empty list with dlType 2 gives 1*37+2 = 39.
			result = objVoice != null ? objVoice.hashCode() : 1;
			result = result * 37 + (dlType != null ? dlType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwDLLocalPush> {

		public List<ObjVoice> objVoice;
		public Long dlType;

		public Builder() {
		}

		public Builder(HwDLLocalPush message) {
			super(message);
			if (message == null)
				return;
			// Starting from an existing message lets a caller change one field and rebuild; a null
			// message leaves every builder field unset.
			this.objVoice = copyOf(message.objVoice);
			this.dlType = message.dlType;
		}

		public Builder objVoice(List<ObjVoice> objVoice) {
			// checkForNulls screens the given list for null entries before the builder keeps it.
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		public Builder dlType(Long dlType) {
			this.dlType = dlType;
			return this;
		}

		@Override
		public HwDLLocalPush build() {
			// Only dlType is a REQUIRED scalar here, so it is what can make this fail; an unset
			// objVoice list is allowed.
			checkRequiredFields();
			return new HwDLLocalPush(this);
		}
	}

	/**
	 * One voice entry of the outer list; all three fields are REQUIRED, so ObjVoice.Builder.build
	 * rejects an entry missing any of them.
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID = (long) 0;
		public static final String DEFAULT_NETPATH = "";
		public static final String DEFAULT_LOCALPATH = "";

		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long voiceId;

		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String netPath;

		@ProtoField(tag = 3, type = STRING, label = REQUIRED)
		public final String localPath;

		public ObjVoice(Long voiceId, String netPath, String localPath) {
			this.voiceId = voiceId;
			this.netPath = netPath;
			this.localPath = localPath;
		}

		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.netPath, builder.localPath);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjVoice))
				return false;
			ObjVoice o = (ObjVoice) other;
			return equals(voiceId, o.voiceId) && equals(netPath, o.netPath) && equals(localPath, o.localPath);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Chains the three fields with multiplier 37, so voiceId 1 with both paths null
				// gives (1*37+0)*37+0 = 1369.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (netPath != null ? netPath.hashCode() : 0);
				result = result * 37 + (localPath != null ? localPath.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public String netPath;
			public String localPath;

			public Builder() {
			}

			public Builder(ObjVoice message) {
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.netPath = message.netPath;
				this.localPath = message.localPath;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder netPath(String netPath) {
				this.netPath = netPath;
				return this;
			}

			public Builder localPath(String localPath) {
				this.localPath = localPath;
				return this;
			}

			@Override
			public ObjVoice build() {
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}

}
