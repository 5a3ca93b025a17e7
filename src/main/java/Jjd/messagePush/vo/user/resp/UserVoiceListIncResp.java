/*
 * Defines an immutable protobuf response message for the Wire runtime, with a numeric status, a
 * text message and an optional nested Result payload. Result carries six id lists plus one
 * required INT64 field, and ObjVoice is the record type held in Result's objVoice list. Each of
 * the three message classes is made through its Builder: build() first checks that every REQUIRED
 * field is non-null, then calls the private constructor. That constructor goes through the public
 * one, which turns list fields into immutable copies, and then attaches the builder's unknown
 * fields. Hash codes are computed lazily and cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final Wire message; instances never change after construction, so they can be shared, and
 * Builder(message) can copy field references directly.
 */
public final class UserVoiceListIncResp extends Message {

    /**
     * Zero and empty-string defaults for the scalar fields. The constructors store whatever they
     * are given, so an unset optional field stays null rather than taking these values.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * Message is Serializable; this id is kept at 0 in all three classes in this file.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers fix each field's position on the wire, so renumbering a tag breaks compatibility
     * with any peer that encodes or decodes this message; REQUIRED makes build() reject a null
     * value.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long state;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;
    /**
     * Optional, so build() accepts a null result; when it is set, its type is the nested Result
     * message and Wire infers the message type from the field.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Public constructor used both directly and by the Builder path; unlike that path, it does no
     * required-field check, so a caller can build an instance with null state or msg this way.
     */
    public UserVoiceListIncResp
    (
            Long state,
            String msg,
            Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Only reached from Builder.build(), after checkRequiredFields() has passed.
     */
    private UserVoiceListIncResp(Builder builder) {
        this( builder.state,
                builder.msg,
                builder.result);
        // Runs after the fields are assigned and carries over any unknown fields the builder
        // collected during decoding, so they survive a re-encode.
        setBuilder(builder);
    }

    /**
     * Compares field by field with Message's null-tolerant equals helper; because the class is
     * final, the instanceof check admits only exact UserVoiceListIncResp instances.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UserVoiceListIncResp)) return false;
        UserVoiceListIncResp other = (UserVoiceListIncResp) obj;
        return equals(state, other.state) &&
                equals(msg, other.msg) &&
                equals(result, other.result);
    }

    /**
     * Lazily computed and cached in the inherited hashCode field, which starts at 0.
     */
    @Override public int hashCode() {
        int result1 = hashCode;
        // 0 marks "not yet computed". A message whose hash really is 0 is recomputed on every
        // call, for example one with all three fields null: (0*37+0)*37+0 = 0.
        if (result1 == 0) {
            // Folds the three fields with multiplier 37, and a null field contributes 0. With
            // state=1L, msg=null and result=null this gives (1*37+0)*37+0 = 1369.
            result1 = ((state != null ? state.hashCode() : 0) * 37 + ((msg != null ? msg.hashCode() : 0))) * 37 + (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Mutable, non-thread-safe accumulator. Fields are public, so they can be set directly or
     * through the chaining setters, and build() may be called repeatedly.
     */
    public static final class Builder extends Message.Builder<UserVoiceListIncResp> {


        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message, for example to change one field and rebuild;
         * the result reference is shared because Result is itself immutable.
         */
        public Builder(UserVoiceListIncResp message) {
            // Lets the base builder pick up the message's unknown fields before the known ones are
            // copied.
            super(message);
            // A null message leaves an empty builder, the same as the no-arg constructor.
            if (message == null) return;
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
        public UserVoiceListIncResp build() {
            // Throws IllegalStateException if state or msg is still null; result may stay null.
            checkRequiredFields();
            return new UserVoiceListIncResp(this);
        }
    }

    /**
     * Nested payload message. lastReqTime is its only REQUIRED field, and the five list fields are
     * REPEATED.
     */
    public static final class Result extends Message {

        /**
         * Empty-list defaults for the repeated fields. The constructor already converts a null
         * list to an empty immutable list, so the fields of a built Result never hold null.
         */
        public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final List<Long> DEFAULT_DELVOICEIDARRAY = Collections.emptyList();
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        public static final List<Long> DEFAULT_LIVEIDARRAY = Collections.emptyList();
        public static final List<Long> DEFAULT_DELLIVEIDARRAY = Collections.emptyList();

        private static final long serialVersionUID = 0L;
        @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.INT64)
        public final List<Long> voiceIdArray;
        /**
         * Must be non-null for Result.Builder.build() to succeed.
         */
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
        public final Long lastReqTime;
        @ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.INT64)
        public final List<Long> delVoiceIdArray;
        /**
         * Repeated embedded message: each element is encoded as a nested ObjVoice, and messageType
         * tells Wire which class to decode it into.
         */
        @ProtoField(label = Label.REPEATED, messageType = ObjVoice.class, tag = 4)
        public final List<ObjVoice> objVoice;
        @ProtoField(label = Label.REPEATED, tag = 5, type = Datatype.INT64)
        public final List<Long> liveIdArray;
        @ProtoField(label = Label.REPEATED, tag = 6, type = Datatype.INT64)
        public final List<Long> delLiveIdArray;


        /**
         * Each list passes through immutableCopyOf: null becomes an empty list, and any other list
         * is copied into an unmodifiable list, so later changes to the caller's list don't reach
         * this message.
         */
        public Result
        (
                List<Long> voiceIdArray,
                Long lastReqTime,
                List<Long> delVoiceIdArray,
                List<ObjVoice> objVoice,
                List<Long> liveIdArray,
                List<Long> delLiveIdArray
        ) {
            // Because of this copy, a list given to a Builder setter can still be changed until
            // build() is called, but not after.
            this.voiceIdArray = immutableCopyOf(voiceIdArray);
            this.lastReqTime = lastReqTime;
            this.delVoiceIdArray = immutableCopyOf(delVoiceIdArray);
            this.objVoice = immutableCopyOf(objVoice);
            this.liveIdArray = immutableCopyOf(liveIdArray);
            this.delLiveIdArray = immutableCopyOf(delLiveIdArray);

        }

        /**
         * Reached only from Builder.build(); it delegates so that list copying happens in exactly
         * one place.
         */
        private Result(Builder builder) {
            this(
                    builder.voiceIdArray,
                    builder.lastReqTime,
                    builder.delVoiceIdArray,
                    builder.objVoice,
                    builder.liveIdArray,
                    builder.delLiveIdArray
            );
            // Attaches unknown fields after all known fields are set, as the outer message does.
            setBuilder(builder);
        }


        /**
         * The list comparisons rely on List.equals, so order and duplicates matter: [1,2] and
         * [2,1] are not equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result other = (Result) obj;
            return equals(voiceIdArray, other.voiceIdArray) &&
                    equals(lastReqTime, other.lastReqTime) &&
                    equals(delVoiceIdArray, other.delVoiceIdArray) &&
                    equals(objVoice, other.objVoice) &&
                    equals(liveIdArray, other.liveIdArray) &&
                    equals(delLiveIdArray, other.delLiveIdArray);
        }

        /**
         * Cached like the outer hash; 0 again means "not computed".
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list would contribute 1 and a null lastReqTime 0, matching the hash of an
                // empty list. For a Result with all lists empty and lastReqTime=0L the fold is 1,
                // 37, 1370, 50691, 1875568, ending at 69396017.
                result = (((((voiceIdArray != null ? voiceIdArray.hashCode() : 1) * 37 +
                        (lastReqTime != null ? lastReqTime.hashCode() : 0)) * 37 +
                        (delVoiceIdArray != null ? delVoiceIdArray.hashCode() : 1)) * 37 +
                        (objVoice != null ? objVoice.hashCode() : 1)) * 37 +
                        (liveIdArray != null ? liveIdArray.hashCode() : 1)) * 37 +
                        (delLiveIdArray != null ? delLiveIdArray.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Result; list fields start null, which the constructor turns into empty
         * lists.
         */
        public static final class Builder extends Message.Builder<Result> {


            public List<Long> voiceIdArray;
            public Long lastReqTime;
            public List<Long> delVoiceIdArray;
            public List<ObjVoice> objVoice;
            public List<Long> liveIdArray;
            public List<Long> delLiveIdArray;


            public Builder() {
            }

            /**
             * Unlike the outer builder, this copies each list with copyOf into a fresh mutable
             * list, so editing the builder's lists never touches the source message.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.voiceIdArray = copyOf(message.voiceIdArray);
                // Long is immutable, so sharing the reference is enough.
                this.lastReqTime = message.lastReqTime;
                this.delVoiceIdArray = copyOf(message.delVoiceIdArray);
                this.objVoice = copyOf(message.objVoice);
                this.liveIdArray = copyOf(message.liveIdArray);
                this.delLiveIdArray = copyOf(message.delLiveIdArray);
            }

            /**
             * checkForNulls throws NullPointerException if any element is null, but keeps the
             * caller's list itself. A null list argument is accepted and later becomes an empty
             * list.
             */
            public Builder voiceIdArray(List<Long> voiceIdArray) {
                this.voiceIdArray = checkForNulls(voiceIdArray);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder delVoiceIdArray(List<Long> delVoiceIdArray) {
                this.delVoiceIdArray = checkForNulls(delVoiceIdArray);
                return this;
            }

            public Builder objVoice(List<ObjVoice> objVoice) {
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            public Builder liveIdArray(List<Long> liveIdArray) {
                this.liveIdArray = checkForNulls(liveIdArray);
                return this;
            }

            public Builder delLiveIdArray(List<Long> delLiveIdArray) {
                this.delLiveIdArray = checkForNulls(delLiveIdArray);
                return this;
            }

            @Override
            public Result build() {
                // Throws IllegalStateException only when lastReqTime is null; empty or null lists
                // are allowed.
                checkRequiredFields();
                return new Result(this);
            }


        }
    }

    /**
     * Record type for the elements of Result.objVoice, with 20 fields. All are REQUIRED except
     * voicePic and largeVoicePic, which are REPEATED, and voiceType, which is optional.
     */
    public static final class ObjVoice extends Message {



        public static final Long DEFAULT_COMMENTCOUNT = 0L;
        public static final Long DEFAULT_FORWARDCOUNT = 0L;
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final String DEFAULT_VOICEDESC = "";
        public static final Long DEFAULT_VOICESIZE = 0L;
        public static final Long DEFAULT_RELEASETIME = 0L;
        /**
         * Boolean defaults are false, and string defaults are empty strings; as with the other
         * classes, these constants are not applied by the constructor.
         */
        public static final Boolean DEFAULT_LIKESTATE = false;
        public static final Boolean DEFAULT_PUBLICSTATE = false;
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final List<String> DEFAULT_LARGEVOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final Long DEFAULT_VOICELENGTH = 0L;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_VOICETYPE = 0L;


        private static final long serialVersionUID = 0L;
        /**
         * All required scalars must be non-null before build() succeeds, so a builder fed from
         * partial data fails with IllegalStateException.
         */
        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
        public final Long commentCount;
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
        public final Long forwardCount;
        @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
        public final Long playCount;
        @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
        public final String voiceDesc;
        @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.INT64)
        public final Long voiceSize;
        @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.INT64)
        public final Long releaseTime;
        @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.BOOL)
        public final Boolean likeState;
        @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.BOOL)
        public final Boolean publicState;
        @ProtoField(label = Label.REQUIRED, tag = 9, type = Datatype.STRING)
        public final String avatar;
        @ProtoField(label = Label.REQUIRED, tag = 10, type = Datatype.INT64)
        public final Long userId;
        @ProtoField(label = Label.REQUIRED, tag = 11, type = Datatype.STRING)
        public final String nickname;
        @ProtoField(label = Label.REQUIRED, tag = 12, type = Datatype.INT64)
        public final Long level;
        /**
         * Repeated STRING fields, copied into unmodifiable lists by the constructor.
         */
        @ProtoField(label = Label.REPEATED, tag = 13, type = Datatype.STRING)
        public final List<String> voicePic;
        @ProtoField(label = Label.REPEATED, tag = 14, type = Datatype.STRING)
        public final List<String> largeVoicePic;
        @ProtoField(label = Label.REQUIRED, tag = 15, type = Datatype.INT64)
        public final Long voiceId;
        @ProtoField(label = Label.REQUIRED, tag = 16, type = Datatype.STRING)
        public final String voiceName;
        @ProtoField(label = Label.REQUIRED, tag = 17, type = Datatype.INT64)
        public final Long voiceLength;
        @ProtoField(label = Label.REQUIRED, tag = 18, type = Datatype.STRING)
        public final String voicePath;
        @ProtoField(label = Label.REQUIRED, tag = 19, type = Datatype.INT64)
        public final Long likeCount;
        /**
         * Has no label, so it is optional: build() accepts null here, and the message then carries
         * no value for tag 20.
         */
        @ProtoField(tag = 20, type = Datatype.INT64)
        public final Long voiceType;



        /**
         * The parameter order must match the order used by the private Builder constructor,
         * because most parameters share a type (Long or String) and the compiler cannot catch a
         * swap.
         */
        public ObjVoice
        (
                Long commentCount,
                Long forwardCount,
                Long playCount,
                String voiceDesc,
                Long voiceSize,
                Long releaseTime,
                Boolean likeState,
                Boolean publicState,
                String avatar,
                Long userId,
                String nickname,
                Long level,
                List<String> voicePic,
                List<String> largeVoicePic,
                Long voiceId,
                String voiceName,
                Long voiceLength,
                String voicePath,
                Long likeCount,
            Long voiceType

        ) {
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.playCount = playCount;
            this.voiceDesc = voiceDesc;
            this.voiceSize = voiceSize;
            this.releaseTime = releaseTime;
            this.likeState = likeState;
            this.publicState = publicState;
            this.avatar = avatar;
            this.userId = userId;
            this.nickname = nickname;
            this.level = level;
            // Only the two list fields are copied; every other field is stored as given, including
            // null when this constructor is called directly.
            this.voicePic = immutableCopyOf(voicePic);
            this.largeVoicePic = immutableCopyOf(largeVoicePic);
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.voicePath = voicePath;
            this.likeCount = likeCount;
            this.voiceType = voiceType;

        }

        /**
         * Passes the builder's fields positionally; adding a field means updating this call, the
         * public constructor, equals, hashCode and Builder(ObjVoice) in the same order.
         */
        private ObjVoice(Builder builder) {
            this(builder.commentCount,
                    builder.forwardCount,
                    builder.playCount,
                    builder.voiceDesc,
                    builder.voiceSize,
                    builder.releaseTime,
                    builder.likeState,
                    builder.publicState,
                    builder.avatar,
                    builder.userId,
                    builder.nickname,
                    builder.level,
                    builder.voicePic,
                    builder.largeVoicePic,
                    builder.voiceId,
                    builder.voiceName,
                    builder.voiceLength,
                    builder.voicePath,
                    builder.likeCount,
                    builder.voiceType
                    );
            // Copies unknown fields gathered by the builder, for example fields that a decoder met
            // but does not know.
            setBuilder(builder);
        }

        /**
         * All 20 fields take part in equality, so two records that differ only in likeCount or
         * voiceType are unequal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjVoice)) return false;
            ObjVoice other = (ObjVoice) obj;
            return equals(commentCount, other.commentCount) &&
                    equals(forwardCount, other.forwardCount) &&
                    equals(playCount, other.playCount) &&
                    equals(voiceDesc, other.voiceDesc) &&
                    equals(voiceSize, other.voiceSize) &&
                    equals(releaseTime, other.releaseTime) &&
                    equals(likeState, other.likeState) &&
                    equals(publicState, other.publicState) &&
                    equals(avatar, other.avatar) &&
                    equals(userId, other.userId) &&
                    equals(nickname, other.nickname) &&
                    equals(level, other.level) &&
                    equals(voicePic, other.voicePic) &&
                    equals(largeVoicePic, other.largeVoicePic) &&
                    equals(voiceId, other.voiceId) &&
                    equals(voiceName, other.voiceName) &&
                    equals(voiceLength, other.voiceLength) &&
                    equals(voicePath, other.voicePath) &&
                    equals(likeCount, other.likeCount) &&
                    equals(voiceType, other.voiceType)
            ;
        }

        /**
         * Same lazy caching scheme as the other two messages, with 0 meaning "not yet computed".
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A 20-term fold with multiplier 37 in field order, where a null scalar adds 0 and
                // a null list adds 1. Since int arithmetic wraps on overflow, the high factors for
                // early fields simply overflow and the result is still deterministic.
                result = ((((((((((((((((((

                        (commentCount != null ? commentCount.hashCode() : 0) * 37 +

                        (forwardCount != null ? forwardCount.hashCode() : 0)) * 37 +

                        (playCount != null ? playCount.hashCode() : 0)) * 37 +

                        (voiceDesc != null ? voiceDesc.hashCode() : 0)) * 37 +

                        (voiceSize != null ? voiceSize.hashCode() : 0)) * 37 +

                        (releaseTime != null ? releaseTime.hashCode() : 0)) * 37 +

                        (likeState != null ? likeState.hashCode() : 0)) * 37 +

                        (publicState != null ? publicState.hashCode() : 0)) * 37 +

                        (avatar != null ? avatar.hashCode() : 0)) * 37 +

                        (userId != null ? userId.hashCode() : 0)) * 37 +

                        (nickname != null ? nickname.hashCode() : 0)) * 37 +

                        (level != null ? level.hashCode() : 0)) * 37 +

                        (voicePic != null ? voicePic.hashCode() : 1)) * 37 +

                        (largeVoicePic != null ? largeVoicePic.hashCode() : 1)) * 37 +

                        (voiceId != null ? voiceId.hashCode() : 0)) * 37 +

                        (voiceName != null ? voiceName.hashCode() : 0)) * 37 +

                        (voiceLength != null ? voiceLength.hashCode() : 0)) * 37 +

                        (voicePath !=null ? voicePath.hashCode() : 0)) * 37 +

                        (likeCount != null ? likeCount.hashCode() : 0)) * 37 +

                        (voiceType !=null ? voiceType.hashCode() : 0)

                ;
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable builder with one public field per message field, all starting null; set every
         * REQUIRED one before calling build().
         */
        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long commentCount;
            public Long forwardCount;
            public Long playCount;
            public String voiceDesc;
            public Long voiceSize;
            public Long releaseTime;
            public Boolean likeState;
            public Boolean publicState;
            public String avatar;
            public Long userId;
            public String nickname;
            public Long level;
            public List<String> voicePic;
            public List<String> largeVoicePic;
            public Long voiceId;
            public String voiceName;
            public Long voiceLength;
            public String voicePath;
            public Long likeCount;
            public Long voiceType;


            public Builder() {
            }

            /**
             * Scalars are shared by reference because String, Long and Boolean are immutable; the
             * two lists are copied so that they can be edited safely.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.commentCount = message.commentCount;
                this.forwardCount = message.forwardCount;
                this.playCount = message.playCount;
                this.voiceDesc = message.voiceDesc;
                this.voiceSize = message.voiceSize;
                this.releaseTime = message.releaseTime;
                this.likeState = message.likeState;
                this.publicState = message.publicState;
                this.avatar = message.avatar;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.level = message.level;
                this.voicePic = copyOf(message.voicePic);
                this.largeVoicePic = copyOf(message.largeVoicePic);
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceLength = message.voiceLength;
                this.voicePath = message.voicePath;
                this.likeCount = message.likeCount;
                this.voiceType = message.voiceType;
            }

            public Builder commentCount(Long commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder forwardCount(Long forwardCount) {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder voiceDesc(String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder voiceSize(Long voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder releaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            public Builder likeState(Boolean likeState) {
                this.likeState = likeState;
                return this;
            }

            public Builder publicState(Boolean publicState) {
                this.publicState = publicState;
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

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            /**
             * Rejects null elements at once with NullPointerException, but keeps the caller's list
             * until build() copies it.
             */
            public Builder voicePic(List<String> voicePic) {
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder largeVoicePic(List<String> largeVoicePic) {
                this.largeVoicePic = checkForNulls(largeVoicePic);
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

            public Builder voiceLength(Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            public Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            /**
             * Optional field; leaving it null still allows build() to succeed.
             */
            public Builder voiceType(Long voiceType) {
                this.voiceType = voiceType;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Checks every REQUIRED field and throws IllegalStateException on the first null;
                // voiceType and the two picture lists are exempt.
                checkRequiredFields();
                return new ObjVoice(this);
            }


        }
    }
}
