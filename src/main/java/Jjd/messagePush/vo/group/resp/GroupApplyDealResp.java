/*
 * Defines a two-field Wire protobuf reply: a required INT64 status at tag 1 and a required string
 * message at tag 2. A Builder collects the values, and build checks that both are set before
 * constructing the message and attaching the builder through setBuilder.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GroupApplyDealResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /** 返回状态标识*/
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;
  
  /** 提示语*/
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  /**
   * Stores the values as given; unlike the builder path, no required-field check runs here.
   */
  public GroupApplyDealResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private GroupApplyDealResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupApplyDealResp)) return false;
    GroupApplyDealResp o = (GroupApplyDealResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field; for example, state 1 and msg "" give 1*37+0 = 37.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GroupApplyDealResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    /**
     * A null message returns right after super, leaving both fields null.
     */
    public Builder(GroupApplyDealResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
    }

    /**
     * 返回状态标识
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 提示语
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    @Override
    public GroupApplyDealResp build() {
      // Fails if state or msg is still null, since both are REQUIRED.
      checkRequiredFields();
      return new GroupApplyDealResp(this);
    }
  }
}
