/*
 * Binds a list of Audio items to rows showing photo, name, duration and a play button whose icon
 * follows the static state of AudioPlayService. Each getView reads AudioPlayService.currentItem,
 * playMode and playState. The row for the current item in mode 0 shows a stop icon while playState
 * is 1, and a disabled, spinning wait icon while it is 0. Tapping the button pauses, resumes or
 * starts playback through AppApplication.audioPlayService and then redraws the list. Tapping the
 * row opens AudioPlayActivity with the whole list.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表的adapter
 */
public class AudioListAdapter2 extends BaseAdapter {
    private List<Audio> audioList;
    private Context context;
    /**
     * One Animation instance, loaded in the constructor and started on whichever play button is in
     * the loading state.
     */
    private Animation rotateAnimation;
    public AudioListAdapter2(List<Audio> audios, Context context){
        this.audioList=audios;
        this.context=context;
        if(rotateAnimation==null){
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        }
        // A linear interpolator keeps the rotation at one speed through each turn.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
    }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Rows are recycled: a view is inflated only when convertView is null, and the ViewHolder
        // kept in its tag saves the findViewById lookups on later binds.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.itemview_topic_details,null);
            viewHolder=new ViewHolder();
            viewHolder.photo= (ImageView) convertView.findViewById(R.id.iv_audiophoto);
            viewHolder.playButton= (ImageView) convertView.findViewById(R.id.iv_playaudio);
            viewHolder.describe= (TextView) convertView.findViewById(R.id.audio_describe);
            viewHolder.time=(TextView)convertView.findViewById(R.id.audio_time);
            viewHolder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.rl_item);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        Audio audio=audioList.get(position);
        // A null or empty image clears the drawable, so a recycled row does not keep the previous
        // item's photo.
        if(audio.getAudioImage()!=null&&audio.getAudioImage().length()>0)
        ImageLoader.getInstance().displayImage(audio.getAudioImage(), viewHolder.photo);
        else
        viewHolder.photo.setImageDrawable(null);
        viewHolder.describe.setText(audio.getVoiceName());
        viewHolder.time.setText("时长："+ DateUtils.formatDuration(audio.getVoiceLength()));

        //设置状态图标，播放状态显示停止按钮，loading状态显示loading图，其他状态显示播放按钮
        viewHolder.playButton.setImageResource(R.drawable.btn_trends_follow_play);
        viewHolder.playButton.setEnabled(true);
        viewHolder.playButton.clearAnimation();
        // The row matches the service's current item by voiceId and only when playMode is 0;
        // playState 1 gives the stop icon, 0 gives the disabled wait icon, and any other value
        // keeps the play icon.
        if (AudioPlayService.currentItem!=null&& AudioPlayService.currentItem.getVoiceId()==audio.getVoiceId()&&AudioPlayService.playMode==0) {
            if (AudioPlayService.playState == 1) {
                viewHolder.playButton.setImageResource(R.drawable.btn_trends_follow_stop);
                viewHolder.playButton.clearAnimation();
            }
            else if(AudioPlayService.playState ==0) {
                viewHolder.playButton.setEnabled(false);
                viewHolder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
                if(rotateAnimation!=null) {
                    viewHolder.playButton.startAnimation(rotateAnimation);
                }
            }
        }
        // The position is stored in the tag so the listener classes can look up the item when
        // clicked.
        viewHolder.playButton.setTag(position);
        viewHolder.playButton.setOnClickListener(new PlayToggleListener());
        viewHolder.itemLayout.setTag(position);
        viewHolder.itemLayout.setOnClickListener(new OpenPlayerListener());
        return convertView;
    }

    /**
     * Redraws all visible rows so the play icons catch up with the service state.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    class ViewHolder{
        private ImageView photo,playButton;
        private TextView describe,time;
        private RelativeLayout itemLayout;
    }

    /**
     * 打开播放器的Listener
     */
    class OpenPlayerListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // The intent carries the tapped audio, a new ArrayList copy of the list as playList
            // and orderPlay true; FLAG_ACTIVITY_CLEAR_TOP closes activities above an
            // AudioPlayActivity already in the task instead of stacking another.
            Intent intent = new Intent();
            intent.putExtra("audio", audioList.get(position));
            ArrayList<Audio> playList = new ArrayList<Audio>();
            playList.addAll(audioList);
            intent.putExtra("playList", playList);
            intent.putExtra("orderPlay", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass( context, AudioPlayActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 播放按钮的Listener
     */
    class PlayToggleListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Same item in mode 0: playState 1 pauses, any other state resumes. Another item: the
            // service's static playList is replaced by this adapter's list, playlistEnabled is
            // set, and the item is played in mode 0.
            if (AudioPlayService.currentItem!=null&& AudioPlayService.playMode==0&&AudioPlayService.currentItem.getVoiceId()==audioList.get(position).getVoiceId()) {
                if(AudioPlayService.playState== 1){
                    AppApplication.audioPlayService.pausePlayback();
                }else{
                    AppApplication.audioPlayService.resumePlayback();
                }
            }else {
                AudioPlayService.playList.clear();
                AudioPlayService.playList.addAll(audioList);
                AudioPlayService.playlistEnabled=true;
                AppApplication.audioPlayService.playItem(audioList.get(position), 0);
            }
            // Redraws at once, so the icons show whatever state the service holds right after the
            // call.
            refresh();
        }
    }
}
