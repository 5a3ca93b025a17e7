/*
 * Sends a status query for a device and hands the reply's state and message to the StatusListener
 * declared here. requestStatus builds the request from user id, serial number and the last known
 * status, sends it through SessionManager, and handleStatusResponse parses frames of the matching
 * type. setHardware also wraps the given Hardware in a new Group and passes it to the
 * HwGroupVoiceManager built in the constructor.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwStatusReq;
import Jjd.messagePush.vo.hardware.resp.HwStatusResp;

import android.content.Context;

import com.fenbenix.model.Group;
import com.fenbenix.model.Hardware;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/*
    向硬件发送 状态 请求
 */
public class StatusRequester {

    private Hardware hardware;
    private Context mContext;
    private StatusListener mListener;
    private HwGroupVoiceManager mGroupVoiceManager;

    /**
     * Receives status replies; state and msg are the response's fields, passed on without any
     * check.
     */
    public interface StatusListener {

        /**
         * 状态请求结果
         * @param state
         * @param msg
         */
        void onStatusResult(Long state, String msg);
    }


    public StatusRequester(Context context, StatusListener listener) {
        mContext = context;
        mListener = listener;
        // The group voice manager is created once here and filled later by setHardware.
        mGroupVoiceManager = new HwGroupVoiceManager(context);
    }

    /**
     * Each call wraps the hardware in a fresh Group and passes it to initGroup, and nothing here
     * keeps the earlier Group.
     */
    public void setHardware(Hardware hardware) {
        this.hardware = hardware;
        Group mGroup = new Group();
        mGroup.setHardwareInfo(hardware);
        mGroupVoiceManager.initGroup(mGroup);
    }


    /**
     * 向硬件发送状态信息
     *
     * @param serialNum
     * @param userId
     * @param lastStatus
     */
    public void requestStatus(String serialNum, Long userId, Long lastStatus) {
        //使用 protobuf 构造状态请求
        HwStatusReq requestBody = new HwStatusReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .lastStatus(lastStatus)
                .build();
        //转化为要发送的请求体字节数组
        byte[] bytes = requestBody.toByteArray();

        // The reply is matched to this request by the same type code that handleStatusResponse
        // checks.
        SessionManager.getInstance(mContext).sendBytes(-267259868, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                //默认接收回调 处理handleStatusResponse() 方法对应 返回的 response 回调信息
                handleStatusResponse(msg);

            }

            @Override
            public void onError(int resqCode) {
            }
        });
    }

    /**
     * 处理状态信息回调
     *
     * @param msg
     */
    private void handleStatusResponse(Frame msg) {
        if (msg.getMsgType() == -267259868) {
            //获取到 HwStatusResp 中的 state 和msg 的值 发送给 listener
            try {
                HwStatusResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwStatusResp.class);
                // With a null listener, replies are parsed and then dropped.
                if (mListener != null) {
                    mListener.onStatusResult(resp.state, resp.msg);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
