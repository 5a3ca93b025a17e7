/*
 * Drives the host side of a live stream over the push session: it fetches the tag list and starts
 * a live, then reports the outcome to a ProgressCallbacks.Result. Both request methods store their
 * callback in a shared field and route every incoming Frame through one handleResponse, which
 * picks a branch by message type. Tag and start failures are reported with kind 1 and kind 2,
 * while exit and end responses both map to onLiveClosed.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveStartReq;
import Jjd.messagePush.vo.live.req.LiveTagListReq;
import Jjd.messagePush.vo.live.resp.LiveEndResp;
import Jjd.messagePush.vo.live.resp.LiveExitResp;
import Jjd.messagePush.vo.live.resp.LiveStartResp;
import Jjd.messagePush.vo.live.resp.LiveTagListResp;

import android.content.Context;

import com.fenbenix.contract.ProgressCallbacks;
import com.fenbenix.model.KeyValue;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LiveControlModel implements ProgressCallbacks.Request {

    private Context context;
    /**
     * Overwritten by each loadTags or startLive call, so a response to an earlier request is
     * delivered to the callback of the latest call.
     */
    private ProgressCallbacks.Result callback;
    public LiveControlModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadTags(long userId, ProgressCallbacks.Result callback) {
        this.callback = callback;
        LiveTagListReq liveTagListReq = new LiveTagListReq(userId);
        // -266997759: message type of the live tag list
        SessionManager.getInstance(context).sendBytes(-266997759, liveTagListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {
                LiveControlModel.this.callback.onError(1,errorReason, "请求失败");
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

    // -266997759 tag list, -266997758 start, -266997753 exit, -266997741 end
    private void handleResponse(Frame frame) {
        // Each tag becomes a KeyValue with the tag name as key and the tag id as value.
        if (frame.getMsgType() == -266997759) {
            try {
                LiveTagListResp liveTagListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveTagListResp.class);
                long state = liveTagListResp.state;
                if (state==200) {
                    List<KeyValue> objTag = new ArrayList<>();
                    List<LiveTagListResp.ObjTag> objTag1 = liveTagListResp.result.objTag;
                    for (LiveTagListResp.ObjTag s : objTag1) {
                        KeyValue keyValue = new KeyValue();
                        keyValue.setValue(s.tagId);
                        keyValue.setKey(s.tagName);
                        objTag.add(keyValue);
                    }
                    callback.onTags(objTag);
                }else {
                    // A non-200 state is passed on, cast to int, together with the server message,
                    // under kind 1.
                    callback.onError(1, (int) state, liveTagListResp.msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (frame.getMsgType() == -266997758){
            try {
                LiveStartResp liveStartResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveStartResp.class);
                long state = liveStartResp.state;
                if (state == 200){
                    LiveStartResp.Result result = liveStartResp.result;
                    // On success the caller gets the new live id and the push address to stream
                    // to.
                    callback.onLiveStarted(result.liveId,result.pushAddress);
                }else {
                    // Start failures use kind 2, which keeps them apart from tag failures in the
                    // shared onError.
                    callback.onError(2, (int) state, liveStartResp.msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (frame.getMsgType() == -266997753){
            try {
                LiveExitResp liveExitResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveExitResp.class);
                long state = liveExitResp.state;
                // Exit and end both hand the raw state to onLiveClosed without checking for 200,
                // so the receiver must inspect the state itself.
                callback.onLiveClosed((int) state);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (frame.getMsgType() == -266997741){
            try {
                LiveEndResp liveEndResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveEndResp.class);
                long state = liveEndResp.state;
                callback.onLiveClosed((int) state);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startLive(String liveName, String liveCover, long tagId, long userId, long beginTime,ProgressCallbacks.Result callback) {
        this.callback = callback;
        LiveStartReq liveStartReq = new LiveStartReq(userId,liveName,tagId,liveCover,beginTime);
        SessionManager.getInstance(context).sendBytes(-266997758, liveStartReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {
                LiveControlModel.this.callback.onError(2,errorReason, "请求失败");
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
}
