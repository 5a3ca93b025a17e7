/*
 * Defines an immutable protobuf message for the Wire runtime, with a required numeric state, a
 * required text msg and an optional nested Result. Result holds a repeated list of 64-bit ids and
 * a required lastReqTime. Callers build a Result first and pass it to the outer builder's result
 * setter. Each build call validates required fields before the private constructor copies the
 * builder's values. Equality compares every field, and the hash is cached after its first
 * computation.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FavoriteVoiceListIncForIdResp extends Message {

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * This field has no label, so it is optional and a response may be built with result left null,
   * carrying only state and msg.
   */
  @ProtoField(tag = 3)
  public final Result result;

  public FavoriteVoiceListIncForIdResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private FavoriteVoiceListIncForIdResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // The fields are set first, then the builder is handed to the Wire base class so that any
    // state the base class keeps follows the message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavoriteVoiceListIncForIdResp)) return false;
    FavoriteVoiceListIncForIdResp other = (FavoriteVoiceListIncForIdResp) o;
    return equals(state, other.state)
        && equals(msg, other.msg)
        && equals(result, other.result);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the hash, and 0 means it has not been computed yet, so a
    // hash that works out to 0 is recomputed on each call. Example: state 1 with msg and result
    // null gives 1, then 1*37+0=37, then 37*37+0=1369.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FavoriteVoiceListIncForIdResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(FavoriteVoiceListIncForIdResp message) {
      super(message);
      // super(message) runs before this check, and a null message simply leaves an empty builder.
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
    public FavoriteVoiceListIncForIdResp build() {
      // Fails when state or msg is still null because both are marked REQUIRED, while result may
      // stay null.
      checkRequiredFields();
      return new FavoriteVoiceListIncForIdResp(this);
    }
  }

  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> voiceIdArray;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long lastReqTime;

    public Result(List<Long> voiceIdArray, Long lastReqTime) {
      // The list is kept as an immutable copy, so later changes to the caller's list do not reach
      // this message.
      this.voiceIdArray = immutableCopyOf(voiceIdArray);
      this.lastReqTime = lastReqTime;
    }

    private Result(Builder builder) {
      this(builder.voiceIdArray, builder.lastReqTime);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Result)) return false;
      Result other = (Result) o;
      return equals(voiceIdArray, other.voiceIdArray)
          && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // A null list seeds the hash with 1, the same value an empty list's hashCode gives.
        // Example: an empty list with lastReqTime 5 hashes to 1*37+5=42.
        result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
        result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public List<Long> voiceIdArray;
      public Long lastReqTime;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.voiceIdArray = copyOf(message.voiceIdArray);
        this.lastReqTime = message.lastReqTime;
      }

      public Builder voiceIdArray(List<Long> voiceIdArray) {
        // checkForNulls rejects a list that contains a null element when the list is set, before
        // any encoding.
        this.voiceIdArray = checkForNulls(voiceIdArray);
        return this;
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      @Override
      public Result build() {
        // Only lastReqTime is required here, and voiceIdArray may be left unset.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }
}
