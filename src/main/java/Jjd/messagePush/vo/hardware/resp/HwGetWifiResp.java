/*
 * Wire protobuf message for a Wi-Fi query reply that holds only a required status code and a
 * prompt message. It is built through its Builder, whose build() checks that both fields are set,
 * and equality and hashing cover both fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwGetWifiResp extends Message {

  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  /**
   * 
   * 	 * 相关提示信息
   **/
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  public HwGetWifiResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private HwGetWifiResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwGetWifiResp)) return false;
    HwGetWifiResp o = (HwGetWifiResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example: for state 1 and a null msg, the hash is 1*37+0 = 37, and the result is
      // cached in the inherited hashCode field.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwGetWifiResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    /**
     * A null message leaves the builder empty; otherwise both values are taken over as they are.
     */
    public Builder(HwGetWifiResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public HwGetWifiResp build() {
      // Both fields are REQUIRED, so a builder missing either one fails here rather than producing
      // a message.
      checkRequiredFields();
      return new HwGetWifiResp(this);
    }
  }
}
