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
 * with its page and type.
 */
public class ModeSettingsPresenter implements BatchCallback {
    private UserListLoader settingsHelper;
    private PageListCallback listener;
    private FriendRequestManager messageHelper;
    private FollowManager playHelper;

    public ModeSettingsPresenter(PageListCallback listener, Context context) {
        this.listener = listener;
        this.settingsHelper = new UserListLoader(this, context);
        this.messageHelper = new FriendRequestManager(context);
        this.playHelper = new FollowManager(context);
    }

    public void forwardMode(int page) {
        settingsHelper.loadRadioStations(page);
    }

    public void forwardSync(int type) {
        settingsHelper.loadNewAnchors(type);
    }

    public void forwardAlarm(int type) {
        settingsHelper.loadRecommendUsers(type);
    }

    @Override
    public void onLoaded(List<SongDetail> list, int page, int type) {
        listener.onLoaded(list, page, type);
    }

    public void follow(long aid, SongDetail songDetail, FollowManager.FollowCallback callback) {
        playHelper.follow(aid, songDetail, callback);
    }

    public void unfollow(long aid, SongDetail songDetail, FollowManager.FollowCallback callback) {
        playHelper.unfollow(aid, songDetail, callback);
    }

    @Override
    public void onError(int status) {
        listener.onError(status);
    }

    /**
     * Uses the application context of the current user, not the context given to this presenter,
     * and passes null for the fifth argument.
     */
    public void sendMessage(SongDetail anchor, long mode, String content, FriendRequestManager.FriendRequestCallback callback) {
        messageHelper.sendFriendRequest(AppApplication.currentUser.getUserId(), anchor, mode, content, null, callback);
    }
}
