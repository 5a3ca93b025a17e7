/*
 * Wire protobuf message announcing a nickname change: a required user ID and an optional nickname.
 * The Builder's build() fails when userId is null, while the public constructor skips that check;
 * equals and hashCode cover both fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 修改昵称
 */
public final class HwChangeNamePush extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USERID = 0L;
  /**
   * Reader fallbacks; a missing nickname stays null in the message rather than becoming this
   * value.
   */
  public static final String DEFAULT_NICKNAME = "";

  /**
   * 用户ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long userId;

  /**
   * 用户昵称
   */
  @ProtoField(tag = 2, type = STRING)
  public final String nickname;

  public HwChangeNamePush(Long userId, String nickname) {
    this.userId = userId;
    this.nickname = nickname;
  }

  private HwChangeNamePush(Builder builder) {
    this(builder.userId, builder.nickname);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwChangeNamePush)) return false;
    HwChangeNamePush o = (HwChangeNamePush) other;
    return equals(userId, o.userId)
        && equals(nickname, o.nickname);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      // Example: userId 2 with no nickname gives 2*37+0 = 74. The result is cached after the first
      // call unless it comes out as 0.
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwChangeNamePush> {

    /**
     * 用户ID
     */
    public Long userId;

    /**
     * 用户昵称
     */
    public String nickname;

    public Builder() {
    }

    public Builder(HwChangeNamePush message) {
      super(message);
      // A null message gives an empty builder.
      if (message == null) return;
      this.userId = message.userId;
      this.nickname = message.nickname;
    }

    /**
     * 用户ID
     */
    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 用户昵称
     */
    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    @Override
    public HwChangeNamePush build() {
      // Only userId is required; a null nickname passes.
      checkRequiredFields();
      return new HwChangeNamePush(this);
    }
  }
}
