/*
 * Shows the user's published audios in a ListView, with a play button on each row that mirrors and
 * drives the app-wide AudioPlayService. The row for the service's current item shows a pause icon
 * while playState is 1, and a disabled, spinning wait icon while playState is 0. That row is
 * matched by voice id, forward user id and play mode 0. Tapping play toggles the current item; for
 * any other item it replaces the service's shared play list with this adapter's list, starts the
 * tapped item and refreshes all rows. Tapping the more icon hands the row index to the
 * ListenCallbacks.Sync callback so the owner can show a menu.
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
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class PublishedAudioAdapter extends BaseAdapter {
    private ArrayList<Audio> audios;
    private Context context;
    private ListenCallbacks.Sync callback;
    private ListView listView;
    private Animation rotateAnimation;

    public PublishedAudioAdapter(Context context, ListenCallbacks.Sync callback, ArrayList<Audio> audios) {
        this.context = context;
        this.callback=callback;
        this.audios = audios;
        // The rotating animation is loaded once and shared by every row; a linear interpolator
        // gives the waiting icon a steady spin.
        if (rotateAnimation == null)
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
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
        ViewHolder holder;
        if (listView == null || listView != parent) {
            listView = (ListView) parent;
        }
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_published_audio, null);
            holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_audio_picture);
            holder.playButton = (ImageButton) convertView.findViewById(R.id.ib_audio_play);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.durationView = (TextView) convertView.findViewById(R.id.tv_duration);
            holder.playCountView = (TextView) convertView.findViewById(R.id.tv_play_count);
            holder.moreView = (ImageView) convertView.findViewById(R.id.iv_more);
            holder.playbackView = (ImageView) convertView.findViewById(R.id.iv_playback);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Audio audio = audios.get(position);
        ImageLoader.getInstance().displayImage(audio.getAudioImage(), holder.pictureView, R.drawable.icon_my_audio_logo);
        // The button is reset to its idle play state before the match check, because a recycled
        // row may still show the pause or wait state of the item it last displayed.
        holder.playButton.setImageResource(R.drawable.icon_my_audio_play);
        holder.playButton.setEnabled(true);
        holder.playButton.clearAnimation();
        // An audio counts as the current one only if voice id, forward user id and play mode 0 all
        // match, so the same voice forwarded by a different user keeps its own button state. Any
        // playState other than 1 or 0 leaves the idle play icon.
        if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId()
                &&AudioPlayService.playMode == 0
                &&AudioPlayService.currentItem.getForwardUserId()==audio.getForwardUserId()) {
            if (AudioPlayService.playState == 1) {
                holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
                holder.playButton.clearAnimation();
            }else if(AudioPlayService.playState == 0){
                holder.playButton.setEnabled(false);
                holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
                if (rotateAnimation != null)
                holder.playButton.startAnimation(rotateAnimation);
            }
        }
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is checked again at click time against audios.get(position), since
                // playback may have moved on after the row was bound.
                if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audios.get(position).getVoiceId()
                        &&AudioPlayService.playMode == 0
                        && AudioPlayService.currentItem.getForwardUserId()==audios.get(position).getForwardUserId()) {
                    if (AudioPlayService.playState == 1) {
                        AppApplication.audioPlayService.pausePlayback();
                    } else {
                        AppApplication.audioPlayService.resumePlayback();
                    }
                } else {
					// Before a new item starts, the service's static play list is overwritten with
					// this list and playlist mode is turned on. With an empty list, the old play
					// list is left in place.
					if (!audios.isEmpty()) {
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.addAll(audios);
                        AudioPlayService.playlistEnabled = true;
                    }
                    AppApplication.audioPlayService.playItem(audios.get(position), 0);
                }
                // All rows are rebuilt, so the previously current row drops its pause icon and the
                // tapped row picks up the new state.
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(audio.getVoiceName());
        // The release time is shown relative to the moment of binding, and the voice length is
        // formatted through DateUtils.formatDuration.
        holder.timeView.setText(DateUtils.timeAgoDate(audio.getReleaseTime(), new Date().getTime()));
        holder.durationView.setText("时长："+DateUtils.formatDuration(audio.getVoiceLength()));
        holder.playCountView.setText("播放数："+audio.getPlayCount());
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.showMenu(position);
            }
        });
        // The playback marker is shown only when popularity is exactly 2 and is hidden otherwise,
        // which also clears it on recycled rows.
        if(audio.getPopularity()==2){
           holder.playbackView.setVisibility(View.VISIBLE);
        }else{
            holder.playbackView.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView pictureView;
        private ImageButton playButton;
        private TextView titleView;
        private TextView timeView;
        private TextView durationView;
        private TextView playCountView;
        private ImageView moreView;
        private ImageView playbackView;
    }
}
