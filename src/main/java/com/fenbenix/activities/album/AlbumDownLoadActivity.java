/*
 * Lets the user pick audios of one album for offline download. The album comes from the intent,
 * and a VotePresenter loads its audio list page by page. It answers through showPage or the
 * onPause2, onResume2 and onFinish callbacks. The list adapter reports each tick or untick through
 * the Handler, which keeps selectedCount and the start button in step. Starting a download saves
 * an album record, marks the chosen audios saved and hands them to the download service. onResume
 * rebuilds the saved state from the database, and an EventBus subscription refreshes the queue
 * count between onCreate and onDestroy.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.my.DownLoadManageActivity;
import com.fenbenix.adapter.AlbumAudioSelectAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.GiftCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.database.DownloadAlbumDao;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.CommentInfo;
import com.fenbenix.model.PlaybackStatus;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.j.detail.VotePresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.service.DownLoadAudioService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 离线播放音频选择页，用于选择要下载的音频
 */
public class AlbumDownLoadActivity extends Activity implements View.OnClickListener,GiftCallbacks.Sender {

    private TextView titleText;//页面标题控件

    private Button backButton;// 返回键

    private RelativeLayout downloadHintLayout;//下载个数提示

    private TextView downloadNumText;//下载个数

    private PullableListView listView;//专辑音频列表

    private Button selectAllButton;//全选按钮

    private Button downloadButton;//开始下载按钮

    private Album album;//专辑对象

    private PullToRefreshLayout refreshLayout;

    private EasyLayerFrameLayout emptyLayer;

    private AlbumAudioSelectAdapter adapter;



    private LoadingDialog loadingDialog;//进度框对象

    /**
     * Handler message codes. The adapter receives the handler in initViews and can post these
     * codes to it.
     */
    private final int MSG_SHOW_TOAST = 1;//提示

    private final int MSG_ADD_SELECTED = 2;// 增加音频

    private final int MSG_REMOVE_SELECTED = 3;// 移除音频

    private final int MSG_RESET_SELECTED = 4;// 重置下载

    private final int MSG_REFRESH_LIST = 5;// 刷新列表

    private List<Audio> audioList = new ArrayList<Audio>();

    /**
     * Counts selected audios not yet saved for download. updateDownloadButton clamps it at zero
     * and shows it on the start button.
     */
    private int selectedCount;//选中的个数

    /**
     * While true, later pages that arrive are selected automatically.
     */
    private boolean allSelected = false;//是否全选

    private GiftCallbacks.Sync loader;

    /**
     * Page to load next, starting at 1. onLoadMore increments it before each request, and
     * showPage, onResume2 and onFinish use 1 to tell a first load from a later one.
     */
    private int pageIndex =1;

    private int pageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_albumdownloadselect_main);
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
        // Registers for the PlaybackStatus events handled in onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        album = (Album)getIntent().getSerializableExtra("album");
        loadingDialog = new LoadingDialog(this);
        initViews();
        super.onCreate(savedInstanceState);
    }
    private void initViews() {
        titleText = (TextView) findViewById(R.id.textView1);
        titleText.setText("专辑离线");
        backButton = (Button) findViewById(R.id.btn_albumselectback);
        backButton.setOnClickListener(this);
        downloadHintLayout = (RelativeLayout) findViewById(R.id.layout_downloadnumhint);
        downloadHintLayout.setOnClickListener(this);
        downloadNumText = (TextView) findViewById(R.id.tv_downloadnum);
        downloadNumText
                .setText(DownLoadAudioService.downloadQueue.size() + "");
        listView = (PullableListView) findViewById(R.id.lv_downalbumaudioselectlv);
        selectAllButton = (Button) findViewById(R.id.btn_checkselectall);
        selectAllButton.setOnClickListener(this);
        downloadButton = (Button) findViewById(R.id.btn_downloadstart);
        downloadButton.setOnClickListener(this);
        refreshLayout = (PullToRefreshLayout)findViewById(R.id.pullToRefreshLayout);
        emptyLayer = (EasyLayerFrameLayout)findViewById(R.id.easylayerFrameLayout);
        loader = new VotePresenter(this, ScreenUtil.createAlbumVoiceListLoader(this));

        // The last load argument is 1 unless the album's getBeginTime is 2, in which case it is 0.
        // onLoadMore makes the same choice for every later page.
        if(album.getBeginTime() != 2){
            loader.load(AppApplication.currentUser.getUserId(), album,pageIndex,pageSize,0,1);
        }else{
            loader.load(AppApplication.currentUser.getUserId(), album,pageIndex,pageSize,0,0);
        }
        // The adapter shares audioList, so changes to the list show after notifyDataSetChanged,
        // and it posts selection changes to the handler.
        adapter = new AlbumAudioSelectAdapter(this, audioList, handler);
        listView.setAdapter(adapter);
        bindListeners();
    }

    private void bindListeners() {

        listView.setCancelPullDown(true);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number rises before loading, and showPage appends that page to the list
                // rather than replacing it.
                pageIndex ++;
                if(album.getBeginTime() != 2){
                    loader.load(AppApplication.currentUser.getUserId(), album,pageIndex,pageSize,0,1);
                }else{
                    loader.load(AppApplication.currentUser.getUserId(), album,pageIndex,pageSize, 0,0);
                }

            }
        });

    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message first dismisses the loading dialog, whatever its code.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            switch (msg.what) {
                case MSG_SHOW_TOAST:
                    String text = (String) msg.obj;
                    if (text != null && text.length() > 0) {
                        ToastUtil.show(AlbumDownLoadActivity.this, text);
                    }
                    break;
                case MSG_ADD_SELECTED:
                    selectedCount++;
                    updateDownloadButton();
                    break;
                case MSG_REMOVE_SELECTED:
                    // Removal is ignored at zero, so this path never makes the count negative.
                    if (selectedCount >= 1) {
                        selectedCount--;
                        updateDownloadButton();
                    }
                    break;
                case MSG_RESET_SELECTED:
                    selectedCount = 0;
                    updateDownloadButton();
                    adapter.notifyDataSetChanged();
                    break;
                case MSG_REFRESH_LIST:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /** 判断开始下载按钮显示状态 */
    @SuppressWarnings("deprecation")
    private void updateDownloadButton() {
        // With 3 selected, the button reads "开始离线 (3)" in red with a red border. At zero or below,
        // the count is reset to 0 and the plain grey label with the green border shows.
        if (selectedCount > 0) {
            downloadButton.setText("开始离线 (" + selectedCount + ")");
            downloadButton.setTextColor(this.getResources().getColor(
                    R.color.text_mred_fa5826));
            downloadButton
                    .setBackgroundResource(R.drawable.bg_downloadaudioselect_redborder);
        } else {
            selectedCount = 0;
            downloadButton.setText("开始离线");
            downloadButton.setTextColor(this.getResources().getColor(
                    R.color.text_lblack_999999));
            downloadButton
                    .setBackgroundResource(R.drawable.bg_downloadaudioselect_greenborder);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_albumselectback:// 返回按钮被点击，回退
                finish();
                break;
            case R.id.layout_downloadnumhint:// 下载音频列表按键被点击，进入下载管理页
                Intent intentt = new Intent();
                intentt.setClass(this, DownLoadManageActivity.class);
                intentt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // 启动下载管理页
                startActivity(intentt);
                break;
            case R.id.btn_checkselectall:// 选择全部或取消全部按键被点击 ，全选或取消全选
                if (!allSelected) {// 如果当前没有选中全部
                    selectAll();
                } else {// 如果当前已经选中全部
                    // Clears every audio, then subtracts one for each audio not yet saved, undoing
                    // what selectAll added.
                    for (Audio audio : audioList) {
                        audio.setSelected(false);
                    }
                    allSelected = false;
                    selectAllButton.setText("选择全部");
                    selectAllButton.setTextColor(this.getResources().getColor(
                            R.color.text_mblack_666666));

                    for (Audio audio : audioList) {
                        if (!audio.isDownloadSaved()) {
                            selectedCount--;
                        }
                    }

                    updateDownloadButton();

                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.btn_downloadstart:// 开始下载按钮被点击，开始下载
                if (selectedCount != 0) {// 选中的个数不为零
                    // Requires both AppUtils.isLoggedIn and a non-zero user id. If either is false,
                    // the login screen opens instead.
                    if (AppUtils.isLoggedIn && 0 !=AppApplication.currentUser.getUserId()) {
                        startDownload();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }
    }

    /** 选中列表中的全部音频 */
    private void selectAll() {
        for (Audio audio : audioList) {
            audio.setSelected(true);
        }
        allSelected = true;
        selectAllButton.setText("取消全部");
        selectAllButton.setTextColor(this.getResources().getColor(
                R.color.text_lblack_999999));
        // The count is rebuilt from scratch and includes only audios not yet saved: 5 loaded with
        // 2 saved gives 3.
        selectedCount = 0;

        for (Audio audio : audioList) {
            if (!audio.isDownloadSaved()) {
                selectedCount++;
            }
        }
        updateDownloadButton();

        adapter.notifyDataSetChanged();

    }

    /**
     * 开始下载，将所有选中的音频加入下载队列
     */
    private synchronized void startDownload() {

        // The shown queue count is raised by the selection before the service gets the items; a
        // queue of 4 with 3 selected shows 7.
        downloadNumText.setText((DownLoadAudioService.downloadQueue.size() + selectedCount) + "");
        DownloadAlbumDao downloadAlbumDao = new DownloadAlbumDao(this);
        // An album record is saved first, as a CommentInfo with the share URL as token, the album
        // id cast to int as page, the author as label, and zero flags and total.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setToken(album.getShareUrl());
        commentInfo.setPage((int)album.getId() );
        commentInfo.setLabel(album.getAuthor());
        commentInfo.setFlags(0);
        commentInfo.setTotal(0);
        downloadAlbumDao.saveAlbum(commentInfo);

        ArrayList<Audio> items = new ArrayList<Audio>();// 待下载队列

        // Selected audios are collected and marked saved, so later select-all counts skip them.
        // The count then drops to 0 before the batch goes to the download service.
        for (Audio audio : audioList) {
            if (audio.isSelected() == true) {
                    items.add(audio);
                audio.setDownloadSaved(true);
            }
        }
        selectedCount = 0;
        updateDownloadButton();
        adapter.notifyDataSetChanged();
        AppApplication.downLoadAudioService.addDownloads(items);
    }

    /**
     * 用于同步当前列表中已经被加入下载的音频的状态
     */
    private void syncSelectedState() {
        // Every loaded audio is unselected and unsaved, then marked saved when its voice id
        // matches any of the current user's rows in state 0 or 1.
        DownloadAudioDao downloadAudioDao = new DownloadAudioDao(this);
        long userId = AppApplication.currentUser.getUserId();
        LinkedList<TrackInfo> items = new LinkedList<TrackInfo>();
        items.addAll(downloadAudioDao.queryByState(userId, 0));
        items.addAll(downloadAudioDao.queryByState(userId, 1));
        for (int i = 0; i < audioList.size(); i++) {
            audioList.get(i).setSelected(false);
            audioList.get(i).setDownloadSaved(false);
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getInfo().getVoiceId() ==  audioList.get(i).getVoiceId()) {
                    audioList.get(i).setDownloadSaved(true);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted PlaybackStatus. Only
     * COMPLETE_AUDIO refreshes the queue count.
     */
    public void onEventMainThread(PlaybackStatus playbackStatus) {
        if(playbackStatus != null){
            if (playbackStatus.getState() == PlaybackStatus.PlayState.COMPLETE_AUDIO) {
                downloadNumText.setText((DownLoadAudioService.downloadQueue.size()) + "");
            }
        }

    }


    @Override
    public void showPage(List<Audio> data,long audioCount) {
        // Load-more is ended on every result, empty or not.
        refreshLayout.loadMoreFinish(0);
        if (data != null && data.size() > 0 ) {
            emptyLayer.showContent();

            // Page 1 replaces the list instead of appending to it.
            if(pageIndex == 1){
                if(data != null && data.size() > 0){
                    audioList.clear();
                }

            }
            // The page count passed to the list is audioCount divided by 7, rounded up: 15 audios
            // give 3.
            listView.setPageInfo(this.pageIndex, (int) Math.ceil(audioCount / 7.0));
            audioList.addAll(data);

            // When select-all is active and a later page arrives, selectAll reruns so the new
            // audios are selected and the count is recomputed.
            if(pageIndex > 1 && allSelected){
                selectAll();

            }

        }else if (pageIndex == 1){
            // An empty first page shows the no-data layer; an empty later page leaves the list as
            // it is.
            emptyLayer.showNoData();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause2() {
        // Shows the data-error layer whichever page was requested.
        refreshLayout.loadMoreFinish(0);
        emptyLayer.showDataError();
    }

    @Override
    public void onResume2() {
        // Page 1 shows the no-data layer; later pages only end the load-more spinner.
        if(pageIndex == 1){
            emptyLayer.showNoData();
        }else{
            refreshLayout.loadMoreFinish(0);
        }
    }

    @Override
    public void onFinish() {
        // Same split as onResume2, with the network-error layer on page 1.
        if(pageIndex == 1){
            emptyLayer.showNetworkError();
        }else{
            refreshLayout.loadMoreFinish(0);
        }
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    protected void onResume() {
        // Returning to the page refreshes the queue count and rebuilds the saved state. Since
        // syncSelectedState unselects everything, the count is reset to 0 and a "取消全部" label is
        // switched back.
        downloadNumText.setText(DownLoadAudioService.downloadQueue.size() + "");
        syncSelectedState();
        selectedCount = 0;
        updateDownloadButton();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (selectAllButton.getText().equals("取消全部")) {
            allSelected = false;
            selectAllButton.setText("选择全部");
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the EventBus subscription made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
