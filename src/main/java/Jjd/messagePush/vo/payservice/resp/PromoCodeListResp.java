/*
 * Defines the Wire protobuf response that carries a list of promo codes. The top-level message
 * holds a status number, a text message and an optional Result, and Result holds a repeated list
 * of ObjPromo entries with nine required fields each. Every level is immutable and is made either
 * through its public constructor or through its nested Builder, whose build validates REQUIRED
 * fields and then calls the private constructor that passes the builder to setBuilder. equals and
 * hashCode work field by field, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PromoCodeListResp extends Message {

    /**
     * Zero and empty defaults for state and msg; nothing in this file swaps them in for a null
     * field, so a reader of the message has to apply them itself.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers are the field identities on the wire, so changing one breaks decoding against
     * peers that still use the old number. REQUIRED marks state and msg for the builder's
     * checkRequiredFields.
     */
    @ProtoField(tag = 1, type = Datatype.INT64,label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING,label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * No label makes this optional, so a response may be built with result left null and carry
     * only state and msg.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the values as given without the REQUIRED check that Builder.build runs, so this path
     * can yield a response with a null state or msg.
     */
    public PromoCodeListResp(Long state, String msg, Result result){
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Builder path: takes the three fields from the builder, then setBuilder lets the Wire base
     * keep the builder-held state it tracks.
     */
    private PromoCodeListResp(PromoCodeListResp.Builder builder){
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof PromoCodeListResp))
        {
            return false;
        } else
        {
            PromoCodeListResp promocodelistresp = (PromoCodeListResp)o;
            // The Message helper compares nullable values, so two responses with equal state and
            // msg and a null result are equal. A non-null result compares through Result.equals
            // and from there into each ObjPromo.
            return equals(state, promocodelistresp.state) && equals(msg, promocodelistresp.msg) && equals(result, promocodelistresp.result);
        }
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is the cache, and 0 means not yet computed, so a message
        // whose real hash is 0 is recomputed on every call.
        int result1 = hashCode;
        if (result1 == 0) {
            int i = state == null ? 0 : state.hashCode();
            int j = msg == null ? 0 : msg.hashCode();
            int k = result == null ? 0 : result.hashCode();
            // Example: state 1, msg empty and result null give (1*37+0)*37+0 = 1369.
            result1 = (i * 37 + j) * 37 + k;
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<PromoCodeListResp>{

        public Long state;
        public String msg;
        public Result result;

        public Builder(){
        }

        @Override
        public PromoCodeListResp build() {
            // Throws before construction if state or msg is still null, so build never returns a
            // response missing a REQUIRED field. A null result is accepted.
            checkRequiredFields();
           return new PromoCodeListResp(this);
        }

        /**
         * Starts a builder from an existing response. A null argument leaves every field null;
         * otherwise the fields are taken by reference, so the builder shares the same Result
         * instance.
         */
        public Builder(PromoCodeListResp promocodelistresp)
        {
            super(promocodelistresp);
            if(promocodelistresp == null)
            {
                return;
            } else
            {
                state = promocodelistresp.state;
                msg = promocodelistresp.msg;
                result = promocodelistresp.result;
                return;
            }
        }

        /**
         * Each setter returns the builder, so calls chain in any order before build.
         */
        public Builder state(Long state){
            this.state = state;
            return  this;
        }

        public Builder msg(String msg){
            this.msg = msg;
            return  this;
        }

        public Builder result(Result result){
            this.result = result;
            return  this;
        }


    }

    /**
     * Nested message wrapping the repeated promo entries; it has no REQUIRED field of its own.
     */
    public static final class Result extends Message
    {


        @ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjPromo.class)
        public final List<ObjPromo> objPromo;
        private static final long serialVersionUID = 0L;
        public static final List<ObjPromo> DEFAULT_OBJPROMO = Collections.emptyList();

        public Result(List<ObjPromo> objPromo)
        {
            // The public path and the builder path both pass the list through immutableCopyOf, so
            // a list given directly and one set on the Builder are stored the same way.
            this.objPromo = immutableCopyOf(objPromo);
        }

        private Result(Builder builder)
        {
            this(builder.objPromo);
            setBuilder(builder);
        }

        public boolean equals(Object obj)
        {
            if(obj == this)
            {
                return true;
            }
            if(!(obj instanceof Result))
            {
                return false;
            } else
            {
                Result result1 = (Result)obj;
                // List equality goes element by element in order, so the same promos in a
                // different order make two Results unequal.
                return equals(objPromo, result1.objPromo);
            }
        }

        public int hashCode()
        {
            int i = hashCode;
            if(i == 0)
            {
                // A null list hashes to 1 rather than 0, so its cached value sticks. Under the
                // List contract an empty list also hashes to 1.
                i = objPromo == null ? 1 : objPromo.hashCode();
                hashCode = i;
            }
            return i;
        }




        public static final class Builder extends Message.Builder<Result>
        {

            public java.util.List<ObjPromo> objPromo;

            public Builder()
            {
            }

            /**
             * There is no checkRequiredFields call here, because Result declares only a repeated
             * field, which has no REQUIRED label.
             */
            public Result build()
            {
                return new Result(this);
            }

            /**
             * A null source leaves objPromo null; otherwise the builder starts from copyOf of the
             * source's list.
             */
            public Builder(Result result)
            {
                super(result);
                if(result == null)
                {
                    return;
                } else
                {
                    objPromo = copyOf(result.objPromo);
                    return;
                }
            }

            public Builder objPromo(java.util.List<ObjPromo> objpromo)
            {
                // The list goes through checkForNulls before it is kept, which screens its
                // elements at set time rather than at build.
                objPromo = checkForNulls(objpromo);
                return this;
            }
        }


        /**
         * One promo entry. All nine fields are REQUIRED, so ObjPromo.Builder.build refuses an
         * entry with any field unset.
         */
        public static final class ObjPromo extends Message
        {

            @ProtoField(tag = 1, type = Datatype.INT64,label = Message.Label.REQUIRED)
            public final Long promoId;
            @ProtoField(tag = 2, type = Datatype.INT64,label = Message.Label.REQUIRED)
            public final Long promoType;
            @ProtoField(tag = 3, type = Datatype.STRING,label = Message.Label.REQUIRED)
            public final String promoCode;
            /**
             * promoPrice and limitPrice travel as protobuf doubles, that is binary floating point,
             * so values such as 0.1 are not held exactly.
             */
            @ProtoField(tag = 4, type = Datatype.DOUBLE,label = Message.Label.REQUIRED)
            public final Double promoPrice;
            @ProtoField(tag = 5, type = Datatype.DOUBLE,label = Message.Label.REQUIRED)
            public final Double limitPrice;
            @ProtoField(tag = 6, type = Datatype.INT64,label = Message.Label.REQUIRED)
            public final Long albumId;
            /**
             * beginTime and endTime are plain 64-bit integers; this code attaches no unit or epoch
             * to them.
             */
            @ProtoField(tag = 7, type = Datatype.INT64,label = Message.Label.REQUIRED)
            public final Long beginTime;
            @ProtoField(tag = 8, type = Datatype.INT64,label = Message.Label.REQUIRED)
            public final Long endTime;
            @ProtoField(tag = 9, type = Datatype.INT64,label = Message.Label.REQUIRED)
            public final Long status;
            /**
             * Zero and empty defaults per field; this class never applies them to a null field
             * itself.
             */
            public static final Long DEFAULT_PROMOID = 0L;
            public static final Long DEFAULT_PROMOTYPE = 0L;
            public static final String DEFAULT_PROMOCODE = "";
            public static final Double DEFAULT_PROMOPRICE = 0D;
            public static final Double DEFAULT_LIMITPRICE = 0D;
            public static final Long DEFAULT_ALBUMID = 0L;
            public static final Long DEFAULT_BEGINTIME = 0L;
            public static final Long DEFAULT_ENDTIME = 0L;
            public static final Long DEFAULT_STATUS = 0L;
            private static final long serialVersionUID = 0L;

            /**
             * Assigns all nine values as given and skips the REQUIRED check that Builder.build
             * performs.
             */
            public ObjPromo(Long promoId, Long promoType, String promoCode, Double promoPrice, Double limitPrice, Long albumId, Long beginTime, Long endTime, Long status)
            {
                this.promoId = promoId;
                this.promoType = promoType;
                this.promoCode = promoCode;
                this.promoPrice = promoPrice;
                this.limitPrice = limitPrice;
                this.albumId = albumId;
                this.beginTime = beginTime;
                this.endTime = endTime;
                this.status = status;
            }

            private ObjPromo(Builder builder)
            {
                this(builder.promoId, builder.promoType, builder.promoCode, builder.promoPrice, builder.limitPrice, builder.albumId, builder.beginTime, builder.endTime, builder.status);
                setBuilder(builder);
            }

            public boolean equals(Object obj)
            {
                if(obj == this)
                {
                    return true;
                }
                if(!(obj instanceof ObjPromo))
                {
                    return false;
                } else
                {
                    ObjPromo objpromo = (ObjPromo)obj;
                    // Compares all nine fields with the null-aware helper. The Double fields
                    // compare through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
                    return equals(promoId, objpromo.promoId) && equals(promoType, objpromo.promoType) && equals(promoCode, objpromo.promoCode) && equals(promoPrice, objpromo.promoPrice) && equals(limitPrice, objpromo.limitPrice) && equals(albumId, objpromo.albumId) && equals(beginTime, objpromo.beginTime) && equals(endTime, objpromo.endTime) && equals(status, objpromo.status);
                }
            }

            public int hashCode()
            {
                int i = hashCode;
                if(i == 0)
                {
                    int j = promoId == null ? 0 : promoId.hashCode();
                    int k = promoType == null ? 0 : promoType.hashCode();
                    int l = promoCode == null ? 0 : promoCode.hashCode();
                    int i1 = promoPrice == null ? 0 : promoPrice.hashCode();
                    int j1 = limitPrice == null ? 0 : limitPrice.hashCode();
                    int k1 = albumId == null ? 0 : albumId.hashCode();
                    int l1 = beginTime == null ? 0 : beginTime.hashCode();
                    int i2 = endTime == null ? 0 : endTime.hashCode();
                    i = status == null ? 0 : status.hashCode();
                    // This is the usual fold written inside out:
                    // ((promoId*37+promoType)*37+promoCode)... *37+status. An entry whose fields
                    // are all zero or empty hashes to 0, because Long 0, Double 0.0 and "" each
                    // hash to 0, so it is recomputed on every call.
                    i = (i2 + (l1 + (k1 + (j1 + (i1 + (l + (k + j * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37 + i;
                    hashCode = i;
                }
                return i;
            }

            public static final class Builder extends com.squareup.wire.Message.Builder<ObjPromo>
            {

                public Long promoId;
                public Long promoType;
                public String promoCode;
                public Double promoPrice;
                public Double limitPrice;
                public Long albumId;
                public Long beginTime;
                public Long endTime;
                public Long status;

                public ObjPromo build()
                {
                    // Throws if any of the nine fields is still null, before the private
                    // constructor runs.
                    checkRequiredFields();
                    return new ObjPromo(this);
                }

                public Builder albumId(Long albumId)
                {
                    this.albumId = albumId;
                    return this;
                }

                public Builder beginTime(Long beginTime)
                {
                    this.beginTime = beginTime;
                    return this;
                }

                public Builder endTime(Long endTime)
                {
                    this.endTime = endTime;
                    return this;
                }

                public Builder limitPrice(Double limitPrice)
                {
                    this.limitPrice = limitPrice;
                    return this;
                }

                public Builder promoCode(String promoCode)
                {
                    this.promoCode = promoCode;
                    return this;
                }

                public Builder promoId(Long promoId)
                {
                    this.promoId = promoId;
                    return this;
                }

                public Builder promoPrice(Double promoPrice)
                {
                    this.promoPrice = promoPrice;
                    return this;
                }

                public Builder promoType(Long promoType)
                {
                    this.promoType = promoType;
                    return this;
                }

                public Builder status(Long status)
                {
                    this.status = status;
                    return this;
                }

                public Builder()
                {
                }

                /**
                 * A null entry leaves the builder empty. Otherwise all nine values are taken over,
                 * so changing one field and calling build yields an edited copy.
                 */
                public Builder(ObjPromo objpromo)
                {
                    super(objpromo);
                    if(objpromo == null)
                    {
                        return;
                    } else
                    {
                        promoId = objpromo.promoId;
                        promoType = objpromo.promoType;
                        promoCode = objpromo.promoCode;
                        promoPrice = objpromo.promoPrice;
                        limitPrice = objpromo.limitPrice;
                        albumId = objpromo.albumId;
                        beginTime = objpromo.beginTime;
                        endTime = objpromo.endTime;
                        status = objpromo.status;
                        return;
                    }
                }
            }


        }


    }
}
