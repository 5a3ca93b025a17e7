/*
 * Immutable Wire protobuf reply to an avatar change, with a required state and msg and an optional
 * nested Result carrying three required strings named avatar, avatarL and avatarS. The nested
 * Result is built and checked on its own, then attached through EditAvatarResp.Builder.result.
 * Since tag 3 is optional, the outer build() accepts a reply with no Result, which readers must
 * handle as null. Equality and hashing in both classes cover only the declared fields.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//修改用户头像响应
public final class EditAvatarResp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  //状态
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  //字符串消息
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  //返回的结果集
  @ProtoField(tag = 3, type = Datatype.MESSAGE)
  public final Result result;

  public EditAvatarResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Reached only from Builder.build(), so the values have passed checkRequiredFields. The public
   * constructor above performs no such check and can leave state or msg null.
   */
  private EditAvatarResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditAvatarResp)) return false;
    EditAvatarResp other = (EditAvatarResp) o;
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
      // An absent Result contributes 0; the explicit this.result is needed because the local
      // accumulator shadows the field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  //返回的结果集合
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and builder do not apply these empty-string defaults; an unset avatar field
     * stays null.
     */
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_AVATARL = "";
    public static final String DEFAULT_AVATARS = "";

    //头像
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String avatar;

    //头像L
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String avatarL;

    //头像S
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String avatarS;

    public Result(String avatar, String avatarL, String avatarS) {
      this.avatar = avatar;
      this.avatarL = avatarL;
      this.avatarS = avatarS;
    }

    private Result(Builder builder) {
      this(builder.avatar, builder.avatarL, builder.avatarS);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Result)) return false;
      Result other = (Result) o;
      return equals(avatar, other.avatar)
          && equals(avatarL, other.avatarL)
          && equals(avatarS, other.avatarS);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // The strings are combined in tag order, so swapping avatarL and avatarS generally changes
        // the hash even though the same strings are present. For "a", "b", "c" the steps give 97,
        // then 97*37+98 = 3687, then 3687*37+99 = 136518.
        result = avatar != null ? avatar.hashCode() : 0;
        result = result * 37 + (avatarL != null ? avatarL.hashCode() : 0);
        result = result * 37 + (avatarS != null ? avatarS.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {
      public String avatar;
      public String avatarL;
      public String avatarS;

      public Builder(){}

      /**
       * Copies all three avatar strings from an existing Result so one can be replaced before
       * rebuilding; a null message leaves them null.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.avatar = message.avatar;
        this.avatarL = message.avatarL;
        this.avatarS = message.avatarS;
      }

      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }

      public Builder avatarL(String avatarL) {
        this.avatarL = avatarL;
        return this;
      }

      public Builder avatarS(String avatarS) {
        this.avatarS = avatarS;
        return this;
      }

      @Override
      public Result build() {
        // Fails if avatar, avatarL or avatarS is null; an empty string passes.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<EditAvatarResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * A null message gives an empty builder, whose build() will fail on the required state and msg
     * until they are set.
     */
    public Builder(EditAvatarResp message) {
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
    public EditAvatarResp build() {
      // Checks state and msg only; an attached Result is taken as is.
      checkRequiredFields();
      return new EditAvatarResp(this);
    }
  }
}
