/*
 * Loads popular topics page by page through a PopularTopicsLoader, which calls back into this
 * bridge as its PageCallback.
 */
package com.fenbenix.presenter3;

import android.content.Context;

import com.fenbenix.topic.PopularTopicsLoader;
import com.fenbenix.model.SongRef;
import com.fenbenix.j.callback.PageCallback;
import com.fenbenix.j.callback.PageListener;

import java.util.List;

/**
 * Relays popular-topic pages and load error codes to a PageListener.
 */
public class SyncSettingsBridge implements PageCallback {
    private PopularTopicsLoader helper;
    private PageListener listener;

    public SyncSettingsBridge(PageListener listener, Context context) {
        this.listener = listener;
        // Passing this as the callback is the only way the loader's pages and errors reach the
        // listener.
        this.helper = new PopularTopicsLoader(this, context);
    }

    public void loadPopularTopics(int currentPage) {
        helper.loadPopularTopics(currentPage);
    }

    @Override
    public void onPage(List<SongRef> refs, int page, long pageCount) {
        // The refs, the page and the pageCount, a long, all go out unchanged.
        listener.onPage(refs, page, pageCount);
    }

    @Override
    public void onError(int code) {
        listener.onError(code);
    }
}
