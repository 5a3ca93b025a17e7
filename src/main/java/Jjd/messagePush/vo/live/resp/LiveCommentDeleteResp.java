/*
 * Holds the reply to deleting a live comment as a Wire protobuf message made of a required state
 * code and message text. A Builder collects both, and build() refuses to create the message while
 * either one is null.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveCommentDeleteResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;

  public static final String DEFAULT_MSG = "";

  /**
   * 接口状态
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  /**
   * 接口信息
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  public LiveCommentDeleteResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private LiveCommentDeleteResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveCommentDeleteResp)) return false;
    LiveCommentDeleteResp o = (LiveCommentDeleteResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: state 0 and msg "ok" give 0, then 0*37 + 3548 = 3548, and that non-zero result is
      // cached.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<LiveCommentDeleteResp> {

    public Long state;

    public String msg;

    public Builder() {
    }

    /**
     * super(message) copies the message's unknown fields. A null message leaves both fields null.
     */
    public Builder(LiveCommentDeleteResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
    }

    /**
     * 接口状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 接口信息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public LiveCommentDeleteResp build() {
      // Throws while state or msg is still null, so a reply built this way always has both.
      checkRequiredFields();
      return new LiveCommentDeleteResp(this);
    }
  }
}
