/*
 * Shows the signed-in user's reserved live broadcasts in a pull-to-refresh list whose rows can be
 * swiped to reveal a delete item. A RecordBridge presenter fetches pages by user id and answers
 * through showLives or showMessage, which fill the shared lives list, finish any running pull
 * gesture and switch the load state. The fields page, isRefreshing and isLoadingMore carry state
 * from the refresh listener to these callbacks. A one-time prompt about the first reserved live is
 * shown until its button stores a flag in preferences.
 */
package com.fenbenix.activities.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.LiveAdapter;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.chat.bridge.RecordBridge;
import com.fenbenix.contract.LoginCallbacks;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.Live;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：已预约的直播
 */
public class LanchLiveActivity extends FrameBaseActivity implements View.OnClickListener,LoginCallbacks.Sync{
    private ImageView backButton; //返回按钮
    private PullToRefreshLayout refreshLayout;
    private DeleteListView deleteListView;
    /**
     * Set when a pull-down refresh starts and cleared by showLives or showMessage, which use it to
     * know a gesture must be finished.
     */
    private boolean isRefreshing;
    /**
     * Counterpart of isRefreshing for the pull-up load-more gesture; showMessage also reads it to
     * decide whether to roll page back.
     */
    private boolean isLoadingMore;
    /**
     * Backing list handed to LiveAdapter, so rows added or removed here appear once the adapter is
     * notified.
     */
    private List<Live> lives = new ArrayList<>();
    private LiveAdapter adapter;
    private SwipeMenuCreator menuCreator;
    private RecordBridge presenter;
    private NoTitleTwoButtonDialog confirmDialog;
    /**
     * Page the latest request asked for: reset to 1 on refresh, raised before each load-more and
     * lowered again if that load-more fails.
     */
    private int page = 1,pageSize = 10;
    /**
     * Row picked from the swipe menu, read later by the confirm dialog callback to know which
     * reservation to delete.
     */
    private int selectedPosition;
    private SharedPreferences preferences;
    private RelativeLayout newLiveLayout;
    private TextView newLiveText;
    @Override
    protected void initData() {
        Log.d("LanchLiveActivity","setUseSocketAndInit");
        // This preferences file holds the "FirstLive" flag that controls the one-time prompt
        // dialog.
        preferences = getSharedPreferences("yishuo", Context.MODE_APPEND);
        contentLayout.noDataButton.setVisibility(View.GONE);
        contentLayout.refreshButton.setVisibility(View.GONE);
        contentLayout.errorImage.setImageResource(R.drawable.icon_launchlive_nobespeak);
        contentLayout.errorText.setText("你没有预约中的直播");
        // The activity itself is passed as the callback target, so results come back through
        // showLives and showMessage.
        presenter = new RecordBridge(LanchLiveActivity.this, ScreenUtil.createLiveReserveModel(this));
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        View titleView = View.inflate(LanchLiveActivity.this,R.layout.activity_launchlive,null);
        newLiveLayout = (RelativeLayout) titleView.findViewById(R.id.rl_laucherlive_newlive);
        backButton = (ImageView) titleView.findViewById(R.id.iv_lanchlive_back);
        newLiveText = (TextView)titleView.findViewById(R.id.tv_laucherlive_newlive);
        backButton.setOnClickListener(this);
        newLiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LanchLiveActivity.this,LanchNewLiveAvtivity.class);
                startActivity(intent);
            }
        });
        return titleView;
    }

    @Override
    protected View createContentView() {
        View contentView = View.inflate(LanchLiveActivity.this,R.layout.activity_device_groupsharevoice,null);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_device_groupshare);
        deleteListView = (DeleteListView) contentView.findViewById(R.id.dlv_device_groupshare);
        menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // 设置侧滑背景色
                deleteItem.setBackground(R.color.color_ff3b2f);
                // 设置图标
                deleteItem.setIcon(R.drawable.bg_wishlist_delect);
                deleteItem.setTitleSize(16);
                // 设置侧滑宽度
                deleteItem.setWidth(DensityUtil.dp2px(LanchLiveActivity.this, 68.0F));
                menu.addMenuItem(deleteItem);
            }
        };
        deleteListView.setMenuCreator(menuCreator);
        // The adapter shares the lives instance itself, so it must never be replaced by a new
        // list, only changed in place.
        adapter = new LiveAdapter(LanchLiveActivity.this,lives);
        deleteListView.setAdapter(adapter);
        initListeners();
        deleteListView.setPageInfo(page,100);
        return contentView;
    }
    /**
     * Fills the prompt with the first loaded live; it is only called from showLives after a
     * non-empty page was added, so lives.get(0) exists.
     */
    private void showPromptDialog(int layout,boolean isBottom){
        final View view = View.inflate(LanchLiveActivity.this,layout,null);
        RoundImageView cover = (RoundImageView)view.findViewById(R.id.riv_laucherlive_icon);
        TextView title = (TextView)view.findViewById(R.id.tv_laucherlive_title);
        TextView time = (TextView)view.findViewById(R.id.tv_laucherlive_data);
        TextView launchTime = (TextView)view.findViewById(R.id.tv_laucherlive_time);
        ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(lives.get(0).getLiveCover()), cover);
        title.setText(lives.get(0).getLiveName());
        // Depends on the formatted text holding a '-' between its date part and its time part: the
        // first piece goes to the date view, the second gets the start suffix.
        String [] timestr = DateUtils.formatChineseDateTime(lives.get(0).getBeginTime()).split("-");
        time.setText(timestr[0]);
        launchTime.setText(timestr[1] + "开播");
        final Dialog firstDialog = new Dialog(LanchLiveActivity.this,R.style.matte_guide_dialog);
        ImageView iknow = (ImageView) view.findViewById(R.id.iv_iknow);
        firstDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,13);
        firstDialog.setContentView(view, layoutParams);
        firstDialog.setCanceledOnTouchOutside(true);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstDialog.dismiss();
                // Only this button stores false; closing the dialog by touching outside leaves the
                // flag true, so the prompt appears again on the next load that returns items.
                preferences.edit().putBoolean("FirstLive",false).commit();
            }
        });
        firstDialog.show();
    }

    // 添加事件监听
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                // Going back to page 1 makes showLives clear the old rows before adding the new
                // ones, so a refresh replaces the list rather than extending it.
                page = 1;
                presenter.loadItems(AppApplication.currentUser.getUserId(), page, pageSize);
                isRefreshing = true;
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                // Raised before the request so the callback sees the page it belongs to;
                // showMessage undoes this if the load fails.
                page++;
                presenter.loadItems(AppApplication.currentUser.getUserId(), page, pageSize);
                isLoadingMore = true;
            }
        });
        confirmDialog = new NoTitleTwoButtonDialog(this);
        confirmDialog.setButtonTexts("取消", "删除");
        confirmDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The delete request is sent and the row removed locally at once, without waiting
                // for the server's answer.
                presenter.deleteReservation(AppApplication.currentUser.getUserId(), lives.get(selectedPosition).getLiveId(), false);
                lives.remove(selectedPosition);
                // The load state is worked out from the shortened list, so removing the last
                // reservation can switch to the empty view.
                setLoadState(resolveState(lives));
                adapter.notifyDataSetChanged();
            }
        });
        deleteListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                selectedPosition = position;
                confirmDialog.setMessageText("确定删除你的直播预约吗？");
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });
        deleteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(LanchLiveActivity.this,LiveBroadcastActivity.class);
                // The cast needs Live to be Serializable; if it were not, the cast would throw
                // ClassCastException here.
                i.putExtra("live", (Serializable) lives.get(position));
                startActivity(i);
            }
        });
    }


    @Override
    protected void requestData() {
        Log.d("LanchLiveActivity","loadMianrun");
        // The first load asks for page 1 with size 10 directly, matching the starting values of
        // page and pageSize.
        presenter.loadItems(AppApplication.currentUser.getUserId(), 1, 10);
    }

    @Override
    protected void refreshContent() {
        Log.d("LanchLiveActivity","rfresh");
    }

    @Override
    public Activity getActivity() {
        return null;
    }


    @Override
    protected void onDestroy() {
        Log.d("LanchLiveActivity","destory");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; the new-live layout has its own anonymous
        // listener.
        switch (v.getId()){
            case R.id.iv_lanchlive_back:
                finish();
                break;
        }
    }

    @Override
    public void showLives(long requestId, List<Live> liveList) {
        if(liveList != null  && !liveList.isEmpty())
        {
            // Page 1 means a first load or a refresh, so the old rows are dropped. Example: after
            // load-more reached page 3 with 30 rows, a pull-down sets page to 1 and the response
            // replaces all 30 rows with the new first page.
            if (page == 1 && lives.size() > 0) {
                lives.clear();
            }
            this.lives.addAll(liveList);
            setLoadState(FrameLoadLayout.LoadState.success);
            // The prompt is tied to a result that has items, because it reads the first live in
            // the list.
            if(preferences.getBoolean("FirstLive",true)){
                showPromptDialog(R.layout.layout_lanchlive_prompt,true);
            }
            // Both gestures are finished together, whichever one was active, and both flags are
            // cleared so a later plain load does not touch the layout.
            if (refreshLayout != null && (this.isRefreshing || this.isLoadingMore)) {
                isRefreshing = false;
                isLoadingMore = false;
                refreshLayout.refreshFinish(0);
                refreshLayout.loadMoreFinish(0);
            }
        }else if (refreshLayout != null && (this.isRefreshing || this.isLoadingMore)) {
            isRefreshing = false;
            isLoadingMore = false;
            refreshLayout.refreshFinish(0);
            refreshLayout.loadMoreFinish(0);
        }else {
            // With no gesture running, an empty first page switches to the empty view, while an
            // empty later page changes nothing.
            if(page == 1){
                setLoadState(FrameLoadLayout.LoadState.empty);
            }
        }
    }
    @Override
    public void showMessage(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (refreshLayout != null && (this.isRefreshing || this.isLoadingMore)) {
            // Undoes the increment from onLoadMore so the next pull-up asks for the same page
            // again. Example: page 3 fails, so page goes back to 2 and the next load-more requests
            // 3.
            if (isLoadingMore && page > 1) {
                page--;
            }
            isRefreshing = false;
            isLoadingMore = false;
            refreshLayout.refreshFinish(0);
            refreshLayout.loadMoreFinish(0);
        }
        // A failure with no items loaded switches to the empty view with the "no
        // reserved live" text set in initData.
        if (lives.isEmpty()) {
            setLoadState(FrameLoadLayout.LoadState.empty);
        }
    }
}
