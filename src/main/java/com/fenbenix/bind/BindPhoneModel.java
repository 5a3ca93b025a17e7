/*
 * Sends a bind-phone request over the shared session and reports the outcome to a StatusListener.
 * bindPhone builds the request and registers a callback. A reply frame goes through
 * handleBindPhoneResponse, which parses it and passes the state and message on. A transport error
 * goes to onStatus with its reason code.
 */
package com.fenbenix.bind;

import Jjd.messagePush.vo.account.req.BindPhoneNumberReq;
import Jjd.messagePush.vo.account.resp.BindPhoneNumberResp;

import android.content.Context;

import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.StatusListener;

import java.io.IOException;

/**
 * 绑定手机的model.
 */

public class BindPhoneModel {

    private Context context;
    private StatusListener listener;


    public BindPhoneModel(Context context,StatusListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void bindPhone(long userId, String phoneNum, String smsKey){
        BindPhoneNumberReq req = new BindPhoneNumberReq(userId, phoneNum, smsKey);
        int MsgType = -268308464;
        SessionManager.getInstance(context).sendBytes(MsgType, req.toByteArray(), new MessageCallback() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleBindPhoneResponse(frame);

            }

            @Override
            public void onError(int reason) {
                listener.onStatus(reason);
            }

        });

    }

    /**
     * Acts only on frames whose type matches the one sent by bindPhone and drops any other frame.
     * If parsing throws IOException, the trace is printed and the listener hears nothing.
     */
    private void handleBindPhoneResponse(Frame frame) {
        if (frame.getMsgType() == -268308464) {
            try {
                BindPhoneNumberResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), BindPhoneNumberResp.class);
                String msg2 = req.msg;
                Long code = req.state;
                // onResult takes the state code first and the message second.
                listener.onResult(code,msg2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
