/*
 * Describes a request that carries an account and password pair for a device as a Wire protobuf
 * message. Serial number, user id, account and password are required, while is4G has no label and
 * is therefore optional. Fields are filled by the public constructor or by Builder. build checks
 * the four required fields before the private constructor takes the builder's values. equals and
 * hashCode cover all five fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwSetWifiReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_ACCOUNT = "";
  public static final String DEFAULT_PASSWORD = "";
  public static final Boolean DEFAULT_IS4G = false;

  /**
   * Tags 1 to 4 are REQUIRED, and tag 5 has no label.
   */
  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
  public final String account;

  @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
  public final String password;

  /**
   * With no label the field is optional, so build accepts a null is4G, and the field then stays
   * null rather than taking DEFAULT_IS4G.
   */
  @ProtoField(tag = 5, type = Datatype.BOOL)
  public final Boolean is4G;

  public HwSetWifiReq(String serialNum, Long userId, String account, String password, Boolean is4G) {
    this.serialNum = serialNum;
    this.userId = userId;
    this.account = account;
    this.password = password;
    this.is4G = is4G;
  }

  private HwSetWifiReq(Builder builder) {
    // The field constructor runs before setBuilder, the same order as in the other request
    // messages.
    this(builder.serialNum, builder.userId, builder.account, builder.password, builder.is4G);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwSetWifiReq)) return false;
    HwSetWifiReq other = (HwSetWifiReq) o;
    // is4G takes part in equality, so a null flag and false are different messages.
    return equals(serialNum, other.serialNum)
        && equals(userId, other.userId)
        && equals(account, other.account)
        && equals(password, other.password)
        && equals(is4G, other.is4G);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (account != null ? account.hashCode() : 0);
      result = result * 37 + (password != null ? password.hashCode() : 0);
      // A null is4G adds 0, while false adds 1237 and true adds 1231, so all three states hash
      // differently.
      result = result * 37 + (is4G != null ? is4G.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwSetWifiReq> {

    public String serialNum;
    public Long userId;
    public String account;
    public String password;
    public Boolean is4G;

    public Builder() {
    }

    /**
     * A null message leaves an empty builder; otherwise each of the five values is shared from the
     * message.
     */
    public Builder(HwSetWifiReq message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      this.userId = message.userId;
      this.account = message.account;
      this.password = message.password;
      this.is4G = message.is4G;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder is4G(Boolean is4G) {
      this.is4G = is4G;
      return this;
    }

    @Override
    public HwSetWifiReq build() {
      // Checks serialNum, userId, account and password only; is4G may remain unset.
      checkRequiredFields();
      return new HwSetWifiReq(this);
    }
  }
}
