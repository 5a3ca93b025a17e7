/*
 * Immutable Wire protobuf message for the reply to binding an email, with a required INT64 state
 * (tag 1) and a required string msg (tag 2). Instances come either from the public constructor,
 * which checks nothing, or from Builder.build(), which first rejects any unset required field and
 * then copies the builder's values. equals and hashCode compare only these two fields.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//绑定邮箱响应
public final class BindEmailResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  //状态
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  //字符串消息
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  public BindEmailResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private BindEmailResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BindEmailResp)) return false;
    BindEmailResp other = (BindEmailResp) o;
    return equals(state, other.state)
        && equals(msg, other.msg);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
    // state 0L and msg "" the result is 0*37+0 = 0, so that value is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BindEmailResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    public Builder(BindEmailResp message) {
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
    public BindEmailResp build() {
      checkRequiredFields();
      return new BindEmailResp(this);
    }
  }
}
