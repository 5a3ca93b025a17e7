/*
 * Defines an immutable protobuf request that carries page and pageSize values together with a user
 * id and a serial number, all four required. An instance comes either from the Builder, whose
 * build() confirms every field is set, or from the public constructor, which does not. equals
 * compares the four fields in order, and hashCode folds them with multiplier 37 and caches any
 * nonzero result.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwCustomVoiceListReq extends Message {

  public static final Long DEFAULT_PAGE = 0L;
  public static final Long DEFAULT_PAGESIZE = 0L;
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_SERIALNUM = "";

  private static final long serialVersionUID = 0L;

  /**
   * No bounds are enforced on page or pageSize in this class, so zero or negative values pass
   * build() unchanged.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long page;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long pageSize;

  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long userId;

  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String serialNum;

  public HwCustomVoiceListReq(Long page, Long pageSize, Long userId, String serialNum) {
    this.page = page;
    this.pageSize = pageSize;
    this.userId = userId;
    this.serialNum = serialNum;
  }

  private HwCustomVoiceListReq(Builder builder) {
    this(builder.page, builder.pageSize, builder.userId, builder.serialNum);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwCustomVoiceListReq)) return false;
    HwCustomVoiceListReq other = (HwCustomVoiceListReq) o;
    return equals(page, other.page)
        && equals(pageSize, other.pageSize)
        && equals(userId, other.userId)
        && equals(serialNum, other.serialNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: page 1, pageSize 10, userId 0 and serialNum null give 1, then 47, 1739, and finally
    // 1739*37 = 64343.
    if (result == 0) {
      result = page != null ? page.hashCode() : 0;
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwCustomVoiceListReq> {

    public Long page;
    public Long pageSize;
    public Long userId;
    public String serialNum;

    public Builder() {
    }

    /**
     * A null message leaves all four builder fields null, so build() fails until every one of them
     * is set.
     */
    public Builder(HwCustomVoiceListReq message) {
      super(message);
      if (message == null) return;
      this.page = message.page;
      this.pageSize = message.pageSize;
      this.userId = message.userId;
      this.serialNum = message.serialNum;
    }

    public Builder page(Long page) {
      this.page = page;
      return this;
    }

    public Builder pageSize(Long pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    @Override
    public HwCustomVoiceListReq build() {
      // Throws if any of page, pageSize, userId or serialNum is still null.
      checkRequiredFields();
      return new HwCustomVoiceListReq(this);
    }
  }
}
