/*
 * Registers and binds a hardware device to a user by sending one request with serial number, user
 * ID, nickname and description, then maps the reply state onto a RegisterCallback. The anonymous
 * MessageCallback is built first and handed to SessionManager.sendBytes last. It signals onStart
 * on connection and parses only frames of the register message type. It reports states 200 and 201
 * alike as registered, with the result's avatar if present, and passes transport errors to
 * onFailure with their code.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwRegisterReq;
import Jjd.messagePush.vo.hardware.resp.HwRegisterResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.RegisterCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 硬件注册请求器
 * 负责处理硬件注册相关的所有网络通信
 */
public class RegisterRequester {

    /**
     * Only used to reach the SessionManager instance.
     */
    private Context context;

    /**
     * 构造函数
     * @param context 上下文
     */
    public RegisterRequester(Context context) {
        this.context = context;
    }

    /**
     * 注册、绑定硬件
     * 发送硬件注册绑定请求
     *
     * @param nickname 昵称
     * @param desc 描述
     * @param serialNum 硬件序列号
     * @param userId 用户ID
     * @param listener 回调接口
     */
    public void register(String nickname, String desc, String serialNum, long userId, RegisterCallback listener) {

        //构建硬件注册请求
        HwRegisterReq registerReq = new HwRegisterReq.Builder()
                .serialNum(serialNum)
                .userId(userId)
                .nickname(nickname)
                .desc(desc)
                .from(1L)
                .build();

        //发送硬件注册请求
        MessageCallback callback = new MessageCallback() {
            // The listener is null-checked here but not in onMessage or onError, which throw if
            // it is null.
            @Override
            public void onConnected() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onMessage(Frame resp) {
                // Frames of other types are ignored, so a reply of a different type gives no
                // callback.
                if (resp.getMsgType() == -267259805) {
                    try {
                        //解析硬件注册响应
                        HwRegisterResp hwRegisterResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwRegisterResp.class);
                        if (hwRegisterResp.state == 200) {
                            // The avatar is taken from result when present; otherwise onRegistered
                            // gets null, which the listener has to accept.
                            if (hwRegisterResp.result != null) {
                                listener.onRegistered(hwRegisterResp.result.avatar);
                            } else {
                                listener.onRegistered(null);
                            }

                        } else if (hwRegisterResp.state == 201) {
                            // State 201 follows the same path as 200, so the listener cannot tell
                            // them apart.
                            if (hwRegisterResp.result != null) {
                                listener.onRegistered(hwRegisterResp.result.avatar);
                            } else {
                                listener.onRegistered(null);
                            }
                        } else if (hwRegisterResp.state == 301) {
                            // 301 and 401 are forwarded as failure codes unchanged.
                            listener.onFailure(301);
                        } else if (hwRegisterResp.state == 401) {
                            // Other states are ignored, so the listener gets no callback for
                            // them.
                            listener.onFailure(401);
                        }

                    } catch (IOException e) {
                        // A parse failure is only logged; the listener gets no callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code) {
                // Transport error codes reach onFailure as well, alongside the 301 and 401 reply
                // states.
                listener.onFailure(code);
            }
        };
        // Sent with the same message type that onMessage checks for.
        SessionManager.getInstance(context).sendBytes(-267259805, registerReq.toByteArray(), callback);
    }
}
