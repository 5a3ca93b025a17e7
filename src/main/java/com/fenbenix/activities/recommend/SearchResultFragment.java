/*
 * Lists recommended albums. onCreateView builds a ContentPresenter from an album-search presenter
 * made by ScreenUtil, starts loadRecommended and binds a SubscribeRecommendedAdapter to results.
 * The presenter reports back through the ResultView callbacks, with success adding albums and the
 * other callbacks switching the layout to an error or empty view.
 */
package com.fenbenix.activities.recommend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.model.Album;
import com.fenbenix.j.presenter.ContentPresenter;
import com.fenbenix.ad.callback.MessageCallback;
import com.fenbenix.ad.callback.AccountCallbacks;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 热门专辑的Fragment
 */
public class SearchResultFragment extends Fragment implements AccountCallbacks.ResultView, MessageCallback {
    private View rootView;
    private ListView listView;
    private ArrayList<Album> results = new ArrayList<Album>();
    private SubscribeRecommendedAdapter adapter;
    private EasyLayerFrameLayout layout;
    private AccountCallbacks.ResultPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_search_list, null);
        layout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        listView = (ListView) rootView.findViewById(R.id.lv_searchlist);
        // 显示专辑列表
        presenter = new ContentPresenter(this, ScreenUtil.createAlbumSearchPresenter(rootView.getContext()), this,
                rootView.getContext());
        presenter.loadRecommended();
        adapter = new SubscribeRecommendedAdapter(results, presenter, rootView.getContext(), true);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onSuccess(Map<String, Object> map) {
        layout.showContent();
        // Expects an ArrayList of Album under the "list" key; items are appended, so a second
        // success adds to the existing rows.
        results.addAll((ArrayList<Album>) map.get("list"));
        if (results.size() != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onLoadStart() {
    }

    /**
     * Load failure shows the network-error view; onResume2 and onFinish both show the no-data
     * view.
     */
    @Override
    public void onPause2() {
        layout.showNetworkError();
    }

    @Override
    public void onResume2() {
        layout.showNoData();
    }

    @Override
    public void onFinish() {
        layout.showNoData();
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void onSubscribeResult(int what, String message) {
    }

}
