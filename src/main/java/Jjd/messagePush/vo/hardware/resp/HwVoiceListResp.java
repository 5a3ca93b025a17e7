/*
 * Wire protobuf message classes for a response that carries a list of voice entries. The outer
 * message holds a numeric state, a text msg and an optional Result; Result holds a repeated list
 * of ObjVoice entries plus a required thisReqTime; ObjVoice holds one entry's user, media, counter
 * and forward data. Each type is built either through its public all-fields constructor or through
 * its nested Builder, whose build() checks the REQUIRED-labelled fields before handing itself to a
 * private constructor. Equality compares only the declared fields, and hashCode computes a
 * 37-multiplier hash once and caches it in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response; tags 1 and 2 are REQUIRED, while tag 3 has no label and so is optional and
 * may be null.
 */
public final class HwVoiceListResp extends Message {
    private static final long serialVersionUID = 0;
    /**
     * Default values for the declared fields; the constructors below never substitute them, so an
     * unset field stays null rather than becoming 0L or "".
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;
    /**
     * Nested message field; no type is given because the field's declared class, Result, tells
     * Wire how to encode it.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given and does no required-field check, so a message built this way
     * can hold null state or msg; only Builder.build() enforces the REQUIRED labels.
     */
    public HwVoiceListResp(final Long state, final String msg, final Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(), after checkRequiredFields has passed.
     */
    private HwVoiceListResp(final Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Hands the builder to the base Message after the fields are set, so library-held builder
        // data is attached to the new message as well.
        this.setBuilder(builder);
    }

    /**
     * Two responses are equal when they are the same instance, or when the other is also an
     * HwVoiceListResp and state, msg and result all match; a failed test in the labelled block
     * falls through to false.
     */
    public boolean equals(final Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else {
            compare: {
                if (other instanceof HwVoiceListResp) {
                    final HwVoiceListResp o = (HwVoiceListResp)other;
                    // Uses the base Message's two-argument equals helper, which accepts nulls, so
                    // two messages that both leave result unset compare equal.
                    if (this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.result, o.result)) {
                        isEqual = true;
                        break compare;
                    }
                }

                isEqual = false;
            }
        }

        return isEqual;
    }

    /**
     * Mixes the fields in declaration order as ((h(state) * 37) + h(msg)) * 37 + h(result), with
     * null counting as 0; for state 1L, msg "" and no result this gives (1 * 37 + 0) * 37 + 0 =
     * 1369.
     */
    public int hashCode() {
        int code = this.hashCode;
        // Zero marks the cached value as not yet computed, so a message whose real hash is 0
        // simply recomputes it on each call with the same result.
        if (code == 0) {
            code = this.state != null ? this.state.hashCode() : 0;
            int hashCode = code * 37;
            int part = this.msg != null ? this.msg.hashCode() : 0;
            int next = hashCode + part;
            part = next * 37;
            next = this.result != null ? this.result.hashCode() : 0;
            code = part + next;
            // Caching is sound because every field is final, so the hash cannot change after
            // construction.
            this.hashCode = code;
        }

        return code;
    }

    /**
     * Payload of the response: the list of voice entries together with a required request time.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0;
        /**
         * Shared empty default for the repeated field; like the other defaults it is not applied
         * by the constructors.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        public static final Long DEFAULT_THISREQTIME = 0L;
        /**
         * REPEATED field of nested ObjVoice messages; messageType names the element class because
         * a List's element type cannot be read back at runtime.
         */
        @ProtoField(tag = 1, messageType = ObjVoice.class, label = Label.REPEATED)
        public final List<ObjVoice> objVoice;
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long thisReqTime;

        public Result(final List<ObjVoice> objVoice, final Long thisReqTime) {
            // The list goes through the library's immutableCopyOf, so the message does not keep
            // the caller's mutable list as its field.
            this.objVoice = immutableCopyOf(objVoice);
            this.thisReqTime = thisReqTime;
        }

        private Result(final Builder builder) {
            this(builder.objVoice, builder.thisReqTime);
            this.setBuilder(builder);
        }

        public boolean equals(final Object other) {
            boolean isEqual;
            if (other == this) {
                isEqual = true;
            } else {
                compare: {
                    if (other instanceof Result) {
                        final Result o = (Result)other;
                        // List fields go through the base class's helper as well, so two Results
                        // with equal voice lists and the same thisReqTime compare equal even when
                        // they are separate list instances.
                        if (this.equals(this.objVoice, o.objVoice) && this.equals(this.thisReqTime, o.thisReqTime)) {
                            isEqual = true;
                            break compare;
                        }
                    }

                    isEqual = false;
                }
            }

            return isEqual;
        }

        /**
         * Computes h(objVoice) * 37 + h(thisReqTime); with an empty list, whose List hashCode is
         * 1, and thisReqTime 5L this is 1 * 37 + 5 = 42.
         */
        public int hashCode() {
            int code = this.hashCode;
            if (code == 0) {
                // A null list counts as 1, the same value an empty List hashes to, so an absent
                // list and an empty list give the same hash.
                code = this.objVoice != null ? this.objVoice.hashCode() : 1;
                int hashCode = code * 37;
                int part = this.thisReqTime != null ? this.thisReqTime.hashCode() : 0;
                code = hashCode + part;
                this.hashCode = code;
            }

            return code;
        }

        /**
         * Mutable staging area for a Result; the public fields can be set directly or through the
         * chaining setters below before build().
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {
            public List<ObjVoice> objVoice;
            public Long thisReqTime;

            public Builder() {
            }

            /**
             * Starts a builder from an existing Result so the caller can change a few fields and
             * build again; a null message leaves every field null.
             */
            public Builder(final Result message) {
                super(message);
                if(message != null) {
                    // The list is taken through the library's copyOf so that changes made through
                    // this builder are not made on the source message's list.
                    this.objVoice = copyOf(message.objVoice);
                    this.thisReqTime = message.thisReqTime;
                }

            }

            public Builder objVoice(final List<ObjVoice> objVoice) {
                // Passes the list through checkForNulls, which rejects a list that holds null
                // elements before it can reach a built message.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            public Builder thisReqTime(final Long thisReqTime) {
                this.thisReqTime = thisReqTime;
                return this;
            }

            public Result build() {
                // Fails with an exception when thisReqTime is still null, so an incomplete Result
                // is never constructed through this path.
                this.checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One voice entry in the list; tags 1 to 18 are REQUIRED apart from the repeated tag 8, and
     * tags 19 to 29 carry no label and are optional.
     */
    public static final class ObjVoice extends Message {
        private static final long serialVersionUID = 0;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final Long DEFAULT_VOICELENGTH = 0L;
        /**
         * The repeated-field default is an empty list; the scalar defaults are zero, false or
         * empty strings, and none of them is filled in automatically.
         */
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_COMMENTCOUNT = 0L;
        public static final Long DEFAULT_FORWARDCOUNT = 0L;
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final String DEFAULT_VOICEDESC = "";
        public static final Long DEFAULT_VOICESIZE = 0L;
        public static final Boolean DEFAULT_LIKESTATE = false;
        public static final Long DEFAULT_SHARETIME = 0L;
        public static final Boolean DEFAULT_PUBLICSTATE = false;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_FORWARDUSERID = 0L;
        public static final String DEFAULT_FORWARDNICKNAME = "";
        public static final String DEFAULT_FORWARDAVATAR = "";
        public static final Long DEFAULT_FORWARDLEVEL = 0L;
        public static final String DEFAULT_FORWARDCOMMENT = "";
        public static final Long DEFAULT_DOWNLOADSTATUS = 0L;
        public static final Boolean DEFAULT_ISCUSTOM = false;
        public static final Long DEFAULT_VOICETYPE = 0L;
        public static final Boolean DEFAULT_ISORDER = false;
        public static final Boolean DEFAULT_ISFREE = false;
        public static final Long DEFAULT_LIVESTATUS = 0L;
        /**
         * REQUIRED fields: build() refuses to construct an entry while any of these is null.
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;
        @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceId;
        @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceName;
        @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceLength;
        /**
         * REPEATED strings; an empty list is valid input for a repeated field.
         */
        @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
        public final List<String> voicePic;
        @ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long commentCount;
        @ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long forwardCount;
        @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long likeCount;
        @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long playCount;
        @ProtoField(tag = 13, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceDesc;
        @ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceSize;
        @ProtoField(tag = 15, type = Datatype.BOOL, label = Label.REQUIRED)
        public final Boolean likeState;
        @ProtoField(tag = 16, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long shareTime;
        @ProtoField(tag = 17, type = Datatype.BOOL, label = Label.REQUIRED)
        public final Boolean publicState;
        @ProtoField(tag = 18, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voicePath;
        /**
         * From here on the fields are optional, so a built entry may hold null for any of tags 19
         * to 29 and readers need to handle that.
         */
        @ProtoField(tag = 19, type = Datatype.INT64)
        public final Long forwardUserId;
        @ProtoField(tag = 20, type = Datatype.STRING)
        public final String forwardNickname;
        @ProtoField(tag = 21, type = Datatype.STRING)
        public final String forwardAvatar;
        @ProtoField(tag = 22, type = Datatype.INT64)
        public final Long forwardLevel;
        @ProtoField(tag = 23, type = Datatype.STRING)
        public final String forwardComment;
        @ProtoField(tag = 24, type = Datatype.INT64)
        public final Long downloadStatus;
        @ProtoField(tag = 25, type = Datatype.BOOL)
        public final Boolean isCustom;
        @ProtoField(tag = 26, type = Datatype.INT64)
        public final Long voiceType;
        @ProtoField(tag = 27, type = Datatype.BOOL)
        public final Boolean isOrder;
        @ProtoField(tag = 28, type = Datatype.BOOL)
        public final Boolean isFree;
        @ProtoField(tag = 29, type = Datatype.INT64)
        public final Long liveStatus;

        /**
         * Assigns all 29 fields in tag order without validation; only voicePic is passed through a
         * library helper, every other argument is stored as the same reference.
         */
        public ObjVoice(final Long userId, final String nickname, final String avatar, final Long level, final Long voiceId, final String voiceName, final Long voiceLength, final List<String> voicePic, final Long commentCount, final Long forwardCount, final Long likeCount, final Long playCount, final String voiceDesc, final Long voiceSize, final Boolean likeState, final Long shareTime, final Boolean publicState, final String voicePath, final Long forwardUserId, final String forwardNickname, final String forwardAvatar, final Long forwardLevel, final String forwardComment, final Long downloadStatus, final Boolean isCustom, final Long voiceType, final Boolean isOrder, final Boolean isFree, final Long liveStatus) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            // Same list handling as Result.objVoice: the entry does not keep the caller's mutable
            // list as its field.
            this.voicePic = immutableCopyOf(voicePic);
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.likeCount = likeCount;
            this.playCount = playCount;
            this.voiceDesc = voiceDesc;
            this.voiceSize = voiceSize;
            this.likeState = likeState;
            this.shareTime = shareTime;
            this.publicState = publicState;
            this.voicePath = voicePath;
            this.forwardUserId = forwardUserId;
            this.forwardNickname = forwardNickname;
            this.forwardAvatar = forwardAvatar;
            this.forwardLevel = forwardLevel;
            this.forwardComment = forwardComment;
            this.downloadStatus = downloadStatus;
            this.isCustom = isCustom;
            this.voiceType = voiceType;
            this.isOrder = isOrder;
            this.isFree = isFree;
            this.liveStatus = liveStatus;
        }

        /**
         * Argument order here must match the public constructor's parameter order exactly, since
         * fields of the same Java type would be silently swapped if two were transposed.
         */
        private ObjVoice(final Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePic, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.likeState, builder.shareTime, builder.publicState, builder.voicePath, builder.forwardUserId, builder.forwardNickname, builder.forwardAvatar, builder.forwardLevel, builder.forwardComment, builder.downloadStatus, builder.isCustom, builder.voiceType, builder.isOrder, builder.isFree, builder.liveStatus);
            this.setBuilder(builder);
        }

        public boolean equals(final Object other) {
            boolean isEqual;
            if (other == this) {
                isEqual = true;
            } else {
                compare: {
                    if (other instanceof ObjVoice) {
                        final ObjVoice o = (ObjVoice)other;
                        // All 29 declared fields must match for equality, compared in tag order;
                        // the && chain stops at the first field that differs.
                        if (this.equals(this.userId, o.userId) && this.equals(this.nickname, o.nickname) && this.equals(this.avatar, o.avatar) && this.equals(this.level, o.level) && this.equals(this.voiceId, o.voiceId) && this.equals(this.voiceName, o.voiceName) && this.equals(this.voiceLength, o.voiceLength) && this.equals(this.voicePic, o.voicePic) && this.equals(this.commentCount, o.commentCount) && this.equals(this.forwardCount, o.forwardCount) && this.equals(this.likeCount, o.likeCount) && this.equals(this.playCount, o.playCount) && this.equals(this.voiceDesc, o.voiceDesc) && this.equals(this.voiceSize, o.voiceSize) && this.equals(this.likeState, o.likeState) && this.equals(this.shareTime, o.shareTime) && this.equals(this.publicState, o.publicState) && this.equals(this.voicePath, o.voicePath) && this.equals(this.forwardUserId, o.forwardUserId) && this.equals(this.forwardNickname, o.forwardNickname) && this.equals(this.forwardAvatar, o.forwardAvatar) && this.equals(this.forwardLevel, o.forwardLevel) && this.equals(this.forwardComment, o.forwardComment) && this.equals(this.downloadStatus, o.downloadStatus) && this.equals(this.isCustom, o.isCustom) && this.equals(this.voiceType, o.voiceType) && this.equals(this.isOrder, o.isOrder) && this.equals(this.isFree, o.isFree) && this.equals(this.liveStatus, o.liveStatus)) {
                            isEqual = true;
                            break compare;
                        }
                    }

                    isEqual = false;
                }
            }

            return isEqual;
        }

        /**
         * Folds the 29 fields into one accumulator as acc = acc * 37 + h(field), in tag order,
         * with 0 for a null scalar; int overflow just wraps, which is acceptable for a hash.
         */
        public int hashCode() {
            int code = this.hashCode;
            if (code == 0) {
                // Seeds the accumulator with userId's hash; for userId 2L and nickname "" the
                // first step gives 2 * 37 + 0 = 74.
                code = this.userId != null ? this.userId.hashCode() : 0;
                int hashCode = code * 37;
                int part = this.nickname != null ? this.nickname.hashCode() : 0;
                code = hashCode + part;
                part = code * 37;
                code = this.avatar != null ? this.avatar.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.level != null ? this.level.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voiceId != null ? this.voiceId.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voiceName != null ? this.voiceName.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voiceLength != null ? this.voiceLength.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                // As in Result, a null voicePic counts as 1 so that it matches the hash of an
                // empty list.
                code = this.voicePic != null ? this.voicePic.hashCode() : 1;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.commentCount != null ? this.commentCount.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.forwardCount != null ? this.forwardCount.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.likeCount != null ? this.likeCount.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.playCount != null ? this.playCount.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voiceDesc != null ? this.voiceDesc.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voiceSize != null ? this.voiceSize.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.likeState != null ? this.likeState.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.shareTime != null ? this.shareTime.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.publicState != null ? this.publicState.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voicePath != null ? this.voicePath.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.forwardUserId != null ? this.forwardUserId.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.forwardNickname != null ? this.forwardNickname.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.forwardAvatar != null ? this.forwardAvatar.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.forwardLevel != null ? this.forwardLevel.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.forwardComment != null ? this.forwardComment.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.downloadStatus != null ? this.downloadStatus.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.isCustom != null ? this.isCustom.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.voiceType != null ? this.voiceType.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.isOrder != null ? this.isOrder.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.isFree != null ? this.isFree.hashCode() : 0;
                hashCode = part + code;
                part = hashCode * 37;
                code = this.liveStatus != null ? this.liveStatus.hashCode() : 0;
                // The last field is added without another multiply by 37, so the result has the
                // same shape as the two-field and three-field hashes above.
                code = part + code;
                this.hashCode = code;
            }

            return code;
        }

        /**
         * Builder for a single voice entry; its public fields mirror the message fields one for
         * one and start as null.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ObjVoice> {
            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Long voiceId;
            public String voiceName;
            public Long voiceLength;
            public List<String> voicePic;
            public Long commentCount;
            public Long forwardCount;
            public Long likeCount;
            public Long playCount;
            public String voiceDesc;
            public Long voiceSize;
            public Boolean likeState;
            public Long shareTime;
            public Boolean publicState;
            public String voicePath;
            public Long forwardUserId;
            public String forwardNickname;
            public String forwardAvatar;
            public Long forwardLevel;
            public String forwardComment;
            public Long downloadStatus;
            public Boolean isCustom;
            public Long voiceType;
            public Boolean isOrder;
            public Boolean isFree;
            public Long liveStatus;

            public Builder() {
            }

            /**
             * Copies every field from an existing entry so a changed copy can be built; a null
             * message leaves the builder empty.
             */
            public Builder(final ObjVoice message) {
                super(message);
                if(message != null) {
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                    this.level = message.level;
                    this.voiceId = message.voiceId;
                    this.voiceName = message.voiceName;
                    this.voiceLength = message.voiceLength;
                    // The only field that is copied rather than shared by reference, so edits to
                    // the builder's list do not reach the source entry's list.
                    this.voicePic = copyOf(message.voicePic);
                    this.commentCount = message.commentCount;
                    this.forwardCount = message.forwardCount;
                    this.likeCount = message.likeCount;
                    this.playCount = message.playCount;
                    this.voiceDesc = message.voiceDesc;
                    this.voiceSize = message.voiceSize;
                    this.likeState = message.likeState;
                    this.shareTime = message.shareTime;
                    this.publicState = message.publicState;
                    this.voicePath = message.voicePath;
                    this.forwardUserId = message.forwardUserId;
                    this.forwardNickname = message.forwardNickname;
                    this.forwardAvatar = message.forwardAvatar;
                    this.forwardLevel = message.forwardLevel;
                    this.forwardComment = message.forwardComment;
                    this.downloadStatus = message.downloadStatus;
                    this.isCustom = message.isCustom;
                    this.voiceType = message.voiceType;
                    this.isOrder = message.isOrder;
                    this.isFree = message.isFree;
                    this.liveStatus = message.liveStatus;
                }

            }

            /**
             * Each scalar setter stores its value unchecked and returns this for chaining; passing
             * null clears the field, which for a REQUIRED field makes build() fail.
             */
            public Builder userId(final Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder nickname(final String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder avatar(final String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder level(final Long level) {
                this.level = level;
                return this;
            }

            public Builder voiceId(final Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(final String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voiceLength(final Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            /**
             * Goes through checkForNulls so that a null element inside the list is rejected when
             * the setter is called, not later when the entry is encoded.
             */
            public Builder voicePic(final List<String> voicePic) {
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder commentCount(final Long commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder forwardCount(final Long forwardCount) {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder likeCount(final Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public Builder playCount(final Long playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder voiceDesc(final String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder voiceSize(final Long voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder likeState(final Boolean likeState) {
                this.likeState = likeState;
                return this;
            }

            public Builder shareTime(final Long shareTime) {
                this.shareTime = shareTime;
                return this;
            }

            public Builder publicState(final Boolean publicState) {
                this.publicState = publicState;
                return this;
            }

            public Builder voicePath(final String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            /**
             * The forward-related setters from here on cover optional tags; leaving any of them
             * null is allowed by build().
             */
            public Builder forwardUserId(final Long forwardUserId) {
                this.forwardUserId = forwardUserId;
                return this;
            }

            public Builder forwardNickname(final String forwardNickname) {
                this.forwardNickname = forwardNickname;
                return this;
            }

            public Builder forwardAvatar(final String forwardAvatar) {
                this.forwardAvatar = forwardAvatar;
                return this;
            }

            public Builder forwardLevel(final Long forwardLevel) {
                this.forwardLevel = forwardLevel;
                return this;
            }

            public Builder forwardComment(final String forwardComment) {
                this.forwardComment = forwardComment;
                return this;
            }

            public Builder downloadStatus(final Long downloadStatus) {
                this.downloadStatus = downloadStatus;
                return this;
            }

            public Builder isCustom(final Boolean isCustom) {
                this.isCustom = isCustom;
                return this;
            }

            public Builder voiceType(final Long voiceType) {
                this.voiceType = voiceType;
                return this;
            }

            public Builder isOrder(final Boolean isOrder) {
                this.isOrder = isOrder;
                return this;
            }

            public Builder isFree(final Boolean isFree) {
                this.isFree = isFree;
                return this;
            }

            public Builder liveStatus(final Long liveStatus) {
                this.liveStatus = liveStatus;
                return this;
            }

            /**
             * Checks that all seventeen scalar REQUIRED fields are set, then constructs the
             * immutable entry from this builder's current values.
             */
            public ObjVoice build() {
                this.checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    /**
     * Builder for the top-level response; state and msg must be set before build(), while result
     * may be left null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<HwVoiceListResp> {
        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * The Result reference is shared with the source rather than copied; this is harmless
         * because Result's fields are final.
         */
        public Builder(final HwVoiceListResp message) {
            super(message);
            if(message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }

        }

        /**
         * Stores the state value unchecked and returns this for chaining; build() fails if it is
         * left null.
         */
        public Builder state(final Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(final String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Accepts an already built Result, so the nested message has passed its own required-field
         * check before it is attached here.
         */
        public Builder result(final Result result) {
            this.result = result;
            return this;
        }

        /**
         * Checks state and msg, which are the REQUIRED fields at this level, then builds the
         * response through the private constructor so that setBuilder runs.
         */
        public HwVoiceListResp build() {
            this.checkRequiredFields();
            return new HwVoiceListResp(this);
        }
    }
}
