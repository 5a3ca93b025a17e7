/*
 * Wire protobuf message announcing a change in resource order: a required resource type, an
 * optional string ID of the changed resource and a required total count. Callers set fields on the
 * Builder and call build(), which checks the two required fields. equals and hashCode cover all
 * three fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 修改资源顺序
 */
public final class HwChangeListOrderPush extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RELTYPE = 0L;
  public static final String DEFAULT_RELID = "";
  /**
   * Defaults for readers; the constructor does not put relId's empty string in place of null.
   */
  public static final Long DEFAULT_ALLCOUNT = 0L;

  /**
   * 资源类型
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long relType;

  /**
   * 修改的资源ID
   */
  @ProtoField(tag = 2, type = STRING)
  public final String relId;

  /**
   * 资源总数
   */
  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long allCount;

  /**
   * Assigns values as given, without the required-field check that build() performs.
   */
  public HwChangeListOrderPush(Long relType, String relId, Long allCount) {
    this.relType = relType;
    this.relId = relId;
    this.allCount = allCount;
  }

  private HwChangeListOrderPush(Builder builder) {
    this(builder.relType, builder.relId, builder.allCount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwChangeListOrderPush)) return false;
    HwChangeListOrderPush o = (HwChangeListOrderPush) other;
    return equals(relType, o.relType)
        && equals(relId, o.relId)
        && equals(allCount, o.allCount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = relType != null ? relType.hashCode() : 0;
      // relId is optional, so a null relId adds 0. For example, relType 3, relId null and allCount
      // 10 give 3*37 = 111, then 111*37+10 = 4117.
      result = result * 37 + (relId != null ? relId.hashCode() : 0);
      result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwChangeListOrderPush> {

    /**
     * 资源类型
     */
    public Long relType;

    /**
     * 修改的资源ID
     */
    public String relId;

    /**
     * 资源总数
     */
    public Long allCount;

    public Builder() {
    }

    public Builder(HwChangeListOrderPush message) {
      super(message);
      // A null message leaves every field unset.
      if (message == null) return;
      this.relType = message.relType;
      this.relId = message.relId;
      this.allCount = message.allCount;
    }

    /**
     * 资源类型
     */
    public Builder relType(Long relType) {
      this.relType = relType;
      return this;
    }

    /**
     * 修改的资源ID
     */
    public Builder relId(String relId) {
      this.relId = relId;
      return this;
    }

    /**
     * 资源总数
     */
    public Builder allCount(Long allCount) {
      this.allCount = allCount;
      return this;
    }

    @Override
    public HwChangeListOrderPush build() {
      // Fails if relType or allCount is null; relId may stay unset.
      checkRequiredFields();
      return new HwChangeListOrderPush(this);
    }
  }
}
