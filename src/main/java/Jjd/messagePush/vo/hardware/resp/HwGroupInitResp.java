/*
 * Wire protobuf message for a group initialization reply. It carries a required status code,
 * prompt message and thisUdpTime value, five repeated lists of Long ids, and a repeated list of
 * nested ObjDelVoice pairs. Callers fill a Builder and call build(), which checks only the three
 * required fields, so any of the six lists may be empty. Each list is copied into the message when
 * it is built and copied back out when a builder is made from an existing message. equals and
 * hashCode cover all nine fields.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwGroupInitResp extends Message {

  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;
  /**
   * Every repeated field has an empty-list default here; the constructors never substitute them,
   * because immutableCopyOf handles a null list itself.
   */
  public static final List<Long> DEFAULT_MEMBERIDARRAY = Collections.emptyList();
  public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
  public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections.emptyList();
  public static final Long DEFAULT_THISUDPTIME = 0L;
  public static final List<Long> DEFAULT_DELMEMBERIDARRAY = Collections.emptyList();
  public static final List<Long> DEFAULT_DELVOICEIDARRAY = Collections.emptyList();
  public static final List<ObjDelVoice> DEFAULT_OBJDELVOICE = Collections.emptyList();
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  /**
   * 
   * 	 * 相关提示信息
   **/
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> memberIdArray;

  @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> voiceIdArray;

  @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> discussIdArray;

  /**
   * thisUdpTime is the only required field besides state and msg; nothing here checks its value or
   * its range.
   */
  @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long thisUdpTime;

  @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> delMemberIdArray;

  @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REPEATED)
  public final List<Long> delVoiceIdArray;

  @ProtoField(tag = 9, messageType = ObjDelVoice.class, label = Label.REPEATED)
  public final List<ObjDelVoice> objDelVoice;

  /**
   * The public constructor skips the required-field check; each of the six lists goes through
   * immutableCopyOf, so the message does not share the caller's list objects.
   */
  public HwGroupInitResp(Long state, String msg, List<Long> memberIdArray, List<Long> voiceIdArray, List<Long> discussIdArray, Long thisUdpTime, List<Long> delMemberIdArray, List<Long> delVoiceIdArray, List<ObjDelVoice> objDelVoice) {
    this.state = state;
    this.msg = msg;
    this.memberIdArray = immutableCopyOf(memberIdArray);
    this.voiceIdArray = immutableCopyOf(voiceIdArray);
    this.discussIdArray = immutableCopyOf(discussIdArray);
    this.thisUdpTime = thisUdpTime;
    this.delMemberIdArray = immutableCopyOf(delMemberIdArray);
    this.delVoiceIdArray = immutableCopyOf(delVoiceIdArray);
    this.objDelVoice = immutableCopyOf(objDelVoice);
  }

  /**
   * The values are assigned before setBuilder runs, so the message is fully populated when the
   * builder's extra state is attached.
   */
  private HwGroupInitResp(Builder builder) {
    this(builder.state, builder.msg, builder.memberIdArray, builder.voiceIdArray, builder.discussIdArray, builder.thisUdpTime, builder.delMemberIdArray, builder.delVoiceIdArray, builder.objDelVoice);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwGroupInitResp)) return false;
    HwGroupInitResp o = (HwGroupInitResp) other;
    // The lists compare by order as well as content, so the same ids in a different order make two
    // replies unequal.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(memberIdArray, o.memberIdArray)
        && equals(voiceIdArray, o.voiceIdArray)
        && equals(discussIdArray, o.discussIdArray)
        && equals(thisUdpTime, o.thisUdpTime)
        && equals(delMemberIdArray, o.delMemberIdArray)
        && equals(delVoiceIdArray, o.delVoiceIdArray)
        && equals(objDelVoice, o.objDelVoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // Each null list adds 1 and each null scalar adds 0, which keeps, for example, a null
      // memberIdArray from hashing the same as a null thisUdpTime.
      result = result * 37 + (memberIdArray != null ? memberIdArray.hashCode() : 1);
      result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
      result = result * 37 + (discussIdArray != null ? discussIdArray.hashCode() : 1);
      result = result * 37 + (thisUdpTime != null ? thisUdpTime.hashCode() : 0);
      result = result * 37 + (delMemberIdArray != null ? delMemberIdArray.hashCode() : 1);
      result = result * 37 + (delVoiceIdArray != null ? delVoiceIdArray.hashCode() : 1);
      result = result * 37 + (objDelVoice != null ? objDelVoice.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * The builder holds public mutable fields; the list setters validate their elements, while the
   * scalar setters store whatever they are given, null included.
   */
  public static final class Builder extends Message.Builder<HwGroupInitResp> {

    public Long state;
    public String msg;
    public List<Long> memberIdArray;
    public List<Long> voiceIdArray;
    public List<Long> discussIdArray;
    public Long thisUdpTime;
    public List<Long> delMemberIdArray;
    public List<Long> delVoiceIdArray;
    public List<ObjDelVoice> objDelVoice;

    public Builder() {
    }

    /**
     * copyOf gives the builder its own copy of each of the six lists, so appending ids to the
     * builder leaves the source message unchanged.
     */
    public Builder(HwGroupInitResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.memberIdArray = copyOf(message.memberIdArray);
      this.voiceIdArray = copyOf(message.voiceIdArray);
      this.discussIdArray = copyOf(message.discussIdArray);
      this.thisUdpTime = message.thisUdpTime;
      this.delMemberIdArray = copyOf(message.delMemberIdArray);
      this.delVoiceIdArray = copyOf(message.delVoiceIdArray);
      this.objDelVoice = copyOf(message.objDelVoice);
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder memberIdArray(List<Long> memberIdArray) {
      // checkForNulls rejects a list holding a null id when it is set, instead of failing later
      // during encoding.
      this.memberIdArray = checkForNulls(memberIdArray);
      return this;
    }

    public Builder voiceIdArray(List<Long> voiceIdArray) {
      this.voiceIdArray = checkForNulls(voiceIdArray);
      return this;
    }

    public Builder discussIdArray(List<Long> discussIdArray) {
      this.discussIdArray = checkForNulls(discussIdArray);
      return this;
    }

    public Builder thisUdpTime(Long thisUdpTime) {
      this.thisUdpTime = thisUdpTime;
      return this;
    }

    public Builder delMemberIdArray(List<Long> delMemberIdArray) {
      this.delMemberIdArray = checkForNulls(delMemberIdArray);
      return this;
    }

    public Builder delVoiceIdArray(List<Long> delVoiceIdArray) {
      this.delVoiceIdArray = checkForNulls(delVoiceIdArray);
      return this;
    }

    public Builder objDelVoice(List<ObjDelVoice> objDelVoice) {
      this.objDelVoice = checkForNulls(objDelVoice);
      return this;
    }

    @Override
    public HwGroupInitResp build() {
      // Only state, msg and thisUdpTime are checked; none of the six repeated lists is checked.
      checkRequiredFields();
      return new HwGroupInitResp(this);
    }
  }

  /**
   * One pair of Long values, both REQUIRED, listed in the outer objDelVoice field.
   */
  public static final class ObjDelVoice extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_VOICETYPE = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceType;

    /**
     * The public constructor stores both values without any null check; only build() enforces that
     * they are set.
     */
    public ObjDelVoice(Long voiceId, Long voiceType) {
      this.voiceId = voiceId;
      this.voiceType = voiceType;
    }

    private ObjDelVoice(Builder builder) {
      this(builder.voiceId, builder.voiceType);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjDelVoice)) return false;
      ObjDelVoice o = (ObjDelVoice) other;
      return equals(voiceId, o.voiceId)
          && equals(voiceType, o.voiceType);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Worked example: voiceId 3 and voiceType 1 give 3*37+1 = 112, which is then cached.
        result = voiceId != null ? voiceId.hashCode() : 0;
        result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjDelVoice> {

      public Long voiceId;
      public Long voiceType;

      public Builder() {
      }

      /**
       * A null message leaves both builder fields null, and build() would then reject the builder.
       */
      public Builder(ObjDelVoice message) {
        super(message);
        if (message == null) return;
        this.voiceId = message.voiceId;
        this.voiceType = message.voiceType;
      }

      public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
      }

      public Builder voiceType(Long voiceType) {
        this.voiceType = voiceType;
        return this;
      }

      @Override
      public ObjDelVoice build() {
        // This fails if either voiceId or voiceType is null.
        checkRequiredFields();
        return new ObjDelVoice(this);
      }
    }
  }
}
