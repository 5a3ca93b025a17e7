/*
 * Bridges DiscoverDissertationModel and a SearchCallback view: load asks the model to fetch, and
 * the model reports back to this presenter, which forwards errors and album lists unchanged to the
 * view.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.ad.callback.FilterCallback;
import com.fenbenix.ad.callback.SearchCallback;
import com.fenbenix.data.cache.DiscoverDissertationModel;
import com.fenbenix.model.AlbumEntry;

import java.util.List;

/**
 * 专题列表：把 DiscoverDissertationModel 的结果转给界面
 */
public class ListPresenter extends BasePresenter implements FilterCallback {

    private SearchCallback view;
    private DiscoverDissertationModel model;

    public ListPresenter(SearchCallback view, Context context) {
        this.view = view;
        // The model is given this presenter as its FilterCallback, so results arrive through
        // onError and onLoaded below.
        model = new DiscoverDissertationModel(this, context);
    }

    public void load() {
        model.load();
    }

    // 界面销毁时调用，没有需要释放的
    public void detach() {
    }

    @Override
    public void onError(int code) {
        view.onError(code);
    }

    @Override
    public void onLoaded(List<AlbumEntry> albums) {
        view.onLoaded(albums);
    }
}
