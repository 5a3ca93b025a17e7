/*
 * Declares an immutable protobuf message tree on top of the Wire Message base class: an outer
 * response with required state and msg and an optional Result, where Result holds scalar fields
 * and three repeated lists of the nested ObjTeam, ObjFreeVoice and ObjHotComment messages. Every
 * message type is created through its own nested Builder, whose setters store a value and return
 * the builder for chaining. Each build() first runs checkRequiredFields, then passes the builder
 * to a private constructor that forwards to the public all-fields constructor and finally calls
 * setBuilder. The ProtoField annotations carry the tag, datatype and label that the Wire runtime
 * reads when it encodes and decodes these classes. Each message caches its hash in the inherited
 * hashCode field the first time hashCode() computes a non-zero value.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Outer envelope of the tree; declared final, so the instanceof test in equals can only match
 * another AlbumDetailResp and equality stays symmetric.
 */
public final class AlbumDetailResp extends Message {

    /**
     * Every message class here keeps this value at 0L, so Java serialization does not flag a
     * change in the field layout as an incompatible class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * No constructor in this class reads these defaults; the fields are assigned exactly as given,
     * so an unset state or msg stays null instead of taking 0L or the empty string.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * The tag number, not the Java field name, identifies the field on the wire, so renaming the
     * field is compatible with existing encoded data but changing the tag or datatype is not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Only the tag is given, so type and label come from the annotation's defaults; result is the
     * one field here that is not REQUIRED and may still be null when build() succeeds.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores its arguments without any check, so a message built directly through this constructor
     * can hold null in required fields that build() would reject.
     */
    public AlbumDetailResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * The this(...) call has to come first as a Java rule, so setBuilder only runs after every
     * final field has been assigned from the builder.
     */
    private AlbumDetailResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Compares field by field with the base class's two-argument equals helper; the same three
     * fields feed hashCode, so equal messages get equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AlbumDetailResp)) return false;
        AlbumDetailResp o = (AlbumDetailResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field serves as a cache where 0 means not computed yet; a message
        // whose fields really hash to 0 (all three null, for example) gets recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            // Worked example: state 1L, msg null and result null give 1, then 1*37+0 = 37, then
            // 37*37+0 = 1369, and that value is cached.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local int named result hides the field of the same name, so the field has to be
            // reached as this.result; dropping the this would hash the partial sum in place of the
            // nested message.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object for AlbumDetailResp; its fields are public, so callers can assign
     * them directly as well as through the chained setters, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<AlbumDetailResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a modified copy can be built; passing null
         * leaves every field unset, the same as the no-argument constructor.
         */
        public Builder(AlbumDetailResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * Each setter overwrites the stored value and returns this, which allows chains such as
         * new Builder().state(0L).msg(m).build().
         */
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
        public AlbumDetailResp build() {
            // With state or msg still null, construction never happens; result may be left unset.
            checkRequiredFields();
            return new AlbumDetailResp(this);
        }
    }

    /**
     * Payload message nested in the response. Of its 26 tags, tags 7, 12, 13 and 21 are REPEATED
     * lists and the other 22 are REQUIRED.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Like the outer class, the constructors never substitute these defaults for a missing
         * value; they only record what an unset field would mean under the protobuf defaults.
         */
        public static final Long DEFAULT_ALBUMID = 0L;
        public static final String DEFAULT_ALBUMDESC = "";
        public static final String DEFAULT_ALBUMNAME = "";
        public static final String DEFAULT_ALBUMPIC = "";
        public static final Double DEFAULT_ALBUMPRICE = 0D;
        public static final Double DEFAULT_ALBUMSPECIAL = 0D;
        /**
         * The three repeated message lists below have their own empty-list defaults further down,
         * typed with the nested classes declared later in this class.
         */
        public static final List<String> DEFAULT_ALBUMTAG = Collections.emptyList();
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final List<ObjTeam> DEFAULT_OBJTEAM = Collections.emptyList();
        public static final List<ObjFreeVoice> DEFAULT_OBJFREEVOICE = Collections.emptyList();
        public static final Boolean DEFAULT_ISSPECIAL = false;
        public static final Boolean DEFAULT_ISFINE = false;
        public static final Long DEFAULT_FINISHEDSTATUS = 0L;
        public static final Boolean DEFAULT_ISORDER = false;
        public static final Long DEFAULT_STAR = 0L;
        public static final Boolean DEFAULT_ISOFF = false;
        public static final String DEFAULT_PAYNOTES = "";
        public static final List<ObjHotComment> DEFAULT_OBJHOTCOMMENT = Collections.emptyList();
        public static final Boolean DEFAULT_ISWISH = false;
        public static final Boolean DEFAULT_HASSTORY = false;
        public static final Long DEFAULT_EXPECTEDCOUNT = 0L;
        public static final Long DEFAULT_ONSALESCOUNT = 0L;
        public static final String DEFAULT_INTRO = "";

        /**
         * Tags 1 to 26 run without gaps in declaration order; a new field needs an unused tag, and
         * reusing the tag of a removed field would misread older encoded data.
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long albumId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String albumDesc;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String albumName;

        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String albumPic;

        /**
         * albumPrice and albumSpecial are encoded as DOUBLE, so comparing them in equals follows
         * Double.equals, where 0.0 and -0.0 differ and NaN equals NaN.
         */
        @ProtoField(tag = 5, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
        public final Double albumPrice;

        @ProtoField(tag = 6, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
        public final Double albumSpecial;

        /**
         * REPEATED with no REQUIRED label, so checkRequiredFields does not ask for it; callers may
         * leave it unset.
         */
        @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
        public final List<String> albumTag;

        @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;

        @ProtoField(tag = 10, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        /**
         * Repeated nested message: messageType names the element class the Wire runtime uses to
         * decode each entry, and it must match the List's type argument.
         */
        @ProtoField(tag = 12, label = Message.Label.REPEATED, messageType = ObjTeam.class)
        public final List<ObjTeam> objTeam;

        @ProtoField(tag = 13, label = Message.Label.REPEATED, messageType = ObjFreeVoice.class)
        public final List<ObjFreeVoice> objFreeVoice;

        @ProtoField(tag = 14, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean isSpecial;

        @ProtoField(tag = 15, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean isFine;

        @ProtoField(tag = 16, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long finishedStatus;

        @ProtoField(tag = 17, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean isOrder;

        @ProtoField(tag = 18, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long star;

        @ProtoField(tag = 19, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean isOff;

        @ProtoField(tag = 20, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String payNotes;

        @ProtoField(tag = 21, label = Message.Label.REPEATED, messageType = ObjHotComment.class)
        public final List<ObjHotComment> objHotComment;

        @ProtoField(tag = 22, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean isWish;

        @ProtoField(tag = 23, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
        public final Boolean hasStory;

        @ProtoField(tag = 24, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long expectedCount;

        @ProtoField(tag = 25, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long onsalesCount;

        @ProtoField(tag = 26, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String intro;

        /**
         * Scalar arguments are stored as given, while the four list arguments go through the base
         * class's immutableCopyOf before being assigned to the final list fields.
         */
        public Result(Long albumId, String albumDesc, String albumName, String albumPic, Double albumPrice, Double albumSpecial, List<String> albumTag, Long userId, String nickname, String avatar, Long level, List<ObjTeam> objTeam, List<ObjFreeVoice> objFreeVoice, Boolean isSpecial, Boolean isFine, Long finishedStatus, Boolean isOrder, Long star, Boolean isOff, String payNotes, List<ObjHotComment> objHotComment, Boolean isWish, Boolean hasStory, Long expectedCount, Long onsalesCount, String intro) {
            this.albumId = albumId;
            this.albumDesc = albumDesc;
            this.albumName = albumName;
            this.albumPic = albumPic;
            this.albumPrice = albumPrice;
            this.albumSpecial = albumSpecial;
            this.albumTag = immutableCopyOf(albumTag);
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.objTeam = immutableCopyOf(objTeam);
            this.objFreeVoice = immutableCopyOf(objFreeVoice);
            this.isSpecial = isSpecial;
            this.isFine = isFine;
            this.finishedStatus = finishedStatus;
            this.isOrder = isOrder;
            this.star = star;
            this.isOff = isOff;
            this.payNotes = payNotes;
            this.objHotComment = immutableCopyOf(objHotComment);
            this.isWish = isWish;
            this.hasStory = hasStory;
            this.expectedCount = expectedCount;
            this.onsalesCount = onsalesCount;
            this.intro = intro;
        }

        /**
         * Forwards all 26 builder fields in the exact parameter order of the public constructor;
         * adding a field means changing the field list, this call, equals, hashCode and both
         * Builder constructors together.
         */
        private Result(Builder builder) {
            this(builder.albumId, builder.albumDesc, builder.albumName, builder.albumPic, builder.albumPrice, builder.albumSpecial, builder.albumTag, builder.userId, builder.nickname, builder.avatar, builder.level, builder.objTeam, builder.objFreeVoice, builder.isSpecial, builder.isFine, builder.finishedStatus, builder.isOrder, builder.star, builder.isOff, builder.payNotes, builder.objHotComment, builder.isWish, builder.hasStory, builder.expectedCount, builder.onsalesCount, builder.intro);
            setBuilder(builder);
        }

        /**
         * List fields are compared through List.equals, which is element-wise and order-sensitive,
         * so the same comments in a different order make two Results unequal.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(albumId, o.albumId)
                    && equals(albumDesc, o.albumDesc)
                    && equals(albumName, o.albumName)
                    && equals(albumPic, o.albumPic)
                    && equals(albumPrice, o.albumPrice)
                    && equals(albumSpecial, o.albumSpecial)
                    && equals(albumTag, o.albumTag)
                    && equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(objTeam, o.objTeam)
                    && equals(objFreeVoice, o.objFreeVoice)
                    && equals(isSpecial, o.isSpecial)
                    && equals(isFine, o.isFine)
                    && equals(finishedStatus, o.finishedStatus)
                    && equals(isOrder, o.isOrder)
                    && equals(star, o.star)
                    && equals(isOff, o.isOff)
                    && equals(payNotes, o.payNotes)
                    && equals(objHotComment, o.objHotComment)
                    && equals(isWish, o.isWish)
                    && equals(hasStory, o.hasStory)
                    && equals(expectedCount, o.expectedCount)
                    && equals(onsalesCount, o.onsalesCount)
                    && equals(intro, o.intro);
        }

        @Override
        public int hashCode() {
            // Same caching pattern as the outer class: a stored 0 triggers a full recomputation
            // across all 26 fields.
            int result = hashCode;
            if (result == 0) {
                result = albumId != null ? albumId.hashCode() : 0;
                result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
                result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
                result = result * 37 + (albumPic != null ? albumPic.hashCode() : 0);
                result = result * 37 + (albumPrice != null ? albumPrice.hashCode() : 0);
                result = result * 37 + (albumSpecial != null ? albumSpecial.hashCode() : 0);
                // The four list fields add 1 when null, and since an empty List also hashes to 1
                // under the List contract, a null list and an empty list contribute the same
                // amount.
                result = result * 37 + (albumTag != null ? albumTag.hashCode() : 1);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (objTeam != null ? objTeam.hashCode() : 1);
                result = result * 37 + (objFreeVoice != null ? objFreeVoice.hashCode() : 1);
                result = result * 37 + (isSpecial != null ? isSpecial.hashCode() : 0);
                result = result * 37 + (isFine != null ? isFine.hashCode() : 0);
                result = result * 37 + (finishedStatus != null ? finishedStatus.hashCode() : 0);
                result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
                result = result * 37 + (star != null ? star.hashCode() : 0);
                result = result * 37 + (isOff != null ? isOff.hashCode() : 0);
                result = result * 37 + (payNotes != null ? payNotes.hashCode() : 0);
                result = result * 37 + (objHotComment != null ? objHotComment.hashCode() : 1);
                result = result * 37 + (isWish != null ? isWish.hashCode() : 0);
                result = result * 37 + (hasStory != null ? hasStory.hashCode() : 0);
                result = result * 37 + (expectedCount != null ? expectedCount.hashCode() : 0);
                result = result * 37 + (onsalesCount != null ? onsalesCount.hashCode() : 0);
                result = result * 37 + (intro != null ? intro.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Result with one public field per message field; scalar fields are stored as
         * passed, and the four list setters go through checkForNulls.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long albumId;
            public String albumDesc;
            public String albumName;
            public String albumPic;
            public Double albumPrice;
            public Double albumSpecial;
            public List<String> albumTag;
            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public List<ObjTeam> objTeam;
            public List<ObjFreeVoice> objFreeVoice;
            public Boolean isSpecial;
            public Boolean isFine;
            public Long finishedStatus;
            public Boolean isOrder;
            public Long star;
            public Boolean isOff;
            public String payNotes;
            public List<ObjHotComment> objHotComment;
            public Boolean isWish;
            public Boolean hasStory;
            public Long expectedCount;
            public Long onsalesCount;
            public String intro;

            public Builder() {
            }

            /**
             * Scalars are taken over directly, while the four lists pass through the base class's
             * copyOf before they are held by the builder; null message again yields an empty
             * builder.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.albumId = message.albumId;
                this.albumDesc = message.albumDesc;
                this.albumName = message.albumName;
                this.albumPic = message.albumPic;
                this.albumPrice = message.albumPrice;
                this.albumSpecial = message.albumSpecial;
                // The list fields here go through copyOf, whereas the list setters below use
                // checkForNulls, so the two ways of filling a list are handled differently.
                this.albumTag = copyOf(message.albumTag);
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.objTeam = copyOf(message.objTeam);
                this.objFreeVoice = copyOf(message.objFreeVoice);
                this.isSpecial = message.isSpecial;
                this.isFine = message.isFine;
                this.finishedStatus = message.finishedStatus;
                this.isOrder = message.isOrder;
                this.star = message.star;
                this.isOff = message.isOff;
                this.payNotes = message.payNotes;
                this.objHotComment = copyOf(message.objHotComment);
                this.isWish = message.isWish;
                this.hasStory = message.hasStory;
                this.expectedCount = message.expectedCount;
                this.onsalesCount = message.onsalesCount;
                this.intro = message.intro;
            }

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder albumDesc(String albumDesc) {
                this.albumDesc = albumDesc;
                return this;
            }

            public Builder albumName(String albumName) {
                this.albumName = albumName;
                return this;
            }

            public Builder albumPic(String albumPic) {
                this.albumPic = albumPic;
                return this;
            }

            public Builder albumPrice(Double albumPrice) {
                this.albumPrice = albumPrice;
                return this;
            }

            public Builder albumSpecial(Double albumSpecial) {
                this.albumSpecial = albumSpecial;
                return this;
            }

            /**
             * The list is passed through checkForNulls before being stored, unlike the scalar
             * setters, which store their argument untouched.
             */
            public Builder albumTag(List<String> albumTag) {
                this.albumTag = checkForNulls(albumTag);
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

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            /**
             * Same checkForNulls handling as albumTag, applied to the team list.
             */
            public Builder objTeam(List<ObjTeam> objTeam) {
                this.objTeam = checkForNulls(objTeam);
                return this;
            }

            /**
             * Same checkForNulls handling, applied to the free-voice list.
             */
            public Builder objFreeVoice(List<ObjFreeVoice> objFreeVoice) {
                this.objFreeVoice = checkForNulls(objFreeVoice);
                return this;
            }

            public Builder isSpecial(Boolean isSpecial) {
                this.isSpecial = isSpecial;
                return this;
            }

            public Builder isFine(Boolean isFine) {
                this.isFine = isFine;
                return this;
            }

            public Builder finishedStatus(Long finishedStatus) {
                this.finishedStatus = finishedStatus;
                return this;
            }

            public Builder isOrder(Boolean isOrder) {
                this.isOrder = isOrder;
                return this;
            }

            public Builder star(Long star) {
                this.star = star;
                return this;
            }

            public Builder isOff(Boolean isOff) {
                this.isOff = isOff;
                return this;
            }

            public Builder payNotes(String payNotes) {
                this.payNotes = payNotes;
                return this;
            }

            /**
             * Same checkForNulls handling, applied to the hot-comment list.
             */
            public Builder objHotComment(List<ObjHotComment> objHotComment) {
                this.objHotComment = checkForNulls(objHotComment);
                return this;
            }

            public Builder isWish(Boolean isWish) {
                this.isWish = isWish;
                return this;
            }

            public Builder hasStory(Boolean hasStory) {
                this.hasStory = hasStory;
                return this;
            }

            public Builder expectedCount(Long expectedCount) {
                this.expectedCount = expectedCount;
                return this;
            }

            public Builder onsalesCount(Long onsalesCount) {
                this.onsalesCount = onsalesCount;
                return this;
            }

            public Builder intro(String intro) {
                this.intro = intro;
                return this;
            }

            @Override
            public Result build() {
                // Covers all 22 REQUIRED fields at once, so a builder that only sets albumId,
                // albumName and similar headline fields still cannot produce a Result until every
                // REQUIRED field has a value.
                checkRequiredFields();
                return new Result(this);
            }
        }

        /**
         * Repeated element of Result.objHotComment; all eight fields are REQUIRED, so each entry
         * must be complete before it can be built and added to the list.
         */
        public static final class ObjHotComment extends Message {

            private static final long serialVersionUID = 0L;

            /**
             * These defaults are not applied by the constructors below; unset fields remain null.
             */
            public static final Long DEFAULT_USERID = 0L;
            public static final String DEFAULT_NICKNAME = "";
            public static final String DEFAULT_AVATAR = "";
            public static final Long DEFAULT_LEVEL = 0L;
            public static final Long DEFAULT_COMMENTID = 0L;
            public static final String DEFAULT_COMMENT = "";
            public static final Long DEFAULT_COMMENTTIME = 0L;
            public static final Long DEFAULT_STAR = 0L;

            @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long userId;

            @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String nickname;

            @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String avatar;

            @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long level;

            @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long commentId;

            @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String comment;

            /**
             * Stored as a plain INT64 value; nothing in this class interprets it or converts it to
             * a time type.
             */
            @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long commentTime;

            @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long star;

            /**
             * Stores the eight arguments unchecked; inside ObjHotComment the simple name Builder
             * refers to ObjHotComment.Builder, not Result.Builder.
             */
            public ObjHotComment(Long userId, String nickname, String avatar, Long level, Long commentId, String comment, Long commentTime, Long star) {
                this.userId = userId;
                this.nickname = nickname;
                this.avatar = avatar;
                this.level = level;
                this.commentId = commentId;
                this.comment = comment;
                this.commentTime = commentTime;
                this.star = star;
            }

            /**
             * Forwards the builder's values in declaration order, then calls setBuilder once the
             * final fields are set.
             */
            private ObjHotComment(Builder builder) {
                this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.commentId, builder.comment, builder.commentTime, builder.star);
                setBuilder(builder);
            }

            /**
             * Compares all eight fields; commentId is only one of them, so two entries with the
             * same commentId but different text are unequal.
             */
            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ObjHotComment)) return false;
                ObjHotComment o = (ObjHotComment) other;
                return equals(userId, o.userId)
                        && equals(nickname, o.nickname)
                        && equals(avatar, o.avatar)
                        && equals(level, o.level)
                        && equals(commentId, o.commentId)
                        && equals(comment, o.comment)
                        && equals(commentTime, o.commentTime)
                        && equals(star, o.star);
            }

            @Override
            public int hashCode() {
                // Folds the eight fields with multiplier 37; for example userId 2L with everything
                // else null gives 2 followed by seven multiplications by 37, stored in the cache
                // once non-zero.
                int result = hashCode;
                if (result == 0) {
                    result = userId != null ? userId.hashCode() : 0;
                    result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                    result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                    result = result * 37 + (level != null ? level.hashCode() : 0);
                    result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
                    result = result * 37 + (comment != null ? comment.hashCode() : 0);
                    result = result * 37 + (commentTime != null ? commentTime.hashCode() : 0);
                    result = result * 37 + (star != null ? star.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            /**
             * Builder for a single hot comment; setters overwrite and chain, and nothing is
             * validated before build().
             */
            public static final class Builder extends Message.Builder<ObjHotComment> {

                public Long userId;
                public String nickname;
                public String avatar;
                public Long level;
                public Long commentId;
                public String comment;
                public Long commentTime;
                public Long star;

                public Builder() {
                }

                /**
                 * Copies the eight scalar fields from an existing comment; null gives an empty
                 * builder.
                 */
                public Builder(ObjHotComment message) {
                    super(message);
                    if (message == null) return;
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                    this.level = message.level;
                    this.commentId = message.commentId;
                    this.comment = message.comment;
                    this.commentTime = message.commentTime;
                    this.star = message.star;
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

                public Builder level(Long level) {
                    this.level = level;
                    return this;
                }

                public Builder commentId(Long commentId) {
                    this.commentId = commentId;
                    return this;
                }

                public Builder comment(String comment) {
                    this.comment = comment;
                    return this;
                }

                public Builder commentTime(Long commentTime) {
                    this.commentTime = commentTime;
                    return this;
                }

                public Builder star(Long star) {
                    this.star = star;
                    return this;
                }

                @Override
                public ObjHotComment build() {
                    // All eight fields are REQUIRED, so leaving any one of them null stops build()
                    // before construction.
                    checkRequiredFields();
                    return new ObjHotComment(this);
                }
            }
        }

        /**
         * Repeated element of Result.objFreeVoice with four REQUIRED fields; voicePath is a plain
         * string and is not checked or resolved here.
         */
        public static final class ObjFreeVoice extends Message {

            private static final long serialVersionUID = 0L;

            public static final Long DEFAULT_VOICEID = 0L;
            public static final String DEFAULT_VOICENAME = "";
            public static final String DEFAULT_VOICEPATH = "";
            public static final Long DEFAULT_VOICELENGTH = 0L;

            @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long voiceId;

            @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String voiceName;

            @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String voicePath;

            @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long voiceLength;

            /**
             * Stores the four arguments without checks, so a directly constructed entry may hold
             * nulls that build() would reject.
             */
            public ObjFreeVoice(Long voiceId, String voiceName, String voicePath, Long voiceLength) {
                this.voiceId = voiceId;
                this.voiceName = voiceName;
                this.voicePath = voicePath;
                this.voiceLength = voiceLength;
            }

            private ObjFreeVoice(Builder builder) {
                // Argument order matches the public constructor (voiceId, voiceName, voicePath,
                // voiceLength); swapping the two Long or the two String arguments would still
                // compile.
                this(builder.voiceId, builder.voiceName, builder.voicePath, builder.voiceLength);
                setBuilder(builder);
            }

            /**
             * Equality covers all four fields, so two entries with the same voiceId but a
             * different path are treated as distinct.
             */
            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ObjFreeVoice)) return false;
                ObjFreeVoice o = (ObjFreeVoice) other;
                return equals(voiceId, o.voiceId)
                        && equals(voiceName, o.voiceName)
                        && equals(voicePath, o.voicePath)
                        && equals(voiceLength, o.voiceLength);
            }

            @Override
            public int hashCode() {
                int result = hashCode;
                if (result == 0) {
                    // Worked example: voiceId 3L with the other three fields null gives 3, 111,
                    // 4107 and then 151959, which is cached.
                    result = voiceId != null ? voiceId.hashCode() : 0;
                    result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                    result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                    result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            /**
             * Builder for one free-voice entry; its public fields can also be assigned directly
             * before build().
             */
            public static final class Builder extends Message.Builder<ObjFreeVoice> {

                public Long voiceId;
                public String voiceName;
                public String voicePath;
                public Long voiceLength;

                public Builder() {
                }

                /**
                 * Takes over the four fields of an existing entry; null yields an empty builder.
                 */
                public Builder(ObjFreeVoice message) {
                    super(message);
                    if (message == null) return;
                    this.voiceId = message.voiceId;
                    this.voiceName = message.voiceName;
                    this.voicePath = message.voicePath;
                    this.voiceLength = message.voiceLength;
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

                public Builder voiceLength(Long voiceLength) {
                    this.voiceLength = voiceLength;
                    return this;
                }

                @Override
                public ObjFreeVoice build() {
                    // Rejects an entry with any of its four REQUIRED fields unset.
                    checkRequiredFields();
                    return new ObjFreeVoice(this);
                }
            }
        }

        /**
         * Repeated element of Result.objTeam made of three REQUIRED strings; it has no numeric id,
         * so equality rests on the three strings alone.
         */
        public static final class ObjTeam extends Message {

            private static final long serialVersionUID = 0L;

            public static final String DEFAULT_ROLE = "";
            public static final String DEFAULT_NICKNAME = "";
            public static final String DEFAULT_AVATAR = "";

            @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String role;

            @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String nickname;

            @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String avatar;

            /**
             * Stores the three strings as given.
             */
            public ObjTeam(String role, String nickname, String avatar) {
                this.role = role;
                this.nickname = nickname;
                this.avatar = avatar;
            }

            /**
             * Forwards role, nickname and avatar from the builder in that order, then calls
             * setBuilder.
             */
            private ObjTeam(Builder builder) {
                this(builder.role, builder.nickname, builder.avatar);
                setBuilder(builder);
            }

            /**
             * Two team entries are equal only when role, nickname and avatar all match.
             */
            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ObjTeam)) return false;
                ObjTeam o = (ObjTeam) other;
                return equals(role, o.role)
                        && equals(nickname, o.nickname)
                        && equals(avatar, o.avatar);
            }

            @Override
            public int hashCode() {
                // With all three strings null the computed hash is 0, so such an entry never
                // caches and recomputes on every call.
                int result = hashCode;
                if (result == 0) {
                    result = role != null ? role.hashCode() : 0;
                    result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                    result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            /**
             * Builder for one team entry with three chained setters and public fields.
             */
            public static final class Builder extends Message.Builder<ObjTeam> {

                public String role;
                public String nickname;
                public String avatar;

                public Builder() {
                }

                /**
                 * Copies the three strings from an existing entry; null yields an empty builder.
                 */
                public Builder(ObjTeam message) {
                    super(message);
                    if (message == null) return;
                    this.role = message.role;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                }

                public Builder role(String role) {
                    this.role = role;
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

                @Override
                public ObjTeam build() {
                    // Requires role, nickname and avatar all to be set before an ObjTeam is
                    // created.
                    checkRequiredFields();
                    return new ObjTeam(this);
                }
            }
        }
    }
}
