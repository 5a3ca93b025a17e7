/*
 * Immutable Wire protobuf reply to a batch delete, holding a required state, a required msg and a
 * nested Result that carries one user id. Unlike the optional results in the other replies, tag 3
 * is REQUIRED here. A caller must therefore build the Result first and set it before calling
 * DelMultiResp.Builder.build(), which fails otherwise. The Result's own check fails when userId is
 * null.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//批量删除响应
public final class DelMultiResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  //状态
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  //字符串信息
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  //返回结果
  @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.MESSAGE)
  public final Result result;

  public DelMultiResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private DelMultiResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DelMultiResp)) return false;
    DelMultiResp other = (DelMultiResp) o;
    // The comparison descends into Result, so equality depends on userId as well as on state and
    // msg.
    return equals(state, other.state)
        && equals(msg, other.msg)
        && equals(result, other.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // this.result is written out because the local hash accumulator has the same name as the
      // field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  //返回的结果集
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;

    //用户id
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;

    public Result(Long userId) {
      this.userId = userId;
    }

    private Result(Builder builder) {
      this(builder.userId);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Result)) return false;
      Result other = (Result) o;
      return equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Computes and stores the hash in one expression. Long.hashCode folds the high and low 32
      // bits, so userId 5L hashes to 5. A userId of 0L or null gives 0, which is recomputed on
      // each call because 0 marks an empty cache.
      return result != 0 ? result : (hashCode = userId != null ? userId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long userId;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
      }

      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      @Override
      public Result build() {
        // Fails when userId is null; 0L passes because only presence is checked.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<DelMultiResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * A null message yields an empty builder; otherwise the existing nested Result is shared, not
     * rebuilt.
     */
    public Builder(DelMultiResp message) {
      super(message);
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
    public DelMultiResp build() {
      // Rejects a null state, msg or result.
      checkRequiredFields();
      return new DelMultiResp(this);
    }
  }
}
