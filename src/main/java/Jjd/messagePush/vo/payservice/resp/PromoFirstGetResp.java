/*
 * Defines the Wire protobuf response with a status number, a text message and an optional Result
 * holding an end time, a promo price and a limit price. Both levels are immutable messages, made
 * through a public constructor or through their nested Builder. Each Builder.build first runs
 * checkRequiredFields and then calls the private constructor, which takes the fields and passes
 * the builder to setBuilder. equals and hashCode work field by field, and the hash is cached in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PromoFirstGetResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty defaults for state and msg; nothing here substitutes them for null, so
     * readers apply them themselves.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64,label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING,label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * Unlabelled, so optional: a response may carry only state and msg, with result null.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the values directly, without the REQUIRED check that Builder.build runs.
     */
    public PromoFirstGetResp(Long state, String msg, Result result){
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private PromoFirstGetResp(PromoFirstGetResp.Builder builder){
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
        if(!(o instanceof PromoFirstGetResp))
        {
            return false;
        } else
        {
            PromoFirstGetResp promofirstgetresp = (PromoFirstGetResp)o;
            return equals(state, promofirstgetresp.state) && equals(msg, promofirstgetresp.msg) && equals(result, promofirstgetresp.result);
        }
    }

    @Override
    public int hashCode() {
        int result1 = hashCode;
        if (result1 == 0) {
            int i = state == null ? 0 : state.hashCode();
            int j = msg == null ? 0 : msg.hashCode();
            int k = result == null ? 0 : result.hashCode();
            // Example: state 2, msg null and result null give (2*37+0)*37+0 = 2738.
            result1 = (i * 37 + j) * 37 + k;
            hashCode = result1;
        }
        return result1;
    }




    public static final class Builder extends Message.Builder<PromoFirstGetResp>{

        public Long state;
        public String msg;
        public Result result;

        public Builder(){
        }

        @Override
        public PromoFirstGetResp build() {
            // Throws if state or msg is still null; result may stay null.
            checkRequiredFields();
           return new PromoFirstGetResp(this);
        }

        /**
         * Null gives an empty builder. Otherwise the fields are taken by reference, so the same
         * Result instance is shared.
         */
        public Builder(PromoFirstGetResp promofirstgetresp)
        {
            super(promofirstgetresp);
            if(promofirstgetresp == null)
            {
                return;
            } else
            {
                state = promofirstgetresp.state;
                msg = promofirstgetresp.msg;
                result = promofirstgetresp.result;
                return;
            }
        }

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
     * Nested payload whose three fields are all REQUIRED.
     */
    public static final class Result extends Message
    {


        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ENDTIME = 0L;
        public static final Double DEFAULT_PROMOPRICE = 0D;
        public static final Double DEFAULT_LIMITPRICE = 0D;
        @ProtoField(tag = 1, type = Datatype.INT64,label = Message.Label.REQUIRED)
        public final Long endTime;
        @ProtoField(tag = 2, type = Datatype.DOUBLE,label = Message.Label.REQUIRED)
        public final Double promoPrice;
        @ProtoField(tag = 3, type = Datatype.DOUBLE,label = Message.Label.REQUIRED)
        public final Double limitPrice;


        public Result(Long endTime, Double promoPrice, Double limitPrice)
        {
            this.endTime = endTime;
            this.promoPrice = promoPrice;
            this.limitPrice = limitPrice;
        }

        private Result(Builder builder)
        {
            this(builder.endTime, builder.promoPrice, builder.limitPrice);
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
                Result result = (Result)obj;
                // Null-aware comparison. Prices compare through Double.equals, so 0.0 and -0.0 are
                // unequal.
                return equals(endTime, result.endTime) && equals(promoPrice, result.promoPrice) && equals(limitPrice, result.limitPrice);
            }
        }

        public int hashCode()
        {
            int i = hashCode;
            if(i == 0)
            {
                int j = endTime == null ? 0 : endTime.hashCode();
                int k = promoPrice == null ? 0 : promoPrice.hashCode();
                i = limitPrice == null ? 0 : limitPrice.hashCode();
                // Example: endTime 5 with both prices null gives (5*37+0)*37+0 = 6845. All zeros
                // give 0, which the cache treats as unset, so it is recomputed each call.
                i = (j * 37 + k) * 37 + i;
                hashCode = i;
            }
            return i;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<Result>
        {

            public Long endTime;
            public Double promoPrice;
            public Double limitPrice;

            public Result build()
            {
                // Throws if endTime, promoPrice or limitPrice is null, so a built Result always
                // has all three.
                checkRequiredFields();
                return new Result(this);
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

            public Builder promoPrice(Double promoPrice)
            {
                this.promoPrice = promoPrice;
                return this;
            }

            public Builder()
            {
            }

            /**
             * A null source leaves all three fields null; otherwise they are taken over for
             * editing.
             */
            public Builder(Result result)
            {
                super(result);
                if(result == null)
                {
                    return;
                } else
                {
                    endTime = result.endTime;
                    promoPrice = result.promoPrice;
                    limitPrice = result.limitPrice;
                    return;
                }
            }
        }


    }
}
