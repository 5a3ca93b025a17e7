/*
 * Downloads following-list details for a list of user IDs in batches of at most 50 and saves them
 * locally. Each instance is a thread that sends one request for userIds[offset, end) through
 * SessionManager and receives the reply in onMessage, acting as its own callback. A successful
 * reply stores the timestamp and rows, then starts a new instance at end. After the last batch it
 * sets a per-user "followInited" preference and sends message 400 to the handler. A non-200 state
 * restarts the same batch, while parse and transport errors stop the chain.
 */
package com.fenbenix.sync;

import Jjd.messagePush.vo.user.req.UserListFollowingInitReq;
import Jjd.messagePush.vo.user.resp.UserListFollowingResp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.CacheController;
import com.fenbenix.model.PlayRecord;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分多批次请求所有关注用户的关注列表
 */
public class FollowSyncTask extends Thread implements MessageCallback {

    private Context context;
    private Handler handler;

    /**
     * The same list is handed unchanged down the whole chain, and offset and end index into it, so
     * it must not change while batches run.
     */
    private List<Long> userIds;
    private int offset;
    private int end;

    private CacheController syncPrefs;
    private AttentionDao attentionDao;

    public FollowSyncTask(Context context, Handler handler, int offset, List<Long> userIds) {

        this.context = context;
        this.handler = handler;

        syncPrefs = CacheController.getInstance(context);
        attentionDao = new AttentionDao(context);

        this.offset = offset;
        this.userIds = userIds;

        // For example, with 120 IDs, offset 0 gives end 50, and offset 100 gives 150 >= 120, so
        // end is 120.
        if (this.offset + 50 >= this.userIds.size()) {
            end = this.userIds.size();
        } else {
            end = this.offset + 50;
        }

    }

    /**
     * 发送请求
     */
    @Override
    public void run() {

        Log.d("GetFollowListThread", userIds.subList(offset, end).toString());

        UserListFollowingInitReq req = new UserListFollowingInitReq.Builder()
            .userId(AppApplication.currentUser.getUserId())
            .userIdArray(userIds.subList(offset, end))
            .build();

        // The reply to this request code arrives through this object's onMessage.
        SessionManager.getInstance(context).sendBytes(-268111848, req.toByteArray(), this);

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {

        if (frame != null) {
            try {
                // A parse failure is caught below and only logged, which ends the chain without
                // setting the flag or notifying the handler.
                UserListFollowingResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserListFollowingResp.class);
                if (resp.state == 200) {
                    long updateTime = resp.result.lastReqTime;
                    List<UserListFollowingResp.ObjFollowing> follows = resp.result.objFollowing;

                    // The update time is stored before the rows, even when the batch is empty.
                    syncPrefs.setUpdateTime("attention", updateTime);
                    List<PlayRecord> followings = new ArrayList<>();

                    for (UserListFollowingResp.ObjFollowing follow : follows) {

                        // The following is held in PlayRecord's generic fields: id is the user ID,
                        // path the avatar URL, size the level, type the signature, finished the
                        // follow state, duration the current user's ID as owner, and position the
                        // follow time.
                        PlayRecord following = new PlayRecord();
                        following.setId(follow.userId); //用户id
                        following.setName(follow.nickname);
                        following.setPath(AppUtils.toImageUrl(follow.avatar));
                        following.setSize(follow.level);
                        following.setType(follow.signature);
                        following.setFinished(follow.followState);
                        following.setDuration(AppApplication.currentUser.getUserId());
                        following.setPosition(follow.followerTime);

                        followings.add(following);
                    }

                    // An empty batch skips the database write but still continues the chain.
                    if(followings.size() > 0) {
                        attentionDao.saveUsers(followings);
                    }

                    if(end < userIds.size()) {
                        // Each batch starts at the previous end, so 120 IDs are fetched as 0–50,
                        // 50–100 and 100–120.
                        new FollowSyncTask(context, handler, end, userIds).start();
                    } else {
                        SharedPreferences.Editor editor = context.getSharedPreferences("yishuo", Context.MODE_PRIVATE).edit();
                        // The key is the current user ID followed by "followInited", so each
                        // account keeps its own flag.
                        editor.putBoolean(AppApplication.currentUser.getUserId() + "followInited", true);
                        editor.apply();

                        if(handler != null) {
                            handler.sendEmptyMessage(400);
                        }
                    }
                } else {
                    // A non-200 state retries the same offset with a fresh thread.
                    new FollowSyncTask(context, handler, offset, userIds).start();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int reason) {
        // A transport error ends the chain without setting the flag or notifying the handler,
        // like a parse failure.
        Log.w("GetFollowListThread", "request failed, reason " + reason + ", offset " + offset);
    }
}
