/*
 * Lists published audios with cover, title, age, duration and play count, and lets each row play
 * or pause through the shared AudioPlayService. A row's play icon comes from the service's static
 * currentItem, playMode and playState, compared by voiceId, so each bind reflects the global
 * player state. getView remembers the ListView it draws into, so refreshItem can rebind one
 * visible row without redrawing the whole list. The more button passes the row position to the
 * ItemActionListener.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.customview.dialog.PublishedAudioOperateDialog;
import com.fenbenix.model.Audio;
import com.fenbenix.ad.callback.HighlightCallbacks.ItemActionListener;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Description: 已发布音频列表适配器
 */
public class PublishedAudioAdapter2 extends BaseAdapter {

    private Context context;

    private ArrayList<Audio> audios;

    private Animation rotateAnimation;

    private ListView listView;

    private ItemActionListener itemListener;

    private PublishedAudioOperateDialog operateDialog;

    public PublishedAudioAdapter2(Context context,ItemActionListener itemListener,
                                  ArrayList<Audio> audios) {
        this.context = context;
        this.itemListener = itemListener;
        this.audios = audios;
        operateDialog = new PublishedAudioOperateDialog(context);
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        }
        // A linear interpolator keeps the spinning wait icon turning at a constant speed instead
        // of easing at each cycle.
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
    }

    /**
     * 更新指定条目的内容
     *
     * @param itemIndex
     */
    public void refreshItem(int itemIndex) {
        // Does nothing until getView has captured the ListView. Because getItemId returns the
        // position, the loop looks for the visible row whose id equals itemIndex and rebinds its
        // child in place. Children are counted from the first visible row: with row 5 first
        // visible and itemIndex 7, child 2 is reused. Rows off screen are skipped.
        if (listView != null) {
            int firstVisible = listView.getFirstVisiblePosition();
            int lastVisible = listView.getLastVisiblePosition();
            for (int pos = firstVisible; pos <= lastVisible; pos++) {

                if (itemIndex == listView.getItemIdAtPosition(pos)) {
                    View convertView = listView.getChildAt(pos - firstVisible);
                    getView(pos, convertView, listView);
                    return;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return audios.size();
    }

    @Override
    public Object getItem(int position) {
        return audios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The parent is cast to ListView, so this adapter has to be attached to a ListView.
        if (listView == null || listView != parent) {
            listView = (ListView) parent;
        }
        PublishedAudioViewHolder holder = null;
        if (convertView == null) {
            holder = new PublishedAudioViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_published_audio, null);
            holder.audioPicture = (ImageView) convertView.findViewById(R.id.iv_audio_picture);
            holder.playButton = (ImageButton) convertView.findViewById(R.id.ib_audio_play);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_duration);
            holder.playCountView = (TextView) convertView.findViewById(R.id.tv_play_count);
            holder.moreButton = (ImageView) convertView.findViewById(R.id.iv_more);
            convertView.setTag(holder);
        } else {
            holder = (PublishedAudioViewHolder) convertView.getTag();
        }
        final Audio audio = audios.get(position);
        ImageLoader.getInstance().displayImage(audio.getAudioImage(), holder.audioPicture, R.drawable.icon_my_audio_logo);
        // Resets a recycled row to the plain play icon, enabled and not spinning, before the row
        // matching the player overrides it.
        holder.playButton.setImageResource(R.drawable.icon_my_audio_play);
        holder.playButton.setEnabled(true);
        holder.playButton.clearAnimation();
        // A row matches the player when currentItem has the same voiceId and playMode is 0.
        // playState 1 shows the pause icon; 0 disables the button and spins the wait icon; any
        // other value keeps the play icon.
        if(AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId() && AudioPlayService.playMode == 0) {
            if (AudioPlayService.playState == 1) {
                holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
                holder.playButton.clearAnimation();
            } else if(AudioPlayService.playState == 0) {
                holder.playButton.setEnabled(false);
                holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
                if(rotateAnimation != null) {
                    holder.playButton.startAnimation( rotateAnimation);
                }
            }
        }
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the matching row, a click pauses when playState is 1 and resumes otherwise.
                // Any other row replaces the service playList with this whole list, enables list
                // playback and plays the tapped audio in mode 0, the mode getView checks for.
                if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audios.get(position).getVoiceId() && AudioPlayService.playMode == 0) {
                    if (AudioPlayService.playState == 1) {
                        AppApplication.audioPlayService.pausePlayback();
                    } else {
                        AppApplication.audioPlayService.resumePlayback();
                    }
                } else {
                    if (!audios.isEmpty()) {
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.addAll(audios);
                        AudioPlayService.playlistEnabled = true;
                    }
                    AppApplication.audioPlayService.playItem(audios.get(position), 0);
                }
                // Redraws all rows so the icons follow the new request at once.
                notifyDataSetChanged();
            }
        });

        holder.titleView.setText(audio.getVoiceName());
        // The age is computed against the current time in milliseconds at bind time, so the text
        // stays fixed until the row is bound again.
        holder.timeView.setText(DateUtils.timeAgoDate(audio.getReleaseTime(), new Date().getTime()));
        holder.durationView.setText("时长：" + DateUtils.formatDuration(audio.getVoiceLength()));
        holder.playCountView.setText("播放数：" + audio.getPlayCount());
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemMoreClick(position);
            }
        });
        return convertView;
    }

    class PublishedAudioViewHolder {
        private ImageView audioPicture;
        private ImageButton playButton;
        private TextView titleView;
        private TextView timeView;
        private TextView durationView;
        private TextView playCountView;
        private ImageView moreButton;
    }

}
