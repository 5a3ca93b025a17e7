/*
 * Holds a withdrawal request as an immutable Wire protobuf message with three REQUIRED fields: an
 * int64 user id, a double amount and a string password. Callers fill the Builder through its
 * chained setters and call build(), which checks the required fields before the private
 * constructor copies the builder's values; the public constructor takes the values directly and
 * skips that check.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *  提现请求
 */
public final class WithdrawReq extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * The constructors store whatever they are given, so an unset field stays null rather than
   * taking these DEFAULT_ values.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final Double DEFAULT_AMOUNT = 0D;
  public static final String DEFAULT_PASSWORD = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
  public final Double amount;

  // 用户密码
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String password;

  private WithdrawReq(Builder builder) {
    this(builder.userId, builder.amount, builder.password);
    // setBuilder can only follow this(...), since Java requires the delegating call to come first
    // in a constructor.
    setBuilder(builder);
  }

  public WithdrawReq(Long userId, Double amount, String password) {
    this.userId = userId;
    this.amount = amount;
    this.password = password;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // The class is final, so instanceof admits only WithdrawReq itself and equals stays symmetric.
    if (!(other instanceof WithdrawReq)) return false;
    WithdrawReq o = (WithdrawReq) other;
    return equals(userId, o.userId)
        && equals(amount, o.amount)
        && equals(password, o.password);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
    // userId 1 and the other two fields null it runs 1, then 1*37+0 = 37, then 37*37+0 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<WithdrawReq> {

    public Long userId;
    public Double amount;
    public String password;

    public Builder() {
    }

    public Builder(WithdrawReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.amount = message.amount;
      this.password = message.password;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder amount(Double amount) {
      this.amount = amount;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    @Override
    public WithdrawReq build() {
      checkRequiredFields();
      return new WithdrawReq(this);
    }
  }
}
