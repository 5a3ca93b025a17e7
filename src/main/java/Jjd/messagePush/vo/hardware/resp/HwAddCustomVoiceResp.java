/*
 * Carries the reply to a custom-voice add request as a Wire protobuf message: a required int64
 * state at tag 1, a required string msg at tag 2, and a repeated nested ObjVoice list at tag 3.
 * Values are collected in the mutable Builder, whose build() checks the required fields before the
 * private constructor copies them into final fields. ObjVoice follows the same pattern with its
 * own Builder, requiring voiceId and voiceType while voiceTime, orderBy and appVoiceType may stay
 * null. equals compares every declared field, and hashCode stores its result in the inherited
 * cache field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwAddCustomVoiceResp extends Message {

  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_STATE = 0L;
  public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  /**
   * 状态
   */
  @ProtoField(label = REQUIRED, tag = 1, type = INT64)
  public final Long state;
  /**
   * 消息
   */
  @ProtoField(label = REQUIRED, tag = 2, type = STRING)
  public final String msg;
  @ProtoField(label = REPEATED, messageType = ObjVoice.class, tag = 3)
  public final List<ObjVoice> objVoice;

  public HwAddCustomVoiceResp(Long state, String msg, List<ObjVoice> objVoice) {
    this.state = state;
    this.msg = msg;
    // The list goes through immutableCopyOf instead of being stored as passed, unlike the scalar
    // fields, which keep the caller's references.
    this.objVoice = immutableCopyOf(objVoice);
  }

  private HwAddCustomVoiceResp(Builder builder) {
    this(builder.state, builder.msg, builder.objVoice);
    // Hands the builder to the Wire base class after the fields are set, so data the builder
    // carries beyond the declared fields reaches the message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwAddCustomVoiceResp)) return false;
    HwAddCustomVoiceResp o = (HwAddCustomVoiceResp) other;
    // Uses the base class's null-safe equals, so two messages with a null msg compare equal;
    // instanceof is enough because the class is final.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(objVoice, o.objVoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks an uncached hash, so fields that really hash to 0 are recomputed on every call.
    // Example: state 1 and msg "ok" give 1*37 + 3548 = 3585 before the list term; a null list adds
    // 1 where a null scalar adds 0.
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwAddCustomVoiceResp> {

    public Long state;
    public String msg;
    public List<ObjVoice> objVoice;

    public Builder() {
    }

    public Builder(HwAddCustomVoiceResp message) {
      super(message);
      // A null message yields an empty builder rather than throwing, after super has been given
      // the same null.
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.objVoice = copyOf(message.objVoice);
    }

    /**
     * 状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 消息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder objVoice(List<ObjVoice> objVoice) {
      // Rejects a list holding a null element at this call, since build() checks only that
      // required fields are set, not list contents.
      this.objVoice = checkForNulls(objVoice);
      return this;
    }

    @Override
    public HwAddCustomVoiceResp build() {
      // Fails when state or msg is still null; objVoice is not required and may be left unset.
      checkRequiredFields();
      return new HwAddCustomVoiceResp(this);
    }
  }

  /**
   * One voice entry in the reply's list; only voiceId and voiceType are required, so a built entry
   * may carry nulls in the other three tags.
   */
  public static final class ObjVoice extends Message {

    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Long DEFAULT_VOICETIME = 0L;
    public static final Long DEFAULT_ORDERBY = 0L;
    public static final Long DEFAULT_APPVOICETYPE = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long voiceId;
    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long voiceType;
    @ProtoField(tag = 3, type = INT64)
    public final Long voiceTime;
    /**
     * 排序
     */
    @ProtoField(tag = 4, type = INT64)
    public final Long orderBy;
    @ProtoField(tag = 5, type = INT64)
    public final Long appVoiceType;

    public ObjVoice(Long voiceId, Long voiceType, Long voiceTime, Long orderBy, Long appVoiceType) {
      this.voiceId = voiceId;
      this.voiceType = voiceType;
      this.voiceTime = voiceTime;
      this.orderBy = orderBy;
      this.appVoiceType = appVoiceType;
    }

    private ObjVoice(Builder builder) {
      this(builder.voiceId, builder.voiceType, builder.voiceTime, builder.orderBy, builder.appVoiceType);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjVoice)) return false;
      ObjVoice o = (ObjVoice) other;
      return equals(voiceId, o.voiceId)
          && equals(voiceType, o.voiceType)
          && equals(voiceTime, o.voiceTime)
          && equals(orderBy, o.orderBy)
          && equals(appVoiceType, o.appVoiceType);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same 37-multiplier fold as the outer message, over five fields with each null
        // contributing 0; the cache is per instance.
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        result = result * 37 + (voiceTime != null ? voiceTime.hashCode() : 0);
        result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
        result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjVoice> {

      public Long voiceId;
      public Long voiceType;
      public Long voiceTime;
      public Long orderBy;
      public Long appVoiceType;

      public Builder() {
      }

      public Builder(ObjVoice message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceType = message.voiceType;
        this.voiceTime = message.voiceTime;
        this.orderBy = message.orderBy;
        this.appVoiceType = message.appVoiceType;
      }

      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      public Builder voiceTime(Long voiceTime) {
        this.voiceTime = voiceTime;
        return this;
      }

      /**
       * 排序
       */
      public Builder orderBy(Long orderBy) {
        this.orderBy = orderBy;
        return this;
      }

      public Builder appVoiceType(Long appVoiceType) {
        this.appVoiceType = appVoiceType;
        return this;
      }

      @Override
      public ObjVoice build() {
        // Throws if voiceId or voiceType is null, so an entry holding only optional fields cannot
        // be built.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }
}
