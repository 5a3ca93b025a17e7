/*
 * Binds a list of TrackInfo entries to rows that show the name, play count, duration, size and
 * cover, along with a play button, a row click that opens AudioPlayActivity, and a delete button
 * behind a confirmation dialog. Each row's play icon comes from static AudioPlayService fields
 * (currentItem, playMode, playState), so only the row whose voice id matches the service's current
 * item in mode 3 or 0 can show the stop or loading icon. The three click listeners are single
 * shared instances, and each reads the row position from the tag that getView writes on every
 * bind. Playing from this list replaces AudioPlayService.playList with every row's Audio in list
 * order. Deletion is not done here: the confirmed item is posted to the supplied handler.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;

/**
 * 专辑里面的声音列表适配器
 */
public class AlbumAudioAdapter extends BaseAdapter {

    /**
     * Assigned, not copied, so getCount and the click handlers see later changes to this list;
     * callers must call notifyDataSetChanged after changing it.
     */
    private ArrayList<TrackInfo> audioList; // 声音列表
    private Context context; // 上下文
    /**
     * May be null, in which case confirming a delete sends nothing.
     */
    private Handler handler; // 消息处理器
    /**
     * One Animation instance shared by whichever row is in the loading state.
     */
    private Animation rotateAnimation; // 旋转动画
    private PlayClickListener playClickListener; // 播放按钮监听器
    private DetailClickListener detailClickListener; // 详情查看监听器
    private DeleteAudioClickListener deleteClickListener; // 删除声音监听器

    public AlbumAudioAdapter(ArrayList<TrackInfo> audioList, Context context,
                             Handler handler) {
        this.audioList = audioList;
        this.context = context;
        this.handler = handler;

        // The field is still null in a new instance, so the animation is loaded on every
        // construction.
        if (rotateAnimation == null)
            rotateAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.playaudio_rotate);

        // A linear interpolator keeps the rotation at constant speed instead of easing in and out
        // on each cycle.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        // The listeners hold no per-row state and read the position from the clicked view's tag,
        // so one instance of each serves all rows.
        playClickListener = new PlayClickListener();
        detailClickListener = new DetailClickListener();
        deleteClickListener = new DeleteAudioClickListener();
    }

    @Override
    public int getCount() {
        // No null guard, so a null list throws here.
        return audioList.size();
    }

    @Override
    public Object getItem(int position) {
        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumAudioViewHolder holder;
        if (convertView == null) {
            holder = new AlbumAudioViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.itemview_nativealbumaudio, null);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.layout_nativeaudiolayout);
            holder.playButton = (ImageView) convertView
                    .findViewById(R.id.iv_downloadaudioplay);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_downloadaudioname);
            holder.listenerText = (TextView) convertView
                    .findViewById(R.id.tv_listenernum);
            holder.deleteButton = (ImageView) convertView
                    .findViewById(R.id.iv_deletealbumaudio);
            holder.lengthText = (TextView) convertView
                    .findViewById(R.id.tv_audiolength);
            holder.sizeText = (TextView) convertView
                    .findViewById(R.id.tv_audiosize);
            holder.coverImage = (ImageView) convertView
                    .findViewById(R.id.iv_audiophoto);
            convertView.setTag(holder);
        } else {
            holder = (AlbumAudioViewHolder) convertView.getTag();
        }

        // Resets icon, animation and enabled state because a recycled view may still carry the
        // stop icon, a running spinner or a disabled button from the row it showed before.
        holder.playButton.setImageResource(R.drawable.icon_download_audioplay);
        holder.playButton.clearAnimation();
        holder.playButton.setEnabled(true);


        TrackInfo voice = audioList.get(position);
        holder.nameText.setText(StringUtils.toHalfWidth(voice.getInfo().getVoiceName()));
        holder.listenerText.setText(StringUtils.formatCount(voice.getInfo().getPlayCount()) + " 收听数");
        holder.lengthText.setText(DateUtils.formatDuration(voice.getInfo()
                .getVoiceLength()));
        holder.sizeText.setText(FileSizeFormatter.formatSize(voice.getInfo()
                .getVoiceSize(), false));
        // The placeholder is set first so that a recycled row with no image does not keep the
        // previous row's cover.
        holder.coverImage
                .setImageResource(R.drawable.icon_public_voice_album);

        // Only a non-null, non-empty image string is loaded. Otherwise the placeholder stays.
        if ((voice.getInfo().getAudioImage() != null)
                && (voice.getInfo().getAudioImage().length() > 0)) {
            holder.coverImage.setTag(voice.getInfo().getAudioImage());
            ImageLoader.getInstance().displayImage(voice.getInfo().getAudioImage(), holder.coverImage,
                    R.drawable.icon_public_voice_album);
        }

        //播放处理：正在播放声音
        if (AudioPlayService.currentItem != null
                && AudioPlayService.currentItem.getVoiceId() == voice.getInfo().getVoiceId()
                && (AudioPlayService.playMode == 3 || AudioPlayService.playMode == 0)) {

            // playState 1 shows the stop icon. playState 0 shows a disabled button with the
            // spinning wait icon. Any other value keeps the default play icon set above.
            if (AudioPlayService.playState == 1) {
                holder.playButton.setImageResource(R.drawable.btn_trends_follow_stop);
                holder.playButton.clearAnimation();
            } else if

                    (AudioPlayService.playState == 0) {
                // Disabled so that the shared play listener cannot fire while this item is
                // loading.
                holder.playButton.setEnabled(false);
                holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
                if (rotateAnimation != null)
                    holder.playButton.startAnimation(rotateAnimation);
            }
        }

        // Tags are rewritten on each bind so the shared listeners read the current position, not
        // the one the recycled view was first bound to.
        holder.playButton.setTag(position);
        holder.playButton.setOnClickListener(playClickListener);
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(detailClickListener);
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(deleteClickListener);

        return convertView;
    }

    /**
     * Returns a new ArrayList holding each row's Audio in the same order as audioList. The play
     * service and the play activity both use it as the play queue.
     */
    private ArrayList<Audio> buildPlayList() {
        ArrayList<Audio> list = new ArrayList<Audio>();
        for (int i = 0; i < audioList.size(); i++) {
            list.add(audioList.get(i).getInfo());
        }

        return list;
    }

    /**
     * Caches the row's child views in the convertView tag so findViewById runs only when a row is
     * inflated.
     */
    class AlbumAudioViewHolder {
        ImageView playButton; // 下载列表播放暂停按钮ImageView
        TextView nameText; // 声音名
        TextView listenerText; // 声音收听人数
        RelativeLayout itemLayout; // 声音条目布局
        ImageView deleteButton; // 删除声音ImageView
        ImageView coverImage; // 音频封面
        TextView sizeText; // 音频大小
        TextView lengthText; // 音频时长
    }

    /*
     * 本地声音播放监听器
     */
    class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // This is the tag set in getView, so it is the position of the row at its last bind.
            int position = (Integer) v.getTag();

            // There are three cases. Tapping the service's current voice in a mode other than 3 or
            // 0 restarts it in mode 3 and replaces the queue. Tapping it in mode 3 or 0 toggles
            // pause and resume. Tapping any other voice plays it in mode 3 and replaces the queue.
            // For example, tapping the current voice with playMode 3 and playState 1 calls
            // pausePlayback.
            if (AudioPlayService.currentItem != null
                    && AudioPlayService.currentItem.getVoiceId() == audioList
                    .get(position).getInfo().getVoiceId()) {
                if (AudioPlayService.playMode != 3 && AudioPlayService.playMode != 0) {
                    AppApplication.audioPlayService.playItem(audioList
                            .get(position).getInfo(), 3);
                    // The list is non-empty here, because get(position) on the line above has just
                    // succeeded.
                    if (!audioList.isEmpty()) {
                        // The shared static list is cleared and refilled in place rather than
                        // replaced.
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.addAll(buildPlayList());
                        AudioPlayService.playlistEnabled = true;
                    }
                } else {
                    // Any playState other than 1 calls resumePlayback.
                    if (AudioPlayService.playState == 1) {
                        AppApplication.audioPlayService.pausePlayback();
                    } else {
                        AppApplication.audioPlayService.resumePlayback();
                    }
                }
            } else {
                AppApplication.audioPlayService.playItem(audioList.get(position)
                        .getInfo(), 3);
                if (!audioList.isEmpty()) {
                    AudioPlayService.playList.clear();
                    AudioPlayService.playList.addAll(buildPlayList());
                    AudioPlayService.playlistEnabled = true;
                }
            }
        }
    }

    /**
     * 声音列表详情监听器
     */
    class DetailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // The intent carries the tapped Audio, the whole list as playList, and orderPlay set
            // to true.
            Intent intent = new Intent();
            intent.putExtra("audio",
                    audioList.get(position).getInfo());
            intent.setClass(context, AudioPlayActivity.class);
            ArrayList<Audio> list = new ArrayList<Audio>();
            list.addAll(buildPlayList());
            intent.putExtra("playList", list);
            intent.putExtra("orderPlay", true);
            // If AudioPlayActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
            // activities above it and delivers this intent to it instead of stacking a new
            // instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 声音列表删除监听器
     */
    class DeleteAudioClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The position is taken when the delete button is tapped. The item is looked up only
            // when the dialog is confirmed.
            final int position = (Integer) v.getTag();
            PublicConfirmDialog dialog = new PublicConfirmDialog(context);
            dialog.setTitleText("提示");
            dialog.setMessageText("删除该声音？");
            dialog.setConfirmListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the message is sent.
                    dialog.dismiss();
                    // 消息通知删除指定声音
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        // 211 is the code the owning handler must recognize for deletion; obj is
                        // the TrackInfo to delete.
                        message.what = 211;
                        message.obj = audioList.get(position);
                        handler.sendMessage(message);
                    }
                }
            });

            dialog.show();

        }

    }

}
