/*
 * Defines a Wire protobuf reply message holding a status number, a text message, a repeated list
 * of nested ObjDiscuss entries and a required INT64 at tag 4. Callers fill a Builder with chained
 * setters and call build, which first checks that the required fields are set and then goes
 * through the private constructor so the builder is attached to the new message. Each ObjDiscuss
 * entry is built the same way from nine required fields. Built messages have final fields, equals
 * compares every field, and hashCode caches its result.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 讨论列表
 */
public final class DiscussListResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Per-field default values typed to match each field: zero for INT64 fields, empty string for
   * the STRING field and an empty list for the repeated field.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";
  public static final List<ObjDiscuss> DEFAULT_OBJDISCUSS = Collections.emptyList();
  public static final Long DEFAULT_THISUPDTIME = 0L;

  /** 返回状态*/
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;
  
  /** 提示语*/
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;
  
  /** 讨论列表*/
  @ProtoField(tag = 3, messageType = ObjDiscuss.class, label = REPEATED)
  public final List<ObjDiscuss> objDiscuss;
  
  /**
   * Required INT64 at tag 4; like tags 1 and 2 it must be non-null before Builder.build will
   * succeed.
   */
  @ProtoField(tag = 4, type = INT64, label = REQUIRED)
  public final Long thisUpdTime;

  /**
   * Public constructor that stores the values as given with no required-field check, so it can
   * produce a message with null required fields; the list is passed through the library's
   * immutableCopyOf rather than stored as is.
   */
  public DiscussListResp(Long state, String msg, List<ObjDiscuss> objDiscuss, Long thisUpdTime) {
    this.state = state;
    this.msg = msg;
    this.objDiscuss = immutableCopyOf(objDiscuss);
    this.thisUpdTime = thisUpdTime;
  }

  /**
   * Called by Builder.build after checkRequiredFields has passed; setBuilder then carries the
   * builder's unknown fields over to the message.
   */
  private DiscussListResp(Builder builder) {
    this(builder.state, builder.msg, builder.objDiscuss, builder.thisUpdTime);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut first, then a type check that also returns false for null; the inherited
    // equals helper compares each pair of fields and treats two nulls as equal.
    if (other == this) return true;
    if (!(other instanceof DiscussListResp)) return false;
    DiscussListResp o = (DiscussListResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(objDiscuss, o.objDiscuss)
        && equals(thisUpdTime, o.thisUpdTime);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 is recomputed on every call and gives the same answer each
    // time.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // A null list adds 1 rather than 0. Example: state 0, msg "", an empty list (hash 1) and
      // thisUpdTime 0 give 0, then 0*37+0=0, then 0*37+1=1, then 1*37+0=37.
      result = result * 37 + (objDiscuss != null ? objDiscuss.hashCode() : 1);
      result = result * 37 + (thisUpdTime != null ? thisUpdTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable builder whose public fields mirror the message; each setter returns this for chaining,
   * and setters may be called in any order before build.
   */
  public static final class Builder extends Message.Builder<DiscussListResp> {

    public Long state;
    public String msg;
    public List<ObjDiscuss> objDiscuss;
    public Long thisUpdTime;

    public Builder() {
    }

    /**
     * super(message) carries over the message's unknown fields; a null message returns early and
     * leaves every field null, as the empty constructor does. The list goes through copyOf instead
     * of sharing the message's list reference.
     */
    public Builder(DiscussListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.objDiscuss = copyOf(message.objDiscuss);
      this.thisUpdTime = message.thisUpdTime;
    }

    /**
     * 返回状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    /**
     * 提示语
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 讨论列表
     */
    public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
      // checkForNulls checks the list for null elements, so a null entry is caught when it is set
      // rather than when the message is built or written.
      this.objDiscuss = checkForNulls(objDiscuss);
      return this;
    }

    public Builder thisUpdTime(Long thisUpdTime) {
      this.thisUpdTime = thisUpdTime;
      return this;
    }

    @Override
    public DiscussListResp build() {
      // Fails if state, msg or thisUpdTime is still null; the repeated list is not REQUIRED and
      // may be left unset.
      checkRequiredFields();
      return new DiscussListResp(this);
    }
  }
  
  /**
   * 	讨论信息
   */
  public static final class ObjDiscuss extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the nine entry fields: zero for each INT64 and empty string for each STRING.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Long DEFAULT_DISCUSSID = 0L;
    public static final Long DEFAULT_DISCUSSTYPE = 0L;
    public static final String DEFAULT_DISCUSSSTRING = "";
    public static final Long DEFAULT_DISCUSSLENGTH = 0L;
    public static final Long DEFAULT_DISCUSSTIME = 0L;

    /** 
     * 用户id
     *  */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /** 
     * 昵称
     *  */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String nickname;

    /** 
     * 头像
     *  */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String avatar;

    /** 
     * 等级
     *  */
    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long level;

    /** 
     * 讨论Id
     *  */
    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long discussId;

    /** 
     * 讨论类型
     *  */
    @ProtoField(tag = 6, type = INT64, label = REQUIRED)
    public final Long discussType;

    /** 
     * 讨论内容
     *  */
    @ProtoField(tag = 7, type = STRING, label = REQUIRED)
    public final String discussString;

    /** 
     * 讨论长度
     *  */
    @ProtoField(tag = 8, type = INT64, label = REQUIRED)
    public final Long discussLength;

    /** 
     * 讨论时间
     *  */
    @ProtoField(tag = 9, type = INT64, label = REQUIRED)
    public final Long discussTime;

    /**
     * Sets all nine fields directly with no required-field check; only the path through
     * Builder.build enforces them.
     */
    public ObjDiscuss(Long userId, String nickname, String avatar, Long level, Long discussId, Long discussType, String discussString, Long discussLength, Long discussTime) {
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.level = level;
      this.discussId = discussId;
      this.discussType = discussType;
      this.discussString = discussString;
      this.discussLength = discussLength;
      this.discussTime = discussTime;
    }

    /**
     * Runs after the builder's checkRequiredFields; setBuilder keeps any unknown fields the
     * builder holds.
     */
    private ObjDiscuss(Builder builder) {
      this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.discussId, builder.discussType, builder.discussString, builder.discussLength, builder.discussTime);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      // Same pattern as the outer equals, comparing all nine fields in tag order.
      if (other == this) return true;
      if (!(other instanceof ObjDiscuss)) return false;
      ObjDiscuss o = (ObjDiscuss) other;
      return equals(userId, o.userId)
          && equals(nickname, o.nickname)
          && equals(avatar, o.avatar)
          && equals(level, o.level)
          && equals(discussId, o.discussId)
          && equals(discussType, o.discussType)
          && equals(discussString, o.discussString)
          && equals(discussLength, o.discussLength)
          && equals(discussTime, o.discussTime);
    }

    @Override
    public int hashCode() {
      // Same cached 37-multiplier scheme as the outer hashCode, applied to nine fields in tag
      // order; here every null field adds 0.
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (discussId != null ? discussId.hashCode() : 0);
        result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
        result = result * 37 + (discussString != null ? discussString.hashCode() : 0);
        result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
        result = result * 37 + (discussTime != null ? discussTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder for one entry; it holds no list, so none of its setters check for null elements.
     */
    public static final class Builder extends Message.Builder<ObjDiscuss> {

      public Long userId;
      public String nickname;
      public String avatar;
      public Long level;
      public Long discussId;
      public Long discussType;
      public String discussString;
      public Long discussLength;
      public Long discussTime;

      public Builder() {
      }

      /**
       * A null message leaves all nine fields null; otherwise each field is copied over by
       * reference.
       */
      public Builder(ObjDiscuss message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.avatar = message.avatar;
        this.level = message.level;
        this.discussId = message.discussId;
        this.discussType = message.discussType;
        this.discussString = message.discussString;
        this.discussLength = message.discussLength;
        this.discussTime = message.discussTime;
      }

      /**
      * 用户id
      */
      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      /**
      * 昵称
      */
      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
      * 头像
      */
      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }

      /**
      * 等级
      */
      public Builder level(Long level) {
        this.level = level;
        return this;
      }

      /**
      * 讨论Id
      */
      public Builder discussId(Long discussId) {
        this.discussId = discussId;
        return this;
      }

      /**
      * 讨论类型
      */
      public Builder discussType(Long discussType) {
        this.discussType = discussType;
        return this;
      }

      /**
      * 讨论内容
      */
      public Builder discussString(String discussString) {
        this.discussString = discussString;
        return this;
      }

      /**
      * 讨论长度
      */
      public Builder discussLength(Long discussLength) {
        this.discussLength = discussLength;
        return this;
      }

      /**
      * 讨论时间
      */
      public Builder discussTime(Long discussTime) {
        this.discussTime = discussTime;
        return this;
      }

      @Override
      public ObjDiscuss build() {
        // All nine fields are REQUIRED, so leaving any setter uncalled makes build fail.
        checkRequiredFields();
        return new ObjDiscuss(this);
      }
    }
  }

}
