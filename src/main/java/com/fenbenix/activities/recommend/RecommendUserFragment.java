/*
 * Lists recommended users. onCreateView asks a ModeSettingsPresenter for recommended users with
 * argument 1 and binds a TransceiverListAdapter to the users list. The presenter answers through
 * PageListCallback, which fills the list or shows an error state.
 */
package com.fenbenix.activities.recommend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TransceiverListAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.PageListCallback;
import com.fenbenix.presenter3.ModeSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐用户Fragment
 */
public class RecommendUserFragment extends Fragment implements PageListCallback {
    private View rootView;
    private ListView listView;
    private List<SongDetail> users = new ArrayList<SongDetail>();
    private TransceiverListAdapter adapter;
    private EasyLayerFrameLayout layout;
    private ModeSettingsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_search_list, null);
        layout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        listView = (ListView) rootView.findViewById(R.id.lv_searchlist);
        // 显示用户列表
        presenter = new ModeSettingsPresenter(this, rootView.getContext());
        // The load starts before the adapter is set, and onLoaded only notifies when adapter is
        // non-null.
        presenter.loadRecommendUsers(1);
        adapter = new TransceiverListAdapter(rootView.getContext(), users, presenter);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onLoaded(List<SongDetail> users, int page, int pageCount) {
        layout.showContent();
        if (users != null && users.size() > 0) {
            this.users.clear();
            this.users.addAll(users);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errcode) {
        if (errcode == 504) {
            layout.showNetworkError();
        } else {
            layout.showNoData();
        }
    }
}
