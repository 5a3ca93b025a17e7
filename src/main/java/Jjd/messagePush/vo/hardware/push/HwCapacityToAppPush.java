/*
 * Wire protobuf message that reports capacity for one product serial number as a list of nested
 * ObjCapacity entries. Each entry gives a capacity type with its total and remaining amounts, all
 * three required. Entries are built first with ObjCapacity.Builder, which checks its required
 * fields, then passed as a list to the outer builder, which rejects null elements; the outer
 * build() also requires serialNum. The constructor stores an immutable copy of the list, and
 * equality and hashing cover the serial number and every entry in list order.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 产品容量
 */
public final class HwCapacityToAppPush extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SERIALNUM = "";
  /**
   * Fallback values that callers may read for absent fields; the constructors assign what they are
   * given without consulting them.
   */
  public static final List<ObjCapacity> DEFAULT_OBJCAPACITY = Collections.emptyList();

  /**
   * 产品序列号
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String serialNum;

  /**
   * 容量数组
   */
  @ProtoField(tag = 2, label = REPEATED, messageType = ObjCapacity.class)
  public final List<ObjCapacity> objCapacity;

  public HwCapacityToAppPush(String serialNum, List<ObjCapacity> objCapacity) {
    this.serialNum = serialNum;
    this.objCapacity = immutableCopyOf(objCapacity);
  }

  private HwCapacityToAppPush(Builder builder) {
    this(builder.serialNum, builder.objCapacity);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwCapacityToAppPush)) return false;
    HwCapacityToAppPush o = (HwCapacityToAppPush) other;
    return equals(serialNum, o.serialNum)
        && equals(objCapacity, o.objCapacity);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = serialNum != null ? serialNum.hashCode() : 0;
      // The list term falls back to 1 on null, the same as an empty list would hash. Example:
      // serialNum "A" (hash 65) with an empty list gives 65*37+1 = 2406.
      result = result * 37 + (objCapacity != null ? objCapacity.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwCapacityToAppPush> {

    /**
     * 产品序列号
     */
    public String serialNum;

    /**
     * 容量数组
     */
    public List<ObjCapacity> objCapacity;

    public Builder() {
    }

    public Builder(HwCapacityToAppPush message) {
      super(message);
      if (message == null) return;
      this.serialNum = message.serialNum;
      // Copies the list so builder edits leave the source message unchanged.
      this.objCapacity = copyOf(message.objCapacity);
    }

    /**
     * 产品序列号
     */
    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    /**
     * 容量数组
     */
    public Builder objCapacity(List<ObjCapacity> objCapacity) {
      // A null element fails here, before build() is reached.
      this.objCapacity = checkForNulls(objCapacity);
      return this;
    }

    @Override
    public HwCapacityToAppPush build() {
      // Only serialNum is required at this level; an unset list does not fail the check.
      checkRequiredFields();
      return new HwCapacityToAppPush(this);
    }
  }

  public static final class ObjCapacity extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_TYPE = 0L;
    public static final Long DEFAULT_TOTALCAPACITY = 0L;
    public static final Long DEFAULT_REMAINCAPACITY = 0L;

    /**
     * 容量类型
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long type;

    /**
     * 总容量
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long totalCapacity;

    /**
     * 剩余容量
     */
    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long remainCapacity;

    /**
     * Bypasses checkRequiredFields, so any of the three values may be null when an entry is
     * created this way.
     */
    public ObjCapacity(Long type, Long totalCapacity, Long remainCapacity) {
      this.type = type;
      this.totalCapacity = totalCapacity;
      this.remainCapacity = remainCapacity;
    }

    private ObjCapacity(Builder builder) {
      this(builder.type, builder.totalCapacity, builder.remainCapacity);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjCapacity)) return false;
      ObjCapacity o = (ObjCapacity) other;
      return equals(type, o.type)
          && equals(totalCapacity, o.totalCapacity)
          && equals(remainCapacity, o.remainCapacity);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Cached in the same way as the outer hash. For example, type 1, totalCapacity 0 and
        // remainCapacity 0 give 1, then 37, then 1369.
        result = type != null ? type.hashCode() : 0;
        result = result * 37 + (totalCapacity != null ? totalCapacity.hashCode() : 0);
        result = result * 37 + (remainCapacity != null ? remainCapacity.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjCapacity> {

      /**
       * 容量类型
       */
      public Long type;

      /**
       * 总容量
       */
      public Long totalCapacity;

      /**
       * 剩余容量
       */
      public Long remainCapacity;

      public Builder() {
      }

      public Builder(ObjCapacity message) {
        super(message);
        // A null message gives an empty builder.
        if (message == null) return;
        this.type = message.type;
        this.totalCapacity = message.totalCapacity;
        this.remainCapacity = message.remainCapacity;
      }

      /**
       * 容量类型
       */
      public Builder type(Long type) {
        this.type = type;
        return this;
      }

      /**
       * 总容量
       */
      public Builder totalCapacity(Long totalCapacity) {
        this.totalCapacity = totalCapacity;
        return this;
      }

      /**
       * 剩余容量
       */
      public Builder remainCapacity(Long remainCapacity) {
        this.remainCapacity = remainCapacity;
        return this;
      }

      @Override
      public ObjCapacity build() {
        // Fails unless type, totalCapacity and remainCapacity are all set.
        checkRequiredFields();
        return new ObjCapacity(this);
      }
    }
  }
}
