/*
 * Backs a list of one device album's audio items: it draws each row's download and play state and
 * turns taps into download or playback requests for the device whose serial is in
 * HomePageActivity.deviceSerial. Each Audio's payAmount holds its download state (0 not
 * downloaded, 1 downloading, 2 finished, 3 paused, 4 waiting, 5 drawn like finished). The album's
 * duration holds an album-level 0, 1 or 2, which picks relType 3 or 6. Frames delivered by
 * EventBus to onEventMainThread rewrite item states and the batch button, and the batch mode is
 * kept in the localAlbumDownStatus preferences under the album id. The constructor registers with
 * EventBus, so the owner must call unregisterEvents when done.
 */
package com.fenbenix.adapter;

import Jjd.messagePush.vo.hardware.push.HwDLLocalToAppPush;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.activities.device.LocalAlbumDetailActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.hardware.LocalDownloadRequester;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.mvp.presenter.HwVoiceListener;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地专辑界面音频列表适配器
 */
public class DeviceLocalAlbumAdapter extends BaseAdapter implements DeviceCallback2, HwVoiceListener {
    /**
     * Used to inflate rows, build toasts and dialogs, and open the preferences.
     */
    private Context context;
    /**
     * Its loadTracks is called to reload the list after a failed download request or a status
     * callback.
     */
    private final LocalAlbumDetailActivity activity;
    /**
     * Shown or hidden by updateDownloadButton and by the push handler; the push handler hides it
     * once every item has finished.
     */
    private RelativeLayout downloadLayout;
    /**
     * Visibility is driven by item counts in updateDownloadButton and onEventMainThread.
     */
    private final RelativeLayout allDownloadLayout;
    /**
     * Label of the batch button; every place that changes downloadMode also sets this text to
     * match.
     */
    private final TextView batchButtonText;
    /**
     * File localAlbumDownStatus: the key is the album id as a string and the value is
     * downloadMode.
     */
    private final SharedPreferences prefs;
    /**
     * Each write is followed by commit, so the stored mode is written synchronously.
     */
    private final SharedPreferences.Editor prefsEditor;
    /**
     * The caller's list itself, not a copy: rows are read from it and its Audio objects are
     * changed in place (payAmount, selected).
     */
    private List<Audio> audioList;
    private Album album;
    /**
     * Voice id of each item in list order, collected once in the constructor.
     */
    private List<Long> voiceIds = new ArrayList<>();
    private LocalDownloadRequester downloadManager;
    /**
     * Items whose payAmount is 2; playAudio hands this very list to the player when relType is 6,
     * and the push handler clears and refills it.
     */
    private List<Audio> downloadedList;
    /**
     * playingState and pausedState are the only values refreshPlayState assigns to playState.
     */
    private final int playingState = 5;//播放中状态
    private final int pausedState = 6;//暂停播放状态
    /**
     * Batch mode read from preferences at the last batch-button tap; onDownloadResult uses it to
     * restore the button text after a failed batch request.
     */
    private int downloadState;
    /**
     * Rebuilt for each row bound in state 1, so it only refers to the most recent one.
     */
    private TranslateAnimation loadingAnimation;
    private DevicePlayController playManager;
    /**
     * Stays -1 until refreshPlayState first sets it.
     */
    private int playState = -1;
    /**
     * Row drawn as the current track; -1 means no row is highlighted.
     */
    private int playingIndex = -1;
    /**
     * Position of the last row whose download control was tapped.
     */
    private int clickedPosition = -1;
    /**
     * Passed unchanged as the voice type of every startPlay request.
     */
    private Long voiceType = 2L;
    /**
     * Set to 3 or 6 in the constructor, then changed by updateDownloadButton and the push handler;
     * playAll and playAudio choose their play list from it.
     */
    private Long relType = 0L;
    /**
     * Stored under the album id after each change, so a later onDownloadAllClick resumes from it.
     */
    private int downloadMode = 0;//0为全部下载模式,1为全部暂停模式,2为继续下载模式
    /**
     * Reused for every download request and cleared before each one, so only the ids of the
     * current action are sent.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();
    /**
     * true only between a batch action and the next single-item download tap.
     */
    private boolean batchDownloading;

    /**
     * album and audioList must be non-null. The constructor registers with EventBus at once, so
     * frames can reach onEventMainThread before the managers below exist.
     */
    public DeviceLocalAlbumAdapter(Context context, List<Audio> audioList, Album album, TextView batchButtonText, RelativeLayout allDownloadLayout, RelativeLayout downloadLayout, LocalAlbumDetailActivity activity) {
        this.context = context;
        this.activity = activity;
        this.downloadLayout = downloadLayout;
        this.allDownloadLayout = allDownloadLayout;
        this.batchButtonText = batchButtonText;
        this.audioList = audioList;
        this.album = album;
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Example: an album whose duration is 2 plays as relType 3, which uses the whole list; 0
        // or 1 gives 6, which plays finished items only.
        if (album.getDuration() == 2) {
            relType = 3L;
        } else {
            relType = 6L;
        }
        // refreshPlayState and the item click read AppUtils.deviceAudio without a null check, so
        // an empty Audio is put there first.
        if (AppUtils.deviceAudio == null) {
            AppUtils.deviceAudio = new Audio();
        }
        downloadedList = new ArrayList<>();
        // downloadedList starts with the items already at payAmount 2, which is what playAudio
        // uses for relType 6.
        for (int i = 0; i < audioList.size(); i++) {
            //加入所有声音的id
            voiceIds.add(audioList.get(i).getVoiceId());
            //添加所有已经下载完成的声音
            if (audioList.get(i).getPayAmount() == 2) {
                this.downloadedList.add(audioList.get(i));
            }
        }
        // refreshPlayState only touches the list and playback fields, so it can run before the
        // managers and preferences below are created.
        refreshPlayState();
        notifyDataSetChanged();
        // Both managers are given this adapter as their listener.
        downloadManager = new LocalDownloadRequester(context, this);
        playManager = new DevicePlayController(this.context, this);
        // Private mode, shared with the fresh lookup in onDownloadAllClick, which reads the same
        // file.
        prefs = context.getSharedPreferences("localAlbumDownStatus", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * Publishes the album id and play list in DevicePlayerViewLinearLayout's static fields, then
     * starts the device on the first eligible item, passing its popularity as a Long.
     */
    public void playAll() {
        DevicePlayerViewLinearLayout.relId = album.getId() + "";
        // A type 6 album plays only finished items. If none have finished, nothing is played;
        // type 3 also needs a non-empty audioList.
        if (relType == 6) {
            // Collects finished items in list order, so playback starts at the first finished one;
            // for [0, 2, 2] it starts at index 1.
            List<Audio> audios = new ArrayList<>();
            for (Audio audio : audioList) {
                if (audio.getPayAmount() == 2) {
                    audios.add(audio);
                }
            }
            if (audios.isEmpty()) {
                return;
            }
            //添加到播放列表
            DevicePlayerViewLinearLayout.playList = (ArrayList<Audio>) audios;
            // The new list itself becomes the shared play list, so this request and the player
            // view see the same items.
            playManager.startPlay(HomePageActivity.deviceSerial, audios.get(0).getVoiceId(), voiceType, relType, Long.valueOf(audios.get(0).getPopularity()), album.getId() + "");
        } else {
            // A copy holding the same Audio objects, so removals from the play list in
            // updateDownloadButton leave audioList intact.
            DevicePlayerViewLinearLayout.playList = new ArrayList<>(audioList);
            playManager.startPlay(HomePageActivity.deviceSerial, audioList.get(0).getVoiceId(), voiceType, relType, Long.valueOf(audioList.get(0).getPopularity()), album.getId() + "");
        }
    }

    /**
     * Sends control code 2, the same code the item click sends when the device is playing.
     */
    public void pausePlayback() {
        playManager.controlPlay(HomePageActivity.deviceSerial, 2L);
    }

    /**
     * Despite the flag's name, isPaused true is treated here as playing (playingState 5); false
     * gives pausedState 6.
     */
    public void refreshPlayState() {
        // AppUtils.devicePlaying alone decides between playingState and pausedState.
        if (AppUtils.devicePlaying) {
            playState = playingState;
            Log.d("DeviceLocalAlbumAdapter", "playingIndex:" + AppUtils.deviceAudio.getRelType());
            // Highlights a row only when the device's current audio has relType 6 or 3 and is in
            // this list; contains and indexOf rely on Audio's equals.
            if ((AppUtils.deviceAudio.getRelType() == 6 || AppUtils.deviceAudio.getRelType() == 3) && audioList.contains(AppUtils.deviceAudio)) {
                playingIndex = audioList.indexOf(AppUtils.deviceAudio);
                for (int i = 0; i < audioList.size(); i++) {
                    // Marks as selected only the rows whose voice id matches the current device
                    // audio and clears the mark on all others.
                    if (audioList.get(i).getVoiceId() == AppUtils.deviceAudio.getVoiceId())
                        audioList.get(i).setSelected(true);
                    else
                        audioList.get(i).setSelected(false);
                }
            } else {
                // The device is playing something outside this album, so no row is highlighted.
                playingIndex = -1;
            }
        } else {
            // playingIndex is kept here, so the row that was playing is drawn in its paused style
            // by getView.
            playState = pausedState;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the list size; an empty list gives zero rows.
     */
    @Override
    public int getCount() {
        return audioList.size() != 0 ? audioList.size() : 0;
    }

    /**
     * Rows read audioList by position directly, so this returns a fixed null and getItemId a fixed
     * 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Uses a ViewHolder kept in the view's tag, so recycled rows skip findViewById; every visual
     * property set for one state must be reset for the others.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New row views are inflated without a parent; later binds reuse the tagged holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.itemview_device_local_album_detail, null);
            viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_audio_state);//播放状态icon
            viewHolder.downRound = (ImageView) convertView.findViewById(R.id.iv_localalbum_downround);//下载椭圆
            viewHolder.downArrow = (ImageView) convertView.findViewById(R.id.iv_localalbum_downarrow);//下载箭头
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_audio_name);//音频标题
            viewHolder.duration = (TextView) convertView.findViewById(R.id.tv_audio_time_length);//音频时长
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_audio_item);//一行语音布局
            viewHolder.downloadStatusLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_status);//下载状态布局
            viewHolder.selectView = convertView.findViewById(R.id.item_select);//点击item后的选择框
            viewHolder.bgView1 = convertView.findViewById(R.id.v_bg1);//下载状态第一个背景块
            viewHolder.bgView2 = convertView.findViewById(R.id.v_bg2);//下载状态第二个背景块
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding reads audioList at bind time, so the list must be changed only on the UI thread,
        // as the listeners and push handler do.
        Audio audio = audioList.get(position);
        viewHolder.title.setText(audio.getVoiceName());
        // A playPermission of 0 is the case the click listeners refuse with a toast; such rows get
        // grey titles and no state icons.
        if (HomePageActivity.playPermission == 0) {
            viewHolder.title.setTextColor(Color.parseColor("#999999"));
        } else {
            viewHolder.title.setTextColor(Color.parseColor("#333333"));
        }
        // Cleared on every bind because recycled views may still carry the previous row's
        // highlight.
        viewHolder.itemLayout.setSelected(false);
        viewHolder.selectView.setVisibility(View.GONE);
        viewHolder.duration.setText(DateUtils.formatDuration(audio.getVoiceLength()));
        // payAmount goes through its string form to an int so it can drive the switch; for example
        // 3L becomes "3" and then 3.
        int downloadState = Integer.parseInt(audio.getPayAmount() + "");
        if (HomePageActivity.playPermission == 0) {
            viewHolder.stateIcon.setVisibility(View.GONE);
            viewHolder.downRound.setVisibility(View.GONE);
            viewHolder.downArrow.setVisibility(View.GONE);
        } else {
            // Values outside 0 to 5 leave the icons of a recycled view as they were.
            switch (downloadState) {
                case 0://未下载
                    viewHolder.downArrow.clearAnimation();
                    hideItemIcons(viewHolder);
                    viewHolder.stateIcon.setImageResource(R.drawable.icon_devicesammeage_downing);
                    break;
                // Only this state shows the two progress backgrounds and the moving arrow; the
                // other states hide them through hideItemIcons.
                case 1://下载中
                    viewHolder.bgView1.setVisibility(View.VISIBLE);
                    viewHolder.bgView2.setVisibility(View.VISIBLE);
                    viewHolder.stateIcon.setVisibility(View.GONE);
                    viewHolder.downRound.setVisibility(View.VISIBLE);
                    viewHolder.downArrow.setVisibility(View.VISIBLE);
                    // The arrow moves from -35 to 35 px vertically over 1000 ms and repeats
                    // forever until cleared.
                    loadingAnimation = new TranslateAnimation(0, 0, -35, 35);
                    // Linear interpolation keeps the arrow at a constant speed through each cycle.
                    loadingAnimation.setInterpolator(new LinearInterpolator());
                    loadingAnimation.setDuration(1000);
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                    viewHolder.downArrow.startAnimation(loadingAnimation);
                    // Paused, waiting and downloading rows share this background; finished rows
                    // reset it to transparent.
                    viewHolder.downloadStatusLayout.setBackgroundResource(R.drawable.bg_localalbumitem_select);
                    break;
                case 2://下载完成
                    viewHolder.downArrow.clearAnimation();
                    hideItemIcons(viewHolder);
                    viewHolder.downloadStatusLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    viewHolder.stateIcon.setImageResource(R.drawable.icon_devicesammeage_end);
                    break;
                case 3://下载暂停
                    viewHolder.downloadStatusLayout.setBackgroundResource(R.drawable.bg_localalbumitem_select);
                    viewHolder.downArrow.clearAnimation();
                    hideItemIcons(viewHolder);
                    viewHolder.stateIcon.setImageResource(R.drawable.icon_devicesammeage_stop);
                    break;
                case 4://等待下载
                    viewHolder.downloadStatusLayout.setBackgroundResource(R.drawable.bg_localalbumitem_select);
                    viewHolder.downArrow.clearAnimation();
                    hideItemIcons(viewHolder);
                    viewHolder.stateIcon.setImageResource(R.drawable.icon_devicesammeage_wait);
                    break;
                // State 5 gets the same transparent background and finished icon as state 2.
                case 5:
                    viewHolder.downloadStatusLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    hideItemIcons(viewHolder);
                    viewHolder.stateIcon.setImageResource(R.drawable.icon_devicesammeage_end);
                    break;
            }
        }

        //对当前选中的播放项进行设置
        if (playingIndex == position) {
            // The play-state styling runs after the download-state styling, so on the current row
            // it replaces the download icon.
            if (playState == playingState) {
                Log.d("DeviceLocalAlbumAdapter", "播放中");
                hideItemIcons(viewHolder);
                viewHolder.selectView.setVisibility(View.VISIBLE);
                viewHolder.downloadStatusLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewHolder.itemLayout.setSelected(true);
            } else if (playState == pausedState) {
                viewHolder.downloadStatusLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                Log.d("DeviceLocalAlbumAdapter", "暂停");
                hideItemIcons(viewHolder);
                viewHolder.itemLayout.setSelected(false);
                viewHolder.selectView.setVisibility(View.GONE);
            }
        }
        // New listeners are made on each bind and hold the row's position, so a recycled view
        // always acts on the row it shows now.
        viewHolder.itemLayout.setOnClickListener(new ItemPlayClickListener(position));
        viewHolder.itemLayout.setOnLongClickListener(new ItemLongClickListener(position));
        viewHolder.downloadStatusLayout.setOnClickListener(new DownClickListener(position));
        return convertView;
    }

    /**
     * 全部下载点击顶部"全部下载"布局触发的事件
     */
    public void onDownloadAllClick() {
        // Reads the stored mode fresh from preferences, defaulting to 0. Stored 0 asks for
        // confirmation and then queues every item; 1 pauses all; 2 resumes all. Any other stored
        // value changes nothing but the album duration.
        downloadState = context.getSharedPreferences("localAlbumDownStatus", Context.MODE_PRIVATE).getInt(album.getId() + "", 0);
        // Marks the album as in progress before the dialog is answered.
        album.setDuration(1L);
        // downloadState is passed as the batch state, and onDownloadResult later uses it to
        // restore the button text if the request fails.
        if (downloadState == 0) {
            NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(context);
            dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
            dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    batchButtonText.setText("全部暂停");
                    downloadMode = 1;
                    applyBatchState(downloadState);
                }
            });
            dialog.setMessageText("确定下载专辑中的全部声音么");
        } else if (downloadState == 1) {
            // After pausing, the button offers resume, and mode 2 makes applyBatchState send the
            // pause action.
            batchButtonText.setText("继续下载");
            downloadMode = 2;
            applyBatchState(downloadState);
        } else if (downloadState == 2) {
            // Resuming moves to mode 1, so the button offers pause-all next.
            downloadMode = 1;
            batchButtonText.setText("全部暂停");
            applyBatchState(downloadState);
        }
    }

    /**
     * Sets item states ahead of the device's answer and sends one request holding every changed
     * id. Example for state 0 with states [2, 1, 0, 3]: the result is [2, 1, 4, 4], and the ids of
     * the last two items are sent with action 0.
     */
    private void applyBatchState(int state) {
        // This flag makes onDownloadResult store the mode on success and roll back the button text on
        // failure; a single-item click sets it back to false.
        batchDownloading = true;
        // Only items changed in this pass are sent, not ones left over from an earlier action.
        selectedIds.clear();
        for (Audio audio : audioList) {
            // Finished items (2 and 5) are never changed by a batch action.
            if (audio.getPayAmount() == 2L || audio.getPayAmount() == 5L) continue;
            // States 0 and 2 skip items already downloading so they are not requested again; state
            // 1 pauses every unfinished item, including the one downloading.
            switch (state) {
                case 0:
                    if (audio.getPayAmount() == 1L) continue;
                    audio.setPayAmount(4L);
                    break;
                case 1:
                    audio.setPayAmount(3L);
                    break;
                case 2:
                    if (audio.getPayAmount() == 1L) continue;
                    audio.setPayAmount(4L);
                    break;
            }
            selectedIds.add(audio.getVoiceId());
        }
        // Mode 2 is set only when pausing, so it sends action 1; every other mode sends action 0,
        // the same codes the single-item click uses to pause and start.
        if (downloadMode == 2) {
            Log.d("DeviceLocalAlbumAdapter", "全暂停");
            downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 1L);
        } else {
            Log.d("DeviceLocalAlbumAdapter", "全下载");
            downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 0L);
        }
        notifyDataSetChanged();
    }

    /**
     * 各子项更新时的布局
     *
     * @param state    代表下载状态
     * @param position 所要操作的对象的位置
     */
    private void updateDownloadButton(int state, int position) {
        // downCount counts items not finished and downingCount counts items not in state 0.
        // Example [2, 0, 3] gives downCount 2 and downingCount 2.
        int downCount = 0;
        int downingCount = 0;
        for (Audio audio : audioList) {
            if (audio.getPayAmount() != 2L) {
                downCount++;
            }
            if (audio.getPayAmount() != 0L) {
                downingCount++;
            }
        }
        // State 2 comes from removing a finished item, state 1 from cancelling a download; that
        // item is already back at payAmount 0 when the counts are taken.
        if (state == 2) {
            downloadLayout.setVisibility(View.VISIBLE);
            // With any unfinished item, the album falls back to type 6, where only
            // finished items play.
            if (downCount > 0) {
                relType = 6L;
            }
            // When no item is finished, the batch row is hidden.
            if (downCount == audioList.size()) {
                allDownloadLayout.setVisibility(View.GONE);
            } else {
                allDownloadLayout.setVisibility(View.VISIBLE);
            }
            // No unfinished items gives 2; otherwise 1 if any item has left state 0, else 0. For
            // [2, 0, 3] the album duration becomes 1.
            album.setDuration(downCount != 0 ? downingCount != 0 ? 1L : 0L : 2L);
            // In every mode, exactly one unfinished item resets the mode to 0 and shows the
            // download-all label; otherwise the mode is kept.
            switch (downloadMode) {
                case 0:
                    downloadMode = downCount != 1 ? downloadMode : 0;
                    batchButtonText.setText("全部下载");
                    break;
                case 1:
                    downloadMode = downCount != 1 ? downloadMode : 0;
                    batchButtonText.setText(downCount == 1 ? "全部下载" : "暂停下载");
                    break;
                case 2:
                    downloadMode = downCount != 1 ? downloadMode : 0;
                    batchButtonText.setText(downCount == 1 ? "全部下载" : "继续下载");
                    break;
            }
            //如果播放列表中含有该对象的话就将其移除
            if (DevicePlayerViewLinearLayout.playList.contains(audioList.get(position))) {
                DevicePlayerViewLinearLayout.playList.remove(audioList.get(position));
            }
        } else {
            // Cancelling always resets the batch mode to 0 and the download-all label, whatever
            // the other items are doing.
            Log.d("DeviceLocalAlbumAdapter", "downCount:" + downingCount);
            album.setDuration(downingCount != 0 ? 1L : 0L);
            downloadMode = 0;
            batchButtonText.setText("全部下载");
        }
        // The mode is stored at once, before the device answers the remove or cancel request.
        prefsEditor.putInt(album.getId() + "", downloadMode);
        prefsEditor.commit();
    }

    /**
     * Hides the progress backgrounds and the round and arrow icons, and shows the state icon only
     * for users who may control playback. It does not stop the arrow's animation; the
     * download-state branches call clearAnimation first. Callers set the icon image afterwards.
     */
    private void hideItemIcons(ViewHolder viewHolder) {
        viewHolder.bgView1.setVisibility(View.GONE);
        viewHolder.bgView2.setVisibility(View.GONE);
        if (HomePageActivity.playPermission == 0) {
            viewHolder.stateIcon.setVisibility(View.GONE);
        } else {
            viewHolder.stateIcon.setVisibility(View.VISIBLE);
        }
        viewHolder.downRound.setVisibility(View.GONE);
        viewHolder.downArrow.setVisibility(View.GONE);
    }

    /**
     * 接口的回调函数
     *
     * @param message
     */
    @Override
    public void onPlayResult(String message, Long code) {
        // Only failures are handled; a 200 result leaves the optimistic highlight from playAudio
        // in place.
        if (code != 200L) {
            //清除播放高亮显示状态
            playingIndex = -1;
            //如果播放过程中出现错误的回调处理
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            // refreshPlayState then recomputes playState and playingIndex from
            // AppUtils.devicePlaying, so these values stand only while that flag is false.
            playState = pausedState;
            refreshPlayState();
        }
    }

    /**
     * 接口的回调函数
     *
     * @param message
     */
    @Override
    public void onPlayControlResult(String message, Long state) {
        // Only failed control requests show their message.
        if (state != 200L) {
            ToastUtil.show(context, message);
        }
    }

    /**
     * Play-mode and volume results need no change to this list.
     */
    @Override
    public void onPlayModeResult(String message, Long code) {

    }

    @Override
    public void onVolumeResult(String message, Long code) {

    }

    /**
     * A 200 state keeps the optimistic item states. On failure, the list is reloaded from the
     * activity to replace them, and for batch actions the button text goes back to the label of
     * the mode read at the batch tap.
     */
    @Override
    public void onDownloadResult(Long state, String msg) {
        //如果是列表状态变化则更新
        Log.d("DeviceLocalAlbumAdapter", "state:" + state);
        // Only batch requests store the mode here; of the single-item actions, only the pause
        // branch stores its mode itself.
        if (state == 200L) {
            if (batchDownloading) {
                prefsEditor.putInt(album.getId() + "", downloadMode);
                prefsEditor.commit();
            }
        } else {
            //如果请求接口返回错误就进行状态的回调
            if (batchDownloading) {
                // downloadState is the stored mode from the last batch tap: 0 restores the
                // download-all label, 1 the pause-all label, 2 the resume label.
                switch (downloadState) {
                    case 0:
                        batchButtonText.setText("全部下载");
                        break;
                    case 1:
                        batchButtonText.setText("全部暂停");
                        break;
                    case 2:
                        batchButtonText.setText("继续下载");
                        break;
                }
            }
            // Runs for single-item and batch failures alike.
            activity.loadTracks();
            notifyDataSetChanged();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any status code reloads the tracks and redraws.
     */
    @Override
    public void onStatus(int state) {
        Log.d("DeviceLocalAlbumAdapter", "code:" + state);
        activity.loadTracks();
        notifyDataSetChanged();
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread, so the list and views
     * can be changed here directly. Frames of other types are ignored.
     */
    public void onEventMainThread(Frame event) {
        int msgType = event.getMsgType();
        try {
            //本地专辑下载状态推送
            if (msgType == -267259800) {
                // A parse error raises IOException, which the catch below prints; the frame is
                // then dropped with no state changed.
                HwDLLocalToAppPush scanPush = PushHandler.getInstance().wire.parseFrom(event.getMsg(), HwDLLocalToAppPush.class);
                //如果该帧属于本地专辑的下载就进行状态的更新
                //判断是否为同一台设备的通知,并且播放权限为主控时才进行更新
                if (scanPush.serialNum.equals(HomePageActivity.deviceSerial) && HomePageActivity.playPermission != 0) {
                    Log.d("DeviceLocalAlbumAdapter", "收到数据");
                    Audio audio = null;
                    // One frame may report several voices; each one is mapped onto the matching
                    // item in audioList.
                    List<HwDLLocalToAppPush.ObjVoice> objVoice = scanPush.objVoice;
                    //保存当前音频状态已经对应关系
                    long tempState = -1;
                    // Counts entries with dlType 2 across the whole frame, including voices not in
                    // this album.
                    int downingCount = 0;
                    for (int i = 0; i < objVoice.size(); i++) {
                        // A probe holding only the voice id; contains and indexOf find the real
                        // item through Audio's equals.
                        audio = new Audio();
                        Long voiceId = objVoice.get(i).voiceId;
                        long dlType = objVoice.get(i).dlType;
                        Log.d("DeviceLocalAlbumAdapter", "dlType1:" + dlType + "::" + voiceId);
                        if (dlType == 6) {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                        audio.setVoiceId(voiceId);
                        audio.setTotalSize(dlType);
                        // Mapping from the frame's dlType to payAmount: 0 to 1, 1 to 3, 2 to 4, 5
                        // to 2, and 3, 4 or 6 to 0.
                        if (audioList.contains(audio)) {
                            if (dlType == 0) {
                                tempState = 1;
                            } else if (dlType == 1) {
                                tempState = 3;
                            } else if (dlType == 2) {
                                tempState = 4;
                            } else if (dlType == 3) {
                                tempState = 0;
                            } else if (dlType == 4) {
                                tempState = 0;
                            } else if (dlType == 5) {
                                tempState = 2;
                            } else if (dlType == 6) {
                                tempState = 0;
                            }
                        }
                        // Writes only when the state differs, so repeated frames leave items
                        // untouched.
                        if (audio != null && audioList.contains(audio)) {
                            //有状态更新时才进行数据刷新，防止重复状态的刷新
                            if (audioList.get(audioList.indexOf(audio)).getPayAmount() != tempState) {
                                audioList.get(audioList.indexOf(audio)).setPayAmount(tempState);
                            }
                        }
                        if (dlType == 2) {
                            downingCount++;
                        }
                    }
                    // Uses the probe of the frame's last entry, so the recount runs only when that
                    // voice belongs to this album; an empty frame leaves audio null and skips it.
                    if (audioList.contains(audio)) {
                        int downCount = 0;
                        int noDownCount = 0;
                        int allPauseCount = 0;//全部暂停计数
                        int waitDowningCount = 0;//等待下载计数
                        int doingDowningCount = 0;//下载中计数
                        int downingFinishedCount = 0;//下载完成计数
                        // This list may be the player's current play list (see playAudio), which
                        // is refilled here in place.
                        downloadedList.clear();
                        // Each item is counted before the adjustment below changes it, so the
                        // counts reflect the states the frame left.
                        for (Audio aListAudio : audioList) {
                            int aListAudioState = Integer.parseInt(aListAudio.getPayAmount() + "");
                            switch (aListAudioState) {
                                case 0:
                                    noDownCount++;
                                    break;
                                case 1:
                                    doingDowningCount++;
                                    break;
                                case 2:
                                    downingFinishedCount++;
                                    break;
                                case 3:
                                    allPauseCount++;
                                    break;
                                case 4:
                                    waitDowningCount++;
                                    break;
                            }
                            if (aListAudio.getPayAmount() == 2) {
                                downCount++;
                                downloadedList.add(aListAudio);
                            }
                            //只能有一个下载工作态，其余进入待定状态
                            if (downingCount > 1) {
                                // With more than one waiting entry in the frame, every item that
                                // is neither finished nor downloading becomes waiting, including
                                // items in state 0.
                                if (aListAudio.getPayAmount() != 2L && aListAudio.getPayAmount() != 1L) {
                                    aListAudio.setPayAmount(4L);
                                }
                            } else {
                                // Otherwise only the frame's last voice may stay downloading, and
                                // any other item in state 1 is paused, so at most one item is in
                                // state 1.
                                if (aListAudio.getPayAmount() == 1) {
                                    if (aListAudio.getVoiceId() == audio.getVoiceId()) {
                                        aListAudio.setPayAmount(1L);
                                    } else {
                                        aListAudio.setPayAmount(3L);
                                    }
                                }
                            }
                        }
                        Log.d("DeviceLocalAlbumAdapter", "noDown:" + noDownCount + ":" + doingDowningCount + ":" + allPauseCount + ":" + waitDowningCount + ":" + downingFinishedCount);

                        // Decides the batch mode from the counts. Example with 4 items: [2, 2, 3,
                        // 3] gives mode 2, [2, 1, 4, 4] gives mode 1, [0, 2, 3, 1] gives mode 0.
                        // An all-finished list meets the first test (0 + 3 == 3) and gives mode 2.
                        if ((allPauseCount + downingFinishedCount == audioList.size()) || (allPauseCount == audioList.size())) {
                            //暂停按钮或继续下按钮
                            batchButtonText.setText("继续下载");
                            Log.d("DeviceLocalAlbumAdapter", "继续下");
                            downloadMode = 2;
                            prefsEditor.putInt(album.getId() + "", downloadMode);
                        } else if ((downingFinishedCount + doingDowningCount == audioList.size()) || (downingFinishedCount + doingDowningCount + waitDowningCount == audioList.size()) || (doingDowningCount + waitDowningCount == audioList.size()) || (downingFinishedCount + waitDowningCount == audioList.size()) || (waitDowningCount == audioList.size())) {
                            // Every item is finished, downloading or waiting in one of the listed
                            // mixes, so the button offers pause-all.
                            downloadMode = 1;
                            Log.d("DeviceLocalAlbumAdapter", "全暂停");
                            batchButtonText.setText("全部暂停");
                            prefsEditor.putInt(album.getId() + "", downloadMode);
                        } else {
                            // Any mix with items in state 0 alongside others ends here.
                            downloadMode = 0;
                            Log.d("DeviceLocalAlbumAdapter", "全下载");
                            batchButtonText.setText("全部下载");
                            prefsEditor.putInt(album.getId() + "", downloadMode);
                        }
                        // One commit covers whichever branch ran.
                        prefsEditor.commit();

                        // 0 when nothing has started and 1 otherwise; it is raised to 2 below when
                        // every item has finished.
                        album.setDuration(noDownCount == audioList.size() ? 0L : 1L);
                        //如果全部未下载，则没有全部下载标题
                        allDownloadLayout.setVisibility(downCount != 0 ? View.VISIBLE : View.GONE);
                        //如果下载完成则变为已下载专辑
                        if (downCount == audioList.size()) {
                            // relType 3 makes playAudio use the whole list instead of only
                            // finished items.
                            relType = 3L;
                            album.setDuration(2L);
                            downloadLayout.setVisibility(View.GONE);
                        } else {
                            downloadLayout.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        } catch (IOException e) {
            // Parse failures are only printed; the list keeps its previous states.
            e.printStackTrace();
        }
    }

    /**
     * Kept in each row view's tag by getView, so recycled rows reuse the same child lookups.
     */
    class ViewHolder {
        private ImageView stateIcon;//播放状态icon
        private ImageView downRound;//下载椭圆
        private ImageView downArrow;//下载箭头
        private TextView title;//标题
        private TextView duration;//时长
        private RelativeLayout itemLayout;//item布局
        private RelativeLayout downloadStatusLayout;//下载状态布局
        private View selectView;//点击音频列表中的item所触发的选中状态
        private View bgView1;//下载进度
        private View bgView2;//下载状态
    }

    /**
     * 子项中对下载状态的点击监听器
     */
    class DownClickListener implements View.OnClickListener {
        /**
         * Fixed when getView binds the row; the view's current row is always the one it was last
         * bound to.
         */
        private int position;

        public DownClickListener(int position) {
            this.position = position;
        }

        /**
         * Sets the item's next state ahead of the device's answer and sends a request for that one
         * voice. States 2 and 5 send nothing and only redraw.
         */
        @Override
        public void onClick(View v) {
            // A user with playPermission 0 gets a centered toast and no request is sent.
            if (HomePageActivity.playPermission == 0) {
                Toast toast = Toast.makeText(context, "只有主控可以操控声音哦", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // A single-item action ends batch mode, so onDownloadResult will not store or roll
                // back the batch mode for it.
                batchDownloading = false;
                // Any single-item action marks the album as in progress.
                album.setDuration(1L);
                Audio audio = audioList.get(position);
                clickedPosition = position;
                // Same string-to-int conversion as getView, so the switch sees values 0 to 5.
                int state = Integer.parseInt(audio.getPayAmount() + "");
                Log.d("DownClickListener", "position:" + position + "::" + state);
                // The request carries only the tapped item's id.
                selectedIds.clear();
                switch (state) {
                    // Start: the tapped item becomes 1 and any other item in state 1 becomes
                    // paused. Example [1, 0, 3] tapped at index 1 gives [3, 1, 3], then action 0
                    // is sent.
                    case 0:
                        for (int i = 0; i < audioList.size(); i++) {
                            if (i == position) {
                                audioList.get(i).setPayAmount(1L);
                            } else {
                                if (audioList.get(i).getPayAmount() == 1) {
                                    audioList.get(i).setPayAmount(3L);
                                }
                            }
                        }
                        selectedIds.add(audio.getVoiceId());
                        downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 0L);
                        break;
                    // Pause: the item becomes 3, then the batch mode is recomputed with the same
                    // rules as the push handler and stored before action 1 is sent.
                    case 1:
                        audioList.get(position).setPayAmount(3L);
                        int noDownCount1 = 0;
                        int allPauseCount1 = 0;
                        int waitDowningCount1 = 0;//等待下载计数
                        int doingDowningCount1 = 0;//下载中计数
                        int downingFinishedCount1 = 0;//下载完成计数
                        // Counts are taken after the item was set to 3, so pausing the last active
                        // item of [2, 1] gives [2, 3], which meets the first test and yields mode
                        // 2.
                        for (int i = 0; i < audioList.size(); i++) {
                            int aListAudioState1 = Integer.parseInt(audioList.get(i).getPayAmount() + "");
                            switch (aListAudioState1) {
                                case 0:
                                    noDownCount1++;
                                    break;
                                case 1:
                                    doingDowningCount1++;
                                    break;
                                case 2:
                                    downingFinishedCount1++;
                                    break;
                                case 3:
                                    allPauseCount1++;
                                    break;
                                case 4:
                                    waitDowningCount1++;
                                    break;
                            }
                        }
                        Log.d("DeviceLocalAlbumAdapter", "noDown1:" + noDownCount1 + ":" + doingDowningCount1 + ":" + allPauseCount1 + ":" + waitDowningCount1 + ":" + downingFinishedCount1);
                        if ((allPauseCount1 + downingFinishedCount1 == audioList.size()) || (allPauseCount1 == audioList.size())) {
                            //暂停按钮或继续下按钮
                            batchButtonText.setText("继续下载");
                            downloadMode = 2;
                            prefsEditor.putInt(album.getId() + "", downloadMode);
                        } else if ((downingFinishedCount1 + doingDowningCount1 == audioList.size()) || (downingFinishedCount1 + doingDowningCount1 + waitDowningCount1 == audioList.size()) || (doingDowningCount1 + waitDowningCount1 == audioList.size()) || (downingFinishedCount1 + waitDowningCount1 == audioList.size()) || (waitDowningCount1 == audioList.size())) {
                            downloadMode = 1;
                            batchButtonText.setText("全部暂停");
                            prefsEditor.putInt(album.getId() + "", downloadMode);
                        } else {
                            downloadMode = 0;
                            batchButtonText.setText("全部下载");
                            prefsEditor.putInt(album.getId() + "", downloadMode);

                        }
                        prefsEditor.commit();
                        selectedIds.add(audio.getVoiceId());
                        downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 1L);
                        break;
                    // Resume: same steps as a start, including pausing any other item in state 1,
                    // and sends action 0.
                    case 3:
                        audio.setPayAmount(1L);
                        for (int i = 0; i < audioList.size(); i++) {
                            if (i == position) {
                                audioList.get(i).setPayAmount(1L);
                            } else {
                                if (audioList.get(i).getPayAmount() == 1L) {
                                    audioList.get(i).setPayAmount(3L);
                                }
                            }
                        }
                        selectedIds.add(audio.getVoiceId());
                        downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 0L);
                        break;
                    // A waiting item is started at once: it becomes 1, any other item in state 1
                    // is paused, and action 0 is sent.
                    case 4:
                        for (int i = 0; i < audioList.size(); i++) {
                            if (i == position) {
                                audioList.get(i).setPayAmount(1L);
                            } else {
                                if (audioList.get(i).getPayAmount() == 1L) {
                                    audioList.get(i).setPayAmount(3L);
                                }
                            }
                        }
                        selectedIds.add(audio.getVoiceId());
                        downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 0L);
                        break;
                }
                // Redraws with the optimistic states; a later frame or a failure reload replaces
                // them.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 子项中item的点击监听器
     */
    class ItemPlayClickListener implements View.OnClickListener {
        /**
         * Row position captured at bind time.
         */
        private int position;

        public ItemPlayClickListener(int position) {
            this.position = position;
        }

        /**
         * Plays a finished item, or toggles the device when the tapped item is the current track
         * of the same relType; another user's playback needs a confirming dialog first.
         */
        @Override
        public void onClick(View v) {
            if (HomePageActivity.playPermission == 0) {
                Toast toast = Toast.makeText(context, "只有主控可以操控声音哦", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Log.d("ItemPlayClickListener", "开始播放");
                // Only items in state 2 or 5 can be played; any other state shows a toast and
                // returns.
                if ((audioList.get(position).getPayAmount() != 2) && (audioList.get(position).getPayAmount() != 5)) {
                    Toast toast = Toast.makeText(context, "下载后才可播放哦", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Same voice and the same relType as the device's current audio means the tap
                // toggles playback instead of starting over.
                if (audioList.get(position).getVoiceId() == AppUtils.deviceAudio.getVoiceId() && AppUtils.deviceAudio.getRelType() == relType) {
                    // Sends 2 while AppUtils.devicePlaying is true and 3 otherwise.
                    if (AppUtils.devicePlaying) {
                        playManager.controlPlay(HomePageActivity.deviceSerial, 2L);
                    } else {
                        playManager.controlPlay(HomePageActivity.deviceSerial, 3L);
                    }
                } else {
                    //正在播放声音的情况下的处理
                    if (DevicePlayerViewLinearLayout.playUserId != 0L) {
                        // A playUserId of 0 means no user is playing; when the current user is the
                        // one playing, no confirmation is needed.
                        if (DevicePlayerViewLinearLayout.playUserId == AppApplication.currentUser.getUserId()) {
                            playAudio(position);
                        } else {
                            // Another user is playing, so their nickname is shown and playAudio
                            // runs only on confirm.
                            NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(context);
                            // The highlight spans from 0 to the nickname's length because the
                            // message below begins with the nickname.
                            dialog.setHighlight(0, DevicePlayerViewLinearLayout.playNickname.length(), context.getResources().getColor(R.color.swipe_green));
                            //确定播放接口调用
                            dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    playAudio(position);
                                }
                            });
                            dialog.setMessageText(DevicePlayerViewLinearLayout.playNickname + " 正在播放节目,确定替换掉吗？");
                        }
                    } else {
                        playAudio(position);
                    }
                }
            }
        }

        /**
         * Publishes the play list and album id, then starts the device at the tapped item.
         */
        private void playAudio(int position) {
            // relType 3 gives a copy of the whole list; otherwise the player gets downloadedList
            // itself.
            if (relType == 3L) {
                DevicePlayerViewLinearLayout.playList = new ArrayList<>(audioList);
            } else {
                Log.d("ItemPlayClickListener", "downAudioList.size():" + downloadedList.size());
                // The push handler clears and refills this same list, so the player's list follows
                // later download changes.
                DevicePlayerViewLinearLayout.playList = (ArrayList<Audio>) downloadedList;
            }
            DevicePlayerViewLinearLayout.relId = album.getId() + "";
            // The voice id comes from the tapped position, which need not be the first entry of
            // the play list.
            playManager.startPlay(HomePageActivity.deviceSerial, audioList.get(position).getVoiceId(), voiceType, relType, Long.valueOf(audioList.get(position).getPopularity()), album.getId() + "");
            // Set before the device answers; onPlayResult clears it if the request fails.
            playingIndex = position;
            notifyDataSetChanged();
        }
    }

    /**
     * 子项中item的长按监听器
     */
    class ItemLongClickListener implements View.OnLongClickListener {
        /**
         * Row position captured at bind time.
         */
        private int position;

        public ItemLongClickListener(int position) {
            this.position = position;
        }

        /**
         * Offers cancel for items in progress and removal for finished items. Both paths set the
         * item to 0 and then update the batch button through updateDownloadButton.
         */
        @Override
        public boolean onLongClick(View v) {
            // Non-controlling users get the same refusal toast as the tap listeners.
            if (HomePageActivity.playPermission == 0) {
                Toast toast = Toast.makeText(context, "只有主控可以操控声音哦", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // payAmount read as a long; states 0 and 5 return without a dialog.
                long state = audioList.get(position).getPayAmount();
                final NoTitleTwoButtonDialog dialog;
                if (state == 5L || state == 0L) {
                    return true;
                }
                // States 1, 3 and 4 share the cancel dialog, which sends action 4 for this voice.
                if ((state == 1) || (state == 3) || (state == 4)) {
                    dialog = new NoTitleTwoButtonDialog(context);
                    dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
                    dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            selectedIds.clear();
                            selectedIds.add(audioList.get(position).getVoiceId());
                            // Reset before updateDownloadButton so its counts treat the item as
                            // not downloaded.
                            audioList.get(position).setPayAmount(0L);
                            downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 4L);
                            notifyDataSetChanged();
                            updateDownloadButton(1, position);
                        }
                    });
                    dialog.setMessageText("确定取消下载么？");
                } else if (state == 2) {
                    // Finished items get the removal dialog, which sends action 3 and passes state
                    // 2 to updateDownloadButton.
                    dialog = new NoTitleTwoButtonDialog(context);
                    dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
                    dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            selectedIds.clear();
                            selectedIds.add(audioList.get(position).getVoiceId());
                            // After removal the item counts as not downloaded, and
                            // updateDownloadButton also drops it from the shared play list.
                            audioList.get(position).setPayAmount(0L);
                            downloadManager.requestLocalDownload(HomePageActivity.deviceSerial, AppApplication.currentUser.getUserId(), selectedIds, 3L);
                            notifyDataSetChanged();
                            updateDownloadButton(2, position);
                        }
                    });
                    dialog.setMessageText("确定将该节目从设备本地移除么？");
                }
            }
            // true marks the long press as consumed, so a normal click is not also delivered.
            return true;
        }
    }

    /**
     * The only place this adapter unregisters from EventBus. The owner must call it once when the
     * list is gone, because until then frames keep arriving at onEventMainThread.
     */
    public void unregisterEvents() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
