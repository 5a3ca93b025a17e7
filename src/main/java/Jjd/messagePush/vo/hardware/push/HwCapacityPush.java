/*
 * Wire protobuf message carrying a single required user ID. It is built through its Builder, whose
 * build() fails if userId is unset, while the public constructor accepts the value without that
 * check.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 容量
 */
public final class HwCapacityPush extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USERID = 0L;

  /**
   * 用户ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long userId;

  public HwCapacityPush(Long userId) {
    this.userId = userId;
  }

  private HwCapacityPush(Builder builder) {
    this(builder.userId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwCapacityPush)) return false;
    return equals(userId, ((HwCapacityPush) other).userId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A Long hashes to its low 32 bits XOR its high 32 bits, so userId 7 gives 7, which is
      // cached after the first call. A null userId gives 0 and is recomputed on each call.
      result = userId != null ? userId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwCapacityPush> {

    /**
     * 用户ID
     */
    public Long userId;

    public Builder() {
    }

    public Builder(HwCapacityPush message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
    }

    /**
     * 用户ID
     */
    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public HwCapacityPush build() {
      // Rejects a null userId.
      checkRequiredFields();
      return new HwCapacityPush(this);
    }
  }
}
