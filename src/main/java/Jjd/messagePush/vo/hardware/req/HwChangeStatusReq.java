/*
 * Defines an immutable protobuf request that carries a serial number, a required state and an
 * optional request time. The Builder is the checked path to an instance: build() rejects a missing
 * serialNum or state but accepts a null reqTime. equals and hashCode cover all three fields, so
 * two requests that differ only in reqTime are not equal.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwChangeStatusReq extends Message {

  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_STATE = 0L;
  public static final Long DEFAULT_REQTIME = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long state;

  /**
   * reqTime has no REQUIRED label, so it may be null after build(). Nothing in this class fixes
   * its unit or its clock.
   */
  @ProtoField(tag = 3, type = INT64)
  public final Long reqTime;

  public HwChangeStatusReq(String serialNum, Long state, Long reqTime) {
    this.serialNum = serialNum;
    this.state = state;
    this.reqTime = reqTime;
  }

  private HwChangeStatusReq(Builder builder) {
    this(builder.serialNum, builder.state, builder.reqTime);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwChangeStatusReq)) return false;
    HwChangeStatusReq other = (HwChangeStatusReq) o;
    return equals(serialNum, other.serialNum)
        && equals(state, other.state)
        && equals(reqTime, other.reqTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: serialNum null, state 1 and reqTime null give 0, then 1, then 37. A null reqTime
      // adds 0, exactly as a reqTime of 0 does, so those two cases hash alike but are not equal.
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (reqTime != null ? reqTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwChangeStatusReq> {

    public String serialNum;
    public Long state;
    public Long reqTime;

    public Builder() {
    }

    /**
     * Copies all three fields. A null message returns early and leaves them null.
     */
    public Builder(HwChangeStatusReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.state = message.state;
      this.reqTime = message.reqTime;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder reqTime(Long reqTime) {
      this.reqTime = reqTime;
      return this;
    }

    @Override
    public HwChangeStatusReq build() {
      checkRequiredFields();
      return new HwChangeStatusReq(this);
    }
  }
}
