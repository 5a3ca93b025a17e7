/*
 * Declares an immutable Wire protobuf response made of a required state code, a required msg
 * string and an optional Result. Result pairs a repeated list of 64-bit ids with a required
 * lastReqTime. Messages come from the nested builders, where the inner Result is built before
 * being set on the outer builder. Each build checks required fields and then copies the builder's
 * values through a private constructor. equals compares all fields, and hashCode caches its value
 * in a field inherited from the base class.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FavoriteVoiceListIncResp extends Message {

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String msg;

  /**
   * This field is unlabeled and therefore optional, so a message with a null result still passes
   * the required-field check.
   */
  @ProtoField(tag = 3)
  public final Result result;

  public FavoriteVoiceListIncResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  private FavoriteVoiceListIncResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    // This call runs after the fields are assigned and gives the builder to the base class, so
    // that builder-held state such as unknown fields carries over.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavoriteVoiceListIncResp)) return false;
    FavoriteVoiceListIncResp other = (FavoriteVoiceListIncResp) o;
    return equals(state, other.state)
        && equals(msg, other.msg)
        && equals(result, other.result);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 is read as not yet computed, so the hash is rebuilt whenever it works
    // out to 0. Example: state 2 with msg and result null gives 2, then 74, then 2738.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FavoriteVoiceListIncResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(FavoriteVoiceListIncResp message) {
      super(message);
      // A null message leaves every builder field null, after super(message) has already accepted
      // it.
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
    public FavoriteVoiceListIncResp build() {
      // Throws if state or msg is null, since both carry the REQUIRED label.
      checkRequiredFields();
      return new FavoriteVoiceListIncResp(this);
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
      // An immutable copy is stored, so the message cannot be changed through the caller's list.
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
        // A null list and an empty list both seed the hash with 1. Example: an empty list with
        // lastReqTime 3 hashes to 1*37+3=40.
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
        // A list holding a null element is rejected here, at set time.
        this.voiceIdArray = checkForNulls(voiceIdArray);
        return this;
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      @Override
      public Result build() {
        // Only lastReqTime has to be set, and an unset voiceIdArray still builds.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }
}
