/*
 * Carries a request that pairs one user ID with two lists of IDs, one for voice items and one for
 * live items, as a Wire protobuf message. Callers fill a Builder, whose build() checks the
 * REQUIRED userId and then calls the private constructor. The public constructor can also be
 * called directly, and it skips that check. Both constructors pass the lists through
 * immutableCopyOf, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/** 用户语音-初始化请求 */
public final class UserVoiceListInitReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
	public static final List<Long> DEFAULT_LIVEIDARRAY = Collections.emptyList();

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 用户语音ID */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> voiceIdArray;

	/** 直播ID */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> liveIdArray;

	public UserVoiceListInitReq(Long userId, List<Long> voiceIdArray, List<Long> liveIdArray) {
		this.userId = userId;
		// Repeated fields go through immutableCopyOf instead of being stored as given, unlike the
		// scalar userId.
		this.voiceIdArray = immutableCopyOf(voiceIdArray);
		this.liveIdArray = immutableCopyOf(liveIdArray);
	}

	private UserVoiceListInitReq(Builder builder) {
		this(builder.userId, builder.voiceIdArray, builder.liveIdArray);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof UserVoiceListInitReq))
			return false;
		UserVoiceListInitReq other = (UserVoiceListInitReq) o;
		// Lists compare with List.equals, so order matters: the lists [1,2] and [2,1] make unequal
		// requests.
		return equals(userId, other.userId) && equals(voiceIdArray, other.voiceIdArray)
				&& equals(liveIdArray, other.liveIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks a hash that has not been computed yet, so a message whose fields hash to
		// exactly 0 is recomputed on every call.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null list adds 1, while a null userId adds 0. An empty list also hashes to 1 under
			// the List contract, so userId 5 with both lists empty gives 5*37+1=186, then
			// 186*37+1=6883.
			result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
			result = result * 37 + (liveIdArray != null ? liveIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserVoiceListInitReq> {

		public Long userId;
		public List<Long> voiceIdArray;
		public List<Long> liveIdArray;

		public Builder() {
		}

		public Builder(UserVoiceListInitReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.voiceIdArray = copyOf(message.voiceIdArray);
			this.liveIdArray = copyOf(message.liveIdArray);
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 用户语音ID */
		public Builder voiceIdArray(List<Long> voiceIdArray) {
			// This setter and liveIdArray route the list through checkForNulls; assigning the
			// public field directly skips that step.
			this.voiceIdArray = checkForNulls(voiceIdArray);
			return this;
		}

		/** 直播ID */
		public Builder liveIdArray(List<Long> liveIdArray) {
			this.liveIdArray = checkForNulls(liveIdArray);
			return this;
		}

		@Override
		public UserVoiceListInitReq build() {
			checkRequiredFields();
			return new UserVoiceListInitReq(this);
		}
	}

}
