/*
 * Immutable Wire message that asks for the voice list of the device named by serialNum, for
 * userId, with a repeated voiceIdArray of voice ids. serialNum and userId are REQUIRED. The
 * repeated list is not checked by build, so it may be left unset. The public constructor wraps the
 * list with immutableCopyOf instead of storing the caller's list. The builder's list setter runs
 * checkForNulls on its argument. Equality and the cached hash treat the list by content.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 语音列表请求
 */
public final class HwVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
	public static final Long DEFAULT_USERID = 0L;

	/** 硬件设备唯一标志 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;

	/** 语音ID列表 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> voiceIdArray;

	/** 用户ID（缺省值为0） */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public HwVoiceListReq(String serialNum, List<Long> voiceIdArray, Long userId) {
		this.serialNum = serialNum;
		// Passing the list through immutableCopyOf keeps the message's view of it from being
		// changed through this field.
		this.voiceIdArray = immutableCopyOf(voiceIdArray);
		this.userId = userId;
	}

	private HwVoiceListReq(Builder builder) {
		this(builder.serialNum, builder.voiceIdArray, builder.userId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof HwVoiceListReq))
			return false;
		HwVoiceListReq other = (HwVoiceListReq) obj;
		return equals(serialNum, other.serialNum) && equals(voiceIdArray, other.voiceIdArray) && equals(userId, other.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = serialNum != null ? serialNum.hashCode() : 0;
			// A null list contributes 1 rather than 0. Example: serialNum "A" (65), voiceIdArray
			// [1L, 2L] (list hash 31*(31+1)+2 = 994) and userId 5L give (65*37+994)*37+5 =
			// 3399*37+5 = 125768.
			result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** builder */
	public static final class Builder extends Message.Builder<HwVoiceListReq> {

		/** 硬件设备唯一标志 */
		public String serialNum;

		/** 语音ID列表 */
		public List<Long> voiceIdArray;

		/** 用户ID（缺省值为0） */
		public Long userId;

		public Builder() {
		}

		public Builder(HwVoiceListReq message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			// copyOf is applied to the list so the builder can edit its own list without touching
			// the message's.
			this.voiceIdArray = copyOf(message.voiceIdArray);
			this.userId = message.userId;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder voiceIdArray(List<Long> voiceIdArray) {
			// checkForNulls rejects a list containing null elements. Assigning the public field
			// directly bypasses this check.
			this.voiceIdArray = checkForNulls(voiceIdArray);
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public HwVoiceListReq build() {
			// Checks serialNum and userId only; a REPEATED field is not required.
			checkRequiredFields();
			return new HwVoiceListReq(this);
		}
	}

}
