/*
 * Models the reply to closing a device's monitoring as an immutable Wire message with only a
 * required status code and text and no data payload. It is made through the all-field constructor
 * or through Builder.build(), which checks both fields before the private constructor attaches the
 * builder.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 硬件设备监控关闭 响应实体类*/
public final class HwMonitorCloseResp extends Message
{
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    /** 返回码*/
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;

    /** 返回信息*/
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    private HwMonitorCloseResp(HwMonitorCloseResp.Builder builder)
    {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    /**
     * Accepts null arguments without checking, unlike build().
     */
    public HwMonitorCloseResp(Long state, String msg)
    {
        this.state = state;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof HwMonitorCloseResp))
        {
            return false;
        }
        HwMonitorCloseResp o = (HwMonitorCloseResp) other;
        return (equals(state, o.state)) && (equals(msg, o.msg));
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // For example, state 1L and msg "" give 1*37+0 = 37. State 0L with msg "" gives 0,
            // which is recomputed on every call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwMonitorCloseResp>
    {

        public Long state;

        public String msg;

        public Builder()
        {
        }

        /**
         * Pre-fills a builder from an existing reply; a null message leaves both fields null.
         */
        public Builder(HwMonitorCloseResp message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.state = message.state;
            this.msg = message.msg;
        }

        public HwMonitorCloseResp.Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        public HwMonitorCloseResp.Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        @Override
        public HwMonitorCloseResp build()
        {
            // Fails if either state or msg is still null, since both are REQUIRED.
            checkRequiredFields();
            return new HwMonitorCloseResp(this);
        }
    }
}
