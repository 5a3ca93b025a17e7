/*
 * Asks the server for splash entries for the current user and hands one of them to a
 * PlaybackListener; separately it reports a click on a splash by id. Both go through
 * SessionManager.sendBytes with a callback, and replies are parsed with PushHandler's wire parser.
 */
package com.fenbenix.login;

import Jjd.messagePush.vo.common.req.SplashReq;
import Jjd.messagePush.vo.common.resp.SplashResp;
import Jjd.messagePush.vo.reporting.req.SplashClicksReq;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.listener.PlaybackListener;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.Random;

public class SplashModel {

    /**
     * Used only to choose among several splash entries.
     */
    private Random random;
    private PlaybackListener listener;
    private Context context;
    public SplashModel(PlaybackListener listener,Context context) {
        this.random = new Random();
        this.listener = listener;
        this.context = context;
    }
    public void loadSplash(){
        // displayType is always 1, and the user id comes from AppApplication.currentUser, which
        // must already be set.
        SplashReq req = new SplashReq.Builder().userId(AppApplication.currentUser.getTrackId()).displayType(1L).build();
        SessionManager.getInstance(context).sendBytes(-267784170, req.toByteArray(), new com.fenbenix.net.MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // Null frames, empty bodies and other message types are dropped without calling
                // the listener.
                if (frame != null) {
                    if (frame.getMsg() != null && frame.getMsg().length > 0) {
                        switch (frame.getMsgType()) {
                            // Only replies whose type equals the request's command id are parsed.
                            case -267784170:
                                try {
                                    SplashResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SplashResp.class);
                                    // A state other than 200 or an empty list also returns without
                                    // calling the listener.
                                    if (resp.state == 200){
                                        if (resp.objSplash.size() > 0){
                                            //多张闪屏时随机选取一张
                                            int index = 0;
                                            if (resp.objSplash.size() > 1){
                                                // nextInt(size) yields 0 to size-1; with 3 entries
                                                // the index is 0, 1 or 2.
                                                index = random.nextInt(resp.objSplash.size());
                                            }
                                            listener.onSplashInfo(resp.objSplash.get(index).splashType,AppUtils.toImageUrl(resp.objSplash.get(index).showPic), resp.objSplash.get(index).jumpUrl, resp.objSplash.get(index).splashId,resp.objSplash.get(index).relType,resp.objSplash.get(index).relId);
                                        }
                                    }
                                } catch (IOException e) {
                                    // A parse failure is reported as 404.
                                    listener.onSplashError(404);
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                listener.onSplashError(errorCode);
            }
        });
    }

    public void reportSplashClick(long splashId){
        // loginType is always 2; the reply and any error are ignored.
        SplashClicksReq req = new SplashClicksReq.Builder().splashId(splashId).loginType(2L).build();
        SessionManager.getInstance(context).sendBytes(-267194363, req.toByteArray(), new com.fenbenix.net.MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }
}
