/*
 * Holds a request for one album's details: a required user ID and album ID plus an optional album
 * type. The Builder collects the values. build rejects a missing required field, then the private
 * constructor copies the values and registers the builder with the Message base. The public
 * constructor takes values without any check. equals and hashCode cover the same three fields in
 * the same order.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取专辑详情请求
 */
public final class AlbumInfoReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID 		= Long.valueOf(0L); //用户ID
    public static final Long DEFAULT_ALBUMID 		= Long.valueOf(0L); //专辑ID
    public static final Long DEFAULT_ALBUMTYPE 		= Long.valueOf(0L); //专辑类型 ID

    @ProtoField(tag = 1, type = INT64, label = REQUIRED) 
    public final Long userId;  //用户ID

    @ProtoField(tag = 2, type = INT64, label = REQUIRED) 
    public final Long albumId;	//专辑ID
    
    /**
     * This field has no REQUIRED label, so build accepts null here and the message then stores
     * null.
     */
    @ProtoField(tag = 3, type = INT64) 
    public final Long albumType; //专辑类型 ID

    /**
     * Only reached from build, after the required-field check has passed.
     */
    private AlbumInfoReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.albumType);
        setBuilder(builder);
    }

    public AlbumInfoReq(Long userId, Long albumId, Long albumType) {
        this.userId = userId;
        this.albumId = albumId;
        this.albumType = albumType;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(!(obj instanceof AlbumInfoReq)) {
                return false;
            } else {
                AlbumInfoReq o = (AlbumInfoReq)obj;
                // The comparison is null-safe, so a null albumType matches only another null
                // albumType.
                return this.equals(this.userId, o.userId) && this.equals(this.albumId, o.albumId)
                			&& equals(this.albumType, o.albumType);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field adds 0. Example: userId 1, albumId 2, albumType null gives 1, then 39, then
        // 39*37+0=1443. The result is cached in the base field unless it is 0.
        int result = this.hashCode;
        if(result == 0) {
            int result1 = this.userId != null?this.userId.hashCode():0;
            result1 = result1 * 37 + (this.albumId != null?this.albumId.hashCode():0);
            result1 = result1 * 37 + (this.albumType != null?this.albumType.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumInfoReq> {

        public Long userId;
        public Long albumId;
        public Long albumType;
        
        public Builder() {
        }

        public Builder(AlbumInfoReq message) {
            super(message);
            // With a null message the builder starts empty, like the no-arg constructor.
            if(message != null) {
                this.userId = ((AlbumInfoReq)message).userId;
                this.albumId = message.albumId;
                this.albumType = message.albumType;
            }
        }

        public AlbumInfoReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public AlbumInfoReq.Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        public AlbumInfoReq.Builder albumType(Long albumType) {
            this.albumType = albumType;
            return this;
        }
        
        public AlbumInfoReq build() {
            // Only userId and albumId are checked here, and albumType may stay null.
            checkRequiredFields();
            return new AlbumInfoReq(this);
        }
    }
}
