/*
 * Sends the user's new withdrawal account to the server over the shared session and reports the
 * outcome to a SessionCallbacks.Status. The request is built from the user id and account,
 * serialized, and sent with a message type that the reply must match. A state of 200 means
 * success. Any other server state, and any transport error, go through the same onError mapping,
 * which turns known codes into readable text.
 */
package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.WithdrawEditAccountReq;
import Jjd.messagePush.vo.payservice.resp.WithdrawEditAccountResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.SessionCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 设置或修改提现账户（支付宝账号）
 */
public class WithdrawAccountEditor implements SessionCallbacks.Open {
    private Context context;

    public WithdrawAccountEditor(Context context) {
        this.context = context;
    }

    @Override
    public void saveAccount(long userId, String account, final SessionCallbacks.Status callback) {
        WithdrawEditAccountReq req = new WithdrawEditAccountReq.Builder()
                .userId(userId)
                .account(account)
                .build();
        SessionManager.getInstance(context).sendBytes(-267128781, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128781) {
                            try {
                                // Parsing uses the wire instance held by the PushHandler
                                // singleton; if it throws, the trace is printed and the callback
                                // gets nothing.
                                WithdrawEditAccountResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), WithdrawEditAccountResp.class);
                                if (resp.state == 200) {
                                    callback.onSuccess();
                                } else {
                                    // This calls the anonymous callback's own onError, not the
                                    // Status, so server states share the message mapping below;
                                    // for example, state 301 gives the account-setting failure
                                    // text.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onConnected() {
                        callback.onConnected();
                    }

                    @Override
                    public void onError(int state) {
                        // States 501, 503 and 504 map to string resources and 301 maps to a fixed
                        // text; any other state reaches the Status with an empty message.
                        String message = "";
                        switch (state) {
                            case 501:
                                message = context.getResources().getString(R.string.connectFail);
                                break;
                            case 503:
                                message = context.getResources().getString(R.string.overTime);
                                break;
                            case 504:
                                message = context.getResources().getString(R.string.noNetwork);
                                break;
                            case 301:
                                message = "提现账户设置失败";
                                break;
                            default:
                                break;
                        }
                        callback.onError(state, message);
                    }
                });
    }
}
