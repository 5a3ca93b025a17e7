/*
 * Defines the number-verification reply as an immutable Wire protobuf message with a required
 * status code and a required message string. It is assembled through NumVerifyResp.Builder, whose
 * build() checks both fields before calling the private constructor.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 号码验证的返回结果
 */
public final class NumVerifyResp extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = (long) 0;
    public static final String DEFAULT_MSG = "";
    @ProtoField(
            tag = 1,
            type = Datatype.INT64,
            label = Label.REQUIRED
    )
    public final Long state;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING,
            label = Label.REQUIRED
    )
    public final String msg;

    /**
     *
     * @param state 状态
     * @param msg 提示的message信息
     */
    public NumVerifyResp(Long state,String msg){
        // Stores the values as given; the required check belongs only to Builder.build().
        this.state=state;
        this.msg=msg;
    }

    private NumVerifyResp(NumVerifyResp.Builder builder){
        this(builder.state,builder.msg);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true, and an argument that is not a NumVerifyResp, null included,
        // returns false first. Otherwise both fields are compared every time, and each mismatch
        // sets isEquals to false.
        boolean isEquals=true;
        if(obj==this){
            return true;
        }else if(!(obj instanceof NumVerifyResp)){
            return false;
        }else{
            NumVerifyResp resp=(NumVerifyResp)obj;
            if(!equals(state,resp.state)){
               isEquals=false;
            }
            if(!equals(msg,resp.msg)){
                isEquals=false;
            }
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        int hashCode=this.hashCode;
        if(hashCode==0){
            // The hash folds as state hash * 37 + msg hash, with null as 0, and is stored in the
            // inherited cache field. For example, state=2L and msg=null give 74.
            hashCode=this.state!=null?this.state.hashCode():0;
            hashCode=hashCode*37+(this.msg!=null?this.msg.hashCode():0);
            this.hashCode=hashCode;
        }
        return hashCode;
    }

    /**
     * 采用builder生成immutable的对象
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<NumVerifyResp>{
        public Long state;
        public String msg;
        public Builder(){}
        public Builder(NumVerifyResp resp){
            super(resp);
            if(resp==null){
                return;
            }
            this.state=resp.state;
            this.msg=resp.msg;
        }
        /**
         * Accepts null, which makes the next build() fail, since state is REQUIRED.
         */
        public NumVerifyResp.Builder state(Long status){
            this.state=status;
            return this;
        }

        public NumVerifyResp.Builder msg(String msg){
            this.msg=msg;
            return this;
        }

        public NumVerifyResp build() {
            // Validation comes before construction, so no NumVerifyResp is built from this builder
            // with a null field.
            this.checkRequiredFields();
            return new NumVerifyResp(this);
        }
    }
}
