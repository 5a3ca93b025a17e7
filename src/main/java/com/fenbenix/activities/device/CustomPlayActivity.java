/*
 * Shows the device's custom play list as a paged, pull-to-refresh list, and lets users with play
 * permission open screens to add voices or edit them in bulk. RecordManager loads pages of 20
 * through loadCustomVoices and answers through onLoaded or onStatus. onLoaded fills audioList,
 * which the adapter also holds, and posts handler message 0, 1 or 2 so that onHandlerMessage
 * switches the frame to empty, error or success. pageNumber is shared by the refresh listener,
 * onLoaded, onStatus and the event handler, and it decides whether a result replaces the list or
 * is appended to it. Player state lives in static fields of AppUtils and
 * DevicePlayerViewLinearLayout, which this screen reads and updates from player callbacks.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.adapter.DeviceCustomPlayAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.PlayRecord2;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.OneButtonDialog;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.mvp.presenter.ListLoadCallback;
import com.fenbenix.mvp.presenter.RecordManager;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the header player's callback (set in createTitleView) and as the presenter's list-load
 * callback.
 */
public class CustomPlayActivity extends FrameBaseActivity implements DevicePlayCallback,ListLoadCallback {

    private PullToRefreshLayout refreshLayout;
    private PullableListView audioListView;
    private RecordManager presenter;
    private DeviceCustomPlayAdapter audioAdapter;
    private DevicePlayerViewLinearLayout playerView;
    /**
     * Created only when playPermission is 0; onDestroy removes it from the handler so the delayed
     * cancel does not run after the screen is gone.
     */
    private Runnable dismissDialogTask;
    private OneButtonDialog noPermissionDialog;
    private RelativeLayout actionMenu;
    private ImageView addAudioButton;
    private ImageView bulkOperateButton;
    /**
     * Page to request next. It resets to 1 on pull-down or a list-switch event and rises by one
     * per load-more, stepping back again when that load-more fails.
     */
    private Long pageNumber = 1L;
    /**
     * Ceiling of totalCount / 20, recomputed on each page-1 load and passed to
     * audioListView.setPageInfo together with pageNumber.
     */
    private int totalPages;
    private Long totalCount;
    private DevicePlayerViewLinearLayout headerPlayerView;
    /**
     * The adapter is built on this exact instance, so it is only changed in place (clear, addAll)
     * and never reassigned. It is also sent as an extra to the add and bulk screens.
     */
    private ArrayList<Audio>  audioList=new ArrayList<>();
    /**
     * Holds the local audio from the latest page-1 load. Each page-1 load replaces its contents.
     */
    private ArrayList<Audio> allAudioList=new ArrayList<>();
    private TextView audioCountText;
    /**
     * The two request codes tell onActivityResult which screen returned.
     */
    private int bulkRequestCode=100;
    private int addRequestCode=200;
    /**
     * typeLocal is compared with Audio.getType() in updatePlayerState, and typeNone is sent as the
     * "dataFrom" extra to the bulk screen.
     */
    private final int typeNone = 0;
    private final int typeLocal = 1;
    private final int typeOffline = 2;



    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // Registers for events such as onEventMainThread(PlayRecord2); onDestroy makes the
        // matching unregister(this) call.
        de.greenrobot.event.EventBus.getDefault().register(this);
        final ArrayList<Audio> localAlbumList = (ArrayList<Audio>) this.getIntent().getSerializableExtra("localAlbumList");
        if(localAlbumList!=null&&localAlbumList.isEmpty()){
            audioList.clear();
            audioList.addAll(localAlbumList);
            audioCountText.setText(totalCount+"");
            handler.sendEmptyMessage(2);
        }
        // The presenter gets this activity twice, once as the Activity holder and once as the
        // ListLoadCallback that receives onLoaded and onStatus.
        presenter = new RecordManager(this,this);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        View titleView = inflater.inflate(R.layout.layout_device_custom_play_header, null);
        final TextView headertitle=(TextView)titleView.findViewById(R.id.tv_header_title);
        final Button backButton=(Button)titleView.findViewById(R.id.btn_back);
        audioCountText=(TextView)titleView.findViewById(R.id.tv_audio_count);
        headerPlayerView=(DevicePlayerViewLinearLayout)titleView.findViewById(R.id.pv_common_player);
        headerPlayerView.setCallback(this);
        // Sets up the empty state that onHandlerMessage shows with LoadState.empty: an image, a
        // prompt, and a button that opens the add screen.
        contentLayout.errorImage.setImageResource(R.drawable.icon_public_novoice);
        contentLayout.errorText.setText("该列表还没有声音哦，赶快添加声音吧");
        contentLayout.noDataButton.setText("点击添加");
        headerPlayerView.refreshRevolveState();
        actionMenu=(RelativeLayout)titleView.findViewById(R.id.rl_actionmenu);
        actionMenu.setVisibility(View.GONE);
        // The empty-state button's listener does no permission check of its own, so the button is
        // hidden when playPermission is 0.
        if (HomePageActivity.playPermission == 0) {
            contentLayout.noDataButton.setVisibility(View.GONE);
        } else {
            contentLayout.noDataButton.setVisibility(View.VISIBLE);
        }
        contentLayout.noDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CustomPlayActivity.this, CustomPlayListAudioAddActivity.class);
                intent.putExtra("customAudioList",audioList);
                startActivityForResult(intent, addRequestCode);
            }
        });
        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Looked up by the same id as headerPlayerView, so both fields point to one view.
        playerView=(DevicePlayerViewLinearLayout)titleView.findViewById(R.id.pv_common_player);
        headertitle.setText("自定义播放");
        headertitle.setVisibility(View.VISIBLE);
        addAudioButton=(ImageView)titleView.findViewById(R.id.iv_add_audio);
        bulkOperateButton=(ImageView)titleView.findViewById(R.id.iv_bulk_operate);

        addAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomePageActivity.playPermission == 0) {
                    ToastUtil.showToast(CustomPlayActivity.this, "你还没有播放控制的权限哦");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(CustomPlayActivity.this, CustomPlayListAudioAddActivity.class);
                    intent.putExtra("customAudioList",audioList);
                    startActivityForResult(intent,addRequestCode);
                }
            }
        });

        bulkOperateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomePageActivity.playPermission == 0) {
                    ToastUtil.showToast(CustomPlayActivity.this, "你还没有播放控制的权限哦");
                } else {
                    // allAudioList.removeAll(audioList) drops, by equals, every voice already
                    // shown, so "addAll" carries only the local voices not yet in the list.
                    // allAudioList stays reduced until the next page-1 load refills it.
                    if(!audioList.isEmpty()) {
                        allAudioList.removeAll(audioList);
                        Intent intent = new Intent();
                        intent.setClass(CustomPlayActivity.this, CustomPlayListBulkOperateActivity.class);
                        intent.putExtra("audioList", audioList);
                        intent.putExtra("addAll", allAudioList);
                        // The bulk screen receives the device's current voice from the shared
                        // AppUtils field.
                        intent.putExtra("playAudio", AppUtils.deviceAudio);
                        intent.putExtra("dataFrom", typeNone);
                        startActivityForResult(intent, bulkRequestCode);
                    }
                }
            }
        });


        return titleView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==bulkRequestCode){
        }else if(requestCode==addRequestCode){
            if (resultCode==RESULT_OK){
            }
        }
    }

    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshLayout) {
                // Resetting to page 1 first makes onLoaded replace the list rather than append to
                // it.
                pageNumber=1L;
                // Page size is fixed at 20, and the totalPages arithmetic in onLoaded depends on
                // it.
                presenter.loadCustomVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial, pageNumber, Long.valueOf(20));
            }

            @Override
            public void onLoadMore(PullToRefreshLayout refreshLayout) {
                // Incremented before the request goes out; onLoaded uses the new value to choose
                // append over replace.
                pageNumber++;
                presenter.loadCustomVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial, pageNumber, Long.valueOf(20));
            }

        });
    }

    @Override
    protected View createContentView() {
        View contentView = View.inflate(this, R.layout.activity_device_custom_play_main, null);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.refresh_view);
        audioListView = (PullableListView) contentView.findViewById(R.id.trendsFollowList);
        // The adapter shares audioList, so onLoaded's in-place changes show after
        // notifyDataSetChanged or the handler's redraw.
        audioAdapter = new DeviceCustomPlayAdapter(CustomPlayActivity.this, audioList);
        audioListView.setAdapter(audioAdapter);
        updatePlayerState();
        refreshAudioList();

        setRefreshListener();
        // Without play permission, a one-button notice dialog is built and its cancel is scheduled
        // on the handler 3000 ms later.
        if (HomePageActivity.playPermission == 0) {
            noPermissionDialog = new OneButtonDialog(this);
            noPermissionDialog.setMessageText("你还没有播放音乐的权限哦");
            dismissDialogTask = new Runnable() {
                @Override
                public void run() {
                    if (noPermissionDialog != null) {
                        noPermissionDialog.cancel();
                    }
                }
            };
            handler.postDelayed(dismissDialogTask, 3000);
        }
        return contentView;
    }

    /**
     * When the playing voice is a local item in this list, this list becomes the player's shared
     * play list, and an empty relId marks it as having no server list id.
     */
    private void updatePlayerState() {
        if(AppUtils.deviceAudio!=null) {
            // Both conditions must hold: the current voice is found in audioList by equals, and
            // its type is typeLocal (1).
            if (audioList.contains(AppUtils.deviceAudio)&&AppUtils.deviceAudio.getType() == typeLocal) {
                DevicePlayerViewLinearLayout.playList=audioList;
                DevicePlayerViewLinearLayout.relId ="";
            }
        }
    }


    @Override
    protected void refreshContent() {
        //重新给listview填充数据
        refreshAudioList();
    }

    /**
     * Updates the shared player state first, so the adapter's updatePlayState reads the current
     * play list before the list redraws.
     */
    private void refreshAudioList(){
        updatePlayerState();
        audioAdapter.updatePlayState();
        audioAdapter.notifyDataSetChanged();
    }
    @Override
    protected void requestData() {
        presenter.loadCustomVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial, 1L, Long.valueOf(20));
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        switch (msg.what) {
            case 0:
                actionMenu.setVisibility(View.GONE);
                if (HomePageActivity.playPermission == 0) {
                    addAudioButton.setVisibility(View.GONE);
                    bulkOperateButton.setVisibility(View.GONE);
                } else {
                    addAudioButton.setVisibility(View.VISIBLE);
                    bulkOperateButton.setVisibility(View.VISIBLE);
                }

                setLoadState(FrameLoadLayout.LoadState.empty);
                if (audioAdapter != null) {
                    // A position of -1 clears the adapter's playing highlight, since the list has
                    // been emptied.
                    audioAdapter.playingPosition=-1;
                    audioAdapter.notifyDataSetChanged();
                }
                // The content, and with it refreshLayout, exists only once a list has been shown.
                if (refreshLayout != null) refreshLayout.refreshFinish(0);
                headerPlayerView.refreshRevolveState();
                break;
            case 1:
                actionMenu.setVisibility(View.GONE);
                setLoadState(FrameLoadLayout.LoadState.error);
                break;
            case 2:
                actionMenu.setVisibility(View.VISIBLE);
                if (HomePageActivity.playPermission == 0) {
                    addAudioButton.setVisibility(View.GONE);
                    bulkOperateButton.setVisibility(View.GONE);
                } else {
                    addAudioButton.setVisibility(View.VISIBLE);
                    bulkOperateButton.setVisibility(View.VISIBLE);
                }
                setLoadState(FrameLoadLayout.LoadState.success);
                refreshLayout.refreshFinish(0);
                // The Long page is turned into an int through its string form; for example 3L
                // becomes "3" and then 3.
                audioListView.setPageInfo(Integer.parseInt(String.valueOf(pageNumber)), totalPages);
                break;
        }
    }




    @Override
    public void onLoaded(List<Audio> audioList, List<Audio> localAudioList,Long totalCount) {
        this.totalCount=totalCount;
        // pageNumber is unboxed for the comparison, so 1L equals 1 here.
        if (pageNumber==1) {
            allAudioList.clear();
            allAudioList.addAll(localAudioList);//添加到本地的声音列表
            FrameLoadLayout.LoadState state = resolveState(audioList);
            // Ceiling division by the page size of 20: 45 voices gives 45 % 20 = 5, so 45 / 20 + 1
            // = 3 pages, while 40 gives exactly 2.
            if (totalCount%20==0){
                totalPages= (int) (totalCount/20);
            }else{
                totalPages= (int) (totalCount/20+1);
            }
            if (state == FrameLoadLayout.LoadState.empty) {
                this.audioList.clear();
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            } else if (state == FrameLoadLayout.LoadState.error) {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            } else if (state == FrameLoadLayout.LoadState.success) {
                this.audioList.clear();
                this.audioList.addAll(audioList);
                audioCountText.setText(totalCount+"");
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
        } else {
            // A non-null page is appended even if it is empty. A null page counts as a failed
            // load-more: the page steps back and the footer ends with code 1, the same failure
            // code onStatus uses.
            if(audioList!=null){
                this.audioList.addAll(audioList);
                refreshLayout.loadMoreFinish(0);
                audioAdapter.updatePlayState();
                // Runs after the append because the playing voice may only now be in the list,
                // which makes this list the player's play list.
                updatePlayerState();
                audioListView.setPageInfo(Integer.parseInt(String.valueOf(pageNumber)), totalPages);
            }else{
                pageNumber--;
                refreshLayout.loadMoreFinish(1);
            }
        }
    }

    @Override
    public void onStatus(int status) {
        // A failed load-more steps the page back and ends the footer, so it can be pulled again.
        if (pageNumber > 1) pageNumber--;
        if (refreshLayout != null) refreshLayout.loadMoreFinish(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioAdapter != null) {
        }
        headerPlayerView.release();
        if (handler!=null){
            handler.removeCallbacks(dismissDialogTask);
        }
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshAudioAdapter() {
        if (audioAdapter != null) {
            audioAdapter.updatePlayState();
        }
    }

    @Override
    public void onOperateStatus(int type) {
        Log.d("CustomPlayActivity","type:"+type);
        // 2 clears the playing flag and 3 sets it. With an empty list, 2 also drops the current
        // voice so that nothing shows as playing.
        if(type==2){
            AppUtils.devicePlaying=false;
            if(audioList.isEmpty()){
                AppUtils.deviceAudio=null;
            }
        }else if(type==3){
            AppUtils.devicePlaying=true;
        }
        // The adapter re-reads the updated AppUtils flags so the markers match the new play state.
        if (audioAdapter!= null) {
            audioAdapter.updatePlayState();
        }
    }

    @Override
    public void onListChanged(List<Audio> list) {

    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so the presenter call and
     * UI work here stay on the UI thread.
     */
    public void onEventMainThread(final PlayRecord2 record) {
        Log.d("CustomPlayActivity","列表切换");
        // Reloads page 1 only when all three conditions hold: the record is for this device, its
        // state is 1, and its list type is 1.
        if(record.getDeviceSerial().equals(HomePageActivity.deviceSerial)){
            if(record.getState()==1){
                if(record.getListType()==1L) {
                    pageNumber=1L;
                    presenter.loadCustomVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial, pageNumber, Long.valueOf(20));
                }
            }
        }
    }

}
