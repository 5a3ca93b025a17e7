/*
 * Shows a user's synced audio list one page at a time, with pull-to-refresh, loading of the next
 * page when scrolling stops at the bottom, and a per-row action dialog to publish, play or pause,
 * or delete an item. Loads go through requestAudios to the presenter. The presenter answers
 * through the ListenCallbacks.Sender methods: showPage fills the list, onPause2, onResume2 and
 * onFinish switch the layout to error or empty states, and onVoiceDeleted drops a row. The fields
 * page, totalPages, loading and lastLoadPosition tie scrolling to loading, and audios is the one
 * list behind the adapter. EventBus registration in onCreate is undone in onDestroy, which also
 * releases the presenter.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.AudioListAdapter;
import com.fenbenix.activities.AudioSendPublishActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.SyncedAudioOperateDialog;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.presenter4.RemovePresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 我的同步声音列表
 */
public class MyAudioListFragment2 extends Fragment implements AdapterView.OnItemClickListener, ListenCallbacks.Sender {

    private SharedPreferences preferences;
    private View rootView;
    private EasyLayerFrameLayout easyLayout;
    private RelativeLayout displayLayout, statisticsLayout;
    private TextView statisticsText;
    private ImageView downloadIcon, collectIcon;
    private TapeRotateLayout refreshLayout;
    private ListView audioListView;
    private SyncedAudioOperateDialog actionDialog;
    private ConfirmCancelDialog deleteDialog;
    private LoadingDialog progressDialog;
    private AudioListAdapter adapter;
    /**
     * Index into audios of the row last tapped; set in onItemClick and read by every action-dialog
     * and delete-dialog listener.
     */
    private int selectedPosition;
    private SongDetail user;
    private ListenCallbacks.Sync presenter;
    /**
     * Last-visible index that already triggered a next-page request, so repeated idle events at
     * the same bottom row do not request another page; reset to 0 on refresh.
     */
    private int lastLoadPosition;
    private LoadMoreFooter footer;
    private ArrayList<Audio> audios = new ArrayList<>();
    /**
     * page is 1-based and is incremented before each scroll-triggered request.
     */
    private int page = 1, pageSize = 20;
    private long totalPages = 0l, totalCount = 0l;
    /**
     * Gates scroll-triggered paging: set true when a page arrives, false on error, empty or
     * failure callbacks.
     */
    private boolean loading = true;

    /**
     * The two true flags keep ImageLoader paused while the list is scrolled or flung; on idle this
     * listener also decides whether to fetch the next page.
     */
    private PauseOnScrollListener scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true) {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                // 静止时的回调
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // 滑动结束时刷新数据
                    adapter.notifyDataSetChanged();
                    // Only reacts when the computed last visible row equals the adapter's last
                    // data index.
                    if (lastVisibleItem == adapter.getCount() - 1) {
                        footer.showLoading();
                        // 处理没有更多数据的情况
                        if (page >= totalPages && loading) {
                            showMessage("没有更多数据了");
                            refreshFooter(false, false);
                            return;
                        }
                        // 加载更多
                        if (loading) {
                            // Stops a second idle event at the same bottom row from requesting the
                            // same page again.
                            if (lastLoadPosition != lastVisibleItem) {
                                lastLoadPosition = lastVisibleItem;
                                page++;
                                requestAudios(false, false);
                            }
                        }
                    }
                    break;
                // 开始滚动
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
                // 用户在列表上飞滑
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Subtracting 2 skips the footer row when the footer is showing. Example: 20 items
            // plus footer, first 12, visible 9 gives 12 + 9 - 2 = 19, the last data row.
            lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive LoadState events until onDestroy
        // unregisters.
        de.greenrobot.event.EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_my_audio_list, null);
        // 获取首选项对象
        preferences = this.getActivity().getSharedPreferences("yishuo", Activity.MODE_PRIVATE);

        preferences.getBoolean("firstInSyncedAudio", true);

        // 获取控件
        easyLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        // Tapping the network-error view reloads from page 1 with the loading indicator.
        easyLayout.setNetWorkErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudios(true, true);
            }
        });

        displayLayout = (RelativeLayout) rootView.findViewById(R.id.rl_display_data);
        statisticsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_statistics);
        statisticsText = (TextView) rootView.findViewById(R.id.tv_statistics);
        downloadIcon = (ImageView) rootView.findViewById(R.id.iv_downlaod);
        collectIcon = (ImageView) rootView.findViewById(R.id.iv_collect);
        audioListView = (ListView) rootView.findViewById(R.id.lv_audio_list);
        audioListView.setDividerHeight(0);
        audioListView.setOnScrollListener(scrollListener);
        audioListView.setOnItemClickListener(this);
        refreshLayout = (TapeRotateLayout) rootView.findViewById(R.id.refresh_view);
        // Pull-to-refresh reloads page 1 without the show flag.
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAudios(true, false);
            }
        }, audioListView);
        initDialogs();

        // Requires a serializable SongDetail under "user"; its user id is used for every load and
        // delete.
        user = (SongDetail) this.getArguments().getSerializable("user");
        // The presenter must exist before the adapter, which receives it.
        presenter = new RemovePresenter(this, ScreenUtil.createOfflineVoiceLoader(rootView.getContext()),
                ScreenUtil.createDeleteVoiceModel(rootView.getContext()));
        adapter = new AudioListAdapter(this, presenter, audios);
        audioListView.setAdapter(adapter);

        requestAudios(true, true);// 拿到并显示所有的声音

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Presenter is released before EventBus unregistration and the superclass teardown.
        presenter.release();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The ListView position is used directly as the index into audios.
        selectedPosition = position;
        actionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 765 is the request code used when starting AudioSendPublishActivity; on return the list
        // reloads from page 1 whatever the result code.
        if (requestCode == 765) {
            this.requestAudios(true, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called on the main thread by EventBus for posted LoadState events; only STATE_UPDATA redraws
     * the rows.
     */
    public void onEventMainThread(LoadState state) {
        if (state.getStage() == LoadState.Stage.STATE_UPDATA) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the action, delete-confirm and progress dialogs; the listeners read
     * audios.get(selectedPosition) when clicked.
     */
    private void initDialogs() {
        actionDialog = new SyncedAudioOperateDialog(rootView.getContext());
// 设置点击监听
        actionDialog.setPublishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
                // Sends the item's title, duration cast to int, path and voice id to the publish
                // screen, with CLEAR_TOP.
                Intent intent = new Intent();
                intent.putExtra("publishSyncedVoice", true);
                intent.putExtra("audioTitle", audios.get(selectedPosition).getTitle());
                intent.putExtra("audioTime", (int) audios.get(selectedPosition).getDuration());
                intent.putExtra("audioPath", audios.get(selectedPosition).getPath());
                intent.putExtra("voiceId", audios.get(selectedPosition).getVoiceId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(rootView.getContext(), AudioSendPublishActivity.class);
                startActivityForResult(intent, 765);
            }
        });
        actionDialog.setListenClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                // 播放列表正在播放、暂停
                if (((AudioPlayService.currentItem != null
                        && AudioPlayService.currentItem.getVoiceId() == audios.get(selectedPosition).getVoiceId()
                        && AudioPlayService.playMode == 0)
                        || (AudioPlayService.currentPath != null
                        && AudioPlayService.currentPath.equals(audios.get(selectedPosition).getPath())
                        && AudioPlayService.playMode == 2))) {
                    if (AudioPlayService.playState == 1) {
                        AppApplication.audioPlayService.pausePlayback();
                    } else {
                        AppApplication.audioPlayService.resumePlayback();
                    }
                }
                // 播放新的音频
                else {
                    // Otherwise the service play list is replaced with this whole list before the
                    // chosen item starts.
                    if (!audios.isEmpty()) {
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.addAll(audios);
                        AudioPlayService.playlistEnabled = true;
                    }
                    // A voice id of 0 marks a local item, played in mode 2; others play in mode 0,
                    // matching the check above.
                    if (audios.get(selectedPosition).getVoiceId() == 0) {
                        AppApplication.audioPlayService.playItem(audios.get(selectedPosition), 2);
                    } else {
                        AppApplication.audioPlayService.playItem(audios.get(selectedPosition), 0);
                    }
                }
                // Redraws the rows after the playback change.
                adapter.notifyDataSetChanged();
            }
        });
        actionDialog.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                deleteDialog.setMessageText("确定删除这条声音？");
                deleteDialog.show();
                // Playback in mode 0 or 3 is paused as soon as the confirm dialog opens, before
                // the user confirms.
                if ((AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3)
                        && AudioPlayService.playState == 1) {
                    AppApplication.audioPlayService.pausePlayback();
                }
            }
        });
        actionDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });

        deleteDialog = new ConfirmCancelDialog(rootView.getContext());
        deleteDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // Local files are deleted by path and server items by voice id; the position is
                // passed so onVoiceDeleted(int) can remove that row.
                if (audios.get(selectedPosition).getVoiceId() == 0) {
                    presenter.deleteLocalVoice(user.getUserId(), audios.get(selectedPosition).getPath(),
                            selectedPosition);
                } else {
                    // An item counts as forwarded when its forward id is positive; its source id
                    // is sent with the delete.
                    boolean forwarded = audios.get(selectedPosition).getForwardId() > 0;
                    presenter.deleteVoice(user.getUserId(),
                            audios.get(selectedPosition).getVoiceId(), forwarded, audios
                                    .get(selectedPosition).getSourceId(), selectedPosition);
                }
            }
        });
        deleteDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        progressDialog = new LoadingDialog(rootView.getContext());
    }

    /**
     * Always removes the footer first so it is never added twice; on failure it stays removed. It
     * is re-added only while page < totalPages. Example: page 1 of 3 with more=true shows the
     * loading state, and more=false shows retry.
     */
    public void refreshFooter(boolean success, boolean more) {
        if (footer != null) {
            audioListView.removeFooterView(footer.getView());
        }
        if (!success) {
            return;
        }
        if (page >= totalPages) {
            // 不显示footer
        } else {
            if (footer == null) {
                footer = new LoadMoreFooter(rootView.getContext());
                // Retry asks for the current page again without incrementing it or clearing the
                // list.
                footer.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        footer.showLoading();
                        requestAudios(false, false);
                    }
                });
            }
            audioListView.addFooterView(footer.getView());

            if (more && success) {
                if (page >= totalPages) {
                    audioListView.removeFooterView(footer.getView());
                }
                footer.showLoading();
            } else {
                footer.showRetry();
            }
        }
    }

    /**
     * With refresh the list, paging counters and lastLoadPosition are reset and page 1 is
     * requested; without it the current page value is requested as is.
     */
    private void requestAudios(boolean refresh, boolean show) {
        if (refresh) {
            audios.clear();
            adapter.notifyDataSetChanged();
            lastLoadPosition = 0;
            page = 1;
            totalCount = 0;
            totalPages = 0;
        }
        presenter.load(user.getUserId(), page, pageSize, 1L, show);
    }

    /**
     * Switches the layout to its loading state.
     */
    public void onLoadStart() {
        easyLayout.showLoading();
    }

    /**
     * Load failure: if a page was already loaded the list stays and the footer shows retry;
     * otherwise the footer is removed and the full network-error view is shown.
     */
    @Override
    public void onPause2() {
        loading = false;
        if (totalPages > 0) {
            footer.showRetry();
        } else {
            refreshFooter(false, false);
            easyLayout.showNetworkError();
        }
    }

    /**
     * Empty result: shows the no-data view with the synced-empty text; also reached from
     * onVoiceDeleted when the count hits zero.
     */
    @Override
    public void onResume2() {
        loading = false;
        easyLayout.setNoDataView(0, getResources().getString(R.string.my_audio_synced_empty));
        easyLayout.showNoData();
    }

    /**
     * Any other failure shows the data-error view and stops paging.
     */
    @Override
    public void onFinish() {
        loading = false;
        easyLayout.showDataError();
    }

    /**
     * Always ends the refresh animation; a toast appears only for a non-null, non-empty message.
     */
    @Override
    public void showMessage(String errorHint) {
        refreshLayout.finishRefresh();
        if (errorHint != null && errorHint.length() > 0) {
            ToastUtil.show(getActivity(), errorHint);
        }
    }

    /**
     * Replaces the list for page 1 or preload, otherwise appends, then stores the totals. Example:
     * page 2 of 5 with 20 new items grows audios from 20 to 40 and keeps the footer loading.
     */
    @Override
    public void showPage(int page, long totalPages, long totalCount,
                               ArrayList<Audio> items, boolean preload) {
        // Re-enables scroll-triggered paging now that a page has arrived.
        loading = true;
        easyLayout.showContent();
        refreshLayout.finishRefresh();
        downloadIcon.setVisibility(View.GONE);
        collectIcon.setVisibility(View.GONE);

        // 第一页或强制刷新时清空
        if (page == 1 || preload) {
            audios.clear();
            adapter.notifyDataSetChanged();
        }
        this.totalPages = totalPages;
        this.totalCount = totalCount;

        audios.addAll(items);
        statisticsText.setText("共有" + totalCount + "个声音");

        // 设置adapter的数据
        if (audios.size() != 0) {
            adapter.notifyDataSetChanged();
            refreshFooter(true, true);
        }
    }

    @Override
    public void showMenu(int progress) {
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

    /**
     * Position comes from the delete dialog; the row and one unit of totalCount are removed.
     * Example: totalCount 1 becomes 0, so the empty state is shown.
     */
    @Override
    public void onVoiceDeleted(int position) {
        audios.remove(position);
        totalCount--;
        if (totalCount == 0) {
            this.onResume2();
        }
        statisticsText.setText("共有" + totalCount + "个声音");
        adapter.notifyDataSetChanged();
    }

}
