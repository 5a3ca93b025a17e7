/*
 * Submits a withdrawal for a user and reports the outcome to a LocationCallbacks.Status. The pay
 * password is passed through PasswordEncoder.encode before sending. The request goes through
 * SessionManager under a fixed message type. The reply with that same type is parsed with
 * PushHandler's wire parser, and a 200 state means success. Any other server state, and every
 * transport error, passes through one onError that turns the code into display text before calling
 * the callback.
 */
package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.WithdrawReq;
import Jjd.messagePush.vo.payservice.resp.WithdrawResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.LocationCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.PasswordEncoder;

import java.io.IOException;

public class WithdrawPresenter implements LocationCallbacks.Result {
    private Context context;

    public WithdrawPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void withdraw(long userId, double withdrawBalance, String payword, final LocationCallbacks.Status callback) {
        WithdrawReq req = new WithdrawReq.Builder()
                .userId(userId)
                .amount(withdrawBalance)
                .password(PasswordEncoder.encode(payword))
                .build();
        // onMessage checks this same constant and ignores replies of any other type.
        SessionManager.getInstance(context).sendBytes(-267128779, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        // the reply carries the same message type as the request
                        if (frame != null && frame.getMsgType() == -267128779) {
                            try {
                                WithdrawResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), WithdrawResp.class);
                                if (resp.state == 200) {
                                    callback.onSuccess();
                                } else {
                                    // A refused withdrawal is reported like a transport error, so
                                    // its state is looked up in the same table. For example, a 303
                                    // from the server gets the fixed text under case 303.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // A reply that cannot be parsed is only logged, and the callback
                                // gets neither onSuccess nor onError.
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
                        // Transport codes 501, 503 and 504 take localized strings from resources,
                        // and server codes 301 to 305 take fixed literals. Any other code is
                        // passed on with an empty message.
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
                                message = "提现密码错误";
                                break;
                            case 304:
                                message = "申请提现金额不能小于提现手续费";
                                break;
                            case 302:
                                message = "申请提现金额不能大于账户余额";
                                break;
                            case 305:
                                message = "您的提现申请正在审核，不可重复提现";
                                break;
                            case 301:
                                message = "抱歉，您不是主播";
                                break;
                            default:
                                break;
                        }
                        callback.onError(state, message);
                    }
                });
    }
}
