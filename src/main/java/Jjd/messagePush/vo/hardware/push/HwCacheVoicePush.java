/*
 * Wire protobuf message holding a repeated list of nested ObjVoice entries, each a voice with a
 * required ID and path and an optional type. The outer builder rejects null entries, and the
 * constructor stores an immutable copy of the list. Each ObjVoice is built first through its own
 * builder, whose build() checks that voiceId and voicePath are set. The outer message compares and
 * hashes the list, which in turn uses each entry's field-by-field equals and hashCode.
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
 * 缓存语音
 */
public final class HwCacheVoicePush extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

  /**
   * 语音数组
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = ObjVoice.class)
  public final List<ObjVoice> objVoice;

  public HwCacheVoicePush(List<ObjVoice> objVoice) {
    this.objVoice = immutableCopyOf(objVoice);
  }

  private HwCacheVoicePush(Builder builder) {
    this(builder.objVoice);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwCacheVoicePush)) return false;
    return equals(objVoice, ((HwCacheVoicePush) other).objVoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, matching the hashCode of an empty list.
      result = objVoice != null ? objVoice.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwCacheVoicePush> {

    /**
     * 语音数组
     */
    public List<ObjVoice> objVoice;

    public Builder() {
    }

    public Builder(HwCacheVoicePush message) {
      super(message);
      if (message == null) return;
      // Copies into a new list so builder edits don't reach the original message.
      this.objVoice = copyOf(message.objVoice);
    }

    /**
     * 语音数组
     */
    public Builder objVoice(List<ObjVoice> objVoice) {
      // checkForNulls fails on a null element, so a list set here cannot hold a null ObjVoice.
      this.objVoice = checkForNulls(objVoice);
      return this;
    }

    @Override
    public HwCacheVoicePush build() {
      // The outer message has no REQUIRED field; the required fields of the entries were already
      // checked when each ObjVoice was built through ObjVoice.Builder.
      return new HwCacheVoicePush(this);
    }
  }

  public static final class ObjVoice extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICEPATH = "";
    /**
     * Fallback for the optional voiceType; the constructor keeps null rather than substituting it.
     */
    public static final Long DEFAULT_VOICETYPE = 0L;

    /**
     * 语音ID
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long voiceId;

    /**
     * 语音路径
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String voicePath;

    /**
     * 语音类型
     */
    @ProtoField(tag = 3, type = INT64)
    public final Long voiceType;

    public ObjVoice(Long voiceId, String voicePath, Long voiceType) {
      this.voiceId = voiceId;
      this.voicePath = voicePath;
      this.voiceType = voiceType;
    }

    private ObjVoice(Builder builder) {
      this(builder.voiceId, builder.voicePath, builder.voiceType);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjVoice)) return false;
      ObjVoice o = (ObjVoice) other;
      return equals(voiceId, o.voiceId)
          && equals(voicePath, o.voicePath)
          && equals(voiceType, o.voiceType);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Cached like the outer hash. For example, voiceId 2, voicePath "" and voiceType null give
        // 2*37+0 = 74, then 74*37+0 = 2738.
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjVoice> {

      /**
       * 语音ID
       */
      public Long voiceId;

      /**
       * 语音路径
       */
      public String voicePath;

      /**
       * 语音类型
       */
      public Long voiceType;

      public Builder() {
      }

      public Builder(ObjVoice message) {
        super(message);
        // A null message yields an empty builder.
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voicePath = message.voicePath;
        this.voiceType = message.voiceType;
      }

      /**
       * 语音ID
       */
      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      /**
       * 语音路径
       */
      public Builder voicePath(String voicePath) {
        this.voicePath = voicePath;
        return this;
      }

      /**
       * 语音类型
       */
      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      @Override
      public ObjVoice build() {
        // Fails when voiceId or voicePath is null; voiceType is optional and may stay unset.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }
}
