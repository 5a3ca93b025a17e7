/*
 * Holds a request to delete private messages for one user as an immutable Wire protobuf message.
 * It carries a list of message ids, so several messages can be removed at once. The Builder stores
 * the list through checkForNulls, and build() has the library check that the REQUIRED userId is
 * set. The constructor stores the list through immutableCopyOf. equals compares userId and the
 * list, and hashCode caches a value computed from both.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DelPrivateMsgReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_MSGID = Collections.emptyList();

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 私信id(可以批量删除)
	 */
	@ProtoField(tag = 2, type = INT64, label = REPEATED)
	public final List<Long> msgId;

	public DelPrivateMsgReq(Long userId, List<Long> msgId) {
		this.userId = userId;
		// The list goes through immutableCopyOf rather than being stored as passed.
		this.msgId = immutableCopyOf(msgId);
	}

	private DelPrivateMsgReq(DelPrivateMsgReq.Builder builder) {
		this(builder.userId, builder.msgId);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<DelPrivateMsgReq> {

		public Long userId;

		public List<Long> msgId;

		public Builder() {
		}

		public Builder(DelPrivateMsgReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.msgId = copyOf(message.msgId);
		}

		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 私信id(可以批量删除)
		 */
		public Builder msgId(List<Long> msgId) {
			this.msgId = checkForNulls(msgId);
			return this;
		}

		@Override
		public DelPrivateMsgReq build() {
			// Only userId is REQUIRED; msgId is REPEATED, so build() does not demand it.
			checkRequiredFields();
			return new DelPrivateMsgReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DelPrivateMsgReq))
			return false;
		DelPrivateMsgReq other = (DelPrivateMsgReq) obj;
		return equals(userId, other.userId) && equals(msgId, other.msgId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// Unlike the other fields, a null list adds 1 rather than 0. For example, userId 7
			// with a null list gives 7 * 37 + 1 = 260.
			result = result * 37 + (msgId != null ? msgId.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
