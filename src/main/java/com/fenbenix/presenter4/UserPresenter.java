/*
 * Presenter for a profile page. Profile and banner requests share one loadCallback that forwards
 * each result or error to the view. Follow and unfollow share one followCallback that only reports
 * that the state changed. Each friend request gets a new RelationCallback carrying the state to
 * report. Errors from all three paths end in view.onError with the message text, and unlike
 * FollowPresenter nothing here carries a row position.
 */
package com.fenbenix.presenter4;

import com.fenbenix.ad.callback.CommentCallbacks;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * 个人信息：加载资料和广告，关注/取消关注电台，加好友，删除好友
 */
public class UserPresenter implements CommentCallbacks.CommentActionCallback {

    private CommentCallbacks.CommentViewCallback view;
    private CommentCallbacks.CommentRequestCallback userService;
    private FollowManager followService;
    private FriendRequestManager friendService;

    public UserPresenter(CommentCallbacks.CommentViewCallback view, CommentCallbacks.CommentRequestCallback userService,
                         FollowManager followService, FriendRequestManager friendService) {
        this.view = view;
        this.userService = userService;
        this.followService = followService;
        this.friendService = friendService;
    }

    /**
     * Shared by loadProfile and loadBanners, so the view cannot tell their errors apart. The error
     * code is dropped.
     */
    private CommentCallbacks.CommentLoadCallback loadCallback = new CommentCallbacks.CommentLoadCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(int code, String error) {
            view.onError(error);
        }

        @Override
        public void onProfileLoaded(SongDetail songDetail) {
            view.onProfileLoaded(songDetail);
        }

        @Override
        public void onBannersLoaded(List<DownloadTask2> downloads) {
            view.onBannersLoaded(downloads);
        }
    };

    /**
     * One instance serves follow and unfollow, so onFollowChanged does not tell the view which of
     * the two succeeded.
     */
    private FollowManager.FollowCallback followCallback = new FollowManager.FollowCallback() {
        @Override
        public void onSuccess() {
            view.onFollowChanged();
        }

        @Override
        public void onError(String error) {
            view.onError(error);
        }
    };

    /** 加载用户资料 */
    @Override
    public void loadProfile(SongDetail songDetail) {
        userService.loadProfile(songDetail, loadCallback);
    }

    /** 加载广告 */
    @Override
    public void loadBanners(long userId, long bannerType) {
        userService.loadBanners(userId, bannerType, loadCallback);
    }

    /** 加好友 */
    @Override
    public void addFriend(long userId, SongDetail songDetail, String content) {
        // This is the same friendService call as NetFollowPresenter.addFriend, with 0L and the
        // text. Success reports state 0.
        friendService.sendFriendRequest(userId, songDetail, 0L, content, null, new RelationCallback(0));
    }

    /** 删除好友 */
    @Override
    public void deleteFriend(long userId, SongDetail songDetail) {
        // 3L with no text, as in NetFollowPresenter.deleteFriend. Success reports state 1.
        friendService.sendFriendRequest(userId, songDetail, 3L, null, null, new RelationCallback(1));
    }

    /** 关注电台 */
    @Override
    public void follow(long userId, SongDetail song) {
        followService.follow(userId, song, followCallback);
    }

    /** 取消关注电台 */
    @Override
    public void unfollow(long userId, SongDetail song) {
        followService.unfollow(userId, song, followCallback);
    }

    @Override
    public void release() {
        userService.release();
    }

    /**
     * 好友请求结果：0 已发出请求，1 已删除好友
     */
    private class RelationCallback implements FriendRequestManager.FriendRequestCallback {
        /**
         * 0 after an add request and 1 after a delete, as passed by addFriend and deleteFriend. It
         * goes unchanged to onFriendStateChanged.
         */
        private int state;

        RelationCallback(int state) {
            this.state = state;
        }

        @Override
        public void onSuccess() {
            view.onFriendStateChanged(state);
        }

        @Override
        public void onFailure(String errorMsg) {
            view.onError(errorMsg);
        }
    }
}
