/*
 * Binds a list of Audio items to rows showing a picture, name, duration and age, plus a play
 * button that drives the shared AudioPlayService. getView reads the service's static currentItem,
 * playMode and playState to choose each button's icon. onClick changes playback through
 * AppApplication.audioPlayService and then calls notifyDataSetChanged, so every visible row is
 * redrawn against the new service state. A row counts as the current one only when its voiceId
 * matches the service's current item and playMode is 0, which is the mode this adapter passes to
 * playItem.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.List;

/**
 * 添加音频适配器
 */
public class AddVoiceAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<Audio> voiceList;
    /**
     * One spinning animation is shared by every row whose audio is loading. The linear
     * interpolator set in the constructor keeps the rotation at an even speed.
     */
    private Animation rotateAnimation;

    public AddVoiceAdapter(Context context, List<Audio> voiceList) {
        this.context=context;
        this.voiceList=voiceList;

        if(rotateAnimation==null){
            rotateAnimation= AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        }

        LinearInterpolator lin=new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
    }

    @Override
    public int getCount() {
        return voiceList.size();
    }

    @Override
    public Object getItem(int position) {
        return voiceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. The holder is built once for each inflated view and stored as its
        // tag, so later calls skip the findViewById lookups.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.itemview_group_add_voice,null);
            holder.pic= (ImageView) convertView.findViewById(R.id.iv_item_group_addVoice_pic);
            holder.play= (ImageView) convertView.findViewById(R.id.iv_item_group_addVoice_play);
            holder.name= (TextView) convertView.findViewById(R.id.tv_item_group_addVoice_name);
            holder.length= (TextView) convertView.findViewById(R.id.tv_item_group_addVoice_length);
            holder.time= (TextView) convertView.findViewById(R.id.tv_item_group_addVoice_time);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        if(voiceList!=null&&voiceList.size()>0){

            Audio audio=voiceList.get(position);
            // The default picture is set first so that a recycled row does not keep the previous
            // item's image while the new one loads, or when the item has no small pictures.
            holder.pic.setImageResource(R.drawable.icon_my_collect_default);
            if(audio.getSmallPics()!=null&&audio.getSmallPics().size()>0){
                ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(audio.getSmallPics().get(0)), holder.pic, R.drawable.icon_my_collect_default);
            }
            holder.name.setText(audio.getVoiceName());
            holder.length.setText("时长："+ DateUtils.formatDuration(audio.getVoiceLength()));
            holder.time.setText(DateUtils.timeAgoDate(audio.getReleaseTime(),DateUtils.currentUnixTime()));

            // The play button is reset to the stopped, enabled and still state before the checks
            // below. A recycled view may still carry the loading or playing state of another item.
            holder.play.setImageResource(R.drawable.icon_play_group_stop);
            holder.play.setEnabled(true);
            holder.play.clearAnimation();
            //刷新播放状态
            if(AudioPlayService.currentItem!=null&&AudioPlayService.currentItem.getVoiceId()==audio.getVoiceId()&&AudioPlayService.playMode==0){
                if(AudioPlayService.playState==1){//正在播放
                    holder.play.setImageResource(R.drawable.icon_play_group_state);
                    holder.play.clearAnimation();
                }else if(AudioPlayService.playState==0){//正在加载
                    holder.play.setEnabled(false);
                    holder.play.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
                    if(rotateAnimation!=null)
                        holder.play.startAnimation(rotateAnimation);
                }
            }
            // The position is stored on the button so that the single onClick handler can tell
            // which item was tapped.
            holder.play.setTag(position);
            holder.play.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position= (int) v.getTag();
        // Tapping the row that is already current toggles it: playState 1 pauses, and any other
        // state resumes. Tapping any other row starts that item in mode 0.
        if(AudioPlayService.currentItem!=null&&AudioPlayService.currentItem.getVoiceId()==voiceList.get(position).getVoiceId()&&AudioPlayService.playMode==0){
            if(AudioPlayService.playState==1){
                //停止
                AppApplication.audioPlayService.pausePlayback();
            }else{
                //播放
                AppApplication.audioPlayService.resumePlayback();
            }
        }else{
            AppApplication.audioPlayService.playItem(voiceList.get(position),0);
            // After a new item starts, the service's shared playlist is replaced with this
            // adapter's whole list and enabled, so playback can move on through these items.
            if(!voiceList.isEmpty()){
                //提供播放列表
                AudioPlayService.playList.clear();
                AudioPlayService.playList.addAll(voiceList);
                AudioPlayService.playlistEnabled=true;
            }
        }
        //刷新列表播放状态
        notifyDataSetChanged();

    }

    /**
     * 列表项视图holder
     */
    class ViewHolder{
       ImageView pic;
        ImageView play;
        TextView name;
        TextView length;
        TextView time;

    }
}
