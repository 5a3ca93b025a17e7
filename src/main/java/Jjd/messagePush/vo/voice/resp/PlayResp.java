/*
 * Wire protobuf message holding only a REQUIRED INT64 state and a REQUIRED string msg, built
 * through its nested Builder, whose build() checks that both are set before the private
 * constructor copies them and passes the builder to the base class; equality and the cached hash
 * use exactly those two fields.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PlayResp extends Message {

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long state;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
  public final String msg;

  public PlayResp(Long state,
          String msg) {

    this.state = state;
    this.msg = msg;
  }

  private PlayResp(Builder builder) {
      this(builder.state,
              builder.msg);
      setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof PlayResp)) return false;
      PlayResp other = (PlayResp) o;
      return equals(state, other.state)
          && equals(msg, other.msg);
  }

  @Override
  public int hashCode() {
      int result = hashCode;
      // Example: state 0L and msg "" hash to 0 * 37 + 0 = 0, which equals the not-yet-computed
      // marker, so that common combination is recomputed on every call.
      if (result == 0) {    
          result = state != null ? state.hashCode() : 0;
          result = result * 37 + (msg != null ? msg.hashCode() : 0);
          hashCode = result;
      }
      return result;
  }
 
  public static final class Builder extends Message.Builder<PlayResp> {

    public Long state;
    public String msg;

    public Builder() {
    }

    public Builder(PlayResp message) {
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
    public PlayResp build() {
        checkRequiredFields();
        return new PlayResp(this);
    }
  }

}
