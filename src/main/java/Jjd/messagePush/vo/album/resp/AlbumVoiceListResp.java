/*
 * Defines the Wire protobuf messages for one page of an album's voice list. The outer message
 * carries a numeric state and a text msg, plus an optional nested Result. Result holds page
 * counters and a repeated list of ObjVoice entries, each describing one voice item and its
 * uploader. Callers fill a mutable Builder, and build() checks that every REQUIRED field is
 * non-null before passing the builder to a private constructor, after which the message is
 * immutable. equals compares fields pairwise, and hashCode caches its value in the hashCode field
 * inherited from Message.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Outer envelope: state and msg are required by build(), while result is optional and may be null.
 */
public final class AlbumVoiceListResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The code here never applies these constants: unset fields stay null, and these are the
     * values a reader can substitute for a null state or msg.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * No type attribute, so the field is treated as an embedded message whose class comes from the
     * declared field type.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the values as given without any required-field check, so a message made this way can
     * hold the nulls that build() would reject.
     */
    public AlbumVoiceListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Builder path: hands the builder's values to the public constructor, then setBuilder carries
     * over any unknown fields the builder collected.
     */
    private AlbumVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first, then a type check, so a different message class with the same
        // values is never equal. Field comparisons use the inherited null-safe equals(Object,
        // Object), so two null fields count as equal.
        if (other == this) return true;
        if (!(other instanceof AlbumVoiceListResp)) return false;
        AlbumVoiceListResp o = (AlbumVoiceListResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A value of 0 in the inherited field means "not computed yet". Fields fold in as
        // result*37 + next, and a null field adds 0. Example: state=1L, msg=null, result=null
        // gives 1, then 1*37+0=37, then 37*37+0=1369, which is cached.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed here because the local int result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder: its public fields can be set directly or through the chained setters, and
     * nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<AlbumVoiceListResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Copy constructor: super(message) copies the unknown fields, and a null message leaves
         * every field null.
         */
        public Builder(AlbumVoiceListResp message) {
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

        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public AlbumVoiceListResp build() {
            // checkRequiredFields throws IllegalStateException naming any REQUIRED field that is
            // still null, so state and msg must be set first; result may stay null.
            checkRequiredFields();
            return new AlbumVoiceListResp(this);
        }
    }

    /**
     * One page of voice items: lastReqTime, pageCount and totalCount are required, and objVoice is
     * a repeated, possibly empty, list.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long pageCount;

        @ProtoField(tag = 3, type = INT64, label = REQUIRED)
        public final Long totalCount;

        /**
         * messageType names the element class explicitly, because generic erasure hides it from
         * the List field type.
         */
        @ProtoField(tag = 4, label = REPEATED, messageType = ObjVoice.class)
        public final List<ObjVoice> objVoice;

        public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjVoice> objVoice) {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // The list passes through Wire's immutableCopyOf instead of being stored directly, so
            // the message keeps an unmodifiable list, and later edits to the caller's list do not
            // reach it.
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(lastReqTime, o.lastReqTime)
                    && equals(pageCount, o.pageCount)
                    && equals(totalCount, o.totalCount)
                    && equals(objVoice, o.objVoice);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null list adds 1 rather than 0, which equals the hash of an empty list, so a
                // null list and an empty list hash alike.
                result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Result; the three counters must be set before build(), but objVoice may be
         * left null.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;
            public Long pageCount;
            public Long totalCount;
            public List<ObjVoice> objVoice;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.pageCount = message.pageCount;
                this.totalCount = message.totalCount;
                // copyOf gives the builder its own list, so editing builder.objVoice later does
                // not touch the source message.
                this.objVoice = copyOf(message.objVoice);
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objVoice(List<ObjVoice> objVoice) {
                // checkForNulls throws if the list contains a null element, so the error surfaces
                // when the field is set rather than later. Assigning the public field directly
                // skips this check.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public Result build() {
                // Fails if lastReqTime, pageCount or totalCount is null; objVoice is not required.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One voice item with its uploader's details: all fields except voicePic are REQUIRED, and
     * voicePic is a repeated string list that may be empty.
     */
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_ALBUMID = 0L;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_VOICELENGTH = 0L;
        public static final Long DEFAULT_VOICESIZE = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final Long DEFAULT_RELEASETIME = 0L;
        public static final String DEFAULT_VOICEDESC = "";

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long level;

        @ProtoField(tag = 5, type = INT64, label = REQUIRED)
        public final Long albumId;

        @ProtoField(tag = 6, type = INT64, label = REQUIRED)
        public final Long voiceId;

        /**
         * The only repeated field in ObjVoice, so it is the only one that build() allows to be
         * absent.
         */
        @ProtoField(tag = 7, type = STRING, label = REPEATED)
        public final List<String> voicePic;

        @ProtoField(tag = 8, type = INT64, label = REQUIRED)
        public final Long voiceLength;

        @ProtoField(tag = 9, type = INT64, label = REQUIRED)
        public final Long voiceSize;

        @ProtoField(tag = 10, type = STRING, label = REQUIRED)
        public final String voiceName;

        @ProtoField(tag = 11, type = STRING, label = REQUIRED)
        public final String voicePath;

        @ProtoField(tag = 12, type = INT64, label = REQUIRED)
        public final Long playCount;

        @ProtoField(tag = 13, type = INT64, label = REQUIRED)
        public final Long releaseTime;

        @ProtoField(tag = 14, type = STRING, label = REQUIRED)
        public final String voiceDesc;

        public ObjVoice(Long userId, String nickname, String avatar, Long level, Long albumId, Long voiceId, List<String> voicePic, Long voiceLength, Long voiceSize, String voiceName, String voicePath, Long playCount, Long releaseTime, String voiceDesc) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.albumId = albumId;
            this.voiceId = voiceId;
            // Like Result.objVoice, the picture list is held through immutableCopyOf, so the
            // caller's later edits do not reach it.
            this.voicePic = immutableCopyOf(voicePic);
            this.voiceLength = voiceLength;
            this.voiceSize = voiceSize;
            this.voiceName = voiceName;
            this.voicePath = voicePath;
            this.playCount = playCount;
            this.releaseTime = releaseTime;
            this.voiceDesc = voiceDesc;
        }

        private ObjVoice(Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.albumId, builder.voiceId, builder.voicePic, builder.voiceLength, builder.voiceSize, builder.voiceName, builder.voicePath, builder.playCount, builder.releaseTime, builder.voiceDesc);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(albumId, o.albumId)
                    && equals(voiceId, o.voiceId)
                    && equals(voicePic, o.voicePic)
                    && equals(voiceLength, o.voiceLength)
                    && equals(voiceSize, o.voiceSize)
                    && equals(voiceName, o.voiceName)
                    && equals(voicePath, o.voicePath)
                    && equals(playCount, o.playCount)
                    && equals(releaseTime, o.releaseTime)
                    && equals(voiceDesc, o.voiceDesc);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                // A null list adds 1, the same as an empty list's hash, matching the scheme used
                // in Result.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
                result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Long albumId;
            public Long voiceId;
            public List<String> voicePic;
            public Long voiceLength;
            public Long voiceSize;
            public String voiceName;
            public String voicePath;
            public Long playCount;
            public Long releaseTime;
            public String voiceDesc;

            public Builder() {
            }

            /**
             * Copies every field from the message. voicePic goes through copyOf so the builder can
             * change its own list, and a null message leaves every field null.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.albumId = message.albumId;
                this.voiceId = message.voiceId;
                this.voicePic = copyOf(message.voicePic);
                this.voiceLength = message.voiceLength;
                this.voiceSize = message.voiceSize;
                this.voiceName = message.voiceName;
                this.voicePath = message.voicePath;
                this.playCount = message.playCount;
                this.releaseTime = message.releaseTime;
                this.voiceDesc = message.voiceDesc;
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

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voicePic(List<String> voicePic) {
                // Throws if any picture entry is null; assigning the public field directly
                // bypasses this check.
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder voiceLength(Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voiceSize(Long voiceSize) {
                this.voiceSize = voiceSize;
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

            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder releaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            public Builder voiceDesc(String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            @Override
            public ObjVoice build() {
                // All thirteen REQUIRED fields must be non-null here, otherwise
                // checkRequiredFields throws and names the missing ones.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }
}
