/*
 * Defines the password-change reply as an immutable Wire protobuf message with a required status
 * code and a required message string. Callers fill ModifyPasswordResp.Builder and call build(),
 * which checks both fields before the private constructor runs.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 修改密码的响应返回
 */
public final class ModifyPasswordResp extends Message {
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
    public ModifyPasswordResp(Long state,String msg){
        // No validation happens here; a null state or msg is accepted, unlike on the builder path.
        this.state=state;
        this.msg=msg;
    }

    private ModifyPasswordResp(ModifyPasswordResp.Builder builder){
        this(builder.state,builder.msg);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true, and an argument that is not a ModifyPasswordResp, null included,
        // returns false. Otherwise both fields are always compared, and isEquals ends false if
        // either differs.
        boolean isEquals=true;
        if(obj==this){
            return true;
        }else if(!(obj instanceof ModifyPasswordResp)){
            return false;
        }else{
            ModifyPasswordResp resp=(ModifyPasswordResp)obj;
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
        // Cached in the inherited hashCode field, with 0 meaning not computed. For example,
        // state=1L and msg="a" give 1*37 + 97 = 134.
        int hashCode=this.hashCode;
        if(hashCode==0){
            hashCode=this.state!=null?this.state.hashCode():0;
            hashCode=hashCode*37+(this.msg!=null?this.msg.hashCode():0);
            this.hashCode=hashCode;
        }
        return hashCode;
    }

    /**
     * 采用builder生成immutable的对象
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ModifyPasswordResp>{
        public Long state;
        public String msg;
        public Builder(){}
        public Builder(ModifyPasswordResp resp){
            super(resp);
            // A null resp leaves both fields null, so a later build() fails the required check
            // unless they are set.
            if(resp==null){
                return;
            }
            this.state=resp.state;
            this.msg=resp.msg;
        }
        public ModifyPasswordResp.Builder state(Long status){
            this.state=status;
            return this;
        }

        public ModifyPasswordResp.Builder msg(String msg){
            this.msg=msg;
            return this;
        }

        public ModifyPasswordResp build() {
            // Runs the REQUIRED check on state and msg first, so an invalid builder never produces
            // a message.
            this.checkRequiredFields();
            return new ModifyPasswordResp(this);
        }
    }
}
