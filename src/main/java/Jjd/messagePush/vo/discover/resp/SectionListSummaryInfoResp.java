/*
 * Defines a protobuf response message, read and written through the Wire library, that carries a
 * status code, a status text and an optional Result. The Result holds a list of ObjSection
 * entries. Each entry has a parent type, a type, a name and an optional ObjSectionRelList. That
 * list adds paging counters and a request time to a list of ObjSectionRel items with voice and
 * album fields. Every message is immutable with public final fields and is normally assembled
 * through its nested Builder, whose build() enforces the REQUIRED fields before calling the
 * private constructor. Each class caches its hash in the inherited hashCode field the first time
 * it is asked.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 *区域摘要信息查询接口， 简要信息
 **/
public final class SectionListSummaryInfoResp extends Message {

    /**
     * Fixed serialization version for the Serializable Message base; changing it makes streams
     * written with the old value unreadable.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Fallback values for absent fields. The constructors never substitute them, so a field left
     * unset stays null and callers must apply these themselves.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 状态码
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
    public final Long state;

    /**
     * 状态码对应的消息
     */
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String msg;

    /**
     * 参数
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given and checks nothing, so this path can create a message whose
     * REQUIRED state or msg is null; only Builder.build() enforces them.
     */
    public SectionListSummaryInfoResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Copies the builder's values through the public constructor, then passes the builder to
     * setBuilder so data the library tracks on the builder, beyond the declared fields, carries
     * into the message.
     */
    private SectionListSummaryInfoResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // The identity check short-circuits the field comparison when a message is compared with
        // itself.
        if (o == this) return true;
        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(o instanceof SectionListSummaryInfoResp)) return false;
        SectionListSummaryInfoResp other = (SectionListSummaryInfoResp) o;
        // Two responses are equal only when all three fields match through the inherited
        // two-argument equals helper, so nested Result values are compared by content.
        return equals(state, other.state)
            && equals(msg, other.msg)
            && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is 0 until the first computation, so 0 marks "not yet
        // computed".
        int result = hashCode;
        // A combination that truly hashes to 0 is never cached and is recomputed on every call.
        // For example, state 0L, msg "" and result null give 0, then 0*37+0, then 0*37+0, which is
        // 0 again.
        if (result == 0) {
            // Worked example: state 1L hashes to 1, msg null adds 0 giving 1*37 = 37, and result
            // null gives 37*37 = 1369, which is then cached.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The qualifier this. is needed because the local variable named result shadows the
            // field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object with public fields. Setters return the builder so calls can be
     * chained, and it can be reused after build() because the built message keeps its own
     * references.
     */
    public static final class Builder extends Message.Builder<SectionListSummaryInfoResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Starts from an existing message so a caller can change a few fields and build a modified
         * copy.
         */
        public Builder(SectionListSummaryInfoResp message) {
            super(message);
            // A null message yields an empty builder with every field null instead of failing.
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
        public SectionListSummaryInfoResp build() {
            // state and msg are REQUIRED, so building fails here when either is still null; result
            // is optional and may stay null.
            checkRequiredFields();
            return new SectionListSummaryInfoResp(this);
        }
    }

    /**
     * Wrapper whose only field is the repeated list of ObjSection entries.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Empty list for readers that want a value when objSection is absent.
         */
        public static final List<ObjSection> DEFAULT_OBJSECTION = Collections.emptyList();

        /**
         * 某区域摘要信息
         */
        @ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjSection.class)
        public final List<ObjSection> objSection;

        public Result(List<ObjSection> objSection) {
            // The caller's list goes through the library's immutableCopyOf helper instead of being
            // stored as given, so the field is not meant to be modified later.
            this.objSection = immutableCopyOf(objSection);
        }

        private Result(Builder builder) {
            this(builder.objSection);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            return equals(objSection, other.objSection);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list contributes 1. Because the List contract also makes an empty list
                // hash to 1, a null list and an empty one hash alike, which is harmless since
                // equals still decides.
                result = objSection != null ? objSection.hashCode() : 1;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjSection> objSection;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                // copyOf gives the builder its own list, so editing it does not touch the source
                // message.
                this.objSection = copyOf(message.objSection);
            }

            public Builder objSection(List<ObjSection> objSection) {
                // checkForNulls rejects a list that contains null elements, so a bad element fails
                // here, at the setter, rather than later during encoding.
                this.objSection = checkForNulls(objSection);
                return this;
            }

            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }

    /**
     * One section entry: two INT64 type codes and a name, all REQUIRED, plus an optional nested
     * ObjSectionRelList.
     */
    public static final class ObjSection extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_SECTIONPARENTTYPE = 0L;
        public static final Long DEFAULT_SECTIONTYPE = 0L;
        public static final String DEFAULT_SECTIONNAME = "";

        /**
         * 区域类型
         */
        @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.INT64)
        public final Long sectionParentType;

        /**
         * 区域子类型
         */
        @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.INT64)
        public final Long sectionType;

        /**
         * 区域名称
         */
        @ProtoField(tag = 3, label = Label.REQUIRED, type = Datatype.STRING)
        public final String sectionName;

        /**
         * No label means optional. The nested message type is taken from the field's declared
         * class, so no datatype is given.
         */
        @ProtoField(tag = 4)
        public final ObjSectionRelList objSectionRelList;

        public ObjSection(Long sectionParentType, Long sectionType, String sectionName, ObjSectionRelList objSectionRelList) {
            this.sectionParentType = sectionParentType;
            this.sectionType = sectionType;
            this.sectionName = sectionName;
            this.objSectionRelList = objSectionRelList;
        }

        private ObjSection(Builder builder) {
            this(builder.sectionParentType, builder.sectionType, builder.sectionName, builder.objSectionRelList);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjSection)) return false;
            ObjSection other = (ObjSection) o;
            return equals(sectionParentType, other.sectionParentType)
                && equals(sectionType, other.sectionType)
                && equals(sectionName, other.sectionName)
                && equals(objSectionRelList, other.objSectionRelList);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Follows the same 37-multiplier scheme as the other classes; every null scalar or
                // nested message contributes 0.
                result = sectionParentType != null ? sectionParentType.hashCode() : 0;
                result = result * 37 + (sectionType != null ? sectionType.hashCode() : 0);
                result = result * 37 + (sectionName != null ? sectionName.hashCode() : 0);
                result = result * 37 + (objSectionRelList != null ? objSectionRelList.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjSection> {

            public Long sectionParentType;
            public Long sectionType;
            public String sectionName;
            public ObjSectionRelList objSectionRelList;

            public Builder() {
            }

            public Builder(ObjSection message) {
                super(message);
                // A null source leaves every field null, so building this builder without setting
                // the three REQUIRED fields fails.
                if (message == null) return;
                this.sectionParentType = message.sectionParentType;
                this.sectionType = message.sectionType;
                this.sectionName = message.sectionName;
                this.objSectionRelList = message.objSectionRelList;
            }

            public Builder sectionParentType(Long sectionParentType) {
                this.sectionParentType = sectionParentType;
                return this;
            }

            public Builder sectionType(Long sectionType) {
                this.sectionType = sectionType;
                return this;
            }

            public Builder sectionName(String sectionName) {
                this.sectionName = sectionName;
                return this;
            }

            public Builder objSectionRelList(ObjSectionRelList objSectionRelList) {
                this.objSectionRelList = objSectionRelList;
                return this;
            }

            @Override
            public ObjSection build() {
                // Fails when sectionParentType, sectionType or sectionName is null;
                // objSectionRelList may be left null.
                checkRequiredFields();
                return new ObjSection(this);
            }
        }
    }

    /**
     * Page of ObjSectionRel items with three REQUIRED INT64 counters: lastReqTime, pageCount and
     * totalCount.
     */
    public static final class ObjSectionRelList extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * None of these fallbacks is applied by the constructor; unset fields remain null.
         */
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<ObjSectionRel> DEFAULT_OBJSECTIONREL = Collections.emptyList();


        /**
         * 最后一条网络请求时间
         */
        @ProtoField(tag = 1, label = Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long lastReqTime;

        /**
         * 当前页条数
         */
        @ProtoField(tag = 2, label = Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long pageCount;

        /**
         * 总条数
         */
        @ProtoField(tag = 3, label = Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long totalCount;

        /**
         * The repeated field has no REQUIRED label, so an empty or absent list still passes
         * build().
         */
        @ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjSectionRel.class)
        public final List<ObjSectionRel> objSectionRel;

        public ObjSectionRelList(Long lastReqTime, Long pageCount, Long totalCount, List<ObjSectionRel> objSectionRel) {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // Only the list goes through immutableCopyOf; the three Long values are stored as
            // given.
            this.objSectionRel = immutableCopyOf(objSectionRel);
        }

        private ObjSectionRelList(Builder builder) {
            this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objSectionRel);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjSectionRelList)) return false;
            ObjSectionRelList other = (ObjSectionRelList) o;
            return equals(lastReqTime, other.lastReqTime)
                && equals(pageCount, other.pageCount)
                && equals(totalCount, other.totalCount)
                && equals(objSectionRel, other.objSectionRel);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null list adds 1 rather than 0, matching Result.hashCode, while null scalars
                // add 0.
                result = result * 37 + (objSectionRel != null ? objSectionRel.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjSectionRelList> {

            public Long lastReqTime;
            public Long pageCount;
            public Long totalCount;
            public List<ObjSectionRel> objSectionRel;

            public Builder() {
            }

            public Builder(ObjSectionRelList message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.pageCount = message.pageCount;
                this.totalCount = message.totalCount;
                // The list is copied so builder edits stay separate from the source message, while
                // the scalar fields are shared Long references.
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
                // A list containing a null element is rejected here by checkForNulls.
                this.objSectionRel = checkForNulls(objSectionRel);
                return this;
            }

            @Override
            public ObjSectionRelList build() {
                // Fails when lastReqTime, pageCount or totalCount is null; an empty objSectionRel
                // list is accepted.
                checkRequiredFields();
                return new ObjSectionRelList(this);
            }
        }
    }

    /**
     * Item in a section page. All twelve fields are optional, so any of them may be null after
     * decoding or construction.
     */
    public static final class ObjSectionRel extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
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

        /**
         * The tag numbers 1 to 12 identify the fields on the wire, so renumbering or reusing them
         * breaks compatibility with peers already using these numbers.
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64)
        public final Long voiceId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String voiceName;

        /**
         * Repeated string field stored as a list; a value with no pictures decodes as a list, not
         * a single string.
         */
        @ProtoField(tag = 3, label = Label.REPEATED, type = Message.Datatype.STRING)
        public final List<String> voicePic;

        @ProtoField(tag = 4, type = Message.Datatype.INT64)
        public final Long playCount;

        @ProtoField(tag = 5, type = Message.Datatype.INT64)
        public final Long userId;

        @ProtoField(tag = 6, type = Message.Datatype.INT64)
        public final Long albumId;

        @ProtoField(tag = 7, type = Message.Datatype.STRING)
        public final String albumName;

        @ProtoField(tag = 8, type = Message.Datatype.STRING)
        public final String albumDesc;

        @ProtoField(tag = 9, type = Message.Datatype.STRING)
        public final String albumCover;

        @ProtoField(tag = 10, type = Message.Datatype.INT64)
        public final Long subscribeCount;

        @ProtoField(tag = 11, type = Message.Datatype.INT64)
        public final Long albumVoiceCount;

        @ProtoField(tag = 12, type = Message.Datatype.STRING)
        public final String voicePath;
        /**
         * Only voicePic goes through immutableCopyOf; the other eleven values are stored as given,
         * with no validation.
         */
        public ObjSectionRel(Long voiceId, String voiceName, List<String> voicePic, Long playCount, Long userId, Long albumId, String albumName, String albumDesc, String albumCover, Long subscribeCount, Long albumVoiceCount, String voicePath) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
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
        }

        private ObjSectionRel(Builder builder) {
            // The arguments must stay in the public constructor's parameter order; swapping two
            // Long or two String arguments would still compile but put values into the wrong
            // fields.
            this(builder.voiceId, builder.voiceName, builder.voicePic, builder.playCount, builder.userId, builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover, builder.subscribeCount, builder.albumVoiceCount, builder.voicePath);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjSectionRel)) return false;
            ObjSectionRel other = (ObjSectionRel) o;
            // Every one of the twelve fields takes part, so two items differing only in a count
            // such as playCount are unequal.
            return equals(voiceId, other.voiceId)
                && equals(voiceName, other.voiceName)
                && equals(voicePic, other.voicePic)
                && equals(playCount, other.playCount)
                && equals(userId, other.userId)
                && equals(albumId, other.albumId)
                && equals(albumName, other.albumName)
                && equals(albumDesc, other.albumDesc)
                && equals(albumCover, other.albumCover)
                && equals(subscribeCount, other.subscribeCount)
                && equals(albumVoiceCount, other.albumVoiceCount)
                && equals(voicePath, other.voicePath);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                // A null picture list contributes 1 while every other null field contributes 0,
                // which keeps the scheme used by the other list fields.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
                result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
                result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
                result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
                result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
                result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjSectionRel> {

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

            public Builder() {
            }

            public Builder(ObjSectionRel message) {
                super(message);
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                // The picture list is copied into the builder; all other fields are shared
                // references.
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
                // A picture list with a null element is rejected here, before it can reach the
                // message.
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

            @Override
            public ObjSectionRel build() {
                // ObjSectionRel declares no REQUIRED fields, so build() skips checkRequiredFields
                // and succeeds even when every field is null.
                return new ObjSectionRel(this);
            }
        }
    }
}
