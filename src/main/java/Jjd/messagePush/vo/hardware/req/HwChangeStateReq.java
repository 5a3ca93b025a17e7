/*
 * Defines an immutable two-field protobuf request that pairs a serial number with a numeric state,
 * both required. An instance comes either from Builder.build(), which checks that both fields are
 * set, or from the public constructor, which does not. equals compares the same two fields that
 * hashCode folds together.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwChangeStateReq extends Message {

  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_STATE = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String serialNum;

  /**
   * state is INT64 with no range check here, so any long value, negative ones included, is carried
   * as given.
   */
  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long state;

  public HwChangeStateReq(String serialNum, Long state) {
    this.serialNum = serialNum;
    this.state = state;
  }

  private HwChangeStateReq(Builder builder) {
    this(builder.serialNum, builder.state);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwChangeStateReq)) return false;
    HwChangeStateReq other = (HwChangeStateReq) o;
    return equals(serialNum, other.serialNum)
        && equals(state, other.state);
  }

  @Override
  public int hashCode() {
    // Example: serialNum null and state 5 hash to 0*37+5 = 5, which is then cached. A result of 0
    // counts as "not yet computed".
    int result = hashCode;
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwChangeStateReq> {

    public String serialNum;
    public Long state;

    public Builder() {
    }

    public Builder(HwChangeStateReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.state = message.state;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    @Override
    public HwChangeStateReq build() {
      // Throws from checkRequiredFields if serialNum or state is still null.
      checkRequiredFields();
      return new HwChangeStateReq(this);
    }
  }
}
