/*
 * Defines an immutable protobuf request that carries a serial number, a user id, a nickname and a
 * description, all four required. A Builder collects the values, and build() verifies each one is
 * set before calling the private constructor. The public constructor skips that check. equals and
 * hashCode walk the four fields in declaration order, and the hash is cached after its first
 * nonzero computation.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwChangeNameReq extends Message {

  /**
   * Default constants are declared here but never applied anywhere in this class.
   */
  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_DESC = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long userId;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String nickname;

  /**
   * desc is REQUIRED like the other three fields, so build() fails if it is left null.
   */
  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String desc;

  public HwChangeNameReq(String serialNum, Long userId, String nickname, String desc) {
    this.serialNum = serialNum;
    this.userId = userId;
    this.nickname = nickname;
    this.desc = desc;
  }

  private HwChangeNameReq(Builder builder) {
    this(builder.serialNum, builder.userId, builder.nickname, builder.desc);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwChangeNameReq)) return false;
    HwChangeNameReq other = (HwChangeNameReq) o;
    return equals(serialNum, other.serialNum)
        && equals(userId, other.userId)
        && equals(nickname, other.nickname)
        && equals(desc, other.desc);
  }

  @Override
  public int hashCode() {
    // Example: serialNum null, userId 2, nickname null and desc null give 0, then 2, 74, and 2738.
    // A result of 0 is never cached, so an all-null message recomputes on each call.
    int result = hashCode;
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwChangeNameReq> {

    public String serialNum;
    public Long userId;
    public String nickname;
    public String desc;

    public Builder() {
    }

    /**
     * A null message returns early and leaves the builder empty, so build() would then fail on all
     * four fields.
     */
    public Builder(HwChangeNameReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.userId = message.userId;
      this.nickname = message.nickname;
      this.desc = message.desc;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    @Override
    public HwChangeNameReq build() {
      checkRequiredFields();
      return new HwChangeNameReq(this);
    }
  }
}
