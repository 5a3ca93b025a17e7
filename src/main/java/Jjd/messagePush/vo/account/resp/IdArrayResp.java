/*
 * Defines a Wire protocol-buffer response that pairs a numeric state and a text message with an
 * optional nested Result, which holds nine repeated lists of 64-bit ids and one required update
 * time. Both message types have final fields and are made through their nested Builder: setters
 * fill public builder fields, build() checks the REQUIRED fields, then passes the builder to a
 * private constructor that assigns the values and hands the builder to setBuilder. equals compares
 * field by field with Message's null-aware helper, and hashCode caches its value in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class IdArrayResp extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * Defaults for the two required fields; the constructors do not apply them, so a field left null
   * stays null.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /**
   * Tags 1 and 2 are REQUIRED, so build() refuses a builder whose state or msg is still null.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  /**
   * No type or label is given, so the annotation's defaults apply; result may be null, and build()
   * does not check it.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Unlike build(), this constructor runs no required-field check, so it can produce a message
   * with a null state or msg.
   */
  public IdArrayResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * The fields are assigned first through this(...), then setBuilder hands the builder to the
   * Message base class.
   */
  private IdArrayResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IdArrayResp)) return false;
    IdArrayResp o_ = (IdArrayResp) o;
    // Message.equals(a, b) treats two nulls as equal, so two responses that both lack a result
    // compare equal.
    return equals(state, o_.state) && equals(msg, o_.msg) && equals(result, o_.result);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field holds 0 until the value is first computed; a hash that really
    // is 0 is simply recomputed on each call. Example: state 5L with msg and result null gives 5,
    // then 5*37+0 = 185, then 185*37+0 = 6845, which is then cached.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // The local variable named result shadows the field here, so the field must be read as
      // this.result.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Empty-list defaults for the repeated fields; like the scalar default below, the constructors
     * never fall back to them.
     */
    public static final List<Long> DEFAULT_GROUPIDARRAY = Collections.emptyList();
    public static final List<Long> DEFAULT_SUBSCRIBEALBUMIDARRAY = Collections.emptyList();
    public static final List<Long> DEFAULT_RECOMMENDALBUMIDARRAY = Collections.emptyList();
    public static final List<Long> DEFAULT_FRIENDUSERIDARRAY = Collections.emptyList();
    public static final List<Long> DEFAULT_ATTENTIONUSERIDARRAY = Collections.emptyList();
    public static final List<Long> DEFAULT_RELEASEVOICEIDARRAY = Collections.emptyList();
    public static final List<Long> DEFAULT_COLLECTVOICEIDARRAY = Collections.emptyList();
    public static final Long DEFAULT_THISUPDTIME = 0L;
    public static final List<Long> DEFAULT_FAVORITESIDARRAY = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REPEATED)
    public final List<Long> groupIdArray;

    @ProtoField(tag = 2, type = INT64, label = REPEATED)
    public final List<Long> subscribeAlbumIdArray;

    @ProtoField(tag = 3, type = INT64, label = REPEATED)
    public final List<Long> recommendAlbumidArray;

    @ProtoField(tag = 4, type = INT64, label = REPEATED)
    public final List<Long> friendUserIdArray;

    @ProtoField(tag = 5, type = INT64, label = REPEATED)
    public final List<Long> attentionUserIdArray;

    @ProtoField(tag = 6, type = INT64, label = REPEATED)
    public final List<Long> releaseVoiceIdArray;

    @ProtoField(tag = 7, type = INT64, label = REPEATED)
    public final List<Long> collectVoiceIdArray;

    /**
     * thisUpdtime is the only REQUIRED field of Result, so Result.build() fails only when it is
     * null; any of the lists may be left unset.
     */
    @ProtoField(tag = 8, type = INT64, label = REQUIRED)
    public final Long thisUpdtime;

    @ProtoField(tag = 9, type = INT64, label = REPEATED)
    public final List<Long> favoritesIdArray;

    /**
     * Each list passes through Message.immutableCopyOf, so the message keeps its own unmodifiable
     * copy, and later edits to the caller's list do not reach it.
     */
    public Result(List<Long> groupIdArray, List<Long> subscribeAlbumIdArray, List<Long> recommendAlbumidArray, List<Long> friendUserIdArray, List<Long> attentionUserIdArray, List<Long> releaseVoiceIdArray, List<Long> collectVoiceIdArray, Long thisUpdtime, List<Long> favoritesIdArray) {
      this.groupIdArray = immutableCopyOf(groupIdArray);
      this.subscribeAlbumIdArray = immutableCopyOf(subscribeAlbumIdArray);
      this.recommendAlbumidArray = immutableCopyOf(recommendAlbumidArray);
      this.friendUserIdArray = immutableCopyOf(friendUserIdArray);
      this.attentionUserIdArray = immutableCopyOf(attentionUserIdArray);
      this.releaseVoiceIdArray = immutableCopyOf(releaseVoiceIdArray);
      this.collectVoiceIdArray = immutableCopyOf(collectVoiceIdArray);
      this.thisUpdtime = thisUpdtime;
      this.favoritesIdArray = immutableCopyOf(favoritesIdArray);
    }

    private Result(Builder builder) {
      this(builder.groupIdArray, builder.subscribeAlbumIdArray, builder.recommendAlbumidArray, builder.friendUserIdArray, builder.attentionUserIdArray, builder.releaseVoiceIdArray, builder.collectVoiceIdArray, builder.thisUpdtime, builder.favoritesIdArray);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Result)) return false;
      Result o_ = (Result) o;
      return equals(groupIdArray, o_.groupIdArray) && equals(subscribeAlbumIdArray, o_.subscribeAlbumIdArray) && equals(recommendAlbumidArray, o_.recommendAlbumidArray) && equals(friendUserIdArray, o_.friendUserIdArray) && equals(attentionUserIdArray, o_.attentionUserIdArray) && equals(releaseVoiceIdArray, o_.releaseVoiceIdArray) && equals(collectVoiceIdArray, o_.collectVoiceIdArray) && equals(thisUpdtime, o_.thisUpdtime) && equals(favoritesIdArray, o_.favoritesIdArray);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // A null list adds 1 rather than 0, while the null scalar thisUpdtime adds 0. Keep this
        // scheme if fields are added, or equal messages may hash differently.
        result = groupIdArray != null ? groupIdArray.hashCode() : 1;
        result = result * 37 + (subscribeAlbumIdArray != null ? subscribeAlbumIdArray.hashCode() : 1);
        result = result * 37 + (recommendAlbumidArray != null ? recommendAlbumidArray.hashCode() : 1);
        result = result * 37 + (friendUserIdArray != null ? friendUserIdArray.hashCode() : 1);
        result = result * 37 + (attentionUserIdArray != null ? attentionUserIdArray.hashCode() : 1);
        result = result * 37 + (releaseVoiceIdArray != null ? releaseVoiceIdArray.hashCode() : 1);
        result = result * 37 + (collectVoiceIdArray != null ? collectVoiceIdArray.hashCode() : 1);
        result = result * 37 + (thisUpdtime != null ? thisUpdtime.hashCode() : 0);
        result = result * 37 + (favoritesIdArray != null ? favoritesIdArray.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public List<Long> groupIdArray;
      public List<Long> subscribeAlbumIdArray;
      public List<Long> recommendAlbumidArray;
      public List<Long> friendUserIdArray;
      public List<Long> attentionUserIdArray;
      public List<Long> releaseVoiceIdArray;
      public List<Long> collectVoiceIdArray;
      public Long thisUpdtime;
      public List<Long> favoritesIdArray;

      public Builder() {
      }

      /**
       * copyOf gives the builder its own lists, so editing them does not touch the source message;
       * a null message leaves every field null.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.groupIdArray = copyOf(message.groupIdArray);
        this.subscribeAlbumIdArray = copyOf(message.subscribeAlbumIdArray);
        this.recommendAlbumidArray = copyOf(message.recommendAlbumidArray);
        this.friendUserIdArray = copyOf(message.friendUserIdArray);
        this.attentionUserIdArray = copyOf(message.attentionUserIdArray);
        this.releaseVoiceIdArray = copyOf(message.releaseVoiceIdArray);
        this.collectVoiceIdArray = copyOf(message.collectVoiceIdArray);
        this.thisUpdtime = message.thisUpdtime;
        this.favoritesIdArray = copyOf(message.favoritesIdArray);
      }

      public Builder groupIdArray(List<Long> groupIdArray) {
        // checkForNulls rejects a list that holds a null element before it is stored; passing a
        // null list just leaves the field unset.
        this.groupIdArray = checkForNulls(groupIdArray);
        return this;
      }

      public Builder subscribeAlbumIdArray(List<Long> subscribeAlbumIdArray) {
        this.subscribeAlbumIdArray = checkForNulls(subscribeAlbumIdArray);
        return this;
      }

      public Builder recommendAlbumidArray(List<Long> recommendAlbumidArray) {
        this.recommendAlbumidArray = checkForNulls(recommendAlbumidArray);
        return this;
      }

      public Builder friendUserIdArray(List<Long> friendUserIdArray) {
        this.friendUserIdArray = checkForNulls(friendUserIdArray);
        return this;
      }

      public Builder attentionUserIdArray(List<Long> attentionUserIdArray) {
        this.attentionUserIdArray = checkForNulls(attentionUserIdArray);
        return this;
      }

      public Builder releaseVoiceIdArray(List<Long> releaseVoiceIdArray) {
        this.releaseVoiceIdArray = checkForNulls(releaseVoiceIdArray);
        return this;
      }

      public Builder collectVoiceIdArray(List<Long> collectVoiceIdArray) {
        this.collectVoiceIdArray = checkForNulls(collectVoiceIdArray);
        return this;
      }

      public Builder thisUpdtime(Long thisUpdtime) {
        // Unlike the list setters, this setter performs no check; a null value is caught only
        // later by build().
        this.thisUpdtime = thisUpdtime;
        return this;
      }

      public Builder favoritesIdArray(List<Long> favoritesIdArray) {
        this.favoritesIdArray = checkForNulls(favoritesIdArray);
        return this;
      }

      @Override
      public Result build() {
        // The REQUIRED check must come before construction; otherwise a Result with a null
        // thisUpdtime could be created.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<IdArrayResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * Only references are taken here; the nested result is shared with the source message rather
     * than copied.
     */
    public Builder(IdArrayResp message) {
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
    public IdArrayResp build() {
      // Fails when state or msg is null, before any message is built; result itself can still be
      // null.
      checkRequiredFields();
      return new IdArrayResp(this);
    }
  }
}
