/*
 * Loads one page of a user's withdrawal records over the socket session and hands them to a
 * ReplyCallbacks.Result. load builds a WithdrawListReq and sends it through SessionManager under a
 * fixed message type. The anonymous MessageCallback parses the matching reply with PushHandler's
 * wire parser and copies each record into a TaskProgress. Transport failures and non-200 server
 * states both go through one onError, which maps the code to display text. The server's
 * lastReqTime is kept between calls, so successive load calls on one instance form one paging
 * sequence.
 */
package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.WithdrawListReq;
import Jjd.messagePush.vo.payservice.resp.WithdrawListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.ReplyCallbacks;
import com.fenbenix.model.TaskProgress;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WithdrawListPresenter implements ReplyCallbacks.Request {
    private Context context;
    /**
     * The server receives this value on each request, and every successful reply replaces it. It
     * starts at 0 and is not reset anywhere here.
     */
    private long lastReqTime = 0;

    public WithdrawListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, int page, final int pageSize, final ReplyCallbacks.Result callback) {
        WithdrawListReq req = new WithdrawListReq.Builder()
                .userId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(pageSize)
                .build();
        // Requests and replies use the same message type. onMessage drops frames of any other
        // type, so this constant and the check below must change together.
        SessionManager.getInstance(context).sendBytes(-267128783, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        // the reply carries the same message type as the request
                        if (frame != null && frame.getMsgType() == -267128783) {
                            try {
                                WithdrawListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), WithdrawListResp.class);
                                if (resp.state == 200) {
                                    long totalCount = resp.result.totalCount;
                                    // The page count is the ceiling of the total over the page
                                    // size. For example, 45 records with pageSize 20 gives 2.25,
                                    // which rounds up to 3.
                                    long pageCount = (int) Math.ceil((double) totalCount / pageSize);
                                    lastReqTime = resp.result.lastReqTime;

                                    List<TaskProgress> data = new ArrayList<>();
                                    // Record fields are stored through the TaskProgress setters as
                                    // they stand; for example, applyStatus goes into the end-time
                                    // slot. Readers of the list must use the same mapping.
                                    for (WithdrawListResp.Result.ObjRecord objRecord : resp.result.objRecord) {
                                        TaskProgress daily = new TaskProgress();
                                        daily.setName(objRecord.account);
                                        daily.setId(objRecord.accountType);
                                        daily.setProgress(objRecord.applyNum);
                                        daily.setStartTime(objRecord.applyTime);
                                        daily.setEndTime(objRecord.applyStatus);
                                        daily.setSpeed(objRecord.counterFee);
                                        data.add(daily);
                                    }
                                    callback.onResult(page, totalCount,pageCount, data);
                                } else {
                                    // A non-200 server state reuses the transport error table. A
                                    // server 301 gets the fixed text below, and any unlisted state
                                    // gets an empty message.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // A reply that fails to parse is only logged. The callback then
                                // receives neither a result nor an error.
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
                        // The message starts empty, so a code without a case, such as 500, still
                        // reaches the callback as onError(500, "").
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
