/*
 * Offers album subscription by handing each album to an AlbumSubscriptionPresenter built with the
 * caller's MessageCallback and context; detach does nothing.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.album.AlbumSubscriptionPresenter;
import com.fenbenix.model.Album;
import com.fenbenix.ad.callback.MessageCallback;

public class SimplePresenter extends BasePresenter {

    private final AlbumSubscriptionPresenter presenter;

    public SimplePresenter(MessageCallback callback, Context context) {
        presenter = new AlbumSubscriptionPresenter(callback, context);
    }

    public void subscribe(Album album) {
        presenter.subscribe(album);
    }

    /**
     * The inner presenter is left as it is.
     */
    public void detach() {}
}
