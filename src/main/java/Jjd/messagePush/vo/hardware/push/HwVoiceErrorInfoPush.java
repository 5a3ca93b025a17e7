/*
 * Defines an immutable Wire protocol-buffer message that carries one voice clip's details, its
 * uploader and player profiles, relation data and an error string. Callers fill the nested Builder
 * through its chained setters. build() then checks the REQUIRED-labelled fields and passes the
 * builder to a private constructor, which forwards every value to the public constructor. The
 * public constructor can also be called directly, and it performs no required-field check.
 * Equality covers all nineteen fields, and hashCode caches its result in the inherited hashCode
 * field once a non-zero value has been computed.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Hardware push reporting an error for a voice
 */
public final class HwVoiceErrorInfoPush extends Message {

    /**
     * Proto default values, one per field. Neither constructor applies them, so a field left unset
     * in the builder stays null in the message instead of taking these values.
     */
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final String DEFAULT_VOICEPATH = "";
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final Long DEFAULT_VOICELENGTH = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Long DEFAULT_PLAYUSERID = 0L;
    public static final String DEFAULT_PLAYNICKNAME = "";
    public static final String DEFAULT_PLAYAVATAR = "";
    public static final Long DEFAULT_PLAYLEVEL = 0L;
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final String DEFAULT_RELID = "";
    public static final Long DEFAULT_APPVOICETYPE = 0L;
    public static final String DEFAULT_ERROR = "";

    /**
     * Fixed serialization version for the Serializable Message base. Changing it makes previously
     * serialized instances fail to deserialize into this class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Assigns each argument unchanged except voicePic, which goes through immutableCopyOf. Nothing
     * here checks the REQUIRED fields, so calling this directly can produce a message whose
     * voiceId, voiceName, voicePath, voiceLength, voiceType or error is null.
     */
    public HwVoiceErrorInfoPush(Long voiceId, String voiceName, String voicePath, List<String> voicePic, Long voiceLength, Long userId, String nickname, String avatar, Long level, String serialNum, Long voiceType, Long playUserId, String playNickname, String playAvatar, Long playLevel, Long relType, String relId, Long appVoiceType, String error) {
        this.voiceId = voiceId;
        this.voiceName = voiceName;
        this.voicePath = voicePath;
        this.voicePic = immutableCopyOf(voicePic);
        this.voiceLength = voiceLength;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.level = level;
        this.serialNum = serialNum;
        this.voiceType = voiceType;
        this.playUserId = playUserId;
        this.playNickname = playNickname;
        this.playAvatar = playAvatar;
        this.playLevel = playLevel;
        this.relType = relType;
        this.relId = relId;
        this.appVoiceType = appVoiceType;
        this.error = error;
    }

    // Audio id
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceId;

    /**
     * Voice name
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String voiceName;

    /**
     * Voice path
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String voicePath;

    /**
     * Picture paths
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> voicePic;

    /**
     * Length of voice
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceLength;

    /**
     * The user id
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long userId;

    /**
     * The nickname
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String nickname;

    /**
     * The avatar
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String avatar;

    /**
     * The level
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long level;

    /**
     * The serial number of the device
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String serialNum;

    /**
     * Audio type
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceType;

    /**
     * Play user id
     */
    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long playUserId;

    /**
     * Play user nickname
     */
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String playNickname;

    /**
     * Play user avatar
     */
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String playAvatar;

    /**
     * Play user level
     */
    @ProtoField(tag = 15, type = Message.Datatype.INT64)
    public final Long playLevel;

    /**
     * Relation type
     */
    @ProtoField(tag = 16, type = Message.Datatype.INT64)
    public final Long relType;

    /**
     * Relation id
     */
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String relId;

    /**
     * App-side audio type
     */
    @ProtoField(tag = 18, type = Message.Datatype.INT64)
    public final Long appVoiceType;

    /**
     * The error message
     */
    @ProtoField(tag = 19, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String error;

    /**
     * Only build() reaches this constructor, after checkRequiredFields has run. It delegates to
     * the public constructor so the voicePic handling lives in one place.
     */
    private HwVoiceErrorInfoPush(Builder builder) {
        // Arguments must follow the public constructor's parameter order exactly. Several
        // neighbours share a type (nickname and avatar are both String, userId and level are both
        // Long), so a swapped line would still compile and silently mix up fields.
        this(builder.voiceId,
                builder.voiceName,
                builder.voicePath,
                builder.voicePic,
                builder.voiceLength,
                builder.userId,
                builder.nickname,
                builder.avatar,
                builder.level,
                builder.serialNum,
                builder.voiceType,
                builder.playUserId,
                builder.playNickname,
                builder.playAvatar,
                builder.playLevel,
                builder.relType,
                builder.relId,
                builder.appVoiceType,
                builder.error);
        // Hands the builder to the Message base class after the fields are assigned. Java requires
        // the this(...) delegation to come first, so this call cannot move above it.
        setBuilder(builder);
    }

    /**
     * Two messages are equal only when all nineteen fields match under the base class's
     * two-argument equals helper, so two nulls count as equal. voicePic is compared as a List, so
     * the same pictures in a different order make the messages unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The class is final, so this test admits only HwVoiceErrorInfoPush instances. A null
        // argument fails it and returns false.
        if (!(obj instanceof HwVoiceErrorInfoPush)) return false;
        HwVoiceErrorInfoPush o = (HwVoiceErrorInfoPush) obj;
        return equals(voiceId, o.voiceId)
                && equals(voiceName, o.voiceName)
                && equals(voicePath, o.voicePath)
                && equals(voicePic, o.voicePic)
                && equals(voiceLength, o.voiceLength)
                && equals(userId, o.userId)
                && equals(nickname, o.nickname)
                && equals(avatar, o.avatar)
                && equals(level, o.level)
                && equals(serialNum, o.serialNum)
                && equals(voiceType, o.voiceType)
                && equals(playUserId, o.playUserId)
                && equals(playNickname, o.playNickname)
                && equals(playAvatar, o.playAvatar)
                && equals(playLevel, o.playLevel)
                && equals(relType, o.relType)
                && equals(relId, o.relId)
                && equals(appVoiceType, o.appVoiceType)
                && equals(error, o.error);
    }

    /**
     * Folds the fields in declaration order, multiplying the running total by 37 before adding
     * each field's hash. Example: voiceId 1L, null voiceName and voicePath, and an empty voicePic
     * give 1, then 37, then 1369, then 1369 * 37 + 1 = 50654 before voiceLength is folded in.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means "not yet computed", so a message whose fields happen to hash to 0 is
        // recomputed on every call. The fields are final, so a cached value never goes stale.
        if (result == 0) {
            result = voiceId != null ? voiceId.hashCode() : 0;
            result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
            result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
            // voicePic adds 1 when null, unlike the 0 used for every other field. A null list and
            // an empty list (whose List hash is 1) therefore contribute the same amount.
            result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
            result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
            result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
            result = result * 37 + (playUserId != null ? playUserId.hashCode() : 0);
            result = result * 37 + (playNickname != null ? playNickname.hashCode() : 0);
            result = result * 37 + (playAvatar != null ? playAvatar.hashCode() : 0);
            result = result * 37 + (playLevel != null ? playLevel.hashCode() : 0);
            result = result * 37 + (relType != null ? relType.hashCode() : 0);
            result = result * 37 + (relId != null ? relId.hashCode() : 0);
            result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            // Caches the result in the field inherited from Message so later calls skip the loop.
            // Int overflow in the multiplications simply wraps, which does no harm to a hash.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object. Its fields are public and can be set directly or through the
     * setters, each of which returns this for chaining; nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<HwVoiceErrorInfoPush> {

        public Long voiceId;

        public String voiceName;

        public String voicePath;

        /**
         * Assigning this field directly skips the checkForNulls screening that the voicePic(...)
         * setter applies.
         */
        public List<String> voicePic;

        public Long voiceLength;

        public Long userId;

        public String nickname;

        public String avatar;

        public Long level;

        public String serialNum;

        public Long voiceType;

        public Long playUserId;

        public String playNickname;

        public String playAvatar;

        public Long playLevel;

        public Long relType;

        public String relId;

        public Long appVoiceType;

        public String error;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message, so a caller can change a few fields and build
         * a new message; the source message is not modified.
         */
        public Builder(HwVoiceErrorInfoPush message) {
            super(message);
            // A null message leaves every field null, matching the no-argument constructor.
            // super(message) still runs first, because Java requires it.
            if (message == null) return;
            this.voiceId = message.voiceId;
            this.voiceName = message.voiceName;
            this.voicePath = message.voicePath;
            // The list goes through copyOf instead of sharing the message's list reference.
            this.voicePic = copyOf(message.voicePic);
            this.voiceLength = message.voiceLength;
            this.userId = message.userId;
            this.nickname = message.nickname;
            this.avatar = message.avatar;
            this.level = message.level;
            this.serialNum = message.serialNum;
            this.voiceType = message.voiceType;
            this.playUserId = message.playUserId;
            this.playNickname = message.playNickname;
            this.playAvatar = message.playAvatar;
            this.playLevel = message.playLevel;
            this.relType = message.relType;
            this.relId = message.relId;
            this.appVoiceType = message.appVoiceType;
            this.error = message.error;
        }

        /**
         * Audio id
         */
        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        /**
         * Voice name
         */
        public Builder voiceName(String voiceName) {
            this.voiceName = voiceName;
            return this;
        }

        /**
         * Voice path
         */
        public Builder voicePath(String voicePath) {
            this.voicePath = voicePath;
            return this;
        }

        /**
         * Picture paths
         */
        public Builder voicePic(List<String> voicePic) {
            // checkForNulls screens the list for null elements before it is stored. The message
            // constructor later wraps it with immutableCopyOf.
            this.voicePic = checkForNulls(voicePic);
            return this;
        }

        /**
         * Length of voice
         */
        public Builder voiceLength(Long voiceLength) {
            this.voiceLength = voiceLength;
            return this;
        }

        /**
         * The user id
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * The nickname
         */
        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * The avatar
         */
        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * The level
         */
        public Builder level(Long level) {
            this.level = level;
            return this;
        }

        /**
         * The serial number of the device
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * Audio type
         */
        public Builder voiceType(Long voiceType) {
            // voiceType is REQUIRED, so leaving it unset or passing null here makes a later
            // build() fail the required-field check.
            this.voiceType = voiceType;
            return this;
        }

        /**
         * Play user id
         */
        public Builder playUserId(Long playUserId) {
            this.playUserId = playUserId;
            return this;
        }

        /**
         * Play user nickname
         */
        public Builder playNickname(String playNickname) {
            this.playNickname = playNickname;
            return this;
        }

        /**
         * Play user avatar
         */
        public Builder playAvatar(String playAvatar) {
            this.playAvatar = playAvatar;
            return this;
        }

        /**
         * Play user level
         */
        public Builder playLevel(Long playLevel) {
            this.playLevel = playLevel;
            return this;
        }

        /**
         * Relation type
         */
        public Builder relType(Long relType) {
            this.relType = relType;
            return this;
        }

        /**
         * Relation id
         */
        public Builder relId(String relId) {
            this.relId = relId;
            return this;
        }

        /**
         * App-side audio type
         */
        public Builder appVoiceType(Long appVoiceType) {
            this.appVoiceType = appVoiceType;
            return this;
        }

        /**
         * The error message
         */
        public Builder error(String error) {
            // error is also REQUIRED, so passing null here makes a later build() fail the
            // required-field check.
            this.error = error;
            return this;
        }

        /**
         * Validates first and constructs second, so this path never produces an instance missing
         * voiceId, voiceName, voicePath, voiceLength, voiceType or error. The builder stays usable
         * afterwards and can be built again.
         */
        @Override
        public HwVoiceErrorInfoPush build() {
            checkRequiredFields();
            return new HwVoiceErrorInfoPush(this);
        }
    }
}
