/*
 * Wire protobuf messages for a response that carries a status, a text and a page of user entries.
 * The outer message holds an optional Result, which holds three counters and a repeated list of
 * SubscribeUser entries. Each message is immutable and is assembled through its nested Builder,
 * whose build() runs checkRequiredFields() before calling the private constructor, so every
 * REQUIRED field must be set first. Outer builders take finished inner messages, so SubscribeUser
 * objects are built before Result, and Result before MoreSubscriberResp. equals compares every
 * field, and hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MoreSubscriberResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults a reader can substitute when a field is null; no constructor or builder in this class
   * applies them.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /**
   * Tags 1 and 2 are REQUIRED, so Builder.build() fails unless both state and msg are non-null.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
  public final String msg;

  /**
   * Optional nested message; its message type is taken from the field's declared class, and it may
   * stay null.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Stores the values as given with no required-field check; only Builder.build() enforces the
   * REQUIRED labels.
   */
  public MoreSubscriberResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private MoreSubscriberResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // Lets the base class carry over whatever the builder holds beyond the declared fields, such
    // as unknown fields read during parsing.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MoreSubscriberResp)) return false;
    MoreSubscriberResp o = (MoreSubscriberResp) other;
    // Uses the base class's null-aware equals helper, so two nulls in the same field count as a
    // match.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field is a cache where 0 means not yet computed, so a message whose
    // real hash is 0 recomputes on every call. Example: state=1, msg=null, result=null gives 1,
    // then 1*37+0=37, then 37*37+0=1369, which is stored.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // this.result names the field because the local variable result shadows it.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MoreSubscriberResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise the builder shares the same references as
     * the source, including the nested result.
     */
    public Builder(MoreSubscriberResp message) {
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
    public MoreSubscriberResp build() {
      // Throws before any message is created if state or msg is still null.
      checkRequiredFields();
      return new MoreSubscriberResp(this);
    }
  }

  /**
   * Page payload with three REQUIRED counters and a repeated list of user entries.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_TOTALCOUNT = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    /**
     * Empty immutable list, for readers that treat a missing repeated field as empty.
     */
    public static final List<SubscribeUser> DEFAULT_SUBSCRIBEUSER = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
    public final Long totalCount;

    @ProtoField(tag = 2, type = Datatype.INT64, label = REQUIRED)
    public final Long pageCount;

    @ProtoField(tag = 3, type = Datatype.INT64, label = REQUIRED)
    public final Long lastReqTime;

    /**
     * Repeated rather than REQUIRED, so a null or empty list still passes build().
     */
    @ProtoField(tag = 4, messageType = SubscribeUser.class, label = REPEATED)
    public final List<SubscribeUser> subscribeUser;

    public Result(Long totalCount, Long pageCount, Long lastReqTime, List<SubscribeUser> subscribeUser) {
      this.totalCount = totalCount;
      this.pageCount = pageCount;
      this.lastReqTime = lastReqTime;
      // immutableCopyOf detaches the stored list from the caller's list, so later changes to the
      // argument do not show in the message.
      this.subscribeUser = immutableCopyOf(subscribeUser);
    }

    private Result(Builder builder) {
      this(builder.totalCount, builder.pageCount, builder.lastReqTime, builder.subscribeUser);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      // The lists compare with List.equals, so both element order and each element's equals decide
      // the result.
      return equals(totalCount, o.totalCount)
          && equals(pageCount, o.pageCount)
          && equals(lastReqTime, o.lastReqTime)
          && equals(subscribeUser, o.subscribeUser);
    }

    @Override
    public int hashCode() {
      // Same caching scheme as the outer message, with the list's own hashCode folded in last.
      int result = hashCode;
      if (result == 0) {
        result = totalCount != null ? totalCount.hashCode() : 0;
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
        result = result * 37 + (subscribeUser != null ? subscribeUser.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long totalCount;
      public Long pageCount;
      public Long lastReqTime;
      public List<SubscribeUser> subscribeUser;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.totalCount = message.totalCount;
        this.pageCount = message.pageCount;
        this.lastReqTime = message.lastReqTime;
        // copyOf gives the builder its own list, so edits made through the builder do not reach
        // the source message's list.
        this.subscribeUser = copyOf(message.subscribeUser);
      }

      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder pageCount(Long pageCount) {
        this.pageCount = pageCount;
        return this;
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      public Builder subscribeUser(List<SubscribeUser> subscribeUser) {
        // checkForNulls throws if the list contains a null element, so every stored entry is
        // non-null; the list itself may still be null.
        this.subscribeUser = checkForNulls(subscribeUser);
        return this;
      }

      @Override
      public Result build() {
        // Fails if totalCount, pageCount or lastReqTime is null.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * One user entry: tags 1 to 5 are REQUIRED, while followState and friendState are optional and
   * may stay null.
   */
  public static final class SubscribeUser extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LEVEL = 0L;
    /**
     * The only Boolean default in this file; an absent followState reads as false only where a
     * caller applies it.
     */
    public static final Boolean DEFAULT_FOLLOWSTATE = false;
    public static final Long DEFAULT_FRIENDSTATE = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
    public final String avatar;

    @ProtoField(tag = 3, type = Datatype.INT64, label = REQUIRED)
    public final Long level;

    @ProtoField(tag = 4, type = Datatype.STRING, label = REQUIRED)
    public final String nickname;

    @ProtoField(tag = 5, type = Datatype.STRING, label = REQUIRED)
    public final String signature;

    @ProtoField(tag = 6, type = Datatype.BOOL)
    public final Boolean followState;

    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long friendState;

    /**
     * Arguments follow tag order 1 to 7, and the private constructor passes the builder's fields
     * in this same order.
     */
    public SubscribeUser(Long userId, String avatar, Long level, String nickname, String signature, Boolean followState, Long friendState) {
      this.userId = userId;
      this.avatar = avatar;
      this.level = level;
      this.nickname = nickname;
      this.signature = signature;
      this.followState = followState;
      this.friendState = friendState;
    }

    private SubscribeUser(Builder builder) {
      this(builder.userId, builder.avatar, builder.level, builder.nickname, builder.signature, builder.followState, builder.friendState);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SubscribeUser)) return false;
      SubscribeUser o = (SubscribeUser) other;
      // All seven fields take part, including the optional ones, so a null followState differs
      // from false.
      return equals(userId, o.userId)
          && equals(avatar, o.avatar)
          && equals(level, o.level)
          && equals(nickname, o.nickname)
          && equals(signature, o.signature)
          && equals(followState, o.followState)
          && equals(friendState, o.friendState);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (signature != null ? signature.hashCode() : 0);
        result = result * 37 + (followState != null ? followState.hashCode() : 0);
        result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<SubscribeUser> {

      public Long userId;
      public String avatar;
      public Long level;
      public String nickname;
      public String signature;
      public Boolean followState;
      public Long friendState;

      public Builder() {
      }

      public Builder(SubscribeUser message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.avatar = message.avatar;
        this.level = message.level;
        this.nickname = message.nickname;
        this.signature = message.signature;
        this.followState = message.followState;
        this.friendState = message.friendState;
      }

      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }

      public Builder level(Long level) {
        this.level = level;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Builder signature(String signature) {
        this.signature = signature;
        return this;
      }

      public Builder followState(Boolean followState) {
        this.followState = followState;
        return this;
      }

      public Builder friendState(Long friendState) {
        this.friendState = friendState;
        return this;
      }

      @Override
      public SubscribeUser build() {
        // Throws if any of userId, avatar, level, nickname or signature is null; followState and
        // friendState may be left unset.
        checkRequiredFields();
        return new SubscribeUser(this);
      }
    }
  }
}
