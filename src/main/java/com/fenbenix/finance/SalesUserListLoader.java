package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.SalesUserListReq;
import Jjd.messagePush.vo.payservice.resp.SalesUserListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.SearchCallbacks;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 购买了某张专辑或某条声音的用户列表
 */
public class SalesUserListLoader implements SearchCallbacks.Request {
    private Context context;
    /**
     * Shared by every load on this loader, whatever relType and relId are. The value from the
     * previous reply is sent with the next request.
     */
    private long lastReqTime = 0;

    public SalesUserListLoader(Context context) {
        this.context = context;
    }

    /**
     * relType and relId select which album or voice the buyers are listed for. timeType selects
     * the period.
     */
    @Override
    public void load(long userId, long timeType, long relType, long relId, final int page, final int pageSize,
                     final SearchCallbacks.Result callback) {
        SalesUserListReq req = new SalesUserListReq.Builder()
                .userId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(pageSize)
                .timeType(timeType)
                .relType(relType)
                .relId(relId)
                .build();
        // Frames of any other message type are ignored.
        SessionManager.getInstance(context).sendBytes(-267128777, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128777) {
                            try {
                                SalesUserListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SalesUserListResp.class);
                                if (resp.state == 200) {
                                    long totalCount = resp.result.totalCount;
                                    // Pages are rounded up. For example, 45 buyers at pageSize 20
                                    // gives 3 pages.
                                    long pageCount = (int) Math.ceil((double) totalCount / pageSize);
                                    lastReqTime = resp.result.lastReqTime;

                                    List<SongDetail> buyers = new ArrayList<>();
                                    // The buyer's level goes into vipLevel, and payTime into
                                    // buyTime.
                                    for (SalesUserListResp.Result.ObjPayUser payUser : resp.result.objPayUser) {
                                        SongDetail buyer = new SongDetail();
                                        buyer.setUserId(payUser.userId);
                                        buyer.setNickname(payUser.nickname);
                                        buyer.setAvatar(payUser.avatar);
                                        buyer.setVipLevel(payUser.level);
                                        buyer.setBuyTime(payUser.payTime);
                                        buyers.add(buyer);
                                    }
                                    callback.onResult(page, totalCount, pageCount, buyers);
                                } else {
                                    // A non-200 server state is reported through the same onError
                                    // as transport failures.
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
