/*
 * Immutable Wire protobuf reply to binding a phone number, with a required INT64 state (tag 1) and
 * a required string msg (tag 2). The builder collects values through chained setters. build()
 * calls checkRequiredFields before the private constructor copies the values and setBuilder passes
 * on the builder's unknown fields. The public two-argument constructor skips that check, so it can
 * leave required fields null.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//绑定手机号码响应
public final class BindPhoneNumberResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  //状态
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  //字符串信息
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  public BindPhoneNumberResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private BindPhoneNumberResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BindPhoneNumberResp)) return false;
    BindPhoneNumberResp other = (BindPhoneNumberResp) o;
    return equals(state, other.state)
        && equals(msg, other.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      // Folds the fields in tag order with multiplier 37, and a null field counts as 0: state 1L
      // and msg "" give 1*37+0 = 37.
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BindPhoneNumberResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    public Builder(BindPhoneNumberResp message) {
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
    public BindPhoneNumberResp build() {
      checkRequiredFields();
      return new BindPhoneNumberResp(this);
    }
  }
}
