/*
 * Defines a Wire protobuf message for a voice search reply: a required status code (state) and
 * text (msg), plus an optional Result. Result carries three required paging counters and a
 * repeated list of ObjVoice entries, and each ObjVoice holds fifteen required scalar fields and
 * one repeated string list. Each message class has an inner Builder, which is the mutable side:
 * callers set its public fields or chained setters, then build() checks the required fields and
 * passes the builder to a private constructor. That constructor copies the values across and calls
 * setBuilder. Equality is value-based, and hash codes are cached in the base class's hashCode
 * field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchVoiceResp extends Message {

    /**
     * The constructors below store their arguments exactly as given, null included, so these
     * DEFAULT_ values are not substituted by anything in this class.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    /**
     * The tag number, not the field name, identifies a field in the encoded bytes, so renumbering
     * a tag stops old and new data from reading each other. REQUIRED makes Builder.build() reject
     * a null here.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;
    /**
     * No label, so this is optional: it may still be null after build().
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Unlike Builder.build(), this public constructor runs no required-field check, so it can
     * produce a message whose state or msg is null.
     */
    public SearchVoiceResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Used only by Builder.build(), after checkRequiredFields() has passed; setBuilder hands the
     * builder to the Message base so state kept there reaches the new message.
     */
    private SearchVoiceResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchVoiceResp)) return false;
        SearchVoiceResp o = (SearchVoiceResp) other;
        // The inherited equals(a, b) helper compares two possibly-null values. The nested Result
        // is compared through its own field-by-field equals, so two replies match only if every
        // nested voice entry matches too.
        return equals(state, o.state)
              && equals(msg, o.msg)
              && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The base-class hashCode field acts as a cache, with 0 meaning "not computed yet".
        // Example: state = 1L, msg = null and result = null gives 1, then 1*37+0 = 37, then
        // 37*37+0 = 1369. A hash that truly works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local variable named result shadows the field, so this.result is required here;
            // a plain result would mix the running hash into itself.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Paging block of the reply: three required counters plus the list of entries for this page.
     */
    public static final class Result extends Message {

        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        /**
         * An empty, unmodifiable list, shared by every user of the constant.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        private static final long serialVersionUID = 0L;
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;
        @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long pageCount;
        /**
         * REPEATED nested messages keep their order, and equals compares the lists in order, so
         * the same entries in a different order make two Results unequal.
         */
        @ProtoField(tag = 4, messageType = ObjVoice.class, label = Label.REPEATED)
        public final List<ObjVoice> objVoice;

        public Result(Long lastReqTime, Long totalCount, Long pageCount, List<ObjVoice> objVoice) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            // immutableCopyOf keeps the message's list apart from the caller's list, so later
            // edits to the argument do not show through objVoice.
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(lastReqTime, o.lastReqTime)
                  && equals(totalCount, o.totalCount)
                  && equals(pageCount, o.pageCount)
                  && equals(objVoice, o.objVoice);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                // A null list adds 1 rather than 0 to the hash, unlike the scalar fields above.
                result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;
            public Long totalCount;
            public Long pageCount;
            public List<ObjVoice> objVoice;

            public Builder() {
            }

            /**
             * Seeds a builder from an existing Result; a null message leaves every field null. The
             * list goes through copyOf instead of sharing the message's reference.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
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

            /**
             * checkForNulls validates the list's elements before it is stored.
             */
            public Builder objVoice(List<ObjVoice> objVoice) {
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One search hit: fifteen REQUIRED fields and one REPEATED list, voicePic. Building one
     * therefore needs every field except voicePic to be set.
     */
    public static final class ObjVoice extends Message {

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final Long DEFAULT_VOICELENGTH = 0L;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_COMMENTCOUNT = 0L;
        public static final Long DEFAULT_FORWARDCOUNT = 0L;
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final String DEFAULT_VOICEDESC = "";
        public static final Long DEFAULT_VOICESIZE = 0L;
        public static final Long DEFAULT_RELEASETIME = 0L;
        private static final long serialVersionUID = 0L;
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;
        /**
         * The only REPEATED field in ObjVoice, so it alone may be left unset at build time.
         */
        @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
        public final List<String> voicePic;
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceId;
        @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceName;
        @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceLength;
        @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voicePath;
        @ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long commentCount;
        @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long forwardCount;
        @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long likeCount;
        @ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long playCount;
        @ProtoField(tag = 14, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceDesc;
        @ProtoField(tag = 15, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceSize;
        @ProtoField(tag = 16, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long releaseTime;

        /**
         * The sixteen positional parameters follow tag order. Several neighbouring ones share type
         * Long (commentCount, forwardCount, likeCount, playCount), so swapped arguments compile
         * silently; prefer the Builder.
         */
        public ObjVoice(Long userId, String nickname, String avatar, Long level, List<String> voicePic, Long voiceId, String voiceName, Long voiceLength, String voicePath, Long commentCount, Long forwardCount, Long likeCount, Long playCount, String voiceDesc, Long voiceSize, Long releaseTime) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            // Copied the same way as objVoice in Result, so the caller's list and the message's
            // list are independent.
            this.voicePic = immutableCopyOf(voicePic);
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.voicePath = voicePath;
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.likeCount = likeCount;
            this.playCount = playCount;
            this.voiceDesc = voiceDesc;
            this.voiceSize = voiceSize;
            this.releaseTime = releaseTime;
        }

        private ObjVoice(Builder builder) {
            // The argument order must match the public constructor exactly; a shift here would
            // silently move values between same-typed fields.
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.voicePic, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath, builder.commentCount, builder.forwardCount, builder.likeCount, builder.playCount, builder.voiceDesc, builder.voiceSize, builder.releaseTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            // All sixteen fields take part, voicePic by list order; dropping one would let
            // distinct entries compare equal while their hash codes could still differ.
            return equals(userId, o.userId)
                  && equals(nickname, o.nickname)
                  && equals(avatar, o.avatar)
                  && equals(level, o.level)
                  && equals(voicePic, o.voicePic)
                  && equals(voiceId, o.voiceId)
                  && equals(voiceName, o.voiceName)
                  && equals(voiceLength, o.voiceLength)
                  && equals(voicePath, o.voicePath)
                  && equals(commentCount, o.commentCount)
                  && equals(forwardCount, o.forwardCount)
                  && equals(likeCount, o.likeCount)
                  && equals(playCount, o.playCount)
                  && equals(voiceDesc, o.voiceDesc)
                  && equals(voiceSize, o.voiceSize)
                  && equals(releaseTime, o.releaseTime);
        }

        @Override
        public int hashCode() {
            // The same cached, 37-multiplier scheme as above, run over all sixteen fields in tag
            // order.
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                // As in Result, a null list contributes 1 rather than 0.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
                result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public List<String> voicePic;
            public Long voiceId;
            public String voiceName;
            public Long voiceLength;
            public String voicePath;
            public Long commentCount;
            public Long forwardCount;
            public Long likeCount;
            public Long playCount;
            public String voiceDesc;
            public Long voiceSize;
            public Long releaseTime;

            public Builder() {
            }

            /**
             * Copies every field from message; only voicePic gets a new list through copyOf, and
             * the rest share their immutable values.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.voicePic = copyOf(message.voicePic);
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceLength = message.voiceLength;
                this.voicePath = message.voicePath;
                this.commentCount = message.commentCount;
                this.forwardCount = message.forwardCount;
                this.likeCount = message.likeCount;
                this.playCount = message.playCount;
                this.voiceDesc = message.voiceDesc;
                this.voiceSize = message.voiceSize;
                this.releaseTime = message.releaseTime;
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
             * Element nulls are checked when the list is set, so build() only has to check the
             * required scalars.
             */
            public Builder voicePic(List<String> voicePic) {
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

            public Builder commentCount(Long commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder forwardCount(Long forwardCount) {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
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

            @Override
            public ObjVoice build() {
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    /**
     * Entry point for assembling a reply: set state and msg, optionally attach a Result that was
     * built beforehand, then call build().
     */
    public static final class Builder extends Message.Builder<SearchVoiceResp> {

        public Long state;
        public String msg;
        public SearchVoiceResp.Result result;

        public Builder() {
        }

        /**
         * Shares the Result reference instead of copying it; Result's fields are final, so the
         * message cannot be altered through this builder.
         */
        public Builder(SearchVoiceResp message) {
            super(message);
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

        public Builder result(SearchVoiceResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public SearchVoiceResp build() {
            // Checks only state and msg. A Result made through its own Builder was already checked
            // there, but one made with its public constructor reaches this point unchecked.
            checkRequiredFields();
            return new SearchVoiceResp(this);
        }
    }
}
