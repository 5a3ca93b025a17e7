/*
 * Serves one screen with a list loader plus follow and friend-request helpers. The load methods
 * start requests on the UserListLoader, which reports back to this presenter as its BatchCallback;
 * lists and error codes go unchanged to the PageListCallback. Follow, unfollow and friend requests
 * do not use that listener; they report through the callback passed with each call.
 */
package com.fenbenix.presenter3;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.collect.UserListLoader;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.BatchCallback;
import com.fenbenix.ad.callback.PageListCallback;

import java.util.List;

/**
 * One loader serves three list requests; every batch comes back through onLoaded together
 * with its page and page count.
 */
public class ModeSettingsPresenter implements BatchCallback {
    private UserListLoader userListLoader;
    private PageListCallback listener;
    private FriendRequestManager friendRequestManager;
    private FollowManager followManager;

    public ModeSettingsPresenter(PageListCallback listener, Context context) {
        this.listener = listener;
        // Only the loader gets this presenter as its callback; the two managers receive just the
        // context.
        this.userListLoader = new UserListLoader(this, context);
        this.friendRequestManager = new FriendRequestManager(context);
        this.followManager = new FollowManager(context);
    }

    public void loadRadioStations(int currentPage) {
        userListLoader.loadRadioStations(currentPage);
    }

    public void loadNewAnchors(int currentPage) {
        userListLoader.loadNewAnchors(currentPage);
    }

    /**
     * Takes a user level instead of a page, but its results still come through onLoaded with a
     * page and page count.
     */
    public void loadRecommendUsers(int userLevel) {
        userListLoader.loadRecommendUsers(userLevel);
    }

    @Override
    public void onLoaded(List<SongDetail> list, int page, int pageCount) {
        listener.onLoaded(list, page, pageCount);
    }

    /**
     * The callback is passed straight through, so follow results never reach the page listener.
     */
    public void follow(long userId, SongDetail songDetail, FollowManager.FollowCallback callback) {
        followManager.follow(userId, songDetail, callback);
    }

    public void unfollow(long userId, SongDetail songDetail, FollowManager.FollowCallback callback) {
        followManager.unfollow(userId, songDetail, callback);
    }

    @Override
    public void onError(int status) {
        listener.onError(status);
    }

    /**
     * Sends as AppApplication.currentUser and passes null for the fifth argument.
     */
    public void sendFriendRequest(SongDetail anchor, long type, String msg, FriendRequestManager.FriendRequestCallback callback) {
        friendRequestManager.sendFriendRequest(AppApplication.currentUser.getUserId(), anchor, type, msg, null, callback);
    }
}
