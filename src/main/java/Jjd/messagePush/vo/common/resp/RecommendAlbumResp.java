/*
 * Holds a recommended-album reply as Wire protobuf messages: an outer response with a status code,
 * a description and an optional Result, where Result carries a repeated list of ObjAlbum entries.
 * Each of the three message types is immutable and can be made through its public constructor or
 * its nested Builder. Each build() hands the builder to a private constructor that copies the
 * fields and then passes the builder to setBuilder. The builders for the outer response and
 * ObjAlbum call checkRequiredFields first, so every REQUIRED field must be set before build().
 * equals and hashCode walk the same fields in declaration order, and the hash is cached in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecommendAlbumResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ constants are not applied by any constructor or builder here; an unset field
     * stays null, and a reader has to fall back to these values itself.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    /**
     * 成功或者失败的描述
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * 返回的结果
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given, with no null or required-field check; only the Builder path
     * validates, so a response made here can carry a null state or msg.
     */
    public RecommendAlbumResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(); setBuilder lets the base Message keep what the builder
     * holds besides these fields, such as unknown fields read off the wire.
     */
    private RecommendAlbumResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendAlbumResp)) {
            return false;
        }
        RecommendAlbumResp other = (RecommendAlbumResp) o;
        // Uses the null-safe two-argument equals inherited from Message, so null in the same field
        // on both sides counts as equal; result is compared by value through Result.equals.
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is 0 until computed, and the local named result shadows the
        // field result, hence this.result below. If the value comes out as 0, e.g. state 0L, msg
        // "" and no result (0, then 0*37+0, then 0*37+0), nothing is cached and the hash is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * One album entry; all seven fields are REQUIRED, so ObjAlbum.Builder.build() fails unless
     * each is set, while the public constructor below accepts nulls.
     */
    public static final class ObjAlbum extends Message {

        private static final long serialVersionUID = 0L;
        public static final String DEFAULT_ALBUMCOVER = "";
        public static final Long DEFAULT_ALBUMID = 0L;
        public static final String DEFAULT_ALBUMNAME = "";
        public static final String DEFAULT_ALBUMDESC = "";
        public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
        public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
        public static final Boolean DEFAULT_SUBSCRIBESTATE = false;
        /**
         * 专辑封面
         */
        @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String albumCover;
        /**
         * 专辑名
         */
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String albumName;
        /**
         * 专辑ID
         */
        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long albumId;
        /**
         * 专辑简介
         */
        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String albumDesc;
        /**
         * 订阅数
         */
        @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long subscribeCount;
        /**
         * 专辑语音数
         */
        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long albumVoiceCount;
        /**
         * 订阅状态 true已订阅，false未订阅
         */
        @ProtoField(tag = 7, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean subscribeState;

        public ObjAlbum(String albumCover, String albumName, Long albumId, String albumDesc, Long subscribeCount, Long albumVoiceCount, Boolean subscribeState) {
            this.albumCover = albumCover;
            this.albumName = albumName;
            this.albumId = albumId;
            this.albumDesc = albumDesc;
            this.subscribeCount = subscribeCount;
            this.albumVoiceCount = albumVoiceCount;
            this.subscribeState = subscribeState;
        }

        private ObjAlbum(Builder builder) {
            this(builder.albumCover, builder.albumName, builder.albumId, builder.albumDesc, builder.subscribeCount, builder.albumVoiceCount, builder.subscribeState);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ObjAlbum)) {
                return false;
            }
            ObjAlbum other = (ObjAlbum) o;
            // Compares field by field in declaration order and stops at the first mismatch.
            return equals(albumCover, other.albumCover)
                    && equals(albumName, other.albumName)
                    && equals(albumId, other.albumId)
                    && equals(albumDesc, other.albumDesc)
                    && equals(subscribeCount, other.subscribeCount)
                    && equals(albumVoiceCount, other.albumVoiceCount)
                    && equals(subscribeState, other.subscribeState);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Each step multiplies by 37 and adds the next field's hash, using 0 for null, so
                // field order matters. Example with only albumId = 1L set: 0, 0, then 0*37+1 = 1,
                // then four more steps give 37, 1369, 50653 and 1874161.
                result = albumCover != null ? albumCover.hashCode() : 0;
                result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
                result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
                result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
                result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
                result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
                result = result * 37 + (subscribeState != null ? subscribeState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjAlbum> {

            public String albumCover;
            public String albumName;
            public Long albumId;
            public String albumDesc;
            public Long subscribeCount;
            public Long albumVoiceCount;
            public Boolean subscribeState;

            public Builder() {
            }

            /**
             * Copies a message's fields into a new builder so a changed copy can be built;
             * super(message) also takes over the message's unknown fields. A null message leaves
             * the builder empty, as with the no-argument constructor.
             */
            public Builder(ObjAlbum message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.albumCover = message.albumCover;
                this.albumName = message.albumName;
                this.albumId = message.albumId;
                this.albumDesc = message.albumDesc;
                this.subscribeCount = message.subscribeCount;
                this.albumVoiceCount = message.albumVoiceCount;
                this.subscribeState = message.subscribeState;
            }

            /**
             * Each setter stores the value unchecked, null included, and returns this for
             * chaining; a missing required field only shows up at build().
             */
            public Builder albumCover(String albumCover) {
                this.albumCover = albumCover;
                return this;
            }

            public Builder albumName(String albumName) {
                this.albumName = albumName;
                return this;
            }

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder albumDesc(String albumDesc) {
                this.albumDesc = albumDesc;
                return this;
            }

            public Builder subscribeCount(Long subscribeCount) {
                this.subscribeCount = subscribeCount;
                return this;
            }

            public Builder albumVoiceCount(Long albumVoiceCount) {
                this.albumVoiceCount = albumVoiceCount;
                return this;
            }

            public Builder subscribeState(Boolean subscribeState) {
                this.subscribeState = subscribeState;
                return this;
            }

            @Override
            public ObjAlbum build() {
                // checkRequiredFields throws if any REQUIRED field is still null, so a builder
                // lacking, say, subscribeState cannot produce an ObjAlbum.
                checkRequiredFields();
                return new ObjAlbum(this);
            }
        }
    }

    /**
     * Wraps the repeated objAlbum list; it has no required fields, so its build() skips
     * checkRequiredFields.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
        @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ObjAlbum.class)
        public final List<ObjAlbum> objAlbum;

        public Result(List<ObjAlbum> objAlbum) {
            // immutableCopyOf keeps an unmodifiable copy, so later changes to the caller's list do
            // not reach this message.
            this.objAlbum = immutableCopyOf(objAlbum);
        }

        private Result(Builder builder) {
            this(builder.objAlbum);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof Result) && equals(objAlbum, ((Result) o).objAlbum);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            // Unlike the other message types, a null list hashes to 1 rather than 0; a stored hash
            // is reused only while it is nonzero.
            return result != 0 ? result : (hashCode = (objAlbum != null ? objAlbum.hashCode() : 1));
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjAlbum> objAlbum;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) {
                    return;
                }
                // copyOf gives the builder its own list, so changing builder.objAlbum does not
                // touch the source message's list.
                this.objAlbum = copyOf(message.objAlbum);
            }

            public Builder objAlbum(List<ObjAlbum> objAlbum) {
                // checkForNulls rejects a list that holds a null element, so the failure surfaces
                // at this call rather than later.
                this.objAlbum = checkForNulls(objAlbum);
                return this;
            }

            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }

    /**
     * Builder for the outer response: state and msg are REQUIRED and checked in build(), while
     * result is optional and may stay null.
     */
    public static final class Builder extends Message.Builder<RecommendAlbumResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(RecommendAlbumResp message) {
            super(message);
            if (message == null) {
                return;
            }
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public RecommendAlbumResp build() {
            // Throws when state or msg is null; result is never checked here.
            checkRequiredFields();
            return new RecommendAlbumResp(this);
        }
    }
}
