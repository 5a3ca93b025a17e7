/*
 * Binds or unbinds a third-party account over the shared session and reports to a
 * TransferListener. Each request method sends with its own message type, but both route replies
 * into one handleResponse. That method picks the response class and listener method by the frame's
 * type. Transport errors take a separate path per request: onBindError for bind and onUnbindError
 * for unbind.
 */
package com.fenbenix.bind;

import Jjd.messagePush.vo.account.req.BindThirdPartyReq;
import Jjd.messagePush.vo.account.req.UnbindThridPartyReq;
import Jjd.messagePush.vo.account.resp.BindThirdPartyResp;
import Jjd.messagePush.vo.account.resp.UnbindThridPartyResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.TransferListener;

import java.io.IOException;

public class ThirdPartyBindModel {
    private Context context;
    private TransferListener listener;

    public ThirdPartyBindModel(Context context, TransferListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void bindThirdParty(String account, long bindType, long thirdPartyType) {
        // The request constructor takes bindType first and account second, the reverse of this
        // method's parameter order.
        BindThirdPartyReq req = new BindThirdPartyReq(bindType, account, thirdPartyType);
        int msgType = -268308477;
        SessionManager.getInstance(context).sendBytes(msgType, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError(int reason) {
                listener.onBindError(reason);
            }
        });
    }

    /**
     * Unlike in bindThirdParty, thirdPartyType is a boxed Long here, so it can be null. It is
     * logged and then passed to the request constructor.
     */
    public void unbindThirdParty(long bindType, Long thirdPartyType) {
        Log.d("UserThirdBindModel", "thirdParty:" + thirdPartyType);
        UnbindThridPartyReq req = new UnbindThridPartyReq(bindType, thirdPartyType);
        int msgType = -268308476;
        SessionManager.getInstance(context).sendBytes(msgType, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }


            @Override
            public void onError(int reason) {
                listener.onUnbindError(reason);
            }
        });
    }

    /**
     * The two checks are independent ifs, but a frame matches at most one of them because the two
     * types differ. A frame of any other type is ignored. An IOException while parsing is printed
     * without notifying the listener.
     */
    private void handleResponse(Frame frame) {
        if (frame.getMsgType() == -268308477) {
            try {
                BindThirdPartyResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), BindThirdPartyResp.class);
                Long code = resp.state;
                String msg2 = resp.msg;
                // Bind results go to onBindResult and unbind results to onUnbindResult, each with
                // the message before the state.
                listener.onBindResult(msg2, code);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (frame.getMsgType() == -268308476) {

            try {
                UnbindThridPartyResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UnbindThridPartyResp.class);
                String msg = resp.msg;
                Long code3 = resp.state;
                listener.onUnbindResult(msg, code3);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
