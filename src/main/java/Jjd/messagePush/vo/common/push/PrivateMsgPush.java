/*
 * Defines an immutable Wire protobuf message that carries one private message: sender id, nickname
 * and avatar, type, content, length, send time, and an optional nested voice or live-room payload.
 * The nested Builder gathers values, and its build() checks that every REQUIRED-labelled field is
 * non-null before passing itself to the private constructor. The public constructor assigns the
 * same fields without that check. ObjVoice and ObjLive follow the same builder pattern and attach
 * through tags 7 and 10. Equality compares all ten fields, and hashCode folds them together with a
 * multiplier of 37 and caches the result in the hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.OPTIONAL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/***
 * PB消息定义
 */
public final class PrivateMsgPush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty-string defaults, one per scalar field, named DEFAULT_ plus the upper-cased
     * field name; nothing in this class swaps them in, so an unset OPTIONAL field stays null on
     * the instance.
     */
    public static final Long DEFAULT_MSGID = 0L;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final Long DEFAULT_MSGTYPE = 0L;
    public static final String DEFAULT_MSGCONTENT = "";
    public static final Long DEFAULT_MSGLENGTH = 0L;
    public static final Long DEFAULT_SENDTIME = 0L;
    public static final String DEFAULT_FROMNICKNAME = "";
    public static final String DEFAULT_FROMAVATAR = "";

    /**
     * Tag numbers identify each field in the encoded bytes, so they must stay unique and unchanged
     * for data other peers already encode; tags 1, 2, 3, 4 and 6 are REQUIRED and are the ones
     * checkRequiredFields insists on.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long msgId;//1.消息id

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long fromUserId;//2.消息发送用户id

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long msgType;//3.消息类型

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String msgContent;//4.消息内容

    /**
     * OPTIONAL, so it may still be null after build(); nothing here derives it from msgContent.
     */
    @ProtoField(tag = 5, type = INT64, label = OPTIONAL)
    public final Long msgLength;//5.消息长度

    @ProtoField(tag = 6, type = INT64, label = REQUIRED)
    public final Long sendTime;//6.消息发送时间戳

    /**
     * Nested message fields carry no type attribute because the Java type, ObjVoice here and
     * ObjLive at tag 10, supplies the schema; both are OPTIONAL, so a message may carry either,
     * both or neither.
     */
    @ProtoField(tag = 7, label = OPTIONAL)
    public final ObjVoice objVoice;//7.声音对象

    @ProtoField(tag = 8, type = STRING, label = OPTIONAL)
    public final String fromNickname;//8.消息发送用户昵称

    @ProtoField(tag = 9, type = STRING, label = OPTIONAL)
    public final String fromAvatar;//9.消息发送用户头像

    @ProtoField(tag = 10, label = OPTIONAL)
    public final ObjLive objLive;

    /**
     * Stores every argument as given with no required-field check; only Builder.build() enforces
     * the REQUIRED labels.
     */
    public PrivateMsgPush(Long msgId, Long fromUserId, Long msgType, String msgContent, Long msgLength, Long sendTime, ObjVoice objVoice, String fromNickname, String fromAvatar, ObjLive objLive) {
        this.msgId = msgId;
        this.fromUserId = fromUserId;
        this.msgType = msgType;
        this.msgContent = msgContent;
        this.msgLength = msgLength;
        this.sendTime = sendTime;
        this.objVoice = objVoice;
        this.fromNickname = fromNickname;
        this.fromAvatar = fromAvatar;
        this.objLive = objLive;
    }

    /**
     * Reached from Builder.build() after checkRequiredFields has passed; it reuses the public
     * constructor for the fields and then hands the builder to the Message base through
     * setBuilder.
     */
    private PrivateMsgPush(Builder builder) {
        this(builder.msgId, builder.fromUserId, builder.msgType, builder.msgContent, builder.msgLength, builder.sendTime, builder.objVoice, builder.fromNickname, builder.fromAvatar, builder.objLive);
        setBuilder(builder);
    }

    /**
     * Two messages are equal only when all ten fields match, nested ObjVoice and ObjLive included,
     * each pair compared through the base class's two-argument equals helper.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof PrivateMsgPush)) return false;
        PrivateMsgPush o = (PrivateMsgPush) other;
        return equals(msgId, o.msgId)
                && equals(fromUserId, o.fromUserId)
                && equals(msgType, o.msgType)
                && equals(msgContent, o.msgContent)
                && equals(msgLength, o.msgLength)
                && equals(sendTime, o.sendTime)
                && equals(objVoice, o.objVoice)
                && equals(fromNickname, o.fromNickname)
                && equals(fromAvatar, o.fromAvatar)
                && equals(objLive, o.objLive);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose combined hash really is zero recomputes
        // it on every call.
        int result = hashCode;
        if (result == 0) {
            // Each later step multiplies the running total by 37 and adds the next field's hash,
            // using 0 for a null field; int arithmetic wraps on overflow.
            result = msgId != null ? msgId.hashCode() : 0;
            result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
            result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
            result = result * 37 + (msgContent != null ? msgContent.hashCode() : 0);
            result = result * 37 + (msgLength != null ? msgLength.hashCode() : 0);
            result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 0);
            result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
            result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
            result = result * 37 + (objLive != null ? objLive.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Live-room payload attached at tag 10; liveId, liveName, liveCover and userId are REQUIRED,
     * while livePath is the only OPTIONAL field.
     */
    public static final class ObjLive extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LIVEID = 0L;
        public static final String DEFAULT_LIVENAME = "";
        public static final String DEFAULT_LIVECOVER = "";
        public static final String DEFAULT_LIVEPATH = "";
        public static final Long DEFAULT_USERID = 0L;

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long liveId;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String liveName;

        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String liveCover;

        @ProtoField(tag = 4, type = STRING, label = OPTIONAL)
        public final String livePath;

        @ProtoField(tag = 5, type = INT64, label = REQUIRED)
        public final Long userId;

        public ObjLive(Long liveId, String liveName, String liveCover, String livePath, Long userId) {
            this.liveId = liveId;
            this.liveName = liveName;
            this.liveCover = liveCover;
            this.livePath = livePath;
            this.userId = userId;
        }

        private ObjLive(Builder builder) {
            this(builder.liveId, builder.liveName, builder.liveCover, builder.livePath, builder.userId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjLive)) return false;
            ObjLive o = (ObjLive) other;
            return equals(liveId, o.liveId)
                    && equals(liveName, o.liveName)
                    && equals(liveCover, o.liveCover)
                    && equals(livePath, o.livePath)
                    && equals(userId, o.userId);
        }

        /**
         * Same 37-multiplier scheme as the outer message. Example: liveId 1L with the other four
         * fields null gives 1, 37, 1369, 50653, then 1874161, which is cached.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = liveId != null ? liveId.hashCode() : 0;
                result = result * 37 + (liveName != null ? liveName.hashCode() : 0);
                result = result * 37 + (liveCover != null ? liveCover.hashCode() : 0);
                result = result * 37 + (livePath != null ? livePath.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging area for ObjLive; its public fields mirror the message and can be set
         * directly or through the chaining setters, each of which returns this.
         */
        public static final class Builder extends Message.Builder<ObjLive> {


            public Long liveId;

            public String liveName;

            public String liveCover;

            public String livePath;

            public Long userId;

            public Builder() {

            }

            /**
             * super(message) has to come first as Java requires; after it, a null message leaves
             * every field of this builder null, otherwise the five values are taken over so a
             * changed copy can be built.
             */
            public Builder(ObjLive message) {
                super(message);
                if (message == null) return;
                this.liveId = message.liveId;
                this.liveName = message.liveName;
                this.liveCover = message.liveCover;
                this.livePath = message.livePath;
                this.userId = message.userId;
            }

            public Builder liveId(Long liveId) {
                this.liveId = liveId;
                return this;
            }

            public Builder liveName(String liveName) {
                this.liveName = liveName;
                return this;
            }

            public Builder liveCover(String liveCover) {
                this.liveCover = liveCover;
                return this;
            }

            public Builder livePath(String livePath) {
                this.livePath = livePath;
                return this;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            @Override
            public ObjLive build() {
                checkRequiredFields();
                return new ObjLive(this);
            }
        }
    }

    //声音对象
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * The REPEATED picture field gets an empty list as its default instead of an empty string.
         */
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final String DEFAULT_VOICEPATH = "";

        /**
         * ObjVoice, attached at tag 7, requires voiceId, voiceName and voicePath; voicePic is
         * REPEATED, so it is a list of strings and is outside the required-field check.
         */
        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long voiceId;//1. 声音id

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String voiceName;//2. 声音名称

        @ProtoField(tag = 3, type = STRING, label = REPEATED)
        public final List<String> voicePic;//3. 声音图片

        @ProtoField(tag = 4, type = STRING, label = REQUIRED)
        public final String voicePath;//4. 声音地址

        public ObjVoice(Long voiceId, String voiceName, List<String> voicePic, String voicePath) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            // Only the REPEATED field goes through immutableCopyOf; the scalar fields are assigned
            // as given.
            this.voicePic = immutableCopyOf(voicePic);
            this.voicePath = voicePath;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.voiceName, builder.voicePic, builder.voicePath);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            return equals(voiceId, o.voiceId)
                    && equals(voiceName, o.voiceName)
                    && equals(voicePic, o.voicePic)
                    && equals(voicePath, o.voicePath);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                // A null list contributes 1, not 0, and an empty list also hashes to 1 under the
                // List contract. Example: voiceId 1L, voiceName null, an empty voicePic and
                // voicePath null give 1, 37, 37 * 37 + 1 = 1370, then 50690.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;
            public String voiceName;
            public List<String> voicePic;
            public String voicePath;

            public Builder() {

            }

            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                // The list is taken through copyOf, unlike the scalar fields, which are assigned
                // directly.
                this.voicePic = copyOf(message.voicePic);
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
                // The only setter here that does more than assign: the list first passes through
                // checkForNulls.
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            @Override
            public ObjVoice build() {
                // voiceId, voiceName and voicePath must all be set; an unset voicePic does not
                // stop the build.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    /**
     * Typical use chains setters, for example new
     * Builder().msgId(1L).fromUserId(2L).msgType(0L).msgContent("hi").sendTime(t).build(), leaving
     * the OPTIONAL fields null.
     */
    public static final class Builder extends Message.Builder<PrivateMsgPush> {

        public Long msgId;

        public Long fromUserId;

        public Long msgType;

        public String msgContent;

        public Long msgLength;

        public Long sendTime;

        public ObjVoice objVoice;

        public String fromNickname;

        public String fromAvatar;

        public ObjLive objLive;

        public Builder() {

        }

        /**
         * Takes over every field of an existing message, including the nested ObjVoice and ObjLive
         * by reference (their fields are final), so a copy with some values changed can be built.
         */
        public Builder(PrivateMsgPush message) {
            super(message);
            if (message == null) return;
            this.msgId = message.msgId;
            this.fromUserId = message.fromUserId;
            this.msgType = message.msgType;
            this.msgContent = message.msgContent;
            this.msgLength = message.msgLength;
            this.sendTime = message.sendTime;
            this.objVoice = message.objVoice;
            this.fromNickname = message.fromNickname;
            this.fromAvatar = message.fromAvatar;
            this.objLive = message.objLive;
        }

        public Builder msgId(Long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        public Builder msgType(Long msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder msgContent(String msgContent) {
            this.msgContent = msgContent;
            return this;
        }

        public Builder msgLength(Long msgLength) {
            this.msgLength = msgLength;
            return this;
        }

        public Builder sendTime(Long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        /**
         * objVoice is OPTIONAL, so the outer build() accepts null here; an ObjVoice made through
         * its own Builder has already passed its own required-field check.
         */
        public Builder objVoice(ObjVoice objVoice) {
            this.objVoice = objVoice;
            return this;
        }

        public Builder fromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
            return this;
        }

        public Builder fromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
            return this;
        }

        public Builder objLive(ObjLive objLive) {
            this.objLive = objLive;
            return this;
        }


        @Override
        public PrivateMsgPush build() {
            // Example: with msgId, fromUserId, msgType and msgContent set but sendTime still null,
            // this throws instead of returning a message.
            checkRequiredFields();
            return new PrivateMsgPush(this);
        }
    }
}
