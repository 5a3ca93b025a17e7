/*
 * Extends FollowPresenter with friend actions. Adding and deleting a friend both go through
 * friendService.sendFriendRequest, told apart by the third argument. On success the view learns
 * which kind finished and for which row. Sharing builds a new VoiceMessageSender per call and
 * hands the caller's callback straight to it. The constructor accepts a Context but does not store
 * it.
 */
package com.fenbenix.presenter4;

import android.content.Context;

import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.callback.VoiceMessageSender;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.model.SongDetail;

/**
 * 好友、粉丝列表：在关注列表之外还能加好友、删除好友、以私信分享声音
 */
public class NetFollowPresenter extends FollowPresenter {

    private FriendRequestManager friendService;

    public NetFollowPresenter(BookmarkCallbacks.Sender view, BookmarkCallbacks.Request listService,
                              FriendRequestManager friendService, FollowManager followService, Context context) {
        super(view, listService, followService);
        this.friendService = friendService;
    }

    /** 加好友，附验证信息 */
    @Override
    public void addFriend(long userId, SongDetail song, String reason, final int position) {
        // This is the same call as deleteFriend, except for the 0L argument and the reason text.
        // On success the view gets kind 0 back for this row.
        friendService.sendFriendRequest(userId, song, 0L, reason, null, new FriendRequestManager.FriendRequestCallback() {
            @Override
            public void onSuccess() {
                view.onFriendRequestDone(0, position);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showMessage(errorMsg);
            }
        });
    }

    /** 删除好友 */
    @Override
    public void deleteFriend(long userId, SongDetail song, final int position) {
        // 3L and a null reason set this apart from addFriend, and success reports kind 1. A
        // failure only shows the message; the row is not notified.
        friendService.sendFriendRequest(userId, song, 3L, null, null, new FriendRequestManager.FriendRequestCallback() {
            @Override
            public void onSuccess() {
                view.onFriendRequestDone(1, position);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showMessage(errorMsg);
            }
        });
    }

    /** 把声音以私信分享给好友 */
    @Override
    public void shareToFriend(String content, long userId, int msgType, PrivateMsgCallback callBack) {
        new VoiceMessageSender().sendVoiceFromJson(content, userId, msgType, callBack);
    }
}
