package com.fenbenix.presenter3;

import android.content.Context;

import com.fenbenix.topic.PopularTopicsLoader;
import com.fenbenix.model.SongRef;
import com.fenbenix.j.callback.PageCallback;
import com.fenbenix.j.callback.PageListener;

import java.util.List;

/**
 * Relays popular-topic pages to a PageListener. An empty page is reported as onError with that
 * page number.
 */
public class SyncSettingsBridge implements PageCallback {
    private PopularTopicsLoader helper;
    private PageListener listener;

    public SyncSettingsBridge(PageListener listener, Context context) {
        this.listener = listener;
        this.helper = new PopularTopicsLoader(this, context);
    }

    public void requestSync(int cloudId) {
        helper.loadPopularTopics(cloudId);
    }

    @Override
    public void onPage(List<SongRef> refs, int cloudId, long time) {
        listener.onPage(refs, cloudId, time);
    }

    @Override
    public void onEmpty(int page) {
        listener.onError(page);
    }
}
