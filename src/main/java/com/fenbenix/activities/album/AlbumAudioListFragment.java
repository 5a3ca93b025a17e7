/*
 * Shows an album's audios as a paged list with a header that holds a play-all button, a count and
 * a sort toggle. loadData asks the ReplyPresenter for one page using page, pageSize and sortOrder.
 * The presenter is built with this fragment as its ItemsView, and showItems stores the result in
 * fetchedAudios and pageCount before choosing a load state. refreshList then appends that page to
 * audioList, clearing it first on page 1, and binds or notifies the adapter. Playback state is
 * read from static fields on AudioPlayService, and audioList is copied into its playList whenever
 * playback of this album starts. EventBus registration in initData pairs with unregistering in
 * onDestroy.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.adapter2.BaseListAdapter;
import com.fenbenix.adapter2.ViewHolder;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.database.SubscribeAlbumDao;
import com.fenbenix.fragment.BaseLoadFragment;
import com.fenbenix.j.detail.ItemsView;
import com.fenbenix.j.detail.ReplyPresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑声音列表Fragment
 */
public class AlbumAudioListFragment extends BaseLoadFragment implements View.OnClickListener,ItemsView {
    private View rootView;
    private PullToRefreshLayout refreshLayout;//下拉刷新布局容器
    private PullableListView listView;//专辑声音列表
    private BaseListAdapter<Audio> adapter;//adapter
    private int page = 1;//当前加载页码
    private int pageSize = 20;//每页显示数量
    private long pageCount;//总页数
    private String sortOrder = "DESC";//排序规则

    private List<Audio> fetchedAudios;//临时声音列表

    private TextView playAllButton;//全部播放按钮
    private TextView voiceCountText;//音频数量
    private RelativeLayout descLayout;
    private ImageView sortIcon;

    /**
     * Holds every page loaded so far. The adapter shows it, item clicks copy it into the play
     * intent, and play-all and row play buttons copy it into AudioPlayService.playList.
     */
    private ArrayList<Audio> audioList = new ArrayList<Audio>();//音频列表
    private AlbumDetailActivity activity;
    private Album album;
    private ReplyPresenter presenter;

    private boolean statusChecked = false;//是否已检查过订阅状态
    /**
     * Set in onDestroy; updatePlayAllButton checks it before reading resources for the pause icon.
     */
    private boolean destroyed;

    /**
     * Returns the live list rather than a copy, so changes made by callers reach the adapter on
     * its next notify.
     */
    public ArrayList<Audio> getAudioList() {
        return audioList;
    }

    @Override
    protected void initData() {
        // Without this registration onEventMainThread never receives LoadState events; it is
        // undone in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Assumes the host is an AlbumDetailActivity; any other host throws ClassCastException
        // here.
        activity = (AlbumDetailActivity) getActivity();
        album = activity.getAlbum();
        presenter = new ReplyPresenter(this, activity);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createContentView() {
        // refreshList below reads fetchedAudios, so content is only created after showItems
        // has stored a result; addAll throws if it is still null.
        rootView = LayoutInflater.from(loadLayout.getContext()).inflate(R.layout.mainpage_trendsfragment_subscribe, null);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        listView = (PullableListView) rootView.findViewById(R.id.trendsFollowList);
        View headerview = LayoutInflater.from(loadLayout.getContext()).inflate(R.layout.itemview_album_header, null);
        // With the header added, list position 0 is the header. The item click handler skips it,
        // and getItemAtPosition goes through the ListView's header-wrapping adapter, so it still
        // returns the matching Audio.
        listView.addHeaderView(headerview);
        playAllButton = (TextView) headerview.findViewById(R.id.tv_play_album);
        voiceCountText = (TextView) headerview.findViewById(R.id.tv_album_voice_count);
        descLayout = (RelativeLayout) headerview.findViewById(R.id.rl_album_desc);
        sortIcon = (ImageView) headerview.findViewById(R.id.iv_album_sort);
        refreshList();
        setListeners();
        return rootView;
    }

    @Override
    protected void onRetry() {
        // Rebuilds the list from the last stored fetchedAudios, then tells the pull layout that
        // loading more has finished, passing 0.
        this.refreshList();
        this.refreshLayout.loadMoreFinish(0);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        this.listView.setCancelPullDown(true);//取消下拉
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Advancing page before reload makes loadData fetch the next page. refreshList
                // then appends instead of clearing: after page 1 with 20 items, a pull-up requests
                // page 2 and the list grows to 40.
                page++;
                loadLayout.reload();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //位置0为列表头部
                if (position != 0) {
                Audio audio = (Audio) parent.getItemAtPosition(position);
                Intent intent = new Intent(loadLayout.getContext(), AudioPlayActivity.class);
                // The clicked audio goes in as "audio", and a new ArrayList holding all loaded
                // audios goes in as the play list. onActivityResult later checks the resultCode,
                // not the requestCode, against 714.
                intent.putExtra("audio", audio);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ArrayList<Audio> list = new ArrayList<Audio>();
                list.addAll(audioList);
                intent.putExtra("playList", list);
                intent.putExtra("orderPlay", true);
                startActivityForResult(intent, 714);
            }
            }
        });
        playAllButton.setOnClickListener(this);
        descLayout.setOnClickListener(this);
    }

    private void refreshList() {
        // pageCount is a long narrowed to int; counts above Integer.MAX_VALUE would wrap.
        this.listView.setPageInfo(page, (int) pageCount);
        //重新请求时清空原数据记录
        if (page == 1) {
            this.audioList.clear();
        }
        this.audioList.addAll(fetchedAudios);
        //如果当前音乐正在播放则获取当前播放Item的位置并把按钮状态设置为正在播放
        if (AudioPlayService.playState != -1 && AudioPlayService.playState != 2) {
            for (Audio item : audioList) {
                // Matching is by voiceId alone, and refreshPlayName runs once for each matching
                // entry.
                if ((AudioPlayService.currentItem != null) && (AudioPlayService.currentItem.getVoiceId() == item.getVoiceId())) {
                    this.activity.refreshPlayName();
                    updatePlayAllButton(true);
                }
            }
        } else {
            updatePlayAllButton(false);
        }

        //数据适配
        if (this.adapter == null) {
            this.adapter = new BaseListAdapter<Audio>(loadLayout.getContext(), audioList, R.layout.itemview_album_audio) {
                @Override
                public void bindItem(ViewHolder item, final Audio audio, final int position) {
                    item.setText(R.id.tv_voice_name, audio.getVoiceName());
                    item.setText(R.id.tv_play_count, audio.getPlayCount()+"");
                    item.setText(R.id.tv_voice_time, DateUtils.formatDuration(audio.getVoiceLength()) + "");
                    item.setText(R.id.tv_creat_time, DateUtils.formatDate(audio.getReleaseTime()) + "");
                    final RelativeLayout rl_album_voice = item.findView(R.id.rl_album_voice);
                    final ImageView iv_playaudio = item.findView(R.id.iv_playaudio);
                    final ImageView iv_downlaod = item.findView(R.id.iv_downlaod);
                    iv_playaudio.setVisibility(View.VISIBLE);
                    iv_downlaod.setVisibility(View.VISIBLE);
                    iv_downlaod.setTag(position);
                    // The downloaded icon also requires AppUtils.isLoggedIn; when that flag is
                    // false every row shows the normal download icon.
                    if (audio.isDownloadSaved() && AppUtils.isLoggedIn) {
                        iv_downlaod.setImageResource(R.drawable.icon_audio_downloaded_small);
                    }else{
                        iv_downlaod.setImageResource(R.drawable.icon_audio_down_normal_small);
                    }
                    iv_downlaod.setOnClickListener(new View.OnClickListener() {//设置item中音频下载的点击事件
                        @Override
                        public void onClick(View v) {
                            // ensureLoggedIn returns true after it has opened the login screen, so
                            // the download runs only for a logged-in user.
                            if (!ensureLoggedIn()) {
                                if (!audio.isDownloadSaved()) {
                                    StatService.onEvent(loadLayout.getContext(), "DownloadAudioBtnOnClick",
                                            "OnclickAction", 1);
                                    AppApplication.downLoadAudioService.addDownload(audio);
                                    ToastUtil.show(loadLayout.getContext(), "成功添加到下载！");
                                    // Setting the flag locally and notifying swaps the icon at
                                    // once, and a second tap gets the already-offline toast
                                    // instead of a second download.
                                    audio.setDownloadSaved(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.show(loadLayout.getContext(), "该声音已经离线");
                                }
                            }
                        }
                    });



                    // Only the row whose voiceId equals the service's current item is handled
                    // specially. It is highlighted and shows the play icon only for playState 1 or
                    // 0; every other row gets the default background and the stop icon.
                    if ((AudioPlayService.currentItem != null)
                            && (AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId())) {
                        if (AudioPlayService.playState == 1 || AudioPlayService.playState == 0) {//当前条目高亮并显示播放图标
                            rl_album_voice.setBackgroundColor(getResources().getColor(R.color.color_dff3d0));
                            iv_playaudio.setImageResource(R.drawable.btn_albumaudio_play);

                        } else{
                            iv_playaudio.setImageResource(R.drawable.btn_albumaudio_stop);
                        }
                    } else {
                        rl_album_voice.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_white_e5e5e5));
                        iv_playaudio.setImageResource(R.drawable.btn_albumaudio_stop);
                    }


                    // PlayClickListener reads this tag back as the index into audioList.
                    iv_playaudio.setTag(position);
                    iv_playaudio.setOnClickListener(new PlayClickListener());
                }
            };
            this.listView.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
        this.updateVoiceCount();
    }

    /**
     * 更新声音count
     */
    public void updateVoiceCount() {
        if (activity != null) {
            // The album is re-read from the activity on each call, so the count follows any album
            // the activity has replaced; the text uses the album's getRank value.
            this.album = activity.getAlbum();
            if (album != null && voiceCountText != null) {
                this.voiceCountText.setText("共(" + this.album.getRank() + ")条");
            }
        }
    }

    /**
     * 更新是否全部播放按钮的文字和图标
     *
     * @param playing 是否处于播放状态
     */
    private void updatePlayAllButton(boolean playing) {
        // If playing is false but loadLayout or its context is null, control falls into the else
        // branch below.
        if (!playing && loadLayout != null && loadLayout.getContext() != null) {
            Drawable drawable = loadLayout.getContext().getResources().getDrawable(R.drawable.btn_album_play);//控制声音全部播放显示的图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.playAllButton.setCompoundDrawables(drawable, null, null, null);
            this.playAllButton.setText("全部播放");
        } else {
            // The button changes to pause only when playState is 1; other states leave its look as
            // it was.
            if (AudioPlayService.playState == 1) {
                if (loadLayout.getContext() != null && !destroyed) {
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_album_stop);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    this.playAllButton.setCompoundDrawables(drawable, null, null, null);
                    this.playAllButton.setText("全部暂停");
                }
            }
            // statusChecked limits this to once per fragment, so the subscription lookup and the
            // click report it may trigger happen only once.
            if (album != null && !statusChecked) {
                statusChecked = true;
                SubscribeAlbumDao dao = new SubscribeAlbumDao(loadLayout.getContext());
                // Needs AppApplication.currentUser to be set; its user id and the album id are
                // compared as strings in the subscription lookup.
                String userId = AppApplication.currentUser.getUserId() + "";
                String albumId = album.getId() + "";
                // The click is reported only when the current user has subscribed to this album.
                if (dao.isSubscribed(albumId, userId)) presenter.reportAlbumClick(album.getId());
            }
        }
    }

    @Override
    protected void loadData() {//根据ID和页码，排序话请求数据
        // sortOrder and page are changed by the sort toggle and load-more before reload, so each
        // request uses their latest values.
        presenter.loadVoices(album, page, pageSize, sortOrder);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_play_album:
                if (audioList.isEmpty()) {
                    ToastUtil.show(getActivity(), "暂无数据！");
                    return;
                }
                // Pauses only if the service is playing an item whose category is
                // "AlbumDetailsActivity" and whose getShareCount equals this album's id. Otherwise
                // the whole album is loaded into the service and played from the first item.
                if (AudioPlayService.playState == 1 && AudioPlayService.currentItem != null && "AlbumDetailsActivity".equals(AudioPlayService.currentItem.getCategory()) && AudioPlayService.currentItem.getShareCount() == album.getId()) {
                    AppApplication.audioPlayService.pausePlayback();
                    updatePlayAllButton(false);
                } else {
                    updatePlayAllButton(true);
                    AudioPlayService.playList.clear();
                    AudioPlayService.playList.addAll(audioList);
                    AudioPlayService.playlistEnabled = true;
                    // get(0) cannot fail here because the empty case returned above.
                    AppApplication.audioPlayService.playItem(AudioPlayService.playList.get(0), 0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_album_desc:
                // Sorting is ignored while nothing is loaded.
                if (!audioList.isEmpty()) {
                    // Each tap flips the order and rotates the icon. Resetting page to 1 makes
                    // refreshList clear the old rows: DESC on page 3 becomes ASC on page 1.
                    boolean isDesc = sortOrder.equals("DESC");
                    if (isDesc) {
                        presenter.rotateView(0, 180, sortIcon);
                        sortOrder = "ASC";
                    } else {
                        presenter.rotateView(180, 0, sortIcon);
                        sortOrder = "DESC";
                    }
                    page = 1;
                    reload();
                }
                break;
        }
    }
    /**
     * 事件监听 更新列表  如果在子线程  更新UI
     */
    public void onEventMainThread(LoadState loadState) {
        // The adapter may not exist yet if an event arrives before the content view was built.
        if (adapter != null) this.adapter.notifyDataSetChanged();
        //恢复匹配当前播放Item正在播放状态
        if (AudioPlayService.playState == 1) {
            for (Audio item : audioList) {
                if ((AudioPlayService.currentItem != null) && (AudioPlayService.currentItem.getVoiceId() == item.getVoiceId())) {
                    this.activity.refreshPlayName();
                    updatePlayAllButton(true);
                    // The service's playList is replaced only when it is not longer than
                    // audioList. A playList of 50 with 20 loaded rows is kept; 15 against 20 is
                    // replaced.
                    if (AudioPlayService.playList.size() <= audioList.size()) {
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.addAll(audioList);
                    }
                }
            }
        } else {
            updatePlayAllButton(false);
        }

        // Both cases only break, so the stage has no effect.
        switch (loadState.getStage()) {
            case STATE_UPDATA:
                break;
            default:
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void showItems(List<Audio> audioList, long pageCount) {
        this.fetchedAudios = audioList;
        this.pageCount = pageCount;
        // A null or empty page turns the load layout's error view into an empty message with no
        // retry button or image, before the state is resolved.
        if(audioList == null || audioList.size() == 0){
            loadLayout.refreshButton.setVisibility(View.GONE);
            loadLayout.errorImage.setVisibility(View.GONE);
            loadLayout.errorText.setText("此人比较高冷，还没有发布声音哦...");
        }
        FrameLoadLayout.LoadState loadState = resolveLoadState(audioList);
        showLoadState(loadState);
    }

    @Override
    public void showError(int code) {
        // Code 504 leaves the current view as it is; any other code shows the empty state.
        if (code != 504) showLoadState(FrameLoadLayout.LoadState.empty);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the download flag of the audio returned by the player onto each loaded entry with
        // the same voiceId, so the row icons reflect downloads made there.
        if ((data != null) && (resultCode == 714)) {
            Audio audio = (Audio) data.getSerializableExtra("audio");
            if (audio != null) {
                for (int i = 0; i < audioList.size(); i++) {
                    if(audio.getVoiceId() == audioList.get(i).getVoiceId()){
                        audioList.get(i).setDownloadSaved(audio.isDownloadSaved());
                        if (adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the per-row play icon, using the row index stored in the view tag. A different item
     * starts playing: a native audio is played with mode 3 and others with mode 0, its local play
     * count goes up by one and the album becomes the service's playList. For the same item,
     * playMode 0 or 3 toggles pause and resume, and any other playMode plays the item again.
     */
    class PlayClickListener implements View.OnClickListener {
        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // An item counts as different when there is no current item, or when its forwardUserId
            // or voiceId differs from the tapped row's.
            if ((AudioPlayService.currentItem == null) || (AudioPlayService.currentItem.getForwardUserId() != audioList
                    .get(position).getForwardUserId())
                    || (AudioPlayService.currentItem.getVoiceId() != audioList.get(position)
                    .getVoiceId())) {
                if (audioList.get(position).isNative()) {// 本地音频
                    AppApplication.audioPlayService.playItem(audioList.get(position), 3);
                }else
                    AppApplication.audioPlayService.playItem(audioList.get(position), 0);// 播放item
                if (!audioList.isEmpty()) {
                    audioList.get(position).setPlayCount(
                            audioList.get(position).getPlayCount() + 1);// 播放数加1
                    AudioPlayService.playList.clear();// 将该专辑内所有歌曲加入播放列表
                    AudioPlayService.playList.addAll(audioList);
                    AudioPlayService.playlistEnabled = true;
                }
            } else if ((AudioPlayService.playMode == 0)
                    || (AudioPlayService.playMode == 3)) {
                if (AudioPlayService.playState == 1) {
                    AppApplication.audioPlayService.pausePlayback();
                } else {
                    AppApplication.audioPlayService.resumePlayback();
                }
            } else {
                if (audioList.get(position).isNative()) {// 本地音频
                    AppApplication.audioPlayService.playItem(audioList.get(position), 3);
                }else
                    AppApplication.audioPlayService.playItem(audioList.get(position), 0);// 播放item
            }
        }
    }
    /**
     * 未登录时跳转到登录页
     *
     * @return 是否需要登录
     */
    private boolean ensureLoggedIn() {//验证用户是否登录
        // Login is required when the flag is false or the current user id is 0. LoginActivity is
        // then opened with into_type 1, and true tells the caller to stop.
        if (!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(loadLayout.getContext(), LoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }
}
