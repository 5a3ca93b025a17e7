/*
 * Holds a Wire protobuf request with a required 64-bit userId (tag 1) and an optional mark (tag
 * 2). Callers either fill a Builder, whose build() rejects a missing userId before the private
 * constructor copies the fields, or call the public constructor directly, which checks nothing.
 * equals and hashCode compare both fields null-safely, and the hash is cached in the Message base.
 */
package Jjd.messagePush.vo.trends.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CircleListReq extends Message{

	private static final long serialVersionUID = 0L;

	/**
	 * No constructor here applies these defaults; an unset field stays null.
	 */
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final Long DEFAULT_MARK = Long.valueOf(0L);

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long mark;

	public CircleListReq(Long user_id, Long mark) {
		this.userId = user_id;
		this.mark = mark;
	}

	private CircleListReq(Builder builder) {
		this(builder.userId, builder.mark);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof CircleListReq))
			return false;
		CircleListReq oth = (CircleListReq) obj;
		return equals(userId, oth.userId) && equals(mark, oth.mark);
	}

	@Override
	public int hashCode() {
		// Zero marks a hash not yet computed; for example, userId 1 and mark 2 give 37*1+2 = 39.
		int ret = hashCode;
		if (ret == 0) {
			ret = (userId != null ? userId.hashCode() : 0);
			ret = 37 * ret + (mark != null ? mark.hashCode() : 0);
			hashCode = ret;
		}
		return ret;
	}

	public static final class Builder extends Message.Builder<CircleListReq> {
		public Long userId;
		public Long mark;

		public Builder() {
		}

		public Builder(CircleListReq message) {
			super(message);
			if (message == null) {
				return;
			} else {
				this.userId = message.userId;
				this.mark = message.mark;
				return;
			}
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder mark(Long mark) {
			this.mark = mark;
			return this;
		}

		public CircleListReq build() {
			super.checkRequiredFields();
			return new CircleListReq(this);
		}
	}

}
