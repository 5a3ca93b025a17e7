/*
 * Lists users loaded by a ModeSettingsPresenter with argument 0 into a TransceiverAdapter. Before
 * each result is shown, every user's count is set from its hidden state. The presenter answers
 * through PageListCallback, which fills the list or shows an error state.
 */
package com.fenbenix.activities.recommend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TransceiverAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.PageListCallback;
import com.fenbenix.presenter3.ModeSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表Fragment
 */
public class UserListFragment extends Fragment implements PageListCallback {
    private View rootView;
    private ListView listView;
    private List<SongDetail> users = new ArrayList<SongDetail>();
    private TransceiverAdapter adapter;
    private EasyLayerFrameLayout layout;
    private ModeSettingsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_search_list, null);
        layout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        listView = (ListView) rootView.findViewById(R.id.lv_searchlist);
        // 显示用户列表
        presenter = new ModeSettingsPresenter(this, rootView.getContext());
        presenter.loadRecommendUsers(0);
        adapter = new TransceiverAdapter(rootView.getContext(), users, presenter);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onLoaded(List<SongDetail> users, int page, int pageCount) {
        layout.showContent();
        if (users != null && users.size() > 0) {

            // Writes into the incoming objects: a hidden user gets a count of 2 and any other user
            // gets 0, before the copy into this.users.
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).isHiddenState()) {
                    users.get(i).setCount(2L);
                } else {
                    users.get(i).setCount(0L);
                }
            }

            this.users.clear();
            this.users.addAll(users);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errcode) {
        // Code 504 shows the network-error view; any other code shows the no-data view.
        if (errcode == 504) {
            layout.showNetworkError();
        } else {
            layout.showNoData();
        }
    }
}
