package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.UserSalesReq;
import Jjd.messagePush.vo.payservice.resp.UserSalesResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.RouteCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 收益中心：总销售额、本月、今日和新增收益
 */
public class UserSalesLoader implements RouteCallbacks.Request {
    private Context context;

    public UserSalesLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, final RouteCallbacks.Result callback) {
        // The request carries only the user ID.
        UserSalesReq req = new UserSalesReq.Builder()
                .userId(userId)
                .build();
        // Only a reply with this same message type is handled.
        SessionManager.getInstance(context).sendBytes(-267128791, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128791) {
                            try {
                                UserSalesResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserSalesResp.class);
                                if (resp.state == 200) {
                                    // The four figures are passed in order: total, this month,
                                    // today, and new income.
                                    callback.onResult(resp.result.allSales, resp.result.monSales,
                                            resp.result.daySales, resp.result.incSales);
                                } else {
                                    // A non-200 server state takes the same onError path, so only
                                    // the listed codes get text.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // If parsing fails, the callback gets neither a result nor an
                                // error.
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
