/*
 * Changes the withdrawal password through the shared session and reports the result to a
 * DownloadCallbacks.Status. Both the old and the new password go through PasswordEncoder before
 * they are put in the request. The reply is accepted only if its message type matches the one used
 * to send. State 200 calls onSuccess, and every other state is routed through the same onError
 * mapping used for transport errors.
 */
package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.WithdrawEditPswReq;
import Jjd.messagePush.vo.payservice.resp.WithdrawEditPswResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.DownloadCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.PasswordEncoder;

import java.io.IOException;

/**
 * 设置或修改提现密码；首次设置时旧密码为空串。密码与提现时一样以 MD5 发送
 */
public class WithdrawPasswordEditor implements DownloadCallbacks.Start {
    private Context context;

    public WithdrawPasswordEditor(Context context) {
        this.context = context;
    }

    @Override
    public void savePassword(long userId, String oldPassword, String newPassword, final DownloadCallbacks.Status callback) {
        WithdrawEditPswReq req = new WithdrawEditPswReq.Builder()
                .userId(userId)
                .oldPassword(PasswordEncoder.encode(oldPassword))
                .newPassword(PasswordEncoder.encode(newPassword))
                .build();
        SessionManager.getInstance(context).sendBytes(-267128780, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128780) {
                            try {
                                WithdrawEditPswResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), WithdrawEditPswResp.class);
                                if (resp.state == 200) {
                                    callback.onSuccess();
                                } else {
                                    // Routes the server state into the local onError, so 303
                                    // becomes the wrong-old-password text and unknown states get
                                    // an empty message.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // A parse failure is printed and ends the flow without calling
                                // onSuccess or onError.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onConnected() {
                        // Connection notices are passed straight to the Status.
                        callback.onConnected();
                    }

                    @Override
                    public void onError(int state) {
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
                            case 303:
                                message = "原提现密码错误";
                                break;
                            default:
                                break;
                        }
                        callback.onError(state, message);
                    }
                });
    }
}
