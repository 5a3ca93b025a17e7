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
 * Loads broadcast lists and handles replies, follows and unfollows for one broadcast.
 */
public class VoiceListPresenter implements VoiceListListener {

    private FriendRequestManager detailLoader;
    private FollowManager replyLoader;
    private SubscriberListPresenter loader;
    private VoiceListCallback callback;

    public VoiceListPresenter(VoiceListCallback callback, Context context) {
        this.callback = callback;
        this.loader = new SubscriberListPresenter(this, context);
        detailLoader=new FriendRequestManager(context);
        replyLoader=new FollowManager(context);

    }

    public void loadVoice(Audio voice, Album remote) {
        // Results come back through onVoiceList and onStatus, which forward to the callback.
        loader.load(voice, remote);
    }

    @Override
    public void onVoiceList(List<SongDetail> broadcastList, int page, int turn) {
        callback.onVoiceList(broadcastList, page, turn);
    }

    @Override
    public void onStatus(int code) {
        callback.onStatus(code);
    }

    /**
     * The callback argument here hides the field; results go to the caller's callback, not to the
     * list callback.
     */
    public void submitReply(SongDetail broadcast, long lastId, String text, FriendRequestManager.FriendRequestCallback callback){
        // Uses the signed-in user's id; the argument passed as null is always null from here.
        detailLoader.sendFriendRequest(AppApplication.currentUser.getUserId(),broadcast,lastId,text,null,callback);
    }

    public void loadReplies(long replyId,SongDetail broadcast,FollowManager.FollowCallback callback){
        replyLoader.follow(replyId,broadcast,callback);
    }

    /**
     * Same route as loadReplies, but calls unfollow.
     */
    public void deleteReply(long replyId, SongDetail broadcast,FollowManager.FollowCallback callback) {
        replyLoader.unfollow(replyId,broadcast,callback);
    }
}
