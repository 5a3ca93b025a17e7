/*
 * Loads one page of activity albums through an ActivityListModel and relays the list or the error
 * status to a CountCallback. The bridge registers itself as the model's SortCallback when it is
 * constructed.
 */
package com.fenbenix.presenter3;

import android.content.Context;

import com.fenbenix.collect.ActivityListModel;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.ad.callback.CountCallback;
import com.fenbenix.ad.callback.SortCallback;

import java.util.List;

public class PlaySettingsBridge implements SortCallback {
    private ActivityListModel helper;
    private CountCallback listener;

    public PlaySettingsBridge(CountCallback listener, Context context) {
        this.listener = listener;
        this.helper = new ActivityListModel(this, context);
    }

    public void loadPage(int page) {
        helper.loadPage(page);
    }

    @Override
    public void onLoaded(List<AlbumDetail> list) {
        // Only the list is passed on; no page number comes back with it.
        listener.onLoaded(list);
    }

    @Override
    public void onError(int status) {
        listener.onError(status);
    }
}
