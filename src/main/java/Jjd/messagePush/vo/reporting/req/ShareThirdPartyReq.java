/*
 * Immutable Wire protobuf message for a third-party share request, with a required int64 share id
 * (tag 1) and share platform (tag 2). Values come either from the public constructor, unchecked,
 * or from Builder.build, which checks required fields first. equals and hashCode cover both
 * fields.
 */
package Jjd.messagePush.vo.reporting.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 第三方分享 ShareThirdPartyReq
 *
 */
public final class ShareThirdPartyReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_SHAREID = 0L;
	public static final Long DEFAULT_SHARETYPE = 0L;

	/**
	 * 分享信息id
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long shareId;

	/**
	 * 分享平台
	 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long shareType;

	public ShareThirdPartyReq(Long shareId, Long shareType) {
		this.shareId = shareId;
		this.shareType = shareType;
	}

	private ShareThirdPartyReq(Builder builder) {
		this(builder.shareId, builder.shareType);
		// setBuilder hands the builder's unknown-field data to the message after this(...) has set
		// both fields.
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<ShareThirdPartyReq> {

		public Long shareId;
		public Long shareType;

		public Builder() {
		}

		public Builder(ShareThirdPartyReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.shareId = message.shareId;
			this.shareType = message.shareType;
		}

		/**
		 * 分享信息id
		 */

		public Builder shareId(Long shareId) {
			this.shareId = shareId;
			return this;
		}

		/**
		 * 分享平台
		 */

		public Builder shareType(Long shareType) {
			this.shareType = shareType;
			return this;
		}

		@Override
		public ShareThirdPartyReq build() {
			// A null shareId or shareType makes this fail instead of returning a message.
			checkRequiredFields();
			return new ShareThirdPartyReq(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ShareThirdPartyReq)) {
			return false;
		}
		ShareThirdPartyReq o = (ShareThirdPartyReq) other;
		return equals(shareId, o.shareId) && equals(shareType, o.shareType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Order matters: shareId 2 and shareType 1 give 2*37+1 = 75, while the swapped pair
			// gives 1*37+2 = 39.
			result = shareId != null ? shareId.hashCode() : 0;
			result = result * 37 + (shareType != null ? shareType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
