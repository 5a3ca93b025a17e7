/*
 * Implements the shutdown model. applyShutdown encodes a close request with serial number, user id
 * and a timing value, sends it through SessionManager, and maps the reply to one ShutdownCallback
 * outcome. Replies pass through handleCloseResponse, which parses the frame only when its type
 * matches the request's. The callback must not be null, since it is called without a check.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwCloseReq;
import Jjd.messagePush.vo.hardware.resp.HwCloseResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.mvp.presenter.ShutdownContract;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 向硬件发送  关机请求
 */
public class DeviceCloseRequester implements ShutdownContract.ShutdownModel {

    /**
     * The callback gets at most one call per reply of the matching type, or onError when the send
     * itself fails.
     */
    @Override
    public void applyShutdown(Context context, String serialNum, long userId, int time, final ShutdownContract.ShutdownCallback callback) {

        //构造一个 HwCloseReq 请求对象  传入 参数serialNum, userId, time
        HwCloseReq msg = new HwCloseReq.Builder()
                .serialNum(serialNum)
                .userId(userId)
                .timing(time)
                .build();
        //转化为二进制字节数组
        byte[] bytes = msg.toByteArray();
        //调用 SessionManager 的 sendBytes()方法发送  requestClose信息给硬件
        SessionManager.getInstance(context).sendBytes(-267259790, bytes, new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame msg) {//回调消息为返回的 response信息
                Log.d("dev", "sendRequest() result success---msg: " + msg.toString());
                //获取到 回调数据 msg 后 调用 handleCloseResponse()方法处理数据
                handleCloseResponse(msg, callback);
            }

            @Override
            public void onError(int resqCode) {
                Log.d("dev", "sendRequest() result failed---resqCode:" + resqCode);
                //发送失败  回调 onError
                callback.onError();

            }
        });
    }

    /**
     * 处理硬件  response  回调数据
     */
    private void handleCloseResponse(Frame msg, ShutdownContract.ShutdownCallback callback) {
        if (msg.getMsgType() == -267259790) {
            try {
                HwCloseResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwCloseResp.class);
                //获取 关机请求 回调数据的 返回状态 state
                Long state = resp.state;
                // State 200 gives onSuccess, while 301 and 302 give onFailure with a fixed message
                // (hardware offline, no permission to shut down); any other state gives onError.
                if (state == 200) {
                    callback.onSuccess();
                } else if (state == 301) {
                    Log.d("dev", "硬件不在线");
                    callback.onFailure("硬件不在线");

                } else if (state == 302) {
                    Log.d("dev", "没有关闭权限");
                    callback.onFailure("没有关闭权限");
                } else {
                    callback.onError();
                }
            } catch (IOException e) {
                // A reply that fails to parse reaches no callback, so the caller sees neither
                // success nor failure.
                e.printStackTrace();
            }
        }
    }


}
