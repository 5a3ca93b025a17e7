/*
 * A Wire protobuf message for a response that holds a numeric state, a text msg and an optional
 * Result, which in turn holds three paging counters and a repeated list of ObjUser profile
 * entries. Each of the three message types is built through its own nested Builder: build() first
 * checks the REQUIRED fields, then calls the private constructor, which copies the builder's
 * fields through the public constructor and passes the builder to setBuilder. Data flows inward to
 * outward: ObjUser entries go into Result.Builder.objUser, the built Result goes into
 * Builder.result, and the outer build() produces the response. All three types compare every field
 * in equals and cache their hashCode in the inherited hashCode field.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwAppHotAnchorListResp extends Message
{
    /**
     * Constructors never apply these defaults, so an unset field stays null on the object; readers
     * substitute the DEFAULT_ value when they find null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 and 2 are REQUIRED, so the outer build() rejects a builder whose state or msg is
     * still null.
     */
    @ProtoField( tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
    public final Long state;

    @ProtoField( tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
    public final String msg;

    /**
     * With no label, result is optional: a response can be built with no Result at all, and the
     * outer build() does not check it.
     */
    @ProtoField( tag = 3 )
    public final HwAppHotAnchorListResp.Result result;

    /**
     * The public constructor skips the required-field check that build() performs, so it can
     * create a message with null state or msg.
     */
    public HwAppHotAnchorListResp( Long state, String msg, HwAppHotAnchorListResp.Result result )
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwAppHotAnchorListResp( HwAppHotAnchorListResp.Builder builder )
    {
        this( builder.state, builder.msg, builder.result );
        // setBuilder runs after the field copy so that the builder's extra data is attached to the
        // finished message. The field values have already been taken from the builder by this
        // point.
        this.setBuilder( builder );
    }

    @Override
    public boolean equals( Object other )
    {
        // A null argument fails the instanceof test and yields false. A different subclass of
        // Message also yields false, even when its fields match.
        boolean result;
        if ( other == this )
        {
            result = true;
        }
        else
        {
            boolean matches;
            check:
            {
                if ( other instanceof HwAppHotAnchorListResp )
                {
                    HwAppHotAnchorListResp o = ( HwAppHotAnchorListResp ) other;
                    // The inherited two-argument equals treats two nulls as equal, so a pair of
                    // messages that both lack result still match.
                    if ( equals( this.state, o.state ) && equals( this.msg, o.msg ) && equals( this.result, o.result ) )
                    {
                        matches = true;
                        break check;
                    }
                }

                matches = false;
            }

            result = matches;
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        // Zero in the hashCode field means the hash has not been computed yet. A message whose
        // fields really do hash to 0 is recomputed on every call, but the answer it gives is the
        // same each time.
        int result = this.hashCode;
        if ( result == 0 )
        {
            // Fields are folded in with a multiplier of 37 and null counts as 0. For example,
            // state=1L, msg=null and result=null give 1, then 1*37+0=37, then 37*37+0=1369.
            int i = this.state != null ? this.state.hashCode() : 0;
            i = i * 37 + ( this.msg != null ? this.msg.hashCode() : 0 );
            result = i * 37 + ( this.result != null ? this.result.hashCode() : 0 );
            this.hashCode = result;
        }

        return result;
    }

    public static final class Result extends Message
    {
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        /**
         * Shared empty-list default for objUser, for callers that treat a missing list as having
         * no entries.
         */
        public static final List<HwAppHotAnchorListResp.ObjUser> DEFAULT_OBJUSER = Collections.emptyList();
        private static final long serialVersionUID = 0L;

        @ProtoField( tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long lastReqTime;

        @ProtoField( tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long pageCount;

        @ProtoField( tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long totalCount;

        /**
         * REPEATED field: the entries are written in list order under tag 4, and each one is
         * encoded as a nested ObjUser message.
         */
        @ProtoField( tag = 4, label = Message.Label.REPEATED, messageType = HwAppHotAnchorListResp.ObjUser.class )
        public final List<HwAppHotAnchorListResp.ObjUser> objUser;

        public Result( Long lastReqTime, Long pageCount, Long totalCount, List<HwAppHotAnchorListResp.ObjUser> objUser )
        {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // immutableCopyOf stores the list in a form that callers cannot modify through this
            // message.
            this.objUser = immutableCopyOf( objUser );
        }

        private Result( HwAppHotAnchorListResp.Result.Builder builder )
        {
            this( builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objUser );
            // As in the outer type, the fields are copied before setBuilder is called.
            this.setBuilder( builder );
        }

        @Override
        public boolean equals( Object other )
        {
            boolean result;
            if ( other == this )
            {
                result = true;
            }
            else
            {
                boolean matches;
                check:
                {
                    if ( other instanceof HwAppHotAnchorListResp.Result )
                    {
                        HwAppHotAnchorListResp.Result o = ( HwAppHotAnchorListResp.Result ) other;
                        // The objUser lists are compared element by element, so two pages holding
                        // the same users in a different order are not equal.
                        if ( equals( this.lastReqTime, o.lastReqTime ) && equals( this.pageCount, o.pageCount ) && equals( this.totalCount, o.totalCount ) && equals( this.objUser, o.objUser ) )
                        {
                            matches = true;
                            break check;
                        }
                    }

                    matches = false;
                }

                result = matches;
            }

            return result;
        }

        @Override
        public int hashCode()
        {
            int result = this.hashCode;
            if ( result == 0 )
            {
                // The same 37-multiplier fold as the outer type. For example, lastReqTime=2L with
                // the other counters null gives 2, then 74, then 2738, and the list then adds its
                // own term.
                int i = this.lastReqTime != null ? this.lastReqTime.hashCode() : 0;
                i = i * 37 + ( this.pageCount != null ? this.pageCount.hashCode() : 0 );
                i = i * 37 + ( this.totalCount != null ? this.totalCount.hashCode() : 0 );
                // a missing list hashes as 1
                result = i * 37 + ( this.objUser != null ? this.objUser.hashCode() : 1 );
                this.hashCode = result;
            }

            return result;
        }

        /**
         * The fields are public and mutable, and nothing is checked until build(). Setting a field
         * directly bypasses the null-element check in objUser(List).
         */
        public static final class Builder extends Message.Builder<HwAppHotAnchorListResp.Result>
        {
            public Long lastReqTime;
            public Long pageCount;
            public Long totalCount;
            public List<HwAppHotAnchorListResp.ObjUser> objUser;

            public Builder()
            {
            }

            /**
             * Passing null gives an empty builder. Otherwise the builder starts from every field
             * of the given message, so that a caller can change a few fields and build again.
             */
            public Builder( HwAppHotAnchorListResp.Result message )
            {
                super( message );
                if ( message != null )
                {
                    this.lastReqTime = message.lastReqTime;
                    this.pageCount = message.pageCount;
                    this.totalCount = message.totalCount;
                    // The list goes through copyOf, so the builder gets its own list instead of
                    // the message's stored one.
                    this.objUser = HwAppHotAnchorListResp.Result.copyOf( message.objUser );
                }

            }

            public HwAppHotAnchorListResp.Result.Builder lastReqTime( Long lastReqTime )
            {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public HwAppHotAnchorListResp.Result.Builder pageCount( Long pageCount )
            {
                this.pageCount = pageCount;
                return this;
            }

            public HwAppHotAnchorListResp.Result.Builder totalCount( Long totalCount )
            {
                this.totalCount = totalCount;
                return this;
            }

            public HwAppHotAnchorListResp.Result.Builder objUser( List<HwAppHotAnchorListResp.ObjUser> objUser )
            {
                // checkForNulls rejects a list that holds a null element here, at set time, before
                // it can reach the encoded output.
                this.objUser = checkForNulls( objUser );
                return this;
            }

            @Override
            public HwAppHotAnchorListResp.Result build()
            {
                // checkRequiredFields covers only lastReqTime, pageCount and totalCount. An absent
                // objUser list is allowed because the field is REPEATED, not REQUIRED.
                this.checkRequiredFields();
                return new HwAppHotAnchorListResp.Result( this );
            }
        }
    }

    public static final class Builder extends Message.Builder<HwAppHotAnchorListResp>
    {
        public Long state;
        public String msg;
        public HwAppHotAnchorListResp.Result result;

        public Builder()
        {
        }

        public Builder( HwAppHotAnchorListResp message )
        {
            super( message );
            if ( message != null )
            {
                this.state = message.state;
                this.msg = message.msg;
                // The nested Result is an immutable message, so the builder holds the same
                // instance rather than a copy.
                this.result = message.result;
            }

        }

        public HwAppHotAnchorListResp.Builder state( Long state )
        {
            this.state = state;
            return this;
        }

        public HwAppHotAnchorListResp.Builder msg( String msg )
        {
            this.msg = msg;
            return this;
        }

        /**
         * Takes an already built Result. The nested builder has to be finished before this call,
         * because the outer build() does not validate the inner fields again.
         */
        public HwAppHotAnchorListResp.Builder result( HwAppHotAnchorListResp.Result result )
        {
            this.result = result;
            return this;
        }

        @Override
        public HwAppHotAnchorListResp build()
        {
            // Fails when state or msg is null. A null result passes because that field is
            // optional.
            this.checkRequiredFields();
            return new HwAppHotAnchorListResp( this );
        }
    }

    public static final class ObjUser extends Message
    {
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        /**
         * The Boolean default for followState is false. As with the other defaults, the
         * constructors do not apply it.
         */
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        private static final long serialVersionUID = 0L;

        /**
         * All eight ObjUser fields are REQUIRED, so every entry in a list must have every value
         * set before its build() succeeds.
         */
        @ProtoField( tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long userId;

        @ProtoField( tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
        public final String nickname;

        @ProtoField( tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
        public final String avatar;

        @ProtoField( tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long level;

        @ProtoField( tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
        public final String signature;

        @ProtoField( tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long voiceCount;

        @ProtoField( tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
        public final Long followerCount;

        @ProtoField( tag = 8, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED )
        public final Boolean followState;

        public ObjUser( Long userId, String nickname, String avatar, Long level, String signature, Long voiceCount, Long followerCount, Boolean followState )
        {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.signature = signature;
            this.voiceCount = voiceCount;
            this.followerCount = followerCount;
            this.followState = followState;
        }

        private ObjUser( HwAppHotAnchorListResp.ObjUser.Builder builder )
        {
            this( builder.userId, builder.nickname, builder.avatar, builder.level, builder.signature, builder.voiceCount, builder.followerCount, builder.followState );
            // Order as in the outer type: the fields are copied first, then the builder is
            // attached.
            this.setBuilder( builder );
        }

        @Override
        public boolean equals( Object other )
        {
            boolean result;
            if ( other == this )
            {
                result = true;
            }
            else
            {
                boolean matches;
                check:
                {
                    if ( other instanceof HwAppHotAnchorListResp.ObjUser )
                    {
                        HwAppHotAnchorListResp.ObjUser o = ( HwAppHotAnchorListResp.ObjUser ) other;
                        // Comparison stops at the first field that differs. Because nulls match
                        // each other, two entries built with the public constructor and all-null
                        // fields are equal.
                        if ( equals( this.userId, o.userId ) && equals( this.nickname, o.nickname ) && equals( this.avatar, o.avatar ) && equals( this.level, o.level ) && equals( this.signature, o.signature ) && equals( this.voiceCount, o.voiceCount ) && equals( this.followerCount, o.followerCount ) && equals( this.followState, o.followState ) )
                        {
                            matches = true;
                            break check;
                        }
                    }

                    matches = false;
                }

                result = matches;
            }

            return result;
        }

        @Override
        public int hashCode()
        {
            int result = this.hashCode;
            if ( result == 0 )
            {
                // This is an eight-step fold with multiplier 37, cached like the others. Integer
                // overflow is expected here and only wraps the value.
                int i = this.userId != null ? this.userId.hashCode() : 0;
                i = i * 37 + ( this.nickname != null ? this.nickname.hashCode() : 0 );
                i = i * 37 + ( this.avatar != null ? this.avatar.hashCode() : 0 );
                i = i * 37 + ( this.level != null ? this.level.hashCode() : 0 );
                i = i * 37 + ( this.signature != null ? this.signature.hashCode() : 0 );
                i = i * 37 + ( this.voiceCount != null ? this.voiceCount.hashCode() : 0 );
                i = i * 37 + ( this.followerCount != null ? this.followerCount.hashCode() : 0 );
                result = i * 37 + ( this.followState != null ? this.followState.hashCode() : 0 );
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<HwAppHotAnchorListResp.ObjUser>
        {
            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public String signature;
            public Long voiceCount;
            public Long followerCount;
            public Boolean followState;

            public Builder()
            {
            }

            /**
             * A null message gives an empty builder. Otherwise all eight fields are copied
             * directly, since each one is an immutable boxed value or String.
             */
            public Builder( HwAppHotAnchorListResp.ObjUser message )
            {
                super( message );
                if ( message != null )
                {
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                    this.level = message.level;
                    this.signature = message.signature;
                    this.voiceCount = message.voiceCount;
                    this.followerCount = message.followerCount;
                    this.followState = message.followState;
                }

            }

            public HwAppHotAnchorListResp.ObjUser.Builder userId( Long userId )
            {
                this.userId = userId;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder nickname( String nickname )
            {
                this.nickname = nickname;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder avatar( String avatar )
            {
                this.avatar = avatar;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder level( Long level )
            {
                this.level = level;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder signature( String signature )
            {
                this.signature = signature;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder voiceCount( Long voiceCount )
            {
                this.voiceCount = voiceCount;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder followerCount( Long followerCount )
            {
                this.followerCount = followerCount;
                return this;
            }

            public HwAppHotAnchorListResp.ObjUser.Builder followState( Boolean followState )
            {
                this.followState = followState;
                return this;
            }

            @Override
            public HwAppHotAnchorListResp.ObjUser build()
            {
                // Rejects the builder if any of the eight fields is still null. Setting
                // followState to false counts as set.
                this.checkRequiredFields();
                return new HwAppHotAnchorListResp.ObjUser( this );
            }
        }
    }
}
