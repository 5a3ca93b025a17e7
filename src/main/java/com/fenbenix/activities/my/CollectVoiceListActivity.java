/*
 * Shows a paged list of the audio items saved in one collection, chosen by the user id and the
 * serialized TransferInfo under "collect" in the launch intent. Pages are requested through a
 * FeedPresenter built with this activity, which answers through the callbacks onLoaded, onPause2,
 * onResume2, onFinish, showMessage and onAudioDeleted. The scroll listener and these callbacks
 * share pageIndex, totalPages, totalCount and the loading flag. Reaching the bottom of the list
 * requests the next page, while pull-to-refresh, the error views and event-bus events start again
 * from page 1. The share, download and delete dialogs act on the row recorded by showItemActions.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.PublishedAudioAdapter2;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Point;
import com.fenbenix.model.TransferInfo;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.VoiceOperateDialog;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.ad.callback.HighlightCallbacks.HighlightActionCallbacks;
import com.fenbenix.ad.callback.HighlightCallbacks.ItemActionListener;
import com.fenbenix.presenter4.FeedPresenter;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 我的 - 收藏 - 声音收藏列表
 */
public class CollectVoiceListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
        HighlightActionCallbacks {

    private RelativeLayout headLayout;
    private Button backButton;
    private TextView titleView;
    private PlayerViewLinearLayout playerView;
    private EasyLayerFrameLayout layerLayout;
    private RelativeLayout displayLayout;
    private RelativeLayout statisticsLayout;
    private TextView statisticsView;
    private ImageView downloadView;
    private TapeRotateLayout refreshLayout;
    private ListView audioListView;
    private LoadMoreFooter loadMoreView;

    private VoiceOperateDialog actionDialog;
    /**
     * Index into audioList set by showItemActions and read by every share, download and delete
     * listener, so it must still point at the chosen row when a dialog button is pressed.
     */
    private int selectedPosition;
    private ConfirmCancelDialog confirmDialog;
    private LoadingDialog loadingDialog;
    private PublishedAudioAdapter2 audioAdapter;

    private Intent launchIntent;
    private long userId;
    private TransferInfo collectModel;
    private ArrayList<Audio> audioList = new ArrayList<Audio>();
    /**
     * Typed as the callback interface but built as a FeedPresenter; the adapter gets the same
     * instance.
     */
    private ItemActionListener presenter;
    /**
     * Pages are 1-based; pageSize is sent with every request, and onAudioDeleted uses half of it
     * as a threshold.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * Both totals come from the last onLoaded and are reset to 0 by a refreshing loadData.
     */
    private long totalPages = 0;
    private long totalCount = 0;
    /**
     * Starts true, is set true by onLoaded and false by onPause2, onFinish and onResume2; the
     * scroll listener asks for another page only while it is true, so a failed load stops
     * automatic paging until a retry or refresh succeeds.
     */
    private boolean loading = true;

    /**
     * The lastVisible value that last triggered a page request, so repeated idle events at the
     * same bottom row do not fetch the same page twice; reset to 0 whenever page 1 arrives.
     */
    private int lastRequestedPosition;

    /**
     * Builds on the image loader's PauseOnScrollListener (pause on scroll and on fling) and
     * overrides the state callback to drive load-more paging.
     */
    private com.nostra13.universalimageloader.core.listener.PauseOnScrollListener scrollListener = new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true) {
        private int lastVisible;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    audioAdapter.notifyDataSetChanged();
                    // Compares against the adapter's own count, which leaves out the footer; with
                    // 20 items loaded, only a lastVisible of 19 counts as reaching the end.
                    if (lastVisible == audioAdapter.getCount() - 1) {
                        loadMoreView.showLoading();
                        // Example: pageIndex 3 and totalPages 3 means the last page is already
                        // shown, so a toast appears and the footer is removed instead of sending a
                        // request.
                        if (pageIndex >= totalPages && loading) {
                            showMessage("没有更多数据了");
                            updateLoadMoreFooter(false, false);
                        } else if (loading && lastRequestedPosition != lastVisible) {
                            lastRequestedPosition = lastVisible;
                            // The page number is advanced before the request, and loadData(false,
                            // …) appends that page to the current list.
                            pageIndex++;
                            loadData(false, false);
                        }
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // One less than the last visible position, so when the load-more footer is the last
            // visible row this names the last audio row: first 12 and count 9 cover positions 12
            // to 20, giving 19.
            lastVisible = firstVisibleItem + visibleItemCount - 2;
        }
    };

    /**
     * Message 7788 reloads the list from page 1 with no full-screen progress; onAudioDeleted sends
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7788:
                    loadData(true, false);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_voice_list);
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
        // Registers the onEventMainThread methods for LoadState and Point events; onDestroy
        // unregisters them.
        de.greenrobot.event.EventBus.getDefault().register(this);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_collect_voice_list);
        layerLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
        // Both error views retry with a full reset and the full-screen progress.
        layerLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true, true);
            }
        });
        layerLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true, true);
            }
        });
        displayLayout = (RelativeLayout) findViewById(R.id.rl_display_data);
        statisticsLayout = (RelativeLayout) findViewById(R.id.rl_statistics);
        statisticsView = (TextView) findViewById(R.id.tv_statistics);
        downloadView = (ImageView) findViewById(R.id.iv_downlaod);
        downloadView.setOnClickListener(this);
        audioListView = (ListView) findViewById(R.id.lv_audio_list);
        audioListView.setDividerHeight(0);
        audioListView.setOnScrollListener(scrollListener);
        audioListView.setOnItemClickListener(this);
        refreshLayout = (TapeRotateLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only resets the page here; it does not clear audioList or the totals, and
                // the page result clears the list when page 1 arrives.
                pageIndex = 1;
                // Uses presenter.sync instead of loadPage; its results still arrive through
                // onLoaded.
                presenter.sync(userId, collectModel.getId(), pageIndex, pageSize);
            }
        }, audioListView);
        setupDialogs();

        launchIntent = getIntent();
        // userId falls back to 0 when the extra is missing, but the "collect" extra must be
        // present, because the next lines call methods on it.
        userId = launchIntent.getLongExtra("userId", 0);
        collectModel = (TransferInfo) launchIntent.getSerializableExtra("collect");
        titleView.setText(collectModel.getName());
        presenter = new FeedPresenter(this, ScreenUtil.createCollectVoiceSyncPresenter(this),
                ScreenUtil.createDeleteFavoriteVoicesModel(this));
        // A throwaway footer is added before setAdapter and removed after it, so that the list
        // wraps the adapter for footers and later load-more footers can be added once the adapter
        // is set.
        TextView footerView = new TextView(this);
        audioListView.addFooterView(footerView);
        audioAdapter = new PublishedAudioAdapter2(this, presenter, audioList);
        audioListView.setAdapter(audioAdapter);
        audioListView.removeFooterView(footerView);
        // The first load clears all state and shows the full-screen loading layer.
        loadData(true, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.release();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is used directly as an index into audioList; the load-more footer is the only row
        // after the audio items, and a tap on it opens nothing.
        if (arg2 >= audioList.size())
            return;
        Intent intent = new Intent();
        intent.putExtra("audio", audioList.get(arg2));
        // The whole loaded list goes along as the play list with ordered playback, and request
        // code 714 is used; onActivityResult only passes the result on to the superclass.
        intent.putExtra("playList", audioList);
        intent.putExtra("orderPlay", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(CollectVoiceListActivity.this, AudioPlayActivity.class);
        startActivityForResult(intent, 714);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;

            case R.id.iv_downlaod:
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                intent.putExtra("collect", collectModel);
                // The batch screen gets the same user id and collection that this screen was
                // opened with.
                intent.setClass(this, CollectVoiceBatchActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(LoadState state) {
        if (state.getStage() == LoadState.Stage.STATE_UPDATA) {
            // The event's progress value is used as the adapter position of the single row to
            // redraw.
            int pos = state.getProgress();
            audioAdapter.refreshItem(pos);
        }
    }

    public void onEventMainThread(Point param) {
        // Only events whose y value is 31 trigger a reload, and that reload fetches this
        // collection from page 1.
        if (param.getY() == 31) {
            pageIndex = 1;
            presenter.loadPage(userId, collectModel.getId(), pageIndex, pageSize, false);
        }
    }

    /**
     * All dialogs are created once here and reused. Delete needs a second step: the confirm dialog
     * calls presenter.removeVoice with selectedPosition, and onAudioDeleted then removes the row
     * at the position it receives.
     */
    private void setupDialogs() {
        actionDialog = new VoiceOperateDialog(this);
        actionDialog.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                StatService.onEvent(CollectVoiceListActivity.this, "ShareAudioBtnOnClick", "OnclickAction", 1);
                if (audioList.get(selectedPosition) == null)
                    return;
                Resources res = getResources();
                ShareHelper.shareVoice(audioList.get(selectedPosition), null, res, CollectVoiceListActivity.this);
            }
        });
        actionDialog.setDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                StatService.onEvent(CollectVoiceListActivity.this, "DownloadAudioBtnOnClick", "OnclickAction", 1);
                // The item is marked as saved right after it is queued, so a second tap on the
                // same row only shows the already-downloaded toast.
                if (audioList.get(selectedPosition).isDownloadSaved()) {
                    showMessage("已经下载过了哦");
                } else {
                    AppApplication.downLoadAudioService.addDownload(audioList.get(selectedPosition));
                    audioList.get(selectedPosition).setDownloadSaved(true);
                    showMessage("已添加到下载列表了，可以到“我的-离线收听”页面查看哦");
                }
            }
        });
        actionDialog.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                confirmDialog.setMessageText("确定移除这条声音？");
                confirmDialog.show();
            }
        });
        actionDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        confirmDialog = new ConfirmCancelDialog(this);
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                presenter.removeVoice(userId, audioList.get(selectedPosition).getVoiceId(), collectModel.getId(),
                        selectedPosition);
            }
        });
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Any existing footer is removed first, so the footer is never added twice. No footer is added
     * when it is not needed or the last page is loaded: pageIndex 2 with totalPages 2 returns
     * here.
     */
    private void updateLoadMoreFooter(boolean need, boolean showProgress) {
        if (loadMoreView != null) {
            audioListView.removeFooterView(loadMoreView.getView());
        }
        if (!need || (pageIndex >= totalPages)) {
            return;
        }

        // Created lazily once and reused; its retry button reloads the current pageIndex and
        // appends, without clearing.
        if (loadMoreView == null) {
            loadMoreView = new LoadMoreFooter(this);
            loadMoreView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreView.showLoading();
                    loadData(false, false);
                }
            });
        }
        audioListView.addFooterView(loadMoreView.getView());
        // With showProgress the footer shows a spinner, otherwise a retry button.
        if (need && showProgress) {
            if (pageIndex >= totalPages) {
                audioListView.removeFooterView(loadMoreView.getView());
            }
            loadMoreView.showLoading();
        } else {
            loadMoreView.showRetry();
        }
    }

    /**
     * A refresh empties the list, redraws it, resets to page 1 and zeroes both totals before the
     * request; otherwise the current pageIndex is fetched and later appended. showProgress is
     * passed on to the presenter.
     */
    private void loadData(boolean refresh, boolean showProgress) {
        if (refresh) {
            audioList.clear();
            audioAdapter.notifyDataSetChanged();
            pageIndex = 1;
            totalCount = totalPages = 0;
        }
        presenter.loadPage(userId, collectModel.getId(), pageIndex, pageSize, showProgress);
    }

    @Override
    public void showLoading() {
        // Covers the whole content area with the loading layer, not just the footer.
        layerLayout.showLoading();
    }

    @Override
    public void onPause2() {
        loading = false;
        // A failure after pages have loaded shows retry in the footer, if there is one, and keeps
        // the list; with nothing loaded the whole screen shows the network error.
        if (totalPages > 0) {
            if (loadMoreView != null) {
                loadMoreView.showRetry();
            }
        } else {
            updateLoadMoreFooter(false, false);
            layerLayout.showNetworkError();
        }
    }

    @Override
    public void onFinish() {
        // Shows the empty-collection view; onAudioDeleted also calls this when the count drops to
        // zero.
        loading = false;
        layerLayout.setNoDataView(0, "尚无收藏，快去寻找你的天籁之音吧~");
        layerLayout.showNoData();
    }

    @Override
    public void onResume2() {
        loading = false;
        // Shows the data-error view only when nothing has been counted yet, so an error after
        // loading keeps the current list.
        if (totalCount <= 0) {
            layerLayout.showDataError();
        }
    }

    @Override
    public void showMessage(String text) {
        // The refresh animation is always ended, even for null or empty text, which shows no
        // toast.
        refreshLayout.finishRefresh();
        if (text != null && text.length() > 0) {
            ToastUtil.show(this, text);
        }
    }

    @Override
    public void onLoaded(int pageIndex, long pages, long count, ArrayList<Audio> audios) {
        loading = true;
        layerLayout.showContent();
        refreshLayout.finishRefresh();
        if (pageIndex == 1) {
            audioList.clear();
            lastRequestedPosition = 0;
            audioAdapter.notifyDataSetChanged();
        }
        this.totalPages = pages;
        this.totalCount = count;
        audioList.addAll(audios);
        statisticsView.setText("共有" + totalCount + "个声音");
        // An empty result leaves the footer as it was and only updates the count text.
        if (audioList.size() != 0) {
            audioAdapter.notifyDataSetChanged();
            this.updateLoadMoreFooter(true, true);
        }
    }

    @Override
    public void onLoaded(ArrayList<Audio> audios) {
    }

    @Override
    public void showItemActions(int position) {
        // Records which row the dialogs will act on before showing them.
        selectedPosition = position;
        actionDialog.show();
    }

    @Override
    public void showProcessing() {
        // The modal "processing" dialog is created in setupDialogs and is dismissed in onStart.
        if (loadingDialog != null) {
            loadingDialog.setMessage("正在处理");
            loadingDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dismisses any processing dialog whenever the activity becomes visible again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAudioDeleted(int position) {
        audioList.remove(position);
        // Example with pageSize 20: the footer is hidden only once fewer than 10 rows remain after
        // the removal.
        if (audioList.size() < (this.pageSize / 2) && loadMoreView != null) {
            loadMoreView.hide();
        }
        // totalCount is decremented locally and is not reloaded; when it reaches zero the empty
        // view is shown.
        totalCount--;
        if (totalCount == 0) {
            onFinish();
        }
        statisticsView.setText("共有" + totalCount + "个声音");
        audioAdapter.notifyDataSetChanged();
        // The current page is empty but more items remain: reload from the first page
        if (audioList != null && audioList.isEmpty() && totalCount > 0) {
            showProcessing();
            // The reload is delayed by 500 ms through the handler, which then handles message 7788
            // as a reload from page 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(7788);
                }
            }, 500);
        }
    }

}
