/*
 * Shows one user's published audio and live entries as a paged list, with a bottom menu per row
 * for collecting, sharing, downloading and deleting. The user comes from the fragment arguments,
 * and every load or delete goes through a RemovePresenter, which is given this fragment as its
 * sender. The presenter's results come back through the overridden callbacks: showPage fills the
 * list and the footer, onFinish, onResume2 and onPause2 pick an error or empty layer, and
 * onVoiceDeleted drops a row. Paging state (pageIndex, pageCount, lastPosition, canLoadMore) is
 * shared by the scroll listener, the footer and those callbacks. EventBus events on the main
 * thread can redraw rows or reload page one.
 */
package com.fenbenix.activities.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.adapter.PublishedAudioAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublishedAudioOperateDialog;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.database.ReleaseVoiceDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Live;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter4.RemovePresenter;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.ShareHelper;

import java.util.ArrayList;

public class MyAudioListFragment extends Fragment implements OnClickListener, OnItemClickListener,
        ListenCallbacks.Sender {
    private View rootView;
    private TapeRotateLayout refreshLayout;
    private LoadMoreFooter loadMoreView;
    private TextView statisticsView;
    private ImageView downloadButton;
    private ImageView collectButton;
    private ListView audioListView;
    private PublishedAudioAdapter adapter;
    /**
     * Backs the adapter and is changed in place, so every add, clear or remove must be followed by
     * notifyDataSetChanged. It is also sent whole as the play list when a row is opened.
     */
    private ArrayList<Audio> audioList = new ArrayList<Audio>();
    /**
     * Set to true only by showPage and to false by onFinish, onResume2 and onPause2, so the scroll
     * listener asks for no further page until a page has arrived.
     */
    private boolean canLoadMore = true;
    private LoadingDialog progressDialog;
    private ConfirmCancelDialog deleteDialog;
    private PublishedAudioOperateDialog bottomMenu;
    private EasyLayerFrameLayout layerLayout;
    /**
     * One-based page number. The scroll listener increments it, and a refresh or loadData(true,
     * ...) sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int selectedPosition; // 当前被选择的条目
    /**
     * Page total reported by the last showPage. It stays 0 until then, and both onFinish and
     * updateFooter test it against pageIndex.
     */
    private long pageCount = 0l;
    /**
     * Total item count from the server. It drives the statistics text, and onVoiceDeleted lowers
     * it by one per delete.
     */
    private long audioCount = 0l;
    /**
     * lastVisible value that last triggered a page load. It keeps one scroll position from
     * requesting two pages, and a refresh sets it to -1 so the next end of list always counts as
     * new.
     */
    private int lastPosition;
    private SharedPreferences prefs;
    private SongDetail user;
    /**
     * Created in onCreateView and released in onDestroy. Every callback method below is driven
     * through it.
     */
    private ListenCallbacks.Sync presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy. EventBus delivers to the
        // onEventMainThread methods below on the main thread.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_my_audio_list, null);
        prefs = getActivity().getSharedPreferences("yishuo", Context.MODE_PRIVATE);
        prefs.getBoolean("firstInPublishedAudio", true);
        layerLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        // Both error views retry the same way: they clear the list, go back to page 1 and force a
        // reload.
        layerLayout.setNetWorkErrorView(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true, true);
            }
        });

        layerLayout.setGetDataErrorView(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData(true, true);
            }
        });
        statisticsView = (TextView) rootView.findViewById(R.id.tv_statistics);
        downloadButton = (ImageView) rootView.findViewById(R.id.iv_downlaod);
        downloadButton.setOnClickListener(this);
        collectButton = (ImageView) rootView.findViewById(R.id.iv_collect);
        collectButton.setOnClickListener(this);
        audioListView = (ListView) rootView.findViewById(R.id.lv_audio_list);
        audioListView.setDividerHeight(0);
        audioListView.setOnScrollListener(scrollListener);
        audioListView.setOnItemClickListener(this);
        refreshLayout = (TapeRotateLayout) rootView.findViewById(R.id.refresh_view);
        // A pull refresh does not clear audioList. The rows stay on screen until showPage gets
        // page 1 and replaces them.
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                lastPosition = -1;
                presenter.refresh(user.getId(), pageIndex, pageSize);
            }
        }, audioListView);

        initMenus();
        // Must be read before loadData at the end of this method, which calls user.getId(). The
        // menu listeners only read it later, when clicked.
        user = (SongDetail) getArguments().getSerializable("user");
        // A footer added before setAdapter makes the ListView wrap the adapter, so updateFooter
        // can add and remove footers later on older Android versions. The placeholder is removed
        // right after.
        TextView footerView = new TextView(getActivity());
        audioListView.addFooterView(footerView);
        // Passing this makes the fragment the presenter's sender, so showPage, onFinish and the
        // other overridden callbacks are how results come back.
        presenter = new RemovePresenter(this, ScreenUtil.createVoiceListLoader(rootView.getContext()),
                ScreenUtil.createDeleteVoiceModel(rootView.getContext()));
        adapter = new PublishedAudioAdapter(rootView.getContext(), presenter, audioList);
        audioListView.setAdapter(adapter);
        audioListView.removeFooterView(footerView);
        loadData(true, true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before unregistering, so no presenter work outlives the
        // fragment.
        presenter.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the data size belong to footer views and open nothing.
        if (position >= audioList.size()) {
            return;
        }
        Intent intent = new Intent();
        // A popularity value of 2 is treated as a live entry, and its voiceId is used as the live
        // id.
        if (audioList.get(position).getPopularity() == 2) {// Live
            Live live = new Live();
            live.setLiveId(audioList.get(position).getVoiceId());
            intent.putExtra("live", live);
            intent.setClass(getActivity(), LiveBroadcastActivity.class);
            // Both branches use request code 714. onActivityResult below forwards the result only
            // when data is non-null.
            getActivity().startActivityForResult(intent, 714);
        } else {// audio
            intent.putExtra("audio", audioList.get(position));
            // The full list is sent with orderPlay, so the player can go on through the rows after
            // the tapped one.
            intent.putExtra("playList", audioList);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("orderPlay", true);
            intent.setClass(getActivity(), AudioPlayActivity.class);
            getActivity().startActivityForResult(intent, 714);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the download and collect buttons are given this listener, so one of the two type
        // extras is always set.
        switch (v.getId()) {
            case R.id.iv_downlaod:
                intent.putExtra("type", "download");
                break;
            case R.id.iv_collect:
                intent.putExtra("type", "collect");
                break;
        }
        intent.putExtra("userId", user.getId());
        intent.setClass(getActivity(), AudioBatchActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null)
            super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateAudioInfo(Audio data) {
        // The loop runs only when data is non-null and either the login flag is set or the current
        // user id is non-zero.
        if ((AppUtils.isLoggedIn == true || 0 != AppApplication.currentUser.getUserId()) && data != null) {
            for (int i = 0; i < audioList.size(); i++) {
                // There is no break, so every row whose voiceId matches gets the four counts
                // copied.
                if (data.getVoiceId() == audioList.get(i).getVoiceId()) {
                    audioList.get(i).setForwardCount(data.getForwardCount());
                    audioList.get(i).setLikeCount(data.getLikeCount());
                    audioList.get(i).setCommentCount(data.getCommentCount());
                    audioList.get(i).setPlayCount(data.getPlayCount());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    // 更新数据库中的数据
                    ReleaseVoiceDao releaseVoiceDao = new ReleaseVoiceDao(rootView.getContext());
                    // All four counts are copied into memory, but only playCount is written to the
                    // database, keyed by the current user and the voice id.
                    releaseVoiceDao.updateVoice(
                            AppApplication.currentUser.getUserId(),
                            audioList.get(i).getVoiceId(),
                            new String[] {
                                    "playCount"
                            }, new String[] {
                                    data.getPlayCount() + ""
                            });
                }
            }
        }
    }

    public void onEventMainThread(LoadState state) {
        // Only the STATE_UPDATA stage redraws the rows. Every other stage is ignored.
        if (state.getStage() == LoadState.Stage.STATE_UPDATA) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(Point point) {
        // Reacts only when y is 3 and the list is still on page 1. It reloads page 1 with a fixed
        // size of 20 for the logged-in user's id rather than user.getId().
        if (point.getY() == 3) {
            if (pageIndex == 1) {
                presenter.refresh(AppApplication.currentUser.getUserId(), 1, 20);
            }
        }
    }

    /**
     * 初始化底部菜单和对话框
     */
    private void initMenus() {
        // Every action below reads selectedPosition, which showMenu sets just before showing this
        // menu.
        bottomMenu = new PublishedAudioOperateDialog(rootView.getContext());
        bottomMenu.setAddToClickListener(new OnClickListener() { // 添加到收藏夹

                    @Override
                    public void onClick(View v) {
                        bottomMenu.dismiss();
                        // A one-item list is sent, so the collect screen receives exactly the
                        // selected row.
                        ArrayList<Audio> audios = new ArrayList<Audio>();
                        // selectedPosition is set by sendStatus before the menu opens, so every menu
                        // action works on that row.
                        audios.add(audioList.get(selectedPosition));
                        Intent intent = new Intent();
                        intent.putExtra("isAddAudio", true);
                        intent.putExtra("audioList", audios);
                        intent.setClass(getActivity(), CollectListActivity.class);
                        getActivity().startActivityForResult(intent, 789);
                    }
                });

        bottomMenu.setShareToClickListener(new OnClickListener() { // 分享音频

                    @Override
                    public void onClick(View v) {
                        bottomMenu.dismiss();
                        // 网络检测，没有网络时只弹提示
                        if (!NetworkUtil2.isNetworkAvailable(rootView.getContext())) {
                            // showMessage also ends any refresh.
                            showMessage("额...网络出错了，检查一下网络吧");
                        } else {
                            StatService.onEvent(rootView.getContext(), "ShareAudioBtnOnClick",
                                    "OnclickAction", 1);
                            // The share call is made only for a non-null element. A position
                            // outside the list still throws at the get call.
                            if (audioList.get(selectedPosition) != null) {
                                Resources res = getResources();
                                ShareHelper.shareVoice(audioList.get(selectedPosition), null, res,
                                        rootView.getContext());
                            }
                        }
                    }
                });
        bottomMenu.setDownloadClickListener(new OnClickListener() { // 离线下载

                    @Override
                    public void onClick(View v) {
                        bottomMenu.dismiss();
                        StatService.onEvent(rootView.getContext(), "DownloadAudioBtnOnClick",
                                "OnclickAction", 1);
                        // The flag is set on the row right after the download is queued, so a
                        // second tap shows the already-downloaded message instead of queuing
                        // again.
                        if (audioList.get(selectedPosition).isDownloadSaved() == false) {
                            AppApplication.downLoadAudioService.addDownload(audioList.get(selectedPosition));
                            audioList.get(selectedPosition).setDownloadSaved(true);
                            showMessage("已添加到下载列表了，可以到“我的-离线收听”页面查看哦");
                        } else {
                            showMessage("已经下载过了哦");
                        }
                    }
                });

        bottomMenu.setDeleteClickListener(new OnClickListener() { // 删除声音

                    @Override
                    public void onClick(View v) {
                        bottomMenu.dismiss();
                        // Deleting is a two-step action. This only opens the confirm dialog, and
                        // its confirm listener does the actual delete.
                        deleteDialog.setMessageText("确定删除这条声音？");
                        deleteDialog.show();
                    }
                });

        bottomMenu.setCancelClickListener(new OnClickListener() { // 取消

                    @Override
                    public void onClick(View v) {
                        bottomMenu.dismiss();
                    }
                });

        deleteDialog = new ConfirmCancelDialog(rootView.getContext());
        deleteDialog.setConfirmListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                boolean isForwarded = false;
                // A row counts as forwarded when its forwardUserId is positive. This flag and the
                // row's popularity go to the presenter with the voice id.
                if (audioList.get(selectedPosition).getForwardUserId() > 0)
                    isForwarded = true;
                // The position is passed along so onVoiceDeleted(int) can drop the same row once the
                // delete succeeds.
                presenter.deleteVoice(user.getId(), audioList.get(selectedPosition).getVoiceId(),
                        isForwarded, audioList.get(selectedPosition).getPopularity(),
                        selectedPosition);
                // 删除的正是当前播放的声音时暂停播放
                if ((AudioPlayService.playState == 0 || AudioPlayService.playState == 3)
                        && AudioPlayService.playMode == 1
                        && audioList.get(selectedPosition).getVoiceId() == AudioPlayService.currentItem
                                .getVoiceId()) {
                    // The delete request above is sent in every case. Playback is paused only when
                    // the service's current item has this row's voice id and its state and mode
                    // match the values tested.
                    AppApplication.audioPlayService.pausePlayback();
                }
            }
        });
        deleteDialog.setCancelListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        // Only created here. showProgress and hideProgress check it for null, so they do nothing
        // if called before initMenus.
        progressDialog = new LoadingDialog(rootView.getContext());
    }

    /**
     * 更新分页加载，刷新列表的footer
     */
    private void updateFooter(boolean isVisible, boolean isLoaded) {
        // The old footer is always removed first, so the footer is never in the list twice and is
        // left off when the condition below fails.
        if (loadMoreView != null) {
            audioListView.removeFooterView(loadMoreView.getView());
        }

        // The footer is shown only while more pages remain. For example, with pageIndex 1 and
        // pageCount 3 it is added, and with pageIndex 3 and pageCount 3 it is left off.
        if (isVisible && pageIndex < pageCount) {
            if (loadMoreView == null) {
                loadMoreView = new LoadMoreFooter(rootView.getContext());
                // Retry reloads the current pageIndex without clearing the list, so a page that
                // failed is asked for again and not skipped.
                loadMoreView.setRetryListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadMoreView.showLoading();
                        loadData(false, false);
                    }
                });
            }
            audioListView.addFooterView(loadMoreView.getView());
            // showPage calls this with true, true, so a page that loaded shows the loading state.
            // Any call with isLoaded false shows the retry state.
            if (isVisible && isLoaded) {
                if (pageIndex >= pageCount) {
                    audioListView.removeFooterView(loadMoreView.getView());
                }
                loadMoreView.showLoading();
            } else {
                loadMoreView.showRetry();
            }

        }
    }

    /**
     * 下滑加载更多的实现监听
     */
    private PauseOnScrollListener scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true,
            true) {
        // Last data row that is visible, as worked out in onScroll and read when scrolling stops.
        private int lastVisible;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case OnScrollListener.SCROLL_STATE_IDLE:
                    // Rows are redrawn each time scrolling stops, before the end-of-list check.
                    adapter.notifyDataSetChanged();
                    // The next page is considered only when the last data row is visible, meaning
                    // lastVisible equals the adapter's last index.
                    if (lastVisible == (adapter.getCount() - 1)) {
                        loadMoreView.showLoading();
                        // With every page loaded, the user is told there is no more data and the
                        // footer is removed. Neither branch runs while canLoadMore is false.
                        if (pageIndex >= pageCount && canLoadMore) {
                            showMessage("没有更多数据了");
                            updateFooter(false, false);
                        } else if (canLoadMore) {// 最后一个view可视后会向服务端请求新的数据

                            // If lastVisible equals lastPosition, this end position already asked
                            // for a page, so no second request is made.
                            int poff = lastPosition;
                            if (poff != lastVisible) {
                                lastPosition = lastVisible;
                                pageIndex++;
                                loadData(false, false);
                            }
                        }

                    }
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {

            // For example, firstVisibleItem 10 and visibleItemCount 8 give 16. That equals
            // adapter.getCount() - 1 when the adapter holds 17 rows. The second -1 takes off one
            // more visible item than the plain last index.
            lastVisible = firstVisibleItem + visibleItemCount - 1 - 1;
        }
    };

    /**
     * isResetList restarts paging from page 1 and clears the counters, so onFinish and
     * onPause2 treat the list as empty until new data arrives.
     */
    private void loadData(boolean isResetList, boolean forceRefresh) {
        if (isResetList) {
            audioList.clear();
            pageIndex = 1;
            audioCount = 0l;
            pageCount = 0l;
        }
        // The list is not cleared here unless isResetList is set, so a page that arrives with page
        // above 1 is appended by showPage.
        presenter.load(user.getId(), pageIndex, pageSize, 1l, forceRefresh);
    }

    public void showLoading() {
        layerLayout.showLoading();
    }

    @Override
    public void onFinish() {
        // With pages already shown, the rows stay and only the footer switches to retry. With
        // none, the whole layer shows the data error view.
        canLoadMore = false;
        if (pageCount > 0L) {
            if (loadMoreView != null) {
                loadMoreView.showRetry();
            }
        } else {
            updateFooter(false, false);
            layerLayout.showDataError();
        }
    }

    @Override
    public void onResume2() {
        // Shows the empty-list view with the published-audio empty text. onVoiceDeleted also calls
        // this when the count reaches zero.
        canLoadMore = false;
        layerLayout.setNoDataView(0, getResources().getString(R.string.my_audio_published_empty));
        layerLayout.showNoData();
    }

    @Override
    public void onPause2() {
        canLoadMore = false;
        // The network error view replaces the layer only when nothing has been counted yet. Loaded
        // rows stay visible.
        if (audioCount <= 0) {
            layerLayout.showNetworkError();
        }
    }

    @Override
    public void showMessage(String message) {
        // Every message, even an empty one, ends the pull-refresh animation. A toast is shown only
        // for non-empty text while attached to an activity.
        refreshLayout.finishRefresh();
        if (message != null && message.length() > 0 && getActivity() != null) {
            ToastUtil.show(getActivity(), message);
        }
    }

    @Override
    public void showPage(int page, long pageCount, long totalCount,
            ArrayList<Audio> voiceList, boolean noNetworkState) {
        // Re-enables paging and leaves any loading or error layer before the page is merged.
        canLoadMore = true;
        layerLayout.showContent();
        refreshLayout.finishRefresh();
        // A first page (page 1) or a result served without network replaces the list instead of
        // appending, so cached rows are not duplicated.
        if (page == 1 || noNetworkState == true) {
            audioList.clear();
            adapter.notifyDataSetChanged();

        }
        // The parameter shadows the field; this.pageCount is required to store it.
        this.pageCount = pageCount;
        audioCount = totalCount;
        audioList.addAll(voiceList);
        statisticsView.setText("共有" + this.audioCount + "个声音");
        // An empty result returns here, after the counts and text are updated but before the
        // footer is touched, so the layer shows content with no rows.
        if (audioList.size() == 0)
            return;
        adapter.notifyDataSetChanged();
        updateFooter(true, true);
    }

    @Override
    public void showMenu(int position) {
        // Stored before the menu opens, so the menu actions and the delete confirm all act on this
        // row.
        this.selectedPosition = position;
        bottomMenu.show();
    }

    @Override
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.setMessage("正在处理");
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onVoiceDeleted(int position) {
        // Removes by index, so the position must still refer to the same row as when the delete
        // was requested. The count drops by one to match.
        audioList.remove(position);
        audioCount--;
        if (audioCount == 0) {
            onResume2();
        }
        statisticsView.setText("共有" + this.audioCount + "个声音");

        adapter.notifyDataSetChanged();
    }
}
