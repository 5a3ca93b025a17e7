/*
 * Defines an immutable Wire protobuf message that carries a status value, a text message, a total
 * count and a repeated list of nested ObjAlbumType entries, each of which is its own message with
 * five required fields. Instances come either from the public constructors or from the nested
 * Builder classes, whose build() checks the REQUIRED fields and then passes itself to the private
 * Builder-taking constructor. The ProtoField tag numbers and datatypes fix the wire format, so
 * renumbering a tag or changing its type breaks compatibility with data already encoded. Equality
 * and hashing cover every field, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwLocalAlbumTypeListResp extends Message {

    /**
     * Default values for the matching fields. The constructors do not substitute them, so a field
     * left unset stays null on the message.
     */
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final Long DEFAULT_ALLCOUNT = 0L;
    public static final List<ObjAlbumType> DEFAULT_OBJALBUMTYPE = Collections.emptyList();
    /**
     * Tag 1 is INT64 on the wire and is held as a boxed Long, so "not set" can be null until
     * build() validates it.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long allCount;
    /**
     * Repeated nested messages under tag 4. REPEATED fields are not part of the required-field
     * check, so building with no entries is allowed.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = ObjAlbumType.class, tag = 4)
    public final List<ObjAlbumType> objAlbumType;

    /**
     * This constructor does no required-field check itself, so a message made through it can hold
     * nulls in REQUIRED fields; only Builder.build() enforces them.
     */
    public HwLocalAlbumTypeListResp(Long state, String msg, Long allCount, List<ObjAlbumType> objAlbumType) {
        this.state = state;
        this.msg = msg;
        this.allCount = allCount;
        this.objAlbumType = immutableCopyOf(objAlbumType);
    }

    /**
     * Reached only from Builder.build() after checkRequiredFields() has passed. setBuilder then
     * hands the builder to the Message base class so it can take over what it keeps there.
     */
    private HwLocalAlbumTypeListResp(Builder builder) {
        this(builder.state, builder.msg, builder.allCount, builder.objAlbumType);
        setBuilder(builder);
    }

    /**
     * Two messages are equal when all four fields match under the base class's per-field equals
     * helper. An object of any other type is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HwLocalAlbumTypeListResp)) {
            return false;
        }
        HwLocalAlbumTypeListResp other = (HwLocalAlbumTypeListResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(allCount, other.allCount)
                && equals(objAlbumType, other.objAlbumType);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited hashCode field means "not yet computed", so a message whose hash
        // really works out to 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            // Worked example: state 1, msg null, allCount 0 and an empty list give 1, then 1*37+0
            // = 37, then 37*37+0 = 1369, then 1369*37+1 = 50654, because an empty List hashes to
            // 1.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
            // A null list adds 1, the same as an empty list's hash, so the two cases hash alike.
            result = result * 37 + (objAlbumType != null ? objAlbumType.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, chainable holder for field values. Fields can be set directly or through the
     * setters, and nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<HwLocalAlbumTypeListResp> {

        public Long state;

        public String msg;

        public Long allCount;

        public List<ObjAlbumType> objAlbumType;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so it can be edited and rebuilt. The scalars
         * are assigned as they are, and the list goes through copyOf.
         */
        public Builder(HwLocalAlbumTypeListResp message) {
            super(message);
            // A null message leaves every field null, which is the same state as the no-argument
            // constructor.
            if (message == null) {
                return;
            }
            this.state = message.state;
            this.msg = message.msg;
            this.allCount = message.allCount;
            this.objAlbumType = copyOf(message.objAlbumType);
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder allCount(Long allCount) {
            this.allCount = allCount;
            return this;
        }

        /**
         * checkForNulls screens the supplied list for null elements before storing it.
         */
        public Builder objAlbumType(List<ObjAlbumType> objAlbumType) {
            this.objAlbumType = checkForNulls(objAlbumType);
            return this;
        }

        @Override
        public HwLocalAlbumTypeListResp build() {
            // Rejects the build if any REQUIRED field (state, msg, allCount) is still null.
            // objAlbumType may be left unset.
            checkRequiredFields();
            return new HwLocalAlbumTypeListResp(this);
        }
    }

    /**
     * Nested message for one entry, with five REQUIRED fields on tags 1 to 5. It repeats the outer
     * message's constructor, equals, hashCode and Builder pattern.
     */
    public static final class ObjAlbumType extends Message {

        public static final String DEFAULT_ALBUMTYPECOVER = "";
        public static final String DEFAULT_ALBUMTYPEDESC = "";
        public static final String DEFAULT_ALBUMTYPENAME = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ALBUMTYPEID = 0L;
        public static final Long DEFAULT_ALBUMCOUNT = 0L;
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long albumTypeId;

        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String albumTypeName;
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
        public final String albumTypeCover;
        @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
        public final String albumTypeDesc;
        @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
        public final Long albumCount;

        /**
         * Like the outer public constructor, this one skips the required-field check, so nulls
         * pass through.
         */
        public ObjAlbumType(Long albumTypeId, String albumTypeName, String albumTypeCover, String albumTypeDesc, Long albumCount) {
            this.albumTypeId = albumTypeId;
            this.albumTypeName = albumTypeName;
            this.albumTypeCover = albumTypeCover;
            this.albumTypeDesc = albumTypeDesc;
            this.albumCount = albumCount;
        }

        private ObjAlbumType(Builder builder) {
            this(builder.albumTypeId, builder.albumTypeName, builder.albumTypeCover, builder.albumTypeDesc, builder.albumCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ObjAlbumType)) {
                return false;
            }
            ObjAlbumType other = (ObjAlbumType) o;
            return equals(albumTypeId, other.albumTypeId)
                    && equals(albumTypeName, other.albumTypeName)
                    && equals(albumTypeCover, other.albumTypeCover)
                    && equals(albumTypeDesc, other.albumTypeDesc)
                    && equals(albumCount, other.albumCount);
        }

        /**
         * Same lazy caching as the outer hashCode: the five fields are folded in declaration order
         * with multiplier 37, and a null field adds 0.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = albumTypeId != null ? albumTypeId.hashCode() : 0;
                result = result * 37 + (albumTypeName != null ? albumTypeName.hashCode() : 0);
                result = result * 37 + (albumTypeCover != null ? albumTypeCover.hashCode() : 0);
                result = result * 37 + (albumTypeDesc != null ? albumTypeDesc.hashCode() : 0);
                result = result * 37 + (albumCount != null ? albumCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjAlbumType> {

            public Long albumTypeId;

            public String albumTypeName;

            public String albumTypeCover;

            public String albumTypeDesc;

            public Long albumCount;

            public Builder() {
            }

            /**
             * A null message returns early and leaves all five fields null.
             */
            public Builder(ObjAlbumType message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.albumTypeId = message.albumTypeId;
                this.albumTypeName = message.albumTypeName;
                this.albumTypeCover = message.albumTypeCover;
                this.albumTypeDesc = message.albumTypeDesc;
                this.albumCount = message.albumCount;
            }

            public Builder albumTypeId(Long albumTypeId) {
                this.albumTypeId = albumTypeId;
                return this;
            }

            public Builder albumTypeName(String albumTypeName) {
                this.albumTypeName = albumTypeName;
                return this;
            }

            public Builder albumTypeCover(String albumTypeCover) {
                this.albumTypeCover = albumTypeCover;
                return this;
            }

            public Builder albumTypeDesc(String albumTypeDesc) {
                this.albumTypeDesc = albumTypeDesc;
                return this;
            }

            public Builder albumCount(Long albumCount) {
                this.albumCount = albumCount;
                return this;
            }

            /**
             * All five fields are REQUIRED, so leaving any of them null makes build() fail.
             */
            @Override
            public ObjAlbumType build() {
                checkRequiredFields();
                return new ObjAlbumType(this);
            }
        }

    }

}
