/*
 * Lists a user's reserved lives and deletes one, reporting to a LoginCallbacks.Result. Both
 * requests store their callback in a shared field and route every Frame through handleResponse,
 * which chooses the list or delete branch by message type. A list response yields the total count
 * plus Live models, and a delete response reaches the callback only when it fails.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveDeleteReq;
import Jjd.messagePush.vo.live.req.LiveReserveListReq;
import Jjd.messagePush.vo.live.resp.LiveDeleteResp;
import Jjd.messagePush.vo.live.resp.LiveReserveListResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.contract.LoginCallbacks;
import com.fenbenix.model.Live;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LiveReserveModel implements LoginCallbacks.Request {
    private Context context;
    /**
     * Shared by both requests and overwritten by each call, so responses go to whichever callback
     * was stored last.
     */
    private LoginCallbacks.Result callback;
    public LiveReserveModel(Context context) {
        this.context = context;
    }

    @Override
    public void delete(long userId, long liveId,boolean isForward,LoginCallbacks.Result callback) {
        this.callback = callback;
        Log.d("OrderLiveModel", "liveId:"+liveId);
        LiveDeleteReq liveDeleteReq = new LiveDeleteReq(userId,liveId, isForward);
        // -266997739: message type of deleting a reserved live
        SessionManager.getInstance(context).sendBytes(-266997739, liveDeleteReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {
                Log.d("OrderLiveModel", "respCode:"+errorReason);
                // A send error is reported through onDeleteFailed with the error reason and a
                // fixed message.
                LiveReserveModel.this.callback.onDeleteFailed(errorReason,"删除失败");
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }
        });
    }

    @Override
    public void load(long userId, int currentPage, int pageSize,LoginCallbacks.Result callback) {
        this.callback = callback;
        LiveReserveListReq liveReserveListReq = new LiveReserveListReq(userId,currentPage,pageSize);
        // -266997756: message type of the reserved live list
        SessionManager.getInstance(context).sendBytes(-266997756, liveReserveListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {
                LiveReserveModel.this.callback.onError(errorReason,"请求失败");
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }
        });
    }

    private void handleResponse(Frame frame) {
        // Each MessageCallback sends every frame here, so the message type alone decides which
        // branch runs.
        if (frame.getMsgType() == -266997756){
            try {
                LiveReserveListResp liveReserveListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveReserveListResp.class);
                long state = liveReserveListResp.state;
                // A non-200 response can come with no result, so objLive is read only for state 200.
                LiveReserveListResp.Result result = liveReserveListResp.result;
                if (state == 200){
                    List<LiveReserveListResp.ObjLive> objLives = result.objLive;
                    List<Live> lives = new ArrayList<>();
                    for (LiveReserveListResp.ObjLive objLive : objLives) {
                        Live live = new Live();
                        live.setLiveName(objLive.liveName);
                        live.setLiveId(objLive.liveId);
                        // The cover is stored as received, without toImageUrl, and only name, id,
                        // cover and begin time are copied.
                        live.setLiveCover(objLive.liveCover);
                        live.setBeginTime(objLive.beginTime);
                        lives.add(live);
                    }
                    // The total count from the server goes out together with this page's lives.
                    callback.onResult(result.totalCount,lives);
                }else {
                    callback.onError((int)state,liveReserveListResp.msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (-266997739 == frame.getMsgType()){
            try {
                LiveDeleteResp liveDeleteResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveDeleteResp.class);
                long state = liveDeleteResp.state;
                Log.d("OrderLiveModel", "state:"+state);
                // A successful delete calls nothing back, so the caller only hears about failures.
                if (state != 200){
                    callback.onDeleteFailed((int)state, liveDeleteResp.msg);
                }
            } catch (IOException e) {

            }
        }
    }
}
