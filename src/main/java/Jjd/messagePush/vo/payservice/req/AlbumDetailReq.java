/*
 * Immutable Wire protobuf request carrying a user ID, an album ID and an optional entry type.
 * Callers fill an AlbumDetailReq.Builder and call build(), which checks the two REQUIRED fields
 * before the private constructor takes the builder's values. equals and hashCode then cover all
 * three fields, and the hash is cached in the Message base class's hashCode field.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@SuppressWarnings("rawtypes")
public final class AlbumDetailReq extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    // 故事ID
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long albumId;
    
    // 请求入口
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long entryType;

    private static final long serialVersionUID = 0L;
    /**
     * Zero defaults for each field. Nothing in this class reads them, so an unset field stays null
     * rather than taking these values.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_ALBUMID = 0L;
    public static final Long DEFAULT_ENTRYTYPE = 0L;

    /**
     * Stores the values as given, with no required-field check, so unlike build() it can produce a
     * message whose userId or albumId is null.
     */
    public AlbumDetailReq(Long userId, Long albumId, Long entryType) {
        this.userId = userId;
        this.albumId = albumId;
        this.entryType = entryType;
    }

    /**
     * Reached only from build(); the builder is handed to the Wire base class after the three
     * fields are set.
     */
    private AlbumDetailReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.entryType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AlbumDetailReq)) return false;
        AlbumDetailReq o = (AlbumDetailReq) other;
        return equals(userId, o.userId)
                && equals(albumId, o.albumId)
                && equals(entryType, o.entryType);
    }

    @Override
    public int hashCode() {
        // hashCode is the base class's cache, and 0 means not yet computed. Example: userId 5,
        // albumId 7 and entryType null give 5, then 5*37+7=192, then 192*37+0=7104, which is
        // stored. A true result of 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (entryType != null ? entryType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AlbumDetailReq> {

        public Long userId;
        public Long albumId;
        public Long entryType;

        public Builder() {
            super();
        }

        public Builder(AlbumDetailReq message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument builder.
            if (message == null) return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.entryType = message.entryType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        
        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }
        
        public Builder entryType(Long entryType) {
            this.entryType = entryType;
            return this;
        }

        @Override
        public AlbumDetailReq build() {
            // checkRequiredFields fails when userId or albumId is still null. entryType is
            // optional and may be left unset.
            checkRequiredFields();
            return new AlbumDetailReq(this);
        }
    }
}
