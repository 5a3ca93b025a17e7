/*
 * Defines a protobuf response on the Wire Message runtime: an outer message with a status value, a
 * text message and an optional nested Result, which holds three counters and a repeated list of
 * ObjVoice entries, each describing one voice item with its owner, media fields and counters. Each
 * of the three types is created either through its public constructor or through its nested
 * Builder, whose build() checks required fields and then calls a private constructor that reads
 * the builder's values and registers the builder with the base class. Equality and hashing cover
 * every field, and nonzero hash values are cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.activity.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response: tags 1 and 2 are REQUIRED, while tag 3 carries no label and no type, so it
 * relies on the annotation's defaults and may be absent.
 */
public final class ActivityVoiceListResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for absent fields; neither constructor substitutes them, so a field left unset
     * stays null on the instance.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given with no required-field check; only Builder.build() enforces
     * that state and msg are present.
     */
    public ActivityVoiceListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(); the delegating this(...) call must come first in a Java
     * constructor, so setBuilder runs after every field is assigned.
     */
    private ActivityVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ActivityVoiceListResp)) return false;
        ActivityVoiceListResp o = (ActivityVoiceListResp) other;
        // Uses the inherited two-argument equals helper field by field, so two responses match
        // only when state, msg and the whole nested Result, down to each ObjVoice, match.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A hash that happens to compute to 0 is never treated as cached and is recomputed on each
        // call.
        if (hashCode != 0) return hashCode;
        // Folds fields in declaration order with multiplier 37, null counting as 0. Example:
        // state=1L, msg="ok", result=null gives 1, then 1*37+3548=3585 ("ok".hashCode() is
        // 111*31+107), then 3585*37+0=132645.
        int result = state != null ? state.hashCode() : 0;
        result = result * 37 + (msg != null ? msg.hashCode() : 0);
        // this.result names the field because the local variable result shadows it here.
        result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
        hashCode = result;
        return result;
    }

    /**
     * Mutable staging area with public fields; setters return the builder for chaining and nothing
     * is validated until build().
     */
    public static final class Builder extends Message.Builder<ActivityVoiceListResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
            super();
        }

        public Builder(ActivityVoiceListResp message) {
            super(message);
            // With a null source the builder keeps every field null, just like the no-argument
            // constructor.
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
        public ActivityVoiceListResp build() {
            // Checks the REQUIRED fields state and msg first, so a missing one makes build() fail
            // before any message exists; result may stay null.
            checkRequiredFields();
            return new ActivityVoiceListResp(this);
        }
    }

    /**
     * Nested payload: tags 1 to 3 are REQUIRED INT64 values and tag 4 is a REPEATED list whose
     * element type is named explicitly through messageType.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        /**
         * Empty default for the repeated field; like the other defaults, the constructor does not
         * apply it.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long totalCount;

        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long pageCount;

        @ProtoField(tag = 4, messageType = ObjVoice.class, label = Message.Label.REPEATED)
        public final List<ObjVoice> objVoice;

        public Result(Long lastReqTime, Long totalCount, Long pageCount, List<ObjVoice> objVoice) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            // Only the list goes through immutableCopyOf; the three counters are stored exactly as
            // passed.
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            // Same route as the outer class: values come from the builder, then setBuilder is
            // called once all fields are in place.
            this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            // List equality compares objVoice entry by entry with ObjVoice.equals in order, so the
            // same entries in a different order are unequal.
            return equals(lastReqTime, o.lastReqTime)
                    && equals(totalCount, o.totalCount)
                    && equals(pageCount, o.pageCount)
                    && equals(objVoice, o.objVoice);
        }

        @Override
        public int hashCode() {
            if (hashCode != 0) return hashCode;
            int result = lastReqTime != null ? lastReqTime.hashCode() : 0;
            result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
            result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
            // A null list adds 1 instead of 0, which equals the hash of an empty List, so null and
            // empty objVoice hash alike; with all fields null the result is ((0*37+0)*37+0)*37+1 =
            // 1.
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
            return result;
        }

        /**
         * Same chaining pattern as the outer Builder, one setter per field.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;
            public Long totalCount;
            public Long pageCount;
            public List<ObjVoice> objVoice;

            public Builder() {
                super();
            }

            public Builder(Result message) {
                super(message);
                // A null source leaves all four fields null.
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                // The counters are assigned directly, while the list goes through copyOf instead
                // of being assigned straight from the message.
                this.objVoice = copyOf(message.objVoice);
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            public Builder objVoice(List<ObjVoice> objVoice) {
                // Screens the list with checkForNulls when it is set, so element checks happen
                // here rather than in build().
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public Result build() {
                // Requires lastReqTime, totalCount and pageCount; objVoice is REPEATED and is not
                // part of the required check.
                checkRequiredFields();
                return new Result(this);
            }
        }

    }

    /**
     * One list entry: tags 1 to 16 are REQUIRED except the REPEATED string list voicePic at tag 5,
     * giving 15 required fields, while voteCount (17) and isVoted (18) carry no label and are
     * optional.
     */
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final Long DEFAULT_VOICELENGTH = 0L;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_COMMENTCOUNT = 0L;
        public static final Long DEFAULT_FORWARDCOUNT = 0L;
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final Long DEFAULT_VOICESIZE = 0L;
        public static final String DEFAULT_VOICEDESC = "";
        public static final Long DEFAULT_RELEASETIME = 0L;
        public static final Long DEFAULT_VOTECOUNT = 0L;
        /**
         * The Boolean default is autoboxed false; as with the other defaults, an absent isVoted
         * stays null on the instance.
         */
        public static final Boolean DEFAULT_ISVOTED = false;

        @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;

        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
        public final List<String> voicePic;

        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceId;

        @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String voiceName;

        @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceLength;

        @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String voicePath;

        @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long likeCount;

        @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long commentCount;

        @ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long forwardCount;

        @ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long playCount;

        @ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceSize;

        @ProtoField(tag = 15, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String voiceDesc;

        @ProtoField(tag = 16, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long releaseTime;

        @ProtoField(tag = 17, type = Message.Datatype.INT64)
        public final Long voteCount;

        @ProtoField(tag = 18, type = Message.Datatype.BOOL)
        public final Boolean isVoted;

        /**
         * Positional constructor whose 18 parameters follow tag order; many neighbours share type
         * Long or String, so swapped arguments still compile, which the Builder's named setters
         * avoid.
         */
        public ObjVoice(String avatar, Long userId, String nickname, Long level, List<String> voicePic, Long voiceId,
                        String voiceName, Long voiceLength, String voicePath, Long likeCount, Long commentCount,
                        Long forwardCount, Long playCount, Long voiceSize, String voiceDesc, Long releaseTime,
                        Long voteCount, Boolean isVoted) {
            this.avatar = avatar;
            this.userId = userId;
            this.nickname = nickname;
            this.level = level;
            // voicePic is the only collection and the only field passed through immutableCopyOf.
            this.voicePic = immutableCopyOf(voicePic);
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.voicePath = voicePath;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.playCount = playCount;
            this.voiceSize = voiceSize;
            this.voiceDesc = voiceDesc;
            this.releaseTime = releaseTime;
            this.voteCount = voteCount;
            this.isVoted = isVoted;
        }

        /**
         * Reads the builder fields in the same order as the public constructor's parameters;
         * adding a field means updating both, plus equals, hashCode and the Builder copy
         * constructor.
         */
        private ObjVoice(Builder builder) {
            this(builder.avatar, builder.userId, builder.nickname, builder.level, builder.voicePic, builder.voiceId,
                    builder.voiceName, builder.voiceLength, builder.voicePath, builder.likeCount, builder.commentCount,
                    builder.forwardCount, builder.playCount, builder.voiceSize, builder.voiceDesc, builder.releaseTime,
                    builder.voteCount, builder.isVoted);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) obj;
            // All 18 fields take part, including the optional voteCount and isVoted, so an entry
            // with isVoted=null is unequal to one with isVoted=false.
            return equals(avatar, o.avatar)
                    && equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(level, o.level)
                    && equals(voicePic, o.voicePic)
                    && equals(voiceId, o.voiceId)
                    && equals(voiceName, o.voiceName)
                    && equals(voiceLength, o.voiceLength)
                    && equals(voicePath, o.voicePath)
                    && equals(likeCount, o.likeCount)
                    && equals(commentCount, o.commentCount)
                    && equals(forwardCount, o.forwardCount)
                    && equals(playCount, o.playCount)
                    && equals(voiceSize, o.voiceSize)
                    && equals(voiceDesc, o.voiceDesc)
                    && equals(releaseTime, o.releaseTime)
                    && equals(voteCount, o.voteCount)
                    && equals(isVoted, o.isVoted);
        }

        @Override
        public int hashCode() {
            if (hashCode != 0) return hashCode;
            int result = avatar != null ? avatar.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            // As in Result, a null voicePic adds 1 rather than 0, the same as an empty list;
            // across 18 steps the running product overflows int and simply wraps.
            result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
            result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
            result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
            result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
            result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
            result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
            result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
            result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
            result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
            result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
            result = result * 37 + (voteCount != null ? voteCount.hashCode() : 0);
            // Boolean.hashCode() is 1231 for true and 1237 for false, so this last step adds one
            // of those values, or 0 when isVoted is null.
            result = result * 37 + (isVoted != null ? isVoted.hashCode() : 0);
            hashCode = result;
            return result;
        }

        /**
         * Setters mirror the fields one to one; only voicePic is screened when set.
         */
        public static final class Builder extends Message.Builder<ObjVoice> {

            public String avatar;
            public Long userId;
            public String nickname;
            public Long level;
            public List<String> voicePic;
            public Long voiceId;
            public String voiceName;
            public Long voiceLength;
            public String voicePath;
            public Long likeCount;
            public Long commentCount;
            public Long forwardCount;
            public Long playCount;
            public Long voiceSize;
            public String voiceDesc;
            public Long releaseTime;
            public Long voteCount;
            public Boolean isVoted;

            public Builder() {
                super();
            }

            public Builder(ObjVoice message) {
                super(message);
                // A null source leaves all 18 fields null.
                if (message == null) return;
                this.avatar = message.avatar;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.level = message.level;
                // The list goes through copyOf, while every scalar field is taken directly from
                // the source; this lets one counter be changed, e.g. new
                // Builder(v).likeCount(v.likeCount + 1).build().
                this.voicePic = copyOf(message.voicePic);
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceLength = message.voiceLength;
                this.voicePath = message.voicePath;
                this.likeCount = message.likeCount;
                this.commentCount = message.commentCount;
                this.forwardCount = message.forwardCount;
                this.playCount = message.playCount;
                this.voiceSize = message.voiceSize;
                this.voiceDesc = message.voiceDesc;
                this.releaseTime = message.releaseTime;
                this.voteCount = message.voteCount;
                this.isVoted = message.isVoted;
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

            public Builder voicePic(List<String> voicePic) {
                // Screens the list with checkForNulls at set time, so element checks happen here
                // rather than at build().
                this.voicePic = checkForNulls(voicePic);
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

            public Builder voiceSize(Long voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder voiceDesc(String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder releaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            public Builder voteCount(Long voteCount) {
                this.voteCount = voteCount;
                return this;
            }

            public Builder isVoted(Boolean isVoted) {
                this.isVoted = isVoted;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Checks the 15 REQUIRED fields; voicePic, voteCount and isVoted may be left unset
                // and reach the instance as given.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }

    }

}
