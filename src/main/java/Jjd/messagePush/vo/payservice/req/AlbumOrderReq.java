/*
 * Immutable Wire protobuf request holding a REQUIRED user ID and a repeated list of album IDs. The
 * Builder checks a supplied list for null elements, and build() checks that userId is set. The
 * constructor stores the list through Wire's immutableCopyOf. equals compares both fields, and
 * hashCode caches a hash in which a null list counts as 1.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("rawtypes")
public final class AlbumOrderReq extends Message {

    // 用户的唯一标识
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    
    // 故事的列表
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> albumIdArray;

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    /**
     * Empty-list default; this class never reads it.
     */
    public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();

    /**
     * No required-field check on this path, so userId may be null.
     */
    public AlbumOrderReq(Long userId, List<Long> albumIdArray) {
        this.userId = userId;
        this.albumIdArray = immutableCopyOf(albumIdArray);
    }

    private AlbumOrderReq(Builder builder) {
        this(builder.userId, builder.albumIdArray);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AlbumOrderReq)) return false;
        AlbumOrderReq o = (AlbumOrderReq) other;
        return equals(userId, o.userId) &&
                equals(albumIdArray, o.albumIdArray);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // A null list adds 1, the same value Java's List.hashCode gives an empty list. So
            // userId 2 hashes to 2*37+1=75 whether albumIdArray is null or empty.
            result = result * 37 + (albumIdArray != null ? albumIdArray.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AlbumOrderReq> {

        public Long userId;
        public List<Long> albumIdArray;

        public Builder() {
            super();
        }

        public Builder(AlbumOrderReq message) {
            super(message);
            // With a null message both fields stay null; otherwise the list goes through copyOf
            // while userId is assigned directly.
            if (message == null) return;
            this.userId = message.userId;
            this.albumIdArray = copyOf(message.albumIdArray);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        
        public Builder albumIdArray(List<Long> albumIdArray) {
            // checkForNulls looks for null elements in the list. The list itself may be left
            // unset, since the field is repeated, not REQUIRED.
            this.albumIdArray = checkForNulls(albumIdArray);
            return this;
        }

        @Override
        public AlbumOrderReq build() {
            // Only userId is REQUIRED, so an empty or missing album list still builds.
            checkRequiredFields();
            return new AlbumOrderReq(this);
        }
    }
}
