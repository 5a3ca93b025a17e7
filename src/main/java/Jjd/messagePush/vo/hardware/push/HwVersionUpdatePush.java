/*
 * Holds a Wire protobuf message about a hardware version update, with a required numeric
 * versionCode at tag 1 and a required version string at tag 2. It is built like the other push
 * messages: Builder setters, then build(), which checks that both fields are set before the
 * private constructor runs. equals and hashCode cover both fields, and the hash is cached after
 * its first calculation.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwVersionUpdatePush extends Message { public static final String DEFAULT_VERSION = "";

  public static final Long DEFAULT_VERSIONCODE = Long.valueOf(0L);
  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
  public final Long versionCode;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
  public final String version;

  public HwVersionUpdatePush(Long versionCode, String version) {
    this.versionCode = versionCode;
    this.version = version;
  }

  private HwVersionUpdatePush(Builder builder) {
    this(builder.versionCode, builder.version);
    setBuilder(builder);
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof HwVersionUpdatePush)) {
      return false;
    }
    HwVersionUpdatePush other = (HwVersionUpdatePush)obj;
    return (equals(this.versionCode, other.versionCode) && 
      equals(this.version, other.version));
  }

  /**
   * versionCode 2 and version "a" hash to 2 * 37 + 97 = 171. The value is cached in the inherited
   * hashCode field, where 0 means not yet computed.
   */
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = (this.versionCode != null) ? this.versionCode.hashCode() : 0;
      result = result * 37 + ((this.version != null) ? this.version.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }

  public static final class Builder extends Message.Builder<HwVersionUpdatePush> {
    public Long versionCode;
    public String version;

    public Builder() {}

    public Builder(HwVersionUpdatePush message) {
      super(message);
      if (message == null)
        return; 
      this.versionCode = message.versionCode;
      this.version = message.version;
    }

    public Builder versionCode(Long versionCode) {
      this.versionCode = versionCode;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    /**
     * Fails if versionCode or version is still null, so the builder only produces a message that
     * has both fields.
     */
    public HwVersionUpdatePush build() {
      checkRequiredFields();
      return new HwVersionUpdatePush(this);
    }
  }
}
