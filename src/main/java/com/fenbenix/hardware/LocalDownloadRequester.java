/*
 * Asks a device to download a batch of voices by id and reports the outcome to an HwVoiceListener.
 * requestLocalDownload builds the request from user id, serial number, voice ids and a timestamp,
 * then sends it through SessionManager. The reply goes to handleLocalDownloadResponse, which
 * parses frames of the matching type and passes state and message on unchanged. Send errors reach
 * listener.onStatus.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwDLLocalReq;
import Jjd.messagePush.vo.hardware.resp.HwDLLocalResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.HwVoiceListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.List;

/**
 * 向硬件发送 批量下载本地声音 请求
 */
public class LocalDownloadRequester {
    private HwVoiceListener listener;
    private Context context;

    public LocalDownloadRequester(Context context, HwVoiceListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * 批量下载本地声音
     */
    public void requestLocalDownload(String serialNum, long userId, List<Long> voiceIdList, long timeStamp) {
        // The constructor takes the user id first and then the serial number, the reverse of this
        // method's own parameter order.
        HwDLLocalReq requestBody = new HwDLLocalReq(userId, serialNum, voiceIdList, timeStamp);
        byte[] bytes = requestBody.toByteArray();
        SessionManager.getInstance(context).sendBytes(-267259801, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleLocalDownloadResponse(msg);
            }

            @Override
            public void onError(int resqCode) {
                if (listener != null) {
                    listener.onStatus(resqCode);
                }
            }
        });
    }

    /**
     * 处理local下载消息/回调
     */
    private void handleLocalDownloadResponse(Frame msg) {
        if (msg.getMsgType() == -267259801) {
            try {
                HwDLLocalResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwDLLocalResp.class);
                Long state = resp.state;
                String showMsg = resp.msg;
                // No state is interpreted here; the listener decides success or failure from state
                // and showMsg.
                if (listener != null) {
                    listener.onDownloadResult(state, showMsg);
                }

            } catch (Exception e) {
                // A parse failure is printed and the listener is not called.
                e.printStackTrace();
            }
        }
    }
}
