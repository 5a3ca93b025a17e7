package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.UserIncomeReq;
import Jjd.messagePush.vo.payservice.resp.UserIncomeResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.PayCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 我的收益：总收益、可提现余额和提现账户信息
 */
public class IncomeLoader implements PayCallbacks.Request {
    private Context context;

    public IncomeLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, final PayCallbacks.Result callback) {
        UserIncomeReq req = new UserIncomeReq.Builder()
                .userId(userId)
                .build();
        // The reply is accepted only when its message type equals the request's type.
        SessionManager.getInstance(context).sendBytes(-267128792, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128792) {
                            try {
                                UserIncomeResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserIncomeResp.class);
                                if (resp.state == 200) {
                                    // The values are passed in this order: total income, balance,
                                    // then the withdrawal account's name, account, ID number and
                                    // phone.
                                    UserIncomeResp.Result result = resp.result;
                                    // isFirstSet 为 true 表示还没有设置过提现账户
                                    callback.onResult(result.allIncome, result.balance, result.realName, result.account,
                                            result.idNum, result.phoneNum, result.isFirstSet);
                                } else {
                                    // A non-200 server state goes through onError, so 301 gets its
                                    // text and other codes get an empty message.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // If parsing fails, no callback is made.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onConnected() {
                        callback.onStart();
                    }

                    @Override
                    public void onError(int state) {
                        // Codes not listed below are reported with an empty message.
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
                                message = "数据获取失败";
                                break;
                            default:
                                break;
                        }
                        callback.onError(state, message);
                    }
                });
    }
}
