/*
 * Models a Wire protobuf response that carries a user's favorited voices. It has a required status
 * code and message, plus an optional Result. The Result holds a request timestamp, a total count
 * and a repeated list of ObjVoice entries. Each of the three message classes is immutable and is
 * made through its nested Builder: setters fill public fields, and build() calls
 * checkRequiredFields before the private Builder-taking constructor runs. equals compares every
 * field with Wire's null-safe helper, and hashCode is computed once from all fields and cached in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 获取用户收藏的语音列表
 */
public final class FavoriteVoiceListResp extends Message {

    private static final long serialVersionUID = 0L;

    /** 状态码 */
    public static final Long DEFAULT_STATE = 0L;
    /** 状态码消息 */
    public static final String DEFAULT_MSG = "";

    /** 状态码 */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    /** 状态码消息 */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * No type is given, so Wire takes the message type from the declared Result class; with no
     * label the field is optional and build() accepts it as null.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the values as given and checks nothing; only the Builder path runs
     * checkRequiredFields.
     */
    public FavoriteVoiceListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(); setBuilder hands the builder to the Wire base class so
     * state it holds beyond these three fields carries over to the message.
     */
    private FavoriteVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FavoriteVoiceListResp)) return false;
        FavoriteVoiceListResp o = (FavoriteVoiceListResp) other;
        // Wire's static equals treats two nulls as equal, so a missing result on both sides still
        // matches.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    /**
     * A cached 0 means "not yet computed"; for example state=1L, msg=null, result=null gives 1,
     * then 1*37+0=37, then 37*37+0=1369, which is stored for later calls.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local variable named result shadows the field, so the field must be read as
            // this.result here.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }


    /**
     * One favorited voice entry; tags 1 to 9 are REQUIRED, while the user fields with tags 10 to
     * 13 have no label and may stay null.
     */
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;

        /** 语音id */
        public static final Long DEFAULT_VOICEID = 0L;
        /** 语音名称 */
        public static final String DEFAULT_VOICENAME = "";
        /** 语音描述 */
        public static final String DEFAULT_VOICEDESC = "";
        /** 语音路径 */
        public static final String DEFAULT_VOICEPATH = "";
        /** 语音点播量 */
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        /** 语音文件时长 */
        public static final Long DEFAULT_VOICELENGTH = 0L;
        /** 最近更新时间戳 */
        public static final Long DEFAULT_FAVORITEUPDTIME = 0L;
        /** 语音所有缩略图路径 */
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final String DEFAULT_FAVORITENAME = "";
        /** 用户id */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_USERAVATAR = "";
        public static final Long DEFAULT_USERLEVEL = 0L;
        /** 用户昵称 */
        public static final String DEFAULT_USERNICKNAME = "";

        /** 语音id */
        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long voiceId;

        /** 语音名称 */
        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String voiceName;

        /** 语音描述 */
        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String voiceDesc;

        /** 语音路径 */
        @ProtoField(tag = 4, type = STRING, label = REQUIRED)
        public final String voicePath;

        /** 语音点播量 */
        @ProtoField(tag = 5, type = INT64, label = REQUIRED)
        public final Long playCount;

        /** 语音文件时长 */
        @ProtoField(tag = 6, type = INT64, label = REQUIRED)
        public final Long voiceLength;

        /** 最近更新时间戳 */
        @ProtoField(tag = 7, type = INT64, label = REQUIRED)
        public final Long favoriteUpdTime;

        /** 语音所有缩略图路径 */
        @ProtoField(tag = 8, type = STRING, label = REPEATED)
        public final List<String> voicePic;

        /**
         * Unlike the user fields after it, this field is REQUIRED, so building an ObjVoice without
         * favoriteName fails.
         */
        @ProtoField(tag = 9, type = STRING, label = REQUIRED)
        public final String favoriteName;

        /** 用户id */
        @ProtoField(tag = 10, type = INT64)
        public final Long userId;

        /**
         * Optional like tags 10, 12 and 13, so readers of a built message must allow null here.
         */
        @ProtoField(tag = 11, type = STRING)
        public final String userAvatar;

        @ProtoField(tag = 12, type = INT64)
        public final Long userLevel;

        /** 用户昵称 */
        @ProtoField(tag = 13, type = STRING)
        public final String userNickname;

        /**
         * Only voicePic is passed through immutableCopyOf; every other argument is stored as is,
         * and none is checked against its REQUIRED label.
         */
        public ObjVoice(Long voiceId, String voiceName, String voiceDesc, String voicePath, Long playCount, Long voiceLength, Long favoriteUpdTime, List<String> voicePic, String favoriteName, Long userId, String userAvatar, Long userLevel, String userNickname) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceDesc = voiceDesc;
            this.voicePath = voicePath;
            this.playCount = playCount;
            this.voiceLength = voiceLength;
            this.favoriteUpdTime = favoriteUpdTime;
            // Wire's immutableCopyOf keeps an unmodifiable copy, so later changes to the caller's
            // list don't reach this message.
            this.voicePic = immutableCopyOf(voicePic);
            this.favoriteName = favoriteName;
            this.userId = userId;
            this.userAvatar = userAvatar;
            this.userLevel = userLevel;
            this.userNickname = userNickname;
        }

        /**
         * Used only by Builder.build(), after the required fields have been checked.
         */
        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.voiceName, builder.voiceDesc, builder.voicePath, builder.playCount, builder.voiceLength, builder.favoriteUpdTime, builder.voicePic, builder.favoriteName, builder.userId, builder.userAvatar, builder.userLevel, builder.userNickname);
            setBuilder(builder);
        }

        @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            // voicePic is compared with List.equals, so the same picture paths in a different
            // order make the entries unequal.
            return equals(voiceId, o.voiceId)
                    && equals(voiceName, o.voiceName)
                    && equals(voiceDesc, o.voiceDesc)
                    && equals(voicePath, o.voicePath)
                    && equals(playCount, o.playCount)
                    && equals(voiceLength, o.voiceLength)
                    && equals(favoriteUpdTime, o.favoriteUpdTime)
                    && equals(voicePic, o.voicePic)
                    && equals(favoriteName, o.favoriteName)
                    && equals(userId, o.userId)
                    && equals(userAvatar, o.userAvatar)
                    && equals(userLevel, o.userLevel)
                    && equals(userNickname, o.userNickname);
        }

        /**
         * Mixes all thirteen fields in declaration order with multiplier 37. Changing the field
         * order changes the hash, but not equality.
         */
        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (favoriteUpdTime != null ? favoriteUpdTime.hashCode() : 0);
                // A null repeated field adds 1 rather than the 0 used for null scalars, so a null
                // voicePic hashes differently from a null string field.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (userAvatar != null ? userAvatar.hashCode() : 0);
                result = result * 37 + (userLevel != null ? userLevel.hashCode() : 0);
                result = result * 37 + (userNickname != null ? userNickname.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable holder for ObjVoice values; each setter returns this for chaining, and nothing
         * is validated until build().
         */
        public static final class Builder extends Message.Builder<ObjVoice> {

            /** 语音id */
            public Long voiceId;

            /** 语音名称 */
            public String voiceName;

            /** 语音描述 */
            public String voiceDesc;

            /** 语音路径 */
            public String voicePath;

            /** 语音点播量 */
            public Long playCount;

            /** 语音文件时长 */
            public Long voiceLength;

            /** 最近更新时间戳 */
            public Long favoriteUpdTime;

            /** 语音所有缩略图路径 */
            public List<String> voicePic;

            public String favoriteName;

            /** 用户id */
            public Long userId;

            public String userAvatar;

            public Long userLevel;

            /** 用户昵称 */
            public String userNickname;

            public Builder() {
            }

            /**
             * A null message leaves every field null, as the no-argument constructor does;
             * otherwise each field is taken from the message.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceDesc = message.voiceDesc;
                this.voicePath = message.voicePath;
                this.playCount = message.playCount;
                this.voiceLength = message.voiceLength;
                this.favoriteUpdTime = message.favoriteUpdTime;
                // copyOf gives the builder its own list, so editing it cannot alter the message's
                // unmodifiable voicePic.
                this.voicePic = copyOf(message.voicePic);
                this.favoriteName = message.favoriteName;
                this.userId = message.userId;
                this.userAvatar = message.userAvatar;
                this.userLevel = message.userLevel;
                this.userNickname = message.userNickname;
            }

            /** 语音id */
            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            /** 语音名称 */
            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            /** 语音描述 */
            public Builder voiceDesc(String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            /** 语音路径 */
            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            /** 语音点播量 */
            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            /** 语音文件时长 */
            public Builder voiceLength(Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            /** 最近更新时间戳 */
            public Builder favoriteUpdTime(Long favoriteUpdTime) {
                this.favoriteUpdTime = favoriteUpdTime;
                return this;
            }

            /** 语音所有缩略图路径 */
            public Builder voicePic(List<String> voicePic) {
                // checkForNulls rejects a list that holds null elements before it is stored.
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder favoriteName(String favoriteName) {
                this.favoriteName = favoriteName;
                return this;
            }

            /** 用户id */
            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder userAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
                return this;
            }

            public Builder userLevel(Long userLevel) {
                this.userLevel = userLevel;
                return this;
            }

            /** 用户昵称 */
            public Builder userNickname(String userNickname) {
                this.userNickname = userNickname;
                return this;
            }

            /**
             * Fails if any of the nine REQUIRED fields (tags 1 to 9) is still null; the four user
             * fields may be left unset.
             */
            @Override public ObjVoice build() {
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    /**
     * Payload of the response: a required last-request timestamp and total count, plus the
     * repeated ObjVoice entries.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /** 最近请求时间戳 */
        public static final Long DEFAULT_LASTREQTIME = 0L;
        /** 总条数 */
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

        /** 最近请求时间戳 */
        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long lastReqTime;

        /** 总条数 */
        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long totalCount;

        /**
         * messageType names the element class for Wire, since the List's generic type is not
         * available at runtime.
         */
        @ProtoField(tag = 3, label = REPEATED, messageType = ObjVoice.class)
        public final List<ObjVoice> objVoice;

        /**
         * objVoice goes through immutableCopyOf like voicePic; the two timestamps are stored
         * unchecked.
         */
        public Result(Long lastReqTime, Long totalCount, List<ObjVoice> objVoice) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objVoice);
            setBuilder(builder);
        }

        @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            // objVoice is compared element by element in order, using ObjVoice.equals for each
            // entry.
            return equals(lastReqTime, o.lastReqTime)
                    && equals(totalCount, o.totalCount)
                    && equals(objVoice, o.objVoice);
        }

        /**
         * Example with lastReqTime=2L, totalCount=0L and an empty objVoice: 2, then 2*37+0=74,
         * then 74*37+1=2739, since an empty List's hashCode is 1.
         */
        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            /** 最近请求时间戳 */
            public Long lastReqTime;

            /** 总条数 */
            public Long totalCount;

            public List<ObjVoice> objVoice;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                // The builder gets its own copy of the list; the ObjVoice elements themselves are
                // shared, which is harmless since they are immutable.
                this.objVoice = copyOf(message.objVoice);
            }

            /** 最近请求时间戳 */
            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            /** 总条数 */
            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objVoice(List<ObjVoice> objVoice) {
                // A list containing a null ObjVoice is rejected here rather than at build time.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            /**
             * Only lastReqTime and totalCount are REQUIRED; an unset objVoice is allowed.
             */
            @Override public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<FavoriteVoiceListResp> {

        /** 状态码 */
        public Long state;

        /** 状态码消息 */
        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * result is copied by reference, which is harmless because Result is immutable.
         */
        public Builder(FavoriteVoiceListResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /** 状态码 */
        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        /** 状态码消息 */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        /**
         * Only state and msg must be set; result may stay null.
         */
        @Override public FavoriteVoiceListResp build() {
            checkRequiredFields();
            return new FavoriteVoiceListResp(this);
        }
    }
}
