/*
 * Shows the voices filed under one label for the current device, loading them 20 per page through
 * VoiceListPresenter2, with pull-up paging and a shared player bar. onCreate binds the views, then
 * initData reads the label from the intent and requests page 1 or shows a network error, then the
 * listeners wire up retry and load-more. Results reach onVoiceList, which updates voiceList and
 * posts a code to messageHandler: the first page builds the adapter, and later pages finish the
 * load-more footer. syncSharedPlaylist gives voiceList to the player's static playlist when the
 * playing voice is in this list and play mode is 4.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.LabelShareAudioAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.DeleteListView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.OneButtonDialog;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.VoiceListPresenter2;
import com.fenbenix.mvp.presenter.VoiceListView;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelVoiceDetailActivity extends Activity implements View.OnClickListener, DevicePlayCallback, VoiceListView {

    private Button backButton;
    private TextView titleView;
    private DeleteListView listView;
    private List<Audio> voiceList = new ArrayList<>();
    private LabelShareAudioAdapter adapter;
    private DevicePlayerViewLinearLayout playerView;
    private String voiceLabel;
    /**
     * Page last requested. It starts at 1, rises on each load-more and drops back by one when a
     * later page comes back empty, null or failed, so it never goes below 1.
     */
    private Long pageNo = 1L;
    /**
     * Set only when page 1 arrives, as the ceiling of the total count over the page size of 20.
     */
    private long totalPages;
    private VoiceListPresenter2 presenter;
    private EasyLayerFrameLayout emptyLayout;
    private PullToRefreshLayout refreshLayout;
    private OneButtonDialog toastDialog;
    private Runnable hideToastTask;

    @Override
    protected void onStart() {
        super.onStart();
        // adapter stays null until the first page has reached the handler, so the check skips the
        // row refresh before any data is shown.
        if(adapter!=null)adapter.refreshPlayState();
        playerView.refreshRevolveState();
    }
    // When the currently playing voice belongs to this list, share the list with the player
    private void syncSharedPlaylist() {
        if (AppUtils.deviceAudio != null) {
            if (voiceList.contains(AppUtils.deviceAudio) && DevicePlayerViewLinearLayout.playMode == 4) {
                // The cast shares the same list object rather than copying it, so pages appended
                // to voiceList later also reach the player's list.
                DevicePlayerViewLinearLayout.playList = (ArrayList<Audio>) voiceList;
                DevicePlayerViewLinearLayout.relId = voiceLabel;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_label_share_audio_detail);
        bindViews();
        initData();
        initListeners();
    }

    private void initData() {
        presenter = new VoiceListPresenter2(this, this);
        // The label is both the screen title and the tag sent with every request.
        voiceLabel = getIntent().getStringExtra("voiceLable");
        titleView.setText(voiceLabel);
        if (NetworkUtil2.isConnected(this)) {
            // Only page 1 is requested here, and pageNo is still 1, so the reply takes the
            // first-page branch of onVoiceList.
            presenter.loadTagVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, voiceLabel, 1L,20L);
        } else {
            emptyLayout.showNetworkError();
        }
    }

    private void initListeners() {
        emptyLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a network error always reloads page 1.
                presenter.loadTagVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, voiceLabel, 1L,20L);
            }
        });
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down only closes the header and does not reload the list.
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number is advanced before the request and rolled back in onVoiceList
                // when the load comes back empty, or in onStatus when it fails.
                pageNo++;
                presenter.loadTagVoices(AppApplication.currentUser.getUserId(), HomePageActivity.deviceSerial, voiceLabel, pageNo, 20L);
            }
        });
    }

    private void bindViews() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_device_lablevoice);
        playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_devicelabel);
        playerView.setCallback(this);
        backButton = (Button) findViewById(R.id.btn_devicelabelback);
        titleView = (TextView) findViewById(R.id.tv_devicelabelname);
        listView = (DeleteListView) findViewById(R.id.lv_devicelabellist);
        emptyLayout = (EasyLayerFrameLayout) findViewById(R.id.devicelabelsparelayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_devicelabelback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending dialog-cancel task keeps it from running after the activity is
        // destroyed.
        if(messageHandler != null)messageHandler.removeCallbacks(hideToastTask);
        if(adapter!=null)adapter = null;
        playerView.release();
    }

    @Override
    public void onVoiceList(List<Audio> list, Long totalCount) {
        if (list != null && !list.isEmpty()) {
            for (Audio audio : list) {
                // Every loaded voice is given voice type 1 before it is stored.
                audio.setVoiceType(1L);
            }
            if (pageNo == 1L) {
                voiceList.clear();
                voiceList.addAll(list);
                // Ceiling division with a page size of 20: a total of 45 gives 45 / 20 = 2, the
                // remainder 5 is not zero, so there are 3 pages.
                totalPages = totalCount / 20;
                if (totalCount % 20 != 0) totalPages++;
                // The long values are turned into ints by parsing their decimal strings.
                listView.setPageInfo(Integer.parseInt("" + pageNo), Integer.parseInt("" + totalPages));
                // The UI work goes through the handler, which was created with the activity on the
                // main thread.
                messageHandler.sendEmptyMessage(100);
            } else {
                voiceList.addAll(list);
                syncSharedPlaylist();
                messageHandler.sendEmptyMessage(101);
                if (adapter != null){
                    adapter.refreshPlayState();
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (list != null && list.isEmpty()) {
            // An empty later page undoes the advance. Code 200 then ends the footer and shows
            // no-data only if nothing is loaded yet.
            if (pageNo > 1L) pageNo--;
            messageHandler.sendEmptyMessage(200);
        } else {
            // A null list shows the no-data layer directly, without going through the handler.
            if (pageNo > 1L) pageNo--;
            emptyLayout.showNoData();
        }
    }

    // 100: first page loaded, 101: further page loaded, 200: empty result
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 100 (first page) creates the adapter over voiceList, so later pages only need
            // notifyDataSetChanged.
            if (msg.what == 100) {
                adapter = new LabelShareAudioAdapter(voiceList,LabelVoiceDetailActivity.this);
                adapter.setPlaySource(voiceLabel);
                emptyLayout.setVisibility(View.GONE);
                listView.setAdapter(adapter);
                // With play permission 0, a notice dialog is built and a task is scheduled to
                // cancel it after 3000 ms. The task is kept in a field so onDestroy can remove it.
                if(HomePageActivity.playPermission == 0){
                    toastDialog = new OneButtonDialog(LabelVoiceDetailActivity.this);
                    toastDialog.setMessageText("你还没有播放音乐的权限哦");
                    hideToastTask = new Runnable() {
                        @Override
                        public void run() {
                            if (toastDialog != null) {
                                toastDialog.cancel();
                            }
                        }
                    };
                    messageHandler.postDelayed(hideToastTask,3000L);
                }
                // This runs after the adapter exists, so a voice already playing from this label
                // takes over the list at once.
                syncSharedPlaylist();

            } else if (msg.what == 200) {
                if (voiceList.isEmpty()) emptyLayout.showNoData();
                // Code 1 is passed after an empty load and code 0 after a successful one.
                refreshLayout.loadMoreFinish(1);
            } else if(msg.what == 101){
                // Code 101 (later page) acts only once the first page has created the adapter.
                if (adapter != null) {
                    syncSharedPlaylist();
                    refreshLayout.loadMoreFinish(0);
                    listView.setPageInfo(Integer.parseInt(pageNo+""), Integer.parseInt(totalPages+""));
                }
            }
        }
    };

    @Override
    public void onStatus(int statusType) {
        // A failed load-more steps the page back and ends the footer, so it can be pulled again.
        if (pageNo > 1L) pageNo--;
        refreshLayout.loadMoreFinish(1);
    }

    @Override
    public void refreshAudioAdapter() {
        if (adapter != null) {
            adapter.refreshPlayState();
        }
    }

    @Override
    public void onListChanged(List<Audio> list) {

    }

    @Override
    public void onOperateStatus(int mode) {
        // Each player operation re-reads the play state into the rows, whatever the mode is.
        if (adapter != null) {
            adapter.refreshPlayState();
        }
    }
}
