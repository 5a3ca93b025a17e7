/*
 * Holds a Wire protobuf message for opening talkback, with two required fields: userId at tag 1
 * and streamAddress at tag 2. Builder collects them, and build() runs checkRequiredFields before
 * the private constructor. The public constructor assigns both fields without any check. equals
 * compares both fields in order, and hashCode combines them with a multiplier of 37.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwTalkbackOpenPush extends Message { public static final String DEFAULT_STREAMADDRESS = "";

  public static final Long DEFAULT_USERID = Long.valueOf(0L);
  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
  public final Long userId;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
  public final String streamAddress;

  public HwTalkbackOpenPush(Long userId, String streamAddress) {
    this.userId = userId;
    this.streamAddress = streamAddress;
  }

  private HwTalkbackOpenPush(Builder builder) {
    this(builder.userId, builder.streamAddress);
    setBuilder(builder);
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof HwTalkbackOpenPush)) {
      return false;
    }
    HwTalkbackOpenPush other = (HwTalkbackOpenPush)obj;
    return (equals(this.userId, other.userId) && 
      equals(this.streamAddress, other.streamAddress));
  }

  /**
   * For example, userId 1 and streamAddress "a" give 1 * 37 + 97 = 134. The result is stored in
   * the inherited hashCode field, so later calls return it directly unless it came out as 0.
   */
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = (this.userId != null) ? this.userId.hashCode() : 0;
      result = result * 37 + ((this.streamAddress != null) ? this.streamAddress.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }

  public static final class Builder extends Message.Builder<HwTalkbackOpenPush> {
    public Long userId;
    public String streamAddress;

    public Builder() {}

    /**
     * A null message leaves both fields null; otherwise both are taken over from the message so
     * the builder can produce an altered copy.
     */
    public Builder(HwTalkbackOpenPush message) {
      super(message);
      if (message == null)
        return; 
      this.userId = message.userId;
      this.streamAddress = message.streamAddress;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder streamAddress(String streamAddress) {
      this.streamAddress = streamAddress;
      return this;
    }

    public HwTalkbackOpenPush build() {
      checkRequiredFields();
      return new HwTalkbackOpenPush(this);
    }
  }
}
