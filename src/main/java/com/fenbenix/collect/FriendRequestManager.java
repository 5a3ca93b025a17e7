/*
 * Sends friend requests over the push session and mirrors the outcome in a local FriendDao store.
 * sendFriendRequest builds a FriendReq, and its reply handler either caches the target users as
 * friends or deletes one, depending on the request type, then reports to a FriendRequestCallback.
 * cacheFriend and removeFriend are also public, and isFriend reads the same store.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.user.req.FriendReq;
import Jjd.messagePush.vo.user.resp.FriendResp;

import android.content.Context;

import com.fenbenix.database.FriendDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FriendRequestManager {

    private Context context;
    private FriendDao friendDao;

    public FriendRequestManager(Context context){
        this.context = context;
        // The DAO is created once per manager and shared by every method here.
        friendDao = new FriendDao(context);
    }

    /**
     * songDetail is the main target. When songDetails is not empty, its ids go out in
     * otherUserIds, and on success those users are cached instead of songDetail. Type 0 caches the
     * targets, type 3 removes songDetail's id locally, and other types change nothing locally.
     */
    public void sendFriendRequest(long userId, final SongDetail songDetail, final long type, String msg,
                                  final List<SongDetail> songDetails,
                                  final FriendRequestCallback callback) {

        // A null message is replaced by a fixed greeting.
        if (msg == null) msg = "交个朋友吧~";
        // Stays null when there are no extra targets, so the request then carries no id list.
        List<Long> userIds = null;
        if (songDetails != null && songDetails.size()>0){
            userIds = new ArrayList<>();
            for(int i=0;i<songDetails.size();i++){
                userIds.add(songDetails.get(i).getId());
            }
        }
        FriendReq req = new FriendReq.Builder()
                .userId(userId)
                .otherUserId(songDetail.getId())
                .type(type)
                .msg(msg)
                .otherUserIds(userIds)
                .build();
        SessionManager.getInstance(context).sendBytes(-268111808, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    if (frame.getMsgType() == -268111808) {
                        FriendResp friendResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FriendResp.class);
                        Logger2.log("+" + friendResp);
                        if (friendResp.state == 200) {
                            if (type == 0){
                                if (songDetails != null && songDetails.size()>0){
                                    for(int i=0;i<songDetails.size();i++) {
                                        cacheFriend(userId, songDetails.get(i));
                                    }
                                }else{
                                    cacheFriend(userId, songDetail);
                                }
                            }else if (type == 3){
                                removeFriend(userId, songDetail.getId());
                            }
                            callback.onSuccess();
                        } else {
                            // a request that was already sent still counts as pending locally
                            if (type == 0 && friendResp.msg.equals("您已经发送过此请求")){
                                if (songDetails != null && songDetails.size()>0){
                                    for(int i=0;i<songDetails.size();i++) {
                                        cacheFriend(userId, songDetails.get(i));
                                    }
                                }else{
                                    cacheFriend(userId, songDetail);
                                }
                            }
                            // The server's message is passed on even when the local cache was
                            // updated just above.
                            callback.onFailure(friendResp.msg);
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends in onFailure with a fixed text, including one thrown by
                    // the callback's onSuccess.
                    e.printStackTrace();
                    callback.onFailure("操作失败");
                }
            }

            @Override
            public void onError(int code) {
                // A transport error gives the same fixed text as a failure while handling the
                // reply.
                callback.onFailure("操作失败");
            }
        });
    }


    public boolean isFriend(long userId, long targetId){
        return friendDao.isFriend(userId, targetId);
    }

    /**
     * Copies the SongDetail into a RankedItem row. createdTime holds the owning user's id rather
     * than a time. updatedTime is seconds since the epoch, so 12,345 ms becomes 12 by integer
     * division.
     */
    public void cacheFriend(long currentUserId, SongDetail songDetail){
        RankedItem rankedItem = new RankedItem();
        rankedItem.setId(songDetail.getId());
        rankedItem.setTitle(songDetail.getTitle());
        rankedItem.setSubtitle(AppUtils.toImageUrl(songDetail.getSubtitle()));
        rankedItem.setCount(songDetail.getBitrate());
        rankedItem.setUrl(songDetail.getHash());
        rankedItem.setScore(songDetail.getUpdateTime());
        rankedItem.setSortOrder(1L);
        rankedItem.setEnabled(songDetail.isHiddenState());
        rankedItem.setCreatedTime(currentUserId);
        rankedItem.setUpdatedTime(new Date().getTime()/1000);
        friendDao.saveFriend(rankedItem);
    }

    public void removeFriend(long currentUserId, long targetId){
        // Removes only the row for this pair of users.
        friendDao.deleteFriend(currentUserId, targetId);
    }

    /**
     * Receives the result of sendFriendRequest. onFailure carries either the server's message or a
     * fixed text.
     */
    public interface FriendRequestCallback{
        void onSuccess();
        void onFailure(String errorMsg);
    }
}
