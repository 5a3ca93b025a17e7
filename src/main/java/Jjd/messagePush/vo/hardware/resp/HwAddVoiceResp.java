/*
 * Reports the outcome of adding a voice as a Wire protobuf message with a required int64 state at
 * tag 1 and a required string msg at tag 2; the Builder gathers both and build() refuses to
 * proceed while either is null.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwAddVoiceResp extends Message {

  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_STATE = 0L;
  private static final long serialVersionUID = 0L;
  /**
   * 状态
   */
  @ProtoField(label = REQUIRED, tag = 1, type = INT64)
  public final Long state;
  /**
   * 消息
   */
  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String msg;

  public HwAddVoiceResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private HwAddVoiceResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwAddVoiceResp)) return false;
    HwAddVoiceResp o = (HwAddVoiceResp) other;
    // Null-safe comparison, so a null state equals only another null state.
    return equals(state, o.state)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      // Example: state 0 and msg "" give 0*37 + 0 = 0, which leaves the cache at 0, so that
      // combination is hashed afresh on every call.
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwAddVoiceResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    public Builder(HwAddVoiceResp message) {
      super(message);
      // A null source gives an empty builder with both fields unset.
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
    }

    /**
     * 状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 消息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public HwAddVoiceResp build() {
      // Throws before construction if state or msg is missing.
      checkRequiredFields();
      return new HwAddVoiceResp(this);
    }
  }
}
