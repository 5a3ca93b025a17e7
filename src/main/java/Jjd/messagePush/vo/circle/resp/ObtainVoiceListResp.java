/*
 * Defines an immutable protobuf message for the Wire runtime, with its nested messages and their
 * builders. The top-level response holds a required integer code, a required 64-bit circleId, an
 * optional Err sub-message, a text msg, an optional Result page and an orderBy string. Result
 * holds paging numbers and a repeated list of ObjVoice entries, each a flat record of user,
 * forward, voice and counter fields. Callers fill a Builder field by field and call build(), which
 * checks required fields only for the top-level message and Err before handing the builder to a
 * private constructor. Each message's equals compares every field, and each hashCode is computed
 * once and cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The outer response message. Err, Result, ObjVoice and every Builder are static nested classes,
 * so they can be created without an outer instance.
 */
public final class ObtainVoiceListResp extends Message {

    /**
     * Fixed serialization version id, so Java serialization of this class does not depend on a
     * computed default.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Zero value paired with the code field. The field itself stays null whenever nothing assigned
     * it, so it never holds this constant by itself.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_CIRCLEID = 0L;
    public static final String DEFAULT_ORDERBY = "";
    /**
     * The tag numbers, not the Java names, identify fields in the encoded bytes. Renaming a field
     * leaves the encoding unchanged, but changing a tag or Datatype breaks compatibility with
     * existing peers. REQUIRED means Builder.build() checks that code is set.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer code;
    /**
     * Optional nested error detail. When absent it is null; no default object is substituted.
     */
    @ProtoField(tag = 2)
    public final ObtainVoiceListResp.Err err;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;
    /**
     * Optional page of voice entries. It can be null even in a built message, because only code
     * and circleId are required.
     */
    @ProtoField(tag = 4)
    public final ObtainVoiceListResp.Result result;
    /**
     * The second REQUIRED field, so build() also checks circleId before constructing.
     */
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.INT64)
    public final Long circleId;
    /**
     * Optional ordering string, stored and compared as given; nothing in this class interprets it.
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String orderBy;

    /**
     * Assigns fields directly and skips the required-field check, so an instance made here can
     * hold a null code or circleId; only Builder.build() enforces them. Nested err and result are
     * stored by reference.
     */
    public ObtainVoiceListResp(Integer code, ObtainVoiceListResp.Err err, String msg, ObtainVoiceListResp.Result result, Long circleId, String orderBy) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.circleId = circleId;
        this.orderBy = orderBy;
    }

    private ObtainVoiceListResp(Builder builder) {
        // A this(...) call must be the first statement, so the fields are assigned first and the
        // builder is passed to the inherited setBuilder afterwards.
        this(builder.code, builder.err, builder.msg, builder.result, builder.circleId, builder.orderBy);
        this.setBuilder(builder);
    }

    /**
     * Equal only to another ObtainVoiceListResp whose six fields all match through the inherited
     * two-argument equals helper. The && chain stops at the first mismatch, and err and result are
     * compared by their own equals.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ObtainVoiceListResp)) {
            return false;
        } else {
            ObtainVoiceListResp o = (ObtainVoiceListResp)other;
            return equals(this.code, o.code) && equals(this.err, o.err) && equals(this.msg, o.msg) && equals(this.result, o.result) && equals(this.circleId, o.circleId) && equals(this.orderBy, o.orderBy);
        }
    }

    public int hashCode() {
        // The inherited hashCode field is the cache, with 0 meaning not yet computed. A message
        // whose hash really is 0 is recomputed on every call but still returns 0.
        int result = this.hashCode;
        if (result == 0) {
            // Each field is folded in as result*37 plus its hash, with null counting as 0.
            // Example: code 1 with every other field null gives 1, then 37, 1369, 50653, 1874161
            // and finally 69343957. Int overflow wraps silently, which is harmless for hashing.
            result = this.code != null?this.code.hashCode():0;
            result = result * 37 + (this.err != null?this.err.hashCode():0);
            result = result * 37 + (this.msg != null?this.msg.hashCode():0);
            result = result * 37 + (this.result != null?this.result.hashCode():0);
            result = result * 37 + (this.circleId != null?this.circleId.hashCode():0);
            result = result * 37 + (this.orderBy != null?this.orderBy.hashCode():0);
            // All fields are final, so the cached value stays valid for the life of the object.
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Nested error detail. Both of its fields are REQUIRED, so Err.Builder.build() checks code and
     * msg before constructing.
     */
    public static final class Err extends Message {
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";
        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
        public final Integer code;
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
        public final String msg;

        /**
         * Like the outer constructor, this one assigns directly with no required-field check.
         */
        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(ObtainVoiceListResp.Err.Builder builder) {
            // Assigns the fields first, then passes the builder to setBuilder, in the same order
            // as the outer message.
            this(builder.code, builder.msg);
            this.setBuilder(builder);
        }

        /**
         * Equal only to another Err with matching code and msg.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof ObtainVoiceListResp.Err)) {
                return false;
            } else {
                ObtainVoiceListResp.Err o = (ObtainVoiceListResp.Err)other;
                return equals(this.code, o.code) && equals(this.msg, o.msg);
            }
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                // The same 37-step fold as the outer message. Example: code 2 and msg null give
                // 2*37+0 = 74.
                result = this.code != null?this.code.hashCode():0;
                result = result * 37 + (this.msg != null?this.msg.hashCode():0);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * Mutable staging for Err. Fields start null and can be set in any order before build().
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ObtainVoiceListResp.Err> {
            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * Starts from an existing Err so a caller can change some fields and build a new one.
             * A null source leaves both fields null, as the no-argument constructor does.
             */
            public Builder(ObtainVoiceListResp.Err message) {
                super(message);
                if (message != null) {
                    code = message.code;
                    msg = message.msg;
                }


            }

            /**
             * Setters return this so calls can be chained. Null is accepted here and is caught
             * only by the required check in build().
             */
            public ObtainVoiceListResp.Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public ObtainVoiceListResp.Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            @Override
            public ObtainVoiceListResp.Err build() {
                // Must run before construction. It checks that the REQUIRED code and msg are set.
                checkRequiredFields();
                return new ObtainVoiceListResp.Err(this);
            }
        }
    }



    /**
     * Page of voice entries plus paging numbers. None of its fields is REQUIRED, so its builder's
     * build() performs no required-field check.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LASTREQUESTTIME = 0L;
        public static final Integer DEFAULT_PAGECOUNT = 0;
        public static final Integer DEFAULT_TOTALCOUNT = 0;
        /**
         * Empty-list counterpart of the repeated objVoice field.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long lastRequestTime;
        @ProtoField(tag = 2, type = Datatype.INT32)
        public final Integer pageCount;
        @ProtoField(tag = 3, type = Datatype.INT32)
        public final Integer totalCount;
        /**
         * REPEATED field: each ObjVoice element is encoded under tag 4, and messageType tells the
         * runtime which class to decode the elements into.
         */
        @ProtoField(tag = 4, label = Label.REPEATED, messageType = ObtainVoiceListResp.ObjVoice.class)
        public final List<ObjVoice> objVoice;

        public Result(Long lastRequestTime, Integer pageCount, Integer totalCount, List<ObjVoice> objVoice) {
            this.lastRequestTime = lastRequestTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // Unlike the scalar fields, the list passes through the inherited immutableCopyOf
            // before it is stored.
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(ObtainVoiceListResp.Result.Builder builder) {
            // Passes the builder's four fields positionally, in the same order as the public
            // constructor's parameters.
            this(builder.lastRequestTime, builder.pageCount, builder.totalCount, builder.objVoice);
            this.setBuilder(builder);
        }

        /**
         * Equal only to another Result whose four fields match.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof ObtainVoiceListResp.Result)) {
                return false;
            } else {
                ObtainVoiceListResp.Result o = (ObtainVoiceListResp.Result)other;
                // objVoice is compared with List equality, so element order and every element's
                // own equals count.
                return equals(this.lastRequestTime, o.lastRequestTime) && equals(this.pageCount, o.pageCount) && equals(this.totalCount, o.totalCount) && equals(this.objVoice, o.objVoice);
            }
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.lastRequestTime != null?this.lastRequestTime.hashCode():0;
                result = result * 37 + (this.pageCount != null?this.pageCount.hashCode():0);
                result = result * 37 + (this.totalCount != null?this.totalCount.hashCode():0);
                // A null list adds 1 instead of 0. A Result with every field null therefore goes
                // 0, 0, 0 and then 0*37+1 = 1.
                result = result * 37 + (this.objVoice != null?this.objVoice.hashCode():1);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * Mutable staging for Result. The list and the scalars can be set independently before
         * build().
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ObtainVoiceListResp.Result> {
            public Long lastRequestTime;
            public Integer pageCount;
            public Integer totalCount;
            public List<ObjVoice> objVoice;

            public Builder() {
            }

            /**
             * Scalars are copied by plain assignment, while the list passes through the inherited
             * copyOf. A null source leaves every field null.
             */
            public Builder(ObtainVoiceListResp.Result message) {
                super(message);
                if (message != null) {
                    lastRequestTime = message.lastRequestTime;
                    pageCount = message.pageCount;
                    totalCount = message.totalCount;
                    objVoice = copyOf(message.objVoice);
                }
            }

            /**
             * Each setter stores its argument and returns this for chaining.
             */
            public ObtainVoiceListResp.Result.Builder lastRequestTime(Long lastRequestTime) {
                this.lastRequestTime = lastRequestTime;
                return this;
            }

            public ObtainVoiceListResp.Result.Builder pageCount(Integer pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            public ObtainVoiceListResp.Result.Builder totalCount(Integer totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            /**
             * Only the list setter adds a step: the argument goes through the inherited
             * checkForNulls before it is stored.
             */
            public ObtainVoiceListResp.Result.Builder objVoice(List<ObjVoice> objVoice) {
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public ObtainVoiceListResp.Result build() {
                // No checkRequiredFields call, because Result declares no REQUIRED fields.
                return new ObtainVoiceListResp.Result(this);
            }
        }
    }
    /**
     * One voice entry of a Result page: 26 optional fields under tags 1 to 26, covering the
     * rf-prefixed group, the posting user, the voice itself, the counters, the forward group and a
     * repeated picture list.
     */
    public static final class ObjVoice extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_RFID = 0L;
        public static final Integer DEFAULT_RFTYPE = 0;
        public static final Long DEFAULT_RFTIME = 0L;
        public static final Long DEFAULT_RFUSERID = 0L;
        public static final String DEFAULT_RFADDITIONALCOMMENT = "";
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Integer DEFAULT_LEVEL = 0;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final Integer DEFAULT_VOICELENGTH = 0;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Integer DEFAULT_COMMENTCOUNT = 0;
        public static final Integer DEFAULT_FORWARDCOUNT = 0;
        public static final Integer DEFAULT_LIKECOUNT = 0;
        public static final Integer DEFAULT_PLAYCOUNT = 0;
        public static final String DEFAULT_FORWARDNICKNAME = "";
        public static final Long DEFAULT_FORWARDUSERID = 0L;
        public static final String DEFAULT_FORWARDAVATAR = "";
        public static final Integer DEFAULT_FORWARDLEVEL = 0;
        public static final String DEFAULT_VOICEPICTURE = "";
        public static final Integer DEFAULT_VOICESIZE = 0;
        public static final String DEFAULT_VOICETITLE = "";
        /**
         * Empty-list counterpart of the repeated voicePictures field.
         */
        public static final List<String> DEFAULT_VOICEPICTURES = Collections.emptyList();
        public static final Integer DEFAULT_LIKESTATE = 0;
        /**
         * Tags 1 to 26 follow declaration order. The constructor, equals, hashCode and Builder all
         * repeat that order, so a new field must be added to all of them.
         */
        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long rfId;
        @ProtoField(tag = 2, type = Datatype.INT32)
        public final Integer rfType;
        @ProtoField(tag = 3, type = Datatype.INT64)
        public final Long rfTime;
        @ProtoField(tag = 4, type = Datatype.INT64)
        public final Long rfUserId;
        @ProtoField(tag = 5, type = Datatype.STRING)
        public final String rfAdditionalComment;
        @ProtoField(tag = 6, type = Datatype.INT64)
        public final Long userId;
        @ProtoField(tag = 7, type = Datatype.STRING)
        public final String nickname;
        @ProtoField(tag = 8, type = Datatype.STRING)
        public final String avatar;
        @ProtoField(tag = 9, type = Datatype.INT32)
        public final Integer level;
        @ProtoField(tag = 10, type = Datatype.INT64)
        public final Long voiceId;
        @ProtoField(tag = 11, type = Datatype.STRING)
        public final String voiceName;
        @ProtoField(tag = 12, type = Datatype.INT32)
        public final Integer voiceLength;
        @ProtoField(tag = 13, type = Datatype.STRING)
        public final String voicePath;
        @ProtoField(tag = 14, type = Datatype.INT32)
        public final Integer commentCount;
        @ProtoField(tag = 15, type = Datatype.INT32)
        public final Integer forwardCount;
        @ProtoField(tag = 16, type = Datatype.INT32)
        public final Integer likeCount;
        @ProtoField(tag = 17, type = Datatype.INT32)
        public final Integer playCount;
        @ProtoField(tag = 18, type = Datatype.STRING)
        public final String forwardNickname;
        @ProtoField(tag = 19, type = Datatype.INT64)
        public final Long forwardUserId;
        @ProtoField(tag = 20, type = Datatype.STRING)
        public final String forwardAvatar;
        @ProtoField(tag = 21, type = Datatype.INT32)
        public final Integer forwardLevel;
        @ProtoField(tag = 22, type = Datatype.STRING)
        public final String voicePicture;
        @ProtoField(tag = 23, type = Datatype.INT32)
        public final Integer voiceSize;
        @ProtoField(tag = 24, type = Datatype.STRING)
        public final String voiceTitle;
        /**
         * The only list field of ObjVoice: a repeated string under tag 25.
         */
        @ProtoField(tag = 25, label = Label.REPEATED, type = Datatype.STRING)
        public final List<String> voicePictures;
        @ProtoField(tag = 26, type = Datatype.INT32)
        public final Integer likeState;

        /**
         * Parameters follow tag order, and the private Builder constructor passes arguments by
         * position. Swapping two parameters of the same type would compile and still place values
         * in the wrong fields.
         */
        public ObjVoice(Long rfId, Integer rfType, Long rfTime, Long rfUserId, String rfAdditionalComment, Long userId, String nickname, String avatar, Integer level, Long voiceId, String voiceName, Integer voiceLength, String voicePath, Integer commentCount, Integer forwardCount, Integer likeCount, Integer playCount, String forwardNickname, Long forwardUserId, String forwardAvatar, Integer forwardLevel, String voicePicture, Integer voiceSize, String voiceTitle, List<String> voicePictures, Integer likeState) {
            this.rfId = rfId;
            this.rfType = rfType;
            this.rfTime = rfTime;
            this.rfUserId = rfUserId;
            this.rfAdditionalComment = rfAdditionalComment;
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.voicePath = voicePath;
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.likeCount = likeCount;
            this.playCount = playCount;
            this.forwardNickname = forwardNickname;
            this.forwardUserId = forwardUserId;
            this.forwardAvatar = forwardAvatar;
            this.forwardLevel = forwardLevel;
            this.voicePicture = voicePicture;
            this.voiceSize = voiceSize;
            this.voiceTitle = voiceTitle;
            // The only argument passed through immutableCopyOf; every other argument is assigned
            // as given.
            this.voicePictures = immutableCopyOf(voicePictures);
            this.likeState = likeState;
        }

        private ObjVoice(Builder builder) {
            // Supplies all 26 builder fields in tag order, then hands the builder to setBuilder.
            this(builder.rfId, builder.rfType, builder.rfTime, builder.rfUserId, builder.rfAdditionalComment, builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.forwardNickname, builder.forwardUserId, builder.forwardAvatar, builder.forwardLevel, builder.voicePicture, builder.voiceSize, builder.voiceTitle, builder.voicePictures, builder.likeState);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            return equals(rfId, o.rfId) &&
                    equals(rfType, o.rfType) &&
                    equals(rfTime, o.rfTime) &&
                    equals(rfUserId, o.rfUserId) &&
                    equals(rfAdditionalComment, o.rfAdditionalComment) &&
                    equals(userId, o.userId) &&
                    equals(nickname, o.nickname) &&
                    equals(avatar, o.avatar) &&
                    equals(level, o.level) &&
                    equals(voiceId, o.voiceId) &&
                    equals(voiceName, o.voiceName) &&
                    equals(voiceLength, o.voiceLength) &&
                    equals(voicePath, o.voicePath) &&
                    equals(commentCount, o.commentCount) &&
                    equals(forwardCount, o.forwardCount) &&
                    equals(likeCount, o.likeCount) &&
                    equals(playCount, o.playCount) &&
                    equals(forwardNickname, o.forwardNickname) &&
                    equals(forwardUserId, o.forwardUserId) &&
                    equals(forwardAvatar, o.forwardAvatar) &&
                    equals(forwardLevel, o.forwardLevel) &&
                    equals(voicePicture, o.voicePicture) &&
                    equals(voiceSize, o.voiceSize) &&
                    equals(voiceTitle, o.voiceTitle) &&
                    equals(voicePictures, o.voicePictures) &&
                    equals(likeState, o.likeState);
        }

        @Override
        public int hashCode() {
            // Uses the same cache rule as the other messages: 0 means the hash has not been
            // computed yet.
            int result = hashCode;
            if (result == 0) {
                // Applies the 37-step fold across 26 fields. Overflow wraps, so the value is only
                // meaningful as a hash.
                result = (rfId != null ? rfId.hashCode() : 0);
                result = result * 37 + (rfType != null ? rfType.hashCode() : 0);
                result = result * 37 + (rfTime != null ? rfTime.hashCode() : 0);
                result = result * 37 + (rfUserId != null ? rfUserId.hashCode() : 0);
                result = result * 37 + (rfAdditionalComment != null ? rfAdditionalComment.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
                result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
                result = result * 37 + (forwardUserId != null ? forwardUserId.hashCode() : 0);
                result = result * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
                result = result * 37 + (forwardLevel != null ? forwardLevel.hashCode() : 0);
                result = result * 37 + (voicePicture != null ? voicePicture.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                result = result * 37 + (voiceTitle != null ? voiceTitle.hashCode() : 0);
                // A null voicePictures adds 1, matching Result's rule for lists. Every other null
                // field adds 0.
                result = result * 37 + (voicePictures != null ? voicePictures.hashCode() : 1);
                result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging for ObjVoice. Every field is optional, so any subset can be set before
         * build().
         */
        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long rfId;
            public Integer rfType;
            public Long rfTime;
            public Long rfUserId;
            public String rfAdditionalComment;
            public Long userId;
            public String nickname;
            public String avatar;
            public Integer level;
            public Long voiceId;
            public String voiceName;
            public Integer voiceLength;
            public String voicePath;
            public Integer commentCount;
            public Integer forwardCount;
            public Integer likeCount;
            public Integer playCount;
            public String forwardNickname;
            public Long forwardUserId;
            public String forwardAvatar;
            public Integer forwardLevel;
            public String voicePicture;
            public Integer voiceSize;
            public String voiceTitle;
            public List<String> voicePictures;
            public Integer likeState;

            public Builder() {

            }

            /**
             * Starts from an existing entry so a caller can change a few of its 26 fields and
             * build a new one.
             */
            public Builder(ObjVoice message) {
                super(message);
                // With a null source this returns early and leaves every field null.
                if (message == null) return;
                rfId = message.rfId;
                rfType = message.rfType;
                rfTime = message.rfTime;
                rfUserId = message.rfUserId;
                rfAdditionalComment = message.rfAdditionalComment;
                userId = message.userId;
                nickname = message.nickname;
                avatar = message.avatar;
                level = message.level;
                voiceId = message.voiceId;
                voiceName = message.voiceName;
                voiceLength = message.voiceLength;
                voicePath = message.voicePath;
                commentCount = message.commentCount;
                forwardCount = message.forwardCount;
                likeCount = message.likeCount;
                playCount = message.playCount;
                forwardNickname = message.forwardNickname;
                forwardUserId = message.forwardUserId;
                forwardAvatar = message.forwardAvatar;
                forwardLevel = message.forwardLevel;
                voicePicture = message.voicePicture;
                voiceSize = message.voiceSize;
                voiceTitle = message.voiceTitle;
                // Only the list goes through the inherited copyOf; all the other fields are plain
                // assignments.
                voicePictures = copyOf(message.voicePictures);
                likeState = message.likeState;
            }

            /**
             * Each setter stores its argument and returns this, so calls can be chained in any
             * order.
             */
            public Builder rfId(Long rfId) {
                this.rfId = rfId;
                return this;
            }

            public Builder rfType(Integer rfType) {
                this.rfType = rfType;
                return this;
            }

            public Builder rfTime(Long rfTime) {
                this.rfTime = rfTime;
                return this;
            }

            public Builder rfUserId(Long rfUserId) {
                this.rfUserId = rfUserId;
                return this;
            }

            public Builder rfAdditionalComment(String rfAdditionalComment) {
                this.rfAdditionalComment = rfAdditionalComment;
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

            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder level(Integer level) {
                this.level = level;
                return this;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voiceLength(Integer voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            public Builder commentCount(Integer commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder forwardCount(Integer forwardCount) {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder likeCount(Integer likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public Builder playCount(Integer playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder forwardNickname(String forwardNickname) {
                this.forwardNickname = forwardNickname;
                return this;
            }

            public Builder forwardUserId(Long forwardUserId) {
                this.forwardUserId = forwardUserId;
                return this;
            }

            public Builder forwardAvatar(String forwardAvatar) {
                this.forwardAvatar = forwardAvatar;
                return this;
            }

            public Builder forwardLevel(Integer forwardLevel) {
                this.forwardLevel = forwardLevel;
                return this;
            }

            public Builder voicePicture(String voicePicture) {
                this.voicePicture = voicePicture;
                return this;
            }

            public Builder voiceSize(Integer voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder voiceTitle(String voiceTitle) {
                this.voiceTitle = voiceTitle;
                return this;
            }

            /**
             * Only this setter adds a step: the argument goes through the inherited checkForNulls
             * before it is stored.
             */
            public Builder voicePictures(List<String> voicePictures) {
                this.voicePictures = checkForNulls(voicePictures);
                return this;
            }

            public Builder likeState(Integer likeState) {
                this.likeState = likeState;
                return this;
            }

            /**
             * No required check, because ObjVoice declares no REQUIRED fields.
             */
            @Override
            public ObjVoice build() {
                return new ObjVoice(this);
            }
        }
    }

    /**
     * Mutable staging for ObtainVoiceListResp. Fields start null and can be set in any order
     * before build().
     */
    public static final class Builder extends Message.Builder<ObtainVoiceListResp> {
        public Integer code;
        public ObtainVoiceListResp.Err err;
        public String msg;
        public Result result;
        public Long circleId;
        public String orderBy;

        public Builder() {
        }

        /**
         * err and result are taken by reference from the source. To change them, build a new Err
         * or Result separately and pass it in.
         */
        public Builder(ObtainVoiceListResp message) {
            super(message);

            if (message != null) {
                code = message.code;
                err = message.err;
                msg = message.msg;
                result = message.result;
                circleId = message.circleId;
                orderBy = message.orderBy;
            }
        }

        /**
         * Setters return this for chaining. A null for code or circleId is caught only in build().
         */
        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder err(ObtainVoiceListResp.Err err) {
            this.err = err;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Takes an already-built Result. Its contents are not rechecked here.
         */
        public Builder result(ObtainVoiceListResp.Result result) {
            this.result = result;
            return this;
        }

        public Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        @Override
        public ObtainVoiceListResp build() {
            // Checks that code and circleId are set before the private constructor runs. Err's own
            // required fields are checked when that Err is built, not here.
            checkRequiredFields();
            return new ObtainVoiceListResp(this);
        }
    }

}
