/*
 * Immutable Wire protobuf message for a play download record, with a required int64 voice id (tag
 * 1) and user id (tag 2). Build it through Builder, whose build checks both fields, or through the
 * public constructor, which checks nothing. The private constructor also attaches the builder via
 * setBuilder.
 */
package Jjd.messagePush.vo.reporting.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 播放下载记录 DownloadRecordReq
 *
 */
public final class DownloadRecordReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_VOICEID = 0L;
	public static final Long DEFAULT_USERID = 0L;

	/**
	 * 音频id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long voiceId;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	public DownloadRecordReq(Long voiceId, Long userId) {
		this.voiceId = voiceId;
		this.userId = userId;
	}

	private DownloadRecordReq(Builder builder) {
		this(builder.voiceId, builder.userId);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<DownloadRecordReq> {

		public Long voiceId;
		public Long userId;

		public Builder() {
		}

		/**
		 * A null message leaves the builder empty, like the no-argument constructor.
		 */
		public Builder(DownloadRecordReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.voiceId = message.voiceId;
			this.userId = message.userId;
		}

		/**
		 * 音频id
		 */

		public Builder voiceId(Long voiceId) {
			this.voiceId = voiceId;
			return this;
		}

		/**
		 * 用户id
		 */

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public DownloadRecordReq build() {
			checkRequiredFields();
			return new DownloadRecordReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof DownloadRecordReq)) {
			return false;
		}
		DownloadRecordReq o = (DownloadRecordReq) other;
		// The inherited two-argument equals treats two nulls as equal, so unset fields compare
		// equal.
		return equals(voiceId, o.voiceId) && equals(userId, o.userId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Cached on first call: voiceId 3 and userId 4 give 3*37+4 = 115; a result of 0 is
		// recomputed each time.
		if (result == 0) {
			result = voiceId != null ? voiceId.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
