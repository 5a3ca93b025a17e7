/*
 * Defines the Wire protobuf message pushed when a paid album purchase completes: two repeated
 * lists of album and voice ids plus a required pay type. Builder setters collect the values, and
 * build() verifies that payType is set before the private constructor runs. The constructor
 * freezes both lists with immutableCopyOf, so the message cannot change after creation, which the
 * cached hashCode depends on.
 */
package Jjd.messagePush.vo.payservice.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumCompletePush extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Long> DEFAULT_ALBUMIDLIST = Collections.emptyList();
	public static final List<Long> DEFAULT_VOICEIDLIST = Collections.emptyList();
	public static final Long DEFAULT_PAYTYPE = 0L;

	@ProtoField(tag = 1, type = INT64, label = REPEATED)
	public final List<Long> albumIdList;
	
	@ProtoField(tag = 2, type = INT64, label = REPEATED)
	public final List<Long> voiceIdList;
	

	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long payType;

	public PayAlbumCompletePush(List<Long> albumIdList, List<Long> voiceIdList, Long payType) {
		// Stores an unmodifiable copy, so later edits to the caller's list do not reach the
		// message.
		this.albumIdList = immutableCopyOf(albumIdList);
		this.voiceIdList = immutableCopyOf(voiceIdList);
		this.payType = payType;
	}

	private PayAlbumCompletePush(Builder builder) {
		this(builder.albumIdList, builder.voiceIdList, builder.payType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PayAlbumCompletePush))
			return false;
		PayAlbumCompletePush o = (PayAlbumCompletePush) other;
		return equals(albumIdList, o.albumIdList) && equals(voiceIdList, o.voiceIdList) && equals(payType, o.payType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list adds 1 here, the same as an empty list's hashCode. With both lists empty
			// and payType null, the value goes 1, then 38, then 1406.
			result = albumIdList != null ? albumIdList.hashCode() : 1;
			result = result * 37 + (voiceIdList != null ? voiceIdList.hashCode() : 1);
			result = result * 37 + (payType != null ? payType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PayAlbumCompletePush> {
		public List<Long> albumIdList;
		public List<Long> voiceIdList;
		public Long payType;

		public Builder() {
		}

		public Builder(PayAlbumCompletePush message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder its own copy, so editing the builder's list leaves the
			// source message untouched.
			this.albumIdList = copyOf(message.albumIdList);
			this.voiceIdList = copyOf(message.voiceIdList);
			this.payType = message.payType;
		}

		public Builder albumIdList(List<Long> albumIdList) {
			// checkForNulls rejects a list that contains a null element before storing it.
			this.albumIdList = checkForNulls(albumIdList);
			return this;
		}
		
		public Builder voiceIdList(List<Long> voiceIdList) {
			this.voiceIdList = checkForNulls(voiceIdList);
			return this;
		}


		public Builder payType(Long payType) {
			this.payType = payType;
			return this;
		}

		@Override
		public PayAlbumCompletePush build() {
			// Only payType is REQUIRED; either list may stay unset.
			checkRequiredFields();
			return new PayAlbumCompletePush(this);
		}
	}

}
