/*
 * Defines an immutable protobuf request with a serial number, a user id and an integer timing
 * value, all three required. Builder.build() verifies that all three are set before creating the
 * message, but the public constructor does not. Equality and the cached hash both cover the three
 * fields in declaration order.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwCloseReq extends Message {

  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_USERID = 0L;
  public static final Integer DEFAULT_TIMING = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long userId;

  /**
   * Unlike the INT64 fields, timing is INT32, so the builder and the constructor take an Integer.
   * Values outside the int range cannot be carried.
   */
  @ProtoField(tag = 3, type = INT32, label = REQUIRED)
  public final Integer timing;

  public HwCloseReq(String serialNum, Long userId, Integer timing) {
    this.serialNum = serialNum;
    this.userId = userId;
    this.timing = timing;
  }

  private HwCloseReq(Builder builder) {
    this(builder.serialNum, builder.userId, builder.timing);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwCloseReq)) return false;
    HwCloseReq other = (HwCloseReq) o;
    return equals(serialNum, other.serialNum)
        && equals(userId, other.userId)
        && equals(timing, other.timing);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: serialNum "" (hash 0), userId 1 and timing 2 give 0, then 1, then 1*37+2 = 39.
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (timing != null ? timing.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwCloseReq> {

    public String serialNum;
    public Long userId;
    public Integer timing;

    public Builder() {
    }

    public Builder(HwCloseReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.userId = message.userId;
      this.timing = message.timing;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder timing(Integer timing) {
      this.timing = timing;
      return this;
    }

    @Override
    public HwCloseReq build() {
      // Because timing is REQUIRED, a value of 0 must still be set explicitly, and a null timing
      // makes this call throw.
      checkRequiredFields();
      return new HwCloseReq(this);
    }
  }
}
