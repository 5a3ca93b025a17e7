/*
 * Starts a top-up payment through either a Weixin or an AliPay request and turns the server's
 * reply into a TrackMetadata for the caller. The class is both the request side of NoticeCallbacks
 * and the MessageCallback for its own sends. load stores the result callback and sends the
 * request. onMessage parses the reply by message type and calls onResult or onError on that stored
 * callback.
 */
package com.fenbenix.payment;

import Jjd.messagePush.vo.payservice.req.TopUpByAliPayReq;
import Jjd.messagePush.vo.payservice.req.TopUpByWeixinReq;
import Jjd.messagePush.vo.payservice.resp.TopUpByAliPayResp;
import Jjd.messagePush.vo.payservice.resp.TopUpByWeixinResp;

import android.content.Context;

import com.fenbenix.contract.NoticeCallbacks;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.TrackMetadata;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 微信支付和阿里支付的Model类
 */

public class PaymentModel implements NoticeCallbacks.Request, MessageCallback {
    private Context context;
    /**
     * This field is overwritten on each load, so replies and errors from any earlier load also go
     * to the latest callback.
     */
    private NoticeCallbacks.Result callback;

    public PaymentModel(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, long price, int payType, NoticeCallbacks.Result result) {
        this.callback = result;
        // payType 0 sends the Weixin request with loginType and payType fixed at 1. payType 1
        // sends the AliPay request with loginType 1. Any other value sends nothing, so the
        // callback is stored but never called.
        if (payType == 0) {
            TopUpByWeixinReq reqAlipay = new TopUpByWeixinReq.Builder()
                    .userId(userId)
                    .amount(price)
                    .loginType(1L)
                    .payType(1L)
                    .build();
            SessionManager.getInstance(context).sendBytes(-267128766, reqAlipay.toByteArray(), this);
        } else if (payType == 1) {
            TopUpByAliPayReq reqAlipay = new TopUpByAliPayReq.Builder()
                    .userId(userId)
                    .amount(price)
                    .loginType(1L)
                    .build();
            SessionManager.getInstance(context).sendBytes(-267128768, reqAlipay.toByteArray(), this);
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onMessage(Frame frame) {
        // Each case uses the same message type as the one sent in load.
        switch (frame.getMsgType()) {
            case -267128766:
                try {
                    TopUpByWeixinResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), TopUpByWeixinResp.class);
                    Logger2.log(req + "+==============");
                    // Only state 200 counts as success. The Weixin payment fields travel in
                    // TrackMetadata: artist holds prepayId, genre holds noncestr, url holds
                    // timestampStr, note holds signStr and album holds packageStr.
                    if (req.state == 200) {
                        TrackMetadata trackMetadata = new TrackMetadata();
                        trackMetadata.setArtist(req.result.prepayId);
                        trackMetadata.setGenre(req.result.noncestr);
                        trackMetadata.setUrl(req.result.timestampStr);
                        trackMetadata.setNote(req.result.signStr);
                        trackMetadata.setAlbum(req.result.packageStr);
                        callback.onResult(trackMetadata);
                    } else {
                        // The long state is narrowed to int and passed to onError together with
                        // the server's message.
                        callback.onError((int) req.state.longValue(), req.msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case -267128768:
                try {
                    TopUpByAliPayResp req = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), TopUpByAliPayResp.class);
                    if (req.state == 200) {
                        TrackMetadata trackMetadata = new TrackMetadata();
                        // The AliPay order string is carried in the title field.
                        trackMetadata.setTitle(req.result.orderString);
                        callback.onResult(trackMetadata);
                    } else {
                        callback.onError((int) req.state.longValue(), req.msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int reason) {
        // Transport errors have no server message, so an empty string is passed.
        callback.onError(reason, "");
    }
}
