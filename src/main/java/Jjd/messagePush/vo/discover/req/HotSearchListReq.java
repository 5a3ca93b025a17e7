/*
 * Holds an immutable protobuf request with a required 64-bit user id and an optional 64-bit
 * display type, which the Wire runtime encodes by the ProtoField tags. Callers fill the nested
 * Builder and call build(), which rejects a missing user id. The public constructor takes the
 * values as given, without that check.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HotSearchListReq extends Message {

  /**
   * The constructors here never apply these DEFAULT_ values, so a field that is not set stays null
   * rather than 0.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_DISPLAYTYPE = 0L;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long displayType;

  public HotSearchListReq(Long userId, Long displayType) {
    this.userId = userId;
    this.displayType = displayType;
  }

  private HotSearchListReq(Builder builder) {
    this(builder.userId, builder.displayType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotSearchListReq)) return false;
    HotSearchListReq other = (HotSearchListReq) o;
    return equals(userId, other.userId) 
      && equals(displayType, other.displayType);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet; for example, userId 5 and displayType 2 give 5*37+2 = 187 once, and later calls reuse
    // it.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (displayType != null ? displayType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<HotSearchListReq> {

    public Long userId;
    public Long displayType;

    public Builder() {
      
    }
    
    public Builder(HotSearchListReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.displayType = message.displayType;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder displayType(Long displayType) {
      this.displayType = displayType;
      return this;
    }
    
    @Override
    public HotSearchListReq build() {
      // Throws if userId is null, since tag 1 is REQUIRED; displayType may stay null.
      checkRequiredFields();
      return new HotSearchListReq(this);
    }
    
  }

}
