/*
 * Defines an immutable Wire protocol-buffer message carrying a required status code and text and
 * an optional nested Result made of two optional strings. Chained setters fill each Builder, and
 * the top-level build() checks required fields before the private constructor copies the values
 * and calls setBuilder.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeedBackResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_STATE = 0L;

  /**
   *  状态码
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  /**
   *  返回消息
   */
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  /**
   *  客服反馈
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * This public constructor performs no required-field check, so null state or msg are accepted
   * only by this path.
   */
  public FeedBackResp (Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private FeedBackResp (Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeedBackResp)) return false;
    FeedBackResp o = (FeedBackResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached in the inherited hashCode field. Example: state=1L, msg="" and result null give 1,
      // then 1*37+0=37, then 37*37+0=1369.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Neither content nor contact is REQUIRED, so any combination of nulls can be built.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_CONTACT = "";

    /**
     *  反馈内容
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String content;

    /**
     *  联系方式
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String contact;

    public Result (String content, String contact) {
      this.content = content;
      this.contact = contact;
    }

    private Result (Builder builder) {
      this(builder.content, builder.contact);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(content, o.content)
          && equals(contact, o.contact);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Both strings contribute 0 when null, so an all-null Result hashes to 0 and is recomputed
        // on every call.
        result = content != null ? content.hashCode() : 0;
        result = result * 37 + (contact != null ? contact.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public String content;
      public String contact;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.content = message.content;
        this.contact = message.contact;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder contact(String contact) {
        this.contact = contact;
        return this;
      }

      @Override
      public Result build() {
        // No checkRequiredFields call is made because this type declares no REQUIRED fields.
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<FeedBackResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(FeedBackResp message) {
      super(message);
      // super(message) runs before this early return, so a null message gives a builder with
      // state, msg and result all null.
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public FeedBackResp build() {
      // Fails when state or msg is null; result may stay unset.
      checkRequiredFields();
      return new FeedBackResp(this);
    }
  }

}
