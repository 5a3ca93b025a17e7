/*
 * Defines a Wire protobuf reply that carries a status, a message text, a request time and a
 * repeated list of notification entries, each entry a nested message of its own. Callers either
 * pass every value to a public constructor or fill a Builder and call build. build rejects unset
 * required fields, then hands the builder to a private constructor that copies its values and
 * attaches its unknown fields. Both message classes are immutable once built, compare field by
 * field, and cache their hash code in the inherited hashCode field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullSysNotifResp extends Message {

  /**
   * The constructors never substitute these defaults, so a null argument stays null in the
   * matching field.
   */
  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;

  public static final Long DEFAULT_THISREQTIME = 0L;

  public static final List<ObjSysNotif> DEFAULT_OBJSYSNOTIF = Collections.emptyList();

  /**
   * Tags 1 to 4 set the protobuf field numbers on the wire, so changing a tag breaks decoding
   * against peers that use the old numbers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long thisReqTime;

  /**
   * Repeated field: a message type is named instead of a Datatype, and the list is held
   * unmodifiable by the constructor.
   */
  @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = ObjSysNotif.class)
  public final List<ObjSysNotif> objSysNotif;

  public PullSysNotifResp(Long state, String msg, Long thisReqTime, List<ObjSysNotif> objSysNotif) {
    this.state = state;
    this.msg = msg;
    this.thisReqTime = thisReqTime;
    // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
    // reach this message.
    this.objSysNotif = immutableCopyOf(objSysNotif);
  }

  private PullSysNotifResp(Builder builder) {
    this(builder.state, builder.msg, builder.thisReqTime, builder.objSysNotif);
    // setBuilder moves any unknown fields the builder collected onto the new message, so they are
    // kept when the message is encoded again.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PullSysNotifResp)) return false;
    PullSysNotifResp other = (PullSysNotifResp) o;
    // The inherited static equals treats two nulls as equal, and lists compare element by element
    // through each ObjSysNotif.equals.
    return equals(state, other.state)
        && equals(msg, other.msg)
        && equals(thisReqTime, other.thisReqTime)
        && equals(objSysNotif, other.objSysNotif);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash is not computed yet, so a hash that really comes out as 0
    // is recomputed on every call. Example: state=1, msg="", thisReqTime=0 and an empty list give
    // 1, then 1*37+0=37, then 37*37+0=1369, then 1369*37+1=50654.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
      // A null list adds 1 rather than 0, which keeps it apart from a null scalar field.
      result = result * 37 + (objSysNotif != null ? objSysNotif.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PullSysNotifResp> {

    public Long state;
    public String msg;
    public Long thisReqTime;
    public List<ObjSysNotif> objSysNotif;

    public Builder() {
    }

    public Builder(PullSysNotifResp message) {
      super(message);
      // A null source leaves every field null, so the result is the same as an empty builder.
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.thisReqTime = message.thisReqTime;
      // copyOf gives the builder its own list, so edits made through the builder do not touch the
      // source message's list.
      this.objSysNotif = copyOf(message.objSysNotif);
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder thisReqTime(Long thisReqTime) {
      this.thisReqTime = thisReqTime;
      return this;
    }

    public Builder objSysNotif(List<ObjSysNotif> objSysNotif) {
      // checkForNulls rejects a list that holds a null element, so a bad entry fails here and not
      // later during encoding.
      this.objSysNotif = checkForNulls(objSysNotif);
      return this;
    }

    @Override
    public PullSysNotifResp build() {
      // The check runs before construction, so a builder with state, msg or thisReqTime left null
      // never yields a message.
      checkRequiredFields();
      return new PullSysNotifResp(this);
    }
  }

  /**
   * One notification entry: tags 1 to 5 are required, and relId (tag 6) is optional and may stay
   * null.
   */
  public static final class ObjSysNotif extends Message {

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_LINKADDRESS = "";

    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_RELEASETIME = 0L;

    public static final Long DEFAULT_MSGTYPE = 0L;

    public static final Long DEFAULT_RELID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String title;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long releaseTime;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long msgType;

    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String linkAddress;

    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long relId;

    public ObjSysNotif(String title, Long releaseTime, Long msgType, String linkAddress, String msg, Long relId) {
      this.title = title;
      this.releaseTime = releaseTime;
      this.msgType = msgType;
      this.linkAddress = linkAddress;
      this.msg = msg;
      this.relId = relId;
    }

    private ObjSysNotif(Builder builder) {
      this(builder.title, builder.releaseTime, builder.msgType, builder.linkAddress, builder.msg, builder.relId);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ObjSysNotif)) return false;
      ObjSysNotif other = (ObjSysNotif) o;
      return equals(title, other.title)
          && equals(releaseTime, other.releaseTime)
          && equals(msgType, other.msgType)
          && equals(linkAddress, other.linkAddress)
          && equals(msg, other.msg)
          && equals(relId, other.relId);
    }

    @Override
    public int hashCode() {
      // The same cached 37-multiplier scheme as the outer message, folding the six fields in tag
      // order, with each null adding 0.
      int result = hashCode;
      if (result == 0) {
        result = title != null ? title.hashCode() : 0;
        result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
        result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
        result = result * 37 + (linkAddress != null ? linkAddress.hashCode() : 0);
        result = result * 37 + (msg != null ? msg.hashCode() : 0);
        result = result * 37 + (relId != null ? relId.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjSysNotif> {

      public String title;
      public Long releaseTime;
      public Long msgType;
      public String linkAddress;
      public String msg;
      public Long relId;

      public Builder() {
      }

      public Builder(ObjSysNotif message) {
        super(message);
        if (message == null) return;
        this.title = message.title;
        this.releaseTime = message.releaseTime;
        this.msgType = message.msgType;
        this.linkAddress = message.linkAddress;
        this.msg = message.msg;
        this.relId = message.relId;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder releaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
        return this;
      }

      public Builder msgType(Long msgType) {
        this.msgType = msgType;
        return this;
      }

      public Builder linkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
        return this;
      }

      public Builder msg(String msg) {
        this.msg = msg;
        return this;
      }

      public Builder relId(Long relId) {
        this.relId = relId;
        return this;
      }

      @Override
      public ObjSysNotif build() {
        // This check covers only title, releaseTime, msgType, linkAddress and msg, so relId may be
        // left unset.
        checkRequiredFields();
        return new ObjSysNotif(this);
      }
    }
  }
}
