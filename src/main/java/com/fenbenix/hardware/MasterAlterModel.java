/*
 * Asks the server to move a device from one master user to another. Send errors reach
 * `MasterAlterCallback.onStatus` with the raw code. A parsed reply reaches `onResult` with its
 * state and message, unchanged.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.AlterMasterReq;
import Jjd.messagePush.vo.hardware.resp.AlterMasterResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.MasterAlterCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class MasterAlterModel {
    private Context context;
    private MasterAlterCallback masterCallback;

    public MasterAlterModel(Context context, MasterAlterCallback alterCallback){
        this.context=context;
        this.masterCallback=alterCallback;
    }

    /**
     * 更换小主人
     * @param serialNum 硬件序列号
     * @param oldMasterId   旧的主人id
     * @param newMasterId   新的主人id
     */
    public void alterMaster(String serialNum,long oldMasterId,long newMasterId){
        AlterMasterReq.Builder req=new AlterMasterReq.Builder();
        req.serialNum(serialNum).oldMasterId(oldMasterId).newMasterId(newMasterId);
        // `handleAlterResponse` accepts only replies of this same message type.
        SessionManager.getInstance(context).sendBytes(-267259897, req.build().toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                MasterAlterModel.this.handleAlterResponse(frame);
            }

            @Override
            public void onError3(int code) {
                if(masterCallback!=null){
                    // The session error code is passed on unchanged.
                    masterCallback.onStatus(code);
                }

            }
        });
    }

    /**
     * 处理服务器返回的信息
     * @param frame 服务器返回的消息帧
     */
    private void handleAlterResponse(Frame frame) {
        // Frames of other types are ignored. A parse error is only printed, so no callback is
        // called for it.
        if (frame.getMsgType() == -267259897){
            try {
                AlterMasterResp resp=PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlterMasterResp.class);
                String msg=resp.msg;
                Long state=resp.state;
                if(masterCallback!=null){
                    // Success is not judged here; the callback gets the server's state and message
                    // as they are.
                    masterCallback.onResult(state,msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
