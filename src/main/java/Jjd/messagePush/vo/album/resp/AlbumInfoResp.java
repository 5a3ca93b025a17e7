/*
 * Wire protobuf response describing one album: a required state and msg wrap an optional Result
 * holding the album's details and a repeated list of SubscribeUser entries. Instances are
 * immutable and built bottom-up: SubscribeUser builders produce entries, which go into
 * Result.Builder.subscribeUser, and the built Result is passed to AlbumInfoResp.Builder.result.
 * Every build() with required fields runs checkRequiredFields before a private constructor copies
 * the builder fields, and each class caches its hash in the inherited hashCode field. The repeated
 * subscribeUser list is the only field with extra handling: immutableCopyOf in the constructor,
 * copyOf in the builder's copy constructor and checkForNulls in its setter.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AlbumInfoResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the matching fields; unset fields stay null, so callers needing these values must
   * apply them.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /**
   * state and msg are REQUIRED, so build() throws unless both are set; result is optional and may
   * be null.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Direct constructor skips the required-field check done in Builder.build().
   */
  public AlbumInfoResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * setBuilder lets the Message base class take over state held by the builder once the declared
   * fields are assigned.
   */
  private AlbumInfoResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlbumInfoResp)) return false;
    AlbumInfoResp o = (AlbumInfoResp) other;
    // Compares through the base class's equals helper field by field; result is compared with
    // Result.equals, which includes the subscriber list.
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // Cached hash where 0 marks "not computed", so a message hashing to 0 is recomputed each time.
    // Example: state=2L, msg=null, result=null gives 2, then 2*37+0 = 74, then 74*37+0 = 2738.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AlbumInfoResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * Copies every field from an existing message so one value can be changed and rebuilt; a null
     * message leaves the builder empty.
     */
    public Builder(AlbumInfoResp message) {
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
    public AlbumInfoResp build() {
      // Throws if state or msg is null; a missing result is allowed.
      checkRequiredFields();
      return new AlbumInfoResp(this);
    }
  }

  /**
   * Album details: every field except subscribeUser is REQUIRED, so Result.Builder.build() fails
   * unless all thirteen are set, while the repeated list may be left unset.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ALBUMID = 0L;
    public static final String DEFAULT_ALBUMNAME = "";
    public static final String DEFAULT_ALBUMCOVER = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Long DEFAULT_LASTUPDTIME = 0L;
    public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
    public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
    public static final Boolean DEFAULT_SUBSCRIBESTATE = false;
    public static final String DEFAULT_ALBUMDESC = "";
    /**
     * Default for the repeated subscriber list is an empty list.
     */
    public static final List<SubscribeUser> DEFAULT_SUBSCRIBEUSER = Collections.emptyList();
    public static final Long DEFAULT_LEVEL = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long albumId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String albumName;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String albumCover;

    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String avatar;

    @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String nickname;

    @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long createTime;

    @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastUpdTime;

    /**
     * subscribeCount is its own required field and is not derived here from the size of the
     * subscribeUser list, so the two can differ.
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long subscribeCount;

    @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long albumVoiceCount;

    /**
     * In hashCode this Boolean contributes 1231 for true and 1237 for false, per Boolean.hashCode.
     */
    @ProtoField(tag = 11, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean subscribeState;

    @ProtoField(tag = 12, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String albumDesc;

    /**
     * Repeated field holding zero or more SubscribeUser messages under tag 13.
     */
    @ProtoField(tag = 13, messageType = SubscribeUser.class, label = Message.Label.REPEATED)
    public final List<SubscribeUser> subscribeUser;

    @ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long level;

    public Result(Long albumId, String albumName, String albumCover, Long userId, String avatar, String nickname, Long createTime, Long lastUpdTime, Long subscribeCount, Long albumVoiceCount, Boolean subscribeState, String albumDesc, List<SubscribeUser> subscribeUser, Long level) {
      this.albumId = albumId;
      this.albumName = albumName;
      this.albumCover = albumCover;
      this.userId = userId;
      this.avatar = avatar;
      this.nickname = nickname;
      this.createTime = createTime;
      this.lastUpdTime = lastUpdTime;
      this.subscribeCount = subscribeCount;
      this.albumVoiceCount = albumVoiceCount;
      this.subscribeState = subscribeState;
      this.albumDesc = albumDesc;
      // The list is the only argument passed through immutableCopyOf; every other argument is
      // stored as given.
      this.subscribeUser = immutableCopyOf(subscribeUser);
      this.level = level;
    }

    private Result(Builder builder) {
      // Argument order must match the public constructor's parameters; swapping two Long arguments
      // such as createTime and lastUpdTime would compile and silently misassign them.
      this(builder.albumId, builder.albumName, builder.albumCover, builder.userId, builder.avatar, builder.nickname, builder.createTime, builder.lastUpdTime, builder.subscribeCount, builder.albumVoiceCount, builder.subscribeState, builder.albumDesc, builder.subscribeUser, builder.level);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      // Compares all fourteen fields; two results differ if any one field differs, including the
      // subscriber list.
      return equals(albumId, o.albumId)
          && equals(albumName, o.albumName)
          && equals(albumCover, o.albumCover)
          && equals(userId, o.userId)
          && equals(avatar, o.avatar)
          && equals(nickname, o.nickname)
          && equals(createTime, o.createTime)
          && equals(lastUpdTime, o.lastUpdTime)
          && equals(subscribeCount, o.subscribeCount)
          && equals(albumVoiceCount, o.albumVoiceCount)
          && equals(subscribeState, o.subscribeState)
          && equals(albumDesc, o.albumDesc)
          && equals(subscribeUser, o.subscribeUser)
          && equals(level, o.level);
    }

    @Override
    public int hashCode() {
      // Same caching scheme as the outer message; with albumId=5L the seed is 5 before the
      // remaining thirteen fields fold in as result*37 + fieldHash, and the products wrap around
      // in int arithmetic, so negative hashes are normal.
      int result = hashCode;
      if (result == 0) {
        result = albumId != null ? albumId.hashCode() : 0;
        result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
        result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
        result = result * 37 + (userId != null ? userId.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
        result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
        result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
        result = result * 37 + (subscribeState != null ? subscribeState.hashCode() : 0);
        result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
        // A null list contributes 1, the same value List.hashCode gives an empty list, so a null
        // and an empty subscriber list hash alike.
        result = result * 37 + (subscribeUser != null ? subscribeUser.hashCode() : 1);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long albumId;
      public String albumName;
      public String albumCover;
      public Long userId;
      public String avatar;
      public String nickname;
      public Long createTime;
      public Long lastUpdTime;
      public Long subscribeCount;
      public Long albumVoiceCount;
      public Boolean subscribeState;
      public String albumDesc;
      public List<SubscribeUser> subscribeUser;
      public Long level;

      public Builder() {
      }

      /**
       * Scalar fields are taken directly from the message, while the list goes through copyOf
       * before the builder holds it.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.albumId = message.albumId;
        this.albumName = message.albumName;
        this.albumCover = message.albumCover;
        this.userId = message.userId;
        this.avatar = message.avatar;
        this.nickname = message.nickname;
        this.createTime = message.createTime;
        this.lastUpdTime = message.lastUpdTime;
        this.subscribeCount = message.subscribeCount;
        this.albumVoiceCount = message.albumVoiceCount;
        this.subscribeState = message.subscribeState;
        this.albumDesc = message.albumDesc;
        this.subscribeUser = copyOf(message.subscribeUser);
        this.level = message.level;
      }

      public Builder albumId(Long albumId) {
        this.albumId = albumId;
        return this;
      }

      public Builder albumName(String albumName) {
        this.albumName = albumName;
        return this;
      }

      public Builder albumCover(String albumCover) {
        this.albumCover = albumCover;
        return this;
      }

      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }

      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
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

      public Builder subscribeCount(Long subscribeCount) {
        this.subscribeCount = subscribeCount;
        return this;
      }

      public Builder albumVoiceCount(Long albumVoiceCount) {
        this.albumVoiceCount = albumVoiceCount;
        return this;
      }

      public Builder subscribeState(Boolean subscribeState) {
        this.subscribeState = subscribeState;
        return this;
      }

      public Builder albumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
        return this;
      }

      public Builder subscribeUser(List<SubscribeUser> subscribeUser) {
        // checkForNulls screens the list for null elements as it is set; assigning the public
        // subscribeUser field directly bypasses that check.
        this.subscribeUser = checkForNulls(subscribeUser);
        return this;
      }

      public Builder level(Long level) {
        this.level = level;
        return this;
      }

      @Override
      public Result build() {
        // Throws unless all thirteen required fields are set; subscribeUser may stay null.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * 订阅者
   */
  public static final class SubscribeUser extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final String DEFAULT_PROFILE = "";
    public static final Boolean DEFAULT_FOLLOWSTATE = false;
    public static final Long DEFAULT_FRIENDSTATE = 0L;

    /**
     * userId, avatar, level, nickname and signature are REQUIRED; profile, followState and
     * friendState (tags 6 to 8) are optional and may stay null after build().
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String avatar;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long level;

    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String nickname;

    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String signature;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String profile;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean followState;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long friendState;

    /**
     * Stores the eight values as given without checking the five required ones.
     */
    public SubscribeUser(Long userId, String avatar, Long level, String nickname, String signature, String profile, Boolean followState, Long friendState) {
      this.userId = userId;
      this.avatar = avatar;
      this.level = level;
      this.nickname = nickname;
      this.signature = signature;
      this.profile = profile;
      this.followState = followState;
      this.friendState = friendState;
    }

    /**
     * Same argument order as the public constructor; optional profile, followState and friendState
     * may arrive as null.
     */
    private SubscribeUser(Builder builder) {
      this(builder.userId, builder.avatar, builder.level, builder.nickname, builder.signature, builder.profile, builder.followState, builder.friendState);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SubscribeUser)) return false;
      SubscribeUser o = (SubscribeUser) other;
      return equals(userId, o.userId)
          && equals(avatar, o.avatar)
          && equals(level, o.level)
          && equals(nickname, o.nickname)
          && equals(signature, o.signature)
          && equals(profile, o.profile)
          && equals(followState, o.followState)
          && equals(friendState, o.friendState);
    }

    @Override
    public int hashCode() {
      // Cached like the other messages; a subscriber whose only non-null field is friendState=4L
      // hashes to 4, since the leading zeros stay zero under *37.
      int result = hashCode;
      if (result == 0) {
        result = userId != null ? userId.hashCode() : 0;
        result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
        result = result * 37 + (level != null ? level.hashCode() : 0);
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (signature != null ? signature.hashCode() : 0);
        result = result * 37 + (profile != null ? profile.hashCode() : 0);
        result = result * 37 + (followState != null ? followState.hashCode() : 0);
        result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Fields are public and mutable; each build() call creates a new SubscribeUser, so one builder
     * can produce several entries for a subscriber list.
     */
    public static final class Builder extends Message.Builder<SubscribeUser> {

      public Long userId;
      public String avatar;
      public Long level;
      public String nickname;
      public String signature;
      public String profile;
      public Boolean followState;
      public Long friendState;

      public Builder() {
      }

      /**
       * Copy constructor for edit-and-rebuild; a null message leaves all eight fields null.
       */
      public Builder(SubscribeUser message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.avatar = message.avatar;
        this.level = message.level;
        this.nickname = message.nickname;
        this.signature = message.signature;
        this.profile = message.profile;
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

      public Builder profile(String profile) {
        this.profile = profile;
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
        // Throws if any of the five required fields is null; the three optional ones may be unset.
        checkRequiredFields();
        return new SubscribeUser(this);
      }
    }
  }
}
