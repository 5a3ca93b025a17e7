/*
 * Wire protobuf message for a downloaded-voice list reply: a required status code, prompt message
 * and total count, plus a repeated list of nested ObjVoice records. Instances are immutable once
 * made; callers fill a Builder with fluent setters and call build(), which checks the required
 * fields before the private constructor copies the values in. ObjVoice uses the same builder
 * pattern for a single voice record. equals and hashCode cover every field, so two messages with
 * equal values compare equal and hash alike.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDownloadedVoiceListResp extends Message {

  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;
  /**
   * These DEFAULT_ constants are fallbacks for callers to use when a field is null; neither
   * constructor applies them.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final Long DEFAULT_ALLCOUNT = 0L;
  public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  /**
   * 
   * 	 * 相关提示信息
   **/
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * allCount is its own required field and is not derived from objVoice.size(); nothing here keeps
   * the two in step, so a reply carrying 10 entries may report allCount 57.
   */
  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long allCount;

  @ProtoField(tag = 4, messageType = ObjVoice.class, label = Label.REPEATED)
  public final List<ObjVoice> objVoice;

  /**
   * This public constructor skips the required-field check, so it accepts nulls that build() would
   * reject. The list goes through immutableCopyOf, so later edits to the caller's list do not
   * reach the message.
   */
  public HwDownloadedVoiceListResp(Long state, String msg, Long allCount, List<ObjVoice> objVoice) {
    this.state = state;
    this.msg = msg;
    this.allCount = allCount;
    this.objVoice = immutableCopyOf(objVoice);
  }

  /**
   * The field values are assigned first through the public constructor, and then setBuilder
   * carries over whatever extra state the Wire builder holds.
   */
  private HwDownloadedVoiceListResp(Builder builder) {
    this(builder.state, builder.msg, builder.allCount, builder.objVoice);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // The instanceof test also rejects null; because the class is final, no subclass can be equal
    // to an instance.
    if (!(other instanceof HwDownloadedVoiceListResp)) return false;
    HwDownloadedVoiceListResp o = (HwDownloadedVoiceListResp) other;
    // The inherited equals(a, b) helper compares two fields and treats two nulls as equal; for
    // objVoice the lists match element by element, in order.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(allCount, o.allCount)
        && equals(objVoice, o.objVoice);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a message
    // whose real hash is 0 is recomputed on each call, which gives the same answer because every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
      // A null list adds 1 while a null scalar adds 0; for state 2 with all else null: 2, then 74,
      // then 2738, then 2738*37+1 = 101307.
      result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * The builder's fields are public and mutable; each build() makes a new message from whatever
   * values the builder holds at that moment.
   */
  public static final class Builder extends Message.Builder<HwDownloadedVoiceListResp> {

    public Long state;
    public String msg;
    public Long allCount;
    public List<ObjVoice> objVoice;

    public Builder() {
    }

    /**
     * A null message leaves an empty builder; copyOf gives the builder its own list, so changing
     * it does not touch the source message.
     */
    public Builder(HwDownloadedVoiceListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.allCount = message.allCount;
      this.objVoice = copyOf(message.objVoice);
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder allCount(Long allCount) {
      this.allCount = allCount;
      return this;
    }

    public Builder objVoice(List<ObjVoice> objVoice) {
      // checkForNulls fails at set time if the list holds a null element, so the error appears
      // here rather than during encoding.
      this.objVoice = checkForNulls(objVoice);
      return this;
    }

    @Override
    public HwDownloadedVoiceListResp build() {
      // This fails when state, msg or allCount is null; objVoice is repeated and is not checked,
      // so a reply with no entries still builds.
      checkRequiredFields();
      return new HwDownloadedVoiceListResp(this);
    }
  }

  /**
   * One voice record: eight REQUIRED fields, a REPEATED voicePic list, and two fields with no
   * label (isCustom, appVoiceType) that build() accepts as null.
   */
  public static final class ObjVoice extends Message {

    public static final String DEFAULT_VOICEDESC = "";
    public static final String DEFAULT_VOICENAME = "";
    public static final String DEFAULT_VOICEPATH = "";

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_VOICELENGTH = 0L;
    public static final Long DEFAULT_VOICESIZE = 0L;
    public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
    public static final Long DEFAULT_DOWNLOADTIME = 0L;
    public static final Boolean DEFAULT_ISCUSTOM = false;
    public static final Long DEFAULT_APPVOICETYPE = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceName;

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voicePath;

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String voiceDesc;

    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceLength;

    @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceSize;

    /**
     * voicePic may be empty; nothing limits how many strings it holds.
     */
    @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> voicePic;

    @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long downLoadTime;

    /**
     * isCustom and appVoiceType carry no REQUIRED label, so checkRequiredFields ignores them;
     * readers must fall back to DEFAULT_ISCUSTOM or DEFAULT_APPVOICETYPE when they are null.
     */
    @ProtoField(tag = 9, type = Datatype.BOOL)
    public final Boolean isCustom;

    @ProtoField(tag = 10, type = Datatype.INT64)
    public final Long appVoiceType;

    public ObjVoice(Long voiceId, String voiceName, String voicePath, String voiceDesc,
        Long voiceLength, Long voiceSize, List<String> voicePic, Long downLoadTime, Boolean isCustom,
        Long appVoiceType) {
      this.voiceId = voiceId;
      this.voiceName = voiceName;
      this.voicePath = voicePath;
      this.voiceDesc = voiceDesc;
      this.voiceLength = voiceLength;
      this.voiceSize = voiceSize;
      // Only voicePic is copied; the other nine values are stored as given, which needs no copy
      // because they are immutable wrapper and String values.
      this.voicePic = immutableCopyOf(voicePic);
      this.downLoadTime = downLoadTime;
      this.isCustom = isCustom;
      this.appVoiceType = appVoiceType;
    }

    private ObjVoice(Builder builder) {
      this(builder.voiceId, builder.voiceName, builder.voicePath, builder.voiceDesc, builder.voiceLength, builder.voiceSize, builder.voicePic, builder.downLoadTime, builder.isCustom, builder.appVoiceType);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjVoice)) return false;
      ObjVoice o = (ObjVoice) other;
      return equals(voiceId, o.voiceId)
          && equals(voiceName, o.voiceName)
          && equals(voicePath, o.voicePath)
          && equals(voiceDesc, o.voiceDesc)
          && equals(voiceLength, o.voiceLength)
          && equals(voiceSize, o.voiceSize)
          && equals(voicePic, o.voicePic)
          && equals(downLoadTime, o.downLoadTime)
          && equals(isCustom, o.isCustom)
          && equals(appVoiceType, o.appVoiceType);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
        result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
        result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
        // As in the outer hash, a null voicePic adds 1 instead of 0, which keeps a null list
        // distinct from a null scalar at the same position.
        result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
        result = result * 37 + (downLoadTime != null ? downLoadTime.hashCode() : 0);
        result = result * 37 + (isCustom != null ? isCustom.hashCode() : 0);
        result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjVoice> {

      public Long voiceId;
      public String voiceName;
      public String voicePath;
      public String voiceDesc;
      public Long voiceLength;
      public Long voiceSize;
      public List<String> voicePic;
      public Long downLoadTime;
      public Boolean isCustom;
      public Long appVoiceType;

      public Builder() {
      }

      /**
       * The copy constructor copies voicePic with copyOf so the builder can edit it; the other
       * fields are shared as they stand.
       */
      public Builder(ObjVoice message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceName = message.voiceName;
        this.voicePath = message.voicePath;
        this.voiceDesc = message.voiceDesc;
        this.voiceLength = message.voiceLength;
        this.voiceSize = message.voiceSize;
        this.voicePic = copyOf(message.voicePic);
        this.downLoadTime = message.downLoadTime;
        this.isCustom = message.isCustom;
        this.appVoiceType = message.appVoiceType;
      }

      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      public Builder voiceName(String voiceName) {
        this.voiceName = voiceName;
        return this;
      }

      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      public Builder voiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
        return this;
      }

      public Builder voiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
        return this;
      }

      public Builder voiceSize(Long voiceSize) {
        this.voiceSize = voiceSize;
        return this;
      }

      public Builder voicePic(List<String> voicePic) {
        // This rejects a list holding a null element as soon as it is set.
        this.voicePic = checkForNulls(voicePic);
        return this;
      }

      public Builder downLoadTime(Long downLoadTime) {
        this.downLoadTime = downLoadTime;
        return this;
      }

      public Builder isCustom(Boolean isCustom) {
        this.isCustom = isCustom;
        return this;
      }

      public Builder appVoiceType(Long appVoiceType) {
        this.appVoiceType = appVoiceType;
        return this;
      }

      @Override
      public ObjVoice build() {
        // This fails if any of the eight required fields (voiceId through voiceSize, and
        // downLoadTime) is null.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }
}
