/*
 * Connects the live player screen to five collaborators. The player Request service handles live
 * details, comments, ending, liking and pause reports; the others are the profile loader and the
 * friend request and follow managers. Each request that expects an answer builds its own anonymous
 * callback, which forwards only the branch that matters to the Sender listener. exitLive and
 * reportPaused pass no callback at all. A friend request and a follow both end in
 * onRelationAdded(0), so the view gets the same signal for either one.
 */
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
     * The single listener that every forwarded result goes to.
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
    public void loadLiveDetail(long userId, long liveId, long liveUserId) {
        // On failure the view gets the code and count but not the message text. onActionResult is
        // ignored for this request.
        service.loadLiveDetail(userId, liveId, liveUserId, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {
                listener.showLiveDetail(live);
            }

            @Override
            public void onActionResult(long state, int value, Live live) {

            }

            @Override
            public void onError(int code, String msg, int count) {
                listener.onLiveError(code, count);
            }
        });
    }

    @Override
    public void loadLiveInfo(long userId, long liveId, long likeCount) {
        // Same forwarding as loadLiveDetail, but a success goes to showLiveInfo, which only updates
        // the counters.
        service.loadLiveInfo(userId, liveId, likeCount, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {
                listener.showLiveInfo(live);
            }

            @Override
            public void onActionResult(long state, int value, Live live) {

            }

            @Override
            public void onError(int code, String msg, int count) {
                listener.onLiveError(code, count);
            }
        });
    }

    @Override
    public void loadUserInfo(SongDetail song) {
        // Only a loaded profile reaches the view; the start, banner and error callbacks are
        // ignored.
        listService.loadProfile(song, new CommentCallbacks.CommentLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProfileLoaded(SongDetail song) {
                listener.showUserInfo(song);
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
    public void addComment(long userId, long liveId, long commentType, String comment, long commentLength) {
        // Every branch is empty, so the view gets no result for a posted comment, whether it
        // succeeds or fails.
        service.addComment(userId, liveId, commentType, comment, commentLength, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {

            }

            @Override
            public void onActionResult(long state, int value, Live live) {

            }

            @Override
            public void onError(int code, String msg, int count) {

            }
        });
    }

    @Override
    public void endLive(long userId, long liveId, String livePath, long liveLength, final boolean askReplay) {
        // The askReplay flag is not sent to the service; it is captured here and handed back with
        // the result.
        service.endLive(userId, liveId, livePath, liveLength, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {

            }

            @Override
            public void onActionResult(long state, int value, Live live) {
                // Only onActionResult reports the ended live; onResult and onError stay silent.
                listener.onLiveEnded(state, live, askReplay);
            }

            @Override
            public void onError(int code, String msg, int count) {

            }
        });
    }

    @Override
    public void exitLive(long userId, long liveId) {
        // No callback is passed, so the view learns nothing of the outcome.
        service.exitLive(userId, liveId);
    }


    @Override
    public void like(long userId, long liveId, long likeStatus) {
        // The view receives only the int value from onActionResult. state and live are discarded,
        // and failures are ignored.
        service.like(userId, liveId, likeStatus, new PlayerCallbacks.Result() {
            @Override
            public void onResult(Live live) {

            }

            @Override
            public void onActionResult(long state, int value, Live live) {
                // value is the like status that was sent.
                listener.showLikeState(value);
            }

            @Override
            public void onError(int code, String msg, int count) {

            }
        });
    }

    @Override
    public void addFriend(long anchorId, SongDetail course, String name) {
        // The request goes out with 0L and null as two fixed arguments. Only the anchor, the
        // SongDetail and the name vary from call to call.
        friendRequestManager.sendFriendRequest(anchorId, course, 0L, name, null, new FriendRequestManager.FriendRequestCallback() {
            @Override
            public void onSuccess() {
                listener.onRelationAdded(0);
            }

            @Override
            public void onFailure(String msg) {
                // A failure whose message is exactly this text is handled like a success, so a
                // repeated request still reports the relation as added. Any other failure text is
                // dropped.
                if (msg.equals("您已经发送过此请求")) {
                    listener.onRelationAdded(0);
                }
            }
        });
    }

    @Override
    public void follow(long anchorId, SongDetail course) {
        // Errors are ignored; only a successful follow is reported.
        followManager.follow(anchorId, course, new FollowManager.FollowCallback() {
            @Override
            public void onSuccess() {
                listener.onRelationAdded(0);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @Override
    public void reportPaused(long userId, long liveId, long isPaused, long liveTime) {
        // No callback is passed, so nothing comes back to the view from a pause report.
        service.reportPaused(userId, liveId, isPaused, liveTime);
    }
}
