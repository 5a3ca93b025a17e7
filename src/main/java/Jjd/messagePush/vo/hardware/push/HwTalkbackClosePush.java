/*
 * Holds a Wire protobuf message for a talkback close event whose only field is the required
 * userId. Builder.build() checks that userId is set before calling the private constructor, and
 * equals and hashCode both depend on userId alone.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwTalkbackClosePush extends Message { public static final Long DEFAULT_USERID = Long.valueOf(0L);

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
  public final Long userId;

  public HwTalkbackClosePush(Long userId) {
    this.userId = userId;
  }

  private HwTalkbackClosePush(Builder builder) {
    this(builder.userId);
    setBuilder(builder);
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof HwTalkbackClosePush)) {
      return false;
    }
    HwTalkbackClosePush other = (HwTalkbackClosePush)obj;
    return equals(this.userId, other.userId);
  }

  /**
   * The hash is userId's Long hash, cached in the inherited field; userId 5 gives 5. A null userId
   * gives 0, so it is recomputed on every call.
   */
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = (this.userId != null) ? this.userId.hashCode() : 0;
      this.hashCode = result;
    } 
    return result;
  }

  public static final class Builder extends Message.Builder<HwTalkbackClosePush> {
    public Long userId;

    public Builder() {}

    public Builder(HwTalkbackClosePush message) {
      super(message);
      if (message == null)
        return; 
      this.userId = message.userId;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public HwTalkbackClosePush build() {
      checkRequiredFields();
      return new HwTalkbackClosePush(this);
    }
  }
}
