/*
 * Defines the Wire protocol-buffer messages for a paged album list. An outer
 * DissertationAlbumListResp holds a required state and msg and an optional Result. That Result
 * carries required lastReqTime, pageCount and totalCount, a repeated list of ObjAlbum entries and
 * an optional dissertationName, and all nine ObjAlbum fields are required. Messages are built leaf
 * first: ObjAlbum through its Builder, the list into Result.Builder, then the Result into the
 * outer Builder, with each build() checking required fields before its private constructor runs.
 * Each message compares field by field and caches its hash in the base class.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DissertationAlbumListResp extends Message {

    /**
     * No constructor applies these DEFAULT_ values; a field left unset on a builder stays null in
     * the built message.
     */
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    /**
     * state (tag 1) and msg (tag 2) are REQUIRED and checked only when Builder.build() runs;
     * result (tag 3) is optional and may be null.
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
    public final Long state;
    @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
    public final String msg;
    @ProtoField(tag = 3)
    public final DissertationAlbumListResp.Result result;

    /**
     * Direct construction bypasses checkRequiredFields, so state or msg can be null in a message
     * made this way.
     */
    public DissertationAlbumListResp(Long state, String msg, DissertationAlbumListResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * this(...) must be the first statement, so setBuilder runs only after every field is assigned
     * from the builder.
     */
    private DissertationAlbumListResp(DissertationAlbumListResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if(other == this) {
            isEqual = true;
        } else if(!(other instanceof DissertationAlbumListResp)) {
            isEqual = false;
        } else {
            DissertationAlbumListResp o = (DissertationAlbumListResp)other;
            // Fields are compared in declaration order, stopping at the first mismatch; the
            // instanceof check makes every other type unequal.
            isEqual = this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.result, o.result);
        }

        return isEqual;
    }

    public int hashCode() {
        // 0 marks the cache as empty, so a message whose hash works out to 0 recomputes each call;
        // state 0L, msg "" and result null fold to exactly 0.
        int result = this.hashCode;
        if(result == 0) {
            int hashCode = this.state != null?this.state.hashCode():0;
            // Null fields add 0, and each step multiplies by 37; for state 2L, msg null and result
            // null the hash is (2*37+0)*37+0 = 2738.
            hashCode = (hashCode * 37 + (this.msg != null?this.msg.hashCode():0)) * 37 + (this.result != null?this.result.hashCode():0);
            result = hashCode;
            this.hashCode = hashCode;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<DissertationAlbumListResp> {
        public Long state;
        public String msg;
        public DissertationAlbumListResp.Result result;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a changed copy can be built; passing null
         * leaves every field unset.
         */
        public Builder(DissertationAlbumListResp message) {
            super(message);
            if(message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }

        }

        public DissertationAlbumListResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public DissertationAlbumListResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public DissertationAlbumListResp.Builder result(DissertationAlbumListResp.Result result) {
            this.result = result;
            return this;
        }

        public DissertationAlbumListResp build() {
            // Runs first so that a builder missing state or msg fails instead of producing a
            // message with null required fields.
            this.checkRequiredFields();
            return new DissertationAlbumListResp(this);
        }
    }

    public static final class Result extends Message {

        public static final String DEFAULT_DISSERTATIONNAME = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0L);
        public static final Long DEFAULT_PAGECOUNT = Long.valueOf(0L);
        public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0L);
        public static final List<DissertationAlbumListResp.ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
        /**
         * lastReqTime, pageCount and totalCount (tags 1 to 3) are REQUIRED; objAlbum (tag 4) is
         * repeated and dissertationName (tag 5) is optional.
         */
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
        public final Long lastReqTime;
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
        public final Long pageCount;
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 3)
        public final Long totalCount;
        @ProtoField(label = Label.REPEATED,messageType = ObjAlbum.class, tag = 4)
        public final List<DissertationAlbumListResp.ObjAlbum> objAlbum;
        @ProtoField(tag = 5, type = Datatype.STRING)
        public final String dissertationName;

        public Result(Long lastReqTime, Long pageCount, Long totalCount, List<DissertationAlbumListResp.ObjAlbum> objAlbum, String dissertationName) {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // Only the list goes through immutableCopyOf; the three counters and dissertationName
            // are stored exactly as passed.
            this.objAlbum = immutableCopyOf(objAlbum);
            this.dissertationName = dissertationName;
        }

        /**
         * Hands all five builder fields to the public constructor, so the list passes through
         * immutableCopyOf here too.
         */
        private Result(Result.Builder builder) {
            this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objAlbum, builder.dissertationName);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            boolean isEqual;
            if(other == this) {
                isEqual = true;
            } else if(!(other instanceof Result)) {
                isEqual = false;
            } else {
                Result o = (Result)other;
                // All five fields take part in order, and && stops at the first one that differs,
                // so the list is compared only when all three counters match.
                isEqual = this.equals(this.lastReqTime, o.lastReqTime) && this.equals(this.pageCount, o.pageCount) && this.equals(this.totalCount, o.totalCount) && this.equals(this.objAlbum, o.objAlbum) && this.equals(this.dissertationName, o.dissertationName);
            }

            return isEqual;
        }

        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                int hashCode = this.lastReqTime != null?this.lastReqTime.hashCode():0;
                hashCode = ((hashCode * 37 + (this.pageCount != null?this.pageCount.hashCode():0)) * 37 + (this.totalCount != null?this.totalCount.hashCode():0)) * 37 + (this.objAlbum != null?this.objAlbum.hashCode():1);
                hashCode = hashCode * 37 + (this.dissertationName != null?this.dissertationName.hashCode():0);
                result = hashCode;
                this.hashCode = hashCode;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<DissertationAlbumListResp.Result> {
            public Long lastReqTime;
            public Long pageCount;
            public Long totalCount;
            public List<DissertationAlbumListResp.ObjAlbum> objAlbum;
            public String dissertationName;

            public Builder() {
            }

            public Builder(DissertationAlbumListResp.Result message) {
                super(message);
                if(message != null) {
                    this.lastReqTime = message.lastReqTime;
                    this.pageCount = message.pageCount;
                    this.totalCount = message.totalCount;
                    // The list is taken through copyOf while the other four fields are assigned
                    // directly; a null message leaves every field null.
                    this.objAlbum = DissertationAlbumListResp.Result.copyOf(message.objAlbum);
                    this.dissertationName = message.dissertationName;
                }

            }

            public DissertationAlbumListResp.Result.Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public DissertationAlbumListResp.Result.Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            public DissertationAlbumListResp.Result.Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public DissertationAlbumListResp.Result.Builder objAlbum(List<DissertationAlbumListResp.ObjAlbum> objAlbum) {
                // Replaces the whole list on each call instead of appending; the list passes
                // through checkForNulls first.
                this.objAlbum = checkForNulls(objAlbum);
                return this;
            }

            public DissertationAlbumListResp.Result.Builder dissertationName(String dissertationName) {
                this.dissertationName = dissertationName;
                return this;
            }

            public DissertationAlbumListResp.Result build() {
                // Unlike BannerResp.Result, this Result has required counters, so build() rejects
                // a builder missing lastReqTime, pageCount or totalCount.
                this.checkRequiredFields();
                return new DissertationAlbumListResp.Result(this);
            }
        }
    }

    public static final class ObjAlbum extends Message {

        public static final String DEFAULT_ALBUMCOVER = "";
        public static final String DEFAULT_ALBUMDESC = "";
        public static final String DEFAULT_ALBUMNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_NICKNAME = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);
        public static final Long DEFAULT_ALBUMVOICECOUNT = Long.valueOf(0L);
        public static final Long DEFAULT_USERID = Long.valueOf(0L);
        public static final Long DEFAULT_LEVEL = Long.valueOf(0L);
        /**
         * All nine fields, tags 1 to 9, are REQUIRED, so build() fails while any of them is null.
         */
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
        public final Long albumId;
        @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
        public final String albumName;
        @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
        public final String albumCover;
        @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
        public final String albumDesc;
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 5)
        public final Long albumVoiceCount;
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 6)
        public final Long userId;
        @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 7)
        public final String nickname;
        @ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 8)
        public final String avatar;
        @ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 9)
        public final Long level;

        /**
         * The public constructor performs no required-field check, so any of these nine values may
         * arrive null this way.
         */
        public ObjAlbum(Long albumId, String albumName, String albumCover, String albumDesc, Long albumVoiceCount, Long userId, String nickname, String avatar, Long level) {
            this.albumId = albumId;
            this.albumName = albumName;
            this.albumCover = albumCover;
            this.albumDesc = albumDesc;
            this.albumVoiceCount = albumVoiceCount;
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
        }

        /**
         * Passes the nine builder fields in tag order to the public constructor, then registers
         * the builder with the base class.
         */
        private ObjAlbum(DissertationAlbumListResp.ObjAlbum.Builder builder) {
            this(builder.albumId, builder.albumName, builder.albumCover, builder.albumDesc, builder.albumVoiceCount, builder.userId, builder.nickname, builder.avatar, builder.level);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            boolean isEqual;
            if(other == this) {
                isEqual = true;
            } else if(!(other instanceof DissertationAlbumListResp.ObjAlbum)) {
                isEqual = false;
            } else {
                DissertationAlbumListResp.ObjAlbum o = (DissertationAlbumListResp.ObjAlbum)other;
                // Compares all nine fields in tag order, and && ends the comparison at the first
                // field that differs.
                isEqual = this.equals(this.albumId, o.albumId) && this.equals(this.albumName, o.albumName) && this.equals(this.albumCover, o.albumCover) && this.equals(this.albumDesc, o.albumDesc) && this.equals(this.albumVoiceCount, o.albumVoiceCount) && this.equals(this.userId, o.userId) && this.equals(this.nickname, o.nickname) && this.equals(this.avatar, o.avatar) && this.equals(this.level, o.level);
            }

            return isEqual;
        }

        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                // A cached 0 counts as "not computed", so a hash that folds to 0 is rebuilt on
                // every call.
                int hashCode = this.albumId != null?this.albumId.hashCode():0;
                hashCode = (hashCode * 37 + (this.albumName != null?this.albumName.hashCode():0)) * 37 + (this.albumCover != null?this.albumCover.hashCode():0);
                hashCode = (hashCode * 37 + (this.albumDesc != null?this.albumDesc.hashCode():0)) * 37 + (this.albumVoiceCount != null?this.albumVoiceCount.hashCode():0);
                hashCode = (hashCode * 37 + (this.userId != null?this.userId.hashCode():0)) * 37 + (this.nickname != null?this.nickname.hashCode():0);
                hashCode = hashCode * 37 + (this.avatar != null?this.avatar.hashCode():0);
                hashCode = hashCode * 37 + (this.level != null?this.level.hashCode():0);
                result = hashCode;
                this.hashCode = hashCode;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<DissertationAlbumListResp.ObjAlbum> {
            public Long albumId;
            public String albumName;
            public String albumCover;
            public String albumDesc;
            public Long albumVoiceCount;
            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;

            public Builder() {
            }

            /**
             * Seeds a builder from an existing album so individual fields can be replaced before
             * rebuilding; a null message leaves all nine unset.
             */
            public Builder(DissertationAlbumListResp.ObjAlbum message) {
                super(message);
                if(message != null) {
                    this.albumId = message.albumId;
                    this.albumName = message.albumName;
                    this.albumCover = message.albumCover;
                    this.albumDesc = message.albumDesc;
                    this.albumVoiceCount = message.albumVoiceCount;
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                    this.level = message.level;
                }

            }

            public DissertationAlbumListResp.ObjAlbum.Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder albumName(String albumName) {
                this.albumName = albumName;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder albumCover(String albumCover) {
                this.albumCover = albumCover;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder albumDesc(String albumDesc) {
                this.albumDesc = albumDesc;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder albumVoiceCount(Long albumVoiceCount) {
                this.albumVoiceCount = albumVoiceCount;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum.Builder level(Long level) {
                this.level = level;
                return this;
            }

            public DissertationAlbumListResp.ObjAlbum build() {
                // Rejects the builder while any of the nine required fields is still null, so only
                // a fully populated album can be built this way.
                this.checkRequiredFields();
                return new DissertationAlbumListResp.ObjAlbum(this);
            }
        }
    }
}
