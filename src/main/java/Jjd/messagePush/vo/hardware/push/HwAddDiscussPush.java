/*
 * Wire protobuf message carrying one added comment: its ID, its text and its creation time, all
 * three tagged REQUIRED. Callers fill the nested Builder and call build(), which rejects a null
 * required field before the private constructor takes the builder's values. The public constructor
 * takes the values directly and skips that check. Instances are immutable, and equals and hashCode
 * compare all three fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 添加评论
 */
public final class HwAddDiscussPush extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values that readers can use when a field is null; neither constructor applies them,
   * so unset fields stay null.
   */
  public static final Long DEFAULT_DISCUSSID = 0L;
  public static final String DEFAULT_DISCUSSCONTENT = "";
  public static final Long DEFAULT_CREATETIME = 0L;

  /**
   * 评论ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long discussId;

  /**
   * 评论内容
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String discussContent;

  /**
   * 评论日期
   */
  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long createTime;

  public HwAddDiscussPush(Long discussId, String discussContent, Long createTime) {
    this.discussId = discussId;
    this.discussContent = discussContent;
    this.createTime = createTime;
  }

  private HwAddDiscussPush(Builder builder) {
    this(builder.discussId, builder.discussContent, builder.createTime);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwAddDiscussPush)) return false;
    HwAddDiscussPush o = (HwAddDiscussPush) other;
    return equals(discussId, o.discussId)
        && equals(discussContent, o.discussContent)
        && equals(createTime, o.createTime);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
    // computed. Example: discussId 1, discussContent "" and createTime 0 give 1*37+0 = 37, then
    // 37*37+0 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = discussId != null ? discussId.hashCode() : 0;
      result = result * 37 + (discussContent != null ? discussContent.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwAddDiscussPush> {

    /**
     * 评论ID
     */
    public Long discussId;

    /**
     * 评论内容
     */
    public String discussContent;

    /**
     * 评论日期
     */
    public Long createTime;

    public Builder() {
    }

    /**
     * A null message returns an empty builder, the same as the no-argument constructor; otherwise
     * the three fields are copied so they can be edited.
     */
    public Builder(HwAddDiscussPush message) {
      super(message);
      if (message == null) return;
      this.discussId = message.discussId;
      this.discussContent = message.discussContent;
      this.createTime = message.createTime;
    }

    /**
     * 评论ID
     */
    public Builder discussId(Long discussId) {
      this.discussId = discussId;
      return this;
    }

    /**
     * 评论内容
     */
    public Builder discussContent(String discussContent) {
      this.discussContent = discussContent;
      return this;
    }

    /**
     * 评论日期
     */
    public Builder createTime(Long createTime) {
      this.createTime = createTime;
      return this;
    }

    @Override
    public HwAddDiscussPush build() {
      // Fails if discussId, discussContent or createTime is still null, so a message built here
      // has all three set.
      checkRequiredFields();
      return new HwAddDiscussPush(this);
    }
  }
}
