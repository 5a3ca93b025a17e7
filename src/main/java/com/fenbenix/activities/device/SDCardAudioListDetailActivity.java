/*
 * Lists audio either from the device's offline store (type 1) or from its SD card (any other
 * type), fetched in pages of 20 through GroupAudioPresenter and shown in a pull-to-load list with
 * a bulk-operation button. "type" is read from the intent in createTitleView and is then used by
 * the adapter and by every fetch. onAudioList treats page 1 as a full replacement and later pages
 * as appends, keeping totalPages for the list's paging. A deletion reported by the bulk screen, or
 * a matching PlayRecord2 event from EventBus, resets to page 1 and fetches again. Whenever the
 * list changes, syncPlayingList may hand it to the shared player as its play list.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.DeviceSdAudioListAdapter;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.PlayRecord2;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.OneButtonDialog;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.mvp.presenter.AudioListView;
import com.fenbenix.mvp.presenter.GroupAudioPresenter;
import com.fenbenix.util.AppUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SDCardAudioListDetailActivity extends FrameBaseActivity implements View.OnClickListener, DevicePlayCallback, AudioListView {
    private TextView titleView, countView;
    private Button backButton;
    private DevicePlayerViewLinearLayout playerView;
    private GroupAudioPresenter presenter;
    private View contentView;
    private PullableListView listView;
    private DeviceSdAudioListAdapter adapter;
    /**
     * The adapter and possibly the player's static playList hold this same instance, so it is only
     * ever cleared and refilled, never reassigned.
     */
    private ArrayList<Audio> audioList = new ArrayList<>();
    /**
     * Tags the bulk-operation launch so onActivityResult only acts on its reply.
     */
    private int requestCode = 200;
    private RelativeLayout actionMenu;
    private ImageView bulkOperateButton;
    /**
     * 1-based page counter; onLoadMore increments it, a refetch resets it to 1, and onAudioList
     * and onStatus use it to tell a first load from a follow-up page.
     */
    private int pageIndex = 1;
    private int type; //1为离线声音，其他为设备SD卡声音
    private PullToRefreshLayout refreshLayout;
    private OneButtonDialog noPermissionDialog;
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        contentLayout.errorImage.setImageResource(R.drawable.icon_public_novoice);//设置提示图片
        contentLayout.noDataButton.setVisibility(View.GONE);//隐藏重新加载按钮
        contentLayout.refreshButton.setVisibility(View.GONE);//出错时隐藏刷新按钮
        presenter = new GroupAudioPresenter(this, this);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_device_header, null, false);
        // Defaults to -1 when missing, which is handled as the SD-card case.
        type = getIntent().getIntExtra("type",-1);
        // getDimension returns pixels as a float, truncated here to an int.
        int titleHeight = (int) getResources().getDimension(R.dimen.titleHight);
        playerView = (DevicePlayerViewLinearLayout) view.findViewById(R.id.pv_common_player);
        playerView.setCallback(this);
        playerView.refreshRevolveState();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
        view.setLayoutParams(params);
        titleView = (TextView) view.findViewById(R.id.tv_header_title);//声音的title
        backButton = (Button) view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setVisibility(View.VISIBLE);
        if (type == 1) {
            contentLayout.errorText.setText("暂无任何数据");
            titleView.setText("离线声音");
        } else {
            contentLayout.errorText.setText("SD卡暂无声音");
            titleView.setText("设备SD卡声音");
        }
        return view;
    }


    @Override
    protected View createContentView() {
        contentView = View.inflate(this, R.layout.activity_device_sdcard_audio_list_detail, null);
        bindViews();
        setupAdapter();
        setListeners();
        // Without play permission, a notice dialog is built, and hideDialogTask is posted to
        // cancel it after 3000 ms; onDestroy removes that callback.
        if(HomePageActivity.playPermission == 0){
            noPermissionDialog = new OneButtonDialog(SDCardAudioListDetailActivity.this);
            noPermissionDialog.setMessageText("你还没有播放音乐的权限哦");
            hideDialogTask = new Runnable() {
                @Override
                public void run() {
                    if(noPermissionDialog!=null)
                       noPermissionDialog.cancel();
                }
            };
            handler.postDelayed(hideDialogTask,3000);
        }
        return contentView;
    }

    @Override
    protected void refreshContent() {
        refreshList();
    }

    private void refreshList() {
        // Re-links the player to this list, then refreshes the player view and the rows' play
        // state.
        syncPlayingList();
        playerView.refreshRevolveState();
        if (adapter != null)
            adapter.refreshPlayState();
    }

    @Override
    protected void onHandlerMessage(Message msg) {
    }

    @Override
    protected void requestData() {
        // Fetches whatever page pageIndex currently names, with a page size of 20.
        presenter.fetchVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, pageIndex, 20l, type);
    }


    private void setupAdapter() {
        // The adapter receives the same audioList instance, so later changes to the list show
        // through it.
        adapter = new DeviceSdAudioListAdapter(this, audioList,type);
        listView.setAdapter(adapter);
        syncPlayingList();
        countView.setText(totalCount + "");
        // The list is empty when the adapter is first set up, so the menu stays hidden until a
        // successful first page shows it.
        if (audioList.isEmpty()) {
            actionMenu.setVisibility(View.GONE);
        } else {
            actionMenu.setVisibility(View.VISIBLE);
        }
    }

    private void syncPlayingList() {
        // Only when the device's current audio is in this list (by equals) and the player's
        // relType is 2 does this list become the player's play list, with relId cleared; otherwise
        // the player is left alone.
        if (AppUtils.deviceAudio != null && audioList.contains(AppUtils.deviceAudio)) {
            if (DevicePlayerViewLinearLayout.relType == 2)//同步当前播放列表
            {
                DevicePlayerViewLinearLayout.playList = audioList;
                DevicePlayerViewLinearLayout.relId = "";
            }
        }
    }

    private void bindViews() {
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        actionMenu = (RelativeLayout) contentView.findViewById(R.id.rl_actionmenu);
        listView = (PullableListView) contentView.findViewById(R.id.lv_devicedownload_list);
        countView = (TextView) contentView.findViewById(R.id.tv_audio_count);
        bulkOperateButton = (ImageView) contentView.findViewById(R.id.iv_bulk_operate);
        // Without play permission the bulk button is hidden, and onClick checks the permission
        // again.
        if (HomePageActivity.playPermission == 0) {
            bulkOperateButton.setVisibility(View.GONE);
        }else{
            bulkOperateButton.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        bulkOperateButton.setOnClickListener(this);
        listView.setCancelPullDown(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {//下拉
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // pageIndex is incremented before the fetch, so onAudioList sees a value above 1
                // and appends the reply.
                pageIndex++;
                presenter.fetchVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, pageIndex, 20l, type);
            }
        });
    }

    @Override
    public void onClick(View source) {
        switch (source.getId()) {
            case R.id.iv_bulk_operate: {
                if(HomePageActivity.playPermission != 0) {
                    Intent intent = new Intent(this, CustomPlayListBulkOperateActivity.class);
                    // Passes the whole list and the playing audio, with dataFrom 1 for offline
                    // audio and 2 for SD-card audio.
                    intent.putExtra("audioList", audioList);
                    intent.putExtra("playAudio", AppUtils.deviceAudio);
                    if (type == 1){
                        intent.putExtra("dataFrom", 1);
                    }else {
                        intent.putExtra("dataFrom", 2);
                    }
                    startActivityForResult(intent, requestCode);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == this.requestCode) {
                if (resultCode == RESULT_OK) {
                    // Defaults to false, so a reply without the flag causes no reload.
                    boolean deleted = data.getBooleanExtra("isDelete", false);
                    // After a deletion, pageIndex is reset and page 1 is requested, so the
                    // reply replaces the old list.
                    if (deleted) {
                        pageIndex = 1;
                        presenter.fetchVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, 1, 20l, type);
                    }
                }
            }
        }
    }

    private Long totalCount;

    @Override
    public void onAudioList(final List<Audio> list, Long totalCount) {
        if (pageIndex == 1) { //第一页数据加载
            this.totalCount = totalCount;
            // Rounds up to whole pages of 20: e.g. 45 gives 45/20 = 2 with remainder 5, so 3
            // pages; 40 gives exactly 2; 0 gives 0.
            totalPages = totalCount / 20;
            if (totalCount % 20 != 0) {
                totalPages = (totalCount / 20) + 1;
            }
            FrameLoadLayout.LoadState state = resolveState(list);
            if (state == FrameLoadLayout.LoadState.success) {
                // Clears and refills in place, because the adapter holds this instance.
                audioList.clear();
                if (countView != null)
                    countView.setText(totalCount + "");
                audioList.addAll(list);
                if (actionMenu != null)
                    actionMenu.setVisibility(View.VISIBLE);
                setLoadState(FrameLoadLayout.LoadState.success);
                // The int and Long values go through strings to reach int; e.g. page 1 of 3 pages.
                listView.setPageInfo(Integer.parseInt(pageIndex + ""), Integer.parseInt(totalPages + ""));
            } else if (state == FrameLoadLayout.LoadState.empty) {
                setLoadState(FrameLoadLayout.LoadState.empty);
                // Even with no audio, the player link and play state are refreshed.
                refreshList();
            } else if (state == FrameLoadLayout.LoadState.error) {
                setLoadState(FrameLoadLayout.LoadState.error);
                refreshLayout.refreshFinish(0);//出错时这两句勿删！！！！！！勿删！！！！！！
                listView.setPageInfo(Integer.parseInt(String.valueOf(pageIndex)), Integer.parseInt(totalPages + ""));
            }
        } else {//不是第一页数据加载
            // On a later page, a null list ends loading through refreshFinish(1); a non-empty list
            // is appended, re-synced with the player and finished with loadMoreFinish(0).
            if (list == null) {//分页加载完了
                refreshLayout.refreshFinish(1);
            } else if (list != null && !list.isEmpty()) {
                audioList.addAll(list);
                adapter.refreshPlayState();
                syncPlayingList();
                listView.setPageInfo(Integer.parseInt("" + pageIndex), Integer.parseInt(totalPages + ""));
                refreshLayout.loadMoreFinish(0);
            }
        }
    }

    @Override
    public void onListChanged(List<Audio> list) {

    }

    @Override
    public void onStatus(int responseCode) {
        // On the first page, code 301 means no audio and anything else means an error; on a later
        // page the load-more spinner is closed and the list stays in the success state.
        if (pageIndex == 1) {
            if (responseCode == 301)
                setLoadState(FrameLoadLayout.LoadState.empty);
            else
                setLoadState(FrameLoadLayout.LoadState.error);
        } else {
            refreshLayout.loadMoreFinish(0);
            setLoadState(FrameLoadLayout.LoadState.success);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player view is released only when the adapter exists, that is, after the content
        // view was built.
        if (adapter != null) {
            playerView.release();
            adapter = null;
        }
        EventBus.getDefault().unregister(this);
        // Stops a pending dialog-cancel task from running after the screen is gone.
        if(handler != null){
            handler.removeCallbacks(hideDialogTask);
        }
    }

    @Override
    public void refreshAudioAdapter() {
        if(adapter !=null){
            adapter.refreshPlayState();
        }
    }

    @Override
    public void onOperateStatus(int operateType) {
        if(adapter !=null){
            adapter.refreshPlayState();
        }
    }

    private Long totalPages;

    private Runnable hideDialogTask;
    /**
     * Delivered by EventBus on the main thread; page 1 is refetched only when the record's file
     * path equals the device serial, its status is 1 and its timestamp is 2.
     */
    public void onEventMainThread(PlayRecord2 playRecord2) {
        String filePath = playRecord2.getFilePath();
        int status = playRecord2.getStatus();
        long timestamp = playRecord2.getTimestamp();
        if (filePath.equals(HomePageActivity.deviceSerial)&& status == 1&& timestamp == 2) {
            pageIndex = 1;
            presenter.fetchVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, pageIndex, 20l, type);
        }
    }
}
