/*
 * Defines an immutable protobuf message on the Wire runtime that carries a user id, a serial
 * number, a relation type, an optional relation id and an ordered list of nested ObjVoice entries.
 * Callers either fill a Builder and call build(), which checks the REQUIRED tags before
 * constructing, or call the public constructor, which checks nothing. ObjVoice repeats the same
 * pattern one level down, and its equals and hashCode feed into the outer message's through the
 * list. Both classes compute hash codes lazily and cache them in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwChangeListOrderReq extends Message {

  /**
   * These default constants are declared but never applied anywhere in this file, so a field left
   * unset stays null.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_SERIALNUM = "";
  public static final Long DEFAULT_RELTYPE = 0L;
  public static final String DEFAULT_RELID = "";
  public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 5 are each field's identity on the wire. Renumbering a tag breaks decoding for any
   * peer that still uses the old number, while renaming the Java field does not.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String serialNum;

  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long relType;

  /**
   * relId is the only optional scalar here, so build() accepts it as null.
   */
  @ProtoField(tag = 4, type = STRING)
  public final String relId;

  /**
   * This is a repeated field, so equals depends on element order, because list equality compares
   * entries position by position.
   */
  @ProtoField(tag = 5, label = REPEATED, messageType = ObjVoice.class)
  public final List<ObjVoice> objVoice;

  public HwChangeListOrderReq(Long userId, String serialNum, Long relType, String relId, List<ObjVoice> objVoice) {
    this.userId = userId;
    this.serialNum = serialNum;
    this.relType = relType;
    this.relId = relId;
    // Unlike the scalar fields, the list is not stored as passed but goes through immutableCopyOf
    // first.
    this.objVoice = immutableCopyOf(objVoice);
  }

  /**
   * Only build() reaches this constructor. setBuilder hands the builder to the base Message after
   * the fields are assigned.
   */
  private HwChangeListOrderReq(Builder builder) {
    this(builder.userId, builder.serialNum, builder.relType, builder.relId, builder.objVoice);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HwChangeListOrderReq)) return false;
    HwChangeListOrderReq other = (HwChangeListOrderReq) o;
    // The && chain compares fields in declaration order and stops at the first mismatch. Two
    // instances with equal fields are equal however they were built.
    return equals(userId, other.userId)
        && equals(serialNum, other.serialNum)
        && equals(relType, other.relType)
        && equals(relId, other.relId)
        && equals(objVoice, other.objVoice);
  }

  @Override
  public int hashCode() {
    // A cached 0 means "not yet computed", so a message whose fields hash to 0 is recomputed on
    // every call. Example: userId 1, serialNum "", relType 2, relId null and objVoice null give 1,
    // then 37, 1371, 50727, and finally 50727*37+1 = 1876900.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
      result = result * 37 + (relType != null ? relType.hashCode() : 0);
      result = result * 37 + (relId != null ? relId.hashCode() : 0);
      // A null list adds 1 rather than 0, which equals the hashCode of an empty list, so a null
      // list and an empty list hash alike.
      result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * This is a mutable, unsynchronized holder. Its public fields can be set directly or through the
   * chaining setters below.
   */
  public static final class Builder extends Message.Builder<HwChangeListOrderReq> {

    public Long userId;
    public String serialNum;
    public Long relType;
    public String relId;
    public List<ObjVoice> objVoice;

    public Builder() {
    }

    /**
     * Seeds the builder from an existing message for copy-and-modify. A null message returns early
     * and leaves every field null, as the no-arg constructor does.
     */
    public Builder(HwChangeListOrderReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.serialNum = message.serialNum;
      this.relType = message.relType;
      this.relId = message.relId;
      // The list goes through copyOf instead of being assigned by reference as the scalars are.
      this.objVoice = copyOf(message.objVoice);
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder serialNum(String serialNum) {
      this.serialNum = serialNum;
      return this;
    }

    public Builder relType(Long relType) {
      this.relType = relType;
      return this;
    }

    public Builder relId(String relId) {
      this.relId = relId;
      return this;
    }

    public Builder objVoice(List<ObjVoice> objVoice) {
      // The list is run through checkForNulls before it is stored, whereas the other setters store
      // their argument unchecked.
      this.objVoice = checkForNulls(objVoice);
      return this;
    }

    @Override
    public HwChangeListOrderReq build() {
      // checkRequiredFields enforces the REQUIRED tags, so userId, serialNum and relType must be
      // set. relId and objVoice may stay null.
      checkRequiredFields();
      return new HwChangeListOrderReq(this);
    }
  }

  /**
   * A nested message for one list entry, in which voiceId and voiceType are required and
   * appVoiceType is optional.
   */
  public static final class ObjVoice extends Message {

    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Long DEFAULT_APPVOICETYPE = 0L;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long voiceType;

    @ProtoField(tag = 3, type = INT64)
    public final Long appVoiceType;

    public ObjVoice(Long voiceId, Long voiceType, Long appVoiceType) {
      this.voiceId = voiceId;
      this.voiceType = voiceType;
      this.appVoiceType = appVoiceType;
    }

    private ObjVoice(Builder builder) {
      this(builder.voiceId, builder.voiceType, builder.appVoiceType);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ObjVoice)) return false;
      ObjVoice other = (ObjVoice) o;
      return equals(voiceId, other.voiceId)
          && equals(voiceType, other.voiceType)
          && equals(appVoiceType, other.appVoiceType);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Example: voiceId 3, voiceType 4 and appVoiceType null give 3, then 3*37+4 = 115, then
        // 115*37+0 = 4255.
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjVoice> {

      public Long voiceId;
      public Long voiceType;
      public Long appVoiceType;

      public Builder() {
      }

      public Builder(ObjVoice message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceType = message.voiceType;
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

      public Builder appVoiceType(Long appVoiceType) {
        this.appVoiceType = appVoiceType;
        return this;
      }

      @Override
      public ObjVoice build() {
        // Throws unless both voiceId and voiceType are set. A null appVoiceType passes.
        checkRequiredFields();
        return new ObjVoice(this);
      }
    }
  }
}
