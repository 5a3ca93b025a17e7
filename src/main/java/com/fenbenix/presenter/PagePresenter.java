/*
 * Relays subscription refreshes and update-count clearing to SubscriptionPresenter, and hands its
 * old and new QualityLevel lists or error status back to the DiffListener view.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.album.SubscriptionPresenter;
import com.fenbenix.model.QualityLevel;
import com.fenbenix.ad.callback.DiffCallback;
import com.fenbenix.ad.callback.DiffListener;

import java.util.List;

public class PagePresenter extends BasePresenter implements DiffCallback {

    private DiffListener view;
    private SubscriptionPresenter presenter;

    public PagePresenter(DiffListener view, Context context) {
        this.view = view;
        // This presenter is the callback, so SubscriptionPresenter results return through onLoaded
        // and onError.
        presenter = new SubscriptionPresenter(this, context);
    }

    public void refresh() {
        presenter.refresh();
    }

    public void clearUpdateCount(String albumId, String userId) {
        // Guarded even though the constructor always sets it.
        if (presenter != null) {
            presenter.clearUpdateCount(albumId, userId);
        }
    }

    /**
     * Has no body; calling it changes nothing.
     */
    public void onStart() {

    }

    @Override
    public void onLoaded(List<QualityLevel> oldList, List<QualityLevel> newList) {
        view.onLoaded(oldList, newList);
    }

    @Override
    public void onError(int status) {
        view.onError(status);
    }

}
