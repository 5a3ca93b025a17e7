/*
 * Wire protobuf message carrying one required state value. It is created either through its
 * Builder, whose build() fails if state is null, or directly through the public constructor, which
 * does not check.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 修改状态
 */
public final class HwChangeStatePush extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;

  /**
   * 状态
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  public HwChangeStatePush(Long state) {
    this.state = state;
  }

  private HwChangeStatePush(Builder builder) {
    this(builder.state);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwChangeStatePush)) return false;
    return equals(state, ((HwChangeStatePush) other).state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // state 5 hashes to 5, since a Long hashes to its low and high 32 bits XORed together. A
      // result of 0, as for state 0 or null, is not cached and is recomputed on each call.
      result = state != null ? state.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwChangeStatePush> {

    /**
     * 状态
     */
    public Long state;

    public Builder() {
    }

    public Builder(HwChangeStatePush message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
    }

    /**
     * 状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    @Override
    public HwChangeStatePush build() {
      // Rejects a null state.
      checkRequiredFields();
      return new HwChangeStatePush(this);
    }
  }
}
