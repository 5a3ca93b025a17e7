/*
 * Immutable Wire protobuf request for releasing a voice from the app. It carries the owner user
 * ID, name, length, description, voice path and repeated picture paths, plus optional group,
 * activity and voice IDs. Builder collects the nine fields through chained setters, and build()
 * checks the five REQUIRED ones before passing everything to the private constructor, which
 * forwards to the public one. equals compares all nine fields, and hashCode folds them in tag
 * order and caches the result.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * APP 发布声音
 */
public final class AppReleaseVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_VOICELENGTH = 0L;
    public static final String DEFAULT_VOICEDESC = "";
    public static final String DEFAULT_VOICEPATH = "";
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final Long DEFAULT_ACTIVITYID = 0L;
    /**
     * Defaults are zero for numbers, empty strings for text and an empty list for voicePic; the
     * constructors apply none of them, so null stays null.
     */
    public static final Long DEFAULT_VOICEID = 0L;

    /**
     * 圈子id
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long groupId;

    /**
     * 用户id
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * 声音名称
     */
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceName;

    /**
     * 声音长度
     */
    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceLength;

    /**
     * 声音描述
     */
    @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceDesc;

    /**
     * 声音地址
     */
    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voicePath;

    /**
     * 声音辅助图片地址
     */
    @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> voicePic;

    /**
     * 活动id
     */
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long activityId;

    /**
     * 声音id
     */
    @ProtoField(tag = 9, type = Datatype.INT64)
    public final Long voiceId;

    /**
     * Parameters follow tag order 1 to 9, and five of them are Long (groupId, userId, voiceLength,
     * activityId, voiceId), so swapping two of them compiles silently; the Builder setters avoid
     * that positional risk.
     */
    public AppReleaseVoiceReq(Long groupId, Long userId, String voiceName, Long voiceLength, String voiceDesc, String voicePath, List<String> voicePic, Long activityId, Long voiceId) {
        this.groupId = groupId;
        this.userId = userId;
        this.voiceName = voiceName;
        this.voiceLength = voiceLength;
        this.voiceDesc = voiceDesc;
        this.voicePath = voicePath;
        // voicePic is the only repeated field and the only one stored via immutableCopyOf; the
        // other eight are immutable Long or String values kept as passed.
        this.voicePic = immutableCopyOf(voicePic);
        this.activityId = activityId;
        this.voiceId = voiceId;
    }

    /**
     * Used only by build(), so its messages have passed checkRequiredFields on userId, voiceName,
     * voiceLength, voiceDesc and voicePath; groupId, activityId and voiceId carry no label and may
     * stay null.
     */
    private AppReleaseVoiceReq(Builder builder) {
        this(builder.groupId, builder.userId, builder.voiceName, builder.voiceLength, builder.voiceDesc, builder.voicePath, builder.voicePic, builder.activityId, builder.voiceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppReleaseVoiceReq)) return false;
        AppReleaseVoiceReq o = (AppReleaseVoiceReq) other;
        return equals(groupId, o.groupId)
         && equals(userId, o.userId)
         && equals(voiceName, o.voiceName)
         && equals(voiceLength, o.voiceLength)
         && equals(voiceDesc, o.voiceDesc)
         && equals(voicePath, o.voicePath)
         && equals(voicePic, o.voicePic)
         && equals(activityId, o.activityId)
         && equals(voiceId, o.voiceId);
    }

    @Override
    public int hashCode() {
        // Cached hash, with 0 meaning not yet computed. Each field is folded in tag order as
        // result*37 + fieldHash, with a null field adding 0, or 1 for voicePic. The int arithmetic
        // wraps: with only userId = 1 set, the value reaches 69343958 after voicePic, the next *37
        // wraps to -1729240850, and the final result is 442597990.
        int result = hashCode;
        if (result == 0) {
        	int result1 = 0;
            result1 = (groupId != null ? groupId.hashCode() : 0) * 37;
            result1 = result1 + (userId != null ? userId.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceName != null ? voiceName.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceLength != null ? voiceLength.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voicePath != null ? voicePath.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voicePic != null ? voicePic.hashCode() : 1);
            result1 = result1 * 37;
            result1 = result1 + (activityId != null ? activityId.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceId != null ? voiceId.hashCode() : 0);
            result = result1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AppReleaseVoiceReq> {

        /**
         * Builder fields are public, so they can be assigned directly; doing so for voicePic skips
         * the checkForNulls call that the voicePic setter makes.
         */
        public Long groupId;
        public Long userId;
        public String voiceName;
        public Long voiceLength;
        public String voiceDesc;
        public String voicePath;
        public List<String> voicePic;
        public Long activityId;
        public Long voiceId;

        public Builder() {
        }

        /**
         * A null message leaves all nine fields null; otherwise scalars are shared and voicePic
         * goes through copyOf.
         */
        public Builder(AppReleaseVoiceReq message) {
            super(message);
            if (message == null) return;
            this.groupId = message.groupId;
            this.userId = message.userId;
            this.voiceName = message.voiceName;
            this.voiceLength = message.voiceLength;
            this.voiceDesc = message.voiceDesc;
            this.voicePath = message.voicePath;
            this.voicePic = copyOf(message.voicePic);
            this.activityId = message.activityId;
            this.voiceId = message.voiceId;
        }

        public Builder groupId(Long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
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

        public Builder voiceDesc(String voiceDesc) {
            this.voiceDesc = voiceDesc;
            return this;
        }

        public Builder voicePath(String voicePath) {
            this.voicePath = voicePath;
            return this;
        }

        public Builder voicePic(List<String> voicePic) {
            this.voicePic = checkForNulls(voicePic);
            return this;
        }

        public Builder activityId(Long activityId) {
            this.activityId = activityId;
            return this;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        @Override
        public AppReleaseVoiceReq build() {
            // Runs before construction, so a missing userId, voiceName, voiceLength, voiceDesc or
            // voicePath stops the build.
            checkRequiredFields();
            return new AppReleaseVoiceReq(this);
        }
    }

}
