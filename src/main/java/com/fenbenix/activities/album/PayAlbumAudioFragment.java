/*
 * Lists the audios of one paid album page by page, with sorting, per-row audition, download or
 * price actions, and a link to a bulk download screen. The album comes from the hosting
 * PayAlbumDetailActivity. A VotePresenter loads pages by user id, album, pageIndex, pageSize and
 * sortOrder, and calls back either showPage or the onPause2, onFinish and onResume2 handlers.
 * showPage fills audioList, which the inner AudioAdapter reads directly; load-more, sort clicks
 * and resumes after an album change all start new loads. Player state is read from static fields
 * of AudioPlayService, and EventBus LoadState events redraw the rows.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.GiftCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.j.detail.VotePresenter;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayAlbumAudioFragment extends Fragment implements View.OnClickListener, GiftCallbacks.Sender {

    private List<Audio> audioList = new ArrayList<>();
    private AudioAdapter adapter;
    /**
     * A 1-based page number. It is reset to 1 for every fresh load, raised for load-more and
     * stepped back by the error handlers, and showPage clears the list only while it is 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Only the sort button changes it, flipping between 0 and 1 and restarting from page 1.
     */
    private int sortOrder = 0; //排序方式 0/1，点击切换
    private View rootView;
    private PullableListView listView;
    private EasyLayerFrameLayout layerFrame;
    private TextView sortView, countView, onlineView, allView;
    private PullToRefreshLayout refreshLayout;
    private GiftCallbacks.Sync presenter;
    private Album album;
    private PayAlbumDetailActivity parentActivity;
    /**
     * Computed once in onCreateView and not recomputed if the user logs in while this fragment
     * lives. getView takes its paid-row branch (audition, downloaded or download) only when it is
     * true.
     */
    private boolean isPurchased;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The original comment says this means logged in or not. In fact isPurchased is true only
        // when AppUtils.isLoggedIn holds and the user id is not 0, the same test checkLogin makes
        // in reverse.
        rootView = LayoutInflater.from(AppApplication.context).inflate(R.layout.activity_payalbum_audio_main, null);
        //true-已经登录过   false-没登录过
        if (AppUtils.isLoggedIn && 0L != AppApplication.currentUser.getUserId())
            isPurchased = true;
        else
            isPurchased = false;
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // The host must be PayAlbumDetailActivity. The album is read once and can be null, in
        // which case no first load is made.
        parentActivity = (PayAlbumDetailActivity) getActivity();
        album = parentActivity.getAlbum();
        initViews();
        presenter = new VotePresenter(this, ScreenUtil.createAlbumVoiceListLoader(rootView.getContext()));
        if (album != null)
            presenter.load(AppApplication.currentUser.getUserId(), album, pageIndex, pageSize, sortOrder, 0);
        return rootView;
    }

    /**
     * Writes to allView, so it must only be called after onCreateView has run initViews.
     */
    public void setExpectedCount(int expectedCount) {
        allView.setText("/预计更新" + expectedCount + "集");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shares its body with onFinish: step pageIndex back unless it is already 1, stop the
     * load-more footer with code 0 and show the error layer.
     */
    @Override
    public void onPause2() {
        if (pageIndex > 1)
            pageIndex--;
        refreshLayout.loadMoreFinish(0);
        layerFrame.showDataError();
    }

    /**
     * Shows the no-data layer without touching pageIndex or the list.
     */
    @Override
    public void onResume2() {
        layerFrame.showNoData();
    }

    /**
     * On page 1 the index stays at 1, so the next load-more asks for page 2 again after its
     * increment.
     */
    @Override
    public void onFinish() {
        if (pageIndex > 1)
            pageIndex--;
        refreshLayout.loadMoreFinish(0);
        layerFrame.showDataError();
    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(String message) {

    }

    private void initViews() {
        listView = (PullableListView) rootView.findViewById(R.id.listView);
        layerFrame = (EasyLayerFrameLayout) rootView.findViewById(R.id.easylayerFrameLayout);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.pullToRefreshLayout);
        sortView = (TextView) rootView.findViewById(R.id.tv_sort);
        countView = (TextView) rootView.findViewById(R.id.tv_audio_count);
        onlineView = (TextView) rootView.findViewById(R.id.tv_online);
        allView = (TextView) rootView.findViewById(R.id.tv_audio_all);
        // Pull-down is disabled and onRefresh below is empty, so new pages come only from
        // load-more.
        listView.setCancelPullDown(true);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // pageIndex is raised before the request and is rolled back on failure, so the
                // next load-more asks for the same page again.
                pageIndex++;
                presenter.load(AppApplication.currentUser.getUserId(), album, pageIndex, pageSize, sortOrder, 0);
            }
        });

        sortView.setOnClickListener(this);
        onlineView.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(view.getContext(), AudioPlayActivity.class);
                intent.putExtra("audio", (Serializable) audioList.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ArrayList<Audio> playList = new ArrayList<Audio>();
                playList.addAll(audioList);
                intent.putExtra("playList", playList);
                intent.putExtra("orderPlay", true);
                // The same request code is checked in onActivityResult to merge play count, paid,
                // status and download changes back into the rows.
                startActivityForResult(intent, 0x2CA);
            }
        });

        // The bulk-download entry is shown only when the album is bought or album.getLength()
        // equals the current user id. The same comparison in getView keeps that user's rows out of
        // the paid branch.
        if (album != null && (album.isBought() || album.getLength() == AppApplication.currentUser.getUserId()))
            onlineView.setVisibility(View.VISIBLE);
        else
            onlineView.setVisibility(View.GONE);
    }

    public void onEventMainThread(LoadState loadState) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showPage(List<Audio> audios, long count) {
        // Called first so the load-more footer stops whatever the result.
        refreshLayout.loadMoreFinish(0);
        if (audios != null && audios.size() > 0) {
            layerFrame.showContent();
            // Only page 1 replaces the rows and higher pages append, so sort and resume reloads,
            // which both reset pageIndex to 1, start from an empty list.
            if (pageIndex == 1 && audioList != null && audioList.size() > 0)
                audioList.clear();
            // 按每页 20 条计算总页数
            listView.setPageInfo(pageIndex, (int) Math.ceil(count / 20.0d));
            countView.setText("共" + count + "集");
            audioList.addAll(audios);
        } else {
            // An empty page beyond the first leaves the current rows and layer as they are.
            if (pageIndex == 1)
                layerFrame.showNoData();
        }
        // The adapter is created on the first call even when the first page is empty, so later
        // pages only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AudioAdapter();
            listView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

    }

    /**
     * Reads the fragment's audioList and album directly instead of holding its own copy, so it
     * shows list changes once notified. The two click listeners are shared by all rows and find
     * their row through the view tag, which holds the position.
     */
    public class AudioAdapter extends BaseAdapter {

        private BuyClickListener buyListener = new BuyClickListener();
        private PlayClickListener playListener = new PlayClickListener();

        @Override
        public int getCount() {
            return audioList.size();
        }

        @Override
        public Object getItem(int position) {
            return audioList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and caches the row views only for a new row; recycled rows reuse the
            // ViewHolder kept in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(AppApplication.context).inflate(R.layout.itemview_album_audio, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_voice_name);
                holder.countView = (TextView) convertView.findViewById(R.id.tv_play_count);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_voice_time);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_creat_time);
                holder.actionView = (TextView) convertView.findViewById(R.id.tv_payOraudition);
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_album_voice);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Audio audio = audioList.get(position);

            // Recycled rows carry over the previous row's text, colour, tag, listener and
            // clickable state, so each branch below sets the ones it uses.
            holder.actionView.setVisibility(View.VISIBLE);
            holder.nameView.setText(audio.getName());
            holder.countView.setText(audio.getPlayCount() + "");
            holder.timeView.setText("" + DateUtils.formatDuration(audio.getDuration()));
            holder.dateView.setText("" + DateUtils.formatDate(audio.getReleaseTime()));

            // The paid branch needs a paid audio, a viewer whose id differs from
            // album.getLength(), and isPurchased. For example, a paid, non-audition,
            // not-downloaded audio seen by a logged-in non-owner gets the offline text with
            // buyListener.
            if (audio.isPaid() && album.getLength() != AppApplication.currentUser.getUserId() && isPurchased) { //可购买
                if (audio.isAudition()) {                                                                   //可试听
                    holder.actionView.setText(R.string.album_audio_oraudition);
                    holder.actionView.setTag(position);
                    holder.actionView.setTextColor(Color.parseColor("#5dc215"));
                    holder.actionView.setOnClickListener(playListener);
                } else if (audio.isDownloaded()) {
                    holder.actionView.setTextColor(Color.parseColor("#cccccc"));                    //声音已存在本地
                    holder.actionView.setText(R.string.album_audio_alreadyline);
                    // setOnClickListener makes a view clickable even for a null listener, so
                    // setClickable(false) has to come after it. The clickable branches rely on the
                    // same call to undo an earlier false on a recycled row.
                    holder.actionView.setOnClickListener(null);
                    holder.actionView.setClickable(false);
                } else {                                                                            //不可试听
                    holder.actionView.setText(R.string.album_audio_offline);
                    holder.actionView.setTag(position);
                    holder.actionView.setTextColor(Color.parseColor("#5dc215"));
                    holder.actionView.setOnClickListener(buyListener);
                }
            } else if (audio.isAudition()) {
                holder.actionView.setText(R.string.album_audio_oraudition);
                holder.actionView.setTag(position);
                holder.actionView.setTextColor(Color.parseColor("#5dc215"));
                holder.actionView.setOnClickListener(playListener);
            } else {
                holder.actionView.setTextColor(Color.parseColor("#333333"));
                // The price is shown as plain text followed by 说币.
                holder.actionView.setText(audio.getVoicePrice() + "说币");
                // Same order as the downloaded case: clear the listener, then disable clicks.
                holder.actionView.setOnClickListener(null);
                holder.actionView.setClickable(false);
            }

            // Highlights the row whose id matches the service's current item while playState is 1
            // or 0; any other state or row gets the selector background.
            if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getId() == audio.getId()) {
                if ((AudioPlayService.playState == 1 || AudioPlayService.playState == 0))
                    holder.layout.setBackgroundColor(getResources().getColor(R.color.color_dff3d0));
                else
                    holder.layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_white_e5e5e5));

            } else
                holder.layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_white_e5e5e5));
            return convertView;
        }

        /**
         * Caches the row's views in the convertView tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            private RelativeLayout layout;
            private TextView nameView;
            private TextView countView;
            private TextView timeView;
            private TextView dateView;
            private TextView actionView;
        }

        class BuyClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The tag holds the row position set in getView. Marking the audio downloaded
                // before queueing it makes the redraw below take the greyed, non-clickable
                // downloaded case.
                int index = (Integer) v.getTag();
                audioList.get(index).setDownloaded(true);
                AppApplication.downLoadAudioService.addDownload(audioList.get(index));
                AudioAdapter.this.notifyDataSetChanged();
            }
        }

        class PlayClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                // Tapping the audio that is already current while playMode is 0 toggles playback:
                // playState 1 pauses and any other state resumes.
                if (AudioPlayService.currentItem != null && AudioPlayService.playMode == 0 && AudioPlayService.currentItem.getId() == audioList.get(index).getId()) {
                    if (AudioPlayService.playState == 1)
                        AppApplication.audioPlayService.pausePlayback();
                    else
                        AppApplication.audioPlayService.resumePlayback();
                } else {
                    // Otherwise the service's static playlist is replaced by this fragment's rows
                    // before playing, and the local play count is raised by one so the row shows
                    // it at once, e.g. 12 becomes 13.
                    AudioPlayService.playList.clear();
                    AudioPlayService.playList.addAll(audioList);
                    AudioPlayService.playlistEnabled = true;
                    AppApplication.audioPlayService.playItem(audioList.get(index), 0);
                    audioList.get(index).setPlayCount(audioList.get(index).getPlayCount() + 1L);
                    refresh();
                }
            }
        }

        private void refresh() {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                // Either direction restarts at page 1 so showPage clears the rows before adding
                // the re-sorted page; 0 becomes 1 and any other value becomes 0.
                pageIndex = 1;
                if (sortOrder == 0) {
                    sortOrder = 1;
                    presenter.load(AppApplication.currentUser.getUserId(), album, pageIndex, pageSize, sortOrder, 0);
                } else {
                    sortOrder = 0;
                    presenter.load(AppApplication.currentUser.getUserId(), album, pageIndex, pageSize, sortOrder, 0);
                }
                break;
            case R.id.tv_online:
                // Only a logged-in user reaches the download screen, which gets a copy of the rows
                // loaded so far together with the album.
                if (checkLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(rootView.getContext(), AlbumDownLoadActivity.class);
                    ArrayList<Audio> audios = new ArrayList<>();
                    audios.addAll(audioList);
                    intent.putExtra("albumAudios", audios);
                    intent.putExtra("album", album);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results of the play request that carry data are merged. Rows are matched by id, and
        // a returned audio whose userId equals the current user is skipped, leaving that row as it
        // was.
        if (requestCode == 0x2CA && data != null) {
            Audio audio = (Audio) data.getSerializableExtra("audio");
            if (audio != null) {
                for (int i = 0; i < audioList.size(); i++) {
                    if (audioList.get(i).getId() == audio.getId() && audio.getUserId() != AppApplication.currentUser.getUserId()) {
                        audioList.get(i).setPlayCount(audio.getPlayCount());
                        audioList.get(i).setPaid(audio.isPaid());
                        audioList.get(i).setStatus(audio.getStatus());
                        audioList.get(i).setDownloaded(audio.isDownloaded());
                    }
                }
                // Runs whenever an audio came back, even if no row matched.
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true for a logged-in user with a non-zero id. Otherwise it starts LoginActivity with
     * into_type 1 and returns false, and callers then do nothing more.
     */
    public boolean checkLogin() {
        boolean bool = true;
        if (!AppUtils.isLoggedIn || 0L == AppApplication.currentUser.getUserId()) {//true-已经登录过   false-没登录过
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(rootView.getContext(), LoginActivity.class);
            startActivity(intent);
            bool = false;
        }
        return bool;
    }

    @Override
    public void onResume() {
        // While the parent activity's albumChanged flag is set, every resume reloads page 1. The
        // flag is not cleared here.
        if (parentActivity != null && parentActivity.albumChanged && album != null) {
            // Resetting to page 1 makes showPage replace the rows instead of appending.
            pageIndex = 1;
            presenter.load(AppApplication.currentUser.getUserId(), album, pageIndex, pageSize, sortOrder, 0);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
