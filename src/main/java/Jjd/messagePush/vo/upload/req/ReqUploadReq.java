/*
 * Carries a Wire protobuf request with two required fields, an md5 string (tag 1) and an int32
 * type (tag 2). Builder.build() checks that both are set before constructing, while the public
 * constructor skips that check. Equality and the cached hash depend on both fields.
 */
package Jjd.messagePush.vo.upload.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReqUploadReq extends Message
{
  /**
   * Nothing in this class substitutes this default for a null md5.
   */
  public static final String DEFAULT_MD5 = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String md5;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer type;

  public ReqUploadReq(String md5, Integer type)
  {
    this.md5 = md5;
    this.type = type;
  }

  private ReqUploadReq(Builder builder) {
    this(builder.md5, builder.type);
    setBuilder(builder); }

  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof ReqUploadReq)) return false;
    ReqUploadReq oth = (ReqUploadReq)obj;
    return (equals(this.md5, oth.md5)) && (equals(this.type, oth.type));
  }

  public int hashCode() {
    // A cached 0 triggers the computation: md5's string hash times 37 plus type's hash. For
    // example, md5 null and type 3 give 0*37+3 = 3.
    int ret = this.hashCode;
    if (ret == 0) {
      ret = this.md5 != null ? this.md5.hashCode() : 0;
      ret = ret * 37 + (this.type != null ? this.type.hashCode() : 0);
      this.hashCode = ret;
    }
    return ret;
  }

  public static final class Builder extends Message.Builder<ReqUploadReq>
  {
    public String md5;
    public Integer type;

    public Builder()
    {
    }

    public Builder(ReqUploadReq message)
    {
      super(message);
      if (message == null) return;
      this.md5 = message.md5;
      this.type = message.type;
    }

    public Builder md5(String md5) {
      this.md5 = md5;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    /**
     * Fails if either md5 or type is null.
     */
    public ReqUploadReq build() {
      checkRequiredFields();
      return new ReqUploadReq(this);
    }
  }
}
