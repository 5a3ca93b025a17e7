/*
 * Defines an immutable protobuf response message on Square's Wire runtime. It carries a required
 * status code, an optional Err, message text, a long mark and a Result holding page counters and a
 * list of ObjVoice entries. Data is assembled from the leaves upward: ObjVoice builders produce
 * entries, Result.Builder gathers them into objVoice, and the outer Builder combines Result and
 * Err into the response. Every class pairs a full constructor with a private one that reads its
 * Builder's public fields and then calls setBuilder, so build() is the only step that applies
 * Wire's builder handling. The position of each field on the wire comes from its @ProtoField tag,
 * not its declaration order. equals compares every field, and hashCode caches a 37-based
 * combination in the inherited hashCode field.
 */
package Jjd.messagePush.vo.trends.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response message; all fields are final. A field that is never set stays null, because
 * no constructor applies the DEFAULT_ constants.
 */
public final class FollowVoiceListResp extends Message {
    /**
     * Declared first but carries tag 2; the tag, not source order, fixes where err sits in the
     * encoding, so reordering declarations changes nothing on the wire while changing a tag does.
     */
    @ProtoField(tag = 2)
    public final Err err;
    @ProtoField(tag = 4)
    public final Result result;
    /**
     * Marked REQUIRED, but only Builder.build() enforces it through checkRequiredFields; the
     * public constructor below accepts a null code.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer code;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long mark;
    /**
     * These defaults are plain constants that no code in this class reads; a null msg, code or
     * mark is not replaced by them.
     */
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final Long DEFAULT_MARK = 0L;
    private static final long serialVersionUID = 0;

    /**
     * Stores each argument exactly as passed, with no checks. The parameters follow tag order 1 to
     * 5 (code, err, msg, result, mark) rather than field declaration order, and the builder
     * constructor depends on that order.
     */
    public FollowVoiceListResp(Integer code, Err err, String msg, Result result, Long mark) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.mark = mark;
    }

    /**
     * Used only by Builder.build(), which has already run the required-field check before calling
     * this.
     */
    @SuppressWarnings("unchecked")
    private FollowVoiceListResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.mark);
        // Runs after the five fields are assigned, so the Message base gets the builder once the
        // message's own state is in place.
        setBuilder(builder);
    }

    /**
     * Returns true at once for the same instance; the instanceof test rejects null and every other
     * class.
     */
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FollowVoiceListResp))
            return false;
        FollowVoiceListResp o = (FollowVoiceListResp) obj;
        // Uses the inherited two-argument equals helper for each field. A nested Err or Result is
        // compared through its own equals, so equality recurses down to the ObjVoice entries. A
        // null field and a field holding its DEFAULT_ value count as different, for example code
        // null against code 0.
        return equals(this.code, o.code) &&
                equals(this.err, o.err) &&
                equals(this.msg, o.msg) &&
                equals(this.result, o.result) &&
                equals(this.mark, o.mark);

    }

    public int hashCode() {
        // this.hashCode is the inherited cache, where 0 means not yet computed. A message whose
        // combined hash really is 0 is recomputed on every call; the result is the same each time
        // because every field is final.
        int result1 = this.hashCode;
        if (result1 == 0) {
            // Each absent field contributes 0. Example: code 200 with all other fields null gives
            // 200, then 7400, 273800, 10130600 and finally 374832200. Larger values wrap silently
            // under int overflow.
            result1 = this.code != null ? this.code.hashCode() : 0;
            result1 = result1 * 37 + (this.err != null ? this.err.hashCode() : 0);
            result1 = result1 * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result1 = result1 * 37 + (this.result != null ? this.result.hashCode() : 0);
            // Long.hashCode folds the high 32 bits into the low ones, so mark 7 contributes 7, and
            // so does any value whose two halves XOR to 7.
            result1 = result1 * 37 + (this.mark != null ? this.mark.hashCode() : 0);
            this.hashCode = result1;
        }

        return result1;
    }

    /**
     * Mutable companion of the outer message. The setters return this so calls can be chained. The
     * public fields can also be written directly, with the same effect as a setter.
     */
    public static final class Builder extends Message.Builder<FollowVoiceListResp> {
        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long mark;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message so a few fields can be changed and a new
         * message built. A null message leaves every field null, as the no-argument constructor
         * does.
         */
        public Builder(FollowVoiceListResp message) {
            // Called before the null check, so the base builder also receives null in that case.
            super(message);
            if (message == null) {
                return;
            }
            // Err and Result are shared by reference; both are immutable messages, so the new
            // message and the old one can safely point at the same instances.
            this.code = message.code;
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.mark = message.mark;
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

        public Builder mark(Long mark) {
            this.mark = mark;
            return this;
        }

        /**
         * checkRequiredFields runs first, so a build without code fails here instead of producing
         * a message; err, msg, result and mark may all stay null.
         */
        public FollowVoiceListResp build() {
            checkRequiredFields();
            return new FollowVoiceListResp(this);
        }
    }

    /**
     * One entry of the voice list, with 27 fields under tags 1 to 27 and no REQUIRED field. The
     * rf* fields, the voice data, the counters, the owner's user fields and the forward* user
     * fields are all independent and optional.
     */
    public static final class ObjVoice extends Message {
        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long rfId;
        @ProtoField(tag = 2, type = Datatype.INT64)
        public final Long rfUserId;
        @ProtoField(tag = 3, type = Datatype.INT32)
        public final Integer rfType;
        @ProtoField(tag = 4, type = Datatype.INT64)
        public final Long rfTime;
        @ProtoField(tag = 5, type = Datatype.STRING)
        public final String rfAdditionalComment;
        @ProtoField(tag = 6, type = Datatype.INT64)
        public final Long voiceId;
        @ProtoField(tag = 7, type = Datatype.STRING)
        public final String voiceName;
        @ProtoField(tag = 8, type = Datatype.STRING)
        public final String voicePath;
        @ProtoField(tag = 9, type = Datatype.INT32)
        public final Integer voiceLength;
        @ProtoField(tag = 10, type = Datatype.STRING)
        public final String voicePicture;
        @ProtoField(tag = 11, type = Datatype.INT32)
        public final Integer playCount;
        @ProtoField(tag = 12, type = Datatype.INT32)
        public final Integer forwardCount;
        @ProtoField(tag = 13, type = Datatype.INT32)
        public final Integer likeCount;
        @ProtoField(tag = 14, type = Datatype.INT32)
        public final Integer commentCount;
        @ProtoField(tag = 15, type = Datatype.STRING)
        public final String avatar;
        @ProtoField(tag = 16, type = Datatype.INT64)
        public final Long userId;
        @ProtoField(tag = 17, type = Datatype.STRING)
        public final String nickname;
        @ProtoField(tag = 18, type = Datatype.INT32)
        public final Integer level;
        @ProtoField(tag = 19, type = Datatype.INT64)
        public final Long forwardUserId;
        @ProtoField(tag = 20, type = Datatype.STRING)
        public final String forwardNickname;
        @ProtoField(tag = 21, type = Datatype.STRING)
        public final String forwardAvatar;
        @ProtoField(tag = 22, type = Datatype.INT32)
        public final Integer forwardLevel;
        @ProtoField(tag = 23, type = Datatype.INT32)
        public final Integer voiceSize;
        @ProtoField(tag = 24, type = Datatype.STRING)
        public final String voiceTitle;
        @ProtoField(tag = 25, type = Datatype.BOOL)
        public final Boolean isLike;
        /**
         * Repeated field: an ordered list of strings under tag 26. Unlike the scalar fields, it is
         * set through immutableCopyOf in the constructor and checkForNulls in the builder.
         */
        @ProtoField(label = Label.REPEATED, tag = 26, type = Datatype.STRING)
        public final List<String> largeVoicePicture;
        @ProtoField(label = Label.REPEATED, tag = 27, type = Datatype.STRING)
        public final List<String> voicePictures;
        public static final Long DEFAULT_RFID = 0L;
        public static final Long DEFAULT_RFUSERID = 0L;
        public static final Integer DEFAULT_RFTYPE = Integer.valueOf(0);
        public static final Long DEFAULT_RFTIME = 0L;
        public static final String DEFAULT_RFADDITIONALCOMMENT = "";
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final String DEFAULT_VOICEPATH = "";
        public static final Integer DEFAULT_VOICELENGTH = Integer.valueOf(0);
        public static final String DEFAULT_VOICEPICTURE = "";
        public static final Integer DEFAULT_PLAYCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_FORWARDCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_LIKECOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
        public static final Long DEFAULT_FORWARDUSERID = 0L;
        public static final String DEFAULT_FORWARDNICKNAME = "";
        public static final String DEFAULT_FORWARDAVATAR = "";
        public static final Integer DEFAULT_FORWARDLEVEL = Integer.valueOf(0);
        public static final Integer DEFAULT_VOICESIZE = Integer.valueOf(0);
        public static final String DEFAULT_VOICETITLE = "";
        /**
         * As with the outer class, nothing here applies these defaults; an unset isLike stays null
         * rather than false.
         */
        public static final Boolean DEFAULT_ISLIKE = Boolean.valueOf(false);
        public static final List<String> DEFAULT_LARGEVOICEPICTURE = Collections.emptyList();
        public static final List<String> DEFAULT_VOICEPICTURES = Collections.emptyList();
        private static final long serialVersionUID = 0;

        /**
         * Scalar arguments are stored as given. Only the two list arguments pass through
         * immutableCopyOf before being stored, so the two kinds of field are handled differently.
         */
        public ObjVoice(Long rfId, Long rfUserId, Integer rfType, Long rfTime, String rfAdditionalComment, Long voiceId, String voiceName, String voicePath, Integer voiceLength, String voicePicture, Integer playCount, Integer forwardCount, Integer likeCount, Integer commentCount, String avatar, Long userId, String nickname, Integer level, Long forwardUserId, String forwardNickname, String forwardAvatar, Integer forwardLevel, Integer voiceSize, String voiceTitle, Boolean isLike, List<String> largeVoicePicture, List<String> voicePictures) {
            this.rfId = rfId;
            this.rfUserId = rfUserId;
            this.rfType = rfType;
            this.rfTime = rfTime;
            this.rfAdditionalComment = rfAdditionalComment;
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voicePath = voicePath;
            this.voiceLength = voiceLength;
            this.voicePicture = voicePicture;
            this.playCount = playCount;
            this.forwardCount = forwardCount;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.avatar = avatar;
            this.userId = userId;
            this.nickname = nickname;
            this.level = level;
            this.forwardUserId = forwardUserId;
            this.forwardNickname = forwardNickname;
            this.forwardAvatar = forwardAvatar;
            this.forwardLevel = forwardLevel;
            this.voiceSize = voiceSize;
            this.voiceTitle = voiceTitle;
            this.isLike = isLike;
            this.largeVoicePicture = immutableCopyOf(largeVoicePicture);
            this.voicePictures = immutableCopyOf(voicePictures);
        }

        private ObjVoice(Builder builder) {
            // The argument order must match the public constructor exactly. Many neighbouring
            // parameters share a type (Long, Integer, String), so swapping two of them would still
            // compile but would silently move values between fields.
            this(builder.rfId, builder.rfUserId, builder.rfType, builder.rfTime, builder.rfAdditionalComment, builder.voiceId, builder.voiceName, builder.voicePath, builder.voiceLength, builder.voicePicture, builder.playCount, builder.forwardCount, builder.likeCount, builder.commentCount, builder.avatar, builder.userId, builder.nickname, builder.level, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar, builder.forwardLevel, builder.voiceSize, builder.voiceTitle, builder.isLike, builder.largeVoicePicture, builder.voicePictures);
            setBuilder(builder);
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof ObjVoice))
                return false;
            ObjVoice o = (ObjVoice) obj;
            // All 27 fields take part, including both picture lists, so two entries that differ
            // only in one list element are unequal.
            return equals(this.rfId, o.rfId) &&
                    equals(this.rfUserId, o.rfUserId) &&
                    equals(this.rfType, o.rfType) &&
                    equals(this.rfTime, o.rfTime) &&
                    equals(this.rfAdditionalComment, o.rfAdditionalComment) &&
                    equals(this.voiceId, o.voiceId) &&
                    equals(this.voiceName, o.voiceName) &&
                    equals(this.voicePath, o.voicePath) &&
                    equals(this.voiceLength, o.voiceLength) &&
                    equals(this.voicePicture, o.voicePicture) &&
                    equals(this.playCount, o.playCount) &&
                    equals(this.forwardCount, o.forwardCount) &&
                    equals(this.likeCount, o.likeCount) &&
                    equals(this.commentCount, o.commentCount) &&
                    equals(this.avatar, o.avatar) &&
                    equals(this.userId, o.userId) &&
                    equals(this.nickname, o.nickname) &&
                    equals(this.level, o.level) &&
                    equals(this.forwardUserId, o.forwardUserId) &&
                    equals(this.forwardNickname, o.forwardNickname) &&
                    equals(this.forwardAvatar, o.forwardAvatar) &&
                    equals(this.forwardLevel, o.forwardLevel) &&
                    equals(this.voiceSize, o.voiceSize) &&
                    equals(this.voiceTitle, o.voiceTitle) &&
                    equals(this.isLike, o.isLike) &&
                    equals(this.largeVoicePicture, o.largeVoicePicture) &&
                    equals(this.voicePictures, o.voicePictures);

        }

        public int hashCode() {
            // Uses the same lazy caching as the outer hashCode, with 0 meaning not yet computed.
            int result = this.hashCode;
            if (result == 0) {
                result = this.rfId != null ? this.rfId.hashCode() : 0;
                result = result * 37 + (this.rfUserId != null ? this.rfUserId.hashCode() : 0);
                result = result * 37 + (this.rfType != null ? this.rfType.hashCode() : 0);
                result = result * 37 + (this.rfTime != null ? this.rfTime.hashCode() : 0);
                result = result * 37 + (this.rfAdditionalComment != null ? this.rfAdditionalComment.hashCode() : 0);
                result = result * 37 + (this.voiceId != null ? this.voiceId.hashCode() : 0);
                result = result * 37 + (this.voiceName != null ? this.voiceName.hashCode() : 0);
                result = result * 37 + (this.voicePath != null ? this.voicePath.hashCode() : 0);
                result = result * 37 + (this.voiceLength != null ? this.voiceLength.hashCode() : 0);
                result = result * 37 + (this.voicePicture != null ? this.voicePicture.hashCode() : 0);
                result = result * 37 + (this.playCount != null ? this.playCount.hashCode() : 0);
                result = result * 37 + (this.forwardCount != null ? this.forwardCount.hashCode() : 0);
                result = result * 37 + (this.likeCount != null ? this.likeCount.hashCode() : 0);
                result = result * 37 + (this.commentCount != null ? this.commentCount.hashCode() : 0);
                result = result * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
                result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
                result = result * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
                result = result * 37 + (this.level != null ? this.level.hashCode() : 0);
                result = result * 37 + (this.forwardUserId != null ? this.forwardUserId.hashCode() : 0);
                result = result * 37 + (this.forwardNickname != null ? this.forwardNickname.hashCode() : 0);
                result = result * 37 + (this.forwardAvatar != null ? this.forwardAvatar.hashCode() : 0);
                result = result * 37 + (this.forwardLevel != null ? this.forwardLevel.hashCode() : 0);
                result = result * 37 + (this.voiceSize != null ? this.voiceSize.hashCode() : 0);
                result = result * 37 + (this.voiceTitle != null ? this.voiceTitle.hashCode() : 0);
                result = result * 37 + (this.isLike != null ? this.isLike.hashCode() : 0);
                // A null list contributes 1 instead of the 0 used for an absent scalar, so a null
                // list and a scalar-only difference of 0 do not produce the same step.
                result = result * 37 + (this.largeVoicePicture != null ? this.largeVoicePicture.hashCode() : 1);
                result = result * 37 + (this.voicePictures != null ? this.voicePictures.hashCode() : 1);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * Has no required-field check, since ObjVoice declares no REQUIRED field.
         */
        public static final class Builder extends Message.Builder<ObjVoice> {
            public Long rfId;
            public Long rfUserId;
            public Integer rfType;
            public Long rfTime;
            public String rfAdditionalComment;
            public Long voiceId;
            public String voiceName;
            public String voicePath;
            public Integer voiceLength;
            public String voicePicture;
            public Integer playCount;
            public Integer forwardCount;
            public Integer likeCount;
            public Integer commentCount;
            public String avatar;
            public Long userId;
            public String nickname;
            public Integer level;
            public Long forwardUserId;
            public String forwardNickname;
            public String forwardAvatar;
            public Integer forwardLevel;
            public Integer voiceSize;
            public String voiceTitle;
            public Boolean isLike;
            public List<String> largeVoicePicture;
            public List<String> voicePictures;

            public Builder() {
            }

            /**
             * Scalars are copied by assignment, while the two lists pass through copyOf. A null
             * message returns early and leaves everything null.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.rfId = message.rfId;
                this.rfUserId = message.rfUserId;
                this.rfType = message.rfType;
                this.rfTime = message.rfTime;
                this.rfAdditionalComment = message.rfAdditionalComment;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voicePath = message.voicePath;
                this.voiceLength = message.voiceLength;
                this.voicePicture = message.voicePicture;
                this.playCount = message.playCount;
                this.forwardCount = message.forwardCount;
                this.likeCount = message.likeCount;
                this.commentCount = message.commentCount;
                this.avatar = message.avatar;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.level = message.level;
                this.forwardUserId = message.forwardUserId;
                this.forwardNickname = message.forwardNickname;
                this.forwardAvatar = message.forwardAvatar;
                this.forwardLevel = message.forwardLevel;
                this.voiceSize = message.voiceSize;
                this.voiceTitle = message.voiceTitle;
                this.isLike = message.isLike;
                // Runs after the earlier assignments; the order among them does not matter because
                // each copies a single independent field.
                this.largeVoicePicture = copyOf(message.largeVoicePicture);
                this.voicePictures = copyOf(message.voicePictures);
            }

            public Builder rfId(Long rfId) {
                this.rfId = rfId;
                return this;
            }

            public Builder rfUserId(Long rfUserId) {
                this.rfUserId = rfUserId;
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

            public Builder rfAdditionalComment(String rfAdditionalComment) {
                this.rfAdditionalComment = rfAdditionalComment;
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

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            public Builder voiceLength(Integer voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voicePicture(String voicePicture) {
                this.voicePicture = voicePicture;
                return this;
            }

            public Builder playCount(Integer playCount) {
                this.playCount = playCount;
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

            public Builder commentCount(Integer commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder avatar(String avatar) {
                this.avatar = avatar;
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

            public Builder level(Integer level) {
                this.level = level;
                return this;
            }

            public Builder forwardUserId(Long forwardUserId) {
                this.forwardUserId = forwardUserId;
                return this;
            }

            public Builder forwardNickname(String forwardNickname) {
                this.forwardNickname = forwardNickname;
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

            public Builder voiceSize(Integer voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder voiceTitle(String voiceTitle) {
                this.voiceTitle = voiceTitle;
                return this;
            }

            public Builder isLike(Boolean isLike) {
                this.isLike = isLike;
                return this;
            }

            /**
             * The list passes through checkForNulls before it is stored. Assigning the public
             * field directly skips that check.
             */
            public Builder largeVoicePicture(List<String> largeVoicePicture) {
                this.largeVoicePicture = checkForNulls(largeVoicePicture);
                return this;
            }

            public Builder voicePictures(List<String> voicePictures) {
                this.voicePictures = checkForNulls(voicePictures);
                return this;
            }

            /**
             * Builds without any validation, so an ObjVoice with every field null is a valid
             * result.
             */
            public FollowVoiceListResp.ObjVoice build() {
                return new FollowVoiceListResp.ObjVoice(this);
            }
        }
    }

    /**
     * Page payload of the response: lastRequestTime, totalCount and pageCount as scalars, plus the
     * ObjVoice entries in objVoice.
     */
    public static final class Result extends Message {
        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long lastRequestTime;
        @ProtoField(tag = 2, type = Datatype.INT32)
        public final Integer totalCount;
        @ProtoField(tag = 3, type = Datatype.INT32)
        public final Integer pageCount;
        /**
         * messageType tells Wire which class to decode each repeated tag-4 element into; every
         * element is an ObjVoice.
         */
        @ProtoField(label = Label.REPEATED, messageType = ObjVoice.class, tag = 4)
        public final List<ObjVoice> objVoice;
        public static final Long DEFAULT_LASTREQUESTTIME = 0L;
        public static final Integer DEFAULT_TOTALCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_PAGECOUNT = Integer.valueOf(0);
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        private static final long serialVersionUID = 0;

        /**
         * Like ObjVoice, it stores the scalars as given and passes only the objVoice list through
         * immutableCopyOf.
         */
        public Result(Long lastRequestTime, Integer totalCount, Integer pageCount, List<ObjVoice> objVoice) {
            this.lastRequestTime = lastRequestTime;
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            // The builder's objVoice list is handed to the public constructor, which runs it
            // through immutableCopyOf before it reaches the message.
            this(builder.lastRequestTime, builder.totalCount, builder.pageCount, builder.objVoice);
            setBuilder(builder);
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof Result))
                return false;
            Result o = (Result) obj;
            // The objVoice comparison delegates to ObjVoice.equals for each entry through the list
            // comparison, so any field difference in any entry makes two Results unequal.
            return equals(this.lastRequestTime, o.lastRequestTime) &&
                    equals(this.totalCount, o.totalCount) &&
                    equals(this.pageCount, o.pageCount) &&
                    equals(this.objVoice, o.objVoice);

        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.lastRequestTime != null ? this.lastRequestTime.hashCode() : 0;
                result = result * 37 + (this.totalCount != null ? this.totalCount.hashCode() : 0);
                result = result * 37 + (this.pageCount != null ? this.pageCount.hashCode() : 0);
                // A null objVoice contributes 1, matching the list handling in ObjVoice.hashCode.
                // Example: lastRequestTime 0, totalCount 2, pageCount 1 and objVoice null give 0,
                // then 2, then 75, then 2776.
                result = result * 37 + (this.objVoice != null ? this.objVoice.hashCode() : 1);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<Result> {
            public Long lastRequestTime;
            public Integer totalCount;
            public Integer pageCount;
            public List<ObjVoice> objVoice;

            public Builder() {
            }

            /**
             * Copies the scalars directly and the entry list through copyOf. Entries are ObjVoice
             * messages and are not rebuilt.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.lastRequestTime = message.lastRequestTime;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.objVoice = copyOf(message.objVoice);
            }

            public Result.Builder lastRequestTime(Long lastRequestTime) {
                this.lastRequestTime = lastRequestTime;
                return this;
            }

            public Result.Builder totalCount(Integer totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Result.Builder pageCount(Integer pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            /**
             * Passes the list through checkForNulls before storing it, the same rule as the
             * ObjVoice list setters.
             */
            public Result.Builder objVoice(List<ObjVoice> objVoice) {
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            /**
             * Performs no required-field check; Result has no REQUIRED field.
             */
            public FollowVoiceListResp.Result build() {
                return new FollowVoiceListResp.Result(this);
            }
        }
    }

    /**
     * Error detail nested in the response under tag 2. Both of its fields are REQUIRED.
     */
    public static final class Err extends Message {
        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
        public final Integer code;
        /**
         * Required like code. Err.Builder.build() rejects a missing msg, but the public
         * constructor does not.
         */
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
        public final String msg;
        public static final Integer DEFAULT_CODE = Integer.valueOf(0);
        public static final String DEFAULT_MSG = "";
        private static final long serialVersionUID = 0;

        /**
         * Stores both values as given; an Err created here can hold nulls that build() would
         * reject.
         */
        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder) {
            // Argument order is code then msg, matching the public constructor and the tag order.
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof Err))
                return false;
            Err o = (Err) obj;
            // Two Errs are equal only when both code and msg match, with null matching only null.
            return equals(this.code, o.code) &&
                    equals(this.msg, o.msg);

        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                // Example: code 1 and msg "a" give 1, then 1*37 + 97 = 134, because "a".hashCode()
                // is 97. A null msg contributes 0, so code 5 with no msg gives 185.
                result = this.code != null ? this.code.hashCode() : 0;
                result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<Err> {
            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * A null message leaves both fields null; build() would then fail until both are set.
             */
            public Builder(Err message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.code = message.code;
                this.msg = message.msg;
            }

            public Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * checkRequiredFields covers both code and msg, so both must be non-null for build()
             * to return an Err.
             */
            public FollowVoiceListResp.Err build() {
                checkRequiredFields();
                return new FollowVoiceListResp.Err(this);
            }
        }
    }
}
