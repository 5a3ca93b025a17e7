package com.fenbenix.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.SubscribeAlbumAdapter;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.album.AlbumListActivity;
import com.fenbenix.ad.callback.DiffListener;
import com.fenbenix.ad.callback.MessageCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Point;
import com.fenbenix.model.QualityLevel;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.presenter.PagePresenter;
import com.fenbenix.presenter.SimplePresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment2 extends BaseLoadFragment implements DiffListener, MessageCallback {

    /** 主页 -- 动态 -- 发现栏 -- 音频列表数据 */
    private List<QualityLevel> subscribedItems = new ArrayList<>();
    private List<QualityLevel> recommendedItems = new ArrayList<>();
    private PullableListView listView;
    /** RefreshView */
    private PullToRefreshLayout refreshLayout;
    private SubscribeAlbumAdapter adapter;

    private View rootView;

    private PagePresenter albumPresenter;

    private SimplePresenter subscribePresenter;

    private LoadingDialog loadingDialog;

    private boolean refreshing = false;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // This presenter is replaced in loadData each time.
        albumPresenter = new PagePresenter(this,loadLayout.getContext());
        subscribePresenter = new SimplePresenter(this,loadLayout.getContext());
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createContentView() {
        this.rootView = LayoutInflater.from(loadLayout.getContext()).inflate(R.layout.mainpage_trendsfragment_subscribe, null);
        refreshLayout = (PullToRefreshLayout) this.rootView.findViewById(R.id.refresh_view);
        listView = (PullableListView) this.rootView.findViewById(R.id.trendsFollowList);
        // 初始化推荐列表适配器
        adapter = new SubscribeAlbumAdapter(getActivity(), subscribedItems, recommendedItems, subscribePresenter);
        listView.setAdapter(adapter);
        setupListeners();
        // Closes a subscribe dialog left open from onMessage once the content is rebuilt.
        if(loadingDialog!=null)loadingDialog.dismiss();
        return this.rootView;
    }

    @Override
    protected void onRetry() {
        if (adapter == null) {
            // 初始化推荐列表适配器
            adapter = new SubscribeAlbumAdapter(getActivity(), subscribedItems, recommendedItems, subscribePresenter);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if(loadingDialog!=null)loadingDialog.dismiss();
        refreshLayout.refreshFinish(0);
    }

    @Override
    protected void loadData() {
        albumPresenter = new PagePresenter(this, loadLayout.getContext());
        try {
            // Sleeps one second on the calling thread before the load; an interrupt skips the
            // load.
            Thread.sleep(1000);
            albumPresenter.refresh();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(Point point) {
        // Both operands test 22, so only Y equal to 22 reloads.
        if (point.getY() == 22 || point.getY() == 22) {
            albumPresenter.refresh();
        }
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                refreshing = true;
                loadLayout.reload();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击事件
                QualityLevel entity=(QualityLevel)parent.getItemAtPosition(position);
                // Level 0 opens the full album list, 3 disables the row, 4 checks login, and any
                // other level opens the album detail.
                switch (entity.level) {
                    case 0://查看更多
                        Intent i = new Intent();
                        i.setClass(getActivity(),AlbumListActivity.class);
                        SubscribeFragment2.this.getActivity().startActivity(i);
                        break;
                    case 4:
                        // checkLogin returns true when it has opened the login screen.
                        if (!checkLogin()) view.setEnabled(false);
                        break;
                    case 3:
                        view.setEnabled(false);
                        break;
                    default:
                        Intent intent = new Intent();
                        // The sequence is reset to 0 on the shared model object before it is put
                        // in the intent.
                        entity.getMode().setSequence(0);
                        intent.putExtra("album", entity.getMode());
                        albumPresenter.clearUpdateCount(entity.getMode().getAlbumId()+"", AppApplication.currentUser.getUserId()+"");

                        intent.setClass(view.getContext(), AlbumDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 205);
                        break;
                }

            }
        });
    }

    /**
     * 重写 -- 当点击事件返回时
     */
    @Override
    public void onResume() {
        super.onResume();
        // A static flag set elsewhere; it is cleared after one reload, so only the first resume
        // after it is set reloads.
        if(TrendsFragment.needRefresh) {
            loadLayout.reload();
            TrendsFragment.needRefresh = false;
        }

        if (adapter != null && subscribedItems.size()>0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//关闭EventBus
        albumPresenter.onStart();
        subscribePresenter.detach();
        super.onDestroy();
    }

    private boolean checkLogin() {
        // Both a zero user id and a false isLoggedIn open the login screen.
        if (AppApplication.currentUser.getUserId() == 0 || !AppUtils.isLoggedIn) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            return true;
        } else {
            return false;
        }
    }



    @Override
    public void onLoaded(List<QualityLevel> items, List<QualityLevel> recommendItems) {
        if(items==null){
            showLoadState(FrameLoadLayout.LoadState.empty);
        }else {
            // The unread counter is cleared only on loads started by pull-to-refresh. refreshing
            // is never reset here.
            if(refreshing)AppUtils.subscribeUnread = 0;
            subscribedItems.clear();
            subscribedItems.addAll(items);
            if(recommendItems!=null){
                recommendedItems.clear();
                recommendedItems.addAll(recommendItems);
            }
            loadLayout.setState(resolveLoadState(items).getCode());
            loadLayout.updateVisibility();
        }
    }

    @Override
    public void onError(int code) {
        // Shows the empty state only when no recommended items are loaded, unless the error is a
        // 504 with no subscribed items loaded.
        if ((code != 504 || subscribedItems == null || subscribedItems.size() != 0) && recommendedItems != null && recommendedItems.size() == 0) {
            showLoadState(FrameLoadLayout.LoadState.empty);
        }
    }

    @Override
    public void onSubscribeResult(int code, String message) {
        // Taken from the adapter on each message; it is null when no dialog is open.
        loadingDialog = adapter.getDialog();
        if (message.equals("成功")&&code==0) {
            if (loadingDialog != null) loadLayout.reload();
        } else {
            if (loadingDialog != null) loadingDialog.dismiss();
            ToastUtil.show(getActivity(),"订阅失败");
        }
    }

    @Override
    public void onStart() {
        // A one-shot flag set elsewhere requests a reload when the fragment starts.
        if(AppUtils.subscribedAlbumClicked&&albumPresenter!=null){
            AppUtils.subscribedAlbumClicked = false;
            albumPresenter.refresh();
        }
        super.onStart();
    }
}
