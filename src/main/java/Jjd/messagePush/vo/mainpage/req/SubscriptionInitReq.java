/*
 * Wire protobuf message pairing a required user id with a repeated list of int64 album ids. The
 * constructor stores an unmodifiable copy of the list, so later edits to the caller's list do not
 * reach the message. The Builder works on its own mutable copy, and build refuses to run while
 * userId is null. An empty or unset list does not block the build.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubscriptionInitReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> albumIdArray;

    public SubscriptionInitReq(Long userId, List<Long> albumIdArray) {
        this.userId = userId;
        // immutableCopyOf turns a null list into an empty one, so albumIdArray is non-null after
        // construction.
        this.albumIdArray = immutableCopyOf(albumIdArray);
    }

    private SubscriptionInitReq(Builder builder) {
        this(builder.userId, builder.albumIdArray);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof SubscriptionInitReq)) return false;
        SubscriptionInitReq other = (SubscriptionInitReq) object;
        return equals(userId, other.userId)
                && equals(albumIdArray, other.albumIdArray);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // A null list contributes 1 rather than 0. With userId 5 and an empty list (list hash
            // 1), the result is 5 * 37 + 1 = 186.
            result = result * 37 + (albumIdArray != null ? albumIdArray.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionInitReq> {

        public Long userId;
        public List<Long> albumIdArray;

        public Builder() {
        }

        public Builder(SubscriptionInitReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            // Copies the list so that edits made through the builder never touch the source
            // message's list.
            this.albumIdArray = copyOf(message.albumIdArray);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder albumIdArray(List<Long> albumIdArray) {
            // checkForNulls throws on a list holding a null element, since a repeated int64 cannot
            // encode null; a null list itself is accepted.
            this.albumIdArray = checkForNulls(albumIdArray);
            return this;
        }

        @Override
        public SubscriptionInitReq build() {
            // Only userId is required here; albumIdArray may be absent.
            checkRequiredFields();
            return new SubscriptionInitReq(this);
        }
    }

}
