/*
 * Loads an album's audio items through an AlbumVoiceLoader built with this presenter as its
 * ReplyView, then relays the items and page count, or an error code, to the ItemsView. It also
 * reports album clicks for the current user and offers a helper that rotates a view.
 */
package com.fenbenix.j.detail;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.fenbenix.album.AlbumVoiceLoader;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.presenter.BasePresenter;

import java.util.List;

public class ReplyPresenter extends BasePresenter implements ReplyView {

    private final AlbumVoiceLoader client;
    private ItemsView view;


    public ReplyPresenter(ItemsView view, Context context){
        this.view = view;
        client = new AlbumVoiceLoader(this, context);
    }

    public void loadVoices(Album album, int page, int pageSize, String order){
        client.loadVoices(album, page, pageSize, order);
    }

    public void reportAlbumClick(long albumId){
        // Reads the user from AppApplication.currentUser, so a user must be set before this is
        // called.
        client.clickAlbum(AppApplication.currentUser.getUserId(), albumId);
    }

    public void rotateView(int fromDegrees, int toDegrees, View target) {

        // The pivot is the view's own centre (0.5 of its width and height), so it turns in place;
        // from 0 to 180 it ends upside down.
        RotateAnimation audioPlayShowRotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        audioPlayShowRotate.setDuration(400);
        // setFillAfter keeps the end angle after the 400 ms run instead of snapping back to
        // fromDegrees.
        audioPlayShowRotate.setFillAfter(true);
        target.startAnimation(audioPlayShowRotate);
    }

    public void onStart() {
    }



    @Override
    public void showItems(List<Audio> list, long pageCount) {
        view.showItems(list, pageCount);
    }

    @Override
    public void showError(int code) {
        view.showError(code);
    }

}
