/*
 * An immutable protobuf message, mapped through Wire's @ProtoField annotations, that carries a
 * required INT64 state and a required STRING msg. Instances come from the public constructor or
 * from Builder.build(), and build() first rejects any required field that is still unset. equals
 * and hashCode compare and hash both fields by value, and the hash is cached in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumReplyDeleteResp extends Message {

  public static final String DEFAULT_MSG = "";
  public static final Long   DEFAULT_STATE = 0L;

  /**
   * Tag numbers fix each field's number on the wire, so renumbering or relabeling one breaks
   * decoding by peers using the same schema.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  private static final long serialVersionUID = 0L;         
  public PayAlbumReplyDeleteResp(Long state, String msg) {
    this.state = state;
    this.msg = msg;
  }

  private PayAlbumReplyDeleteResp(Builder builder) {
    this(builder.state, builder.msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayAlbumReplyDeleteResp)) return false;
    PayAlbumReplyDeleteResp o = (PayAlbumReplyDeleteResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached, with 0 meaning not yet computed. For example, state=1L
    // and msg=null give 1, then 1*37+0=37.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PayAlbumReplyDeleteResp> {

    public Long state;

    public String msg;

    public Builder() {
      super();
    }

    public Builder(PayAlbumReplyDeleteResp message) {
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
    public PayAlbumReplyDeleteResp build() {
      // Only build() enforces the REQUIRED labels; the public constructor accepts nulls unchecked.
      checkRequiredFields();
      return new PayAlbumReplyDeleteResp(this);
    }
  }

}
