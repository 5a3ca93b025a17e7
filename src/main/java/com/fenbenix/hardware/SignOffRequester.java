/*
 * Sends a sign-off request for one hardware device by its serial number and passes the reply state
 * to a SignOffListener. The reply frame goes to handleSignOffResponse. Connection and transport
 * error events are ignored, so the listener is only called once a reply has been parsed.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.SignOffReq;
import Jjd.messagePush.vo.hardware.resp.SignOffResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.SignOffListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 硬件登出请求器
 * 负责处理硬件下线和签退相关的网络通信
 */
public class SignOffRequester {

    private Context context;
    /**
     * May be null; it is checked before the callback.
     */
    private SignOffListener listener;

    /**
     * 构造函数
     * @param context 上下文
     * @param listener 硬件签退接口监听器
     */
    public SignOffRequester(Context context, SignOffListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 硬件下线
     * 发送硬件签退请求
     *
     * @param hwGroupId 硬件群组ID，即序列号
     */
    public void signOff(final String hwGroupId) {
        //构建硬件签退请求
        SignOffReq signOffReq = new SignOffReq.Builder()
                .serialNum(hwGroupId)
                .build();

        //发送硬件签退请求
        SessionManager.getInstance(context).sendBytes(-267259896, signOffReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                //连接成功回调
            }

            @Override
            public void onMessage(Frame resp) {
                //处理硬件签退响应
                handleSignOffResponse(resp);
            }

            // A send failure is not reported, so the listener gets no call in that case.
            @Override
            public void onError(int code) {
                //处理硬件签退错误
            }
        });
    }

    /**
     * 处理硬件签退响应
     * 解析并处理硬件签退结果
     *
     * @param resp 响应帧
     */
    private void handleSignOffResponse(Frame resp) {
        // The frame's message type is not checked here, so any frame given to this callback is
        // parsed as a sign-off reply.
        try {
            //解析硬件签退响应
            SignOffResp signOffResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), SignOffResp.class);

            if (listener != null) {
                //通知监听器硬件签退结果
                listener.onSignOff(signOffResp.state);
            }
        } catch (IOException e) {
            // A parse failure is only logged.
            e.printStackTrace();
        }
    }
}
