/*
 * Defines the Wire protobuf response for a list of liked voices: a top-level message with a
 * required code and a required other-user id, plus an optional Err, a msg and a Result page
 * holding a repeated list of ObjVoice entries. Each message is immutable with public final fields
 * and can be made either through its public constructor or through its nested Builder. Builder
 * setters chain and return the builder, and build() passes the builder to a private constructor.
 * The tag numbers in @ProtoField fix the wire layout, so renumbering a field breaks compatibility
 * with peers that still use the old numbers. Each equals compares every declared field, and each
 * hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 【喜欢语音】
 */
public final class VoiceListLikedResp extends Message {

    /**
     * Kept at 0 because the Wire Message base is Serializable; changing it makes earlier
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by the constructors: an unset field stays null, so a reader
     * wanting 0 or an empty string must substitute the matching DEFAULT_ value itself.
     */
    public static final Integer DEFAULT_CODE       = 0;
    public static final String  DEFAULT_MSG        = "";
    public static final Long    DEFAULT_OTHERUSERID = 0L;

    /** 响应码 */
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer code;

    /** 错误信息 */
    @ProtoField(tag = 2)
    public final Err err;

    /** 响应信息 */
    @ProtoField(tag = 3, type = STRING)
    public final String msg;

    /** 返回结构体 */
    @ProtoField(tag = 4)
    public final Result result;

    /**
     * Tag 5 is required like code, so Builder.build() rejects a builder in which either field is
     * still null.
     */
    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long otherUserId;

    /**
     * Stores the values as given and runs no required-field check, so this path can produce a
     * message with a null code or otherUserId, which build() would refuse.
     */
    public VoiceListLikedResp(Integer code, Err err, String msg, Result result, Long otherUserId) {
        this.code   = code;
        this.err    = err;
        this.msg    = msg;
        this.result = result;
        this.otherUserId = otherUserId;
    }

    /**
     * setBuilder hands the builder to the Wire base class so it can carry over any unknown fields
     * the builder holds; the field values themselves come through the public constructor.
     */
    private VoiceListLikedResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.otherUserId);
        setBuilder(builder);
    }

    /**
     * The class is final, so the instanceof test matches exactly this type; each field goes
     * through the base class's null-safe equals helper, so two null values count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VoiceListLikedResp)) return false;
        VoiceListLikedResp other = (VoiceListLikedResp) o;
        return equals(code, other.code)
                && equals(err, other.err)
                && equals(msg, other.msg)
                && equals(result, other.result)&& equals(otherUserId, other.otherUserId);
    }

    /**
     * The local is named result1 because the name result already belongs to the tag 4 field, which
     * the formula reads.
     */
    @Override
    public int hashCode() {
        // A cached 0 means not yet computed. For code=0, otherUserId=7L and every other field
        // null, the steps give 0, 0, 0, 0, then 0*37+7 = 7, and 7 is cached. If the true hash is
        // 0, for example when every field is null or 0, nothing is cached and the formula runs
        // again on each call, with the same result.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = code != null ? code.hashCode() : 0;
            result1 = result1 * 37 + ( err != null ? err.hashCode() : 0 );
            result1 = result1 * 37 + ( msg != null ? msg.hashCode() : 0 );
            result1 = result1 * 37 + ( result != null ? result.hashCode() : 0 );
            result1 = result1 * 37 + ( otherUserId != null ? otherUserId.hashCode() : 0 );
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Mutable, unsynchronized holder used to assemble one message; a single builder should not be
     * shared across threads while it is being filled.
     */
    public static final class Builder extends Message.Builder<VoiceListLikedResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long otherUserId;

        public Builder() {
        }

        /**
         * Starts from an existing message so a caller can change a few fields and build a new one;
         * with null it returns an empty builder after the base constructor runs.
         */
        public Builder(VoiceListLikedResp message) {
            super(message);
            // The null guard runs after super(message), so the base class sees the null as well.
            if (message == null) return;
            this.code = message.code;
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.otherUserId = message.otherUserId;
        }

        /**
         * Each setter stores the value unchecked, null included, and returns this so calls chain;
         * required fields are only checked in build().
         */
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

        /**
         * Call build() only after code and otherUserId are set.
         */
        @Override
        public VoiceListLikedResp build() {
            // Throws IllegalStateException when a REQUIRED field (code or otherUserId) is null, so
            // no object is created from an incomplete builder.
            checkRequiredFields();
            return new VoiceListLikedResp(this);
        }
    }

    // 错误信息
    public static final class Err extends Message {

        /**
         * Same fixed serial version as the outer message, for the same reason.
         */
        private static final long serialVersionUID = 0L;

        /**
         * As in the outer class, these are not substituted for null fields.
         */
        public static final Integer DEFAULT_CODE       = 0;
        public static final String  DEFAULT_MSG        = "";

        /** 响应码 */
        @ProtoField(tag = 1, type = INT32, label = REQUIRED)
        public final Integer code;

        /** 响应信息 */
        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String msg;

        /**
         * Both fields are REQUIRED on the wire, but this constructor accepts nulls; only
         * Err.Builder.build() enforces them.
         */
        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Mirrors the outer private constructor: field values go through the public constructor,
         * then the builder is handed to the base class.
         */
        private Err(Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        /**
         * Compares code, then msg, stopping at the first difference.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Err)) return false;
            Err other = (Err) o;
            return equals(code, other.code)
                    && equals(msg, other.msg);
        }

        /**
         * For code=5 and msg=null: 5, then 5*37+0 = 185, which is cached. Integer.hashCode is the
         * int value itself.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = code != null ? code.hashCode() : 0;
                result = result * 37 + (msg != null ? msg.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Err; unlike the outer Builder it calls super() explicitly, which has the
         * same effect.
         */
        public static final class Builder extends Message.Builder<Err> {

            public Integer code;
            public String msg;

            public Builder() {
                super();
            }

            /**
             * Copies both fields from an existing Err, or leaves them null when message is null.
             */
            public Builder(Err message) {
                super(message);
                if (message == null) return;
                code = message.code;
                msg = message.msg;
            }

            public Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * Both code and msg must be set before this call.
             */
            @Override
            public Err build() {
                // Throws IllegalStateException when code or msg is null.
                checkRequiredFields();
                return new Err(this);
            }
        }

    }

    // 返回结构体
    public static final class Result extends Message {

        /**
         * Fixed serial version, as in the other messages.
         */
        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQUESTTIME = 0L;
        public static final Integer DEFAULT_TOTALCOUNT = 0;
        public static final Integer DEFAULT_PAGECOUNT = 0;
        /**
         * Shared immutable empty list; the constructor does not use it, so an absent list is only
         * replaced by whatever immutableCopyOf returns for null.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections. < ObjVoice > emptyList();

        /** 最后请求时间 */
        @ProtoField(tag = 1, type = INT64)
        public final Long lastRequestTime;

        /**
         * Optional INT32 at tag 2; no field here is REQUIRED, so a Result may be built with every
         * field null.
         */
        @ProtoField(tag = 2, type = INT32)
        public final Integer totalCount;

        @ProtoField(tag = 3, type = INT32)
        public final Integer pageCount;

        /** 语音列表 */
        @ProtoField(tag = 4, label = REPEATED, messageType = ObjVoice.class)
        public final List<ObjVoice> objVoice;

        /**
         * The three scalar fields are stored as given, and the list goes through the base class's
         * immutableCopyOf.
         */
        public Result(Long lastRequestTime, Integer totalCount, Integer pageCount, List<ObjVoice> objVoice) {
            this.lastRequestTime = lastRequestTime;
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            // Copying here means later changes to the caller's list do not reach the stored
            // objVoice.
            this.objVoice = immutableCopyOf(objVoice);
        }

        /**
         * Same pattern as the outer message: values through the public constructor, then the
         * builder to the base class.
         */
        private Result(Builder builder) {
            this(builder.lastRequestTime, builder.totalCount, builder.pageCount, builder.objVoice);
            setBuilder(builder);
        }

        /**
         * The list is compared with the base helper after the three scalars; order of entries
         * matters under List equality.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            return equals(lastRequestTime, other.lastRequestTime)
                    && equals(totalCount, other.totalCount)
                    && equals(pageCount, other.pageCount)
                    && equals(objVoice, other.objVoice);
        }

        /**
         * Caches the hash the same way as the outer message, with 0 meaning not yet computed.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                // A null list contributes 1 rather than 0; an empty List also hashes to 1 under
                // the List contract, so a null list and an empty list give the same hash.
                result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for a Result page; there are no required fields, so any combination of set and
         * unset fields builds.
         */
        public static final class Builder extends Message.Builder<Result> {
            public Long lastRequestTime;
            public Integer totalCount;
            public Integer pageCount;
            public List<ObjVoice> objVoice;

            public Builder() {
                super();
            }

            /**
             * Copies the three scalars and copies the list, so editing the builder's list leaves
             * the source message unchanged.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastRequestTime = message.lastRequestTime;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.objVoice = copyOf(message.objVoice);
            }

            /** 最后请求时间 */
            public Builder lastRequestTime(Long lastRequestTime) {
                this.lastRequestTime = lastRequestTime;
                return this;
            }

            public Builder totalCount(Integer totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder pageCount(Integer pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            /** 语音列表 */
            public Builder objVoice(List<ObjVoice> objVoice) {
                // checkForNulls throws NullPointerException when the list contains a null element,
                // so a bad entry fails here rather than at encoding time.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            /**
             * build() skips checkRequiredFields; since no field of Result is REQUIRED, it would
             * have nothing to reject.
             */
            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }

    /**
     * One entry in the voice list. All 21 fields are optional, so any subset may be null, and the
     * constructor, equals, hashCode and Builder each walk the fields in tag order 1 to 21.
     */
    public static final class ObjVoice extends Message {

        /**
         * Fixed serial version, as in the other messages.
         */
        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_AVATAR       = "";
        public static final String DEFAULT_NICKNAME        = "";
        public static final String DEFAULT_VOICENAME         = "";
        public static final String DEFAULT_VOICEPATH         = "";
        public static final String DEFAULT_VOICEPICTURE       = "";
        public static final String DEFAULT_VOICETITLE      = "";

        /**
         * None of these defaults is applied by the constructor; a field that was not set stays
         * null.
         */
        public static final Long DEFAULT_RFID        = 0L;
        public static final Long DEFAULT_RFUSERID      = 0L;
        public static final Long DEFAULT_RFTIME = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final Integer DEFAULT_LEVEL = 0;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final Integer DEFAULT_VOICELENGTH = 0;
        public static final Integer DEFAULT_COMMENTCOUNT = 0;
        public static final Integer DEFAULT_FORWARDCOUNT = 0;
        public static final Integer DEFAULT_LIKECOUNT = 0;
        public static final Integer DEFAULT_PLAYCOUNT = 0;
        public static final Long DEFAULT_LIKETIME = 0L;
        public static final Integer DEFAULT_VOICESIZE = 0;
        /**
         * Shared immutable empty list, used by no constructor here.
         */
        public static final List<String> DEFAULT_VOICEPICTURES = Collections. < String > emptyList();
        public static final Integer DEFAULT_LIKESTATE = 0;

        /**
         * Each field's tag equals its position in the constructor, from rfId at 1 to likeState at
         * 21; a new field needs a tag not yet used.
         */
        @ProtoField(tag = 1, type = INT64)
        public final Long rfId;
        @ProtoField(tag = 2, type = INT64)
        public final Long rfUserId;
        @ProtoField(tag = 3, type = INT64)
        public final Long rfTime;
        @ProtoField(tag = 4, type = INT64)
        public final Long userId;
        @ProtoField(tag = 5, type = STRING)
        public final String nickname;
        @ProtoField(tag = 6, type = STRING)
        public final String avatar;
        @ProtoField(tag = 7, type = STRING)
        public final String voicePicture;
        @ProtoField(tag = 8, type = INT32)
        public final Integer level;
        @ProtoField(tag = 9, type = INT64)
        public final Long voiceId;
        @ProtoField(tag = 10, type = STRING)
        public final String voiceName;
        @ProtoField(tag = 11, type = INT32)
        public final Integer voiceLength;
        @ProtoField(tag = 12, type = STRING)
        public final String voicePath;
        @ProtoField(tag = 13, type = INT32)
        public final Integer commentCount;
        @ProtoField(tag = 14, type = INT32)
        public final Integer forwardCount;
        @ProtoField(tag = 15, type = INT32)
        public final Integer likeCount;
        @ProtoField(tag = 16, type = INT32)
        public final Integer playCount;
        @ProtoField(tag = 17, type = INT64)
        public final Long likeTime;
        @ProtoField(tag = 18, type = INT32)
        public final Integer voiceSize;
        @ProtoField(tag = 19, type = STRING)
        public final String voiceTitle;
        /**
         * Repeated STRING at tag 20, the only list in ObjVoice; it is distinct from the single
         * voicePicture string at tag 7.
         */
        @ProtoField(tag = 20, type = STRING, label = REPEATED)
        public final List<String> voicePictures;
        @ProtoField(tag = 21, type = INT32)
        public final Integer likeState;

        /**
         * Arguments follow tag order; several neighbours share a type (Long, Long, Long, Long,
         * then String, String, String), so swapping two of them still compiles but sends values
         * under the wrong tags. The builder avoids this by naming each field.
         */
        public ObjVoice(Long rfId,
                         Long rfUserId,
                         Long rfTime,
                         Long userId,
                         String nickname,
                         String avatar,
                         String voicePicture,
                         Integer level,
                         Long voiceId,
                         String voiceName,
                         Integer voiceLength,
                         String voicePath,
                         Integer commentCount,
                         Integer forwardCount,
                         Integer likeCount,
                         Integer playCount,
                         Long likeTime,
                         Integer voiceSize,
                         String voiceTitle,
                         List<String> voicePictures,
                         Integer likeState) {
            this.rfId        = rfId;
            this.rfUserId      = rfUserId;
            this.rfTime         = rfTime;
            this.userId        = userId;
            this.nickname      = nickname;
            this.avatar        = avatar;
            this.voicePicture   = voicePicture;
            this.level= level;
            this.voiceId= voiceId;
            this.voiceName= voiceName;
            this.voiceLength= voiceLength;
            this.voicePath= voicePath;
            this.commentCount= commentCount;
            this.forwardCount= forwardCount;
            this.likeCount= likeCount;
            this.playCount= playCount;
            this.likeTime= likeTime;
            this.voiceSize= voiceSize;
            this.voiceTitle= voiceTitle;
            // Only voicePictures is copied; every other argument is stored as given.
            this.voicePictures= immutableCopyOf(voicePictures);
            this.likeState= likeState;
        }

        /**
         * Passes all 21 builder fields in tag order, then hands the builder to the base class.
         */
        private ObjVoice(Builder builder) {
            this(builder.rfId, builder.rfUserId, builder.rfTime, builder.userId, builder.nickname, builder.avatar, builder.voicePicture, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.likeTime, builder.voiceSize, builder.voiceTitle, builder.voicePictures, builder.likeState);
            setBuilder(builder);
        }

        /**
         * Compares all 21 fields in tag order and stops at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjVoice)) return false;
            ObjVoice other = (ObjVoice) o;
            return equals(rfId, other.rfId)
                    && equals(rfUserId, other.rfUserId)
                    && equals(rfTime, other.rfTime)
                    && equals(userId, other.userId)
                    && equals(nickname, other.nickname)
                    && equals(avatar, other.avatar)
                    && equals(voicePicture, other.voicePicture)
                    && equals(level, other.level)
                    && equals(voiceId, other.voiceId)
                    && equals(voiceName, other.voiceName)
                    && equals(voiceLength, other.voiceLength)
                    && equals(voicePath, other.voicePath)
                    && equals(commentCount, other.commentCount)
                    && equals(forwardCount, other.forwardCount)
                    && equals(likeCount, other.likeCount)
                    && equals(playCount, other.playCount)
                    && equals(likeTime, other.likeTime)
                    && equals(voiceSize, other.voiceSize)
                    && equals(voiceTitle, other.voiceTitle)
                    && equals(voicePictures, other.voicePictures)
                    && equals(likeState, other.likeState);
        }

        /**
         * Folds all 21 fields in tag order with multiplier 37; int overflow simply wraps, and with
         * the sums this large most real values overflow.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = rfId != null ? rfId.hashCode() : 0;
                result = result * 37 + (rfUserId != null ? rfUserId.hashCode() : 0);
                result = result * 37 + (rfTime != null ? rfTime.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (voicePicture != null ? voicePicture.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
                result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (likeTime != null ? likeTime.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                result = result * 37 + (voiceTitle != null ? voiceTitle.hashCode() : 0);
                // As in Result, a null list contributes 1, matching the hash of an empty list.
                result = result * 37 + (voicePictures != null ? voicePictures.hashCode() : 1);
                result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for one list entry; there are no REQUIRED fields, so build() never throws on
         * unset values.
         */
        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long rfId;
            public Long rfUserId;
            public Long rfTime;
            public Long userId;
            public String nickname;
            public String avatar;
            public String voicePicture;
            public Integer level;
            public Long voiceId;
            public String voiceName;
            public Integer voiceLength;
            public String voicePath;
            public Integer commentCount;
            public Integer forwardCount;
            public Integer likeCount;
            public Integer playCount;
            public Long likeTime;
            public Integer voiceSize;
            public String voiceTitle;
            public List<String> voicePictures;
            public Integer likeState;

            public Builder() {
                super();
            }

            /**
             * Copies every field from an existing entry, with voicePictures copied into its own
             * list, so editing the builder leaves the source message unchanged.
             */
            public Builder(ObjVoice message) {
                super(message);
                // With a null message the builder stays empty after the base constructor runs.
                if (message == null) return;
                this.rfId = message.rfId;
                this.rfUserId = message.rfUserId;
                this.rfTime = message.rfTime;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.voicePicture = message.voicePicture;
                this.level = message.level;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceLength = message.voiceLength;
                this.voicePath = message.voicePath;
                this.commentCount = message.commentCount;
                this.forwardCount = message.forwardCount;
                this.likeCount = message.likeCount;
                this.playCount = message.playCount;
                this.likeTime = message.likeTime;
                this.voiceSize = message.voiceSize;
                this.voiceTitle = message.voiceTitle;
                this.voicePictures = copyOf(message.voicePictures);
                this.likeState = message.likeState;
            }

            /**
             * Each scalar setter stores the value unchecked, null included, and returns this for
             * chaining.
             */
            public Builder rfId(Long rfId) {
                this.rfId = rfId;
                return this;
            }

            public Builder rfUserId(Long rfUserId) {
                this.rfUserId = rfUserId;
                return this;
            }

            public Builder rfTime(Long rfTime){
                this.rfTime = rfTime;
                return this;
            }
            public Builder userId(Long userId){
                this.userId = userId;
                return this;
            }
            public Builder nickname(String nickname){
                this.nickname = nickname;
                return this;
            }
            public Builder avatar(String avatar){
                this.avatar = avatar;
                return this;
            }
            public Builder voicePicture(String voicePicture){
                this.voicePicture = voicePicture;
                return this;
            }
            public Builder level(Integer level){
                this.level = level;
                return this;
            }
            public Builder voiceId(Long voiceId){
                this.voiceId = voiceId;
                return this;
            }
            public Builder voiceName(String voiceName){
                this.voiceName = voiceName;
                return this;
            }
            public Builder voiceLength(Integer voiceLength){
                this.voiceLength = voiceLength;
                return this;
            }
            public Builder voicePath(String voicePath){
                this.voicePath = voicePath;
                return this;
            }
            public Builder commentCount(Integer commentCount){
                this.commentCount = commentCount;
                return this;
            }
            public Builder forwardCount(Integer forwardCount){
                this.forwardCount = forwardCount;
                return this;
            }
            public Builder likeCount(Integer likeCount){
                this.likeCount = likeCount;
                return this;
            }
            public Builder playCount(Integer playCount){
                this.playCount = playCount;
                return this;
            }
            public Builder likeTime(Long likeTime){
                this.likeTime = likeTime;
                return this;
            }
            public Builder voiceSize(Integer voiceSize){
                this.voiceSize = voiceSize;
                return this;
            }
            public Builder voiceTitle(String voiceTitle){
                this.voiceTitle = voiceTitle;
                return this;
            }
            /**
             * Same check as Result.objVoice: a null element in the list throws
             * NullPointerException here.
             */
            public Builder voicePictures(List<String> voicePictures) {
                this.voicePictures = checkForNulls(voicePictures);
                return this;
            }
            public Builder likeState(Integer likeState){
                this.likeState = likeState;
                return this;
            }

            /**
             * Like Result.build(), no checkRequiredFields call is made, and none of ObjVoice's
             * fields is REQUIRED.
             */
            @Override
            public ObjVoice build() {
                return new ObjVoice(this);
            }
        }
    }

}
