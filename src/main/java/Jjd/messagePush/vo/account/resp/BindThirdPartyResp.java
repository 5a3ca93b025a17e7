/*
 * Immutable Wire protobuf reply to binding a third-party account, carrying an INT64 state (tag 1)
 * and a string msg (tag 2). Only state is REQUIRED here, so Builder.build() succeeds with msg
 * unset and readers must allow msg to be null. The constructor and builder otherwise work like
 * those of the other bind replies.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//绑定第三方响应
public final class BindThirdPartyResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  //状态
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  //字符信息
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String msg;

  public BindThirdPartyResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private BindThirdPartyResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BindThirdPartyResp)) return false;
    BindThirdPartyResp other = (BindThirdPartyResp) o;
    return equals(state, other.state)
        && equals(msg, other.msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BindThirdPartyResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    public Builder(BindThirdPartyResp message) {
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
    public BindThirdPartyResp build() {
      // Fails only when state is null. For example, a builder given state(0L) and no msg builds a
      // message whose msg is null and whose hash is 0*37+0 = 0.
      checkRequiredFields();
      return new BindThirdPartyResp(this);
    }
  }
}
