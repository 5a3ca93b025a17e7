/*
 * Asks the server for two first-time promotions for the current user and reports them to a
 * LocationListener. Each method sends one request and checks that the reply frame has the matching
 * message type before parsing it. loadFirstLoginPromo reports only success, while
 * loadFirstGetPromo also reports failures through onTick.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.payservice.req.PromoFirstGetReq;
import Jjd.messagePush.vo.payservice.req.PromoFirstLoginReq;
import Jjd.messagePush.vo.payservice.resp.PromoFirstGetResp;
import Jjd.messagePush.vo.payservice.resp.PromoFirstLoginResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.LocationListener;

public class PromoManager {

    private Context context;

    public PromoManager(Context context){
        this.context = context;
    }

    /**
     * Only a 200 reply reaches the listener, with the promotion's end time. Other states, parse
     * errors and transport errors are silent.
     */
    public void loadFirstLoginPromo(final LocationListener callback){
        PromoFirstLoginReq req = new PromoFirstLoginReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .build();
        SessionManager.getInstance(context).sendBytes(-267128715, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267128715){
                    try {
                        PromoFirstLoginResp loginResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PromoFirstLoginResp.class);
                        if (loginResp.state == 200){
                            callback.onReady(loginResp.result.endTime);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(int code) {

            }
        });
    }

    /**
     * On a 200 reply the listener gets the end time, the promo price and the limit price.
     */
    public void loadFirstGetPromo(final LocationListener callback){
        PromoFirstGetReq req = new PromoFirstGetReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .build();
        SessionManager.getInstance(context).sendBytes(-267128714, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267128714){
                    try {
                        PromoFirstGetResp firstGetResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PromoFirstGetResp.class);
                        if (firstGetResp.state == 200){
                           callback.onReady(firstGetResp.result.endTime, firstGetResp.result.promoPrice, firstGetResp.result.limitPrice);
                        }else{
                            // A non-200 state, a parse failure and a transport error all end in
                            // onTick, so the caller hears back on failure as well as on success.
                            callback.onTick();
                        }
                    }catch (Exception e){
                        callback.onTick();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(int code) {
                callback.onTick();
            }
        });
    }
}
