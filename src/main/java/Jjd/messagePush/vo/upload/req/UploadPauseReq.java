/*
 * Wraps a single required md5 string (tag 1) as a Wire protobuf request. It is built either
 * through the Builder, whose build() refuses a null md5, or through the public constructor, which
 * accepts one. Equality and the hash depend only on md5.
 */
package Jjd.messagePush.vo.upload.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UploadPauseReq extends Message
{
  public static final String DEFAULT_MD5 = "";
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String md5;

  public UploadPauseReq(String md5)
  {
    this.md5 = md5;
  }

  private UploadPauseReq(Builder builder) {
    this(builder.md5);
    setBuilder(builder); }

  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof UploadPauseReq)) return false;
    UploadPauseReq oth = (UploadPauseReq)obj;
    return equals(this.md5, oth.md5);
  }

  public int hashCode() {
    // The hash is just md5's String hash, or 0 when md5 is null, and is cached in the base field
    // after first use.
    int ret = this.hashCode;
    if (ret == 0) {
      ret = this.md5 != null ? this.md5.hashCode() : 0;
      this.hashCode = ret;
    }
    return ret;
  }

  public static final class Builder extends Message.Builder<UploadPauseReq>
  {
    public String md5;

    public Builder()
    {
    }

    /**
     * A null message leaves md5 unset.
     */
    public Builder(UploadPauseReq message)
    {
      super(message);
      if (message == null) return;
      this.md5 = message.md5;
    }

    public Builder md5(String md5) {
      this.md5 = md5;
      return this;
    }

    public UploadPauseReq build() {
      checkRequiredFields();
      return new UploadPauseReq(this);
    }
  }
}
