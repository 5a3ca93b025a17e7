/*
 * Fetches one page of recommended lives and hands them to a TagCallbacks.Result as Live models.
 * The request is sent over SessionManager, and the MessageCallback parses only frames of the
 * recommend-list type. It calls back only when the state is 200; other states, parse errors and
 * send errors produce no callback.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveRecommendListReq;
import Jjd.messagePush.vo.live.resp.LiveRecommendListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.TagCallbacks;
import com.fenbenix.model.Live;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendModel implements TagCallbacks.Request {

    private Context context;

    public LiveRecommendModel(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, long currentPage, int pageSize, final TagCallbacks.Result callback) {
        // The request's user id comes from AppApplication.currentUser. currentPage is a long
        // narrowed to int, so page 3 is sent as 3.
        LiveRecommendListReq request = new LiveRecommendListReq.Builder().userId(AppApplication.currentUser.getUserId())
                .page((int) currentPage).pageSize(pageSize).build();
        // -266997754: message type of the live recommend list
        SessionManager.getInstance(context).sendBytes(-266997754, request.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {

            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                if (-266997754 == frame.getMsgType()){
                    LiveRecommendListResp liveRecommendListResp = null;
                    try {
                        liveRecommendListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveRecommendListResp.class);
                        // A non-200 state ends here without calling the callback; an exception
                        // while mapping is only printed.
                        if (liveRecommendListResp.state == 200){
                            List<Live> liveList = new ArrayList<>();
                            List<LiveRecommendListResp.ObjLive> objLive = liveRecommendListResp.result.objLive;
                            for (int i = 0; i < objLive.size(); i++) {
                                Live live = new Live();
                                live.setLiveId(objLive.get(i).liveId);
                                live.setLiveName(objLive.get(i).liveName);
                                live.setTagName(objLive.get(i).tagName);
                                // Both the cover and the host avatar are turned into image URLs
                                // with toImageUrl.
                                live.setLiveCover(AppUtils.toImageUrl(objLive.get(i).liveCover));
                                live.setJoinTimes(objLive.get(i).joinTimes);
                                live.setUserId(objLive.get(i).userId);
                                live.setAvatar(AppUtils.toImageUrl(objLive.get(i).avatar));
                                live.setNickname(objLive.get(i).nickname);
                                live.setLevel(objLive.get(i).level);
                                live.setStatus(objLive.get(i).status);
                                liveList.add(live);
                            }
                            callback.onResult(liveList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
