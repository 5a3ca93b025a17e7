/*
 * Wraps a single REQUIRED 64-bit user id in an immutable protobuf request that Wire serializes
 * under tag 1. The nested Builder's build() rejects a null user id, while the public constructor
 * does not.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwAppSectionSummaryListReq extends Message {

  /**
   * DEFAULT_USERID is not applied here, so an unset id remains null.
   */
  public static final Long DEFAULT_USERID = 0L;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  public HwAppSectionSummaryListReq(Long userId) {
    this.userId = userId;
  }

  private HwAppSectionSummaryListReq(Builder builder) {
    this(builder.userId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwAppSectionSummaryListReq)) return false;
    HwAppSectionSummaryListReq other = (HwAppSectionSummaryListReq) o;
    return equals(userId, other.userId);
  }

  @Override
  public int hashCode() {
    // The hash is just the user id's hash, cached in the inherited field; for userId 7 it is 7,
    // while a null or 0 id gives 0 and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<HwAppSectionSummaryListReq> {

    public Long userId;

    public Builder() {
      
    }
    
    public Builder(HwAppSectionSummaryListReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }
    
    @Override
    public HwAppSectionSummaryListReq build() {
      // Throws if userId is null.
      checkRequiredFields();
      return new HwAppSectionSummaryListReq(this);
    }
    
  }

}
