/*
 * Defines an immutable Wire protobuf response for a paged list of entries. SectionRelListResp
 * wraps a required state and msg plus an optional Result. Result carries three required paging
 * counters and a repeated list of ObjSectionRel, and each ObjSectionRel holds seventeen optional
 * user, voice and album fields. Every message is made either by its public constructor or by its
 * nested Builder, whose build() passes the builder to a private constructor that chains to the
 * public one and then calls setBuilder. The two builders with required fields run
 * checkRequiredFields first, and each class computes equals and a cached hashCode over the same
 * fields in declaration order.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response: state (tag 1) and msg (tag 2) are REQUIRED and must be non-null when built
 * through Builder, while result (tag 3) may be left null.
 */
public final class SectionRelListResp extends Message {

    /**
     * Defaults for absent fields; the constructors never substitute them, so a null passed in
     * stays null on the message.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * *** 序列版本号 ***
     */
    private static final long serialVersionUID = 0L;

    /**
     * 返回值状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 返回信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * 返回值结果字段
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given with no required-field check, so this path can produce a
     * message whose state or msg is null; only Builder.build() enforces them.
     */
    public SectionRelListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Used only by Builder.build(); Java requires this(...) to come first, so setBuilder always
     * runs after the fields are assigned.
     */
    private SectionRelListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Checks identity first, then a type check that also rejects null, then compares each field
     * with the inherited null-safe equals(a, b) helper; it uses the same fields as hashCode, which
     * keeps the two consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SectionRelListResp)) return false;
        SectionRelListResp o = (SectionRelListResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // hashCode is the inherited cache field, and 0 there means not yet computed.
        int code = hashCode;

        // A result of 0 looks the same as "not computed", so it is recomputed on every call:
        // state=0L, msg="", result=null gives 0, then 0*37+0=0, then 0*37+0=0.
        if (code == 0) {
            code = state != null ? state.hashCode() : 0;
            // Fields are folded in declaration order with multiplier 37; for example state=1L,
            // msg=null, result=null gives 1, then 1*37+0=37, then 37*37+0=1369.
            code = code * 37 + (msg != null ? msg.hashCode() : 0);
            code = code * 37 + (result != null ? result.hashCode() : 0);
            hashCode = code;
        }

        return code;
    }

    /**
     * Mutable staging area: its public fields can be set directly or through the chaining setters,
     * and each build() call creates a new message from the current values.
     */
    public static final class Builder extends Message.Builder<SectionRelListResp> {
        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so some fields can be changed and a new
         * message built; a null message leaves every field unset after the super call.
         */
        public Builder(SectionRelListResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * Setters assign without validation and return this for chaining; passing null clears the
         * field, which build() then rejects for state and msg.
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
        public SectionRelListResp build() {
            // Fails if state or msg is still null; result is optional and may stay unset.
            checkRequiredFields();
            return new SectionRelListResp(this);
        }
    }

    /**
     * One list entry carrying user, voice and album values side by side; none of its seventeen
     * fields is REQUIRED, so any subset may be null.
     */
    public static final class ObjSectionRel extends Message {

        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        /**
         * Empty default for the repeated voicePic field.
         */
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_PLAYCOUNT = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final Long DEFAULT_ALBUMID = 0L;
        public static final String DEFAULT_ALBUMNAME = "";
        public static final String DEFAULT_ALBUMDESC = "";
        public static final String DEFAULT_ALBUMCOVER = "";
        public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
        public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_VOICELENGTH = 0L;
        public static final Long DEFAULT_RELEASETIME = 0L;
        /**
         * *** 序列版本号 ***
         */
        private static final long serialVersionUID = 0L;

        /**
         * 用户昵称
         */
        @ProtoField(tag = 1, type = Datatype.STRING)
        public final String nickname;

        /**
         * 用户头像
         */
        @ProtoField(tag = 2, type = Datatype.STRING)
        public final String avatar;

        /**
         * 用户等级
         */
        @ProtoField(tag = 3, type = Datatype.INT64)
        public final Long level;

        /**
         * 声音id
         */
        @ProtoField(tag = 4, type = Datatype.INT64)
        public final Long voiceId;

        /**
         * 声音名称
         */
        @ProtoField(tag = 5, type = Datatype.STRING)
        public final String voiceName;

        /**
         * 声音图片
         */
        @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REPEATED)
        public final List<String> voicePic;

        /**
         * 播放次数
         */
        @ProtoField(tag = 7, type = Datatype.INT64)
        public final Long playCount;

        /**
         * 用户ID
         */
        @ProtoField(tag = 8, type = Datatype.INT64)
        public final Long userId;

        /**
         * 专辑id
         */
        @ProtoField(tag = 9, type = Datatype.INT64)
        public final Long albumId;

        /**
         * 专辑名称
         */
        @ProtoField(tag = 10, type = Datatype.STRING)
        public final String albumName;

        /**
         * 专辑简介
         */
        @ProtoField(tag = 11, type = Datatype.STRING)
        public final String albumDesc;

        /**
         * 专辑封面
         */
        @ProtoField(tag = 12, type = Datatype.STRING)
        public final String albumCover;

        /**
         * 订阅数
         */
        @ProtoField(tag = 13, type = Datatype.INT64)
        public final Long subscribeCount;

        /**
         * 专辑总声音
         */
        @ProtoField(tag = 14, type = Datatype.INT64)
        public final Long albumVoiceCount;

        /**
         * 声音路径
         */
        @ProtoField(tag = 15, type = Datatype.STRING)
        public final String voicePath;

        /**
         * 声音长度
         */
        @ProtoField(tag = 16, type = Datatype.INT64)
        public final Long voiceLength;

        /**
         * 发布时间
         */
        @ProtoField(tag = 17, type = Datatype.INT64)
        public final Long releaseTime;

        /**
         * The parameter order must match the positional call in the private Builder constructor;
         * swapping two arguments of the same type, such as userId and albumId, still compiles but
         * mixes the values.
         */
        public ObjSectionRel(String nickname, String avatar, Long level, Long voiceId, String voiceName,
                             List<String> voicePic, Long playCount, Long userId, Long albumId, String albumName,
                             String albumDesc, String albumCover, Long subscribeCount, Long albumVoiceCount, String voicePath,
                             Long voiceLength, Long releaseTime) {
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            // Only the list field goes through immutableCopyOf, so later edits to the caller's
            // list do not reach this message; the other fields are immutable Long or String values
            // stored directly.
            this.voicePic = immutableCopyOf(voicePic);
            this.playCount = playCount;
            this.userId = userId;
            this.albumId = albumId;
            this.albumName = albumName;
            this.albumDesc = albumDesc;
            this.albumCover = albumCover;
            this.subscribeCount = subscribeCount;
            this.albumVoiceCount = albumVoiceCount;
            this.voicePath = voicePath;
            this.voiceLength = voiceLength;
            this.releaseTime = releaseTime;
        }

        private ObjSectionRel(Builder builder) {
            // Passes all seventeen builder fields by position, so a field added to the class must
            // be inserted at the matching position both here and in the public constructor.
            this(builder.nickname, builder.avatar, builder.level, builder.voiceId, builder.voiceName, builder.voicePic, builder.playCount, builder.userId, builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover, builder.subscribeCount, builder.albumVoiceCount, builder.voicePath, builder.voiceLength, builder.releaseTime);
            setBuilder(builder);
        }

        /**
         * Compares all seventeen fields; voicePic uses List equality, which depends on order, so
         * two entries holding the same pictures in a different order are unequal.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjSectionRel)) return false;
            ObjSectionRel o = (ObjSectionRel) other;
            return equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(voiceId, o.voiceId)
                    && equals(voiceName, o.voiceName)
                    && equals(voicePic, o.voicePic)
                    && equals(playCount, o.playCount)
                    && equals(userId, o.userId)
                    && equals(albumId, o.albumId)
                    && equals(albumName, o.albumName)
                    && equals(albumDesc, o.albumDesc)
                    && equals(albumCover, o.albumCover)
                    && equals(subscribeCount, o.subscribeCount)
                    && equals(albumVoiceCount, o.albumVoiceCount)
                    && equals(voicePath, o.voicePath)
                    && equals(voiceLength, o.voiceLength)
                    && equals(releaseTime, o.releaseTime);
        }

        @Override
        public int hashCode() {
            int code = hashCode;

            if (code == 0) {
                code = nickname != null ? nickname.hashCode() : 0;
                code = code * 37 + (avatar != null ? avatar.hashCode() : 0);
                code = code * 37 + (level != null ? level.hashCode() : 0);
                code = code * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                code = code * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                // A null voicePic adds 1 instead of 0, and an empty list's List.hashCode is also
                // 1, so null and empty picture lists contribute the same value to the hash.
                code = code * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                code = code * 37 + (playCount != null ? playCount.hashCode() : 0);
                code = code * 37 + (userId != null ? userId.hashCode() : 0);
                code = code * 37 + (albumId != null ? albumId.hashCode() : 0);
                code = code * 37 + (albumName != null ? albumName.hashCode() : 0);
                code = code * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
                code = code * 37 + (albumCover != null ? albumCover.hashCode() : 0);
                code = code * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
                code = code * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
                code = code * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                code = code * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                code = code * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
                hashCode = code;
            }

            return code;
        }

        /**
         * Builder for one entry; every field starts unset and can stay unset through build().
         */
        public static final class Builder extends Message.Builder<ObjSectionRel> {
            public String nickname;
            public String avatar;
            public Long level;
            public Long voiceId;
            public String voiceName;
            public List<String> voicePic;
            public Long playCount;
            public Long userId;
            public Long albumId;
            public String albumName;
            public String albumDesc;
            public String albumCover;
            public Long subscribeCount;
            public Long albumVoiceCount;
            public String voicePath;
            public Long voiceLength;
            public Long releaseTime;

            public Builder() {
            }

            /**
             * Copies each field from message, but voicePic goes through copyOf so the builder does
             * not share the message's list; Long and String values are shared as they are
             * immutable.
             */
            public Builder(ObjSectionRel message) {
                super(message);
                if (message == null) return;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voicePic = copyOf(message.voicePic);
                this.playCount = message.playCount;
                this.userId = message.userId;
                this.albumId = message.albumId;
                this.albumName = message.albumName;
                this.albumDesc = message.albumDesc;
                this.albumCover = message.albumCover;
                this.subscribeCount = message.subscribeCount;
                this.albumVoiceCount = message.albumVoiceCount;
                this.voicePath = message.voicePath;
                this.voiceLength = message.voiceLength;
                this.releaseTime = message.releaseTime;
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

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voicePic(List<String> voicePic) {
                // checkForNulls looks for null elements when the list is set, so a bad element
                // fails here instead of later at build().
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder albumName(String albumName) {
                this.albumName = albumName;
                return this;
            }

            public Builder albumDesc(String albumDesc) {
                this.albumDesc = albumDesc;
                return this;
            }

            public Builder albumCover(String albumCover) {
                this.albumCover = albumCover;
                return this;
            }

            public Builder subscribeCount(Long subscribeCount) {
                this.subscribeCount = subscribeCount;
                return this;
            }

            public Builder albumVoiceCount(Long albumVoiceCount) {
                this.albumVoiceCount = albumVoiceCount;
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

            public Builder releaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            @Override
            public ObjSectionRel build() {
                // There is no checkRequiredFields call because ObjSectionRel declares no REQUIRED
                // fields, so any combination of unset fields builds.
                return new ObjSectionRel(this);
            }
        }
    }

    /**
     * One page of results: the three counters are REQUIRED, and objSectionRel holds the entries of
     * this page; nothing here checks that the list's size agrees with pageCount or totalCount.
     */
    public static final class Result extends Message {

        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        /**
         * Empty default for the repeated entry list.
         */
        public static final List<ObjSectionRel> DEFAULT_OBJSECTIONREL = Collections.emptyList();
        /**
         * *** 序列版本号 ***
         */
        private static final long serialVersionUID = 0L;

        /**
         * 上次请求时间
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;

        /**
         * 总页数
         */
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long pageCount;

        /**
         * 总条数
         */
        @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;

        /**
         * 当前页数据
         */
        @ProtoField(tag = 4, messageType = ObjSectionRel.class, label = Label.REPEATED)
        public final List<ObjSectionRel> objSectionRel;

        /**
         * Like the top-level constructor, this does not enforce the REQUIRED counters; only
         * Builder.build() does.
         */
        public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjSectionRel> objSectionRel) {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // Same list handling as voicePic: the entries are stored through immutableCopyOf,
            // which detaches them from the caller's list.
            this.objSectionRel = immutableCopyOf(objSectionRel);
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objSectionRel);
            setBuilder(builder);
        }

        /**
         * The objSectionRel comparison calls ObjSectionRel.equals on each pair of elements in
         * order, so lists of different length or order are unequal.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(lastReqTime, o.lastReqTime)
                    && equals(pageCount, o.pageCount)
                    && equals(totalCount, o.totalCount)
                    && equals(objSectionRel, o.objSectionRel);
        }

        @Override
        public int hashCode() {
            int code = hashCode;

            if (code == 0) {
                code = lastReqTime != null ? lastReqTime.hashCode() : 0;
                code = code * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                code = code * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null entry list adds 1, the same as an empty list's hash; with all three
                // counters at 0L and no entries, the steps give 0, 0, 0, then 0*37+1=1, which is
                // nonzero and therefore cached.
                code = code * 37 + (objSectionRel != null ? objSectionRel.hashCode() : 1);
                hashCode = code;
            }

            return code;
        }

        /**
         * Builder for a page; the three counters must be set before build(), while the entry list
         * may stay unset.
         */
        public static final class Builder extends Message.Builder<Result> {
            public Long lastReqTime;
            public Long pageCount;
            public Long totalCount;
            public List<ObjSectionRel> objSectionRel;

            public Builder() {
            }

            /**
             * Seeds the builder from an existing page; a null message leaves every field unset.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.pageCount = message.pageCount;
                this.totalCount = message.totalCount;
                // The entry list goes through copyOf so edits made through the builder stay apart
                // from the source message's list.
                this.objSectionRel = copyOf(message.objSectionRel);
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

            public Builder objSectionRel(List<ObjSectionRel> objSectionRel) {
                // Checks the entry list for null elements when it is set, so a page with a missing
                // entry fails here instead of at build().
                this.objSectionRel = checkForNulls(objSectionRel);
                return this;
            }

            @Override
            public Result build() {
                // Fails if lastReqTime, pageCount or totalCount is still null; an unset
                // objSectionRel is allowed because it is a repeated field, not a REQUIRED one.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
