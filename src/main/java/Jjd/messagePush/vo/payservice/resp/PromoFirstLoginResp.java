/*
 * Defines the Wire protobuf response with a status number, a text message and an optional Result
 * that holds a single required end time. Each level is immutable and is made through a public
 * constructor or through its nested Builder. Builder.build checks REQUIRED fields, then calls the
 * private constructor, which takes the fields and passes the builder to setBuilder. equals and
 * hashCode compare and hash field by field, with the hash cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PromoFirstLoginResp extends Message {

    /**
     * Zero and empty defaults; the class never applies them to null fields itself.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64,label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING,label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * Optional nested message, so result may be null on a built response.
     */
    @ProtoField(tag = 3)
    public final Result result;


    /**
     * Stores values as given and skips the REQUIRED check done in Builder.build.
     */
    public PromoFirstLoginResp(Long state, String msg, Result result){
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private PromoFirstLoginResp(PromoFirstLoginResp.Builder builder){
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
        if(!(o instanceof PromoFirstLoginResp))
        {
            return false;
        } else
        {
            PromoFirstLoginResp promofirstloginresp = (PromoFirstLoginResp)o;
            return equals(state, promofirstloginresp.state) && equals(msg, promofirstloginresp.msg) && equals(result, promofirstloginresp.result);
        }
    }

    @Override
    public int hashCode() {
        int result1 = hashCode;
        if (result1 == 0) {
            int i = state == null ? 0 : state.hashCode();
            int j = msg == null ? 0 : msg.hashCode();
            int k = result == null ? 0 : result.hashCode();
            // Example: state 1, msg null and result null give (1*37+0)*37+0 = 1369.
            result1 = (i * 37 + j) * 37 + k;
            hashCode = result1;
        }
        return result1;
    }



    public static final class Builder extends Message.Builder<PromoFirstLoginResp>{

        public Long state;
        public String msg;
        public Result result;

        public Builder(){
        }

        @Override
        public PromoFirstLoginResp build() {
            // Throws when state or msg is null, before anything is constructed.
            checkRequiredFields();
           return new PromoFirstLoginResp(this);
        }

        /**
         * Null gives an empty builder; otherwise the fields, including the Result reference, are
         * taken over unchanged.
         */
        public Builder(PromoFirstLoginResp promofirstloginresp)
        {
            super(promofirstloginresp);
            if(promofirstloginresp == null)
            {
                return;
            } else
            {
                state = promofirstloginresp.state;
                msg = promofirstloginresp.msg;
                result = promofirstloginresp.result;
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
     * Nested payload with endTime as its only, and required, field.
     */
    public static final class Result extends Message
    {


        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ENDTIME = 0L;


        @ProtoField(tag = 1, type = Datatype.INT64,label = Message.Label.REQUIRED)
        public final Long endTime;

        public Result(Long endTime)
        {
            this.endTime = endTime;
        }

        private Result(Builder builder)
        {
            this(builder.endTime);
            setBuilder(builder);
        }

        @Override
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
                return equals(endTime, result.endTime);
            }
        }

        public int hashCode()
        {
            int i = hashCode;
            if(i == 0)
            {
                // The hash is just Long.hashCode of endTime, so endTime 7 hashes to 7. Both
                // endTime 0 and a null endTime give 0 and are recomputed on each call.
                i = endTime == null ? 0 : endTime.hashCode();
                hashCode = i;
            }
            return i;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<Result>
        {
            public Long endTime;

            public  Result build()
            {
                // Throws if endTime is null, so a built Result always carries it.
                checkRequiredFields();
                return new Result(this);
            }

            public  Builder endTime(Long endTime)
            {
                this.endTime = endTime;
                return this;
            }

            public  Builder()
            {
            }

            /**
             * A null source leaves endTime null; otherwise it is taken from the given Result.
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
                    return;
                }
            }
        }


    }
}
