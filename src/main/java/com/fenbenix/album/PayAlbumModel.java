/*
 * Starts an album or voice purchase through one of three payment methods and returns the server's
 * payment data through OrderCallbacks.Result. load stores the caller's callback, builds the
 * request for the chosen type and sends it with this object as the socket listener.
 * handlePayResponse then decodes the reply by message type. A 200 state yields a TrackMetadata
 * that carries the payment fields, and any other state yields callback.onError with the server's
 * state and message. Because the callback is a single field, a second load before the first reply
 * arrives sends that earlier reply to the newer callback.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.PayAlbumByAliPayReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumByVirtualReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumByWeixinReq;
import Jjd.messagePush.vo.payservice.resp.PayAlbumByAliPayResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumByVirtualResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumByWeixinResp;

import android.content.Context;

import com.fenbenix.contract.OrderCallbacks;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.TrackMetadata;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.List;

/**
 * 专辑的购买
 */
public class PayAlbumModel implements OrderCallbacks.Request, MessageCallback {
    /**
     * Holds the callback from the most recent load call; a reply always goes to this latest
     * callback.
     */
    private OrderCallbacks.Result callback;
    private Context context;

    public PayAlbumModel(Context context) {
        this.context = context;

    }

    @Override
    public void release() {

    }

    @Override
    public void load(long userId, List<Long> albumIdList, List<Long> voiceIdList, List<Long> promoIdList, int type, OrderCallbacks.Result callback) {

        this.callback = callback;

        // type 0 is WeChat, 1 is Alipay and 2 is virtual currency; any other value sends nothing,
        // and the callback is never called.
        if (type == 0){   //0为微信

            // Only the WeChat request sets payType; all three requests send loginType 1.
            PayAlbumByWeixinReq req = new PayAlbumByWeixinReq.Builder()
                    .userId(userId)
                    .albumIdList(albumIdList)
                    .voiceIdList(voiceIdList)
                    .promoIdList(promoIdList)  //优惠券id
                    .loginType(1L)  //登陆平台
                    .payType(1L)
                    .build();

            SessionManager.getInstance(context).sendBytes(
                    -267128793, req.toByteArray(),
                    this);
        }else if (type == 1){    //支付宝

            PayAlbumByAliPayReq req = new PayAlbumByAliPayReq.Builder()
                    .userId(userId)
                    .albumIdList(albumIdList)
                    .voiceIdList(voiceIdList)
                    .promoIdList(promoIdList)  //优惠券id
                    .loginType(1L)  //登陆平台
                    .build();

            SessionManager.getInstance(context).sendBytes(
                    -267128795, req.toByteArray(),
                    this);

        }else if (type == 2){  //虚币支付

            PayAlbumByVirtualReq req = new PayAlbumByVirtualReq.Builder()
                    .userId(userId)
                    .albumIdList(albumIdList)
                    .voiceIdList(voiceIdList)
                    .promoIdList(promoIdList)  //优惠券id
                    .loginType(1L)  //登陆平台
                    .build();

            SessionManager.getInstance(context).sendBytes(
                    -267128782, req.toByteArray(),
                    this);

        }

    }

    @Override
    public void onConnected() {

    }

    /**
     * Socket 事件：收到信息
     */
    @Override
    public void onMessage(Frame frame) {
        // A null frame is ignored.
        if (frame != null) {
            handlePayResponse(frame);
        }
    }

    /**
     * Session errors are not forwarded to the callback.
     */
    @Override
    public void onError3(int respCode) {

    }


    private void handlePayResponse(Frame frame) {
        try {
            switch (frame.getMsgType()) {

                // The WeChat payment parameters are packed into TrackMetadata fields with
                // unrelated names: prepay id into artist, nonce into genre, timestamp into url,
                // signature into note and package into album. Consumers must read them back from
                // those same fields.
                case -267128793:   //微信支付
                    PayAlbumByWeixinResp resp1 = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PayAlbumByWeixinResp.class);
                    Logger2.log(resp1 + "=====");
                    if (resp1.state == 200){
                        TrackMetadata metadata2 = new TrackMetadata();
                        metadata2.setArtist(resp1.result.prepayId);
                        metadata2.setGenre(resp1.result.noncestr);
                        metadata2.setUrl(resp1.result.timestampStr);
                        metadata2.setNote(resp1.result.signStr);
                        metadata2.setAlbum(resp1.result.packageStr);
                        callback.onResult(metadata2);
                    }else {

                        // state is a boxed Long, narrowed to int for the callback.
                        callback.onError((int) resp1.state.longValue(), resp1.msg);
                    }
                    break;
                case -267128795:
                    PayAlbumByAliPayResp resp2 = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PayAlbumByAliPayResp.class);
                    Logger2.log(resp2 + "=====");
                    if (resp2.state == 200){

                        TrackMetadata metadata1 = new TrackMetadata();
                        // Alipay returns a single order string, stored in title.
                        metadata1.setTitle(resp2.result.orderString);   //只有orderString
                        callback.onResult(metadata1);
                    }else {

                        callback.onError((int) resp2.state.longValue(), resp2.msg);
                    }
                    break;

                case -267128782:
                    PayAlbumByVirtualResp resp3 = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PayAlbumByVirtualResp.class);
                    if (resp3.state == 200){
                        TrackMetadata metadata3 = new TrackMetadata();
                        // Success is signalled with an empty TrackMetadata.
                        callback.onResult(metadata3);
                    }else {

                        callback.onError((int) resp3.state.longValue(), resp3.msg);
                    }
                    break;
            }
        } catch (Exception e) {

            // Decode failures are only printed, and the callback is not told.
            e.printStackTrace();
        }

    }
}
