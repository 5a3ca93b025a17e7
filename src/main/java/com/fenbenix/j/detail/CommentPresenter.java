/*
 * Builds its own AlbumInfoModel and AlbumSubscriptionPresenter and passes this to both, so it is
 * the callback target for each. Requests go out through loadAlbumInfo, subscribe and unsubscribe.
 * Results come back to showAlbum, showError and onSubscribeResult, which relay them unchanged to
 * the listener or the message callback.
 */
package com.fenbenix.j.detail;

import android.content.Context;

import com.fenbenix.ad.callback.MessageCallback;
import com.fenbenix.album.AlbumInfoModel;
import com.fenbenix.album.AlbumSubscriptionPresenter;
import com.fenbenix.model.Album;

/**
 * Joins album info loading and subscribe or unsubscribe actions, sending album and error results
 * to a PostListener and messages to a MessageCallback.
 */
public class CommentPresenter implements PostView, MessageCallback{

    private AlbumInfoModel infoModel;
    private AlbumSubscriptionPresenter subscriptionPresenter;

    private PostListener listener;
    private MessageCallback messageCallback;

    public CommentPresenter(PostListener listener, MessageCallback messageCallback, Context context){
        this.listener = listener;
        this.messageCallback = messageCallback;
        // Both collaborators are built after listener and messageCallback are assigned, so a
        // callback that arrives early still finds them set.
        infoModel = new AlbumInfoModel(this, context);
        subscriptionPresenter = new AlbumSubscriptionPresenter(this, context);
    }

    public void loadAlbumInfo(Album album){
        infoModel.requestAlbumInfo(album);
    }

    @Override
    public void showAlbum(final Album album) {
        listener.showAlbum(album);
    }


    public void subscribe(final Album album) {
        subscriptionPresenter.subscribe(album);
    }

    /**
     * Takes only the id, unlike subscribe, which takes the whole Album.
     */
    public void unsubscribe(final long id) {
        subscriptionPresenter.unsubscribe(id);
    }


    @Override
    public void showError(int code) {
        listener.showError(code);
    }


    @Override
    public void onSubscribeResult(int code, String message) {
        // Subscription messages go to messageCallback, not to listener, which gets only albums and
        // error codes.
        messageCallback.onSubscribeResult(code, message);
    }
}
