/*
 * Requests the user ids of a live's audience and passes them to a UserListCallback given at
 * construction. The request is sent over SessionManager, and handleResponse accepts only frames of
 * the user-list type. It reports either the id list or an error built from the response state and
 * message.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveUserListReq;
import Jjd.messagePush.vo.live.resp.LiveUserListResp;

import android.content.Context;

import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.List;

public class LiveUserListModel {

    private Context context;
    /**
     * Set once in the constructor, so every load from this instance reports to the same callback.
     */
    private UserListCallback callback;
    public interface UserListCallback{
        void onError(int reason,String message);

        void onUserIds(List<Long> userIds);
    }
    public LiveUserListModel(Context context, UserListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Sends the request and returns at once; the ids arrive later through handleResponse.
     */
    public void loadUserList(long userId){
        LiveUserListReq userListReq = new LiveUserListReq(userId);
        // -266997736: message type of the live user list
        SessionManager.getInstance(context).sendBytes(-266997736, userListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {
                callback.onError(errorReason,"请求失败");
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
        if (frame.getMsgType() == -266997736){
            try {
                LiveUserListResp liveUserListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveUserListResp.class);
                // result is read before the state check but is used only when the state is 200;
                // any exception, including a null result, is printed and produces no callback.
                LiveUserListResp.Result result = liveUserListResp.result;
                long state = liveUserListResp.state;
                if (state == 200){
                    callback.onUserIds(result.userId);
                }else {
                    callback.onError((int) state, liveUserListResp.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
