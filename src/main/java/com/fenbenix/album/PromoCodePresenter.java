/*
 * Fetches a user's promo codes page by page and redeems a single code over the socket session,
 * turning each server reply into MediaMeta objects for a FavoriteCallbacks.Result. Both load
 * overloads serialize a request, send it through SessionManager.sendBytes and pass the reply frame
 * to handleResponse, which picks the parsing branch by the frame's message type. The list reply
 * and the exchange reply both report through the callback field that the list load sets. A parse
 * failure is only printed, so the caller then gets neither a result nor an error.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.ExcPromoCodeReq;
import Jjd.messagePush.vo.payservice.req.PromoCodeListReq;
import Jjd.messagePush.vo.payservice.resp.ExcPromoCodeResp;
import Jjd.messagePush.vo.payservice.resp.PromoCodeListResp;

import android.content.Context;

import com.fenbenix.activities.album.AlbumOrdersActivity;
import com.fenbenix.contract.FavoriteCallbacks;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.MediaMeta;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表查询与兑换
 */
public class PromoCodePresenter implements FavoriteCallbacks.Request {
    /**
     * Needed for SessionManager.getInstance and for the toasts shown on exchange failure.
     */
    private Context context;
    /**
     * Set only by the list load and read by both reply branches of handleResponse; it is null
     * until a list load has run.
     */
    private FavoriteCallbacks.Result callback;

    public PromoCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, int accessType,
                                int page, int pageSize, FavoriteCallbacks.Result resultCallback) {
        // Only one result callback is kept. An exchange reply is delivered to whichever callback
        // the last list fetch set, so the list load must run before the exchange load.
        callback = resultCallback;
        // accessType is sent as the request's type field; page and pageSize pass through
        // unchanged.
        PromoCodeListReq req = new PromoCodeListReq.Builder()
                .userId(userId).type(accessType).page(page).pageSize(pageSize).build();

        // The reply frame carries this same message type, which is the value handleResponse
        // switches on to pick the list branch.
        SessionManager.getInstance(context).sendBytes(-267128716, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    // A parse or mapping exception is printed and swallowed, so resultCallback
                    // hears nothing for that reply.
                    handleResponse(frame);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                // Transport error codes go to the caller with an empty message, while the exchange
                // load reports its errors only as a toast.
                resultCallback.onError(i, "");
            }
        });
    }

    // 兑换优惠券
    @Override
    public void load(long userId, String promoCode) {
        // The exchange request carries only the user id and the code the user typed.
        ExcPromoCodeReq excPromoCode = new ExcPromoCodeReq.Builder()
                .userId(userId).promoCode(promoCode).build();
        // The exchange reply comes back with this message type, matched by the second case in
        // handleResponse.
        SessionManager.getInstance(context).sendBytes(-267128764, excPromoCode.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    handleResponse(frame);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                // Exchange transport failure shows a fixed toast and never calls the callback.
                ToastUtil.show(context, "兑换失败");
            }
        });
    }

    @Override
    public void release() {

    }

    /**
     * Frames with any other message type fall through the switch and are ignored.
     */
    private void handleResponse(Frame frame) throws IOException {
        switch (frame.getMsgType()) {
            case -267128716: {
                PromoCodeListResp promo = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PromoCodeListResp.class);
                // A list reply whose state is not 200 is dropped without calling the callback.
                if (promo.state == 200) {
                    List<MediaMeta> records = new ArrayList<>();
                    List<PromoCodeListResp.Result.ObjPromo> objPromo = promo.result.objPromo;

                    // Each promo is copied field by field onto MediaMeta setters whose names do
                    // not match the promo fields, such as beginTime into setSize and promoCode
                    // into setPath, so readers must use the matching getters.
                    for (int i = 0; i < objPromo.size(); i++) {
                        MediaMeta audio = new MediaMeta();
                        audio.setSize(objPromo.get(i).beginTime);
                        audio.setWidth(objPromo.get(i).endTime);
                        audio.setLongitude(objPromo.get(i).limitPrice);
                        audio.setPath(objPromo.get(i).promoCode);
                        audio.setPosition(objPromo.get(i).promoId);
                        audio.setLatitude(objPromo.get(i).promoPrice);
                        audio.setDuration(objPromo.get(i).promoType);
                        audio.setHeight(objPromo.get(i).status);
                        audio.setTimestamp(objPromo.get(i).albumId);

                        // 标记当前已选中的优惠券
                        if (AlbumOrdersActivity.voucher != null) {
                            // The promo whose promoId equals the voucher already chosen on the
                            // order screen is flagged ready; with voucher id 42, only the entry
                            // with promoId 42 is marked.
                            if (objPromo.get(i).promoId.longValue() == AlbumOrdersActivity.voucher.getId()) {
                                audio.setReady(true);
                            }
                        }
                        records.add(audio);
                    }
                    // The whole page is delivered in one call; an empty objPromo yields an empty
                    // list.
                    callback.onResult(records);
                }
                break;
            }
            case -267128764: {
                ExcPromoCodeResp promCode = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ExcPromoCodeResp.class);
                if (promCode.state == 200) {
                    // Uses the same field-to-setter mapping as the list branch, so both kinds of
                    // item read back the same way.
                    MediaMeta audio = new MediaMeta();
                    audio.setSize(promCode.result.beginTime);
                    audio.setWidth(promCode.result.endTime);
                    audio.setLongitude(promCode.result.limitPrice);
                    audio.setPath(promCode.result.promoCode);
                    audio.setPosition(promCode.result.promoId);
                    audio.setLatitude(promCode.result.promoPrice);
                    audio.setDuration(promCode.result.promoType);
                    audio.setHeight(promCode.result.status);
                    audio.setTimestamp(promCode.result.albumId);

                    // The overload taking the state is used here, so the caller can tell an
                    // exchanged item from a list page.
                    callback.onResult(promCode.state, audio);
                } else {
                    // On a refused exchange the server's own message is shown and the callback is
                    // not called.
                    ToastUtil.show(context, promCode.msg);
                }
                break;
            }

        }
    }
}
