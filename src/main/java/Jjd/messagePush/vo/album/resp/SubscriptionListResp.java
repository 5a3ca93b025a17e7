/*
 * Holds one subscription-list response as a protocol buffers message on the Wire runtime, whose
 * Message and Message.Builder base classes every type here extends. The top level carries a status
 * code, an optional Err, a text msg, an optional Result page and the other user's id. Result holds
 * paging numbers and a repeated list of ObjAlbum entries. Callers fill a Builder and call build(),
 * which goes through a private constructor that stores the builder's fields and then calls
 * setBuilder. Equality compares every field, and each hashCode is computed once and cached in the
 * base class's hashCode field while it is nonzero.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Top-level message: code and otherUserId are declared REQUIRED, so Builder.build() fails through
 * checkRequiredFields when either is null, while err, msg and result may stay null.
 */
public final class SubscriptionListResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Fallback values for absent fields; neither constructor applies them, so an unset field stays
     * null and a reader must substitute the matching DEFAULT_ constant itself.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_OTHERUSERID = 0L;

	/**
	 * The tag numbers identify fields in the encoded bytes, so changing or reusing one breaks
	 * decoding of data written under the old number.
	 */
	@ProtoField(label = Label.REQUIRED, tag = 1, type = INT32)
   public final Integer code;

	@ProtoField(tag = 2)
    public final Err err;

	@ProtoField(tag = 3, type = STRING)
    public final String msg;

	@ProtoField(tag = 4)
    public final Result result;

	@ProtoField(label = Label.REQUIRED, tag = 5, type = INT64)
    public final Long otherUserId;

    /**
     * Stores the arguments exactly as given and checks no required field, so unlike
     * Builder.build() it accepts a null code or otherUserId.
     */
    public SubscriptionListResp(Integer code, Err err, String msg, Result result, Long otherUserId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.otherUserId = otherUserId;
    }

    /**
     * Reached only from Builder.build(); the this(...) call must come first, so the five fields
     * are stored before setBuilder hands the builder to the base Message class.
     */
    private SubscriptionListResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.otherUserId);
        setBuilder(builder);
    }

    /**
     * Page of results; it declares no REQUIRED field, so its build() makes no required-field check
     * and any of its four fields may be null.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQUESTTIME = 0L;
        public static final Integer DEFAULT_PAGECOUNT = 0;
        public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
        public static final Integer DEFAULT_TOTALCOUNT = 0;

    	@ProtoField(tag = 1, type = INT64)
        public final Long lastRequestTime;

    	@ProtoField(tag = 2, type = INT32)
        public final Integer pageCount;

    	/**
    	 * REPEATED means each ObjAlbum in the list is written as its own occurrence of tag 3, in
    	 * list order.
    	 */
    	@ProtoField(label = Label.REPEATED, messageType = ObjAlbum.class, tag = 3)
        public final List<ObjAlbum> objAlbum;

    	@ProtoField(tag = 4, type = INT32)
        public final Integer totalCount;

        public Result(Long lastRequestTime, Integer pageCount, List<ObjAlbum> objAlbum, Integer totalCount) {
            this.lastRequestTime = lastRequestTime;
            this.pageCount = pageCount;
            this.objAlbum = immutableCopyOf(objAlbum);
            this.totalCount = totalCount;
        }

        private Result(Builder builder) {
            this(builder.lastRequestTime, builder.pageCount, builder.objAlbum, builder.totalCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            // objAlbum is compared with List.equals, which is order-sensitive, so two pages
            // holding the same albums in a different order are unequal.
            return equals(lastRequestTime, other.lastRequestTime)
                && equals(pageCount, other.pageCount)
                && equals(objAlbum, other.objAlbum)
                && equals(totalCount, other.totalCount);
        }

        @Override
        public int hashCode() {
            // The inherited hashCode field starts at 0 and serves as the not-yet-computed marker,
            // so a hash that really is 0 is recomputed on every call instead of being cached.
            int result = hashCode;
            if (result == 0) {
                // Example: lastRequestTime 2 with the other fields null gives 2, then 2*37+0=74,
                // then 74*37+1=2739, then 2739*37+0=101343.
                result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                // A null list contributes 1, the same value an empty list's List.hashCode returns,
                // so a null list and an empty list add the same amount.
                result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long lastRequestTime;
            public Integer pageCount;
            public List<ObjAlbum> objAlbum;
            public Integer totalCount;

            public Builder() {
            }

            /**
             * The early return makes new Builder(null) behave like new Builder(); super(message)
             * has to run before it because Java requires the superclass constructor call to come
             * first.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastRequestTime = message.lastRequestTime;
                this.pageCount = message.pageCount;
                this.objAlbum = copyOf(message.objAlbum);
                this.totalCount = message.totalCount;
            }

            public Builder lastRequestTime(Long lastRequestTime) {
                this.lastRequestTime = lastRequestTime;
                return this;
            }

            public Builder pageCount(Integer pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            public Builder objAlbum(List<ObjAlbum> objAlbum) {
                // The list is passed through checkForNulls before it is stored; the other setters
                // store their argument unchanged.
                this.objAlbum = checkForNulls(objAlbum);
                return this;
            }

            public Builder totalCount(Integer totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }

    /**
     * Error detail; code and msg are both REQUIRED, so its build() fails through
     * checkRequiredFields when either is null, whereas the public constructor takes nulls without
     * complaint.
     */
    public static final class Err extends Message {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";

    	@ProtoField(label = Label.REQUIRED, tag = 1, type = INT32)
        public final Integer code;

    	@ProtoField(label = Label.REQUIRED, tag = 2, type = STRING)
        public final String msg;

        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Err)) return false;
            Err other = (Err) o;
            // Both fields must match; the order of comparison has no effect on the outcome.
            return equals(code, other.code)
                && equals(msg, other.msg);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: code 5 with msg null gives 5*37+0=185; code 0 with msg "" gives
                // 0*37+0=0, which the cache treats as unset, so that Err recomputes its hash on
                // each call.
                result = code != null ? code.hashCode() : 0;
                result = result * 37 + (msg != null ? msg.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Err> {

            public Integer code;
            public String msg;

            public Builder() {
            }

            public Builder(Err message) {
                super(message);
                if (message == null) return;
                this.code = message.code;
                this.msg = message.msg;
            }

            public Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            @Override
            public Err build() {
                // The check sits in build() and not in the constructor, so only an Err made
                // through the builder is certain to have both code and msg.
                checkRequiredFields();
                return new Err(this);
            }
        }
    }

    /**
     * One album entry of the page; none of its fifteen fields is REQUIRED, so its build() makes no
     * required-field check and any field may be null.
     */
    public static final class ObjAlbum extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_OBJID = 0L;
        public static final Long DEFAULT_ALBUMID = 0L;
        public static final String DEFAULT_ALBUMNAME = "";
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_ALBUMCOVER = "";
        public static final Long DEFAULT_CREATETIME = 0L;
        public static final Integer DEFAULT_ALBUMTYPE = 0;
        public static final Long DEFAULT_LASTUPDATETIME = 0L;
        public static final Integer DEFAULT_SUBSCRIBESTATE = 0;
        public static final Integer DEFAULT_UPDATEVOICECOUNT = 0;
        public static final Integer DEFAULT_ALBUMVOICECOUNT = 0;
        public static final Integer DEFAULT_SUBSCRIBECOUNT = 0;
        public static final String DEFAULT_ALBUMDESCRIPTION = "";
        public static final String DEFAULT_AVATAR = "";

    	@ProtoField(tag = 1, type = INT64)
        public final Long objId;

    	@ProtoField(tag = 2, type = INT64)
        public final Long albumId;

    	@ProtoField(tag = 3, type = STRING)
        public final String albumName;

    	@ProtoField(tag = 4, type = INT64)
        public final Long userId;

    	@ProtoField(tag = 5, type = STRING)
        public final String nickname;

    	@ProtoField(tag = 6, type = STRING)
        public final String albumCover;

    	@ProtoField(tag = 7, type = INT64)
        public final Long createTime;

    	@ProtoField(tag = 8, type = INT32)
        public final Integer albumType;

    	@ProtoField(tag = 9, type = INT64)
        public final Long lastUpdateTime;

    	@ProtoField(tag = 10, type = INT32)
        public final Integer subscribeState;

    	@ProtoField(tag = 11, type = INT32)
        public final Integer updateVoiceCount;

    	@ProtoField(tag = 12, type = INT32)
        public final Integer albumVoiceCount;

    	@ProtoField(tag = 13, type = INT32)
        public final Integer subscribeCount;

    	@ProtoField(tag = 14, type = STRING)
        public final String albumDescription;

    	@ProtoField(tag = 15, type = STRING)
        public final String avatar;

        /**
         * Arguments follow tag order 1 to 15; several neighbours share a type, such as
         * albumVoiceCount and subscribeCount both being Integer, so a swapped pair compiles
         * without error, which the named Builder setters avoid.
         */
        public ObjAlbum(Long objId, Long albumId, String albumName, Long userId, String nickname, String albumCover, Long createTime, Integer albumType, Long lastUpdateTime, Integer subscribeState, Integer updateVoiceCount, Integer albumVoiceCount, Integer subscribeCount, String albumDescription, String avatar) {
            this.objId = objId;
            this.albumId = albumId;
            this.albumName = albumName;
            this.userId = userId;
            this.nickname = nickname;
            this.albumCover = albumCover;
            this.createTime = createTime;
            this.albumType = albumType;
            this.lastUpdateTime = lastUpdateTime;
            this.subscribeState = subscribeState;
            this.updateVoiceCount = updateVoiceCount;
            this.albumVoiceCount = albumVoiceCount;
            this.subscribeCount = subscribeCount;
            this.albumDescription = albumDescription;
            this.avatar = avatar;
        }

        private ObjAlbum(Builder builder) {
            // Passes the builder's fifteen fields in the same order as the public constructor's
            // parameters; keep the two lists aligned when adding a field.
            this(builder.objId, builder.albumId, builder.albumName, builder.userId, builder.nickname, builder.albumCover, builder.createTime, builder.albumType, builder.lastUpdateTime, builder.subscribeState, builder.updateVoiceCount, builder.albumVoiceCount, builder.subscribeCount, builder.albumDescription, builder.avatar);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjAlbum)) return false;
            ObjAlbum other = (ObjAlbum) o;
            // Every one of the fifteen fields takes part, so two entries for the same albumId
            // still differ if, for example, subscribeCount differs.
            return equals(objId, other.objId)
                && equals(albumId, other.albumId)
                && equals(albumName, other.albumName)
                && equals(userId, other.userId)
                && equals(nickname, other.nickname)
                && equals(albumCover, other.albumCover)
                && equals(createTime, other.createTime)
                && equals(albumType, other.albumType)
                && equals(lastUpdateTime, other.lastUpdateTime)
                && equals(subscribeState, other.subscribeState)
                && equals(updateVoiceCount, other.updateVoiceCount)
                && equals(albumVoiceCount, other.albumVoiceCount)
                && equals(subscribeCount, other.subscribeCount)
                && equals(albumDescription, other.albumDescription)
                && equals(avatar, other.avatar);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Each further field multiplies the running value by 37; over fifteen steps the
                // int overflows and wraps, which keeps the result deterministic and consistent
                // with equals.
                result = objId != null ? objId.hashCode() : 0;
                result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
                result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
                result = result * 37 + (lastUpdateTime != null ? lastUpdateTime.hashCode() : 0);
                result = result * 37 + (subscribeState != null ? subscribeState.hashCode() : 0);
                result = result * 37 + (updateVoiceCount != null ? updateVoiceCount.hashCode() : 0);
                result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
                result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
                result = result * 37 + (albumDescription != null ? albumDescription.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                // The cache is written only after all fifteen fields are folded in, so a
                // half-computed value is never stored.
                hashCode = result;
            }
            return result;
        }

        /**
         * Setters return this so calls can be chained; fields left untouched stay null and reach
         * the message as null.
         */
        public static final class Builder extends Message.Builder<ObjAlbum> {

            public Long objId;
            public Long albumId;
            public String albumName;
            public Long userId;
            public String nickname;
            public String albumCover;
            public Long createTime;
            public Integer albumType;
            public Long lastUpdateTime;
            public Integer subscribeState;
            public Integer updateVoiceCount;
            public Integer albumVoiceCount;
            public Integer subscribeCount;
            public String albumDescription;
            public String avatar;

            public Builder() {
            }

            /**
             * Copies all fifteen fields from an existing entry so a caller can change a few and
             * build a new one; the source message itself is never altered.
             */
            public Builder(ObjAlbum message) {
                super(message);
                if (message == null) return;
                this.objId = message.objId;
                this.albumId = message.albumId;
                this.albumName = message.albumName;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.albumCover = message.albumCover;
                this.createTime = message.createTime;
                this.albumType = message.albumType;
                this.lastUpdateTime = message.lastUpdateTime;
                this.subscribeState = message.subscribeState;
                this.updateVoiceCount = message.updateVoiceCount;
                this.albumVoiceCount = message.albumVoiceCount;
                this.subscribeCount = message.subscribeCount;
                this.albumDescription = message.albumDescription;
                this.avatar = message.avatar;
            }

            public Builder objId(Long objId) {
                this.objId = objId;
                return this;
            }

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder albumName(String albumName) {
                this.albumName = albumName;
                return this;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder albumCover(String albumCover) {
                this.albumCover = albumCover;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public Builder albumType(Integer albumType) {
                this.albumType = albumType;
                return this;
            }

            public Builder lastUpdateTime(Long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
                return this;
            }

            public Builder subscribeState(Integer subscribeState) {
                this.subscribeState = subscribeState;
                return this;
            }

            public Builder updateVoiceCount(Integer updateVoiceCount) {
                this.updateVoiceCount = updateVoiceCount;
                return this;
            }

            public Builder albumVoiceCount(Integer albumVoiceCount) {
                this.albumVoiceCount = albumVoiceCount;
                return this;
            }

            public Builder subscribeCount(Integer subscribeCount) {
                this.subscribeCount = subscribeCount;
                return this;
            }

            public Builder albumDescription(String albumDescription) {
                this.albumDescription = albumDescription;
                return this;
            }

            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            @Override
            public ObjAlbum build() {
                // No required-field check is needed because ObjAlbum declares none.
                return new ObjAlbum(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubscriptionListResp)) return false;
        SubscriptionListResp other = (SubscriptionListResp) o;
        // err and result are compared through their own equals methods, so nested Err and Result
        // values are compared field by field too.
        return equals(code, other.code)
            && equals(err, other.err)
            && equals(msg, other.msg)
            && equals(result, other.result)
            && equals(otherUserId, other.otherUserId);
    }

    @Override
    public int hashCode() {
        // The local variable named result shadows the result field within this method, which is
        // why the field is read below as this.result.
        int result = hashCode;
        if (result == 0) {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The nested Result contributes through its own cached hashCode, so its fields are
            // folded in only once per Result instance.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (otherUserId != null ? otherUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Assembles a top-level response; code and otherUserId must be set before build() or it fails.
     */
    public static final class Builder extends Message.Builder<SubscriptionListResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long otherUserId;

        public Builder() {
        }

        /**
         * The new builder refers to the same err and result objects as the source message rather
         * than rebuilding them; replacing them through the setters does not affect the source.
         */
        public Builder(SubscriptionListResp message) {
            super(message);
            if (message == null) return;
            this.code = message.code;
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.otherUserId = message.otherUserId;
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder err(Err err) {
            this.err = err;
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

        public Builder otherUserId(Long otherUserId) {
            this.otherUserId = otherUserId;
            return this;
        }

        @Override
        public SubscriptionListResp build() {
            // Runs before construction, so a builder missing code or otherUserId never yields a
            // message.
            checkRequiredFields();
            return new SubscriptionListResp(this);
        }
    }
}
