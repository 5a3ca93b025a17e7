/*
 * Shows the subscribe tab as a pull-to-refresh list of album entries inside the load-state frame
 * of BaseLoadFragment. initData creates a ListPresenter bound to this fragment, loadData asks it
 * to load, and results arrive through onLoaded or onError, which update the shared items list and
 * the load state. Pulling down calls reload on the load layout, while onRetry redraws the adapter
 * and ends the pull animation. The presenter is detached in onDestroy.
 */
package com.fenbenix.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.SpecialAdapter;
import com.fenbenix.ad.callback.SearchCallback;
import com.fenbenix.model.AlbumEntry;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.presenter.ListPresenter;

import java.util.ArrayList;
import java.util.List;

//订阅
public class SubscribeFragment extends BaseLoadFragment implements SearchCallback {

    private PullToRefreshLayout refreshLayout;

    private ListPresenter presenter;

    private SpecialAdapter adapter;

    /**
     * A single list instance shared with the adapter; it is cleared and refilled, never replaced.
     */
    private List<AlbumEntry> items = new ArrayList<>();

    @Override
    protected void initData() {

        presenter = new ListPresenter(this, getActivity());
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createContentView() {
        // Without an activity no content view is built, and null is returned.
        if (getActivity() != null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.mainpage_trendsfragment_subscribe, null);
            refreshLayout = (PullToRefreshLayout) v.findViewById(R.id.refresh_view);
            PullableListView lv = (PullableListView) v.findViewById(R.id.trendsFollowList);
            refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    loadLayout.reload();
                }

                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

                }

            });
            // The adapter holds the same items list that onLoaded fills, so updates only
            // need notifyDataSetChanged.
            adapter = new SpecialAdapter(items, getActivity());
            lv.setAdapter(adapter);
            return v;
        }
        return null;
    }

    @Override
    protected void onRetry() {
        // Redraws the list from items and stops the refresh indicator.
        adapter.notifyDataSetChanged();
        refreshLayout.refreshFinish(0);
    }

    @Override
    protected void loadData() {
        presenter.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may still be null if initData never ran.
        if (null != presenter) {
            presenter.detach();
        }
    }

    @Override
    public void onLoaded(List<AlbumEntry> list) {
        // Old entries are cleared before the new list is added, so a reload replaces rather than
        // appends; the load state is then worked out from the new list.
        if (items != null && items.size() > 0) {
            items.clear();
        }
        items.addAll(list);
        showLoadState(resolveLoadState(list));
    }


    @Override
    public void onError(int errorCode) {
        // An error shows the empty state only when nothing has been loaded yet; otherwise the
        // existing items stay on screen.
        if (items == null || items.size() == 0) {
            showLoadState(FrameLoadLayout.LoadState.empty);
        }
    }
}
