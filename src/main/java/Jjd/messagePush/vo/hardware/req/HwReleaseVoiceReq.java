/*
 * Describes one voice release request as an immutable Wire protobuf message. It holds six required
 * scalar fields and a repeated list of picture strings, and each field is bound to a wire tag by
 * its ProtoField annotation. Callers either pass every value to the public constructor or fill a
 * Builder and call build. build checks the required fields before the private constructor takes
 * the builder's values. equals and hashCode cover all seven fields, and the hash is cached after
 * first use.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwReleaseVoiceReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor stores whatever it is given, so a field never set in the builder holds null,
   * not one of these defaults.
   */
  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_VOICENAME = "";
  public static final Long DEFAULT_VOICELENGTH = 0L;
  public static final String DEFAULT_VOICEDESC = "";
  public static final String DEFAULT_VOICEPATH = "";
  public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();

  /**
   * Tags 1 to 7 fix each field's position in the encoded message. Datatype and Label resolve
   * through the Message superclass, so they need no import. Every field except voicePic is
   * REQUIRED, which build enforces.
   */
  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
  public final String voiceName;

  @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long voiceLength;

  @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
  public final String voiceDesc;

  @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
  public final String voicePath;

  /**
   * Being REPEATED, this is a list; the builder's setter rejects a list with null elements through
   * checkForNulls.
   */
  @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> voicePic;

  public HwReleaseVoiceReq(String serialNum, Long userId, String voiceName, Long voiceLength, String voiceDesc, String voicePath, List<String> voicePic) {
    this.serialNum = serialNum;
    this.userId = userId;
    this.voiceName = voiceName;
    this.voiceLength = voiceLength;
    this.voiceDesc = voiceDesc;
    this.voicePath = voicePath;
    // Only the list goes through the inherited immutableCopyOf helper; the scalar fields are
    // stored exactly as passed, including null.
    this.voicePic = immutableCopyOf(voicePic);
  }

  /**
   * The field constructor runs first and only then is the builder handed to the Message base
   * through setBuilder; build reaches the message only through this constructor.
   */
  private HwReleaseVoiceReq(Builder builder) {
    this(builder.serialNum, builder.userId, builder.voiceName, builder.voiceLength, builder.voiceDesc, builder.voicePath, builder.voicePic);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwReleaseVoiceReq)) return false;
    HwReleaseVoiceReq other = (HwReleaseVoiceReq) o;
    // Each call here is the inherited two-argument equals helper from Message, not a recursive
    // call to this method.
    return equals(serialNum, other.serialNum)
        && equals(userId, other.userId)
        && equals(voiceName, other.voiceName)
        && equals(voiceLength, other.voiceLength)
        && equals(voiceDesc, other.voiceDesc)
        && equals(voicePath, other.voicePath)
        && equals(voicePic, other.voicePic);
  }

  @Override
  public int hashCode() {
    // The hashCode field is inherited from Message, and 0 means not yet computed. A message whose
    // fields really hash to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
      result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
      result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
      result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
      // A null list adds 1, while each null scalar adds 0.
      result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwReleaseVoiceReq> {

    public String serialNum;
    public Long userId;
    public String voiceName;
    public Long voiceLength;
    public String voiceDesc;
    public String voicePath;
    public List<String> voicePic;

    public Builder() {
    }

    /**
     * Lets a caller start from an existing message, change a few fields and build a new one; after
     * super(message), a null message leaves an empty builder.
     */
    public Builder(HwReleaseVoiceReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.userId = message.userId;
      this.voiceName = message.voiceName;
      this.voiceLength = message.voiceLength;
      this.voiceDesc = message.voiceDesc;
      this.voicePath = message.voicePath;
      // The list is taken through copyOf, while the strings and Longs, being immutable, are shared
      // as they are.
      this.voicePic = copyOf(message.voicePic);
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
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
      // Throws if any element is null, so bad entries fail here rather than during encoding.
      this.voicePic = checkForNulls(voicePic);
      return this;
    }

    @Override
    public HwReleaseVoiceReq build() {
      // Throws if any REQUIRED field, meaning all but voicePic, is still null, so no half-filled
      // message is created.
      checkRequiredFields();
      return new HwReleaseVoiceReq(this);
    }
  }
}
