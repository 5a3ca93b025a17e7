/*
 * Describes a paged list request as a Wire protobuf message with four required fields: a serial
 * number, a user id, a page and a page size. Values reach the immutable fields either through the
 * public constructor or through Builder. build rejects a builder missing any of the four before
 * the private constructor takes its values and passes it to setBuilder.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwSdVoiceListReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_USERID = 0L;
  /**
   * No range is checked anywhere here, so page and pageSize are stored as given, including zero or
   * negative values.
   */
  public static final Integer DEFAULT_PAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long userId;

  /**
   * INT32 on the wire, matching the Integer type; userId is INT64 as a Long.
   */
  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer page;

  @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer pageSize;

  public HwSdVoiceListReq(String serialNum, Long userId, Integer page, Integer pageSize) {
    this.serialNum = serialNum;
    this.userId = userId;
    this.page = page;
    this.pageSize = pageSize;
  }

  private HwSdVoiceListReq(Builder builder) {
    // Delegates to the field constructor so both creation paths assign fields the same way.
    this(builder.serialNum, builder.userId, builder.page, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwSdVoiceListReq)) return false;
    HwSdVoiceListReq other = (HwSdVoiceListReq) o;
    // The inherited two-argument equals helper compares each pair; any differing field makes the
    // messages unequal.
    return equals(serialNum, other.serialNum)
        && equals(userId, other.userId)
        && equals(page, other.page)
        && equals(pageSize, other.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // With serialNum "", userId 0, page 0 and pageSize 0, every term is 0, so result stays 0.
    // Because 0 is stored, the hash is recomputed on every call.
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwSdVoiceListReq> {

    public String serialNum;
    public Long userId;
    public Integer page;
    public Integer pageSize;

    public Builder() {
    }

    /**
     * A null message gives an empty builder after super(message); otherwise all four values are
     * shared as they are.
     */
    public Builder(HwSdVoiceListReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.userId = message.userId;
      this.page = message.page;
      this.pageSize = message.pageSize;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public HwSdVoiceListReq build() {
      // Throws if any of the four fields is still null.
      checkRequiredFields();
      return new HwSdVoiceListReq(this);
    }
  }
}
