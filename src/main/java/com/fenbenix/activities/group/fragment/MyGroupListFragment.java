/*
 * Lists the groups the current user belongs to, above a header that scrolls horizontally through
 * hot groups, using PagedDataProxy for paging and ItemsCallback for results. onLoaded fills the
 * main list, where a page-1 result replaces it and later pages append. onAppended fills the
 * header, or removes the header when no hot groups come back. The list reloads page 1 on every
 * onStart, on a pull-down, and on certain Point events from EventBus. Registration happens in
 * onCreateView and unregistration in onDestroy. Tapping a group clears its new-message count
 * through the presenter and opens the regular or the hardware details screen.
 */
package com.fenbenix.activities.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.device.group.HwGroupDetailsActivity;
import com.fenbenix.activities.group.GroupDetailsActivity;
import com.fenbenix.activities.group.HotGroupActivity;
import com.fenbenix.activities.group.creategroup.CreateGroupOneActivity;
import com.fenbenix.adapter.GroupListAdapter;
import com.fenbenix.adapter.HotGroupAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CustomHorizontalScrollView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Group;
import com.fenbenix.model.Point;
import com.fenbenix.mvp.contract.PagedDataProxy;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListFragment extends Fragment implements
        View.OnClickListener, ItemsCallback {

    private GroupListAdapter groupAdapter;
    private HotGroupAdapter headerAdapter;
    private View rootView;

    private List<Group> groups;
    private List<Group> headerGroups;
    /**
     * Set to true by a pull-down and read in onLoaded to decide whether the shared unread counter
     * is reset.
     */
    private boolean refreshing;
    /**
     * 当前页码
     */
    private int pageNum = 1;

    /**
     * Set to null in onDestroy after EventBus is unregistered, so event handlers no longer reach
     * it.
     */
    private PagedDataProxy presenter;
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private Button createButton;

    private View headerView;
    private EasyLayerFrameLayout emptyLayer;
    private CustomHorizontalScrollView headerScrollView;
    private Button moreHotButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mygroup_list, null);

        /**
         * 注册EventBus
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindListeners();
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter() {
        // The adapter is created on the first call; later calls notify it that the same groups
        // list has changed.
        if (groupAdapter == null) {
            groupAdapter = new GroupListAdapter(getActivity(), groups);
            listView.setAdapter(groupAdapter);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaded(List<Group> entities) {
        // A pull-down refresh resets the shared AppUtils.groupTrendsUnread to 0 before the result is
        // applied.
        if (refreshing) {
            AppUtils.groupTrendsUnread = 0;
        }
        // The pull-down is finished for every result, before the list is touched.
        refreshLayout.refreshFinish(0);
        if (pageNum == 1) {
            groups.clear();
        }

        // A later page that comes back empty shows a toast saying everything is loaded. For
        // example, pageNum 2 with an empty result shows the toast and leaves the list unchanged.
        if (pageNum > 1 && (entities == null || entities.size() == 0)) {
            //已全部加载完毕
            ToastUtil.show(getActivity(), "已全部加载完成");
        }
        groups.addAll(entities);

        // With no groups, pull-down is disabled on the list. The network-error layer is shown when
        // there is no connection, and the no-data layer otherwise.
        if (groups.size() == 0) {
            listView.setCancelPullDown(true);
            if (rootView != null && !NetworkUtil2.isConnected(rootView.getContext())) {  //没有网络连接
                showNetworkError();
            } else {
                emptyLayer.setNoDataView(R.drawable.icon_group_list_no_date, "你还没有加入任何群组哦");
                emptyLayer.showNoData();
            }

        } else {
            listView.setCancelPullDown(false);
            emptyLayer.showContent();
        }

        // Runs in both branches, so the adapter always reflects the cleared or extended list.
        refreshAdapter();
    }

    @Override
    public void onAppended(List<Group> entities) {
        //更新列表头数据
        if (entities.size() > 0) {
            if (headerGroups.size() > 0) {
                headerGroups.clear();
            }
            headerGroups.addAll(entities);
            headerAdapter = new HotGroupAdapter(getActivity(), headerGroups);
            headerScrollView.setAdapter(headerAdapter);
        } else {
            listView.removeHeaderView(headerView);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(String tips, int status) {
        // Error layers are shown only when no groups are loaded yet. An existing list stays
        // visible after a failure.
        if (groups.size() == 0) {
            //没有网络连接
            if (tips.equals("没有网络连接，请检查网络")) {
                showNetworkError();
            } else {
                emptyLayer.showDataError();
            }
        }
        refreshLayout.refreshFinish(0);

    }

    public void showNetworkError() {
        // The retry listener requests page 1 but leaves pageNum unchanged. onLoaded clears the
        // list only when pageNum is 1.
        emptyLayer.showContent();
        emptyLayer.showNetworkError();
        emptyLayer.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadGroups(AppApplication.currentUser.getUserId(), 1, true, MyGroupListFragment.this);
            }
        });
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Attached header views take the first list slots, so positions are shifted down
                // by the current header count; taps outside the groups are ignored.
                position = position - listView.getHeaderViewsCount();
                if (position < 0 || position >= groups.size()) {
                    return;
                }
                if (groups.get(position).isHardwareGroup() == false) {
                    intent.setClass(getActivity(), GroupDetailsActivity.class);
                } else {
                    intent.setClass(getActivity(), HwGroupDetailsActivity.class);
                }
                intent.putExtra("group", groups.get(position));
                // Groups with a positive id are cleared by group id; others are treated as
                // hardware groups and cleared by hardware id.
                if (groups.get(position).getGroupId() > 0) {
                    presenter.clearGroupNewMessage(groups.get(position).getGroupId(), groups.get(position).getNewMessage());
                } else {
                    presenter.clearGroupNewMessage(groups.get(position).getHardwareInfo().getHardwareId(), groups.get(position).getNewMessage());
                }

                startActivityForResult(intent, 101);

            }

        });

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageNum = 1;
                // The refreshing flag goes to both the presenter and onLoaded, where it triggers
                // the unread-counter reset.
                refreshing = true;
                presenter.loadGroups(AppApplication.currentUser.getUserId(), pageNum, refreshing, MyGroupListFragment.this);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more requests the next page with the refresh flag set to false, so the
                // result is appended.
                pageNum++;
                presenter.loadGroups(AppApplication.currentUser.getUserId(), pageNum, false, MyGroupListFragment.this);

            }

        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Records an analytics event before opening the first create-group screen.
                StatService.onEvent(getActivity(), "CreateGroupActivity", "OnclickAction", 1);

                Intent intent = new Intent(getActivity(), CreateGroupOneActivity.class);
                startActivity(intent);
            }
        });
        // Both error layers send their retry buttons to this fragment's onClick, which tells them
        // apart by view id.
        emptyLayer.setGetDataErrorView(this);
        emptyLayer.setNetWorkErrorView(this);
    }

    private void initViews() {

        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.prl_fragment_currency_list);
        listView = (PullableListView) rootView.findViewById(R.id.plv_fragment_currency_list);
        createButton = (Button) rootView.findViewById(R.id.btn_fragment_currency_create);
        emptyLayer = (EasyLayerFrameLayout) rootView.findViewById(R.id.elf_group_voice);

        createButton.setVisibility(View.VISIBLE);

        groups = new ArrayList<Group>();
        headerGroups = new ArrayList<Group>();
        presenter = new PagedDataProxy(getActivity());

        listView.setPageInfo(pageNum, 100);
        // The header is added during setup. onAppended may remove it later if the hot-group result
        // is empty.
        headerView = View.inflate(rootView.getContext(), R.layout.fragment_currency_head, null);
        listView.addHeaderView(headerView);
        headerScrollView = (CustomHorizontalScrollView) headerView.findViewById(R.id.grouphead_horizontalscrollview);
        moreHotButton = (Button) headerView.findViewById(R.id.btn_morehotgroup);
        moreHotButton.setOnClickListener(this);
        presenter.cleanupStaleGroups();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_noDataRefresh:
                // Both retry buttons reload the current pageNum with the refresh flag set to true.
                presenter.loadGroups(AppApplication.currentUser.getUserId(), pageNum, true, MyGroupListFragment.this);
                break;

            case R.id.btn_netWorkErrorRefresh:
                presenter.loadGroups(AppApplication.currentUser.getUserId(), pageNum, true, MyGroupListFragment.this);

                break;
            case R.id.btn_morehotgroup:
                Intent intent = new Intent();
                intent.setClass(rootView.getContext(), HotGroupActivity.class);
                startActivity(intent);
                break;


            default:
                break;

        }

    }


    @Override
    public void onStart() {
        super.onStart();
        pageNum = 1;
        // Waits 500 ms on the calling thread before requesting page 1. If the wait is interrupted,
        // the stack trace is printed and no load is made.
        try {
            Thread.sleep(500);
            presenter.loadGroups(AppApplication.currentUser.getUserId(), 1, true, MyGroupListFragment.this);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    /**
     * 响应Point事件, Y为下列值之一时重新加载第一页群组
     * @param point
     */
    public void onEventMainThread(Point point) {

        if (point.getY() == 10 || point.getY() == 17 || point.getY() == 11 || point.getY() == 12 || point.getY() == 13
                || point.getY() == 17 || point.getY() == 18 || point.getY() == 19) {

            pageNum = 1;
            // pageNum is reset first, so onLoaded treats the result as page 1 and replaces the
            // list.
            presenter.loadGroups(AppApplication.currentUser.getUserId(), pageNum, true, MyGroupListFragment.this);
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before the presenter is set to null, so no Point event can reach a null
        // presenter.
        EventBus.getDefault().unregister(this);
        presenter = null;
        super.onDestroy();
    }
}
