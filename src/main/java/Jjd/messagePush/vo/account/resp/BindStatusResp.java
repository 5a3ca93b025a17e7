/*
 * Immutable Wire protobuf reply to a bind-status query, carrying a required state and msg plus an
 * optional nested Result with the phone number, three third-party flags and an email. Messages are
 * built bottom-up: Result.Builder.build() must succeed first, and its Result is then passed to
 * BindStatusResp.Builder.result before the outer build(). Because tag 3 is not REQUIRED, the outer
 * build() accepts a missing Result, so readers must treat result as possibly null. When a Result
 * is present, it enforces its own four required fields.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//绑定状态查询响应
public final class BindStatusResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  //状态
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  //字符串信息
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  //绑定状态：第三方[微博，QQ，微信]、手机号码、邮箱地址
  @ProtoField(tag = 3, type = Datatype.MESSAGE)
  public final Result result;

  public BindStatusResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Used only by Builder.build() after the required-field check; setBuilder then passes the
   * builder's unknown fields on to the new message.
   */
  private BindStatusResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BindStatusResp)) return false;
    BindStatusResp other = (BindStatusResp) o;
    // The nested Result is compared through its own equals, so two replies match only if every
    // flag and string inside also matches.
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
      // The local variable named result shadows the field, so this.result is needed here to hash
      // the nested message; an absent Result adds 0.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  //返回的结果集
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and builder do not apply these defaults; a null field stays null unless the
     * reader substitutes the constant.
     */
    public static final String DEFAULT_PHONENUM = "";
    public static final Boolean DEFAULT_WEIBOSTATUS = false;
    public static final Boolean DEFAULT_QQSTATUS = false;
    public static final Boolean DEFAULT_WEIXINSTATUS = false;
    public static final String DEFAULT_EMAIL = "";

    //手机号码
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String phoneNum;

    //微博绑定(true) 未绑定(false)
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BOOL)
    public final Boolean weiboStatus;

    //qq 绑定(true) 未绑定(false)
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BOOL)
    public final Boolean qqStatus;

    //微信 绑定(true) 未绑定(false)
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.BOOL)
    public final Boolean weixinStatus;

    //邮箱地址
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String email;

    public Result(String phoneNum, Boolean weiboStatus, Boolean qqStatus, Boolean weixinStatus, String email) {
      this.phoneNum = phoneNum;
      this.weiboStatus = weiboStatus;
      this.qqStatus = qqStatus;
      this.weixinStatus = weixinStatus;
      this.email = email;
    }

    private Result(Builder builder) {
      this(builder.phoneNum, builder.weiboStatus, builder.qqStatus, builder.weixinStatus, builder.email);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Result)) return false;
      Result other = (Result) o;
      return equals(phoneNum, other.phoneNum)
          && equals(weiboStatus, other.weiboStatus)
          && equals(qqStatus, other.qqStatus)
          && equals(weixinStatus, other.weixinStatus)
          && equals(email, other.email);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Cached like the outer hash. With phoneNum "", every flag false and email null,
      // Boolean.FALSE hashes to 1237, so the steps give 1237, 47006, 1740459 and then 64396983,
      // which is stored.
      if (result == 0) {
        result = phoneNum != null ? phoneNum.hashCode() : 0;
        result = result * 37 + (weiboStatus != null ? weiboStatus.hashCode() : 0);
        result = result * 37 + (qqStatus != null ? qqStatus.hashCode() : 0);
        result = result * 37 + (weixinStatus != null ? weixinStatus.hashCode() : 0);
        result = result * 37 + (email != null ? email.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public String phoneNum;
      public Boolean weiboStatus;
      public Boolean qqStatus;
      public Boolean weixinStatus;
      public String email;

      public Builder() {
      }

      /**
       * Copies the five fields from an existing Result so one flag can be changed and rebuilt; a
       * null message leaves every field null.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.phoneNum = message.phoneNum;
        this.weiboStatus = message.weiboStatus;
        this.qqStatus = message.qqStatus;
        this.weixinStatus = message.weixinStatus;
        this.email = message.email;
      }

      public Builder phoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
      }

      public Builder weiboStatus(Boolean weiboStatus) {
        this.weiboStatus = weiboStatus;
        return this;
      }

      public Builder qqStatus(Boolean qqStatus) {
        this.qqStatus = qqStatus;
        return this;
      }

      public Builder weixinStatus(Boolean weixinStatus) {
        this.weixinStatus = weixinStatus;
        return this;
      }

      public Builder email(String email) {
        this.email = email;
        return this;
      }

      @Override
      public Result build() {
        // Fails if phoneNum or any of the three status flags is still null; email may be left
        // unset.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<BindStatusResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * Shares the same nested Result instance, whose fields are all final, instead of copying it.
     */
    public Builder(BindStatusResp message) {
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
    public BindStatusResp build() {
      // Checks only state and msg, and result may be null here. A Result obtained from
      // Result.Builder.build() has already passed its own check.
      checkRequiredFields();
      return new BindStatusResp(this);
    }
  }
}
