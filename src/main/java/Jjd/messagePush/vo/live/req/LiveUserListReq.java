/*
 * Wraps a required user id as a Wire protobuf request message. A Builder collects the id, and
 * build() rejects a null value. Equality and the cached hash compare userId alone.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveUserListReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USERID = 0L;

  /**
   * 用户id
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  public LiveUserListReq(Long userId) {
    this.userId = userId;
  }

  private LiveUserListReq(Builder builder) {
    this(builder.userId);
    // Copies the builder's unknown fields onto the new message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveUserListReq)) return false;
    return equals(userId, ((LiveUserListReq) other).userId);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 triggers the computation again. A null userId hashes to 0, so its hash
    // is never kept.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<LiveUserListReq> {

    public Long userId;

    public Builder() {
    }

    public Builder(LiveUserListReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
    }

    /**
     * 用户id
     */
    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public LiveUserListReq build() {
      // Throws while userId is null. Messages made through the public constructor are not checked.
      checkRequiredFields();
      return new LiveUserListReq(this);
    }
  }
}
