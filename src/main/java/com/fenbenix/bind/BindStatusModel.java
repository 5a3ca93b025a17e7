/*
 * Asks the server for the current user's bind status and hands the result to a ResultView.
 * requestBindStatus sends the request for the id of AppApplication.currentUser. The reply is
 * parsed in handleBindStatusResponse, and transport errors go to showBindStatusError with the
 * reason code.
 */
package com.fenbenix.bind;

import Jjd.messagePush.vo.account.req.BindStatusReq;
import Jjd.messagePush.vo.account.resp.BindStatusResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.ResultView;

import java.io.IOException;

public class BindStatusModel {

    private ResultView listener;
    private Context context;

    public BindStatusModel(Context context, ResultView listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestBindStatus() {
        // AppApplication.currentUser must be set before this is called, since its user id is read
        // here.
        BindStatusReq req = new BindStatusReq(AppApplication.currentUser.getUserId());
        final byte[] data = req.toByteArray();
        final int MsgType = -268308440;


        SessionManager.getInstance(context).sendBytes(MsgType, data, new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleBindStatusResponse(frame);
            }

            @Override
            public void onError(int reason) {
                listener.showBindStatusError(reason);
            }
        });

    }


    /**
     * Ignores frames of any other type. An IOException from parsing is printed and swallowed, so
     * the view is not called in that case.
     */
    private void handleBindStatusResponse(Frame frame) {
        if (frame.getMsgType() == -268308440) {
            try {
                BindStatusResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), BindStatusResp.class);
                BindStatusResp.Result result = req.result;
                String phoneNum = result.phoneNum;
                Boolean qqStatus = result.qqStatus;
                Boolean weiboStatus = result.weiboStatus;
                Boolean weixinStatus = result.weixinStatus;
                // The four values travel in a SongDetail: the phone number in url, weibo status in
                // cached, weixin status in loaded and qq status in pinned. The view must read them
                // from those fields.
                SongDetail song = new SongDetail();
                song.setUrl(phoneNum);
                song.setCached(weiboStatus);
                song.setLoaded(weixinStatus);
                song.setPinned(qqStatus);
                listener.showBindStatus(song);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
