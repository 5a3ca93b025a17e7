/*
 * Wire protobuf message classes for a group-list response: an outer message with a state code and
 * a text message, an optional Result, and inside it a request time and a repeated list of ObjGroup
 * records. Instances are built bottom-up: ObjGroup.Builder produces each group record, a list of
 * them goes into Result.Builder, and the Result goes into GroupListResp.Builder. Each build()
 * checks the fields marked REQUIRED before it constructs the immutable message through the private
 * builder constructor. Each of the three classes compares field by field and caches its hash code
 * in the inherited hashCode field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response: tags 1 and 2 carry the label REQUIRED, while tag 3 has no label and so
 * build() does not require it.
 */
public final class GroupListResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants give the declared default per tag; nothing in this class applies them,
   * so an unset field stays null.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  /**
   * An absent result stays null; equals and hashCode both accept that.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Builds the message directly, with no required-field check, so this path can produce an
   * instance whose state or msg is null.
   */
  public GroupListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * The builder's values go through the public constructor, and setBuilder then passes the builder
   * to the base class.
   */
  private GroupListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof GroupListResp)) return false;
    GroupListResp o = (GroupListResp) obj;
    // Two responses are equal only when all three fields match; this uses the base class's equals
    // helper for each pair.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value; zero means not yet computed, so a message
    // whose hash really is 0 (all three fields null) recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // The qualifier this. is needed because the local int named result shadows the field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable builder with public fields; setters return this for chaining, and nothing is validated
   * until build().
   */
  public static final class Builder extends Message.Builder<GroupListResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * A null message yields an empty builder. Otherwise it starts from that message's three values
     * so that single fields can be overwritten.
     */
    public Builder(GroupListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public GroupListResp build() {
      // Throws if state or msg is still null; result may stay unset.
      checkRequiredFields();
      return new GroupListResp(this);
    }
  }

  /**
   * Payload of the response: the time of this request and the list of groups.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_THISREQTIME = 0L;
    /**
     * Declared default for the repeated field: an empty list.
     */
    public static final List<ObjGroup> DEFAULT_OBJGROUP = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long thisReqTime;

    /**
     * REPEATED, not REQUIRED, so an empty or unset list passes checkRequiredFields.
     */
    @ProtoField(tag = 2, messageType = ObjGroup.class, label = Message.Label.REPEATED)
    public final List<ObjGroup> ObjGroup;

    /**
     * The field and the nested type share the name ObjGroup; Java looks up type names and variable
     * names separately, so List<ObjGroup> still means the nested class.
     */
    public Result(Long thisReqTime, List<ObjGroup> ObjGroup) {
      this.thisReqTime = thisReqTime;
      // The incoming list is stored through immutableCopyOf rather than assigned as given.
      this.ObjGroup = immutableCopyOf(ObjGroup);
    }

    private Result(Builder builder) {
      this(builder.thisReqTime, builder.ObjGroup);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof Result)) return false;
      Result o = (Result) obj;
      return equals(thisReqTime, o.thisReqTime)
          && equals(ObjGroup, o.ObjGroup);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = thisReqTime != null ? thisReqTime.hashCode() : 0;
        // A null list adds 1 rather than 0. Example: thisReqTime 5 with an empty list gives 5 * 37
        // + 1 = 186, because an empty List hashes to 1.
        result = result * 37 + (ObjGroup != null ? ObjGroup.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long thisReqTime;
      public List<ObjGroup> ObjGroup;

      public Builder() {
      }

      /**
       * A null message leaves both fields unset.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.thisReqTime = message.thisReqTime;
        // The scalar is assigned as it stands, but the list goes through copyOf.
        this.ObjGroup = copyOf(message.ObjGroup);
      }

      public Builder thisReqTime(Long thisReqTime) {
        this.thisReqTime = thisReqTime;
        return this;
      }

      /**
       * The list passes through checkForNulls before it is stored, so null elements are checked
       * here and not at build time.
       */
      public Builder ObjGroup(List<ObjGroup> ObjGroup) {
        this.ObjGroup = checkForNulls(ObjGroup);
        return this;
      }

      @Override
      public Result build() {
        // Fails only when thisReqTime is null.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * One group record; all 14 fields are REQUIRED, so building it through its Builder needs every
   * one of them set.
   */
  public static final class ObjGroup extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is used by the code here; a field left unset is still null after
     * construction.
     */
    public static final Long DEFAULT_GROUPID = 0L;
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_GROUPLOGO = "";
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Long DEFAULT_LASTUPDTIME = 0L;
    public static final String DEFAULT_GROUPDESC = "";
    public static final Long DEFAULT_MEMBERCOUNT = 0L;
    public static final Long DEFAULT_VOICECOUNT = 0L;
    public static final Long DEFAULT_GROUPMASTERID = 0L;
    public static final String DEFAULT_GROUPMASTERNAME = "";
    public static final String DEFAULT_GROUPMASTERAVATAR = "";
    public static final Long DEFAULT_GROUPTYPE = 0L;
    public static final Long DEFAULT_GROUPJOINAUDIT = 0L;
    public static final Long DEFAULT_JOINTIME = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String groupName;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String groupLogo;

    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long createTime;

    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastUpdTime;

    @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String groupDesc;

    @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long memberCount;

    @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceCount;

    @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupMasterId;

    @ProtoField(tag = 10, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String groupMasterName;

    @ProtoField(tag = 11, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String groupMasterAvatar;

    @ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupType;

    @ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupJoinAudit;

    @ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long joinTime;

    /**
     * Parameter order must match the builder constructor's call below. Many parameters share a
     * type (Long or String), so swapping two of them still compiles and only shows up as wrong
     * data.
     */
    public ObjGroup(Long groupId, String groupName, String groupLogo, Long createTime, Long lastUpdTime, String groupDesc, Long memberCount, Long voiceCount, Long groupMasterId, String groupMasterName, String groupMasterAvatar, Long groupType, Long groupJoinAudit, Long joinTime) {
      this.groupId = groupId;
      this.groupName = groupName;
      this.groupLogo = groupLogo;
      this.createTime = createTime;
      this.lastUpdTime = lastUpdTime;
      this.groupDesc = groupDesc;
      this.memberCount = memberCount;
      this.voiceCount = voiceCount;
      this.groupMasterId = groupMasterId;
      this.groupMasterName = groupMasterName;
      this.groupMasterAvatar = groupMasterAvatar;
      this.groupType = groupType;
      this.groupJoinAudit = groupJoinAudit;
      this.joinTime = joinTime;
    }

    private ObjGroup(Builder builder) {
      // Passes the builder's fields in the same positional order as the public constructor's
      // parameter list.
      this(builder.groupId, builder.groupName, builder.groupLogo, builder.createTime, builder.lastUpdTime, builder.groupDesc, builder.memberCount, builder.voiceCount, builder.groupMasterId, builder.groupMasterName, builder.groupMasterAvatar, builder.groupType, builder.groupJoinAudit, builder.joinTime);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof ObjGroup)) return false;
      ObjGroup o = (ObjGroup) obj;
      // The && chain stops at the first field that differs; all 14 fields must match for equality.
      return equals(groupId, o.groupId)
          && equals(groupName, o.groupName)
          && equals(groupLogo, o.groupLogo)
          && equals(createTime, o.createTime)
          && equals(lastUpdTime, o.lastUpdTime)
          && equals(groupDesc, o.groupDesc)
          && equals(memberCount, o.memberCount)
          && equals(voiceCount, o.voiceCount)
          && equals(groupMasterId, o.groupMasterId)
          && equals(groupMasterName, o.groupMasterName)
          && equals(groupMasterAvatar, o.groupMasterAvatar)
          && equals(groupType, o.groupType)
          && equals(groupJoinAudit, o.groupJoinAudit)
          && equals(joinTime, o.joinTime);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Hash folded in tag order: each step multiplies by 37 in int arithmetic (overflow wraps)
        // and adds the field's hash, or 0 for null. Because 0 marks the hash as not cached, a
        // result of 0 is recomputed on every call.
        result = groupId != null ? groupId.hashCode() : 0;
        result = result * 37 + (groupName != null ? groupName.hashCode() : 0);
        result = result * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
        result = result * 37 + (groupDesc != null ? groupDesc.hashCode() : 0);
        result = result * 37 + (memberCount != null ? memberCount.hashCode() : 0);
        result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
        result = result * 37 + (groupMasterId != null ? groupMasterId.hashCode() : 0);
        result = result * 37 + (groupMasterName != null ? groupMasterName.hashCode() : 0);
        result = result * 37 + (groupMasterAvatar != null ? groupMasterAvatar.hashCode() : 0);
        result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
        result = result * 37 + (groupJoinAudit != null ? groupJoinAudit.hashCode() : 0);
        result = result * 37 + (joinTime != null ? joinTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Holds the 14 values while the record is assembled; setters accept null, and nothing is
     * checked until build().
     */
    public static final class Builder extends Message.Builder<ObjGroup> {

      public Long groupId;
      public String groupName;
      public String groupLogo;
      public Long createTime;
      public Long lastUpdTime;
      public String groupDesc;
      public Long memberCount;
      public Long voiceCount;
      public Long groupMasterId;
      public String groupMasterName;
      public String groupMasterAvatar;
      public Long groupType;
      public Long groupJoinAudit;
      public Long joinTime;

      public Builder() {
      }

      /**
       * A null message yields an empty builder. Otherwise every field starts from the message so
       * that a modified copy can be built.
       */
      public Builder(ObjGroup message) {
        super(message);
        if (message == null) return;
        this.groupId = message.groupId;
        this.groupName = message.groupName;
        this.groupLogo = message.groupLogo;
        this.createTime = message.createTime;
        this.lastUpdTime = message.lastUpdTime;
        this.groupDesc = message.groupDesc;
        this.memberCount = message.memberCount;
        this.voiceCount = message.voiceCount;
        this.groupMasterId = message.groupMasterId;
        this.groupMasterName = message.groupMasterName;
        this.groupMasterAvatar = message.groupMasterAvatar;
        this.groupType = message.groupType;
        this.groupJoinAudit = message.groupJoinAudit;
        this.joinTime = message.joinTime;
      }

      /**
       * Like the other setters here, this stores the value without checks and returns this for
       * chaining.
       */
      public Builder groupId(Long groupId) {
        this.groupId = groupId;
        return this;
      }

      public Builder groupName(String groupName) {
        this.groupName = groupName;
        return this;
      }

      public Builder groupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
        return this;
      }

      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }

      public Builder lastUpdTime(Long lastUpdTime) {
        this.lastUpdTime = lastUpdTime;
        return this;
      }

      public Builder groupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
        return this;
      }

      public Builder memberCount(Long memberCount) {
        this.memberCount = memberCount;
        return this;
      }

      public Builder voiceCount(Long voiceCount) {
        this.voiceCount = voiceCount;
        return this;
      }

      public Builder groupMasterId(Long groupMasterId) {
        this.groupMasterId = groupMasterId;
        return this;
      }

      public Builder groupMasterName(String groupMasterName) {
        this.groupMasterName = groupMasterName;
        return this;
      }

      public Builder groupMasterAvatar(String groupMasterAvatar) {
        this.groupMasterAvatar = groupMasterAvatar;
        return this;
      }

      public Builder groupType(Long groupType) {
        this.groupType = groupType;
        return this;
      }

      public Builder groupJoinAudit(Long groupJoinAudit) {
        this.groupJoinAudit = groupJoinAudit;
        return this;
      }

      public Builder joinTime(Long joinTime) {
        this.joinTime = joinTime;
        return this;
      }

      @Override
      public ObjGroup build() {
        // Throws if any of the 14 fields is still null, so an ObjGroup made through build() has
        // every field set.
        checkRequiredFields();
        return new ObjGroup(this);
      }
    }
  }
}
