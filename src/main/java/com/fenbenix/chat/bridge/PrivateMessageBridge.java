package com.fenbenix.chat.bridge;

import com.fenbenix.ad.callback.CommentCallbacks;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.contract.PlayerCallbacks;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * 将请求结果转发给视图
 */
public class PrivateMessageBridge implements PlayerCallbacks.Sync {

    /**
     * Receives every result this bridge forwards; it is never null-checked, so it must be set
     * before any request completes.
     */
    private PlayerCallbacks.Sender listener;
    private PlayerCallbacks.Request service;
    private CommentCallbacks.CommentRequestCallback listService;
    private FriendRequestManager friendRequestManager;
    private FollowManager followManager;

    public PrivateMessageBridge(PlayerCallbacks.Sender listener, PlayerCallbacks.Request service, CommentCallbacks.CommentRequestCallback listService, FriendRequestManager friendRequestManager, FollowManager followManager) {
        this.listener = listener;
        this.service = service;
        this.listService = listService;
        this.friendRequestManager = friendRequestManager;
        this.followManager = followManager;
    }

    @Override
    public void sync(long art, long onlineId, long sort) {
        // Only a whole-page success or an error reaches the view; per-item results for this call
        // are dropped.
        service.load(art, onlineId, sort, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {
                listener.send(live);
            }

            @Override
            public void onResult(long art, int pos, Live live) {

            }

            @Override
            public void onError(int code, String msg, int count) {
                // The error message text is not passed on; the view only gets the code and the
                // count.
                listener.sendPage(code, count);
            }
        });
    }

    @Override
    public void syncAdd(long art, long onlineId, long sort) {
        // Same forwarding as sync(long, long, long), but a success goes to sendLive, which only
        // refreshes the live's counts, user list and status.
        service.loadMore(art, onlineId, sort, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {
                listener.sendLive(live);
            }

            @Override
            public void onResult(long art, int pos, Live live) {

            }

            @Override
            public void onError(int code, String msg, int count) {
                listener.sendPage(code, count);
            }
        });
    }

    @Override
    public void sync(SongDetail song) {
        // Only the loaded detail reaches the view; start, list and error callbacks are ignored, so
        // a failed load shows nothing.
        listService.loadProfile(song, new CommentCallbacks.CommentLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProfileLoaded(SongDetail song) {
                listener.send(song);
            }

            @Override
            public void onBannersLoaded(List<DownloadTask2> courses) {

            }

            @Override
            public void onError(int coursePosition, String msg) {

            }
        });
    }

    @Override
    public void sync(long profileId, long art, long onlineId, String body, long serialNumber) {
        // Every outcome of a text send is ignored here, so the view gets no confirmation or error
        // from this bridge.
        service.load(profileId, art, onlineId, body, serialNumber, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {

            }

            @Override
            public void onResult(long id, int pos, Live live) {

            }

            @Override
            public void onError(int code, String msg, int count) {

            }
        });
    }

    @Override
    public void sync(long profileId, long art, String assetName, long serialNumber, final boolean type) {
        // The type flag is not sent to the service; it is captured here and handed back with the
        // per-item result so the view can tell which kind of message was sent.
        service.load(profileId, art, assetName, serialNumber, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {

            }

            @Override
            public void onResult(long id, int pos, Live live) {
                // Only the per-item callback reports a sent media message; onSuccess and onError
                // stay silent.
                listener.send(id, live, type);
            }

            @Override
            public void onError(int code, String msg, int count) {

            }
        });
    }

    @Override
    public void sync(long art, long aid) {
        service.load(art, aid);
    }


    @Override
    public void syncRemove(long profileId, long art, long sort) {
        service.refresh(profileId, art, sort, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {

            }

            @Override
            public void onResult(long id, int pos, Live live) {
                // A deletion is reported by list position only, so the view must still hold the
                // same ordering as when the delete was issued.
                listener.sendCode(pos);
            }

            @Override
            public void onError(int code, String msg, int count) {

            }
        });
    }

    @Override
    public void sync(long anchorId, SongDetail course, String name) {
        // The third argument is always 0L and the fifth always null for requests made through this
        // bridge.
        friendRequestManager.sendFriendRequest(anchorId, course, 0L, name, null, new FriendRequestManager.FriendRequestCallback() {
            @Override
            public void onSuccess() {
                listener.sendType(0);
            }

            @Override
            public void onFailure(String msg) {
                // Being told the request was already sent is treated like a success, so the view
                // reaches the same relation state either way. The match is exact on the message
                // text, so any change to that server text breaks it.
                if (msg.equals("您已经发送过此请求")) {
                    listener.sendType(0);
                }
            }
        });
    }

    @Override
    public void sync(long anchorId, SongDetail course) {
        // Only success changes the view; a failed follow is ignored.
        followManager.follow(anchorId, course, new FollowManager.FollowCallback() {
            @Override
            public void onSuccess() {
                listener.sendType(0);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @Override
    public void sync(long resId, long art, long onlineId, long sort) {
        service.load(resId, art, onlineId, sort);
    }
}
