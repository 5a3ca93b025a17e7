/*
 * Holds one Wire protobuf message that carries a hardware device's status, keyed by serialNum, to
 * an app: playback values, a list of ObjVoice entries, a related user, and power and sleep values.
 * Instances are immutable. They come from either the public all-fields constructor or Builder,
 * whose build() runs checkRequiredFields and then calls the private constructor, which also passes
 * the builder to setBuilder. equals compares all sixteen fields, and hashCode folds the same
 * fields with a multiplier of 37 and caches the result in the inherited hashCode field. ObjVoice
 * is a nested message of the same shape with its own Builder.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The DEFAULT_ constants give each field's protobuf default value. Neither constructor substitutes
 * them, so a field left unset in the builder stays null in the message.
 */
public final class HwStatusToAppPush extends Message { public static final String DEFAULT_SERIALNUM = "";

  public static final Long DEFAULT_VOICEID = Long.valueOf(0L);

  /**
   * Declared without a value and assigned in the static block further down, as an empty list.
   */
  public static final List<ObjVoice> DEFAULT_OBJVOICE;

  public static final Long DEFAULT_PLAYMODE = Long.valueOf(0L);

  public static final Long DEFAULT_VOLUME = Long.valueOf(0L);

  public static final Long DEFAULT_STATUS = Long.valueOf(0L);

  public static final Long DEFAULT_RELTYPE = Long.valueOf(0L);

  public static final String DEFAULT_RELID = "";

  public static final Long DEFAULT_VOICETYPE = Long.valueOf(0L); public static final Long DEFAULT_USERID = Long.valueOf(0L); public static final String DEFAULT_NICKNAME = ""; public static final String DEFAULT_AVATAR = ""; public static final Long DEFAULT_LEVEL = Long.valueOf(0L); public static final Integer DEFAULT_POWER = Integer.valueOf(0); public static final Integer DEFAULT_POWERSTATUS = Integer.valueOf(0); public static final Integer DEFAULT_SLEEPMODE = Integer.valueOf(0);

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 16 are the wire field numbers and must stay stable for encoded messages to keep
   * decoding. serialNum, playMode, volume and status are REQUIRED, so Builder.build() rejects a
   * builder where any of them is null.
   */
  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 1)
  public final String serialNum;

  @ProtoField(type = Message.Datatype.INT64, tag = 2)
  public final Long voiceId;

  /**
   * REPEATED field holding the voice entries; the constructor stores it through the inherited
   * immutableCopyOf helper.
   */
  @ProtoField(label = Message.Label.REPEATED, messageType = ObjVoice.class, tag = 3)
  public final List<ObjVoice> objVoice;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 4)
  public final Long playMode;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 5)
  public final Long volume;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 6)
  public final Long status;

  @ProtoField(type = Message.Datatype.INT64, tag = 7)
  public final Long relType;

  @ProtoField(type = Message.Datatype.STRING, tag = 8)
  public final String relId;

  @ProtoField(type = Message.Datatype.INT64, tag = 9)
  public final Long voiceType;

  /**
   * userId, nickname, avatar and level are optional, so code reading them must allow for null.
   */
  @ProtoField(type = Message.Datatype.INT64, tag = 10)
  public final Long userId;

  @ProtoField(type = Message.Datatype.STRING, tag = 11)
  public final String nickname;

  @ProtoField(type = Message.Datatype.STRING, tag = 12)
  public final String avatar;

  @ProtoField(type = Message.Datatype.INT64, tag = 13)
  public final Long level;

  /**
   * power, powerStatus and sleepMode are INT32 and therefore typed Integer, unlike the INT64
   * fields typed Long.
   */
  @ProtoField(type = Message.Datatype.INT32, tag = 14)
  public final Integer power;

  @ProtoField(type = Message.Datatype.INT32, tag = 15)
  public final Integer powerStatus;

  @ProtoField(type = Message.Datatype.INT32, tag = 16)
  public final Integer sleepMode;

  /**
   * Assigns every field as given with no required-field check, so this path can create a message
   * that lacks serialNum or status; only Builder.build() runs checkRequiredFields.
   */
  public HwStatusToAppPush(String serialNum, Long voiceId, List<ObjVoice> objVoice, Long playMode, Long volume, Long status, Long relType, String relId, Long voiceType, Long userId, String nickname, String avatar, Long level, Integer power, Integer powerStatus, Integer sleepMode) {
    this.serialNum = serialNum;
    this.voiceId = voiceId;
    this.objVoice = immutableCopyOf(objVoice);
    this.playMode = playMode;
    this.volume = volume;
    this.status = status;
    this.relType = relType;
    this.relId = relId;
    this.voiceType = voiceType;
    this.userId = userId;
    this.nickname = nickname;
    this.avatar = avatar;
    this.level = level;
    this.power = power;
    this.powerStatus = powerStatus;
    this.sleepMode = sleepMode;
  }

  /**
   * Reached only from Builder.build(). It delegates to the all-fields constructor first, then
   * passes the builder to the inherited setBuilder.
   */
  private HwStatusToAppPush(Builder builder) {
    this(builder.serialNum, builder.voiceId, builder.objVoice, builder.playMode, builder.volume, builder.status, builder.relType, builder.relId, builder.voiceType, builder.userId, builder.nickname, builder.avatar, builder.level, builder.power, builder.powerStatus, builder.sleepMode);
    setBuilder(builder);
  }

  /**
   * Identity short-circuits to true, and a different type or null gives false. Otherwise all
   * sixteen fields must match pairwise through the inherited two-argument equals helper, objVoice
   * included.
   */
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof HwStatusToAppPush)) {
      return false;
    }
    HwStatusToAppPush other = (HwStatusToAppPush)obj;
    return (equals(this.serialNum, other.serialNum) && 
      equals(this.voiceId, other.voiceId) && 
      equals(this.objVoice, other.objVoice) && 
      equals(this.playMode, other.playMode) && 
      equals(this.volume, other.volume) && 
      equals(this.status, other.status) && 
      equals(this.relType, other.relType) && 
      equals(this.relId, other.relId) && 
      equals(this.voiceType, other.voiceType) && 
      equals(this.userId, other.userId) && 
      equals(this.nickname, other.nickname) && 
      equals(this.avatar, other.avatar) && 
      equals(this.level, other.level) && 
      equals(this.power, other.power) && 
      equals(this.powerStatus, other.powerStatus) && 
      equals(this.sleepMode, other.sleepMode));
  }

  /**
   * The inherited hashCode field holds 0 until the first call, so the fold runs once and later
   * calls return the stored value. A message whose real hash is 0 is folded again on each call,
   * which gives the same result because every field is final. Each step multiplies by 37 and adds
   * the next field's hash, with a null scalar adding 0 and a null list adding 1.
   */
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      // For example, serialNum "a" (hash 97) and voiceId 2 (Long hash 2) give 97 * 37 + 2 = 3591
      // before the remaining fourteen fields are folded in.
      result = (this.serialNum != null) ? this.serialNum.hashCode() : 0;
      result = result * 37 + ((this.voiceId != null) ? this.voiceId.hashCode() : 0);
      result = result * 37 + ((this.objVoice != null) ? this.objVoice.hashCode() : 1);
      result = result * 37 + ((this.playMode != null) ? this.playMode.hashCode() : 0);
      result = result * 37 + ((this.volume != null) ? this.volume.hashCode() : 0);
      result = result * 37 + ((this.status != null) ? this.status.hashCode() : 0);
      result = result * 37 + ((this.relType != null) ? this.relType.hashCode() : 0);
      result = result * 37 + ((this.relId != null) ? this.relId.hashCode() : 0);
      result = result * 37 + ((this.voiceType != null) ? this.voiceType.hashCode() : 0);
      result = result * 37 + ((this.userId != null) ? this.userId.hashCode() : 0);
      result = result * 37 + ((this.nickname != null) ? this.nickname.hashCode() : 0);
      result = result * 37 + ((this.avatar != null) ? this.avatar.hashCode() : 0);
      result = result * 37 + ((this.level != null) ? this.level.hashCode() : 0);
      result = result * 37 + ((this.power != null) ? this.power.hashCode() : 0);
      result = result * 37 + ((this.powerStatus != null) ? this.powerStatus.hashCode() : 0);
      result = result * 37 + ((this.sleepMode != null) ? this.sleepMode.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  static {
    // Runs at class initialization and sets the default for the repeated objVoice field to an
    // empty list.
    DEFAULT_OBJVOICE = Collections.emptyList();
  } public static final class Builder extends Message.Builder<HwStatusToAppPush> { public String serialNum;
    /**
     * The Builder's fields mirror the message's and are public, so callers can set them directly
     * or through the chained setters. Nothing is validated until build().
     */
    public Long voiceId;
    public List<HwStatusToAppPush.ObjVoice> objVoice;
    public Long playMode;
    public Long volume;
    public Long status;
    public Long relType;
    public String relId;
    public Long voiceType;
    public Long userId;
    public String nickname;
    public String avatar;
    public Long level;
    public Integer power;
    public Integer powerStatus;
    public Integer sleepMode;

    public Builder() {}

    /**
     * Starts a builder from an existing message so that a modified message can be built from it.
     * super(message) runs first, and a null message leaves every field null. The objVoice list
     * goes through copyOf, while the scalar fields are assigned as they are.
     */
    public Builder(HwStatusToAppPush message) {
      super(message);
      if (message == null)
        return; 
      this.serialNum = message.serialNum;
      this.voiceId = message.voiceId;
      this.objVoice = HwStatusToAppPush.copyOf(message.objVoice);
      this.playMode = message.playMode;
      this.volume = message.volume;
      this.status = message.status;
      this.relType = message.relType;
      this.relId = message.relId;
      this.voiceType = message.voiceType;
      this.userId = message.userId;
      this.nickname = message.nickname;
      this.avatar = message.avatar;
      this.level = message.level;
      this.power = message.power;
      this.powerStatus = message.powerStatus;
      this.sleepMode = message.sleepMode;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder voiceId(Long voiceId) {
      this.voiceId = voiceId;
      return this;
    }

    /**
     * Unlike the scalar setters, this passes the list through checkForNulls before storing it, so
     * the list's elements are examined here rather than at build().
     */
    public Builder objVoice(List<HwStatusToAppPush.ObjVoice> objVoice) {
      this.objVoice = checkForNulls(objVoice);
      return this;
    }

    public Builder playMode(Long playMode) {
      this.playMode = playMode;
      return this;
    }

    public Builder volume(Long volume) {
      this.volume = volume;
      return this;
    }

    public Builder status(Long status) {
      this.status = status;
      return this;
    }

    public Builder relType(Long relType) {
      this.relType = relType;
      return this;
    }

    public Builder relId(String relId) {
      this.relId = relId;
      return this;
    }

    public Builder voiceType(Long voiceType) {
      this.voiceType = voiceType;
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

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder level(Long level) {
      this.level = level;
      return this;
    }

    public Builder power(Integer power) {
      this.power = power;
      return this;
    }

    public Builder powerStatus(Integer powerStatus) {
      this.powerStatus = powerStatus;
      return this;
    }

    public Builder sleepMode(Integer sleepMode) {
      this.sleepMode = sleepMode;
      return this;
    }

    /**
     * checkRequiredFields runs before construction, so a builder missing serialNum, playMode,
     * volume or status fails here instead of producing a message.
     */
    public HwStatusToAppPush build() {
      checkRequiredFields();
      return new HwStatusToAppPush(this);
    } }

  /**
   * Nested message for one voice entry in objVoice. Its five scalar fields are REQUIRED, while
   * voicePic is a repeated string list stored through immutableCopyOf.
   */
  public static final class ObjVoice extends Message {
    public static final Long DEFAULT_VOICEID;
    public static final String DEFAULT_VOICENAME = "";
    public static final String DEFAULT_VOICEPATH = "";
    public static final List<String> DEFAULT_VOICEPIC;
    public static final Long DEFAULT_VOICELENGTH;
    public static final Long DEFAULT_DOWNLOADSTATUS;

    static {
      // The non-string defaults are assigned here at class initialization instead of at their
      // declarations. They are 0 for the Long fields and an empty list for voicePic.
      DEFAULT_VOICEID = Long.valueOf(0L);
      DEFAULT_VOICEPIC = Collections.emptyList();
      DEFAULT_VOICELENGTH = Long.valueOf(0L);
      DEFAULT_DOWNLOADSTATUS = Long.valueOf(0L);
    }

    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
    public final Long voiceId;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
    public final String voiceName;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 3)
    public final String voicePath;

    @ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.STRING, tag = 4)
    public final List<String> voicePic;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 5)
    public final Long voiceLength;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 6)
    public final Long downloadStatus;

    /**
     * Like the outer constructor, this one stores values without checks, so an ObjVoice made here
     * may lack required fields.
     */
    public ObjVoice(Long voiceId, String voiceName, String voicePath, List<String> voicePic, Long voiceLength, Long downloadStatus) {
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voicePath = voicePath;
      this.voicePic = immutableCopyOf(voicePic);
      this.voiceLength = voiceLength;
      this.downloadStatus = downloadStatus;
    }

    private ObjVoice(Builder builder) {
      this(builder.voiceId, builder.voiceName, builder.voicePath, builder.voicePic, builder.voiceLength, builder.downloadStatus);
      setBuilder(builder);
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof ObjVoice)) {
        return false;
      }
      ObjVoice other = (ObjVoice)obj;
      return (equals(this.voiceId, other.voiceId) && 
        equals(this.voiceName, other.voiceName) && 
        equals(this.voicePath, other.voicePath) && 
        equals(this.voicePic, other.voicePic) && 
        equals(this.voiceLength, other.voiceLength) && 
        equals(this.downloadStatus, other.downloadStatus));
    }

    /**
     * Uses the same cached fold as the outer message. voiceId 1 and voiceName "a" give 1 * 37 + 97
     * = 134 before voicePath and the later fields are added, and a null voicePic contributes 1.
     */
    public int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
        result = (this.voiceId != null) ? this.voiceId.hashCode() : 0;
        result = result * 37 + ((this.voiceName != null) ? this.voiceName.hashCode() : 0);
        result = result * 37 + ((this.voicePath != null) ? this.voicePath.hashCode() : 0);
        result = result * 37 + ((this.voicePic != null) ? this.voicePic.hashCode() : 1);
        result = result * 37 + ((this.voiceLength != null) ? this.voiceLength.hashCode() : 0);
        result = result * 37 + ((this.downloadStatus != null) ? this.downloadStatus.hashCode() : 0);
        this.hashCode = result;
      } 
      return result;
    }
    public static final class Builder extends Message.Builder<HwStatusToAppPush.ObjVoice> { public Long voiceId;
      public String voiceName;
      public String voicePath;
      public List<String> voicePic;
      public Long voiceLength;
      public Long downloadStatus;

      public Builder() {}

      /**
       * A null message leaves all fields null. Otherwise voicePic goes through copyOf and the
       * scalar fields are assigned directly.
       */
      public Builder(HwStatusToAppPush.ObjVoice message) {
        super(message);
        if (message == null) {
          return;
        }
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voicePath = message.voicePath;
        this.voicePic = HwStatusToAppPush.ObjVoice.copyOf(message.voicePic);
        this.voiceLength = message.voiceLength;
        this.downloadStatus = message.downloadStatus;
      }

      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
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

      /**
       * voicePic passes through checkForNulls before it is stored, matching objVoice on the outer
       * builder.
       */
      public Builder voicePic(List<String> voicePic) {
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      public Builder voiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
        return this;
      }

      public Builder downloadStatus(Long downloadStatus) {
        this.downloadStatus = downloadStatus;
        return this;
      }

      /**
       * Fails in checkRequiredFields unless voiceId, voiceName, voicePath, voiceLength and
       * downloadStatus are all set. voicePic may stay unset because it is repeated, not required.
       */
      public HwStatusToAppPush.ObjVoice build() {
        checkRequiredFields();
        return new HwStatusToAppPush.ObjVoice(this);
      } }
  }
}
