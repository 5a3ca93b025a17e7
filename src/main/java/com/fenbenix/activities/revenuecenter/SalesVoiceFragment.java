/*
 * Shows a paged list of the current user's audio items with their sale counts for one time range,
 * fetched through an ItemListBridge presenter built from ScreenUtil's voice sales loader.
 * loadVoices issues a request, and the presenter answers through the Sender callbacks. showPage
 * appends the page and re-sorts by pay count, and the scroll listener or the footer's retry asks
 * for more. The fields pageIndex, totalPages, hasMore and loading are shared among these paths.
 * Each row also has a play button whose look mirrors the static state of AudioPlayService. The
 * fragment listens on the EventBus between onCreate and onDestroy so that LoadState updates redraw
 * the rows.
 */
package com.fenbenix.activities.revenuecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.bridge.ItemListBridge;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.UploadCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.pullrefreshdata.TapeRotateLayout;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 声音销售
 */
public class SalesVoiceFragment extends Fragment implements AdapterView.OnItemClickListener, UploadCallbacks.Sender {

    /**
     * Overlay that switches between the loading, content, no-data, data-error and network-error
     * states.
     */
    private EasyLayerFrameLayout loadingLayout;
    private TapeRotateLayout refreshLayout;
    private TextView statisticsText;
    private ListView listView;
    private VoiceAdapter adapter;

    private View rootView;

    /**
     * The adapter gets this same list instance, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<Audio> voices = new ArrayList<Audio>();
    /**
     * One-based page to request next; reset to 1 on refresh and advanced by the scroll listener.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Copied from showPage and reset to 0 on refresh; onFinish shows the network error only while
     * it is 0 or less.
     */
    private long totalCount;
    /**
     * A value above 0 tells onPause2 that at least one page is already shown.
     */
    private long totalPages;
    /**
     * True after showPage and false after any empty or failure callback; while false, scrolling
     * re-requests the same page instead of advancing.
     */
    private boolean hasMore = true;
    /**
     * True while a request is pending, which blocks further scroll-triggered loads.
     */
    private boolean loading;
    private long timeType;

    private UploadCallbacks.Sync presenter;
    private LoadMoreFooter loadMoreView;

    /**
     * Starts the next page load when scrolling stops with the list's end in view.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {

        private int lastVisibleIndex;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE: {
                    adapter.notifyDataSetChanged();
                    // Fires only when the row computed in onScroll equals the last audio position
                    // and nothing is loading.
                    if (lastVisibleIndex == adapter.getCount() - 1 && !loading) {
                        loadMoreView.showLoading();
                        // Example: totalPages 2, pageIndex 2 and hasMore true give the "no more
                        // data" toast and remove the footer. After a failure, hasMore is false, so
                        // the same page is requested again.
                        if (pageIndex >= totalPages && hasMore) {
                            showMessage("没有更多数据了");
                            updateLoadMore(false, false);
                        } else {
                            if (hasMore)
                                pageIndex++;
                            loadVoices(false, false);
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: rows 5 to 10 visible with 10 items and the footer at row 10 give 5 + 6 - 2
            // = 9, the last item's index.
            lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy, so events arrive for the fragment's
        // whole lifetime, not just while its view exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sales_voice, null);
        loadingLayout = (EasyLayerFrameLayout) rootView.findViewById(R.id.easy_layout);
        // Both error views retry with a full refresh and forced loading.
        loadingLayout.setNetWorkErrorView(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadVoices(true, true);
            }
        });
        loadingLayout.setGetDataErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVoices(true, true);
            }
        });
        statisticsText = (TextView) rootView.findViewById(R.id.tv_statistics);
        listView = (ListView) rootView.findViewById(R.id.lv_sales_voice);
        // Converts 10 dp to pixels for the gap between rows.
        listView.setDividerHeight(DensityUtil.dpToPxInt(getActivity(), 10.0F));

        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(scrollListener);

        refreshLayout = (TapeRotateLayout) rootView.findViewById(R.id.refresh_view);
        // Pull-to-refresh reloads from page 1 without forcing.
        refreshLayout.setOnRefreshListener(new TapeRotateLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadVoices(true, false);
            }
        }, listView);

        // Adding a placeholder footer before setAdapter makes ListView wrap the adapter, which
        // older platform versions require before updateLoadMore can add footers later.
        TextView placeHolder = new TextView(getActivity());
        listView.addFooterView(placeHolder);
        adapter = new VoiceAdapter(rootView.getContext(), voices);
        listView.setAdapter(adapter);
        listView.removeFooterView(placeHolder);

        presenter = new ItemListBridge(this, ScreenUtil.createVoiceSalesLoader(getContext()));
        // First load: reset paging and force loading.
        loadVoices(true, true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty on purpose; clicks are handled by the row's child views.
     */
    @Override
    public void onItemClick(AdapterView<?> view, View arg1, int position, long arg3) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // 生命周期的 onStart 也会走到这里：只在界面已在前台（重新加载）时显示加载层
        if (getActivity() != null && getActivity().hasWindowFocus()) {
            loadingLayout.showLoading();
        }
    }

    /**
     * Failure callback. With pages already shown, only the footer switches to retry. Otherwise the
     * footer is cleared and the data-error layer appears.
     */
    @Override
    public void onPause2() {
        loading = false;
        hasMore = false;
        if (totalPages > 0) {
            loadMoreView.showRetry();
        } else {
            updateLoadMore(false, false);
            loadingLayout.showDataError();
        }
    }

    /**
     * Empty-result callback: hides the statistics line and shows the no-data layer.
     */
    @Override
    public void onResume2() {
        loading = false;
        hasMore = false;
        statisticsText.setVisibility(View.GONE);
        loadingLayout.setNoDataView(R.drawable.icon_withdraw_empty,"加油！卖出第一步");
        loadingLayout.showNoData();
    }

    /**
     * The network error appears only when nothing has loaded, so the list stays if a later page
     * fails.
     */
    @Override
    public void onFinish() {
        loading = false;
        hasMore = false;
        if (totalCount <= 0) {
            loadingLayout.showNetworkError();
        }
    }

    /**
     * Ends the refresh animation and shows non-empty messages as a toast. It leaves loading as it
     * is; the other callbacks clear it.
     */
    @Override
    public void showMessage(String errorMessage) {
        refreshLayout.finishRefresh();
        if (errorMessage != null && !errorMessage.equals("")) {
            ToastUtil.showToast(getContext(), errorMessage);
        }
    }

    /**
     * Success callback: shows content, updates the statistics line for the time range, stores the
     * totals, appends the page and re-sorts.
     */
    @Override
    public void showPage(int page, long totalCount, long pageCount, long soldCount,
               List<Audio> voiceList) {
        loading = false;
        hasMore = true;
        loadingLayout.showContent();
        refreshLayout.finishRefresh();

        statisticsText.setVisibility(View.VISIBLE);

        // Any timeType other than 0, 1 or 2 leaves the previous statistics text in place.
        if(timeType == 0)
            statisticsText.setText("已售" + soldCount + "个声音");
        else if(timeType == 1)
            statisticsText.setText("本月已售" + soldCount + "个声音");
        else if(timeType == 2)
            statisticsText.setText("今日已售" + soldCount + "个声音");

        // onFinish compares this field against zero.
        this.totalCount = totalCount;
        this.totalPages = pageCount;
        // Sorting after each append reorders rows that are already on screen, so positions stored
        // in tags are refreshed by the notifyDataSetChanged that follows.
        voices.addAll(voiceList);
        VoiceSalesComparator audioSalesComparator = new VoiceSalesComparator();
        Collections.sort(voices, audioSalesComparator);
        if (voices.size() != 0) {
            adapter.notifyDataSetChanged();
            updateLoadMore(true, true);
        }
    }

    /**
     * EventBus calls this on the main thread because of its method name. Only the STATE_UPDATA
     * stage redraws the rows, which makes each play button re-read the service state.
     */
    public void onEventMainThread(LoadState loadState) {
        if (loadState.getStage() == LoadState.Stage.STATE_UPDATA) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 声音销售数目的比较器
     */
    private class VoiceSalesComparator implements Comparator {

        /**
         * Raw Comparator entry point; it casts both arguments to Audio and passes them to the
         * typed overload.
         */
        @Override
        public int compare(Object arg0, Object arg1) {
            Audio audio0 = (Audio) arg0;
            Audio audio1 = (Audio) arg1;

            return compare(audio0, audio1);
        }

        public int compare(Audio audio0, Audio audio1) {
            // Sorts by getPayCount, largest first. Example: 12 and 7 give -1, so 12 comes first.
            // Ties return 0 and keep their arrival order.
            return audio0.getPayCount() < audio1.getPayCount() ? 1 : audio0.getPayCount() > audio1.getPayCount() ? -1 : 0;
        }
    }

    /**
     * 适配器
     */
    private class VoiceAdapter extends BaseAdapter {

        /**
         * The adapter keeps the fragment's list, the last parent ListView, and one rotation
         * animation shared by every row that is waiting on playback.
         */
        private Context context;
        private List<Audio> voices;
        private ListView listView;
        private Animation rotateAnimation;

        private VoiceAdapter(Context context, List<Audio> voices) {
            this.context = context;
            this.voices = voices;
            if (rotateAnimation == null) {
                // The animation is loaded once per adapter. The linear interpolator below makes it
                // spin at a steady rate.
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
            }
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
        }

        @Override
        public int getCount() {
            return voices.size();
        }

        @Override
        public Object getItem(int position) {
            return voices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, so it changes when sorting moves an item.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (listView == null || listView != parent) {
                listView = (ListView) parent;
            }
            VoiceViewHolder viewHolder = null;
            // View-holder pattern: child views are looked up once per inflated row and cached in
            // its tag.
            if (convertView == null) {
                viewHolder = new VoiceViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sales_voice, null);
                viewHolder.coverView = (ImageView) convertView.findViewById(R.id.iv_voice_picture);
                viewHolder.playButton = (ImageButton) convertView.findViewById(R.id.ib_voice_play);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.playCountView = (TextView) convertView.findViewById(R.id.tv_play_count);
                viewHolder.lengthView = (TextView) convertView.findViewById(R.id.tv_voice_length);
                viewHolder.balanceView = (TextView) convertView.findViewById(R.id.tv_balance);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
                viewHolder.buyerView = (TextView) convertView.findViewById(R.id.tv_view_buyer);
                viewHolder.topLayout = (RelativeLayout) convertView.findViewById(R.id.rl_top);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VoiceViewHolder) convertView.getTag();
            }
            final Audio audio = voices.get(position);
            
            ImageLoader.getInstance().displayImage(audio.getAudioImage(), viewHolder.coverView,
                    R.drawable.icon_my_audio_logo);

            // Resets icon, enabled state and animation first, because a recycled row may still
            // show another item's pause or waiting state.
            viewHolder.playButton.setImageResource(R.drawable.icon_my_audio_play);
            viewHolder.playButton.setEnabled(true);
            viewHolder.playButton.clearAnimation();
            // A row counts as the playing item when its voice id and forward user id match the
            // service's current item and playMode is 0. playState 1 shows pause; playState 0 shows
            // a disabled, spinning wait icon. Any other state keeps the play icon.
            if (AudioPlayService.currentItem != null
                    && AudioPlayService.currentItem.getVoiceId() == audio
                            .getVoiceId()
                    && AudioPlayService.playMode == 0
                    && AudioPlayService.currentItem.getForwardUserId() == audio
                            .getForwardUserId()) {
                if (AudioPlayService.playState == 1) {
                    viewHolder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
                    viewHolder.playButton.clearAnimation();
                } else if (AudioPlayService.playState == 0) {
                    //设置加载状态
                    viewHolder.playButton.setEnabled(false);
                    viewHolder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
                    if (rotateAnimation != null) {
                        viewHolder.playButton.startAnimation(rotateAnimation);
                    }
                }
            }
            // A new listener is set on every bind so that it captures this row's audio.
            viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the current item toggles between pause and resume. Clicking any
                    // other item replaces the service's play list with just this audio, turns
                    // playlist mode off and calls playItem(audio, 0). The redraw that follows
                    // updates every row's icon.
                    if (AudioPlayService.currentItem != null
                            && AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId()
                            && AudioPlayService.playMode == 0
                            && AudioPlayService.currentItem.getForwardUserId() == audio.getForwardUserId()) {
                        if (AudioPlayService.playState == 1) {
                            AppApplication.audioPlayService.pausePlayback();
                        } else {
                            AppApplication.audioPlayService.resumePlayback();
                        }
                    } else {
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.add(audio);
                        AudioPlayService.playlistEnabled = false;
                        AppApplication.audioPlayService
                                .playItem(audio, 0);
                    }
                    notifyDataSetChanged();
                }

            });
            viewHolder.titleView.setText(audio.getVoiceName());
            viewHolder.playCountView.setText(String.valueOf(audio.getPlayCount()));
            // DateUtils turns the voice length into display text.
            viewHolder.lengthView.setText(DateUtils.formatDuration(audio.getVoiceLength()));
            viewHolder.balanceView.setText(String.valueOf(audio.getVoicePrice()));
            viewHolder.countView.setText("已售出" + audio.getPayCount() + "条");
            // Positions are rewritten into the tags on each bind because rows are recycled;
            // clickListener reads them back.
            viewHolder.buyerView.setTag(position);
            viewHolder.buyerView.setOnClickListener(clickListener);
            viewHolder.topLayout.setTag(position);
            viewHolder.topLayout.setOnClickListener(clickListener);

            return convertView;
        }

        /**
         * One listener shared by all rows; it finds the item through the view's tag and branches
         * on the view id.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                switch (v.getId()) {
                    case R.id.tv_view_buyer: {//查看购买者
                        Intent intent = new Intent(getActivity(), BuyerListActivity.class);
                        intent.putExtra("timeType", timeType);
                        intent.putExtra("relName", voices.get(position).getVoiceName());
                        // relType 1L marks the buyer list as being for a voice, and relId carries
                        // its voice id.
                        intent.putExtra("relType", 1L);
                        intent.putExtra("relId", voices.get(position).getVoiceId());
                        startActivity(intent);
                        break;
                    }

                    case R.id.rl_top: {//播放声音
                        Intent intent = new Intent(getActivity(), AudioPlayActivity.class);
                        intent.putExtra("audio",(Serializable)voices.get(position));
                        // CLEAR_TOP brings an existing player activity forward instead of stacking
                        // a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        //放到播放列表
                        ArrayList<Audio> audios = new ArrayList<Audio>();
                        // A new ArrayList copy of all loaded voices is sent as the play list,
                        // together with the tapped item and orderPlay set to true.
                        audios.addAll(voices);
                        intent.putExtra("playList",audios);
                        intent.putExtra("orderPlay",true);

                        startActivity(intent);
                        break;
                    }
                }
            }
        };
        
        /**
         * 子视图类
         */
        private class VoiceViewHolder {

            private ImageView coverView;
            private ImageButton playButton;
            private TextView titleView;
            private TextView playCountView;
            private TextView lengthView;
            private TextView balanceView;
            private TextView countView;
            private TextView buyerView;

            private RelativeLayout topLayout;
        }
    }

    /**
     * Only stores the value; it takes effect on the next loadVoices call and is also passed to
     * BuyerListActivity.
     */
    public void setTimeType(long timeType){
        this.timeType = timeType;
    }

    /**
     * 刷新更多的Footer视图
     * 
     * @param show 是否显示
     */
    private void updateLoadMore(boolean show, boolean isFreshed) {
        // Removes any current footer first, so the footer is never attached twice. It is re-added
        // only when show is true and pageIndex < totalPages (for example, 1 < 2).
        if (loadMoreView != null) {
            listView.removeFooterView(loadMoreView.getView());
        }
        if (show && pageIndex < totalPages) {
            if (loadMoreView == null) {
                loadMoreView = new LoadMoreFooter(getContext());
                // Created once along with the footer; a retry requests the current pageIndex again
                // without advancing it.
                loadMoreView.setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMoreView.showLoading();
                        loadVoices(false, false);
                    }
                });
            }
            listView.addFooterView(loadMoreView.getView());
            // isFreshed shows the footer in its loading state, otherwise in its retry state.
            if (isFreshed) {
                if (pageIndex >= totalPages) {
                    listView.removeFooterView(loadMoreView.getView());
                }
                loadMoreView.showLoading();
            } else {
                loadMoreView.showRetry();
            }
        }
    }

    /**
     * A refresh (isFreshed) empties the list and redraws it, then resets paging to page 1.
     * isForceLoading is passed straight to the presenter.
     */
    private void loadVoices(boolean isFreshed, boolean isForceLoading) {
        if (isFreshed) {
            voices.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            totalCount = 0;
            totalPages = 0;
        }
        loading = true;
        // Requires AppApplication.currentUser to be set; the answer comes back through showPage,
        // onResume2, onPause2 or onFinish.
        presenter.load(AppApplication.currentUser.getUserId(), timeType, pageIndex, pageSize, isForceLoading);
    }
}
