/*
 * Describes a request to share one voice as a Wire protobuf message. The serial number, user id,
 * voice id and share text are required, and voiceType is optional. A Builder gathers the values,
 * and build checks the four required ones before the private constructor takes them and passes the
 * builder to setBuilder. equals and hashCode cover all five fields, with the hash cached in the
 * inherited field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwShareVoiceReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_VOICEID = 0L;
  public static final String DEFAULT_SHARECONTENT = "";
  public static final Long DEFAULT_VOICETYPE = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long userId;

  /**
   * Both ids are INT64 on the wire and are held as boxed Longs, so an unset id is null.
   */
  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long voiceId;

  @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
  public final String shareContent;

  /**
   * No label makes this optional, so build does not require it and it may stay null.
   */
  @ProtoField(tag = 5, type = Datatype.INT64)
  public final Long voiceType;

  public HwShareVoiceReq(String serialNum, Long userId, Long voiceId, String shareContent, Long voiceType) {
    this.serialNum = serialNum;
    this.userId = userId;
    this.voiceId = voiceId;
    this.shareContent = shareContent;
    this.voiceType = voiceType;
  }

  private HwShareVoiceReq(Builder builder) {
    // Assigns every field through the public constructor before handing the builder to the Message
    // base.
    this(builder.serialNum, builder.userId, builder.voiceId, builder.shareContent, builder.voiceType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwShareVoiceReq)) return false;
    HwShareVoiceReq other = (HwShareVoiceReq) o;
    // voiceType is compared like the others, so two requests differing only in a null versus set
    // voiceType are unequal.
    return equals(serialNum, other.serialNum)
        && equals(userId, other.userId)
        && equals(voiceId, other.voiceId)
        && equals(shareContent, other.shareContent)
        && equals(voiceType, other.voiceType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: with only userId 3 set, result is 0, then 0*37+3 = 3, then 111 and 4107 for the
      // two null fields, and finally 151959 for the null voiceType.
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
      result = result * 37 + (shareContent != null ? shareContent.hashCode() : 0);
      result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwShareVoiceReq> {

    public String serialNum;
    public Long userId;
    public Long voiceId;
    public String shareContent;
    public Long voiceType;

    public Builder() {
    }

    /**
     * After super(message), a null message leaves an empty builder; otherwise all five values are
     * shared as they are.
     */
    public Builder(HwShareVoiceReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.userId = message.userId;
      this.voiceId = message.voiceId;
      this.shareContent = message.shareContent;
      this.voiceType = message.voiceType;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder voiceId(Long voiceId) {
      this.voiceId = voiceId;
      return this;
    }

    public Builder shareContent(String shareContent) {
      this.shareContent = shareContent;
      return this;
    }

    public Builder voiceType(Long voiceType) {
      this.voiceType = voiceType;
      return this;
    }

    @Override
    public HwShareVoiceReq build() {
      // Throws if serialNum, userId, voiceId or shareContent is null; voiceType is not checked.
      checkRequiredFields();
      return new HwShareVoiceReq(this);
    }
  }
}
