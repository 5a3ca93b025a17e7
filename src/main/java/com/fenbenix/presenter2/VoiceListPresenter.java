/*
 * The subscriber loader is built with this presenter as its VoiceListListener, so user pages and
 * status codes come back here and go on to the VoiceListCallback unchanged. Friend requests,
 * follows and unfollows bypass that callback, and each goes to its own manager with the callback
 * given by the caller.
 */
package com.fenbenix.presenter2;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.feed.SubscriberListPresenter;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Loads the users who liked a voice or subscribed to an album, and sends friend requests, follows
 * and unfollows for them.
 */
public class VoiceListPresenter implements VoiceListListener {

    private FriendRequestManager friendRequestManager;
    private FollowManager followManager;
    private SubscriberListPresenter loader;
    private VoiceListCallback callback;

    public VoiceListPresenter(VoiceListCallback callback, Context context) {
        this.callback = callback;
        this.loader = new SubscriberListPresenter(this, context);
        friendRequestManager=new FriendRequestManager(context);
        followManager=new FollowManager(context);

    }

    public void loadUsers(Audio audio, Album album) {
        // Results come back through onUserList and onStatus, which forward to the callback.
        loader.load(audio, album);
    }

    @Override
    public void onUserList(List<SongDetail> users, int page, int pageCount) {
        // Paging values are not checked or stored here.
        callback.onUserList(users, page, pageCount);
    }

    @Override
    public void onStatus(int code) {
        callback.onStatus(code);
    }

    public void sendFriendRequest(SongDetail user, long type, String msg, FriendRequestManager.FriendRequestCallback callback){
        // The requester is always the current user, read from AppApplication at call time.
        friendRequestManager.sendFriendRequest(AppApplication.currentUser.getUserId(),user,type,msg,null,callback);
    }

    public void follow(long userId,SongDetail user,FollowManager.FollowCallback callback){
        // Unlike sendFriendRequest, the acting user id comes from the caller here and in unfollow.
        followManager.follow(userId,user,callback);
    }

    public void unfollow(long userId, SongDetail user,FollowManager.FollowCallback callback) {
        followManager.unfollow(userId,user,callback);
    }
}
