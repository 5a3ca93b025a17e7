/*
 * Carries the reply to a bulk delete request as a Wire protobuf message with two required fields:
 * a 64-bit status code and an error description. Callers fill a Builder and call build, which
 * rejects a missing field before the private constructor runs; the public constructor skips that
 * check. Instances are immutable, compare by field values and cache their hash code.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteManyNotifResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = Long.valueOf(0L);
  public static final String DEFAULT_MSG = "";

  /**
   * 状态码
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  /**
   * 错误描述
   */
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * Assigns the values as given, so nulls pass through here even though both fields are tagged
   * required.
   */
  public DeleteManyNotifResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private DeleteManyNotifResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteManyNotifResp)) return false;
    DeleteManyNotifResp o = (DeleteManyNotifResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A zero in the inherited cache means the hash is not yet computed; for state 1L and msg ""
    // the result is 1 * 37 + 0 = 37.
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DeleteManyNotifResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    public Builder(DeleteManyNotifResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
    }

    /**
     * 状态码
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 错误描述
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public DeleteManyNotifResp build() {
      // Throws before construction when state or msg is still null.
      checkRequiredFields();
      return new DeleteManyNotifResp(this);
    }
  }
}
