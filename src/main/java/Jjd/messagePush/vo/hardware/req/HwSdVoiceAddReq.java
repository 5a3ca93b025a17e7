/*
 * Describes a request to add voices as a Wire protobuf message. It holds a required serial number,
 * a required reset flag and a repeated list of nested ObjVoice messages. ObjVoice is itself a
 * message with three required fields and its own Builder. A caller builds each ObjVoice first,
 * collects them in a list and passes that list to the outer Builder before calling build. Both
 * levels compare field by field in equals and cache their hash in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwSdVoiceAddReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERIALNUM = "";
  public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
  public static final Boolean DEFAULT_ISRESET = false;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String serialNum;

  /**
   * messageType names the nested class, so each list element under tag 2 is encoded as an embedded
   * ObjVoice message.
   */
  @ProtoField(tag = 2, messageType = ObjVoice.class, label = Label.REPEATED)
  public final List<ObjVoice> objVoice;

  /**
   * Boxed, so an unset flag is null and build then rejects it as a missing required field.
   */
  @ProtoField(tag = 3, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean isReset;

  public HwSdVoiceAddReq(String serialNum, List<ObjVoice> objVoice, Boolean isReset) {
    this.serialNum = serialNum;
    // Only the list passes through immutableCopyOf; serialNum and isReset are stored as passed.
    this.objVoice = immutableCopyOf(objVoice);
    this.isReset = isReset;
  }

  private HwSdVoiceAddReq(Builder builder) {
    // Fields are assigned before setBuilder hands the builder to the Message base.
    this(builder.serialNum, builder.objVoice, builder.isReset);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwSdVoiceAddReq)) return false;
    HwSdVoiceAddReq other = (HwSdVoiceAddReq) o;
    return equals(serialNum, other.serialNum)
        && equals(objVoice, other.objVoice)
        && equals(isReset, other.isReset);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      // Example: serialNum "" hashes to 0, an empty list to 1 and isReset false to 1237, giving
      // (0*37+1)*37+1237 = 1274. A null list would also add 1.
      result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
      result = result * 37 + (isReset != null ? isReset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwSdVoiceAddReq> {

    public String serialNum;
    public List<ObjVoice> objVoice;
    public Boolean isReset;

    public Builder() {
    }

    /**
     * A null message leaves every field unset; otherwise the list is taken through copyOf and the
     * other two values are shared.
     */
    public Builder(HwSdVoiceAddReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.objVoice = copyOf(message.objVoice);
      this.isReset = message.isReset;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder objVoice(List<ObjVoice> objVoice) {
      // Throws on a null element, so each entry in the stored list is a real ObjVoice.
      this.objVoice = checkForNulls(objVoice);
      return this;
    }

    public Builder isReset(Boolean isReset) {
      this.isReset = isReset;
      return this;
    }

    @Override
    public HwSdVoiceAddReq build() {
      // Only serialNum and isReset are checked; objVoice is REPEATED and so is not among the
      // fields checked.
      checkRequiredFields();
      return new HwSdVoiceAddReq(this);
    }
  }

  /**
   * One voice entry inside the add request. All three fields are REQUIRED, so
   * ObjVoice.Builder.build rejects an entry missing any of them.
   */
  public static final class ObjVoice extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_VOICELENGTH = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceName;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceLength;

    public ObjVoice(Long voiceId, String voiceName, Long voiceLength) {
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voiceLength = voiceLength;
    }

    private ObjVoice(Builder builder) {
      this(builder.voiceId, builder.voiceName, builder.voiceLength);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ObjVoice)) return false;
      ObjVoice other = (ObjVoice) o;
      return equals(voiceId, other.voiceId)
          && equals(voiceName, other.voiceName)
          && equals(voiceLength, other.voiceLength);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Example: voiceId 7, voiceName "" and voiceLength 0 give (7*37+0)*37+0 = 9583.
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjVoice> {

      public Long voiceId;
      public String voiceName;
      public Long voiceLength;

      public Builder() {
      }

      /**
       * After super(message), a null message leaves an empty builder; otherwise the three values
       * are shared as they are.
       */
      public Builder(ObjVoice message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voiceLength = message.voiceLength;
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

      @Override
      public ObjVoice build() {
        // Throws unless voiceId, voiceName and voiceLength are all set.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }
}
