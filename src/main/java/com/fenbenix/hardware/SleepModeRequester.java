/*
 * Sets the sleep mode of one hardware device and reports the result to a SleepModeCallback. The
 * class holds no state: each call takes its own Context and callback and sends the request.
 * handleSleepModeResponse parses a reply of the same message type, turning 200 into onSuccess and
 * any other state into onError with that state.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwSleepModeReq;
import Jjd.messagePush.vo.hardware.resp.HwCloseResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.SleepModePresenter;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 睡眠模式请求器
 * 负责处理硬件睡眠模式设置相关的网络通信
 */
public class SleepModeRequester {

    /**
     * The sleepMode value is passed through as given, with no check against allowed values.
     */
    public void setSleepMode(Context context, String serialNum,
                             long userId, int sleepMode, SleepModePresenter.SleepModeCallback callback) {
        HwSleepModeReq hwSleepModeReq = new HwSleepModeReq.Builder()
                .serialNum(serialNum)
                .userId(userId)
                .sleepMode(sleepMode)
                .build();

        // The reply is parsed as HwCloseResp rather than a sleep-mode specific type.
        SessionManager.getInstance(context).sendBytes(-267259789, hwSleepModeReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame resp) {
                handleSleepModeResponse(resp, callback);
            }

            @Override
            public void onError(int code) {
                // Transport error codes and non-200 reply states both arrive through onError, so
                // the callback cannot tell them apart by the method alone.
                callback.onError(code);
            }
        });
    }

    /**
     * 处理睡眠模式响应
     * 解析硬件睡眠模式设置的响应结果
     *
     * @param resp 响应帧
     * @param callback 回调接口
     */
    private void handleSleepModeResponse(Frame resp, SleepModePresenter.SleepModeCallback callback) {
        int msgType = resp.getMsgType();
        try {
            // Replies of other message types are ignored without a callback.
            if (msgType == -267259789) {
                HwCloseResp hwCloseResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwCloseResp.class);
                // Every non-200 state goes to onError with the state narrowed to an int; the 301
                // and 302 branches act the same as the default.
                if (hwCloseResp.state == 200) {
                    callback.onSuccess();
                } else if (hwCloseResp.state == 301) {
                    callback.onError((int) hwCloseResp.state.longValue());
                } else if (hwCloseResp.state == 302) {
                    callback.onError((int) hwCloseResp.state.longValue());
                } else {
                    callback.onError((int) hwCloseResp.state.longValue());
                }
            }
        } catch (IOException e) {
            // A parse failure only logs; the callback gets neither onSuccess nor onError.
            e.printStackTrace();
        }
    }
}
